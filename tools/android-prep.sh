#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project folder.
# Unpacks the AARs that copy-dependencies put in target/aar-files, extracts their classes into
# target/classes, and links every library's res and src/main/res with aapt2 into
# target/resources.ap_ (read by Robolectric) and the R classes in target/generated-sources/r.
set -euo pipefail

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Overlay order: a later -R overrides an earlier one, so base libraries come first.
ORDER="core customview vectordrawable vectordrawable-animated drawerlayout transition activity fragment
appcompat-resources appcompat recyclerview cardview coordinatorlayout swiperefreshlayout viewpager2
glide roundedimageview BaseRecyclerViewAdapterHelper banner constraintlayout material"

rm -rf "$T/aar" "$T/aapt2-flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt2-flat" "$T/generated-sources/r" "$T/classes"

for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$T/aar/$name"
    for jar in "$T/aar/$name/classes.jar" "$T/aar/$name"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d "$T/classes"
        fi
    done
done

overlays=()
packages=()
add_library() {
    local dir="$T/aar/$1"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/aapt2-flat/$1.zip"
        overlays+=(-R "$T/aapt2-flat/$1.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for dir in "$T"/aar/*/; do
    name=$(basename "$dir")
    case " $(echo $ORDER) " in
        *" $name "*) ;;
        *) add_library "$name" ;;
    esac
done
for name in $ORDER; do
    if [ -d "$T/aar/$name" ]; then
        add_library "$name"
    fi
done

if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
    aapt2 compile --dir src/main/res -o "$T/aapt2-flat/app.zip"
    overlays+=(-R "$T/aapt2-flat/app.zip")
fi
assets=()
if [ -d src/main/assets ]; then
    assets=(-A src/main/assets)
fi

aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --no-version-vectors "${assets[@]}" "${overlays[@]}" \
    --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
