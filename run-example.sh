#!/usr/bin/env bash
# Starts the stand-in mapping server (stubs/) on localhost, runs the example against it, and stops it.
set -euo pipefail
cd "$(dirname "$0")"
PORT="${PORT:-8765}"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
CP="target/classes:target/test-classes:$(cat target/classpath.txt)"
java -cp "$CP" com.solviren.MapServerStub "$PORT" &
STUB=$!
trap 'kill $STUB' EXIT
for i in $(seq 50); do (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break; sleep 0.2; done
java -cp "$CP" example.MapExample localhost "$PORT"
