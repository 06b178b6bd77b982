#!/usr/bin/env python3
"""Writes a public.xml that pins every number of the R$ pieces (src/main/java/**/R$*.java) whose
resource the app or a library defines. Anim is left out: aapt v1 gives type 01 to attr only.
The ids that src/main/res/values/public.xml pins are declared in src/main/res/values/ids.xml.
Usage: public-xml.py <project dir> <out res dir> <res dir>..."""
import glob, os, re, sys

base, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
defined = set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
        kind = folder.split('-')[0]
        if kind != 'values':
            defined.add((kind, name.split('.')[0]))
        if kind in ('values', 'layout', 'menu'):
            text = open(path, encoding='utf-8', errors='replace').read()
            defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?)/?>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if kind == 'values' and name and tag != 'public':
                    typ = re.search(r'\btype="(\w+)"', attrs)
                    kind2 = typ.group(1) if tag == 'item' and typ else tag.replace('-array', '').replace('declare-styleable', 'styleable')
                    defined.add((kind2, name.group(1)))
pins = []
for piece in glob.glob(os.path.join(base, 'src/main/java/**/R$*.java'), recursive=True):
    kind = re.search(r'R\$(\w+)\.java', piece).group(1)
    for name, number in re.findall(r'(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6})', open(piece).read()):
        name = name.replace('_', '.') if kind == 'style' else name
        if kind != 'anim' and (kind, name) in defined:
            pins.append((number.lower(), kind, name))
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines(f'    <public type="{k}" name="{n}" id="{v}"/>\n' for v, k, n in sorted(pins))
    # aapt checks the pins before it reads the ids that layouts declare with @+id
    f.writelines(f'    <item type="id" name="{n}"/>\n' for v, k, n in sorted(pins) if k == 'id')
    f.write('</resources>\n')
