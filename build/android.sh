#!/usr/bin/env bash
# The Android build steps Maven has no plugin for, run in generate-sources (see pom.xml):
#  1. stage src/main/java, less the files listed in pom.xml's excluded.sources, for the compilers;
#  2. unpack each AAR dependency: its classes onto the class path (target/classes), its res/ for aapt;
#  3. package the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
#     with R classes for the library packages (the kept R.java files stay the app's own);
#  4. point Robolectric at the manifest and the resource package (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
EXCLUDED="${1:-}"

# 1. staged sources
rm -rf "$T/staged-src"
mkdir -p "$T/staged-src"
printf '%s\n' "$EXCLUDED" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' > "$T/excluded.txt"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | grep -vxF -f "../../../$T/excluded.txt" || true) \
  | (cd src/main/java && xargs cp --parents -t "../../../$T/staged-src")

# 2. AARs
mkdir -p "$T/classes" "$T/aar"
packages=()
resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
    # Debian's aapt reads what aapt2 writes only after some rewrites (build notes)
    [ -d "$dir/res" ] && python3 build/fixres.py "$dir/res"
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. resources
gen="$T/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen" "$T/assets"
python3 build/public.py "$T/public-res/values/public.xml" \
  src/main/java/com/ixsafen/realtruckeq/R.java src/main/java/com/ixsafen/voxxuishared/R.java \
  src/main/java/androidx/cardview/R.java -- src/main/res $(printf '%s\n' "${resdirs[@]}" | grep -v '^-S$')
extra=$(IFS=:; echo "${packages[*]}:com.ixsafen.realtruckeq.persistence")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$T/public-res" -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" -J "$gen" --extra-packages "$extra"
python3 build/retype.py "$T/resources.ap_" "$gen"
# android:lStar is newer than the framework aapt links against, so its styleable index is missing
# from androidx.core's R, which ColorStateListInflaterCompat reads: point it at the library's lStar.
sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$gen/androidx/core/R.java"
# The first commit's R classes keep their ids (res/values/public.xml pins them): aapt's copies go.
rm -f "$gen/com/ixsafen/realtruckeq/R.java" "$gen/com/ixsafen/voxxuishared/R.java" "$gen/androidx/cardview/R.java"

# 4. Robolectric
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ixsafen.realtruckeq
PROPS
