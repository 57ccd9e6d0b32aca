#!/usr/bin/env bash
# Android build step that Maven runs (generate-sources): puts each AAR's classes on the class path,
# compiles the AARs' resources with the app's own (aapt2), writes the R classes that aapt makes,
# and tells Robolectric where the linked resources are.
# Usage: android-res.sh BASEDIR   (reads target/aars-main.txt and target/aars-test.txt)
set -euo pipefail
base=$1; t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
aapt2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
rm -rf "$t/aar" "$t/res-flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res-flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
packages=()
flats=()
unpack() { # aar list file, classes dir
  tr ':' '\n' < "$1" | grep '\.aar$' | sort -u | while read -r aar; do
    name=$(basename "$aar" .aar)
    if [ ! -e "$t/aar/$name" ]; then
      mkdir -p "$t/aar/$name"
      (cd "$t/aar/$name" && unzip -qo "$aar")
      [ -f "$t/aar/$name/classes.jar" ] && (cd "$2" && unzip -qo "$t/aar/$name/classes.jar")
    fi
    echo "$name"
  done
}
main_aars=$(unpack "$t/aars-main.txt" "$t/classes")
unpack "$t/aars-test.txt" "$t/test-classes" > /dev/null
for name in $main_aars; do
  dir=$t/aar/$name
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # core's android:lStar is an API 31 attribute that framework-res (API 29) lacks.
  grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/; s/android:lStar/android_lStar/g' || true
  "$aapt2" compile --dir "$dir/res" -o "$t/res-flat/$name.zip"
  flats+=("$t/res-flat/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
"$aapt2" compile --dir "$base/src/main/res" -o "$t/res-flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}:com.yb.red")
"$aapt2" link -o "$t/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$t/generated-sources/r" --extra-packages "$extra" --auto-add-overlay \
  "${flats[@]}" -R "$t/res-flat/app.zip"
# The app's own R classes are written by hand (their numbers are pinned in res/values/public.xml).
rm -f "$t/generated-sources/r/com/prinotro/cgdzz/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.prinotro.cgdzz
PROPS
