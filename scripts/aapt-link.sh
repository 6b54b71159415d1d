#!/usr/bin/env bash
# Links the app's res with every unpacked library's res in one aapt run (leftmost wins), writes the full R of
# the app package and a thin R for each library package and each package the code takes R from (its nested
# classes extend the app R's, so all share one resource table), and tells Robolectric where the app is.
set -euo pipefail
app=$(cd "$1" && pwd); root=$(dirname "$app"); libs=$root/libs/target/aar
gen=$app/target/generated-sources/aapt; pkg=de.briritra.avp.ard.tv
rm -rf "$gen"; mkdir -p "$gen" "$app/target/test-classes/com/android/tools"
args=(-S "$root/src/main/res")
for d in "$libs"/*/res; do [ -d "$d" ] && args+=(-S "$d"); done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$app/target/resources.ap_" \
  --output-text-symbols "$app/target"
full=$gen/${pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$full"
types=$(grep -oE 'public static class [a-z_]+' "$full" | awk '{print $4}')
packages=$( (for m in "$libs"/*/AndroidManifest.xml; do grep -oE 'package="[^"]+"' "$m" | cut -d'"' -f2; done
             grep -v '^#' "$root/scripts/r-packages.txt") | sort -u | grep -vx "$pkg")
for p in $packages; do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$app/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$pkg
PROPS
