#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (there is no Android Gradle plugin here).

1. Unpacks the classes of every AAR that Maven copied to target/aars into target/classes, which is
   on both the compile and the test class path.
2. Links src/main/res with the AARs' resources using Debian's aapt, writing R.java for the app and
   for every library package, and the resource package target/app.ap_.
3. Writes com/android/tools/test_config.properties so that Robolectric loads that package.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
r_out = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"

res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" in z.namelist():
            jar = os.path.join(target, "aar-jars", name + ".jar")
            os.makedirs(os.path.dirname(jar), exist_ok=True)
            with open(jar, "wb") as out:
                out.write(z.read("classes.jar"))
            with zipfile.ZipFile(jar) as cz:
                cz.extractall(classes, [n for n in cz.namelist() if not n.startswith("META-INF/")])
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not entries:
            continue
        out_dir = os.path.join(aar_res, name)
        z.extractall(out_dir, entries)
    # aapt 10 does not know the <id name="x"/> tag of newer libraries
    for values in glob.glob(os.path.join(out_dir, "res", "values*", "*.xml")):
        with open(values, encoding="utf-8") as fh:
            text = fh.read()
        fixed = re.sub(r"<id name=", '<item type="id" name=', text)
        if fixed != text:
            with open(values, "w", encoding="utf-8") as fh:
                fh.write(fixed)
    res_dirs.append(os.path.join(out_dir, "res"))
    if package not in packages and package != "com.elrovan.app":
        packages.append(package)

os.makedirs(r_out, exist_ok=True)
apk = os.path.join(target, "app.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-A", os.path.join(base, "src/main/assets"), "-I", framework,
            "--extra-packages", ":".join(packages), "-J", r_out, "-F", apk]
subprocess.run(command, check=True)

config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w", encoding="utf-8") as fh:
    fh.write("android_resource_apk=%s\n" % apk)
    fh.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    fh.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
    fh.write("android_custom_package=com.elrovan.app\n")
