#!/usr/bin/env bash
# Starts the app under Robolectric and drives it from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -d target/test-classes ] || [ -n "$(find src stubs pom.xml build -newer target/test-classes -print -quit)" ]; then
  mvn -B -q test-compile </dev/null >&2
  touch target/test-classes
fi
if [ ! -s target/test-classpath.txt ] || [ pom.xml -nt target/test-classpath.txt ]; then
  mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.ixsafen.realtruckeq.AppConsole
