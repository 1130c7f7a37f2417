#!/usr/bin/env python3
"""Writes the layouts that the view bindings inflate: each holds just the views that the binding's bind() looks up,
of the classes it casts them to, under a root of the class the binding casts its root to, each under the one before it.
Reads the bindings (classes with a static bind(View) method) and the holders they name; run after gen.py.
Layouts listed in KEEP are hand-written and left alone.  Run: python3 app/res-gen/layouts.py
"""
import os, re, collections

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '../..'))
SRC, RES = ROOT + '/src/main/java', ROOT + '/src/main/res'
KEEP = {'notification_battery', 'icon_view', 'item_layout_feed', 'scan_action_item', 'activity_confirm_permission',
        'animation_item', 'item_image',  # the power-save carousel: a fixed height and icon size (it loops endlessly)
        'image_strip', 'list_item'}  # the home's categories and options: placeholder buttons and rows with a word
public = {int(i, 16): (t, n) for t, n, i in
          re.findall(r'<public type="(\w+)" name="([^"]+)" id="(0x[0-9a-f]+)"', open(RES + '/values/public.xml').read())}
defined = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f)
            defined[os.path.relpath(p, SRC).rsplit('.', 1)[0].replace('/', '.')] = p
_fields = {}
def fields(cls):
    if cls not in _fields:
        out = {}
        if cls in defined:
            s = open(defined[cls], encoding='utf-8').read()
            for n, t, r in re.findall(r'\b(\w+)\s*=\s*R\.(\w+)\.(\w+)\s*;', s):
                out[n] = (t, r.replace('_', '.') if t == 'style' else r)
            for n, v in re.findall(r'\b(\w+)\s*=\s*(21[34][0-9]{7}|0x7[fF][0-9a-fA-F]{6})\s*;', s):
                if int(v, 0) in public: out[n] = public[int(v, 0)]
        _fields[cls] = out
    return _fields[cls]

def resolver(cls, s):
    pkg = cls.rsplit('.', 1)[0]
    imports = dict((m.rsplit('.', 1)[1], m) for m in re.findall(r'^import\s+([\w.]+)\s*;?\s*$', s, re.M))
    def res(expr):
        expr = expr.strip()
        m = re.match(r'^(?:([\w.]+)\.)?R\.(\w+)\.(\w+)$', expr)
        if m: return (m.group(2), m.group(3))
        m = re.match(r'^([\w.]*?)(\w+)\.(\w+)$', expr)
        if not m: return None
        h = m.group(1) + m.group(2) if m.group(1) else imports.get(m.group(2), pkg + '.' + m.group(2))
        return fields(h).get(m.group(3))
    def cls_of(simple):
        if '.' in simple: return simple
        if simple in imports: return imports[simple]
        if pkg + '.' + simple in defined: return pkg + '.' + simple
        return simple
    return res, cls_of

WIDGET = {'View', 'ViewStub'}
def tag(fq):
    if fq.startswith('android.widget.') or fq.startswith('android.webkit.') or fq in ('android.view.View', 'android.view.ViewStub', 'android.view.SurfaceView', 'android.view.TextureView'):
        return fq.rsplit('.', 1)[1]
    if '.' not in fq:
        return fq if fq in WIDGET or fq in ('TextView', 'ImageView', 'FrameLayout', 'LinearLayout', 'RelativeLayout', 'ProgressBar') else fq
    return fq

def parse(cls, path):
    s = open(path, encoding='utf-8').read()
    res, cls_of = resolver(cls, s)
    lay = None
    for m in re.finditer(r'\.inflate\(\s*([\w.]+)\s*,', s):
        r = res(m.group(1))
        if r and r[0] == 'layout': lay = r[1]; break
    bm = re.search(r'static\s+\w+\s+bind\s*\(\s*(?:@NonNull\s+)?(?:final\s+)?View\s+(\w+)\s*\)', s)
    if not lay or not bm: return None
    body = s[bm.end():]
    rootvar = bm.group(1)
    views, var = [], {}
    for st in re.split(r';|\{|\}', body):
        st = ' '.join(st.split())
        m = re.match(r'^(?:final\s+)?(?:int\s+)?(\w+)\s*=\s*([\w.]+)$', st)
        if m and res(m.group(2)):
            var[m.group(1)] = res(m.group(2)); continue
        m = re.search(r'^(?:final\s+)?([\w.<>?]+)\s+(\w+)\s*=\s*(?:\(([\w.<>?]+)\)\s*)?(?:ViewBindings\.findChildViewById\(\s*\w+\s*,\s*([\w.]+)\s*\)|\w+\.findViewById\(\s*([\w.]+)\s*\))', st)
        if m:
            e = m.group(4) or m.group(5)
            r = var.get(e) or res(e)
            t = m.group(3) or m.group(1)
            if r and r[0] == 'id':
                views.append((r[1], cls_of(t.split('<')[0])))
    # fields that the constructor looks up itself (added where a screen reads a field that bind() does not fill)
    for n, e in re.findall(r'this\.(\w+)\s*=\s*\w+\.findViewById\(\s*([\w.]+)\s*\)', s):
        t = re.search(r'public\s+final\s+([\w.]+)\s+' + n + r'\s*;', s)
        r = res(e)
        if t and r and r[0] == 'id':
            views.append((r[1], cls_of(t.group(1))))
    m = re.search(r'new\s+\w+\s*\(\s*\(\s*([\w.]+)\s*\)\s*' + rootvar + r'\b', body)
    if not m: m = re.search(r'\(\s*([\w.]+)\s*\)\s*' + rootvar + r'\s*;', body)
    root = cls_of(m.group(1)) if m else None
    return lay, root, views

