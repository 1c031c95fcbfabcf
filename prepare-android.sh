#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the
# AARs to target/aar/main (compile+runtime scope) and target/aar/test (test scope).
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go to target/classes or target/test-classes,
#     so they are on the compile and test class paths without further configuration;
#  2. aapt compiles src/main/res with every AAR's res/ into target/resources.ap_ (read by Robolectric,
#     see src/test/resources/com/android/tools/test_config.properties) and writes R.java for the app
#     and for each AAR's package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt2-only shorthand <id name="x"/> -> aapt(1) syntax <item type="id" name="x"/>
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q;}' "$d/AndroidManifest.xml")")
  done
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
