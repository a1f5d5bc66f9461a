#!/usr/bin/env python3
"""Stand-in for the app's ad-config server, which can't be had here.

Serves the files of stubs/config/ over HTTP on this machine, at the address that R.string.jason
names (http://localhost:18642/apps.json), until it is stopped."""
import functools
import http.server
import os

PORT = 18642
folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "config")
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=folder)
http.server.ThreadingHTTPServer(("localhost", PORT), handler).serve_forever()
