#!/usr/bin/env python3
"""Finds which first-commit sources compile, and writes the rest into app/pom.xml's LEFT OUT list.

Compiles as the build does (kotlinc over the .kt files with the .java files beside them, then javac), leaves out
each file with an error and tries again until all that is left compiles; each left-out file keeps its first error
as the reason. Run after `mvn -q install -pl libs` and one `mvn -q -f app/pom.xml generate-sources` (for R).
  app/find-excludes.py          start from the pom's list, less the files changed in the work tree and those named
  app/find-excludes.py --all    start from nothing
"""
import os, re, subprocess, sys, shutil, html
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..')); SRC = ROOT + '/src/main/java'
POM = ROOT + '/app/pom.xml'; W = ROOT + '/app/target/find'
os.makedirs(W, exist_ok=True)

def classpath(name, pom):
    f = f'{W}/{name}.cp'
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-f', pom, 'dependency:build-classpath', f'-Dmdep.outputFile={f}'], check=True)
    return open(f).read().strip()

open(W + '/kc.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId>'
    '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable'
    '</artifactId><version>2.2.10</version></dependency></dependencies></project>')
ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
CP = classpath('app', POM) + ':' + ALL
KCP = classpath('kotlinc', W + '/kc.xml')
# The Kotlin parcelize compiler plugin (as app/pom.xml gives it to kotlin-maven-plugin), for @Parcelize classes.
PARCELIZE = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.10/kotlin-parcelize-compiler-2.2.10.jar')
# Lombok, the one annotation processor app/pom.xml gives javac (app/net/DnsResolver's @SneakyThrows).
LOMBOK = os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.34/lombok-1.18.34.jar')

pom = open(POM).read()
EX = re.compile(r'<exclude name="([^"]+)"/>')
excl, reasons = set(), {}
if '--all' not in sys.argv:
    changed = set(l[3:].strip() for l in subprocess.run(['git', 'status', '--porcelain', 'src/main/java'], cwd=ROOT,
                  capture_output=True, text=True).stdout.splitlines())
    named = set(os.path.relpath(os.path.abspath(a), SRC) for a in sys.argv[1:] if not a.startswith('--'))
    for line in pom.splitlines():
        m = EX.search(line)
        if m and 'src/main/java/' + m.group(1) not in changed and m.group(1) not in named:
            excl.add(m.group(1)); r = re.search(r'<!-- (.*) -->', line); reasons[SRC + '/' + m.group(1)] = html.unescape(r.group(1)) if r else ''

for log in ('kotlinc.log', 'javac.log'): open(f'{W}/{log}', 'w').close()

def sources():
    out = []
    for base in [SRC, ROOT + '/stubs', ROOT + '/app/target/generated-sources/r']:
        for d, _, fs in os.walk(base):
            for f in fs:
                p = os.path.join(d, f)
                if f.endswith(('.java', '.kt')) and not (base == SRC and os.path.relpath(p, SRC) in excl):
                    out.append(p)
    return out

while True:
    fs = sources(); jv = [f for f in fs if f.endswith('.java')]
    for d in ('kout', 'jout'): shutil.rmtree(f'{W}/{d}', ignore_errors=True)
    open(W + '/kargs', 'w').write('\n'.join(['-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17',
        '-Xjvm-default=all-compatibility', '-Xplugin=' + PARCELIZE, '-cp', CP, '-d', W + '/kout'] + fs))
    r = subprocess.run(['java', '-Xmx6g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + W + '/kargs'],
                       capture_output=True, text=True, cwd=ROOT)
    out = r.stdout + r.stderr; open(W + '/kotlinc.log', 'a').write(out)
    bad = {}
    for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? (?:error: )?(.*)$', out, re.M):
        bad.setdefault(os.path.join(ROOT, m.group(1)), m.group(2))
    if r.returncode and not bad: sys.exit(out[-3000:])
    if not bad:
        open(W + '/jargs', 'w').write('\n'.join(['-d', W + '/jout', '-cp', CP + ':' + W + '/kout', '-Xmaxerrs', '100000',
            '-nowarn', '-processorpath', LOMBOK, '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW', '--release', '17'] + jv))
        r = subprocess.run(['javac', '-J-Xmx6g', '@' + W + '/jargs'], capture_output=True, text=True)
        out = r.stdout + r.stderr; open(W + '/javac.log', 'a').write(out)
        for m in re.finditer(r'^(/\S+?\.java):\d+: error: (.*)$', out, re.M):
            bad.setdefault(m.group(1), m.group(2))
        if r.returncode and not bad: sys.exit(out[-3000:])
    mine = {b: e for b, e in bad.items() if b.startswith(SRC + '/')}
    for b in bad:
        if b not in mine: print('error outside src/main/java:', b, bad[b])
    if len(mine) < len(bad): sys.exit(1)
    print(f'{len(fs)} sources, {len(mine)} with errors', flush=True)
    if not mine: break
    for b, e in mine.items(): excl.add(os.path.relpath(b, SRC)); reasons[b] = e

def esc(s): return html.escape(s.replace('--', '- -'), quote=False)
lines = ''.join(f'                  <exclude name="{p}"/> <!-- {esc(reasons.get(SRC + "/" + p, ""))} -->\n' for p in sorted(excl))
pom = re.sub(r'(<!-- LEFT OUT:[^\n]*\n)(?:\s*<exclude [^\n]*\n)*', lambda m: m.group(1) + lines, pom)
open(POM, 'w').write(pom)
print(len(excl), 'left out')
