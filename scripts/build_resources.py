#!/usr/bin/env python3
"""Builds the app's resource table with Debian's aapt (aapt1, API 29 framework) and writes R classes.

usage: build_resources.py BASEDIR TARGETDIR

First it unpacks each AAR that Maven copied into TARGETDIR/aar-files: its res/, manifest and R.txt
into TARGETDIR/aars/<artifact>/, its classes.jar and libs/*.jar into TARGETDIR/classes (the class
path of both compilers and of the tests).
Inputs: BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res and the AARs' res/. The AAR res are copied and mended for aapt1
(see mend_values and mend_xml). Outputs: TARGETDIR/resources.ap_ (the table Robolectric loads),
R.java for the app's packages (all symbols) and for each library package (the symbols of its
R.txt) under TARGETDIR/generated-sources/r, and com/android/tools/test_config.properties.
"""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.belmemex.mobile'
APP_PACKAGES = [APP_PACKAGE, 'com.belmemex.maps', 'com.belmemex.mobile.core', 'com.belmemex.mobile.guide',
                'com.belmemex.mobile.login', 'com.belmemex.mobile.my_visit', 'com.belmemex.mobile.navigation',
                'com.belmemex.mobile.onboarding', 'com.belmemex.mobile.scan_barcode', 'com.belmemex.mobile.shop']
# R classes committed with the sources: kept as they are, never generated again.
COMMITTED_R = {'com.belmemex.assets_shared', 'com.galdetec.android.lint'}

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
mended = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
apk = os.path.join(target, 'resources.ap_')
stamp = os.path.join(target, 'resources.stamp')


def files(root):
    for d, _, names in os.walk(root):
        for n in sorted(names):
            yield os.path.join(d, n)


def unpack_aars():
    classes = os.path.join(target, 'classes')
    src = os.path.join(target, 'aar-files')
    for aar in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        dst = os.path.join(aars, aar[:-len('.aar')])
        if os.path.isdir(dst):
            continue
        with zipfile.ZipFile(os.path.join(src, aar)) as z:
            for entry in z.namelist():
                if entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(entry, dst)
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith('module-info.class') or member.startswith('META-INF/versions/'):
                                continue
                            jar.extract(member, classes)
            os.makedirs(dst, exist_ok=True)


# Generic signatures javac can't read in AAR classes (a type variable the class does not declare,
# left by Kotlin's inlined value classes): each is widened to a wildcard, its constant's length
# rewritten. Compose ui 1.6.0's AndroidComposeView has one (javac: "undeclared type variable: T").
BAD_SIGNATURES = {
    'androidx/compose/ui/platform/AndroidComposeView.class': [
        ('Ljava/util/concurrent/atomic/AtomicReference<Landroidx/compose/ui/SessionMutex$Session<TT;>;>;',
         'Ljava/util/concurrent/atomic/AtomicReference<Landroidx/compose/ui/SessionMutex$Session<*>;>;'),
    ],
}


def mend_class_signatures():
    for rel, pairs in BAD_SIGNATURES.items():
        path = os.path.join(target, 'classes', rel)
        if not os.path.exists(path):
            continue
        data = open(path, 'rb').read()
        mended = data
        for bad, good in pairs:
            b, g = bad.encode(), good.encode()
            mended = mended.replace(b'\x01' + len(b).to_bytes(2, 'big') + b, b'\x01' + len(g).to_bytes(2, 'big') + g)
        if mended != data:
            open(path, 'wb').write(mended)


def fingerprint():
    h = hashlib.sha1(open(__file__, 'rb').read())
    for root in (app_res, aars):
        for f in sorted(files(root)) if os.path.isdir(root) else []:
            h.update(f.encode()); h.update(str(os.path.getmtime(f)).encode())
    h.update(str(os.path.getmtime(manifest)).encode())
    return h.hexdigest()


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def aar_packages():
    """(artifact dir, manifest package) of each unpacked AAR."""
    out = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        mf = os.path.join(aars, name, 'AndroidManifest.xml')
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
            if m:
                out.append((name, m.group(1)))
    return out


