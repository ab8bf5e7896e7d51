#!/usr/bin/env python3
"""Build step that the Android Gradle plugin would do, run by Maven in generate-sources.

1. Unpacks each AAR under target/aar and puts its classes.jar and libs/*.jar on the class path
   (target/classes; target/test-classes for target/aar-test).
2. Compiles the AARs' resources and src/main/res with Debian's aapt2 and links them against
   framework-res.apk, with the ids that the committed R.java files give (--stable-ids).
3. Writes an R class for each AAR package (the committed R.java files stay the only ones for
   their packages) and the properties through which Robolectric finds the linked resources.
"""
import os
import re
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
WORK = os.path.join(TARGET, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.jalberel.mobila_android"
COMMITTED_R = [
    "src/main/java/com/jalberel/mobila_android/R.java",
    "src/main/java/ja/burhanrashid52/photoeditor/R.java",
    "src/main/java/com/gigya/android/sdk/tfa/R.java",
]
COMMITTED_PACKAGES = {APP_PACKAGE, "ja.burhanrashid52.photoeditor", "com.gigya.android.sdk.tfa"}


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(args[:3]), result.stdout, result.stderr))


def unpack_aars(folder, classes):
    """Unzips every AAR of folder; returns (name, unpacked folder) pairs."""
    unpacked = []
    if not os.path.isdir(folder):
        return unpacked
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(WORK, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [m for m in z.namelist() if not m.startswith("META-INF/MANIFEST")])
        unpacked.append((name[:-4], out))
    return unpacked


def read_r_txt(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def committed_ids():
    """{(type, field): id} of the committed R.java files."""
    ids = {}
    for rel in COMMITTED_R:
        kind = None
        with open(os.path.join(BASE, rel)) as f:
            for line in f:
                m = re.search(r"static final class (\w+)", line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+);", line)
                if m and kind != "styleable":
                    ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def link(zips, app_zip, out, *extra):
    flat = os.path.join(WORK, "libs.txt")
    with open(flat, "w") as f:
        f.write(" ".join(zips))
    run("aapt2", "link", "-o", out, "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
        "-R", "@" + flat, "-R", app_zip, *extra)


def write_r_class(package, symbols, final, folder):
    by_type = {}
    for (kind, name) in symbols:
        if (kind, name) in final:
            by_type.setdefault(kind, []).append((name, final[(kind, name)]))
    if not by_type:
        return
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name, (java_type, value) in sorted(by_type[kind]):
            if java_type == "int[]":
                value = value.strip()
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(folder, package.replace(".", "/"))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(WORK, exist_ok=True)
    aars = unpack_aars(os.path.join(TARGET, "aar"), os.path.join(TARGET, "classes"))
    unpack_aars(os.path.join(TARGET, "aar-test"), os.path.join(TARGET, "test-classes"))

    zips = []
    for name, folder in aars:
        res = os.path.join(folder, "res")
        out = os.path.join(WORK, "res-" + name + ".zip")
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.isfile(out):
                run("aapt2", "compile", "--dir", res, "-o", out)
            zips.append(out)
    app_zip = os.path.join(WORK, "res-app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app_zip)

    # Pass 1 learns the real resource names behind the R fields (Theme_X is style/Theme.X).
    ids_file = os.path.join(WORK, "ids.txt")
    link(zips, app_zip, os.path.join(WORK, "pass1.apk"), "--emit-ids", ids_file)
    names = {}
    with open(ids_file) as f:
        for line in f:
            m = re.match(r"[\w.]+:(\w+)/(\S+) = ", line)
            if m:
                names.setdefault((m.group(1), re.sub(r"[.:-]", "_", m.group(2))), []).append(m.group(2))
    committed = committed_ids()
    stable = os.path.join(WORK, "stable-ids.txt")
    with open(stable, "w") as f:
        for (kind, field), value in sorted(committed.items(), key=lambda item: item[1]):
            for name in names.get((kind, field), []):
                f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, kind, name, value))

    # Pass 2 gives those names the committed ids.
    r_txt = os.path.join(WORK, "R.txt")
    apk = os.path.join(TARGET, "resources.apk")
    link(zips, app_zip, apk, "--stable-ids", stable, "--output-text-symbols", r_txt)
    final = read_r_txt(r_txt)
    for (kind, field), value in sorted(committed.items()):
        got = final.get((kind, field))
        if got is not None and int(got[1], 16) != value:
            sys.exit("%s/%s linked as %s, the committed R.java says 0x%08x" % (kind, field, got[1], value))

    generated = os.path.join(TARGET, "generated-sources", "r")
    packages = {}
    for name, folder in aars:
        r_file = os.path.join(folder, "R.txt")
        if not os.path.isfile(r_file):
            continue
        with open(os.path.join(folder, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in COMMITTED_PACKAGES:
            packages.setdefault(package, {}).update(read_r_txt(r_file))
    for package, symbols in packages.items():
        write_r_class(package, symbols, final, generated)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % os.path.join(BASE, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
