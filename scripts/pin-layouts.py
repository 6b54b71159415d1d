#!/usr/bin/env python3
"""Writes src/main/res/values/public_layouts.xml: pins each layout that the LayoutIds classes name, and that the
app's or a library's res holds, to the id the code holds for it. Run it after adding a layout."""
import glob, os, re
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ids = {}
for f in glob.glob(root + '/src/main/java/**/LayoutIds.java', recursive=True):
    for name, value in re.findall(r'int (\w+) = (\d+);', open(f).read()):
        ids.setdefault(name, int(value))
present = {os.path.splitext(os.path.basename(p))[0] for d in [root + '/src/main/res'] + glob.glob(root + '/libs/target/aar/*/res')
           for p in glob.glob(d + '/layout*/*.xml')}
with open(root + '/src/main/res/values/public_layouts.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pin-layouts.py: layout ids the code holds as numbers. -->\n<resources>\n')
    for name in sorted(n for n in ids if n in present):
        out.write(f'    <public type="layout" name="{name}" id="0x{ids[name]:08x}"/>\n')
    out.write('</resources>\n')
