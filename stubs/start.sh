#!/bin/sh
# Starts the backend stand-ins in the background, both on 127.0.0.1 only:
#   firebase-server (the database, port 5000, seeded from seed.json) and server.js (sign-in + API, port 6969).
# Waits until both ports answer. Pids go to .run/pids and logs to .run/*.log; stop.sh stops them.
cd "$(dirname "$0")" || exit 1
mkdir -p .run
[ -s .run/pids ] && sh stop.sh
node node_modules/firebase-server/bin/firebase-server.js -a 127.0.0.1 -p 5000 -n localhost:5000 -e -f seed.json \
    >.run/firebase-server.log 2>&1 &
echo $! >.run/pids
node server.js >.run/server.log 2>&1 &
echo $! >>.run/pids
for port in 5000 6969; do
    if ! node -e 'const p = +process.argv[1], end = Date.now() + 30000;
        (function tryIt() {
            require("net").connect(p, "127.0.0.1", () => process.exit(0))
                .on("error", () => Date.now() < end ? setTimeout(tryIt, 200) : process.exit(1));
        })();' $port; then
        echo "port $port did not answer; logs in $(pwd)/.run" >&2
        sh stop.sh
        exit 1
    fi
done
echo "stand-ins up: database http://localhost:5000/ (ns localhost:5000), sign-in + API http://127.0.0.1:6969"
