#!/usr/bin/env python3
"""Stand-in for the outside services the TV app talks to and that can't be had here: the content
API (page gateway: pages, widgets, A-Z, groupings, search, recommendations), the GraphQL public
gateway (searchPage, morePage, programPage, playerPage), the programme export (/Export/Now), the
personalization service (watchlist and consume progress per user), the sign-in services (device
code, token poll, token refresh, logout) and the host of the two legal JSON documents.

One loopback server answers all of them, told apart by path, from the small data set in
stubs/data/; it also serves the HLS playlist, segments, WebVTT subtitles and images it links to.
State (device codes, tokens, watchlists, progress) lives in memory for the run.
Python 3 standard library only; binds 127.0.0.1.  Start:  python3 stubs/server.py --port 8080
"""
import argparse
import base64
import datetime as dt
import html
import json
import os
import re
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
UTC = dt.timezone.utc
BRAND = "ard"
API_KEY = "local-api-key"
TOKEN_SECONDS = 3600
CODE_SECONDS = 300
POLL_INTERVAL = 2
PNG = base64.b64decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==")
TS_PACKET = b"\x47\x1f\xff\x10" + b"\xff" * 184  # an MPEG-TS null packet


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


CHANNELS = {c["station"]: c for c in load("channels.json")}
# a channel's regional streams: its entry with another stream id and name
REGIONS = [dict({k: v for k, v in c.items() if k not in ("clipId", "regions")}, **r) for c in CHANNELS.values() for r in c.get("regions", [])]
SHOWS = {s["id"]: s for s in load("shows.json")}
VIDEOS = {v["id"]: v for v in load("videos.json")}
COMPILATIONS = {c["id"]: c for c in load("compilations.json")}
GUIDE = load("guide.json")
PAGES = load("pages.json")
USERS = load("users.json")

lock = threading.Lock()
codes = {}       # device code -> {user_code, expires, user}
tokens = {}      # id token -> {user, refresh}
sessions = {}    # refresh token -> user
watchlists = {}  # user_id -> watchlist resource
progress = {}    # user_id -> {itemCrid: progress resource}


class ApiError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


# ---- time ----

def now():
    return dt.datetime.now(UTC).replace(microsecond=0)


def iso(t):
    return t.strftime("%Y-%m-%dT%H:%M:%SZ")


def at(day, hhmm):
    h, m = map(int, hhmm.split(":"))
    return dt.datetime(day.year, day.month, day.day, h, m, tzinfo=UTC)


def aired(v):
    return at(now().date() - dt.timedelta(days=v["airedDaysAgo"]), v["airedAt"])


def broadcast_day(t):
    """A broadcast day runs from 05:30 UTC to 05:30 UTC the next day."""
    return (t - dt.timedelta(hours=5, minutes=30)).date()


def programmes(station, day):
    """The schedule of one channel on one broadcast day; each slot lasts until the next starts."""
    out = []
    for slot in GUIDE.get(station, []):
        if "weekdays" in slot and day.weekday() not in slot["weekdays"]:
            continue
        start = at(day, slot["start"])
        if slot["start"] < "05:30":
            start += dt.timedelta(days=1)
        out.append(dict(slot, startTime=start, epgId="%s-%s" % (station, start.strftime("%Y%m%d%H%M"))))
    out.sort(key=lambda p: p["startTime"])
    for i, p in enumerate(out):
        p["stopTime"] = out[i + 1]["startTime"] if i + 1 < len(out) else at(day + dt.timedelta(days=1), "05:30")
    return out


def current_programmes(station, t):
    """The programme running at t and those that follow it until the end of the next broadcast day."""
    day = broadcast_day(t)
    return [p for d in (day, day + dt.timedelta(days=1)) for p in programmes(station, d) if p["stopTime"] > t]


# ---- items: one neutral form for teasers, rendered for REST or GraphQL ----

def gql_href(base, operation, variables):
    return "%s/public-gateway?operationName=%s&variables=%s" % (base, operation, quote(json.dumps(variables)))


def channel_of(clip_id):
    for c in [*CHANNELS.values(), *REGIONS]:
        if clip_id in (c["streamId"], c.get("clipId")):
            return c
    return None


def show_videos(show_id):
    return sorted((v for v in VIDEOS.values() if v["showId"] == show_id), key=aired, reverse=True)


def video_item(ctx, v):
    show = SHOWS[v["showId"]]
    return {"id": v["id"], "type": "ondemand", "short": v["title"], "medium": v["title"],
            "long": "%s: %s" % (show["title"], v["title"]), "show": show["title"], "image": v["id"],
            "channel": v["channel"], "duration": v["duration"], "broadcastedOn": iso(aired(v)),
            "availableTo": iso(aired(v) + dt.timedelta(days=v["availableDays"])),
            "subtitled": v.get("subtitled", False), "href": gql_href(ctx.base, "playerPage", {"client": BRAND, "clipId": v["id"]})}


