# Stand-in for the store's sign-in endpoint; run: python3 stubs/token_server.py PORT
import json, secrets, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers['Content-Length'])).decode())
        if form.get('client_id') and form.get('client_secret'):
            code, reply = 200, {'access_token': secrets.token_hex(16)}
        else:
            code, reply = 401, {}
        self.send_response(code)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
