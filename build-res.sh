#!/usr/bin/env bash
# Unpacks the library AARs onto the class path and compiles all resources into R and the
# resource apk that Robolectric loads (run by Maven in generate-sources).
set -euo pipefail
t=target; gen=$t/generated-sources/r; rm -rf $t/aars $gen; mkdir -p $t/aars $gen $t/classes $t/test-classes
res=(-S src/main/res); pkgs=()
unpack() { # aar, classes folder
  local d=$t/aars/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  if [ "$2" = $t/classes ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
main=$(cat $t/aars.txt)
for a in ${main//:/ }; do unpack "$a" $t/classes; done
for a in $(tr : ' ' < $t/test-aars.txt); do [[ ":$main:" == *":$a:"* ]] || unpack "$a" $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.beckytech.kitaabagadaakutaa7ffaa
P
