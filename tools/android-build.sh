#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the classes of every AAR on the class path
# (target/classes), and has Debian's aapt make R.java for the project and each AAR package, and
# the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/aapt"
res_args=(-S src/main/res)
packages=com.hncj.android.ad.core
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [[ ! -d "$dir" ]]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt1 rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f "$jar" ]] && unzip -q -o "$jar" -d "$T/classes"
  done
  [[ -d "$dir/res" ]] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n "$pkg" ]] && packages="$packages:$pkg"
done
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$packages" -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
