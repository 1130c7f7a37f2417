#!/usr/bin/env bash
# Makes the bundled rule databases that app.storage.DbPathProvider installs: src/main/assets/tc.nkp (ccn.db)
# and rtc.nkp (cfm.db), each a 7z archive holding one SQLite database with the tables and columns the
# app's readers query (app.scan6.CacheHelper for ccn.db; app.clean.scan2.ResidualScanner* for cfm.db)
# and no rows: the rules come from the app's own insert paths, a run or a test. No version assets are
# shipped (tcv.nkp, rtcv.nkp): DbPathProvider then reads the bundled version as -1, extracts once and
# keeps the installed file. Needs python3 (sqlite3) and 7z.
set -euo pipefail
out="$(cd "$(dirname "$0")/.." && pwd)/src/main/assets"; tmp="$(mktemp -d)"; trap 'rm -rf "$tmp"' EXIT
python3 - "$tmp" <<'P'
import sqlite3, sys
def make(path, sql):
    db = sqlite3.connect(path); db.executescript(sql); db.commit(); db.close()
make(sys.argv[1] + "/ccn.db", """
create table a (a integer, b integer, c integer, f text, g integer, h integer, i integer, j integer, k text);
create table c (a text, b text);
""")
make(sys.argv[1] + "/cfm.db", """
create table pathquery (pathid integer default (0), dir text, rescode integer default (0), cleantype integer default (0),
  contenttype integer default (0), cleanadv integer default (0), dirs text, pkgs text, repkgs text, langnamealert text,
  subdirs text, cleantime integer default (0), suffixinfo text, unincleantime integer default (0));
create table pkgresidual (pkgid integer, pkg text);
create table langname (_id integer primary key, name text);
create table suffixquery (_id integer primary key, suffix text);
create table regpathquery (regpath text, repkgs text, pathid integer);
""")
P
mkdir -p "$out"; rm -f "$out/tc.nkp" "$out/rtc.nkp"
(cd "$tmp" && 7z a -t7z -bd -bso0 "$out/tc.nkp" ccn.db && 7z a -t7z -bd -bso0 "$out/rtc.nkp" cfm.db)
