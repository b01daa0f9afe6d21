#!/usr/bin/env bash
# Android resources for a plain Maven build, with Debian's aapt (v1) and framework-res.apk (API 29).
# From src/main/res + the res/ of every AAR on the class path (A-V.jar with A-V.aar beside it) it makes:
#   <out>/generated-sources/r/**/R.java   R of the app package and of every AAR package (one id space,
#                                         final ids, like AGP does for an app; library code needs e.g.
#                                         androidx.core.R$id, androidx.compose.ui.R$id at run time)
#   <out>/android/resources.ap_           compiled resources and the assets beside <res dir>, loaded by Robolectric (binary mode)
#   <out>/android/AndroidManifest.xml     app manifest + library components (tools/MergeManifest.java)
#   <out>/test-classes/com/android/tools/test_config.properties   tells Robolectric about the two above
# Skips all work when the class path, manifest and res are unchanged since the last run.
# Usage: tools/gen-r.sh <class path> <AndroidManifest.xml> <res dir> <out dir (target)> [R package of the app]
#                       [<res dir>=<R package> | <R package>[:<R package>...] ...]
#   <res dir>=<R package>: resources of a stand-in in stubs/ with their own R package;
#   <R package>: more R packages made from the app's own resources (the second program's).
set -euo pipefail
cp="$1"; manifest="$2"; res="$3"; out="$4"; rpkg="${5:-}"
shift $(( $# < 5 ? $# : 5 )); stubres=(); stubdirs=(); ownpkgs=""
for s in "$@"; do
  case "$s" in *=*) stubres+=("$s"); stubdirs+=("${s%%=*}") ;; *) ownpkgs="$ownpkgs${ownpkgs:+:}$s" ;; esac
done
here=$(cd "$(dirname "$0")" && pwd)
# the assets beside the res dir (src/main/assets), packed into resources.ap_ as Android's build packs them
assetdirs=(); [ -d "$(dirname "$res")/assets" ] && assetdirs=("$(dirname "$res")/assets")
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "gen-r: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "gen-r: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
and="$out/android"; aars="$and/aars"; gen="$out/generated-sources/r"
props="$out/test-classes/com/android/tools/test_config.properties"
mkdir -p "$aars" "$gen" "$(dirname "$props")"

# up to date?
stamp="$and/inputs.txt"
inputs=$(printf '%s\n' "$cp" "$rpkg" "$ownpkgs" "$(cat "$here/gen-r.sh" "$here/MergeManifest.java" | cksum)"; \
         find "$manifest" "$res" "${assetdirs[@]}" "${stubdirs[@]}" -type f -printf '%p %T@\n' 2>/dev/null | sort)
if [ -f "$stamp" ] && [ -f "$and/resources.ap_" ] && [ -f "$props" ] && [ "$(cat "$stamp")" = "$inputs" ]; then
  echo "gen-r: up to date"; exit 0
fi
rm -f "$stamp"

# aapt v1 + API-29 framework-res.apk cannot digest everything that AAPT2-era libraries ship:
#  - <id name="x"/> (aapt2 syntax)                          -> <item type="id" name="x"/>
#  - qualifier directories for API 30+ (values-v31, values-night-v33, ...): their framework attributes
#    and values (android:windowSplashScreen*, windowLayoutInDisplayCutoutMode="always") are unknown -> dropped
#  - <attr format=".." name="android:x"/> (constraintlayout 2.1) -> without the format
#  - <macro> (material 1.12) -> inlined; <dimen>30%</dimen> -> an item of format fraction; forward @id/ references in layouts -> @+id/
#  - <item name="android:x"> / <attr name="android:x"/> for framework attributes unknown to API 29
#    (android:lStar in androidx.core) -> dropped (see the R fix-up below)
fw_attrs="$and/framework-attrs.txt"
[ -s "$fw_attrs" ] || aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's#.*attr/##' | sort -u > "$fw_attrs"
export FW_ATTRS="$fw_attrs"
fix_res() {
  [ -d "$1" ] || return 0
  find "$1" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' || true; } | xargs -r rm -rf
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open(my $f, "<", $ENV{FW_ATTRS}) or die; %k = map { chomp; ($_ => 1) } <$f>; }
    s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)}{ $k{$1} ? $& : "" }gse;
    s{<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>}{<attr name="$1"/>}g;
    s{<dimen name="(\w+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    s{<attr\s+name="android:(\w+)"\s*/>}{ $k{$1} ? $& : "" }gse;'
  # forward references @id/x before @+id/x (aapt2 allows them) -> @+id/x
  find "$1" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # <macro name="m">v</macro> (aapt2, material 1.12) -> every @macro/m replaced by v, the macro dropped
  local macros; macros=$(find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r grep -ho '<macro name="[^"]*">[^<]*</macro>' || true)
  [ -n "$macros" ] || return 0
  export MACROS="$macros"; find "$1" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { for (split /\n/, $ENV{MACROS}) { $m{$1} = $2 if /<macro name="([^"]*)">([^<]*)</ } }
    s{<macro name="[^"]*">[^<]*</macro>}{}g;
    1 while s{\@macro/(\w+)}{$m{$1}}ge;'
}

