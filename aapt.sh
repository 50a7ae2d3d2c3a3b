#!/bin/bash
# Builds R classes and the resource table from src/main/res and the unpacked AARs.
set -e
gen=target/generated-sources/r; out=target/res; mkdir -p $gen $out/com/android/tools target/classes
res=(-S src/main/res); pkgs=()
for a in target/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $gen -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lansatec\n' $PWD/$out/resources.ap_ $PWD/src/main/AndroidManifest.xml > $out/com/android/tools/test_config.properties
