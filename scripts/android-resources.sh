#!/usr/bin/env bash
# Unpacks the support library AARs (classes into target/classes, test AARs into
# target/test-aar-classes) and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-aar-classes" "$out/generated-sources/r"

unpack() { # aar, folder for its classes
  local dir="$out/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
}
for a in "$out"/aars/*.aar; do unpack "$a" "$out/classes"; done
for a in "$out"/test-aars/*.aar; do unpack "$a" "$out/test-aar-classes"; done

res=() packages=()
for dir in "$out"/aar/*/; do
  case "$dir" in */androidx.test*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res") || true
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  -A src/main/assets \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
