#!/usr/bin/env bash
# Starts the test PostgreSQL: a throwaway cluster on 127.0.0.1:3306 with BBMProxy's database, user and schema.
set -e
cd "$(dirname "$0")"
[ -d /usr/lib/postgresql ] || { apt-get update -q && apt-get install -y -q postgresql; }
BIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
DIR=/tmp/bbm-postgres
if ! "$BIN/pg_isready" -q -h 127.0.0.1 -p 3306; then
    rm -rf $DIR && mkdir $DIR && chown postgres $DIR
    runuser -u postgres -- "$BIN/initdb" -D $DIR/data --auth-local=trust --auth-host=scram-sha-256 >/dev/null
    runuser -u postgres -- "$BIN/pg_ctl" -D $DIR/data -l $DIR/log -w -o "-p 3306 -k $DIR -c listen_addresses=127.0.0.1" start >/dev/null
fi
sql() { runuser -u postgres -- "$BIN/psql" -h $DIR -p 3306 -qtA -c "$1"; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'DATABASE_USER'")" ] || sql "CREATE ROLE \"DATABASE_USER\" LOGIN PASSWORD 'DATABASE_PASSWORD'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'DATABASE_NAME'")" ] || sql "CREATE DATABASE \"DATABASE_NAME\" OWNER \"DATABASE_USER\""
PGPASSWORD=DATABASE_PASSWORD PGOPTIONS="-c client_min_messages=warning" "$BIN/psql" -h 127.0.0.1 -p 3306 -U DATABASE_USER -d DATABASE_NAME -q -v ON_ERROR_STOP=1 -f 002_drarivia/src/main/resources/playerdata.sql
