#!/usr/bin/env bash
# Unpacks each AAR (Maven puts none on a class path), puts its classes into target/classes,
# and makes R.java (for the app and each AAR's package) and the resource apk with Debian's aapt.
# Usage: build/aapt.sh AAR_DIR R_DIR CLASSES_DIR TARGET_DIR
set -euo pipefail
aars=$1; rdir=$2; classes=$3; target=$4
mkdir -p "$rdir" "$classes"
res=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qn "$dir/classes.jar" -d "$classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  --extra-packages "$extra" -J "$rdir" -F "$target/resources.ap_"
