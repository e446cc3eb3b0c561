#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Turns the AARs that
# maven-dependency-plugin copied into target/android/aar-{main,test} into things Maven/Robolectric can use:
#   * classes.jar + libs/*.jar of every main AAR  -> unzipped into target/classes (compile+test class path)
#   * classes.jar + libs/*.jar of every test AAR  -> target/android/test-classes (surefire additionalClasspathElement)
#   * aapt (v1): R.java for the app package + every library package -> target/generated-sources/r
#                resources.ap_ (binary resources + manifest + assets)  -> target/android/resources.ap_
#   * com/android/tools/test_config.properties (read by Robolectric) -> target/generated-test-resources/android
# Usage: android-prepare.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$OUT/android
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# Up-to-date check: skip everything when nothing changed since the last run.
STAMP=$A/.stamp
if [ -f "$STAMP" ] && [ -f "$OUT/classes/.aar-classes" ] && [ -d "$OUT/generated-sources/r" ] && [ -z "$(find "$BASE/pom.xml" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" \
      "$BASE/src/main/assets" "$A/aar-main" "$A/aar-test" "$A/jar-assets" "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

unz() { # unz <zip> <dest>
  mkdir -p "$2"; unzip -qo "$1" -d "$2"
}

rm -rf "$A/exploded" "$A/test-classes" "$A/gen"
PACKAGES=(); RES=(); ASSETS=()
[ -d "$BASE/src/main/res" ] && RES+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
[ -d "$A/jar-assets/assets" ] && ASSETS+=(-A "$A/jar-assets/assets")   # assets/ found inside plain jars
explode() { # explode <aar-dir> <classes-dest>
  local f n d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$A/exploded/$n
    unz "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" "$2"
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    echo "$d"
  done
}
mkdir -p "$OUT/classes" "$A/test-classes"
for d in $(explode "$A/aar-main" "$OUT/classes"); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && ASSETS+=(-A "$d/assets")
  # a library needs its own R class only if it has resource symbols (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PACKAGES+=("$p")
  fi
done
explode "$A/aar-test" "$A/test-classes" >/dev/null

# aapt v1 cannot merge library manifests: the app manifest (min/targetSdk in its <uses-sdk>) is used as it is.
MANIFEST=$BASE/src/main/AndroidManifest.xml

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
mkdir -p "$A/gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$A/gen" -F "$A/resources.ap_" --output-text-symbols "$A"
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources"; mv "$A/gen" "$OUT/generated-sources/r"

CFG=$OUT/generated-test-resources/android/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
touch "$STAMP" "$OUT/classes/.aar-classes"
