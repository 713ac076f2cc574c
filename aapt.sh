#!/bin/sh
# Run by Maven before compiling: unpacks the support library's AARs, whose classes go to
# target/classes (the test AARs' to target/test-classes), and has aapt make the R classes and
# target/resources.ap_ from src/main/res and the AARs' resources.
set -e
cd target
res=
packages=
for aar in aars/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
    done
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
for aar in test-aars/*.aar; do
    unzip -qo "$aar" classes.jar -d "${aar%.aar}"
    unzip -qo "${aar%.aar}/classes.jar" -d test-classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F resources.ap_
