#!/usr/bin/env bash
# Run by Maven: unpacks the AARs in target/aar into target/classes; aapt makes R and resources.
set -e
cd target/aar
mkdir -p ../classes ../generated-sources/r
res= packages=
for aar in *.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && (cd "$dir" && jar xf "../$aar")
    (cd ../classes && jar xf "../aar/$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J ../generated-sources/r -m -F ../resources.ap_
