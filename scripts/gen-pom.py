#!/usr/bin/env python3
"""Generate pom.xml from pom.template.xml + deps.json, iterating
Maven resolution until it succeeds. Maven reads AAR deps that POMs name without
<type>aar</type> as jars (not served); such G:A are excluded from every direct
dependency and re-added as direct type-aar dependencies. Hard-range conflicts
([x,x]) are pinned in dependencyManagement at the highest version asked for.
Once it resolves, the closure is written flat (every artifact direct, no transitives)."""
import json, re, subprocess, sys, os
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from importlib import import_module
audit = import_module('audit-versions').audit
KEEP = {'nativeruntime-dist-compat', 'core', 'core-ktx'}  # pinned on purpose (1.0.19; core 1.18.0, which activity 1.13 needs)
os.chdir(os.path.dirname(os.path.abspath(__file__)) + '/..')
spec = json.load(open('scripts/deps.json'))
def vkey(v):
    return [(1, int(x), '') if x.isdigit() else (0, 0, x) for x in re.split(r'[.-]', v)]
def render():
    excl = ''.join(f'<exclusion><groupId>{g}</groupId><artifactId>{a}</artifactId></exclusion>'
                   for g, a in sorted(tuple(x.split(':')) for x in list(spec['promoted']) + spec.get('exclude', [])))
    deps = []
    for d in spec['roots'] + [dict(g=k.split(':')[0], a=k.split(':')[1], v=v['v'], t='aar', s=v['s'])
                              for k, v in sorted(spec['promoted'].items())
                              if k not in {r['g'] + ':' + r['a'] for r in spec['roots']}]:
        t = f"<type>{d['t']}</type>" if d.get('t', 'jar') != 'jar' else ''
        s = f"<scope>{d['s']}</scope>" if d.get('s', 'compile') != 'compile' else ''
        x = f'<exclusions>{excl}</exclusions>' if excl and d.get('s') != 'provided' else ''
        deps.append(f"    <dependency><groupId>{d['g']}</groupId><artifactId>{d['a']}</artifactId><version>{d['v']}</version>{t}{s}{x}</dependency>")
    mg = [f"      <dependency><groupId>{k.split(':')[0]}</groupId><artifactId>{k.split(':')[1]}</artifactId><version>{v}</version><type>{k.split(':')[2]}</type></dependency>"
          for k, v in sorted(spec['pins'].items())]
    p = open('scripts/pom.template.xml').read()
    p = p.replace('<!--@MANAGED@-->', '\n'.join(mg)).replace('<!--@DEPS@-->', '\n'.join(deps))
    open('pom.xml', 'w').write(p)
def flatten():
    """Write the resolved closure as direct dependencies, each without transitives:
    the same class path as the pins and exclusions give, in a much shorter pom."""
    subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:list',
                    '-DoutputFile=target/deps.txt', '-DoutputScope=true'], check=True, capture_output=True)
    deps = []
    for l in open('target/deps.txt'):
        f = l.split(' -- ')[0].strip().split(':')
        if len(f) != 5: continue
        g, a, t, v, sc = f
        t = f'<type>{t}</type>' if t != 'jar' else ''
        sc = f'<scope>{sc}</scope>' if sc != 'compile' else ''
        deps.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}'
                    '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    p = open('scripts/pom.template.xml').read()
    open('pom.xml', 'w').write(p.replace('<!--@MANAGED@-->', '').replace('<!--@DEPS@-->', '\n'.join(sorted(deps))))
for it in range(60):
    render()
    r = subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:list',
                        '-DoutputFile=target/deps.txt'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        lag = [l for l in audit()[0] if l[1] not in KEEP]
        if not lag:
            print('resolved after', it, 'rounds'); flatten(); break
        for g, a, t, v, top, by in lag:
            k = f'{g}:{a}'
            if k in spec['promoted']: spec['promoted'][k]['v'] = top
            else: spec['pins'][f'{k}:{t}'] = top
            print('raise', k, t, v, '->', top, 'for', by)
        continue
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', out)
    if m:
        tgt = {}
        for c in m.group(1).split(', '):
            g, a, t, v = c.split(' -> ')[-1].split(':')
            tgt.setdefault(f'{g}:{a}:{t}', []).append(v.strip('[]').split(',')[0])
        for k, vs in tgt.items():
            spec['pins'][k] = max(vs, key=vkey); print('pin', k, spec['pins'][k], sorted(set(vs)))
        continue
    m = re.search(r'Could not find artifact ([^:\s]+):([^:\s]+):jar:', out)
    if m and f'{m.group(1)}:{m.group(2)}' not in spec.setdefault('exclude', []):
        spec['exclude'].append(f'{m.group(1)}:{m.group(2)}'); print('exclude', m.group(0)); continue
    m = re.search(r'The following artifacts could not be resolved: (.*?): (?:Could not find|\S+ was not found)', out)
    if m:
        for c in m.group(1).split(', '):
            g, a, t, v = c.split(':')
            k = f'{g}:{a}'
            s = 'test' if g.startswith('androidx.test') else 'compile'
            pv = spec['pins'].get(k + ':aar')
            if pv and vkey(pv) > vkey(v): v = pv
            old = spec['promoted'].get(k)
            if old is None or vkey(v) > vkey(old['v']):
                spec['promoted'][k] = dict(v=v, s=s); print('promote', k, v, s)
        continue
    print(out[-4000:]); sys.exit(1)
json.dump(spec, open('scripts/deps.json', 'w'), indent=1, sort_keys=True)
