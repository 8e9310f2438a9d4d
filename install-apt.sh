#!/bin/sh
# The only non-Maven tool the build needs: aapt2 (Debian package "aapt", which ships aapt and aapt2).
set -e
command -v aapt2 >/dev/null 2>&1 && exit 0
apt-get update -qq
DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
