#!/usr/bin/env bash
# Makes the AARs that Maven downloaded usable by javac and Robolectric (no Android SDK, no Gradle):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-main (and target/aar-test)
#  2. puts their classes.jar (+ libs/*.jar) contents into target/classes
#     (test-only AARs, e.g. Robolectric's androidx.test:monitor, into target/test-classes)
#  3. aapt2-compiles each library's res/ and the app's src/main/res, links them against Debian's
#     framework-res.apk (API 29) plus a stub of the API 30-35 framework resources it lacks
#     (build/fw-stub.sh, made from the android-all jar) into target/aapt/resources.ap_, writes the
#     app's full R.java and, for every library package, an R.java with that library's own symbols
#     (its R.txt; build/rtxt2java.awk); library res/ using <macro> go through build/expand-macros.pl
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: bash, unzip, awk, perl, javap, aapt2 + framework-res.apk (apt-get install aapt android-framework-res)
# Usage: android-res.sh <project basedir> <build dir> <R package> <android-all jar>
set -euo pipefail
BASE=$1; T=$2; RPKG=$3; ANDROID_ALL=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
RGEN=$BASE/build/rtxt2java.awk
command -v aapt2 >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: need aapt2 and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

mkdir -p "$T/aar" "$T/aapt/compiled" "$T/classes" "$T/test-classes"
RES=()
for f in "$T"/aar-main/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$f" -d "$d"
    if [ -d "$d/res" ] && grep -rqs "<macro " "$d/res"; then perl "$BASE/build/expand-macros.pl" "$d/res"; fi
    rm -f "$T/aapt/compiled/$n.zip"; touch "$d/.unpacked"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$T/aapt/compiled/$n.zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    RES+=(-R "$z")   # sorted by name: androidx.* first, com.google.* later; later -R wins on a clash
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
for f in "$T"/aar-test/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  [ -e "$T/aar-main/$n.aar" ] && continue
  d=$T/aar-test-unpacked/$n; rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$T/test-classes"; fi
  done
done
rm -f "$T/test-classes/META-INF/MANIFEST.MF"

STUB=$T/aapt/fw-stub.apk
[ -f "$STUB" ] || bash "$BASE/build/fw-stub.sh" "$ANDROID_ALL" "$FW" "$STUB"

APK=$T/aapt/resources.ap_
# relink only when the manifest, res/, assets/, an AAR or a build script changed
if [ ! -f "$APK" ] || [ -n "$(find "$MANIFEST" "$APPRES" "$T/aar-main" "$BASE/build" "$STUB" \
      $( [ -d "$ASSETS" ] && echo "$ASSETS" ) -newer "$APK" 2>/dev/null | head -1)" ]; then
  rm -f "$T/aapt/compiled/app.zip"
  aapt2 compile --dir "$APPRES" -o "$T/aapt/compiled/app.zip"
  ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
  rm -rf "$T/aapt/java"; mkdir -p "$T/aapt/java"
  # libraries first, the app last: with -R the last definition of a resource wins
  aapt2 link -o "$APK.tmp" --manifest "$MANIFEST" -I "$FW" -I "$STUB" \
    "${RES[@]}" -R "$T/aapt/compiled/app.zip" --auto-add-overlay \
    --custom-package "$RPKG" --java "$T/aapt/java" --output-text-symbols "$T/aapt/R.txt" \
    "${ASSET_ARGS[@]}"
  # one R per library package, holding the symbols its R.txt lists, with the app's final ids
  declare -A LIBTXT=()
  for d in "$T"/aar/*/; do
    [ -f "$d/.unpacked" ] && [ -e "$T/aar-main/$(basename "$d").aar" ] || continue
    p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$RPKG" ] || continue
    [ -s "$d/R.txt" ] && LIBTXT[$p]+="$d/R.txt "
  done
  for p in "${!LIBTXT[@]}"; do
    out=$T/aapt/java/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$p" -v full="$T/aapt/R.txt" -f "$RGEN" ${LIBTXT[$p]} "$T/aapt/R.txt" > "$out"
  done
  # copy into the source root only what changed, so that javac is skipped when nothing did
  mkdir -p "$T/generated-sources/r"
  (cd "$T/aapt/java" && find . -name '*.java') | while read -r f; do
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"
    cmp -s "$T/aapt/java/$f" "$T/generated-sources/r/$f" || cp "$T/aapt/java/$f" "$T/generated-sources/r/$f"
  done
  (cd "$T/generated-sources/r" && find . -name '*.java') | while read -r f; do
    [ -f "$T/aapt/java/$f" ] || rm -f "$T/generated-sources/r/$f"
  done
  mv "$APK.tmp" "$APK"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$RPKG
PROPS
