package com.pelletix.pay.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The host's dex files, as ARouter.init scans them for its generated route classes: Robolectric has no
 * dex, so the entries are the classes of package com.alibaba.android.arouter.routes on the class path
 * (the app's and arouter-api's own), as the APK's dex holds them on a device.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                jar.stream().map(e -> e.getName())
                        .filter(n -> n.startsWith(ROUTES + "/") && n.endsWith(".class")).forEach(n -> names.add(toClassName(n)));
            } else {
                for (String file : new File(root.toURI()).list()) {
                    if (file.endsWith(".class")) {
                        names.add(toClassName(ROUTES + "/" + file));
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
