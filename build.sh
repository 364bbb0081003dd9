# Builds R.java, links src/main/res at R.java's ids with aapt2 and checks that aapt2's R matches R.java.
set -e
r=src/main/java/com/evlato/memoirs7994/R.java
ids() { awk '/class/{t=$(NF-1)} /int /{sub(/.*int /,"");gsub(/[ ;]/,"");split($0,a,"=");print "com.evlato.memoirs7994:" t "/" a[1] " = " a[2]}' "$1"; }
rm -rf target
mkdir -p target/classes
javac -d target/classes $r
ids $r > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt --java target/gen -o target/app.apk target/res.zip
ids target/gen/com/evlato/memoirs7994/R.java | diff target/ids.txt -
echo "R matches R.java"