def show_item(ctx, s):
    return {"id": s["id"], "type": "show", "short": s["title"], "medium": s["title"], "long": s["title"],
            "show": s["title"], "image": s["id"], "channel": s["channel"], "clips": len(show_videos(s["id"])),
            "href": "%s/page-gateway/pages/%s/grouping/%s" % (ctx.base, BRAND, s["id"])}


def compilation_item(ctx, c):
    return {"id": c["id"], "type": "compilation", "short": c["title"], "medium": c["title"], "long": c["title"],
            "image": c["id"], "channel": None, "clips": len(c["videos"]),
            "href": gql_href(ctx.base, "morePage", {"client": BRAND, "compilationId": c["id"]})}


def page_item(ctx, page_id):
    title = PAGES["pages"][page_id]["title"]
    return {"id": page_id, "type": "editorialPage", "short": title, "medium": title, "long": title,
            "image": page_id, "channel": None, "href": "%s/page-gateway/pages/%s/editorial/%s" % (ctx.base, BRAND, page_id)}


def live_item(ctx, c):
    clip_id = c.get("clipId", c["streamId"])
    running = current_programmes(c["station"], now())
    return {"id": clip_id, "type": "live", "short": c["name"], "medium": running[0]["title"] if running else c["name"],
            "long": "Livestream " + c["name"], "show": c["name"], "image": "live-" + c["station"], "channel": c["station"],
            "broadcastedOn": iso(running[0]["startTime"]) if running else None,
            "href": gql_href(ctx.base, "playerPage", {"client": BRAND, "clipId": clip_id})}


def programme_item(ctx, station, p):
    v = VIDEOS.get(p.get("videoId"))
    item = video_item(ctx, v) if v else {"id": p["epgId"], "channel": station, "image": p["epgId"],
                                         "show": p.get("show"), "href": "%s/Export/Now?channel=%s" % (ctx.base, CHANNELS[station]["streamId"])}
    return dict(item, type="broadcast", short=p["title"], medium=p["title"], long="%s - %s" % (p["title"], p["subtitle"]),
                broadcastedOn=iso(p["startTime"]), duration=int((p["stopTime"] - p["startTime"]).total_seconds()),
                categories=[p["subtitle"]], clips=1 if v else 0)


def item(ctx, ref):
    kind, _, key = ref.partition(":")
    if kind == "video":
        return video_item(ctx, VIDEOS[key])
    if kind == "show":
        return show_item(ctx, SHOWS[key])
    if kind == "compilation":
        return compilation_item(ctx, COMPILATIONS[key])
    if kind == "page":
        return page_item(ctx, key)
    return live_item(ctx, CHANNELS[key])


def image_url(ctx, name):
    return "%s/images/%s.png?w={width}" % (ctx.base, name)


def publisher(station):
    c = CHANNELS[station]
    return {"name": c["name"], "partner": station, "publisherType": "TV", "id": station}


def rest_teaser(ctx, it):
    link = {"id": it["id"], "urlId": it["id"], "href": it["href"], "partner": it["channel"]}
    teaser = {"id": it["id"], "type": it["type"], "longTitle": it["long"], "mediumTitle": it["medium"],
              "shortTitle": it["short"], "links": {"self": link, "target": link, "homepage": None},
              "images": {a: {"src": image_url(ctx, it["image"])} for a in ("aspect16x9", "aspect1x1", "aspect3x4")},
              "targetLink": it["href"], "titleVisible": True}
    for key in ("broadcastedOn", "availableTo", "duration", "subtitled", "playtime"):
        if it.get(key) is not None:
            teaser[key] = it[key]
    if it.get("show"):
        teaser["show"] = {"title": it["show"]}
    if it["channel"]:
        teaser["publicationService"] = publisher(it["channel"])
    return teaser


def gql_image(ctx, name, title):
    return {"__typename": "Image", "src": image_url(ctx, name), "title": title, "producerName": "Beispielsender"}


def gql_teaser(ctx, it):
    img = gql_image(ctx, it["image"], it["long"])
    user_progress = progress.get(ctx.user, {}).get(it["id"]) if ctx.user else None
    pub = publisher(it["channel"]) if it["channel"] else None
    return {"__typename": "Teaser",
            "links": {"__typename": "Links", "target": {"__typename": "Link", "id": it["id"], "href": it["href"]}},
            "id": it["id"], "type": it["type"], "shortTitle": it["short"], "mediumTitle": it["medium"], "longTitle": it["long"],
            "images": {"__typename": "TeaserImages", "aspect24x9": None, "aspect16x9": img, "aspect16x7": None,
                       "aspect3x4": img, "aspect1x1": img},
            "decor": "none", "duration": it.get("duration"), "progress": user_progress["position"] if user_progress else None,
            "subtitled": it.get("subtitled"), "broadcastedOn": it.get("broadcastedOn"), "numberOfClips": it.get("clips"),
            "availableTo": it.get("availableTo"), "categories": it.get("categories"),
            "show": {"__typename": "Show", "title": it["show"]} if it.get("show") else None,
            "publicationService": {"__typename": "PublicationService", "name": pub["name"], "partner": pub["partner"],
                                   "id": pub["id"]} if pub else None}


