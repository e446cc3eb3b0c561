#!/bin/sh
# Starts the mall server stand-in from the project root: sh stubs/server/run.sh [port]
cd "$(dirname "$0")/../.." || exit 1
GSON="${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar}"
mkdir -p target/server
javac --release 8 -nowarn -d target/server -cp "$GSON" $(find stubs/server -name '*.java') || exit 1
exec java $JAVA_OPTS -cp "target/server:$GSON" mall.server.MallServer "$@"
