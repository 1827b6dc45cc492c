#!/usr/bin/env bash
# Links src/main/java into <build-dir>/src, less each path listed in out-of-build.txt (a file, or a folder
# ending in /; '#' starts a comment), so that the files still out of the build stay out until they compile.
# usage: sources.sh <basedir> <build-dir> [list]
set -euo pipefail
base=$1 out=$2
rm -rf "$out/src"; mkdir -p "$out/src"
list=${3:-$base/out-of-build.txt}; [ -f "$list" ] || list=/dev/null
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  awk 'NR == FNR { sub(/#.*/, ""); gsub(/[ \t]/, ""); if ($0 != "") out[++n] = $0; next }
       { for (i = 1; i <= n; i++) { o = out[i]
           if ($0 == o || (substr(o, length(o)) == "/" && index($0, o) == 1)) next }
         print }' "$list" - |
  while read -r f; do
    mkdir -p "$out/src/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$out/src/$f"
  done
