#!/usr/bin/env bash
# Makes R (for the app and for each AAR's package) and the resource package that Robolectric loads,
# with Debian's aapt against Debian's framework-res.apk. Run by the app module in generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
aars=../aars/target/aar
gen=target/generated-sources/r
out=target/resources
rm -rf "$gen" && mkdir -p "$gen" "$out"
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# The in-tree com.zero.zerolib and the hedgehog RatingBar stand-in read their own R classes.
pkgs+=(com.zero.zerolib com.hedgehog.ratingbar)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  $( [ -d ../src/main/assets ] && echo -A ../src/main/assets ) \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/app.ap_"
# Robolectric finds the resource package and the manifest through this file on the test class path.
cfg=target/generated-test-resources/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/app.ap_
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_merged_assets=$(cd ../src/main && pwd)/assets
android_custom_package=com.melvitra.kcwc
PROPS
