#!/usr/bin/env bash
# Unpacks each AAR copied to <module>/target/aar-files: its res/ (made readable by Debian's aapt1) into
# target/aar/<name>/, its classes.jar and libs/*.jar into target/classes. A second argument names another
# module's target/aar whose AARs are already unpacked and are skipped here.
set -euo pipefail
mod=$1; skip=${2:-}
out=$mod/target/aar; cls=$mod/target/classes
mkdir -p "$out" "$cls"
for f in "$mod"/target/aar-files/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  [ -n "$skip" ] && [ -d "$skip/$name" ] && continue
  d=$out/$name
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$cls" -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$cls" -x 'META-INF/MANIFEST.MF'; done
  [ -d "$d/res" ] && python3 "$(dirname "$0")/sanitize-res.py" "$d/res"
  touch "$d/.done"
done
