#!/bin/sh -e
# Packs the resources with aapt2 under the ids of R.java, then tests.
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mvn -q test-compile
cd target
m=~/.m2/repository
awk -F'[ ;]+' '/class/{t=$6} /=/{print "com.renrania.books103248:" t "/" $5 " = " $7}' ../src/main/java/com/renrania/books103248/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $m/org/robolectric/android-all/*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip
unzip -oq $m/androidx/test/monitor/*/*.aar classes.jar
unzip -oq classes.jar -d test-classes
cd .. && mvn test