resargs=(-S "$res"); pkgs=(); rtxt=(); manifests=()
IFS=: read -ra entries <<< "$cp"
for e in "${entries[@]}"; do
  [[ "$e" == *.jar && -f "${e%.jar}.aar" ]] || continue
  aar="${e%.jar}.aar"; d="$aars/$(basename "${e%.jar}")"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
    fix_res "$d/res"
    touch "$d/.done"
  fi
  [ -f "$d/AndroidManifest.xml" ] && manifests+=("$d/AndroidManifest.xml")
  [ -s "$d/R.txt" ] || continue                       # library without resources: no R class
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg") && rtxt+=("$pkg=$d/R.txt")
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
done
for s in "${stubres[@]}"; do resargs+=(-S "${s%%=*}"); pkgs+=("${s#*=}"); done
extra=$(printf '%s\n' "${pkgs[@]}" ${ownpkgs//:/ } | sort -u | paste -sd: -)

# app manifest + the libraries' components; Robolectric takes the package (activities, providers, ...)
# from the manifest compiled into resources.ap_, so aapt has to get the merged one
java "$here/MergeManifest.java" "$and/AndroidManifest.xml" "$manifest" "${manifests[@]}"

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$and/AndroidManifest.xml" -I "$FRAMEWORK" "${resargs[@]}" ${assetdirs[@]:+-A "${assetdirs[@]}"} \
  ${rpkg:+--custom-package "$rpkg"} --extra-packages "$extra" -J "$gen" -F "$and/resources.ap_"

# android:X attributes newer than API 29 were dropped above, but library code still reads
# R.styleable.S_android_X (androidx.core: ColorStateListItem_android_lStar): alias it to the library's own
# S_X attribute, so that code runs (it then reads app:lStar instead of android:lStar).
find "$gen" -name R.java -print0 | xargs -0 -r perl -0pi -e '
  my %have = map { $_ => 1 } (/public static final int (\w+) ?=/g);
  s{(public static final int (\w+)_(lStar) ?= ?(\d+);)}{
    my $n = "$2_android_$3"; $have{$n} ? $1 : "$1\n            public static final int $n = $4;" }ge;'

pkg_app=${rpkg:-$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)}
cat > "$props" <<PROPS
android_merged_manifest=$(realpath "$and/AndroidManifest.xml")
android_resource_apk=$(realpath "$and/resources.ap_")
android_custom_package=$pkg_app
PROPS

# Check: every field that an AAR's R.txt promises must be in the R class generated for its package
missing="$and/missing-r-fields.txt"; : > "$missing"
for pr in "${rtxt[@]}"; do
  pkg=${pr%%=*}
  perl -e '
    my ($r, $t, $pkg) = @ARGV; my %have; my $cls = "";
    open(my $f, "<", $r) or die "$r: $!";
    while (<$f>) { $cls = $1 if /public static final class (\w+)/; $have{"$cls $1"} = 1 if /public static final int(?:\[\])? (\w+) ?=/; }
    open($f, "<", $t) or die;
    while (<$f>) { print "$pkg.R.$1.$2\n" if /^int(?:\[\])? (\w+) (\w+) / && !$have{"$1 $2"}; }' \
    "$gen/${pkg//.//}/R.java" "${pr#*=}" "$pkg" >> "$missing"
done
sort -u -o "$missing" "$missing"
if [ -s "$missing" ]; then
  echo "gen-r: WARNING: $(wc -l < "$missing") R fields that libraries use are missing (see $missing)" >&2
fi
echo "gen-r: R for $(( ${#pkgs[@]} + 1 )) packages, $(( ${#resargs[@]} / 2 )) res dirs, ${#manifests[@]} manifests merged"
printf '%s' "$inputs" > "$stamp"
