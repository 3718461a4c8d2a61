#!/usr/bin/env python3
"""The build step Maven runs before compiling (phase generate-sources).

1. Copies src/main/java to target/filtered-src, less the files named in left-out.txt.
2. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes (and libs/*.jar)
   into target/classes, its res/ into target/aar/<name>/res with three rewrites Debian's older aapt needs.
3. Runs aapt: R.java for the app and every library package, and the resource table target/resources.ap_.
4. Writes com/android/tools/test_config.properties, with which Robolectric finds that table and the manifest.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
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
                        if entry.endswith('.class') and not os.path.exists(os.path.join(classes, entry)):
                            z.extract(entry, classes)
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, 'res')
        libs.append((res if os.path.isdir(res) and os.listdir(res) else None, package))
    return libs


def run_aapt(libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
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
