#!/usr/bin/env bash
# usage: stubs/with-server.sh COMMAND [ARG...]   (from any directory)
# Runs COMMAND while the stub server (stubs/server/server.py) answers on 127.0.0.1:80 and :443,
# then stops the server and exits with the command's status. Makes the self-signed certificate
# and the trust store (stubs/tls/, JKS, password changeit) when they are missing.
# STUB_DATA: data directory for the server (default: stubs/data).
set -euo pipefail
[ $# -gt 0 ] || { echo "usage: stubs/with-server.sh COMMAND [ARG...]" >&2; exit 2; }

STUB_DIR=$(cd -- "$(dirname -- "${BASH_SOURCE[0]}")" && pwd)
TLS="$STUB_DIR/tls"
mkdir -p "$TLS"

if [ ! -s "$TLS/server.key" ] || [ ! -s "$TLS/server.crt" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=fantasy-data.example \
        -addext "subjectAltName=DNS:fantasy-data.example,DNS:config.example,DNS:localhost,IP:127.0.0.1" \
        -keyout "$TLS/server.key" -out "$TLS/server.crt"
fi
if [ ! -s "$TLS/truststore.jks" ] || [ "$TLS/server.crt" -nt "$TLS/truststore.jks" ]; then
    rm -f "$TLS/truststore.jks"
    keytool -importcert -noprompt -alias stub -file "$TLS/server.crt" -keystore "$TLS/truststore.jks" \
        -storepass changeit -storetype JKS >/dev/null
fi

python3 "$STUB_DIR/server/server.py" --cert "$TLS/server.crt" --key "$TLS/server.key" \
    ${STUB_DATA:+--data "$STUB_DATA"} </dev/null &
SERVER_PID=$!
trap 'kill $SERVER_PID 2>/dev/null; wait $SERVER_PID 2>/dev/null || true' EXIT

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
for _ in $(seq 200); do
    port_open 80 && port_open 443 && break
    kill -0 $SERVER_PID 2>/dev/null || { echo "with-server.sh: the stub server did not start" >&2; exit 1; }
    sleep 0.1
done
port_open 80 && port_open 443 || { echo "with-server.sh: the stub server is not answering" >&2; exit 1; }

"$@"
