#!/bin/sh
# Unpacks the AARs that Maven copied to $1/aar onto the class path ($1/classes, or
# $1/test-classes for test-scope AARs) and builds R and the resource package with aapt.
set -e
out="$1"
aar="$out/aar"
res="-S src/main/res"
pkgs=""
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    pkgs="${pkgs:+$pkgs:}$p"
  fi
done
for f in "$out"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d="$out/aar-test/$(basename "$f" .aar)"; mkdir -p "$d" "$out/test-classes"
  unzip -q -o "$f" classes.jar -d "$d" && unzip -q -o "$d/classes.jar" -d "$out/test-classes" -x 'META-INF/*'
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  ${pkgs:+--extra-packages $pkgs} -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
