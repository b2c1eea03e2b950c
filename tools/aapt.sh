#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes, or target/test-classes for test-only ones) and runs Debian's aapt to make R
# for the app and every library package, and the resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for scope in main test; do
  for f in $T/aars/$scope/*.aar; do
    n=$(basename "$f" .aar)
    [ -d $T/aar/$n ] && continue
    mkdir -p $T/aar/$n && unzip -q -o "$f" -d $T/aar/$n
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $out -x 'META-INF/*'
  done
done
for d in $T/aar/*; do
  pkgs+=("$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)")
  if [ -d $d/res ]; then
    # aapt reads <item type="id"> where newer libraries write <id>.
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S $d/res)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
