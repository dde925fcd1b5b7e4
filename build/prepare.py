#!/usr/bin/env python3
"""Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aars
(classes into target/classes, res into target/aar-res), then calls Debian's aapt once to make R for the app
and every AAR package, and the resource table Robolectric loads (target/resources.ap_)."""
import glob, io, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
RES = os.path.join(T, "aar-res")
R_PACKAGE = "org.evlaro.next.shared.resources"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name == "META-INF/MANIFEST.MF":
                continue
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as fh:
                fh.write(jar.read(name))


def fix_xml(text):
    # aapt 10 knows neither android:lStar nor the <id name="x"/> short form of newer AARs.
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    return re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)


def unpack_aar(path):
    name = os.path.basename(path)[:-4]
    packages = []
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(aar.read(entry))
        res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
        if res:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            for entry in res:
                out = os.path.join(RES, name, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = aar.read(entry)
                if entry.endswith(".xml"):
                    data = fix_xml(data.decode("utf-8")).encode("utf-8")
                with open(out, "wb") as fh:
                    fh.write(data)
    return packages


def main():
    shutil.rmtree(RES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        packages += unpack_aar(aar)
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in sorted(glob.glob(os.path.join(RES, "*", "res"))):
        cmd += ["-S", res]
    packages = sorted(set(p for p in packages if p != R_PACKAGE))
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--custom-package", R_PACKAGE, "--extra-packages", ":".join(packages),
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_resource_apk={T}/resources.ap_\n"
                 f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                 f"android_custom_package={R_PACKAGE}\n")


if __name__ == "__main__":
    main()
