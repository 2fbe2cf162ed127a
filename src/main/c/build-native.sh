#!/bin/sh
# Usage: build-native.sh OUTDIR
# Builds OUTDIR/libhdisolator.so (JNI), OUTDIR/libhdworker.so (worker stand-in, an executable) and
# links OUTDIR/libmke2fs.so, OUTDIR/libmkfs_exfat.so to Debian's formatters (e2fsprogs, exfatprogs).
set -eu
out=${1:?usage: build-native.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../../.." && pwd)
CC=${CC:-cc}
if [ -z "${JAVA_HOME:-}" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "build-native: no jni.h under JAVA_HOME=$JAVA_HOME" >&2; exit 1; }
mkdir -p "$out"
$CC -O2 -Wall -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$out/libhdisolator.so" "$here/hdisolator.c"
$CC -O2 -Wall -o "$out/libhdworker.so" "$root/stubs/native/hdworker.c"
for pair in libmke2fs.so:mke2fs libmkfs_exfat.so:mkfs.exfat; do
  tool=$(PATH="$PATH:/usr/sbin:/sbin" command -v "${pair#*:}") ||
    { echo "build-native: ${pair#*:} missing (apt-get install e2fsprogs exfatprogs)" >&2; exit 1; }
  ln -sfn "$tool" "$out/${pair%%:*}"
done
