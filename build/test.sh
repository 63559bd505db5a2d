#!/usr/bin/env bash
# The README's command: installs what the build needs, builds, and runs the tests.
# Extra arguments go to Maven (e.g. -Pfull compile, or -Dtest=Name).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
# the compiler runs inside Maven: give it its own JVM options
export MAVEN_OPTS="-Xmx8g -Xss16m -XX:+UseParallelGC"
mvn -B -q -f build-ext/pom.xml install
if [ $# -eq 0 ]; then set -- test; fi
mvn -B "$@"
