#!/usr/bin/env python3
"""The build step Maven runs before compiling (phase generate-sources).

1. Copies src/main/java to target/filtered-src, less the files named in left-out.txt.
2. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes (and libs/*.jar)
   into target/classes, its res/ into target/aar/<name>/res with three rewrites Debian's older aapt needs.
3. Runs aapt: R.java for the app and every library package, and the resource table target/resources.ap_.
   Debian's aapt knows no res/navigation: the graphs are linked as xml resources from a copy of res
   (navigation/ -> xml/, @navigation/ -> @xml/) and each R gets a `navigation` class naming the same ids.
4. Writes com/android/tools/test_config.properties, with which Robolectric finds that table and the manifest.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'left-out.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(os.path.normpath(line))
    return names


def filter_sources():
    out = os.path.join(TARGET, 'filtered-src')
    skip = left_out()
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(d, name)
            if os.path.relpath(path, ROOT) in skip:
                continue
            dest = os.path.join(out, os.path.relpath(path, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def rewrite_res(res):
    for d, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(d, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = text.replace('<id name=', '<item type="id" name=')
            new = re.sub(r'(<attr [^>]*name="android:[^"]*"[^>]*?) format="[^"]*"', r'\1', new)
            new = re.sub(r'(<attr [^>]*?)format="[^"]*"( [^>]*name="android:)', r'\1\2', new)
            new = new.replace('="@id/', '="@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack_aars():
    """Returns [(res dir, manifest package)] of every AAR that has resources."""
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    library_entries = set()
    aars = os.path.join(TARGET, 'aars')
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        out = os.path.join(TARGET, 'aar', aar[:-4])
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')):
                rewrite_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith(('.class', '.kotlin_module')):
                            library_entries.add(os.path.normpath(entry))
                            if not os.path.exists(os.path.join(classes, entry)):
                                z.extract(entry, classes)
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, 'res')
        libs.append((res if os.path.isdir(res) and os.listdir(res) else None, package))
    # Classes of the app's own sources from an earlier build go, so that a file taken out of the
    # build can't be resolved from its old class.
    for d, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(d, name)
            if path.endswith('.class') and os.path.relpath(path, classes) not in library_entries:
                os.remove(path)
    return libs


def app_res():
    """A copy of src/main/res with the navigation graphs moved to xml/; returns (dir, graph names)."""
    src = os.path.join(ROOT, 'src', 'main', 'res')
    out = os.path.join(TARGET, 'res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    nav = os.path.join(out, 'navigation')
    graphs = sorted(n[:-4] for n in os.listdir(nav)) if os.path.isdir(nav) else []
    for n in graphs:
        os.makedirs(os.path.join(out, 'xml'), exist_ok=True)
        os.rename(os.path.join(nav, n + '.xml'), os.path.join(out, 'xml', n + '.xml'))
    if graphs:
        os.rmdir(nav)
    for d, _, files in os.walk(out):
        for name in files:
            if name.endswith('.xml'):
                path = os.path.join(d, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if '@navigation/' in text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(text.replace('@navigation/', '@xml/'))
    return out, graphs


def add_navigation_class(gen, graphs):
    for d, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(d, 'R.java')
        with open(path) as f:
            text = f.read()
        ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml {')[1].split('}')[0]))
        fields = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in graphs)
        text = text.rstrip()[:-1] + '    public static final class navigation {\n' + fields + '    }\n}\n'
        with open(path, 'w') as f:
            f.write(text)


def run_aapt(libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res, graphs = app_res()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', res]
    for res, _ in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    packages = sorted({p for _, p in libs})
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    if graphs:
        add_navigation_class(gen, graphs)


def write_test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_custom_package=com.alriria.craftsmanclub\n')


if __name__ == '__main__':
    filter_sources()
    run_aapt(unpack_aars())
    write_test_config()