def tracking(title, chapter=None, graphql=False, **custom):
    t = {"szmType": "kategorie", "environmentId": 1, "aggregationLevelId": 1, "chapter2": chapter, "chapter3": None,
         "pageTitle": title, "atiCustomVars": dict({"clipTitle": None, "mediaType": None, "lra": None, "channel": None,
                                                     "show": None, "contentTypes": None, "mediaDistributionType": None,
                                                     "contentId": None, "metadataId": None, "clipLength": None}, **custom)}
    if graphql:
        t["__typename"] = "Tracking"
        t["atiCustomVars"]["__typename"] = "AtiCustomVars"
    return t


# ---- widgets and pages ----

def find_widget(widget_id):
    for page in PAGES["pages"].values():
        for w in page["widgets"]:
            if w["id"] == widget_id:
                return w
    return next((w for w in PAGES["widgets"] if w["id"] == widget_id), None)


def widget_items(ctx, spec, channel):
    query = spec.get("query")
    if query == "live":
        items = [live_item(ctx, c) for c in CHANNELS.values()]
    elif query == "latest":
        items = [video_item(ctx, v) for v in sorted(VIDEOS.values(), key=aired, reverse=True)]
    elif query == "watchlist":
        entries = watchlist(ctx.user)["items"]
        items = [video_item(ctx, VIDEOS[e["itemCrid"]]) for e in reversed(entries) if e["itemCrid"] in VIDEOS]
    elif query == "progress":
        entries = sorted(progress.get(ctx.user, {}).values(), key=lambda p: p["consumeDate"], reverse=True)
        items = [dict(video_item(ctx, VIDEOS[p["itemCrid"]]), playtime=p["position"]) for p in entries if p["itemCrid"] in VIDEOS]
    else:
        items = [item(ctx, ref) for ref in spec["items"]]
    if channel != BRAND:
        items = [it for it in items if it["channel"] == channel]
    return items


def widget(ctx, wid, title, items, page_number, page_size, wtype="gridlist", compilation_type="editorial", personalized=False):
    part = items[page_number * page_size:(page_number + 1) * page_size]
    return {"id": wid, "title": title, "type": wtype, "titleVisible": True, "personalized": personalized,
            "compilationType": compilation_type,
            "pagination": {"pageNumber": page_number, "pageSize": page_size, "totalElements": len(items)},
            "teasers": [rest_teaser(ctx, it) for it in part]}


def spec_widget(ctx, spec, channel, page_number=0, page_size=None, deferred=False):
    personal = spec.get("query") in ("watchlist", "progress")
    if personal and not ctx.user:
        raise ApiError(401, {"error": "unauthorized"})
    items = widget_items(ctx, spec, channel)
    w = widget(ctx, spec["id"], spec["title"], items, page_number, page_size or spec.get("pageSize", 20),
               spec.get("type", "gridlist"), personalized=personal)
    if deferred:
        w["teasers"] = []  # the app loads personal widgets through the widget route
    return w


def page(ctx, channel, page_id, path):
    spec = PAGES["pages"].get(page_id)
    if spec is None:
        raise ApiError(404, {"error": "no page " + page_id})
    widgets = []
    for w in spec["widgets"]:
        personal = w.get("query") in ("watchlist", "progress")
        if personal and not ctx.user:
            continue
        built = spec_widget(ctx, w, channel, deferred=personal)
        if personal or built["teasers"]:
            widgets.append(built)
    link = {"id": page_id, "urlId": page_id, "href": ctx.base + path, "partner": channel}
    return {"id": "%s-%s" % (channel, page_id), "title": spec["title"], "personalized": ctx.user is not None,
            "links": {"self": link, "target": None, "homepage": None},
            "tracking": tracking(spec["title"], channel), "widgets": widgets}


def letter(title):
    first = title[:1].upper().translate(str.maketrans("ÄÖÜ", "AOU"))
    return first if "A" <= first <= "Z" else "#"


def a_to_z(ctx, channel):
    groups = {}
    for s in sorted(SHOWS.values(), key=lambda s: s["title"].lower()):
        if channel in (BRAND, s["channel"]):
            groups.setdefault(letter(s["title"]), []).append(show_item(ctx, s))
    widgets = [widget(ctx, "az-" + k, k, groups[k], 0, len(groups[k]))
               for k in sorted(groups, key=lambda k: (k == "#", k))]
    return {"id": channel + "-a-z", "title": "Sendungen A-Z", "personalized": False,
            "links": {"self": None, "target": None, "homepage": None},
            "tracking": tracking("Sendungen A-Z", channel), "widgets": widgets}


