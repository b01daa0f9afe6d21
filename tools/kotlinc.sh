#!/usr/bin/env bash
# Runs the Kotlin compiler (the embeddable one, which the parcelize plugin needs; kotlin-maven-plugin 2.0
# runs the other) with the compose, serialization and parcelize plugins, on .kt files that may call
# .java sources of the same roots. Skips the run when neither an input nor this script (its flags) changed since the last good one.
# Usage: tools/kotlinc.sh <kotlinc dir (jars, plugins/)> <class path> <out dir> <source root>...
set -euo pipefail
kc="$1"; cp="$2"; out="$3"; shift 3
roots=(); for r in "$@"; do [ -d "$r" ] && roots+=("$r"); done
mkdir -p "$out"
stamp="$out/.kotlinc-inputs"
inputs=$(printf '%s\n' "$cp" "$(cksum < "$0")"; find "${roots[@]}" -type f \( -name '*.kt' -o -name '*.java' \) -printf '%p %T@\n' | sort)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ]; then echo "kotlinc: up to date"; exit 0; fi
rm -f "$stamp"
if [ -z "$(find "${roots[@]}" -name '*.kt' -print -quit)" ]; then printf '%s' "$inputs" > "$stamp"; exit 0; fi
# the tree's Java classes implement Kotlin interfaces without DefaultImpls, and its screens use the
# experimental Compose APIs without opting in file by file: the app was built with these two module-wide
OPT_IN="-opt-in=androidx.compose.foundation.ExperimentalFoundationApi,androidx.compose.material.ExperimentalMaterialApi,androidx.compose.material3.ExperimentalMaterial3Api,androidx.compose.ui.ExperimentalComposeUiApi,androidx.compose.foundation.layout.ExperimentalLayoutApi"
plugins=(); for p in "$kc"/plugins/*.jar; do plugins+=("-Xplugin=$p"); done
java -Xmx${KOTLINC_XMX:-8g} -Xss8m -cp "$kc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xjvm-default=all ${OPT_IN} ${KOTLINC_ARGS:-} "${plugins[@]}" -cp "$cp" -d "$out" "${roots[@]}"
printf '%s' "$inputs" > "$stamp"
