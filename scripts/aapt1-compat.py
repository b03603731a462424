#!/usr/bin/env python3
"""Make an AAR's res readable by aapt v1: inline aapt2 <macro> values where @macro/ names
them and drop the macros; drop format= on redeclared android: attrs; percentages
as dimens become floats; declare @id/ names no @+id/ declares."""
import glob, re, sys
res = sys.argv[1]
files = glob.glob(f'{res}/**/*.xml', recursive=True)
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    s = open(f, encoding='utf-8').read()
    if '<macro ' in s:
        macros.update(macro.findall(s))
        open(f, 'w', encoding='utf-8').write(macro.sub('', s))
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s) if macros else s
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    # a dimen given as a percentage: aapt v1 allows no fraction there; keep it as a float
    t = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
               lambda m: f'<item name="{m.group(1)}" type="dimen" format="float">{int(m.group(2)) / 100}</item>', t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
# aapt2 accepts @id/x before any @+id/x declares it; declare every such id for aapt v1
ids = sorted({m for f in files if '/values' not in f for m in re.findall(r'"@id/([\w.]+)"', open(f, encoding='utf-8').read())})
if ids:
    import os
    os.makedirs(f'{res}/values', exist_ok=True)
    open(f'{res}/values/aapt1_ids.xml', 'w').write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')
