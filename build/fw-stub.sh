#!/usr/bin/env bash
# Builds a tiny "android" resource package (id 0x01) holding the public framework resources that
# android-all (API 35) has and Debian's framework-res.apk (API 29) lacks: attr, color, dimen,
# drawable, string, integer, bool, id, with their real ids. Passed to aapt2 link as a second -I,
# it lets libraries that name e.g. android:lStar (androidx.core >= 1.7) or
# @android:color/system_* link. At run time Robolectric uses its own real SDK 35 resources.
# Usage: fw-stub.sh <android-all.jar> <framework-res.apk> <out.apk>
set -euo pipefail
JAR=$1; FW=$2; OUT=$3
W=$(mktemp -d); trap 'rm -rf "$W"' EXIT
mkdir -p "$W/res/values"
aapt2 dump resources "$FW" | awk '$1 == "resource" { print $3 }' | sort -u > "$W/have.txt"   # type/name
TYPES="attr color dimen drawable string integer bool id"
# shellcheck disable=SC2046
javap -constants -cp "$JAR" $(for t in $TYPES; do echo "android.R\$$t"; done) | awk '
  /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); sub(/ *\{$/, "", t); next }
  /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ { n = $5; v = $7; sub(/;$/, "", v); print t "/" n, v }' |
  sort -k1,1 | join -v1 - "$W/have.txt" > "$W/missing.txt"
{
  echo '<resources>'
  awk '{ split($1, a, "/"); t = a[1]; n = a[2]; id = sprintf("0x%08x", $2)
    if (t == "attr") print "  <attr name=\"" n "\"/>"
    else if (t == "color" || t == "drawable") print "  <" t " name=\"" n "\">#ff000000</" t ">"
    else if (t == "dimen") print "  <dimen name=\"" n "\">0dp</dimen>"
    else if (t == "string") print "  <string name=\"" n "\"></string>"
    else if (t == "integer") print "  <integer name=\"" n "\">0</integer>"
    else if (t == "bool") print "  <bool name=\"" n "\">false</bool>"
    else if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
    print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" }' "$W/missing.txt"
  echo '</resources>'
} > "$W/res/values/stub.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/AndroidManifest.xml"
aapt2 compile --dir "$W/res" -o "$W/stub.zip"
aapt2 link -x -o "$OUT" --manifest "$W/AndroidManifest.xml" -R "$W/stub.zip" --auto-add-overlay
echo "fw-stub.sh: $(wc -l < "$W/missing.txt") framework resources of API 35 added to API 29's" >&2
