set -e
g=target/res
f=package/build/vendor/react-native-vector-icons/Fonts
mkdir -p $g/values $g/raw
unzip -oq $1/androidx/test/monitor/1.8.0/*.aar classes.jar -d target
awk 'BEGIN{print "<resources>"} /class/{t=$5} /=/{printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,$4,$6} END{print "</resources>"}' src/main/java/com/velnono/mobile/R.java > $g/values/public.xml
npm pack -q @expo/vector-icons@14.0.4 --pack-destination target >/dev/null
tar xzf target/expo-vector-icons-14.0.4.tgz -C target $f
for t in target/$f/*.ttf; do
  cp $t $g/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename $t .ttf | tr A-Z a-z).ttf
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $g --auto-add-overlay -I $1/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/resources.ap_
