#!/usr/bin/env bash
# Unpacks each AAR of target/aars: classes.jar (and libs/*.jar) merged into target/aar-classes.jar,
# res/ into target/res/NAME, and the library's package name into target/packages.txt (for aapt's --extra-packages).
set -euo pipefail
t="$1"; rm -rf "$t/x" "$t/res" "$t/classes"; mkdir -p "$t/x" "$t/res" "$t/classes"; : > "$t/packages.txt"
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$t/x/$n"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  rm -f "$t/classes/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/res/$n"
    # Debian's aapt1 reads neither <id name=".."/> nor a format on an android: attribute.
    find "$t/res/$n" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # nor an @id/ that the layout declares further down.
    find "$t/res/$n" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/packages.txt"
done
rm -f "$t/aar-classes.jar"; (cd "$t/classes" && jar cf "$t/aar-classes.jar" .)
