#!/bin/bash
# Builds the Android side of the app for Maven: puts each unpacked AAR's classes on the class
# path, compiles the app's and the libraries' res/ with aapt into R.java and a resource apk, and
# tells Robolectric where that apk and the manifest are.
set -e
framework_res="$1"
target=target
mkdir -p $target/classes/com/android/tools $target/generated-sources/r
resources=(-S src/main/res)
packages=()
for file in $target/aar/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && (cd $target/classes && unzip -qo "../../$aar/classes.jar")
    [ -d "$aar/res" ] && resources+=(-S "$aar/res")
    package=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)
    [ -n "$package" ] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resources[@]}" \
    -I "$framework_res" -J $target/generated-sources/r -F $target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $target/classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixvitia.bms_customer
PROPERTIES
