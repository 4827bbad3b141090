#!/bin/sh
# Called by Maven (generate-sources) with the AAR list that dependency:build-classpath wrote.
# 1. unpacks every AAR to target/aar/N-name/ and its classes.jar into target/classes
#    (so javac, Surefire and Robolectric see the classes; Maven itself never puts an AAR on a class path);
# 2. runs aapt once: R.java for the app and for every library package that has an R.txt,
#    and the resources APK that Robolectric loads (target/resources.ap_).
set -eu
cd "$(dirname "$0")"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
T=$PWD/target
res="-S src/main/res" pkgs="" i=0
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  i=$((i + 1)); d=$T/aar/$i-$(basename "$aar" .aar)
  mkdir -p "$d"; (cd "$d" && "$JAR" xf "$aar")
  (cd "$T/classes" && "$JAR" xf "$d/classes.jar")
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="$pkgs:$pkg" ;; esac
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I "$FRAMEWORK_RES" \
  --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the manifest declares the app's permission, so aapt writes a Manifest class too: the committed one stays
rm -f "$T/generated-sources/r/com/cc/aiways/Manifest.java"
