#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res/ for aapt) and runs Debian's
# aapt: it makes R for the app, zensaria.util and each AAR package, and the resource apk that
# Robolectric reads.
set -euo pipefail
t=target
res=() packages=zensaria.util
for aar in "$t"/aars/main/*.aar "$t"/aars/test/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  out="$t/classes"
  case "$aar" in "$t"/aars/test/*) out="$t/test-classes" ;; esac
  rm -rf "$dir" && mkdir -p "$dir" "$out"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$packages"
