/*
 * Sorts the entries of the input directory by file-name prefix, copying the matched ones straight
 * to the output directory and collecting a FileMapping for each other entry. It then builds one
 * Jetifier processor from the default config and passes it the whole set of mappings in a single
 * transform call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites android.support references in the AARs of directory args[0] to androidx, into args[1].
 * androidx and material AARs are copied untouched, as Gradle does.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> mappings = new HashSet<>();
        // listFiles returns null when args[0] is not a readable directory, and then this loop
        // throws a NullPointerException; no file is filtered by type, so a subdirectory is treated
        // like an AAR.
        for (File in : new File(args[0]).listFiles()) {
            File out = new File(args[1], in.getName());
            if (in.getName().startsWith("androidx.") || in.getName().startsWith("com.google.android.material.")) {
                // REPLACE_EXISTING lets a rerun overwrite copies that an earlier run left in
                // args[1].
                Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                mappings.add(new FileMapping(in, out));
            }
        }
        // The processor is built only after the loop has gathered every mapping, so transform2
        // receives the complete set in one call.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(mappings, true, false);
    }
}
