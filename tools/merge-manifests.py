#!/usr/bin/env python3
"""Merges the library (AAR) manifests into the app's, as Android's manifest merger does for what the
app needs at run time: permissions and the libraries' application components (providers, services,
receivers, activities, meta-data; a component the app already has gets the library's meta-data).
${applicationId} becomes the app package; tools: attributes and tools:node="remove" entries go.
usage: merge-manifests.py <app manifest> <out manifest> <aar manifest>..."""
import re, sys
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', T[1:-1])
app = ET.parse(sys.argv[1]); root = app.getroot(); pkg = root.get('package')
application = root.find('application')
def clean(e):
    for k in [k for k in e.attrib if k.startswith(T)]: del e.attrib[k]
    for c in list(e):
        if c.get(T + 'node') == 'remove': e.remove(c)
        else: clean(c)
    return e
perms = {p.get(A + 'name') for p in root.findall('uses-permission')}
components = {c.get(A + 'name'): c for c in application}
for path in sys.argv[3:]:
    text = open(path, encoding='utf-8').read().replace('${applicationId}', pkg)
    lib = ET.fromstring(text)
    for p in lib.findall('uses-permission'):
        if p.get(A + 'name') not in perms and p.get(T + 'node') != 'remove':
            perms.add(p.get(A + 'name')); root.insert(list(root).index(application), clean(p))
    for c in (lib.find('application') if lib.find('application') is not None else []):
        name = c.get(A + 'name')
        if c.get(T + 'node') == 'remove' or name is None: continue
        if name in components:
            have = {m.get(A + 'name') for m in components[name].findall('meta-data')}
            for m in c.findall('meta-data'):
                if m.get(A + 'name') not in have: components[name].append(clean(m))
        else:
            components[name] = clean(c); application.append(c)
app.write(sys.argv[2], encoding='utf-8', xml_declaration=True)
