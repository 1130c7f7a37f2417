#!/usr/bin/env bash
# Runs aapt over the app's res/ and each library's res/: R for the app and every library package
# (target/generated-sources/r), the resource apk that Robolectric loads (target/resources.ap_),
# and the test_config.properties that points Robolectric at it.
set -euo pipefail
main="$1"; libs="$2"; t="$3"; gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$t/test-classes/com/android/tools"
args=(-S "$main/res"); for r in "$libs"/res/*; do args+=(-S "$r"); done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(sort -u "$libs/packages.txt" | paste -sd:)" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.velvoro.fengpansqaorcts
P
