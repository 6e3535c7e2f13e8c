#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the aars' classes into target/classes and makes, with
# Debian's aapt, the resource apk that Robolectric loads and the libraries' R classes. The ids of
# the R.java files that src/main/java holds are pinned through a public.xml derived from them.
set -euo pipefail
t=target
gen=$t/generated-sources/aapt
rm -rf $t/res $gen
mkdir -p $t/res/app $gen $t/classes
cp -r src/main/res/. $t/res/app/

res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d && unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && unzip -qo $j -d $t/classes
  done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    # What aapt1 (Android 10) rejects in newer library resources.
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' -e 's|<attr format="[^"]*" \(name="android:\)|<attr \1|g' \
      -e '/@android:color\/system_/d' \
      -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar"/>|' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case $pkg in androidx.navigation.common|coil.base) continue ;; esac
  [ -s $d/R.txt ] && pkgs+=($pkg)
done
# public.xml: one entry for each field of the R.java files kept in the sources. aapt1 aborts unless
# its first type is attr, which they pin at 0x7f03; so every other type is pinned too, past the
# types they use, and the first two stay empty.
pub=$t/res/app/values/public.xml
{
  echo '<resources>'
  for r in src/main/java/androidx/navigation/common/R.java src/main/java/com/lansalor/homeplanner/roomdecorator/R.java src/main/java/coil/base/R.java; do
    awk '/static final class/ { type = $5 }
         type != "styleable" && /public static int [A-Za-z_0-9]+ = [0-9]+;/ {
           name = $4; if (type == "style") gsub("_", ".", name)
           printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, $6 }' $r
  done
} > $pub
used=$(grep -o 'id="0x7f..' $pub | cut -c9-10 | sort -u)
n=4
for tn in $(cat $t/aar/*/R.txt | awk '$2 != "styleable" && !seen[$2]++ { print $2 ":" $3 }'); do
  grep -q "type=\"${tn%%:*}\"" $pub && continue
  while grep -qx "$(printf %02x $n)" <<< "$used"; do n=$((n + 1)); done
  printf '  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' ${tn%%:*} ${tn#*:} $n >> $pub
  n=$((n + 1))
done
echo '</resources>' >> $pub
echo '<resources><attr name="android_lStar" format="float"/></resources>' > $t/res/app/values/lstar.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/res/app "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ -J $gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# The apk must give the app's resources the ids that its R.java holds.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
ids() { awk '/static final class/ { type = $5 } /static (final )?int [A-Za-z_0-9]+ ?= ?(0x)?[0-9a-f]+;/ {
  l = $0; sub(/;.*/, "", l); split(l, p, "="); n = split(p[1], w, " "); v = p[2]; gsub(/ /, "", v)
  if (v !~ /^0x/) v = sprintf("0x%08x", v); print type "." w[n] "=" v }' "$1" | sort; }
missing=$(comm -23 <(ids src/main/java/com/lansalor/homeplanner/roomdecorator/R.java) <(ids $gen/${app//.//}/R.java))
rm -rf $gen/${app//.//}
if [ -n "$missing" ]; then echo "aapt's ids differ from R.java: $missing" >&2; exit 1; fi
