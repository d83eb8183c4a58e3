#!/usr/bin/env bash
# Links src/main/res with the AARs' res into target/app.apk, which Robolectric loads, and puts
# the AARs' classes and the libraries' R classes into target/classes, as an APK merges them.
set -e
t=target
rm -rf $t/gen && mkdir -p $t/gen $t/classes
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J $t/gen -F $t/app.apk
rm $t/gen/com/braranor/addmoml/R.java
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
