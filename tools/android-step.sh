#!/usr/bin/env bash
# The Android step of the Maven build: AAR classes onto the class paths, one aapt run that makes R
# for the app and every library, and the config that lets Robolectric find the app's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(); pkgs=()
for aar in "$T"/aar-all/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"
  unzip -qo "$aar" -d "$d"
  out="$T/test-classes"; [ -f "$T/aar-main/$n.aar" ] && out="$T/classes"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$d/c"; unzip -qo "$jar" -d "$d/c"
    for m in "$d"/c/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$d/c/META-INF/$n-$(basename "$jar" .jar).kotlin_module"; done
    cp -r "$d/c/." "$out/"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither the <id name=".."/> shorthand nor android:lStar (API 31).
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g; s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g; s#android:lStar#android_lStar#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.weltanex.tpn
PROPS