def grouping(ctx, show_id, seasoned):
    s = SHOWS.get(show_id)
    if s is None:
        raise ApiError(404, {"error": "no show " + show_id})
    widgets = []
    if seasoned:
        for season in s["seasons"]:
            items = [video_item(ctx, VIDEOS[v]) for v in season["episodes"]]
            widgets.append(widget(ctx, season["id"], season["title"], items, 0, 20, compilation_type="itemsOfSeason"))
    widgets.append(widget(ctx, s["id"], "Alle Folgen", [video_item(ctx, v) for v in show_videos(show_id)], 0, 20,
                          compilation_type="itemsOfShow"))
    href = "%s/page-gateway/pages/%s/grouping/%s" % (ctx.base, BRAND, show_id)
    return {"id": s["id"], "title": s["title"], "synopsis": s["synopsis"], "image": {"src": image_url(ctx, s["id"])},
            "publicationService": publisher(s["channel"]), "personalized": False,
            "links": {"self": None, "target": None, "homepage": {"id": s["id"], "urlId": s["id"], "href": href, "partner": s["channel"]}},
            "tracking": tracking(s["title"], s["channel"], show=s["title"]), "widgets": widgets}


def asset_widget(ctx, wid, page_number, page_size):
    for s in SHOWS.values():
        if s["id"] == wid:
            return widget(ctx, wid, "Alle Folgen", [video_item(ctx, v) for v in show_videos(wid)], page_number, page_size,
                          compilation_type="itemsOfShow")
        for season in s["seasons"]:
            if season["id"] == wid:
                items = [video_item(ctx, VIDEOS[v]) for v in season["episodes"]]
                return widget(ctx, wid, season["title"], items, page_number, page_size, compilation_type="itemsOfSeason")
    raise ApiError(404, {"error": "no asset " + wid})


def matches(text, *fields):
    return any(text in (f or "").lower() for f in fields)


def search(ctx, channel, kind, text, page_number, page_size):
    text = text.strip().lower()
    if kind == "grouping":
        found = [show_item(ctx, s) for s in sorted(SHOWS.values(), key=lambda s: s["title"])
                 if text and channel in (BRAND, s["channel"]) and matches(text, s["title"], s["synopsis"])]
        title = "Sendungen"
    else:
        found = [video_item(ctx, v) for v in sorted(VIDEOS.values(), key=aired, reverse=True)
                 if text and channel in (BRAND, v["channel"])
                 and matches(text, v["title"], v["synopsis"], SHOWS[v["showId"]]["title"])]
        title = "Videos"
    return widget(ctx, "search-" + kind, title, found, page_number, page_size, compilation_type="search")


def recommendations(ctx, clip_id):
    v = VIDEOS.get(clip_id)
    if v is None:
        raise ApiError(404, {"error": "no item " + clip_id})
    others = [o for o in sorted(VIDEOS.values(), key=aired, reverse=True) if o["id"] != clip_id]
    # same show first, then the same channel, then the rest
    others.sort(key=lambda o: (o["showId"] != v["showId"], o["channel"] != v["channel"]))
    return widget(ctx, "recommendations-" + clip_id, "Das könnte Sie auch interessieren",
                  [video_item(ctx, o) for o in others], 0, 20, compilation_type="recommendations")


# ---- programme export ----

def live_program(ctx, c, p, image_size):
    return {"epg_id": p["epgId"], "regional": c["regional"], "title": p["title"], "sub_title": p["subtitle"],
            "channel": {"name": c["name"], "dvbid": c["dvbid"], "mediathek_id": c["streamId"], "mediathek_name": c["name"]},
            "start": iso(p["startTime"]), "stop": iso(p["stopTime"]),
            "image": "%s/images/%s.png?w=%d" % (ctx.base, p["epgId"], image_size),
            "short_text": p["subtitle"]}


def export_now(ctx, query):
    image_size = int(query.get("imagesize", "720"))
    t = now()
    if "channel" in query:
        c = channel_of(query["channel"])
        if c is None:
            return {"events": {}}
        return {"events": {query["channel"]: [live_program(ctx, c, p, image_size) for p in current_programmes(c["station"], t)]}}
    events = {}
    for c in CHANNELS.values():
        running = current_programmes(c["station"], t)
        if running:
            events[c["streamId"]] = {"now": live_program(ctx, c, running[0], image_size)}
    return {"events": events}


# ---- GraphQL ----

