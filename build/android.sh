#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AARs and apklibs, puts each unpacked AAR's classes.jar into the class path folders, runs Debian's aapt over the
# app's and the libraries' resources to make R.java and resources.ap_, and writes the
# test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

# Unpack each AAR or apklib that the dependency plugin copied
rm -rf "$aars"; mkdir -p "$aars"
for lib in "$target"/android-libraries/*.aar "$target"/android-libraries/*.apklib; do
  name=$(basename "$lib"); name=${name%.*}
  unzip -qo "$lib" -d "$aars/$name"
done

res_args=()
# the easyFTP stand-in (stubs/java) and the FonePaisa SDK read their R (app_name, image, colorPrimary) from the app's resources
packages=(com.adeel.library velrirex.com.fonepaisapg_sdk)
for dir in "$aars"/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  if [ -s "$dir/classes.jar" ] && unzip -l "$dir/classes.jar" '*.class' >/dev/null 2>&1; then
    # androidx.test (Robolectric's) is for the tests only
    case "$name" in
      androidx.test.*) unzip -qo "$dir/classes.jar" -d "$target/test-classes" ;;
      *) unzip -qo "$dir/classes.jar" -d "$target/classes" ;;
    esac
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  # the libraries' assets (fonts the date picker and letter icon load) go into the resource package
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then res_args+=(-A "$dir/assets"); fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_custom_package=com.brarozo.brarozo
PROPS
