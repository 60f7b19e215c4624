#!/usr/bin/env bash
# Compiles src/main/res plus the res/ folders of the unpacked AARs with Debian's aapt (aapt1):
#   target/generated-sources/r/**/R.java   (app R in pro.capture.screenshot.pay + one R per AAR package)
#   target/aapt/resources.ap_               (resources.arsc + compiled XML, for Robolectric)
# and puts the AARs' classes on the class path (target/classes, target/test-classes).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Nothing to redo when the outputs are newer than every input (manifest, res/, AARs, these scripts).
stamp="$OUT/aapt/resources.ap_"
if [ -f "$stamp" ] && [ -d "$OUT/classes/androidx" ] && [ -z "$(find "$BASE/src/main/res" \
     "$BASE/src/main/AndroidManifest.xml" "$BASE/build" "$OUT/aar-files" -newer "$stamp" -print -quit)" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi

# maven-dependency-plugin cannot unpack .aar (no 'aar' archiver), so it copies them and we unzip here.
rm -rf "$OUT/aars" "$OUT/test-aars"
for f in "$OUT"/aar-files/main/*.aar; do d="$OUT/aars/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); done
# excludeScope does not narrow copy-dependencies, so aar-files/test holds every AAR: keep test-only ones
for f in "$OUT"/aar-files/test/*.aar; do n=$(basename "$f" .aar); [ -f "$OUT/aar-files/main/$n.aar" ] && continue
  d="$OUT/test-aars/$n"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); done

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Library order for -S: earlier wins over later (aapt1 applies later -S as lower overlays).
# Dependents before their dependencies: material over appcompat over core.
order=()
for first in material appcompat appcompat-resources; do
  [ -d "$OUT/aars/$first" ] && order+=("$OUT/aars/$first")
done
for d in "$OUT"/aars/*/; do
  d=${d%/}; n=$(basename "$d")
  case "$n" in material|appcompat|appcompat-resources|core) continue;; esac
  order+=("$d")
done
[ -d "$OUT/aars/core" ] && order+=("$OUT/aars/core")

fixargs=("app=$BASE/src/main/res"); names=(app); extra=()
for d in "${order[@]}"; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { fixargs+=("$n=$d/res"); names+=("$n"); }
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && extra+=("$p")
done
# aapt2-only syntax -> aapt1 (macros, <id/>, <aapt:attr>, duplicate styleable attrs, -v30+ folders)
rm -rf "$OUT/aapt-res"; mkdir -p "$OUT/aapt-res"
# public resources of the framework we link against (flags with the public bit 0x40000000), as type/name
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x[4-7c-f][0-9a-f]\{7\}.*/\1/p' > "$OUT/aapt-res/framework-public.txt"
MAX_API=${MAX_API:-$("$AAPT" dump badging "$FRAMEWORK" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")}
java "$BASE/build/ResFix.java" "$OUT/aapt-res" "$MAX_API" "$OUT/aapt-res/framework-public.txt" "${fixargs[@]}"
resargs=(); for n in "${names[@]}" zz-ids; do [ -d "$OUT/aapt-res/$n" ] && resargs+=(-S "$OUT/aapt-res/$n"); done
extras=$(printf '%s\n' "${extra[@]}" "${EXTRA_R_PACKAGES[@]:-}" | grep -v '^$' | sort -u | paste -sd: -)

gen="$OUT/generated-sources/r"; apk="$OUT/aapt"
rm -rf "$gen" "$apk"; mkdir -p "$gen" "$apk/assets"
cp "$BASE/src/main/AndroidManifest.xml" "$apk/AndroidManifest.xml"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" --custom-package "${R_PACKAGE:-pro.capture.screenshot.pay}" --extra-packages "$extras" \
  -M "$BASE/src/main/AndroidManifest.xml" "${resargs[@]}" -I "$FRAMEWORK" \
  -F "$apk/resources.ap_"
set +x
# styleable entries for framework attrs newer than framework-res.apk (android:lStar) back into R.java
java "$BASE/build/RFix.java" "${ANDROID_ALL_JAR:?}" "$gen" "$OUT/aapt-res/dropped-styleable-attrs.txt"

# AAR classes: compile/runtime AARs into target/classes, test-only AARs into target/test-classes.
unjar() { local dest=$1; shift; mkdir -p "$dest"; for j in "$@"; do [ -f "$j" ] && (cd "$dest" && jar xf "$j"); done; return 0; }
unjar "$OUT/classes" "$OUT"/aars/*/classes.jar "$OUT"/aars/*/libs/*.jar
unjar "$OUT/test-classes" "$OUT"/test-aars/*/classes.jar "$OUT"/test-aars/*/libs/*.jar
echo "aapt.sh: $(find "$gen" -name R.java | wc -l) R.java files, $(stat -c %s "$apk/resources.ap_") bytes of resources"
