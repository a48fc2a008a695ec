set -e
out=target/generated-sources/r; stage=target/aar-res
rm -rf $out $stage target/aar; mkdir -p $out $stage target/classes
S=""; P=""
for f in target/aar-files/*.aar; do n=$(basename $f .aar); d=target/aar/$n
  mkdir -p $d && unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*'
  [ -d $d/res ] || continue
  cp -r $d/res $stage/$n
  find $stage/$n -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  S="$S -S $stage/$n"; P="$P:$(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S -I /usr/share/android-framework-res/framework-res.apk -J $out -F target/resources.ap_ --extra-packages ${P#:}
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.teldalix.easyfastsharing.anyfiletransfer.share\n' "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
