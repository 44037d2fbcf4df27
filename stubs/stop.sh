#!/bin/sh
# Stops the stand-ins that start.sh started (pids in .run/pids) and waits until they are gone.
cd "$(dirname "$0")" || exit 1
[ -f .run/pids ] || exit 0
for pid in $(cat .run/pids); do
    kill "$pid" 2>/dev/null
    n=0
    while kill -0 "$pid" 2>/dev/null && [ $n -lt 50 ]; do sleep 0.1; n=$((n + 1)); done
done
rm -f .run/pids
