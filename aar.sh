#!/bin/sh
# Unpacks the AARs and makes R; see README.md.
set -e
cd target
res="-S ../src/main/res" packages=""
for aar in aar/*.aar; do
	dir=${aar%.aar}
	unzip -qo "$aar" -d "$dir"
	[ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
	[ ! -d "$dir/res" ] || res="$res -S $dir/res"
	packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
mkdir -p gen classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res --extra-packages "${packages#:}" \
	-I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
javac -d classes $(find gen -name R.java)
printf 'android_resource_apk=%s/app.apk\nandroid_merged_manifest=%s/../src/main/AndroidManifest.xml\n' "$PWD" "$PWD" \
	> classes/com/android/tools/test_config.properties