def gql_player_page(ctx, clip_id):
    c = channel_of(clip_id)
    v = VIDEOS.get(clip_id)
    if v is None and c is None:
        return None
    media_id = clip_id if v else c["streamId"]
    stream = "%s/media/%s/stream.m3u8" % (ctx.base, media_id)
    vtt = "%s/media/%s/subtitles.vtt" % (ctx.base, media_id)
    subtitled = (v or c).get("subtitled", False)
    if v:
        show = SHOWS[v["showId"]]
        title, station, duration, synopsis = v["title"], v["channel"], v["duration"], v["synopsis"]
        relates = [video_item(ctx, o) for o in show_videos(show["id"]) if o["id"] != clip_id]
        recommended = [video_item(ctx, o) for o in sorted(VIDEOS.values(), key=lambda o: (o["channel"] != station, -aired(o).timestamp()))
                       if o["showId"] != show["id"]]
        show_node = {"__typename": "Show", "id": show["id"], "title": show["title"],
                     "image": gql_image(ctx, show["id"], show["title"])}
        alternatives = []
    else:
        running = current_programmes(c["station"], now())
        title, station, duration = "Livestream " + c["name"], c["station"], None
        synopsis = running[0]["title"] + " - " + running[0]["subtitle"] if running else ""
        relates = [live_item(ctx, o) for o in [*CHANNELS.values(), *REGIONS] if o["station"] == station]
        recommended, show_node = [], None
        alternatives = [{"__typename": "AlternativeMedia", "_type": ["untertitel"], "_mediaArray": [
            {"__typename": "MediaArray", "_mediaStreamArray": [{"__typename": "MediaStream", "_quality": "auto", "_stream": [vtt]}]}]}] if subtitled else []
    nielsen = {"__typename": "AgfMetaDataSDK", "assetid": clip_id, "type": "content", "program": show_node["title"] if show_node else title,
               "title": title, "length": str(duration or 86400), "livestream": "no" if v else "yes", "uurl": clip_id,
               "nol_c0": None, "nol_c2": "p2,N", "nol_c5": "p5," + station, "nol_c7": "p7," + clip_id, "nol_c8": None,
               "nol_c9": "p9," + title, "nol_c10": "p10," + CHANNELS[station]["name"], "nol_c12": None, "nol_c15": None,
               "nol_c16": None, "nol_c18": "p18,N", "nol_c19": "p19," + BRAND}
    return {"__typename": "PlayerPage", "id": clip_id, "title": title, "geoblocked": (v or {}).get("geoblocked", False),
            "maturityContentRating": (v or {}).get("maturityContentRating", "NONE"), "blockedByFsk": False,
            "broadcastedOn": iso(aired(v)) if v else None,
            "availableTo": iso(aired(v) + dt.timedelta(days=v["availableDays"])) if v else None,
            "synopsis": synopsis, "publicationService": {"__typename": "PublicationService", "partner": station},
            "mediaCollection": {"__typename": "MediaCollection", "_subtitleWebVTTUrl": vtt if subtitled and v else None,
                                "_subtitleUrl": None, "_isLive": v is None, "_duration": duration,
                                "_mediaArray": [{"__typename": "MediaArray", "_plugin": 1, "_mediaStreamArray": [
                                    {"__typename": "MediaStream", "_quality": "auto", "_stream": [stream]}]}],
                                "_alternativeMediaArray": alternatives},
            "playerConfig": {"__typename": "PlayerConfig", "_pixelConfig": [{"__typename": "PixelConfig", "agfMetaDataSDK": nielsen}]},
            "relates": [gql_teaser(ctx, it) for it in relates], "replays": [], "nextBroadcasts": [],
            "recommendations": [gql_teaser(ctx, it) for it in recommended],
            "image": gql_image(ctx, clip_id if v else "live-" + station, title), "show": show_node,
            "tracking": tracking(title, station, graphql=True, clipTitle=title, channel=station,
                                 mediaType="video", show=show_node["title"] if show_node else None, clipLength=duration)}


def gql_more_page(ctx, compilation_id, page_number):
    c = COMPILATIONS.get(compilation_id)
    if compilation_id == "channels":  # the channels overview: the channels' videos, the app groups them by channel
        title, size, items = "Sender", 50, [video_item(ctx, v) for v in VIDEOS.values()]
    elif c is not None:
        title, size, items = c["title"], c.get("pageSize", 20), [video_item(ctx, VIDEOS[v]) for v in c["videos"]]
    else:
        spec = find_widget(compilation_id)
        if spec is None or spec.get("query") in ("watchlist", "progress"):
            return None
        title, size, items = spec["title"], spec.get("pageSize", 20), widget_items(ctx, spec, BRAND)
    part = items[page_number * size:(page_number + 1) * size]
    return {"__typename": "MorePage", "id": compilation_id, "title": title,
            "widget": {"__typename": "Widget", "id": compilation_id, "type": "gridlist", "title": title,
                       "teasers": [gql_teaser(ctx, it) for it in part],
                       "pagination": {"__typename": "Pagination", "pageSize": size, "pageNumber": page_number,
                                      "totalElements": len(items)}},
            "tracking": tracking(title, BRAND, graphql=True)}


def gql_program_page(ctx, client, start_date):
    try:
        day = dt.date.fromisoformat(start_date)
    except ValueError:
        return None
    widgets = [{"__typename": "Widget", "id": "%s-%s" % (c["station"], start_date), "title": c["name"], "channelKey": c["station"],
                "teasers": [gql_teaser(ctx, programme_item(ctx, c["station"], p)) for p in programmes(c["station"], day)]}
               for c in CHANNELS.values() if client in (BRAND, c["station"])]
    return {"__typename": "ProgramPage", "title": "Programm am " + day.strftime("%d.%m.%Y"), "widgets": widgets,
            "tracking": tracking("Programm", BRAND, graphql=True)}


