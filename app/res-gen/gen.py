#!/usr/bin/env python3
"""Writes src/main/res from the resource ids that the code names as numbers, and from the resources that the code
names through R (app/res-gen/named.txt, one "type name" a line).
Each number becomes a resource of its type (0x7f02 animator, 03 attr, 04 bool, 05 color, 06 dimen, 07 drawable, 08 id,
09 integer, 0b layout, 0d mipmap, 0e string, 0f style, 11 xml), fixed to that number in values/public.xml. Its name is
the holder's field name where that is meaningful (the library names of com/chaos/engine/js/R, a few holder fields),
else a plain <type>_<entry> name. Strings hold their own name as text; colours, dimens and art get plain values.
Layout files that exist are kept (hand-written ones hold the views that the bindings look up); missing ones get an
empty FrameLayout.  Run: python3 app/res-gen/gen.py  (from the project root), then app/aapt.sh.
"""
import os, re, struct, zlib, collections

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '../..'))
SRC, RES, LIBS = ROOT + '/src/main/java', ROOT + '/src/main/res', ROOT + '/libs/target/res'
TYPES = {0x02: 'animator', 0x03: 'attr', 0x04: 'bool', 0x05: 'color', 0x06: 'dimen', 0x07: 'drawable', 0x08: 'id',
         0x09: 'integer', 0x0b: 'layout', 0x0d: 'mipmap', 0x0e: 'string', 0x0f: 'style', 0x11: 'xml'}
# holder fields that say what the resource is (others, such as res01 or a colour called margin, do not)
GENERIC = re.compile(r'^(res\w*\d\w*|RES_\d+|resId\d+|ID(_\d+)?|\w+_ID|attr\d+|\w+_7F[0-9A-Fa-f]+|index\d+\w?|level\d+|'
                     r'style\w*\d+\w?|\w+\d+[a-z]?|[a-z]+Res\d*|ICON_\w+|layoutId|titleId|iconId|DEFAULT_TITLE|'
                     r'REQUEST_CODE|margin|elevation|padding|radius)$')
LIT = re.compile(r'\b(21[34][0-9]{7}|0x7[fF][0-9a-fA-F]{6})\b')

found = collections.defaultdict(list)
for d, _, fs in os.walk(SRC):
    for f in sorted(fs):
        if f.endswith(('.java', '.kt')):
            for line in open(os.path.join(d, f), encoding='utf-8'):
                for m in LIT.finditer(line):
                    v = int(m.group(1), 0)
                    if (v >> 16) & 0xff in TYPES:
                        n = re.search(r'(\w+)\s*=\s*' + m.group(1) + r'\b', line)
                        found[v].append(n.group(1) if n else None)

libnames = collections.defaultdict(set)   # type -> names the libraries define
for d, _, fs in os.walk(LIBS):
    for f in fs:
        p = os.path.join(d, f); kind = os.path.basename(d).split('-')[0]
        if kind != 'values':
            libnames[kind].add(f.split('.')[0])
        if f.endswith('.xml'):
            s = open(p, encoding='utf-8', errors='replace').read()
            for t, n in re.findall(r'<(\w+)\s[^>]*?name="([^"]+)"', s):
                t = {'declare-styleable': 'styleable', 'item': None}.get(t, t)
                if t: libnames[t].add(n)
            for t, n in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', s) + \
                        [(t, n) for n, t in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', s)]:
                libnames[t].add(n)
            for n in re.findall(r'@\+id/(\w+)', s):
                libnames['id'].add(n)
for t in ('integer', 'bool', 'color', 'dimen', 'string', 'drawable'):
    pass

FILE = {'animator', 'drawable', 'layout', 'mipmap', 'xml'}
res = {}           # id -> (type, name, in_library)
used = collections.defaultdict(set)
for v in sorted(found):
    t = TYPES[(v >> 16) & 0xff]
    good = [n for n in found[v] if n and not GENERIC.match(n)]
    name = None
    for n in good:
        cand = n.replace('_', '.') if t == 'style' else n
        if t in FILE and cand not in libnames[t]:   # file names are lower case
            cand = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', cand).lower()
        if cand not in used[t]:
            name = cand; break
    if not name:
        name = '%s_%04x' % (t, v & 0xffff)
    used[t].add(name)
    res[v] = (t, name, name in libnames[t])

