#!/usr/bin/env bash
# Build and test from a clean checkout (a new machine included): Debian's aapt and android-framework-res
# (and gcc, for the stand-in native library in stubs/secrets), the AARs' classes prepared in the local
# Maven repository, then mvn test: the root project first, then the second program (second/, its own
# Maven module).
# Extra arguments go to Maven (e.g. -o, -q, -Dtest=...).
set -euo pipefail
cd "$(dirname "$0")"     # .mvn/maven.config names .mvn/aar-handler relative to the working directory
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v gcc >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res gcc >/dev/null
fi
tools/aar-prep.sh "$@"
mvn -B "$@" test
cd second                # its .mvn/maven.config names ../.mvn/aar-handler relative to second/
../tools/aar-prep.sh "$@"
exec mvn -B "$@" test