def graphql(ctx, request):
    name = request.get("operationName")
    if not name and request.get("query"):
        found = re.search(r"\b(?:query|mutation)\s+(\w+)", request["query"])
        name = found.group(1) if found else None
    variables = request.get("variables") or {}
    if isinstance(variables, str):
        variables = json.loads(variables)
    if name == "playerPage":
        return {"data": {"playerPage": gql_player_page(ctx, variables.get("clipId", ""))}}
    if name == "morePage":
        return {"data": {"morePage": gql_more_page(ctx, variables.get("compilationId", ""), variables.get("pageNumber") or 0)}}
    if name == "programPage":
        return {"data": {"programPage": gql_program_page(ctx, variables.get("client", BRAND), variables.get("startDate", ""))}}
    if name == "searchPage":
        text = variables.get("text", "")
        return {"data": {"searchPage": {"__typename": "SearchPage",
                                        "tracking": tracking("Suche: " + text, BRAND, graphql=True)}}}
    return {"errors": [{"message": "unknown operation %s" % name}], "data": None}


# ---- sign-in ----

def b64url(data):
    return base64.urlsafe_b64encode(json.dumps(data).encode()).rstrip(b"=").decode()


def mint(user, refresh, base):
    issued = int(time.time())
    claims = {"iss": base + "/", "user_id": user["user_id"], "email": user["email"],
              "iat": issued, "exp": issued + TOKEN_SECONDS, "jti": secrets.token_hex(8)}
    token = b64url({"alg": "none", "typ": "JWT"}) + "." + b64url(claims) + "."
    tokens[token] = {"user": user, "refresh": refresh}
    return token


def token_user(value):
    """The user of a bearer token this server issued and that has not expired or been revoked."""
    token = (value or "").removeprefix("Bearer ").strip()
    if token not in tokens:
        return None
    claims = json.loads(base64.urlsafe_b64decode(token.split(".")[1] + "=="))
    return tokens[token]["user"] if claims["exp"] > time.time() else None


def find_user(key):
    return next((u for u in USERS if key in (u["user_id"], u["email"])), None)


def device_code(ctx):
    code = secrets.token_urlsafe(24)
    user_code = "%s-%s" % (secrets.token_hex(2).upper(), secrets.token_hex(2).upper())
    codes[code] = {"user_code": user_code, "expires": time.time() + CODE_SECONDS, "user": None}
    return {"expires_in": CODE_SECONDS, "interval": POLL_INTERVAL, "user_code": user_code,
            "verification_uri": ctx.base + "/device",
            "qr_code_uri": "%s/device?user_code=%s" % (ctx.base, user_code),
            "token_uri": "%s/device/token?device_code=%s" % (ctx.base, code)}


def device_token(ctx, code):
    entry = codes.get(code)
    if entry is None or entry["expires"] < time.time():
        codes.pop(code, None)
        raise ApiError(400, {"error": "expired_token"})
    if entry["user"] is None:
        raise ApiError(400, {"error": "authorization_pending"})
    del codes[code]
    refresh = secrets.token_urlsafe(32)
    sessions[refresh] = entry["user"]
    return {"idToken": mint(entry["user"], refresh, ctx.base), "refreshToken": refresh,
            "refreshUrl": "%s/v1/token?key=%s" % (ctx.base, API_KEY)}


def device_confirm(params):
    user_code = params.get("user_code", "").strip().upper()
    user = find_user(params.get("user", ""))
    entry = next((e for e in codes.values() if e["user_code"] == user_code and e["expires"] >= time.time()), None)
    if entry is None:
        raise ApiError(404, {"error": "unknown or expired user_code"})
    if user is None:
        raise ApiError(404, {"error": "unknown user"})
    entry["user"] = user
    return {"confirmed": user_code, "user_id": user["user_id"]}


def refresh_token(ctx, query, form):
    def fail(message):
        raise ApiError(400, {"error": {"code": 400, "message": message, "status": "INVALID_ARGUMENT"}})
    if query.get("key") != API_KEY:
        fail("API_KEY_INVALID")
    if form.get("grant_type") != "refresh_token":
        fail("INVALID_GRANT_TYPE")
    user = sessions.get(form.get("refresh_token"))
    if user is None:
        fail("INVALID_REFRESH_TOKEN")
    return {"expires_in": str(TOKEN_SECONDS), "token_type": "Bearer", "refresh_token": form["refresh_token"],
            "id_token": mint(user, form["refresh_token"], ctx.base), "user_id": user["user_id"], "project_id": "local-stand-in"}


def logout(body):
    token = (body.get("idToken") or "").removeprefix("Bearer ").strip()
    if token not in tokens:
        raise ApiError(401, {"error": "unknown token"})
    # ends this sign-in: its refresh token and every id token minted from it
    refresh = tokens[token]["refresh"]
    user = sessions.pop(refresh)
    for other in [t for t, s in tokens.items() if s["refresh"] == refresh]:
        del tokens[other]
    return {"loggedOut": user["user_id"]}


# ---- personalization ----

def watchlist(user_id):
    if user_id not in watchlists:
        stamp = iso(now())
        # a user's list kept on the server from other devices: users.json "watchlist"
        seeded = next((u.get("watchlist", []) for u in USERS if u["user_id"] == user_id), [])
        watchlists[user_id] = {"id": "watchlist-" + user_id, "title": "Merkliste", "userId": user_id,
                               "created": stamp, "modified": stamp, "items": [{"itemCrid": c, "added": stamp} for c in seeded]}
    return watchlists[user_id]