named = []
spec = os.path.join(os.path.dirname(__file__), 'named.txt')
if os.path.exists(spec):
    for line in open(spec):
        line = line.split('#')[0].split()
        if line and line[1] not in used[line[0]]:
            used[line[0]].add(line[1]); named.append((line[0], line[1]))

PALETTE = ['#FF1E88E5', '#FF43A047', '#FFE53935', '#FFFB8C00', '#FF8E24AA', '#FF00897B', '#FF3949AB', '#FF6D4C41',
           '#FF546E7A', '#FF212121', '#FFD81B60', '#FF5E35B1', '#FF7CB342', '#FF039BE5', '#FFF4511E', '#FF616161']
def colour(i): return PALETTE[i % len(PALETTE)]

def png(path, argb, size):
    a, r, g, b = (int(argb[i:i + 2], 16) for i in (1, 3, 5, 7))
    raw = b''.join(b'\0' + bytes([r, g, b, a]) * size for _ in range(size))
    def chunk(k, d): return struct.pack('>I', len(d)) + k + d + struct.pack('>I', zlib.crc32(k + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True); open(path, 'wb').write(data)

def write(path, body):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)

ANDROID = 'xmlns:android="http://schemas.android.com/apk/res/android"'
vals = collections.defaultdict(list)
allres = [(t, n, lib, v) for v, (t, n, lib) in res.items()] + [(t, n, n in libnames[t], None) for t, n in named]
for i, (t, n, lib, v) in enumerate(sorted(allres, key=lambda x: (x[0], x[3] or 0, x[1]))):
    if lib:
        continue
    if t == 'attr': vals['attrs'].append(f'    <attr name="{n}" format="reference|color|dimension|boolean|integer|float|string|fraction|enum|flags" />')
    elif t == 'bool': vals['bools'].append(f'    <bool name="{n}">false</bool>')
    elif t == 'color': vals['colors'].append(f'    <color name="{n}">{colour(i)}</color>')
    elif t == 'dimen': vals['dimens'].append(f'    <dimen name="{n}">16dp</dimen>')
    elif t == 'id': vals['ids'].append(f'    <item type="id" name="{n}" />')
    elif t == 'integer': vals['integers'].append(f'    <integer name="{n}">1</integer>')
    elif t == 'string': vals['strings'].append(f'    <string name="{n}">{n}</string>')
    elif t == 'style' and v is None:   # named by the code: dialog themes
        vals['styles'].append(f'    <style name="{n}" parent="Theme.AppCompat.Light.Dialog" />')
    elif t == 'style': vals['styles'].append(f'    <style name="{n}" />')
    elif t in ('drawable', 'mipmap'):
        if not any(os.path.exists(f'{RES}/{t}{q}/{n}.{e}') for q in ('', '-nodpi') for e in ('xml', 'png')):
            png(f'{RES}/{t}-nodpi/{n}.png', colour(i), 24 if t == 'drawable' else 48)
    elif t == 'layout':
        if not os.path.exists(f'{RES}/layout/{n}.xml'):
            write(f'{RES}/layout/{n}.xml', f'<FrameLayout {ANDROID}\n    android:layout_width="match_parent"\n'
                  '    android:layout_height="wrap_content" />\n')
    elif t == 'animator':
        write(f'{RES}/animator/{n}.xml', f'<objectAnimator {ANDROID}\n    android:duration="300"\n'
              '    android:propertyName="alpha"\n    android:valueFrom="0"\n    android:valueTo="1" />\n')
    elif t == 'xml':
        write(f'{RES}/xml/{n}.xml', '<paths>\n    <external-path name="external" path="." />\n</paths>\n')
vals['strings'].insert(0, '    <string name="app_name">app_name</string>')
vals['styles'].insert(0, '    <!-- QMUI\'s theme for its views and dialogs; colorPrimaryVariant lets Material\'s TabLayout accept it. -->\n'
                         '    <style name="AppTheme" parent="QMUI.Compat">\n'
                         '        <item name="colorPrimaryVariant">?attr/colorPrimaryDark</item>\n    </style>')
for k, lines in vals.items():
    write(f'{RES}/values/{k}.xml', '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
write(f'{RES}/values/public.xml', '<resources>\n' + ''.join(
    f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n' for v, (t, n, lib) in sorted(res.items())) + '</resources>\n')
print(len(res), 'numbered,', len(named), 'named;', sum(1 for x in res.values() if x[2]), 'from libraries')
