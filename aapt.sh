#!/bin/bash
# Compiles src/main/res with the AARs' res through Debian's aapt into R.java and resources.ap_,
# and puts each AAR's classes on the class path (aapt v1 and Maven can't read AARs themselves).
set -e
out=$1
cd "$(dirname "$0")"
rm -rf "$out/aar/x" "$out/generated-sources/r"
mkdir -p "$out/aar/x" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
res=() pkgs=()
for scope in main test; do
    for aar in "$out"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        [ $scope = test ] && [ -e "$out/aar/main/$(basename "$aar")" ] && continue
        dir="$out/aar/x/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        dest="$out/classes"; [ $scope = test ] && dest="$out/test-classes"
        [ -f "$dir/classes.jar" ] && (cd "$dest" && jar xf "$dir/classes.jar")
        if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
            # The API 29 framework's aapt needs the older id form and has no lStar attribute.
            find "$dir/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
                -e '/<attr name="android:lStar"\/>/d' {} +
            res+=(-S "$dir/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --custom-package com.shipzhiz.sheng \
    ${extra:+--extra-packages $extra} -J "$out/generated-sources/r" -F "$out/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar on SDK 31+.
find "$out/generated-sources/r" -name R.java -exec sed -i \
    's/^\(\s*\)public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
abs=$(cd "$out" && pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$abs/resources.ap_
android_custom_package=com.shipzhiz.sheng
EOT