def change_watchlist(user_id, method, crid):
    wl = watchlist(user_id)
    if method == "GET":
        return wl
    if not crid:
        raise ApiError(400, {"error": "itemCrid missing"})
    if method == "PUT" and crid not in VIDEOS:
        raise ApiError(404, {"error": "no item " + crid})
    listed = [i for i in wl["items"] if i["itemCrid"] != crid]
    if method == "PUT":
        listed = wl["items"] if len(listed) < len(wl["items"]) else listed + [{"itemCrid": crid, "added": iso(now())}]
    if listed != wl["items"]:
        wl["items"], wl["modified"] = listed, iso(now())
    return wl


def change_progress(user_id, method, crid, query):
    if user_id not in progress:
        # progress made yesterday on other devices: users.json "progress" (item: position)
        seeded = next((u.get("progress", {}) for u in USERS if u["user_id"] == user_id), {})
        day_ago = iso(now() - dt.timedelta(days=1))
        progress[user_id] = {c: {"itemCrid": c, "userId": user_id, "position": p, "consumeDate": day_ago}
                             for c, p in seeded.items()}
    entries = progress[user_id]
    if crid is None:
        number, size = int_param(query, "page", 0), int_param(query, "size", 20, 1)
        ordered = sorted(entries.values(), key=lambda p: p["consumeDate"], reverse=True)
        return {"elements": ordered[number * size:(number + 1) * size], "page": number, "size": size, "total": len(ordered)}
    if method == "PUT":
        if crid not in VIDEOS:
            raise ApiError(404, {"error": "no item " + crid})
        if not query.get("position", "").isdigit():
            raise ApiError(400, {"error": "position missing"})
        entries[crid] = {"itemCrid": crid, "userId": user_id, "position": int(query["position"]), "consumeDate": iso(now())}
    if crid not in entries:
        raise ApiError(404, {"error": "no progress for " + crid})
    return entries.pop(crid) if method == "DELETE" else entries[crid]


# ---- HTTP ----

class Ctx:
    def __init__(self, base, user=None):
        self.base, self.user = base, user


def int_param(query, name, default, minimum=0):
    try:
        value = int(query.get(name, default))
    except ValueError:
        value = minimum - 1
    if value < minimum:
        raise ApiError(400, {"error": "%s must be a number of at least %d" % (name, minimum)})
    return value


def known_channel(channel):
    if channel != BRAND and channel not in CHANNELS:
        raise ApiError(404, {"error": "no channel " + channel})
    return channel


