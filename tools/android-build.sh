#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks the AARs that maven-dependency-plugin
# copied into target/aars, links the app's and the libraries' resources with aapt2 into
# target/resources.ap_ and R.java, and gathers the sources that the build compiles.
# Arguments: the project folder, then the globs (relative to src/main/java) that stay out.
set -euo pipefail
shopt -s globstar nullglob
base=$1; shift
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar folder -> classes folder
  for aar in "$1"/*.aar; do
    work=$target/aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$work" && mkdir -p "$work" && unzip -q -o "$aar" -d "$work"
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
      unzip -q -o "$jar" -d "$2"
    done
  done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# Resources: each library's res, then the app's, linked against the framework.
flat=$target/aars/flat && rm -rf "$flat" && mkdir -p "$flat"
packages=()
for aar in "$target"/aars/main/*.aar; do
  work=$target/aars/unpacked/$(basename "$aar" .aar)
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    # android:lStar (API 31) is not in the framework this machine links against.
    grep -rl 'android:lStar' "$work/res" | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//' || true
    aapt2 compile --dir "$work/res" -o "$flat/$(basename "$aar" .aar).zip"
  fi
  if [ -s "$work/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" --auto-add-overlay \
  -A "$base/src/main/assets" --java "$target/generated-sources/r" --extra-packages "$extra" -o "$target/resources.ap_" \
  $(ls "$flat"/*.zip | grep -v '/app.zip$') "$flat/app.zip"

# Sources: src/main/java less the files that stay out of the build.
sources=$target/generated-sources/app && rm -rf "$sources" && mkdir -p "$sources"
cd "$base/src/main/java"
for file in **/*.java **/*.kt; do
  for glob in "$@"; do [[ $file == $glob ]] && continue 2; done
  mkdir -p "$sources/$(dirname "$file")" && ln -s "$PWD/$file" "$sources/$file"
done
