#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unzips the AARs that Maven copied to target/aars, puts
# their classes into target/classes, and links their resources with the app's through Debian's aapt
# into R classes (target/generated-sources/r) and the apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r aar
res=(-S ../src/main/res)
pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  [ ! -s "$d/R.txt" ] || pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