DEVICE_FORM = """<!doctype html><meta charset="utf-8"><title>Fernseher verbinden</title>
<h1>Fernseher verbinden</h1><form method="post" action="/device/confirm">
<p>Code vom Fernseher: <input name="user_code" value="%s"></p>
<p>Konto (E-Mail oder Nutzer-ID): <input name="user"></p><button>Bestätigen</button></form>"""


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")

    def do_PUT(self):
        self.handle_request("PUT")

    def do_DELETE(self):
        self.handle_request("DELETE")

    def send(self, status, body, content_type="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode() if "json" in content_type else body.encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_request(self, method):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        base = "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])
        try:
            with lock:
                result = self.route(method, unquote(url.path), query, raw, Ctx(base))
            if isinstance(result, tuple):
                self.send(200, *result)
            else:
                self.send(200, result)
        except ApiError as e:
            self.send(e.status, e.body)
        except (ValueError, KeyError) as e:
            self.send(400, {"error": "bad request: %r" % e})
        except Exception as e:
            self.send(500, {"error": "server error: %r" % e})
            raise

    def user_for(self, user_id):
        user = token_user(self.headers.get("X-Authorization"))
        if user is None:
            raise ApiError(401, {"error": "unauthorized"})
        if user["user_id"] != user_id:
            raise ApiError(403, {"error": "forbidden"})
        return user_id

    def page_user(self, query):
        return self.user_for(query["userId"]) if query.get("userId") else None

    def route(self, method, path, query, raw, ctx):
        def match(methods, pattern):
            return method in methods.split("|") and re.fullmatch(pattern, path)

        if m := match("GET", r"/page-gateway/pages/([^/]+)/home"):
            ctx.user = self.page_user(query)
            return page(ctx, known_channel(m[1]), "home", path)
        if m := match("GET", r"/page-gateway/pages/([^/]+)/editorial/experiment-a-z"):
            return a_to_z(ctx, known_channel(m[1]))
        if m := match("GET", r"/page-gateway/pages/([^/]+)/editorial/([^/]+)"):
            ctx.user = self.page_user(query)
            return page(ctx, known_channel(m[1]), m[2], path)
        if m := match("GET", r"/page-gateway/pages/([^/]+)/grouping/([^/]+)"):
            known_channel(m[1])
            return grouping(ctx, m[2], query.get("seasoned") == "true")
        if m := match("GET", r"/page-gateway/widgets/([^/]+)/editorials/([^/]+)"):
            spec = find_widget(m[2])
            if spec is None:
                raise ApiError(404, {"error": "no widget " + m[2]})
            ctx.user = self.page_user(query)
            return spec_widget(ctx, spec, known_channel(m[1]), int_param(query, "pageNumber", 0),
                               int_param(query, "pageSize", spec.get("pageSize", 20), 1))
        if m := match("GET", r"/page-gateway/widgets/([^/]+)/asset/([^/]+)"):
            known_channel(m[1])
            return asset_widget(ctx, m[2], int_param(query, "pageNumber", 0), int_param(query, "pageSize", 20, 1))
        if m := match("GET", r"/page-gateway/widgets/([^/]+)/search/(grouping|vod)"):
            return search(ctx, known_channel(m[1]), m[2], query.get("searchString", ""),
                          int_param(query, "pageNumber", 0), int_param(query, "pageSize", 20, 1))
        if m := match("GET", r"/page-gateway/compilations/([^/]+)/recommendations"):
            known_channel(m[1])
            return recommendations(ctx, query.get("contextItemId", ""))
        if match("GET|POST", r"/public-gateway/?"):
            user = token_user(self.headers.get("X-Authorization"))
            ctx.user = user["user_id"] if user else None
            request = json.loads(raw or b"{}") if method == "POST" else dict(query)
            request.setdefault("operationName", self.headers.get("X-APOLLO-OPERATION-NAME"))
            return graphql(ctx, request)
        if match("GET", r"/Export/Now"):
            return export_now(ctx, query)
        if match("GET", r"/device/code"):
            return device_code(ctx)
        if match("GET", r"/device/token"):
            return device_token(ctx, query.get("device_code", ""))
        if match("GET", r"/device"):
            return DEVICE_FORM % html.escape(query.get("user_code", "")), "text/html; charset=utf-8"
        if match("GET|POST", r"/device/confirm"):
            form = {k: v[0] for k, v in parse_qs(raw.decode()).items()}
            return device_confirm(dict(query, **form))
        if match("POST", r"/logout"):
            return logout(json.loads(raw or b"{}"))
        if match("POST", r"/v1/token"):
            return refresh_token(ctx, query, {k: v[0] for k, v in parse_qs(raw.decode()).items()})
        if m := match("GET", r"/[^/]+/(impressum|datenschutz)-[^/]*~full\.json"):
            return load("legal/%s.json" % m[1])
        if m := match("GET|PUT|DELETE", r"/personalization-service/watchlist/([^/]+)(/item)?"):
            if (method == "GET") == bool(m[2]):
                raise ApiError(405, {"error": "method not allowed"})
            return change_watchlist(self.user_for(m[1]), method, query.get("itemCrid"))
        if m := match("GET|PUT|DELETE", r"/personalization-service/consume-progress/([^/]+)(?:/([^/]+))?"):
            if m[2] is None and method != "GET":
                raise ApiError(405, {"error": "method not allowed"})
            return change_progress(self.user_for(m[1]), method, m[2], query)
        if m := match("GET", r"/media/([^/]+)/(stream\.m3u8|segment(\d+)\.ts|subtitles\.vtt)"):
            return media(m[1], m[2], query.get("height"))
        if match("GET", r"/images/[^/]+"):
            return PNG, "image/png"
        raise ApiError(404, {"error": "no route %s %s" % (method, path)})


def media(media_id, name, height=None):
    live = media_id not in VIDEOS
    if live and channel_of(media_id) is None:
        raise ApiError(404, {"error": "no media " + media_id})
    resolutions = [] if live else VIDEOS[media_id].get("resolutions", [])
    if name.endswith("m3u8") and resolutions and height is None:
        # an adaptive stream: a master playlist with one variant a resolution, each the same media playlist
        return "#EXTM3U\n" + "".join('#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d,CODECS="avc1.64001f"\nstream.m3u8?height=%d\n'
                                     % (h * 4000, h * 16 // 9, h, h) for h in resolutions), "application/vnd.apple.mpegurl"
    if name.endswith(".ts"):
        return TS_PACKET * 8, "video/mp2t"
    with open(os.path.join(DATA, "media", "stream.m3u8" if name.endswith("m3u8") else "subtitles.vtt"), encoding="utf-8") as f:
        text = f.read()
    if name.endswith(".vtt"):
        return text, "text/vtt; charset=utf-8"
    if live:
        # a sliding live window: the same segments renumbered by the clock, without an end tag
        target = int(re.search(r"#EXT-X-TARGETDURATION:(\d+)", text)[1])
        sequence, lines, n = int(time.time()) // target, [], 0
        for line in text.splitlines():
            if line.startswith("#EXT-X-MEDIA-SEQUENCE"):
                line = "#EXT-X-MEDIA-SEQUENCE:%d" % sequence
            elif line.endswith(".ts"):
                line, n = "segment%d.ts" % (sequence + n), n + 1
            elif line == "#EXT-X-ENDLIST":
                continue
            lines.append(line)
        text = "\n".join(lines) + "\n"
    return text, "application/vnd.apple.mpegurl"


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, required=True)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("stand-in server on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
