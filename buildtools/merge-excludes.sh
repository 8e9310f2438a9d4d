#!/bin/bash
# Developer tool: git merge driver for compile-excludes.txt (enable once per clone:
#   git config merge.excludes.driver "buildtools/merge-excludes.sh %O %A %B"; .gitattributes names it): a line stays only if both sides kept it; lines either side added stay.
# args: %O %A %B
python3 - "$1" "$2" "$3" <<'PY'
import sys
O,A,B=[open(p).read().split('\n') for p in sys.argv[1:4]]
o,a,b=set(O),set(A),set(B)
keep=[l for l in (a|b) if l and ((l in a and l in b) or (l not in o))]
head=[l for l in keep if l.startswith('#')]
body=sorted(l for l in keep if not l.startswith('#'))
open(sys.argv[2],'w').write('\n'.join(head+body)+'\n')
PY
