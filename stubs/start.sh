#!/bin/sh
# Starts the backend stand-ins in the background, both on 127.0.0.1 only:
#   firebase-server (the database, port 5000, seeded from seed.json) and server.js (sign-in + API over HTTPS, port 6969).
# The first start makes the API's self-signed key for localhost (.run/server.p12) and a trust store holding its
# certificate (.run/trust.p12), which the tests' JVM trusts (pom.xml, surefire's argLine).
# Waits until both ports answer. Pids go to .run/pids and logs to .run/*.log; stop.sh stops them.
cd "$(dirname "$0")" || exit 1
mkdir -p .run
[ -s .run/pids ] && sh stop.sh
if [ ! -f .run/trust.p12 ]; then
    rm -f .run/server.p12
    keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
        -ext SAN=dns:localhost,ip:127.0.0.1 -keystore .run/server.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1 &&
    keytool -exportcert -alias localhost -keystore .run/server.p12 -storepass changeit -rfc -file .run/server.crt >/dev/null 2>&1 &&
    keytool -importcert -noprompt -alias localhost -file .run/server.crt -keystore .run/trust.p12 \
        -storetype PKCS12 -storepass changeit >/dev/null 2>&1 || exit 1
fi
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
echo "stand-ins up: database http://localhost:5000/ (ns localhost:5000), sign-in + API https://localhost:6969"
