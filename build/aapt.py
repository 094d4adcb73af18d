"""Build step: unpacks the AARs that maven-dependency-plugin copied to TARGET/aars (their classes
into TARGET/classes, their res/ beside them), then runs Debian's aapt v1 over the app's res and
theirs. It writes R for the app and for every library package that has resources into
TARGET/generated-sources/r, and the resource apk that Robolectric reads to TARGET/resources.ap_.

Usage: aapt.py TARGET FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
for folder in (unpacked, gen):
    shutil.rmtree(folder, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen)
os.makedirs(os.path.join(target, "assets"), exist_ok=True)

res_dirs, packages = [], []
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(aar.open(entry)) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
        res = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
        if res:
            out = os.path.join(unpacked, name[:-4])
            aar.extractall(out, res)
            res_dirs.append(os.path.join(out, "res"))
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

command = ["aapt", "package", "-f", "--auto-add-overlay", "-m",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", framework,
           "-S", os.path.join(base, "src", "main", "res"),
           "-J", gen,
           "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(packages)]
for folder in res_dirs:
    command += ["-S", folder]
sys.exit(subprocess.call(command))
