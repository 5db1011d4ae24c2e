#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#     - main AARs: into target/aar/<name>/ (res/, AndroidManifest.xml, ...) and their
#       classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and surefire see them;
#     - test AARs (androidx.test:monitor, espresso-idling-resource from Robolectric):
#       classes.jar into target/test-classes;
#  2. compiles src/main/res (+ src/main/assets) plus every AAR's res/ with Debian's aapt (v1) into
#     target/aapt/resources.ap_ and generates R.java for the app and every AAR package
#     into target/generated-sources/aapt.
# usage: android-prepare.sh <project basedir> <build directory>
set -euo pipefail
base="$1"
out="$2"
framework="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
aapt_bin="${AAPT:-aapt}"

for tool in "$aapt_bin" unzip; do
    command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

aars="$out/aar"
gen="$out/generated-sources/aapt"
apk_dir="$out/aapt"
classes="$out/classes"
test_classes="$out/test-classes"
rm -rf "$aars" "$out/aar-test" "$gen" "$apk_dir"
mkdir -p "$aars" "$gen" "$apk_dir" "$classes" "$test_classes"

# 1. AARs -> folders and class files
unpack_classes() { # <aar dir> <classes dir>
    [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
    for lib in "$1"/libs/*.jar; do
        [ -f "$lib" ] && unzip -qo "$lib" -d "$2"
    done
    return 0
}
unpack_aars() { # <copied AARs dir> <unpacked AARs dir> <classes dir>
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        unpack_classes "$dir" "$3"
    done
}
unpack_aars "$out/aar-files/main" "$aars" "$classes"
unpack_aars "$out/aar-files/test" "$out/aar-test" "$test_classes"

# 2. resources: the app's res first (it wins), then each AAR's res as an overlay
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
    dir="${dir%/}"
    [ -d "$dir/res" ] || continue
    # AAR values are written for aapt2; make them acceptable to aapt v1:
    #  <id name="x"/> -> <item type="id" name="x"/>; no format="..." on re-declared android: attrs
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id([[:space:]\/>])/<item type="id"\1/g' -e 's/<\/id>/<\/item>/g' \
        -e '/<attr[^>]*name="android:/ s/[[:space:]]format="[^"]*"//' {} +
    res_args+=(-S "$dir/res")
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && packages+=("$pkg")
done
# the bindings read R.id.content, home and icon from these SDK packages' R, made with the app's ids
packages+=(com.applovin.sdk com.unity3d.ads)
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

"$aapt_bin" package -f -m \
    --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    "${res_args[@]}" \
    ${asset_args[@]+"${asset_args[@]}"} \
    ${extra:+--extra-packages "$extra"} \
    -J "$gen" \
    -F "$apk_dir/resources.ap_"