def mend_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def dedupe(m):
        seen, body = set(), m.group(2)

        def keep(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        body = re.sub(r'<attr\s[^>]*?/>|<attr\s[^>]*?>.*?</attr>', keep, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
    return mend_xml(text, macros)


def mend_xml(text, macros):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def mend_aar_res(packages):
    shutil.rmtree(mended, ignore_errors=True)
    macros, ids, dirs = {}, set(), []
    for name, _ in packages:
        for f in files(os.path.join(aars, name, 'res')):
            if f.endswith('.xml') and '/values' in f:
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(f, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for name, _ in packages:
        src = os.path.join(aars, name, 'res')
        if not os.path.isdir(src):
            continue
        dst = os.path.join(mended, name, 'res')
        for f in files(src):
            folder = os.path.basename(os.path.dirname(f))
            if api_level(folder) >= 30:
                continue
            out = os.path.join(dst, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith('.xml'):
                text = open(f, encoding='utf-8').read()
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
                text = mend_values(text, macros) if folder.startswith('values') else mend_xml(text, macros)
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(f, out)
        if os.path.isdir(dst):
            dirs.append(dst)
    for f in files(app_res) if os.path.isdir(app_res) else []:
        if f.endswith('.xml'):
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(f, encoding='utf-8').read()))
    ids_dir = os.path.join(mended, '_ids', 'res', 'values')
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    return dirs + [os.path.dirname(ids_dir)]


def fixed_ids():
    """A public.xml giving the app's resources the ids that the committed R classes hold, so that
    code compiled against those R classes finds them (aapt1 honours <public> ids). Only resources
    that src/main/res defines are listed."""
    defined = set()
    for f in files(app_res) if os.path.isdir(app_res) else []:
        folder = os.path.basename(os.path.dirname(f))
        if folder.startswith('values') and f.endswith('.xml'):
            text = open(f, encoding='utf-8').read()
            defined.update(re.findall(r'<(color|dimen|string|drawable)\s+name="([^"]+)"', text))
            defined.update((t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="([^"]+)"', text))
        else:
            defined.add((folder.split('-')[0], os.path.basename(f).split('.')[0]))
    entries = []
    for package in sorted(COMMITTED_R):
        path = os.path.join(base, 'src', 'main', 'java', *package.split('.'), 'R.java')
        rtype = None
        for line in open(path, encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                rtype = m.group(1)
            m = re.search(r'static final int (\w+) = (\d+);', line)
            if m and rtype and (rtype, m.group(1)) in defined:
                entries.append(f'  <public type="{rtype}" name="{m.group(1)}" id="0x{int(m.group(2)):08x}"/>\n')
    out = os.path.join(mended, '_public', 'res', 'values')
    os.makedirs(out)
    open(os.path.join(out, 'public.xml'), 'w').write('<resources>\n' + ''.join(entries) + '</resources>\n')
    return os.path.dirname(out)


def read_symbols(path):
    """R.txt lines: (java type, resource type, name, value)."""
    out = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return out


def write_r(package, symbols):
    by_type = {}
    for jt, rt, name, value in symbols:
        by_type.setdefault(rt, []).append((jt, name, value))
    lines = [f'package {package};', '', 'public final class R {']
    for rt in sorted(by_type):
        lines.append(f'    public static final class {rt} {{')
        for jt, name, value in by_type[rt]:
            lines.append(f'        public static final {jt} {name} = {value};' if jt == 'int'
                         else f'        public static final {jt} {name} = {value};')
        lines.append('    }')
    lines.append('}')
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')


def main():
    unpack_aars()
    mend_class_signatures()
    fp = fingerprint()
    if os.path.exists(stamp) and open(stamp).read() == fp and os.path.exists(apk):
        return
    packages = aar_packages()
    res_dirs = mend_aar_res(packages)
    symbols_dir = os.path.join(target, 'r-txt')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(symbols_dir, ignore_errors=True)
    os.makedirs(symbols_dir)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-F', apk, '--output-text-symbols', symbols_dir, '-J', symbols_dir]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res, '-S', fixed_ids()]
    for d in res_dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    known = {(rt, name): (jt, rt, name, value) for jt, rt, name, value in symbols}
    for package in APP_PACKAGES:
        write_r(package, symbols)
    done = set(APP_PACKAGES) | COMMITTED_R
    for name, package in packages:
        rtxt = os.path.join(aars, name, 'R.txt')
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        wanted = [known[(rt, n)] for _, rt, n, _ in read_symbols(rtxt) if (rt, n) in known]
        if wanted:
            write_r(package, wanted)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                  f'android_custom_package={APP_PACKAGE}\n')
    open(stamp, 'w').write(fp)


main()
