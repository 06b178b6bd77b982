#!/usr/bin/env bash
# Links the app's resources with the libraries' under Debian's aapt (v1) and writes the R classes.
# Also puts each AAR's classes into target/classes, where javac and surefire read them.
# Usage: android-res.sh <project dir> <build dir> <extra R packages, colon separated>
set -euo pipefail
base=$1 out=$2 extra=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] ||
  { echo "android-res.sh: needs Debian's aapt and $fw: apt-get install aapt android-framework-res" >&2; exit 1; }

gen=$out/generated-sources/aapt aars=$out/aars
rm -rf "$gen" "$out/aapt" "$aars"
mkdir -p "$gen" "$out/aapt" "$aars" "$out/classes"

res_args=() lib_res=() assets_args=() packages=()
[ -d "$base/src/main/assets" ] && assets_args+=(-A "$base/src/main/assets")
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$name
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" '*.class' -d "$out/classes" 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 fixes: <id> tags, forward @id references, formats on android: attrs, fraction dimens,
    # and folders that name API 31+ framework resources
    find "$dir/res" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
    find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res") lib_res+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$dir/assets" ] && assets_args+=(-A "$dir/assets")
done
IFS=: read -r -a more <<<"$extra"
extra_packages=$(printf '%s\n' "${packages[@]}" "${more[@]}" | grep -v '^com\.rensatia\.skits$' | grep . | sort -u | paste -sd:)

# the R$ pieces' numbers, pinned for whatever is defined
python3 "$base/build/public-xml.py" "$base" "$out/aapt/pins" "$base/src/main/res" "${lib_res[@]}"

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$out/aapt/pins" "${res_args[@]}" "${assets_args[@]}" -I "$fw" \
  -J "$gen" --extra-packages "$extra_packages" \
  --output-text-symbols "$out/aapt" -F "$out/aapt/resources.ap_"
