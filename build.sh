#!/bin/sh -e
npm ci
mvn -q dependency:copy-dependencies
cd target
M=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p src
cp -r $M/java/. $C/java/. src
for a in dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ] && S="$S -S $d/res"
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M $M/AndroidManifest.xml -S $M/res -S $C/res $S -A $M/assets -A $C/assets -I dependency/android-all* -J src --custom-package com.getcapacitor.android --extra-packages ${P#:} -F res.apk
cd ..
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17 "$@"
