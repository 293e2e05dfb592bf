#!/bin/bash
# Run by pom.xml: unpacks the AndroidX AARs (classes into target/classes) and has aapt package the
# app's resources and assets into target/resources.ap_, with the R classes of the AARs' packages.
# The committed src/main/java/com/example/mz/R.java stays the app's R.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf target/aar-x $gen
mkdir -p $gen target/classes target/aar-x
res=() pkgs=()
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -F target/resources.ap_ -m -J $gen
rm $gen/com/example/mz/R.java
