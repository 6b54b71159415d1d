#!/usr/bin/env bash
# Starts the program (README): the stand-in server, then the app under Robolectric from the manifest's launcher
# entry, pressing the remote-control keys given (e.g. DPAD_DOWN DPAD_CENTER BACK); prints the visible texts after
# each step and saves app/target/screens/step-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
keys=$(IFS=,; echo "$*")
if scripts/test.sh -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dkeys="$keys" > /tmp/start.log 2>&1; then
  sed -n 's/^screen| //p' /tmp/start.log
else
  grep -E 'ERROR|Exception' /tmp/start.log | head -40; exit 1
fi
