#!/bin/bash -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mvn -q test-compile
awk '/class/{t=$5}/int/{gsub(/e_/,"e.",$4);print "com.sellerex.books24628:"t"/"$4" = "sprintf("0x%x",$6)}' src/main/java/com/sellerex/books24628/R.java > target/ids
m=~/.m2/repository
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip
unzip -oq $m/androidx/test/monitor/*/*.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
