#!/usr/bin/env bash
# Takes in the Android libraries (AARs) that Maven copied to target/aar: their classes go to
# target/classes, their resources are merged with src/main/res by aapt, which writes R for the
# app's package and for every package whose R the code imports. Also writes Robolectric's
# test_config.properties, and puts androidx.test:monitor's classes on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"

RES_ARGS=()
PACKAGES=(com.galvarel.app.baselib com.galvarel.app.score com.galvarel.app.news com.galvarel.app.live
          com.galvarel.app.user com.bigkoo.pickerview com.ethanhua.skeleton unnamed)
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null
    fi
    # The old support library is there for its classes only (ARouter checks its types): its
    # attributes clash with androidx.core's.
    case "$name" in support-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

for aar in "$T"/test-aar/*.aar; do
    [ -f "$aar" ] || continue
    dir=$T/aar-x/test-$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/test-classes" -x 'META-INF/*' >/dev/null
    fi
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -F "$T/resources.ap_" --extra-packages "$EXTRA"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.pelrezo
EOF