def attrs(t, extra=''):
    a = 'android:layout_width="match_parent"' if t.endswith(('Layout', 'RecyclerView', 'View', 'ScrollView', 'Pager', 'Pager2', 'Group', 'WebView')) and not t.endswith(('TextView', 'ImageView', 'AnimationView')) else 'android:layout_width="wrap_content"'
    a += ' android:layout_height="wrap_content"'
    if t.endswith('LinearLayout'): a += ' android:orientation="vertical"'
    if t.endswith('Guideline'): a += ' android:orientation="horizontal"'
    return a + extra

def write(lay, root, views, content=False):
    rt = tag(root)
    seen, kids = set(), []
    for i, t in views:
        if i in seen: continue
        seen.add(i); kids.append((i, tag(t)))
    # radio buttons go into the radio group nearest them in the binding's order, which checks one at a time
    groups = [n for n, (i, t) in enumerate(kids) if t.endswith('RadioGroup')]
    into = {n: min(groups, key=lambda g: abs(g - n)) for n, (i, t) in enumerate(kids) if t.endswith('RadioButton') and groups}
    lines = []
    scroll = rt.endswith('ScrollView')
    ind = '        ' if scroll else '    '
    relative, constraint = rt.endswith('RelativeLayout'), rt.endswith('ConstraintLayout')
    prev = None
    def view(i, t, ind, extra=''):
        # QMUI views read their look from QMUI theme attributes: give them a QMUI theme
        qmui = ' android:theme="@style/QMUI.Compat"' if t.startswith('com.qmuiteam.') else ''
        return f'{ind}<{t}\n{ind}    android:id="@+id/{i}"\n{ind}    ' + attrs(t, qmui + extra).replace(' android:', f'\n{ind}    android:').replace(' app:', f'\n{ind}    app:')
    for n, (i, t) in enumerate(kids):
        if n in into: continue
        # each view under the one before it, in the binding's order (a guideline keeps its own place)
        place = ''
        if not t.endswith('Guideline'):
            if relative and prev: place = f' android:layout_below="@id/{prev}"'
            if constraint: place = f' app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else ' app:layout_constraintTop_toTopOf="parent"'
            prev = i
        buttons = [kids[b] for b in sorted(into) if into[b] == n]
        if buttons:
            lines.append(view(i, t, ind, place) + '>\n' + '\n'.join(view(bi, bt, ind + '    ') + ' />' for bi, bt in buttons) + f'\n{ind}</{t}>')
        else:
            lines.append(view(i, t, ind, place) + ' />')
    body = '\n'.join(lines)
    if scroll:
        body = ('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n'
                '        android:orientation="vertical">\n' + body + '\n    </LinearLayout>')
    orient = '\n    android:orientation="vertical"' if rt.endswith('LinearLayout') else ''
    # an activity's content: below the action bar (the screens draw under the status bar, QMUIStatusBarHelper.translucent)
    orient += '\n    android:fitsSystemWindows="true"' if content else ''
    app = '\n    xmlns:app="http://schemas.android.com/apk/res-auto"' if constraint and kids else ''
    xml = (f'<?xml version="1.0" encoding="utf-8"?>\n<{rt} xmlns:android="http://schemas.android.com/apk/res/android"{app}\n'
           f'    android:layout_width="match_parent"\n    android:layout_height="wrap_content"{orient}>\n'
           + (body + '\n' if body else '') + f'</{rt}>\n')
    open(f'{RES}/layout/{lay}.xml', 'w').write(xml)

