#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder, written for aapt2, into what Debian's aapt (Android 10) reads.
Usage: fixres.py RES_DIR"""
import os, re, shutil, sys

res = sys.argv[1]
for folder in os.listdir(res):
    # the framework level has none of the attributes of -v30 and later folders
    if re.search(r'-v(3\d|[4-9]\d)\b', folder):
        shutil.rmtree(os.path.join(res, folder))

macros = {}
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
for path in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
        macros[name] = value

for path in files:
    text = open(path, encoding='utf-8').read()
    new = text
    if '/values' in path:
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', new)
        new = re.sub(r'<dimen name="([^"]*)">(\d+)%</dimen>',
                     lambda m: f'<item name="{m.group(1)}" type="dimen" format="float">{int(m.group(2)) / 100}</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
