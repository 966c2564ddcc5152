#!/usr/bin/env bash
# The test PostgreSQL on 127.0.0.1:3306, with BBMProxy's schema.
set -e
cd "$(dirname "$0")"
BIN=$(ls -d /usr/lib/postgresql/*/bin | tail -n 1)
DIR=/tmp/bbm-postgres
pg() { runuser -u postgres -- "$BIN/$@"; }
if ! "$BIN/pg_isready" -q -h 127.0.0.1 -p 3306; then
    rm -rf $DIR && mkdir $DIR && chown postgres $DIR
    pg initdb -D $DIR/data --auth-local=trust --auth-host=scram-sha-256 >/dev/null
    pg pg_ctl -D $DIR/data -l $DIR/log -w -o "-p 3306 -k $DIR -c listen_addresses=127.0.0.1" start >/dev/null
    pg psql -h $DIR -p 3306 -q -c "CREATE ROLE \"DATABASE_USER\" LOGIN PASSWORD 'DATABASE_PASSWORD'" -c "CREATE DATABASE \"DATABASE_NAME\" OWNER \"DATABASE_USER\""
fi
PGPASSWORD=DATABASE_PASSWORD "$BIN/psql" -h 127.0.0.1 -p 3306 -U DATABASE_USER -d DATABASE_NAME -q -f 002_drarivia/src/main/resources/playerdata.sql
