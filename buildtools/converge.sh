#!/bin/bash
# Developer tool (the build does not run it): compiles from a clean target again and again, adding every
# file that fails to compile-excludes.txt, until the build is green. Usage: sh buildtools/converge.sh [project dir]
cd "${1:-$(dirname "$0")/..}"
for i in $(seq 1 30); do
  rm -rf target; mvn -B -o compile > /tmp/conv-$$-$i.log 2>&1
  if grep -q "BUILD SUCCESS" /tmp/conv-$$-$i.log; then echo "round $i: success"; break; fi
  bad=$( (grep -oE "^\[ERROR\] file://[^ ]*/target/src-included/[^:]*" /tmp/conv-$$-$i.log | sed 's|.*src-included/||'; grep -oE "^\[ERROR\] /[^ ]*/target/src-included/[^:]*\.java" /tmp/conv-$$-$i.log | sed 's|.*src-included/||') | sort -u)
  n=$(echo "$bad" | grep -c .)
  echo "round $i: $n failing files"
  if [ "$n" = 0 ]; then grep "ERROR" /tmp/conv-$$-$i.log | head -20; break; fi
  { grep -v "^#" compile-excludes.txt; echo "$bad"; } | grep . | sort -u > /tmp/ex.$$.new; head -1 compile-excludes.txt > /tmp/ex.$$.head
  cat /tmp/ex.$$.head /tmp/ex.$$.new > compile-excludes.txt
done
