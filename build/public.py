#!/usr/bin/env python3
"""Writes the public.xml that pins each resource the project defines to the id that the first
commit's R.java files give it (app, voxxuishared, androidx.cardview), so that the kept R classes
and the compiled resource table agree. Usage: public.py OUT_XML R.java... -- RES_DIR..."""
import os, re, sys

args = sys.argv[1:]
out, rest = args[0], args[1:]
split = rest.index('--')
r_files, res_dirs = rest[:split], rest[split + 1:]

# aapt1 wants attr as the first type: pin attr and anim with their type ids swapped; retype.py
# swaps them back in what aapt writes.
SWAP = {'anim': 0x04, 'attr': 0x01}
ids = {}  # (type, field name) -> id
for path in r_files:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            value = int(m.group(2))
            if kind in SWAP:
                value = (value & 0xff00ffff) | (SWAP[kind] << 16)
            ids[(kind, m.group(1))] = value

defined = set()  # (type, name as written)
value_tag = re.compile(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|plurals|item)\b[^>]*?\bname="([^"]+)"(?:[^>]*?\btype="(\w+)")?')
for res in res_dirs:
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            if kind != 'values':
                defined.add((kind, f.split('.')[0]))
                continue
            text = open(os.path.join(res, folder, f), encoding='utf-8').read()
            for tag, name, typ in value_tag.findall(text):
                if name.startswith('android:'):
                    continue
                defined.add((typ or {'string-array': 'array'}.get(tag, tag), name))

lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by build/public.py from the kept R.java files. -->', '<resources>']
for (kind, name) in sorted(defined):
    value = ids.get((kind, name.replace('.', '_')))
    if value is not None:
        lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
view_ids = sorted(field for (kind, field) in ids if kind == 'id')
for field in view_ids:
    lines.append(f'    <item type="id" name="{field}"/>')
    lines.append(f'    <public type="id" name="{field}" id="0x{ids[("id", field)]:08x}"/>')
lines.append('</resources>')
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
