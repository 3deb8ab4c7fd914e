#!/usr/bin/env bash
# Resource step of the Maven build (phase generate-sources). Unpacks each AAR dependency, puts its
# classes on the class path (target/classes), links the app's res/ and the AARs' res/ with Debian's
# aapt into R classes and target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd); t=$root/target; aars=$t/aars; gen=$t/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=(); pkgs=(); jars="$t/classes"
for f in $(tr ':' ' ' < "$t/deps.txt"); do
  case "$f" in *.aar) ;; *) jars="$jars:$f"; continue ;; esac
  d=$aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt 1 does not read these aapt2-only forms.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#<dimen ([^>]*)>([0-9.]+%)</dimen>#<item type="dimen" \1>\2</item>#g' {} +
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
echo "$jars" > "$t/cp.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_"
app=$gen/com/torvivan/bengalikidsapp/R.java
# Library R classes extend the app's, so the app's inner classes may not be final.
sed -i 's/public static final class/public static class/' "$app"
types=$(sed -n 's/.*public static class \([a-z]*\) .*/\1/p' "$app")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.torvivan.bengalikidsapp ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p; public final class R {"
    for ty in $types; do echo "public static final class $ty extends com.torvivan.bengalikidsapp.R.$ty {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.torvivan.bengalikidsapp
PROPS
