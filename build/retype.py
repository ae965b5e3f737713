#!/usr/bin/env python3
"""Debian's aapt (aapt1) only writes tables whose first resource type is attr, while the first
commit's R classes have anim at type 0x01 and attr at 0x04. The build pins anim to 0x04 and attr
to 0x01 (public.py), then this script swaps the two type ids everywhere aapt wrote them: in the
resource package's table and binary XML files, and in the R.java files aapt generated.
Usage: retype.py RESOURCES_AP_ GENERATED_R_DIR"""
import os, re, struct, sys, zipfile

SWAP = {0x01: 0x04, 0x04: 0x01}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    return value


def fix_u32(buf, at):
    struct.pack_into('<I', buf, at, fix_id(struct.unpack_from('<I', buf, at)[0]))


def fix_value(buf, at):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[at + 3] in REF_TYPES:
        fix_u32(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        typ, header_size, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, header_size, size
        start += size


def fix_table(buf):
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    for pkg, typ, hsize, psize in chunks(buf, header_size, size):
        if typ != 0x0200:
            continue
        type_strings = struct.unpack_from('<I', buf, pkg + 268)[0]
        pool = pkg + type_strings
        pool_header = struct.unpack_from('<H', buf, pool + 2)[0]
        offsets = pool + pool_header
        a, b = struct.unpack_from('<I', buf, offsets), struct.unpack_from('<I', buf, offsets + 12)
        struct.pack_into('<I', buf, offsets, b[0])
        struct.pack_into('<I', buf, offsets + 12, a[0])
        for at, ctype, chsize, csize in chunks(buf, pkg + hsize, pkg + psize):
            if ctype in (0x0201, 0x0202):
                buf[at + 8] = SWAP.get(buf[at + 8], buf[at + 8])
            if ctype != 0x0201:
                continue
            count, entries_start = struct.unpack_from('<II', buf, at + 12)
            for i in range(count):
                offset = struct.unpack_from('<I', buf, at + chsize + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = at + entries_start + offset
                esize, flags = struct.unpack_from('<HH', buf, entry)
                if flags & 0x0001:
                    fix_u32(buf, entry + 8)
                    n = struct.unpack_from('<I', buf, entry + 12)[0]
                    for j in range(n):
                        fix_u32(buf, entry + esize + 12 * j)
                        fix_value(buf, entry + esize + 12 * j + 4)
                else:
                    fix_value(buf, entry + esize)


def fix_xml(buf):
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    for at, typ, hsize, csize in chunks(buf, header_size, size):
        if typ == 0x0180:
            for p in range(at + hsize, at + csize, 4):
                fix_u32(buf, p)
        elif typ == 0x0102:
            ext = at + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        elif typ == 0x0104:
            fix_value(buf, at + hsize + 4)


def main(apk, gen):
    with zipfile.ZipFile(apk) as z:
        items = [(info, z.read(info.filename)) for info in z.infolist()]
    with zipfile.ZipFile(apk + '.tmp', 'w') as out:
        for info, data in items:
            buf = bytearray(data)
            if info.filename == 'resources.arsc':
                fix_table(buf)
            elif info.filename.endswith('.xml') and buf[:2] == b'\x03\x00':
                fix_xml(buf)
            out.writestr(info, bytes(buf))
    os.replace(apk + '.tmp', apk)
    for folder, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                path = os.path.join(folder, f)
                text = open(path, encoding='utf-8').read()
                new = re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)
                open(path, 'w', encoding='utf-8').write(new)


main(*sys.argv[1:])
