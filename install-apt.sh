#!/bin/sh
# The only non-Maven tools the build needs: Debian's aapt package (ships aapt and aapt2) and android-framework-res.
set -e
command -v aapt2 >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ] && exit 0
apt-get update -qq
DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
