#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin at generate-sources): jetifies the AARs
# that maven-dependency-plugin copied, explodes them, puts their classes on the main and test class
# paths, patches their resources for Debian's aapt v1, compiles all resources into target/resources.ap_
# with R classes for the app, libcommon and every AAR package, writes Robolectric's test config and
# makes the backend replacement's TLS key (target/backend-tls.p12, which the pom has the tests trust).
# Argument 1: jetifier-processor's class path.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar-jet $T/aar && mkdir -p $T/aar-jet $T/aar/main $T/aar/test
  java -cp "$1" tools/Jetify.java $T/aar-in/main $T/aar-jet
  for scope in main test; do
    src=$T/aar-jet; [ $scope = test ] && src=$T/aar-in/test
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    mkdir -p $out
    for f in "$src"/*.aar; do
      d=$T/aar/$scope/$(basename "$f" .aar)
      unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*' 2>/dev/null || true
      done
    done
  done
  find $T/aar/main -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $T/aar/main -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch $T/aar/.done
fi
res=() pkgs=com.galnomex.libcommon
for d in $T/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.pelletix.pay
PROPS
[ -f $T/backend-tls.p12 ] || keytool -genkeypair -alias backend -keyalg RSA -dname CN=api.paydemo.example \
  -ext SAN=dns:api.paydemo.example,dns:image.sample-pay.example -validity 3650 -storetype PKCS12 \
  -keystore $T/backend-tls.p12 -storepass changeit
