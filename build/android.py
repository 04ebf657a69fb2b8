#!/usr/bin/env python3
"""Build steps Maven has no plugin for, run by exec-maven-plugin in generate-sources.

  python3 build/android.py sources [TARGET]   links the files named in build/sources/*.txt into target/build-src
  python3 build/android.py resources [TARGET] unzips the AARs of target/aars onto target/classes, rewrites their res
                                      for Debian's aapt (Android 10), runs aapt over the app's and their res,
                                      and compiles the R classes into target/classes

build/sources/*.txt: one path a line, relative to src/main/java, a folder or a file; a line "- path" leaves
that file or folder out again; "#" starts a comment. A path that starts with stubs/LIBRARY/ names a source tree of
a stand-in: its files are linked relative to stubs/LIBRARY. The environment variable SOURCES_EXTRA may name one
more such list, to try files in a build without touching the lists.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
APP_PACKAGE = "com.garvetor.dmarketmobile"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def sources():
    keep, drop = set(), set()
    listings = sorted(glob.glob(os.path.join(ROOT, "build", "sources", "*.txt")))
    if os.environ.get("SOURCES_EXTRA"):
        listings.append(os.environ["SOURCES_EXTRA"])
    for listing in listings:
        for line in open(listing, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            into = drop if line.startswith("- ") else keep
            line = line[2:].strip() if line.startswith("- ") else line
            base = os.path.join(ROOT, *line.split("/")[:2]) if line.startswith("stubs/") else SRC
            path = os.path.join(ROOT, line) if line.startswith("stubs/") else os.path.join(SRC, line)
            if os.path.isdir(path):
                for folder, _, names in os.walk(path):
                    into.update((base, os.path.join(folder, n)) for n in names if n.endswith((".kt", ".java")))
            elif os.path.isfile(path):
                into.add((base, path))
            else:
                sys.exit(f"{listing}: no such file or folder: {line}")
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    for base, path in sorted(keep - drop):
        link = os.path.join(out, os.path.relpath(path, base))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(path, link)
    os.makedirs(out, exist_ok=True)
    print(f"sources: {len(keep - drop)} files in the build")


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", dump))


ANDROID_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')


MACRO = re.compile(r'<macro name="(\w+)">([^<]*)</macro>')


def inline_macros(text, macros):
    return re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)


def rewrite_values(text, known, local_attrs):
    text = MACRO.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

    def styleable(match):
        seen, lines = set(), []
        for line in match.group(0).split("\n"):
            attr = re.search(r'<attr name="([\w:]+)"', line)
            if attr:
                name = attr.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:") and name[8:] not in known:
                    local_attrs.add(name[8:])
                    line = line.replace(f'"{name}"', f'"android_{name[8:]}"')
            lines.append(line)
        return "\n".join(lines)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def rewrite_xml(text, known):
    text = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else "", text)
    return re.sub(r'"@id/', '"@+id/', text)


def qualifier_api(folder):
    api = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(api.group(1)) if api else 0


def newest(paths):
    return max((os.path.getmtime(p) for p in paths), default=0)


def resources():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    stamp = os.path.join(TARGET, "resources.ap_")
    inputs = aars + glob.glob(os.path.join(ROOT, "src", "main", "res", "**"), recursive=True) + \
        [os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), __file__]
    if os.path.exists(stamp) and os.path.exists(os.path.join(TARGET, "classes", *APP_PACKAGE.split("."), "R.class")) \
            and os.path.getmtime(stamp) > newest(inputs):
        print("resources: up to date")
        return
    classes = os.path.join(TARGET, "classes")
    work = os.path.join(TARGET, "aar-res")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    known = framework_attrs()
    local_attrs, res_dirs, packages = set(), [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as zf:
            manifest = zf.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in zf.namelist() else ""
            package = re.search(r'package="([\w.]+)"', manifest)
            rtxt = zf.read("R.txt").decode("utf-8") if "R.txt" in zf.namelist() else ""
            if package and rtxt.strip():
                packages.append(package.group(1))
            # the AAR's raw assets (ThreeTenABP's time-zone data) go into the resource APK, as on a device
            for entry in [n for n in zf.namelist() if n.startswith("assets/") and not n.endswith("/")]:
                os.makedirs(os.path.dirname(os.path.join(work, entry)), exist_ok=True)
                open(os.path.join(work, entry), "wb").write(zf.read(entry))
            jars = [n for n in zf.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                unzip_jar(zf.read(jar), classes)
            res = [n for n in zf.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            macros = {}
            for entry in res:
                if entry.startswith("res/values") and entry.endswith(".xml"):
                    macros.update(MACRO.findall(zf.read(entry).decode("utf-8")))
            out = os.path.join(work, name)
            for entry in res:
                folder = entry.split("/")[1]
                if qualifier_api(folder) > MAX_API:
                    continue
                data = zf.read(entry)
                if entry.endswith(".xml"):
                    text = inline_macros(data.decode("utf-8"), macros)
                    text = rewrite_values(text, known, local_attrs) if folder.startswith("values") \
                        else rewrite_xml(text, known)
                    data = text.encode("utf-8")
                path = os.path.join(out, entry[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, "wb").write(data)
            res_dirs.append(out)
    extra = os.path.join(work, "_local_attrs", "values")
    os.makedirs(extra, exist_ok=True)
    open(os.path.join(extra, "attrs.xml"), "w").write(
        "<resources>\n" + "".join(f'  <attr name="android_{a}"/>\n' for a in sorted(local_attrs)) + "</resources>\n")
    res_dirs.append(os.path.dirname(extra))

    gen = os.path.join(TARGET, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra_packages = sorted(set(packages) - {APP_PACKAGE})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for folder in res_dirs:
        command += ["-S", folder]
    if os.path.isdir(os.path.join(work, "assets")):
        command += ["-A", os.path.join(work, "assets")]
    command += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen]
    if extra_packages:
        command += ["--extra-packages", ":".join(extra_packages)]
    if subprocess.run(command).returncode:
        sys.exit("aapt failed")
    r_files = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-J-Xmx2g", "-d", classes] + r_files, check=True)
    print(f"resources: {len(aars)} AARs, R for {len(r_files)} packages")


def unzip_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/versions/") or entry.endswith("module-info.class"):
                continue
            if entry.startswith("META-INF/") and entry.endswith((".SF", ".RSA", ".DSA", ".MF")):
                continue
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


if __name__ == "__main__":
    {"sources": sources, "resources": resources}[sys.argv[1]]()
