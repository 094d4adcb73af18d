#!/usr/bin/env python3
# Stub server: it stands in for the app's remote servers, which cannot be reached
# from a development or CI machine:
#   - the ad-settings config      http://config.example/ads.php
#   - the cricket data API        https://fantasy-data.example/cricket/extras/...  (PHP-style endpoints)
#                                 https://fantasy-data.example/cricket/api/...     (Retrofit API)
# Point those host names at 127.0.0.1 (stubs/hosts, for -Djdk.net.hosts.file) and trust
# stubs/tls/truststore.jks; stubs/with-server.sh makes the certificate and runs this server.
#
# Python 3 standard library only. Every answer is built from the JSON files in the data
# directory (see --data); the API expands the normalised references (team_id, player_id,
# team1_id/team2_id) into nested objects. News view counters posted to counterNews.php are
# kept in memory for the life of the process.

import argparse
import json
import mimetypes
import os
import re
import ssl
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "data")
EXTRAS = "/cricket/extras/"
API = "/cricket/api/"
counters = {}  # news ID -> Counter posted to counterNews.php


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def by_id(name, key):
    return {row[key]: row for row in load(name)}


def num(text, default=0.0):
    """Leading number of a stat such as "88*" or "+0.420"; default when there is none."""
    m = re.match(r"\s*([+-]?\d+(?:\.\d+)?)", text)
    return float(m.group(1)) if m else default


def reply(msg, data, success=1):
    return {"success": success, "msg": msg, "data": data}


# -- PHP-style endpoints: each takes the request's fields and returns the JSON reply --------
def news(params):
    rows = load("news.json")
    for row in rows:
        if row["ID"] in counters:
            row["Counter"] = counters[row["ID"]]
    return rows


def counter_news(params):
    """Sets the view counter of one news item: form fields id and count."""
    for row in load("news.json"):
        if str(row["ID"]) == params.get("id") and "count" in params:
            counters[row["ID"]] = params["count"]
            return [{"ID": row["ID"], "Counter": params["count"]}]
    return []


def predictions(name):
    return lambda params: [p for p in load(name) if str(p["Match_Code"]) == params.get("code")]


# -- Retrofit API ----------------------------------------------------------------------------
def get_players(params):
    team_id = params.get("team_id")
    if team_id not in by_id("teams.json", "team_id"):
        return reply("Team not found", [], 0)
    return reply("Players found", [p for p in load("players.json") if p["team_id"] == team_id])


def get_matches(params):
    teams = by_id("teams.json", "team_id")
    team_id = params.get("team_id")
    if team_id and team_id not in teams:
        return reply("Team not found", [], 0)
    rows = [{"match_id": m["match_id"], "ground_name": m["ground_name"], "match_datetime": m["match_datetime"],
             "team1": teams[m["team1_id"]], "team2": teams[m["team2_id"]], "result": m["result"]}
            for m in load("matches.json") if not team_id or team_id in (m["team1_id"], m["team2_id"])]
    return reply("Matches found", rows)


def player_stats(name, sort_key):
    players, teams = by_id("players.json", "player_id"), by_id("teams.json", "team_id")
    rows = []
    for r in sorted(load(name), key=sort_key):
        player = players[r["player_id"]]
        rows.append({"player": player, "team": teams[player["team_id"]],
                     **{k: v for k, v in r.items() if k != "player_id"}})
    return rows


def get_point_table(params):
    teams = by_id("teams.json", "team_id")
    # Most points first; ties go to the better net run rate.
    rows = sorted(load("point_table.json"), key=lambda r: (-num(r["points"]), -num(r["run_rate"])))
    return reply("Point table found", [{"team": teams[r["team_id"]], **{k: v for k, v in r.items() if k != "team_id"}}
                                       for r in rows])


ROUTES = {
    "/ads.php": lambda params: [load("ads.json")],
    EXTRAS + "iplnews.php": news,
    EXTRAS + "counterNews.php": counter_news,
    EXTRAS + "liveScheduleIpl.php": lambda params: load("ipl_schedule.json"),
    EXTRAS + "IPLPredictionsCategories.php": predictions("ipl_predictions.json"),
    EXTRAS + "football/schedule.php": lambda params: load("football_schedule.json"),
    EXTRAS + "football/predictions.php": predictions("football_predictions.json"),
    # api_key is accepted and not checked
    API + "get_teams": lambda params: reply("Teams found", load("teams.json")),
    API + "get_players": get_players,
    API + "get_matches": get_matches,
    # Highest run total first; ties keep the file order.
    API + "get_most_runs": lambda params: reply("Most runs found", player_stats(
        "most_runs.json", lambda r: -num(r["run"]))),
    # Most wickets first; ties go to the lower bowling average.
    API + "get_most_wickets": lambda params: reply("Most wickets found", player_stats(
        "most_wickets.json", lambda r: (-num(r["wickets"]), num(r["avg"], float("inf"))))),
    API + "get_point_table": get_point_table,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        params = dict(parse_qsl(url.query))
        length = int(self.headers.get("Content-Length", 0))
        params.update(parse_qsl(self.rfile.read(length).decode()))

        image = re.fullmatch(EXTRAS + r"images/([^/]+)", url.path)
        if url.path in ROUTES:
            self.send(200, "application/json", json.dumps(ROUTES[url.path](params)).encode())
        elif image and os.path.isfile(os.path.join(DATA, "images", image[1])):
            with open(os.path.join(DATA, "images", image[1]), "rb") as f:
                self.send(200, mimetypes.guess_type(image[1])[0] or "application/octet-stream", f.read())
        else:
            self.send(404, "text/plain", b"404 Not Found\n")

    do_GET = do_POST

    def send(self, status, ctype, body):
        self.send_response(status)  # logs the request line to stderr
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    global DATA
    parser = argparse.ArgumentParser(description="Stub for the app's remote servers.")
    parser.add_argument("--data", default=DATA, help="data directory (default: stubs/data)")
    parser.add_argument("--cert", help="TLS certificate, PEM (HTTPS is served only with --cert and --key)")
    parser.add_argument("--key", help="TLS private key, PEM")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--http-port", type=int, default=80)
    parser.add_argument("--https-port", type=int, default=443)
    args = parser.parse_args()
    DATA = args.data

    http = ThreadingHTTPServer((args.host, args.http_port), Handler)
    if args.cert:
        https = ThreadingHTTPServer((args.host, args.https_port), Handler)
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(args.cert, args.key)
        https.socket = context.wrap_socket(https.socket, server_side=True)
        threading.Thread(target=https.serve_forever, daemon=True).start()
    http.serve_forever()


if __name__ == "__main__":
    main()
