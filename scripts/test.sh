#!/usr/bin/env bash
# The README's test command: starts the stand-in server, builds and runs the tests (mvn -B test, with any
# arguments given), then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 stubs/server.py --port 8080 > /tmp/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mvn -B test "$@"
