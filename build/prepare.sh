#!/usr/bin/env bash
# Run by the build (generate-sources): lays out the sources that are in the build, then makes
# R.java for the app and every Android library on the classpath, the resource apk and the
# config that Robolectric reads, with Debian's aapt.
# Arguments: the build folder, the source folder to compile, the folder for R.java, a file
# holding the test classpath.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1 src_in=$2 r_dir=$3 classpath=$(cat "$4")

# no classes from an earlier build: a file taken out must not be found compiled
rm -rf "$target/classes"
if [ "$src_in" != "$base/src/main/java" ]; then
  rm -rf "$src_in"; mkdir -p "$src_in"
  (cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
     | grep -vxF -f <(grep -v '^#' "${OUT_LIST:-$base/build/out.txt}") | xargs -d "\n" cp --parents -l -t "$src_in")
fi

# Room's generated code (*_Impl): KSP2's command line with room-compiler over the sources that are
# in (R.java left out: it is large and Room never reads it), into the folder that pom.xml compiles;
# it runs beside aapt below and is waited for at the end
ksp=$target/generated-sources/ksp; rm -rf "$ksp"
if [ "$src_in" != "$base/src/main/java" ]; then
  ksp_cp=$target/ksp-classpath.txt ksp_pom=$base/build-ext/ksp/pom.xml
  if [ ! -s "$ksp_cp" ] || [ "$ksp_pom" -nt "$ksp_cp" ]; then
    mvn -B -q -o -f "$ksp_pom" dependency:build-classpath -Dmdep.outputFile="$ksp_cp" \
      || mvn -B -q -f "$ksp_pom" dependency:build-classpath -Dmdep.outputFile="$ksp_cp"
  fi
  java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}
  "$java_home/bin/java" -Xmx3g -XX:+UseParallelGC -XX:TieredStopAtLevel=1 -cp "$(cat "$ksp_cp")" com.google.devtools.ksp.cmdline.KSPJvmMain \
    -jvm-target=17 -jdk-home="$java_home" -module-name=main -language-version=2.2 -api-version=2.2 \
    -project-base-dir="$base" -source-roots="$src_in:$base/stubs" -java-source-roots="$src_in" \
    -libraries="$classpath" -output-base-dir="$ksp" -caches-dir="$ksp/caches" \
    -class-output-dir="$ksp/classes" -resource-output-dir="$ksp/resources" \
    -kotlin-output-dir="$ksp/kotlin" -java-output-dir="$ksp/java" \
    -processor-options="room.generateKotlin=true:room.schemaLocation=$ksp/schemas" \
    "$(tr : '\n' < "$ksp_cp" | grep /room-compiler-)" &
  ksp_pid=$!
fi
mkdir -p "$ksp/kotlin" "$ksp/java"

framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar; rm -rf "$aars" "$r_dir"; mkdir -p "$aars" "$r_dir"
res_args=() packages=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
# the app's assets go into the resource apk, where Robolectric's asset manager reads them
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
IFS=: read -ra entries <<< "$classpath"
for jar in "${entries[@]}"; do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  name=$(basename "${jar%.jar}")
  dir=$aars/$name
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    # this aapt is Android 10's: no <id name=""/> shorthand, no attributes that its framework lacks
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)" */>|<item name="\1" type="id"/>|g' \
      -e 's| android:lStar="[^"]*"||g' -e 's|<attr name="android:lStar"/>||g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # and ids that a layout names before it declares them must be declared where first named
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    # nor the API 31 framework values that Glance's -v31 resources name (their base versions stay)
    { grep -rlE '@android:(color|dimen)/system_|android:clipToOutline' "$dir/res" || true; } | xargs -r rm -f
    res_args+=(-S "$dir/res")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" ${extra:+--extra-packages "$extra"} -J "$r_dir" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools" "$base/src/main/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.telvorix.alledor
PROPS

# Room's processor must have succeeded: its errors fail the build like a compile error
[ -z "${ksp_pid:-}" ] || wait "$ksp_pid"
