#!/bin/bash
# Copies src/main/java into target/main-src, leaving out the files that tools/not-compiled.txt lists
# (paths relative to src/main/java, one a line, '#' comments): those are the first commit's files
# that do not compile yet. The build compiles target/main-src.
# usage: filter-sources.sh <project.build.directory> <basedir>
set -euo pipefail
B=$1; BASE=$2
OUT=$B/main-src
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$B/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$BASE/tools/not-compiled.txt" | sort -u > "$B/not-compiled.sorted" || true
comm -23 "$B/all-sources.txt" "$B/not-compiled.sorted" > "$B/compiled-sources.txt"
tar -C "$BASE/src/main/java" -cf - -T "$B/compiled-sources.txt" | tar -C "$OUT" -xf -
echo "sources: $(wc -l < "$B/compiled-sources.txt") of $(wc -l < "$B/all-sources.txt") files compiled"
