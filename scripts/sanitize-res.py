"""Rewrites aapt2-era resource syntax that Debian's aapt1 rejects, in an unpacked AAR's res/ (meaning unchanged):
<id name=x/> becomes <item type="id" name=x/>; format= is dropped from android: attrs and attrs repeated in one
declare-styleable are dropped; "@id/ becomes "@+id/ outside values/."""
import os, re, sys

root = sys.argv[1]
for dirpath, _, files in os.walk(root):
    values = os.path.basename(dirpath).startswith("values")
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(dirpath, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        if values:
            new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
            new = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r"\1\2", new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)

            def dedupe(m):
                seen = set()
                def one(a):
                    key = a.group(1)
                    if key in seen:
                        return ""
                    seen.add(key)
                    return a.group(0)
                return re.sub(r'<attr\s+name="([^"]+)"\s*/>', one, m.group(0))
            new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
