#!/usr/bin/env bash
# Link app + AAR resources with Debian's aapt (v1): R.java for the app and every
# library package (non-final ids; the app's own ids final, as annotations such as
# RoboGuice's @InjectView need constants), a resources .ap_ and Robolectric's
# com/android/tools/test_config.properties.
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?build dir}
AAR=$TARGET/aar/main
GEN=$TARGET/generated-sources/aapt
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$GEN"; mkdir -p "$GEN"
args=(); pkgs=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${args[@]}" \
  -I "$ANDROID_JAR" -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/app.ap_"
sed -i 's/public static int /public static final int /' "$GEN/net/torvitec/exchanger/R.java"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app.ap_
android_custom_package=net.torvitec.exchanger
PROPS
echo "aapt: $(printf '%s\n' "${args[@]}" | grep -vc '^-S$') library res dirs, $(echo "$extra" | tr ':' '\n' | wc -l) extra R packages"
