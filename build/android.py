#!/usr/bin/env python3
"""Does what the Android build tools would, for Maven: run by pom.xml in generate-sources.

1. Unpacks every AAR that maven-dependency-plugin copied (target/aars: main, target/test-aars:
   the rest, for tests) and puts the classes of its classes.jar and libs/*.jar into
   target/classes or target/test-classes, where javac and surefire see them.
2. Runs Debian's aapt over src/main/res and every AAR's res/ (a library before the libraries it
   depends on, as read from the copied POMs: the first -S wins) to write R.java for the app and
   each library package into target/generated-sources/r, and the resource package
   target/notepad.ap_ that also carries src/main/assets.
3. Writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and
   the resource package are.
"""
import os
import re
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
POM_NS = "{http://maven.apache.org/POM/4.0.0}"


def aars(folder):
    for top, _, names in os.walk(folder):
        for name in sorted(names):
            if name.endswith(".aar"):
                yield os.path.join(top, name)


def unpack(aar, classes_dir):
    """Unpacks one AAR beside the others and its classes into classes_dir; returns its folder."""
    out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return out


def pom_deps(aar):
    """The groupId:artifactIds that this AAR's POM depends on."""
    pom = aar[:-4] + ".pom"
    if not os.path.isfile(pom):
        return set()
    tree = ET.parse(pom)
    return {d.findtext(POM_NS + "groupId") + ":" + d.findtext(POM_NS + "artifactId")
            for d in tree.iter(POM_NS + "dependency")}


def artifact_id(aar):
    # Repository layout: <aars>/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
    artifact = os.path.dirname(os.path.dirname(aar))
    group = os.path.relpath(os.path.dirname(artifact), os.path.join(TARGET, "aars"))
    return group.replace(os.sep, ".") + ":" + os.path.basename(artifact)


def library_order(main_aars):
    """AARs ordered so that each comes before every AAR it depends on."""
    by_id = {artifact_id(a): a for a in main_aars}
    deps = {i: pom_deps(a) & by_id.keys() for i, a in by_id.items()}
    order, done = [], set()

    def visit(i):
        if i in done:
            return
        done.add(i)
        for d in sorted(deps[i]):
            visit(d)
        order.append(i)

    for i in sorted(by_id):
        visit(i)
    return [by_id[i] for i in reversed(order)]


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = list(aars(os.path.join(TARGET, "aars")))
    main_names = {os.path.basename(a) for a in main_aars}
    for aar in aars(os.path.join(TARGET, "test-aars")):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes)

    res_dirs, packages = [], []
    for aar in library_order(main_aars):
        out = unpack(aar, classes)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)

    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
               "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(ROOT, "src/main/assets"),
                "--extra-packages", ":".join(sorted(set(packages))),
                "-J", gen, "-F", os.path.join(TARGET, "notepad.ap_")]
    subprocess.run(command, check=True)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "notepad.ap_"))
        f.write("android_custom_package=com.ixlalin.notepad\n")


main()
