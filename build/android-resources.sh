#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): puts the AARs' classes on the class path, rewrites their resources for
# Debian's aapt (v1), runs aapt over the app's res and theirs (R.java for every R package, the resource apk), and writes
# the test_config.properties that Robolectric's binary resource mode reads.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
root=$(pwd)
classes=$target/classes
aarres=$target/aar-res
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen"

IFS=":" read -r -a aars < "$target/aars.txt" || true
stamp=$aarres/.aars
if [ ! -f "$stamp" ] || ! cmp -s "$stamp" "$target/aars.txt"; then
  rm -rf "$aarres"
  mkdir -p "$aarres"
  : > "$aarres/packages"
  n=0
  for aar in "${aars[@]}"; do
    n=$((n + 1))
    dir=$aarres/$(printf '%03d' $n)
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$classes"
      # a library whose bytecode reads its own R needs an R class of its package
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && { unzip -p "$jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
        echo "$pkg" >> "$aarres/packages"
      fi
    done
    rm -rf "$dir/libs" "$dir/classes.jar"
    [ -d "$dir/res" ] || continue
    # resource dirs above the framework's API level (29) are unknown to aapt
    find "$dir/res" -maxdepth 1 -type d | while read -r d; do
      v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
      if [ -n "$v" ] && [ "$v" -gt 29 ]; then rm -rf "$d"; fi
    done
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
      s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    ' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  done
  cp "$target/aars.txt" "$stamp"
fi

packages="cm.cookbook:com.alvaza.answer:com.alvaza.brain:com.alvaza.learning"
for p in $(sort -u "$aarres/packages"); do packages="$packages:$p"; done

args=(-S "$root/src/main/res")
for dir in "$aarres"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" "${args[@]}" "${assets[@]}" \
  --extra-packages "$packages"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cm.largeboard
EOF