def parse_screen(cls, path):
    # screens, dialogs and list binders that inflate a layout and look its views up themselves
    s = open(path, encoding='utf-8').read()
    res, cls_of = resolver(cls, s)
    lays = []
    for m in re.finditer(r'(?:setContentView|\.inflate|super|setLayout)\(\s*(?:\w+\s*,\s*)?([\w.]+)\s*[,)]', s):
        r = res(m.group(1))
        if r and r[0] == 'layout' and r[1] not in lays: lays.append(r[1])
    if not lays: return None
    def lookups(text):
        views = []
        for m in re.finditer(r'(?:(?:final\s+)?([\w.<>]+)\s+(\w+)\s*=\s*|\b(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.()]+\.)?(?:findViewById|findView|getView|requireViewById)\(\s*([\w.]+)\s*\)', text):
            r = res(m.group(5))
            if r and r[0] == 'id':
                t = m.group(4) or m.group(1)
                if not t or t in ('val', 'var', 'return', 'View') or t[0].islower():
                    # a view looked up into a plain variable and cast where it is stored: `v = x.findViewById(id); this.f = (T) v;`
                    v = m.group(2) or m.group(3)
                    c = v and re.match(r'\s*;?\s*[\w.]+\s*=\s*\(\s*([\w.]+)\s*\)\s*' + v + r'\s*;', text[m.end():])
                    # or stored straight into a field of this file: `this.f = findViewById(id)` takes the field's class
                    d = not c and v and re.search(r'(?:public|private|protected|final)\s+(?:final\s+)?([\w.]+)\s+' + v + r'\s*[;=]', s)
                    t = c.group(1) if c else d.group(1) if d and d.group(1) not in ('View', 'int') else 'View'
                views.append((r[1], cls_of(t.split('<')[0])))
        return views
    # a layout inflated for a view holder declared in this file holds just the views that holder looks up
    holders = {}
    for m in re.finditer(r'\bclass\s+(\w+)\b', s):
        nxt = re.search(r'\bclass\s+\w+\b', s[m.end():])
        holders[m.group(1)] = s[m.start(): m.end() + nxt.start() if nxt else len(s)]
    out = []
    for m in re.finditer(r'(?:setContentView|\.inflate|super|setLayout)\(\s*(?:\w+\s*,\s*)?([\w.]+)\s*[,)]', s):
        r = res(m.group(1))
        if not (r and r[0] == 'layout') or r[1] in [l for l, _, _ in out]: continue
        h = re.search(r'new\s+(\w+)\s*\(', s[m.end(): m.end() + 300])
        if h and h.group(1) in holders and h.group(1) != cls.rsplit('.', 1)[1] and lookups(holders[h.group(1)]):
            out.append((r[1], None, lookups(holders[h.group(1)])))
        else:
            out.append((r[1], None, None))
    views = lookups(s)
    out = [(l, root, vs if vs is not None else views) for l, root, vs in out]
    return [o for o in out if o[2]] or None

found = collections.defaultdict(list)
for cls, p in sorted(defined.items()):
    if p.endswith('.java'):
        r = parse(cls, p)
        if r: found[r[0]].append((cls, r[1], r[2]))
for cls, p in sorted(defined.items()):
    if p.endswith('.java') and not any(cls == c for l in found.values() for c, _, _ in l):
        for r in parse_screen(cls, p) or []:
            if r[0] not in found or all(not c.endswith('Binding') and 'binding' not in c for c, _, _ in found[r[0]]):
                found[r[0]].append((cls, r[1], r[2]))
            else: print('screen also inflates a binding layout:', cls, r[0])
# the bindings that activities show as their content (BaseBindingActivity<Binding>)
content = set()
for cls, p in defined.items():
    s = open(p, encoding='utf-8').read()
    content.update(resolver(cls, s)[1](b) for b in re.findall(r'BaseBindingActivity<\s*([\w.]+)\s*>', s))
for lay, lst in sorted(found.items()):
    if lay in KEEP: continue
    roots = set(r for _, r, _ in lst if r)
    views = [v for _, _, vs in lst for v in vs]
    if len(roots) > 1: print('several roots for', lay, roots)
    kinds = collections.defaultdict(set)
    for i, t in views: kinds[i].add(t)
    for i, ts in kinds.items():
        ts = ts - {'View', 'android.view.View'}
        if len(ts) > 1: print('CONFLICT', lay, i, ts)
    # a view looked up as a plain View by one reader takes the class another reader gives it
    best = {}
    for i, t in views:
        if best.get(i, 'android.view.View') == 'android.view.View' or best.get(i) == 'View': best[i] = t
    views = [(i, best[i]) for i, _ in views]
    # a root that no reader casts: a vertical LinearLayout where it holds several views
    root = sorted(roots)[0] if roots else 'android.widget.LinearLayout' if len(set(views)) > 1 else 'android.widget.FrameLayout'
    write(lay, root, views, any(c in content for c, _, _ in lst))
    print(lay, len(set(views)), [c for c, _, _ in lst])
