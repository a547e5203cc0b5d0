#!/usr/bin/env bash
# Called by the pom before compiling: unpacks the AARs that Maven copied to target/aars (their classes
# go into target/classes, which is on the compile and test class paths), makes R and the resources
# .ap_ with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
mkdir -p "$t/classes" "$t/gen" "$t/test-classes/com/android/tools"
for aar in "$t"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$t/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
rm -rf "$t/classes/META-INF"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.compat
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=belrerio.divine.english_relationshipstatus
PROPS
