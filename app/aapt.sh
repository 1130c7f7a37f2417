#!/usr/bin/env bash
# Runs Debian's aapt2 over the app's res/ and each library's res/: R for the app and every library package
# (target/generated-sources/r), the resource apk that Robolectric loads (target/resources.ap_),
# and the test_config.properties that points Robolectric at it. res/values/public.xml fixes the ids
# that the code names as numbers. app/r-packages.txt names more packages whose R the code reads (libraries not in libs/).
set -euo pipefail
main="$1"; libs="$2"; t="$3"; gen="$t/generated-sources/r"; c="$t/aapt2"
rm -rf "$gen" "$c"; mkdir -p "$gen" "$c" "$t/test-classes/com/android/tools"
args=()
for r in "$libs"/res/*; do aapt2 compile --dir "$r" -o "$c/$(basename "$r").zip"; args+=(-R "$c/$(basename "$r").zip"); done
aapt2 compile --dir "$main/res" -o "$c/app.zip"
[ -d "$main/assets" ] && args+=(-A "$main/assets")
aapt2 link --auto-add-overlay --no-version-vectors --manifest "$main/AndroidManifest.xml" "${args[@]}" -R "$c/app.zip" \
  -I /usr/share/android-framework-res/framework-res.apk --java "$gen" \
  --extra-packages "$(cat "$libs/packages.txt" "$(dirname "$0")/r-packages.txt" | sort -u | paste -sd:)" -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.velvoro.fengpansqaorcts
P
