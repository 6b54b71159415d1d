#!/usr/bin/env bash
# Copies src/main/java and the stand-ins in stubs/java into app/target/src, leaving out each file that kept-out.txt names (first word of a line).
set -euo pipefail
app=$(cd "$1" && pwd); root=$(dirname "$app")
rm -rf "$app/target/src"; mkdir -p "$app/target"
cp -r "$root/src/main/java" "$app/target/src"
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$app/target/src/"
{ grep -vE '^\s*(#|$)' "$root/kept-out.txt" || true; } | awk '{print $1}' | while read -r f; do rm -f "$app/target/src/$f"; done
