#!/usr/bin/env python3
"""Copy src/main/java into the build's source folder, less the files that
scripts/excluded-sources.txt names (not-yet-compiling files stay in the tree,
out of the build). A line is a path under src/main/java; '*' matches any run of
characters, '/' included; a line ending in '/' names a whole folder."""
import fnmatch, os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src/main/java')
pats = [l.strip() for l in open(os.path.join(base, 'scripts/excluded-sources.txt'))
        if l.strip() and not l.startswith('#')]
exact = {p for p in pats if '*' not in p and not p.endswith('/')}
dirs = tuple(p for p in pats if p.endswith('/'))
globs = [p for p in pats if '*' in p]
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for dp, _, fns in os.walk(src):
    for fn in fns:
        rel = os.path.relpath(os.path.join(dp, fn), src)
        if rel in exact or rel.startswith(dirs) or any(fnmatch.fnmatchcase(rel, g) for g in globs):
            left += 1
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(dp, fn), os.path.join(out, rel))
        kept += 1
print(f'sources: {kept} files in the build, {left} left out by scripts/excluded-sources.txt')
