#!/usr/bin/env bash
# Makes R (for com.welterel.app, com.lib.cooby and each AAR's package) and the resource apk
# that Robolectric loads, with Debian's aapt, from src/main/res and the res/ of each unpacked AAR.
# Maven puts no AAR on a class path: each AAR (copied to target/aar by the pom) is opened here, its classes.jar is unpacked into target/classes
# (androidx.test:monitor, needed by Robolectric only, into target/test-aar).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
args=(-S src/main/res)
packages=com.lib.cooby
mkdir -p "$out/classes" "$out/test-aar"
for aar in $(find "$out/aar" -name '*.aar'); do
  [ "$aar" -nt "$(dirname "$aar")/classes.jar" ] || [ ! -e "$(dirname "$aar")/AndroidManifest.xml" ] || continue
  (cd "$(dirname "$aar")" && jar xf "$(basename "$aar")" classes.jar AndroidManifest.xml res && touch classes.jar)
done
for jar in $(find "$out/aar" -name classes.jar | sort); do
  case "$jar" in */androidx/test/*) dest="$out/test-aar" ;; *) dest="$out/classes" ;; esac
  [ "$jar" -nt "$dest/.aar-$(echo "$jar" | md5sum | cut -c1-12)" ] || continue
  (cd "$dest" && jar xf "../../$jar" && rm -rf META-INF && touch ".aar-$(echo "$jar" | md5sum | cut -c1-12)")
done
for manifest in $(find "$out/aar" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)"
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I "$framework" \
  --custom-package com.welterel.app --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# the sources hold their own com.welterel.app.Manifest (the permission names)
rm -f "$out/generated-sources/r/com/welterel/app/Manifest.java"
here=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$here/$out/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=com.welterel.app
PROPS
