#!/usr/bin/env python3
"""A local stand-in for Supabase, for development and tests only (not Supabase itself).

Serves the small part of the Supabase HTTP API the app's supabase-kt client uses:
  /auth/v1       sign-up, password and refresh-token sign-in, user, logout, password recovery
  /rest/v1       a PostgREST subset over the tables profiles, entries and checkpoints,
                 with row-level security and the trial paywall (403, code 42501)
  /functions/v1  delete-account, verify-purchase, app-lock-send-code, app-lock-verify-code

Accounts and rows live in an SQLite file in the data folder, so a restart keeps them.
E-mails are not sent: their content is printed to stdout, one flushed line each.
Python 3 standard library only. Start: python3 stubs/supabase/server.py [--port N] [--data-dir DIR]
"""

import argparse
import base64
import hashlib
import hmac
import json
import os
import secrets
import sqlite3
import sys
import threading
import time
import uuid
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

ACCESS_TOKEN_SECONDS = 3600
MIN_PASSWORD_LENGTH = 6
APP_LOCK_CODE_SECONDS = 600
APP_LOCK_RESEND_SECONDS = 60
PBKDF2_ROUNDS = 120_000
PAID_STATUS = "purchased"

# Table columns: name -> type. Types: uuid, text, int, timestamptz, jsonb.
# "owner" is the column row-level security compares with the caller's user id.
TABLES = {
    "profiles": {
        "owner": "id",
        "pk": ("id",),
        "writable": False,
        "cols": {"id": "uuid", "email": "text", "subscription_status": "text",
                 "trial_ends_at": "timestamptz", "created_at": "timestamptz"},
    },
    "entries": {
        "owner": "user_id",
        "pk": ("user_id", "id"),
        "writable": True,
        "cols": {"id": "int", "user_id": "uuid", "title": "text", "content": "text",
                 "date": "timestamptz", "tags": "jsonb", "created_at": "timestamptz",
                 "modified_at": "timestamptz", "synced_at": "timestamptz"},
    },
    "checkpoints": {
        "owner": "user_id",
        "pk": ("user_id", "id"),
        "writable": True,
        "cols": {"id": "int", "user_id": "uuid", "title": "text", "moment": "text",
                 "date": "timestamptz", "tags": "jsonb", "created_at": "timestamptz",
                 "modified_at": "timestamptz", "synced_at": "timestamptz"},
    },
}

SCHEMA = """
CREATE TABLE IF NOT EXISTS users (
    id TEXT PRIMARY KEY, email TEXT NOT NULL UNIQUE, pw_salt BLOB NOT NULL, pw_hash BLOB NOT NULL,
    user_metadata TEXT NOT NULL DEFAULT '{}', created_at TEXT NOT NULL, last_sign_in_at TEXT);
CREATE TABLE IF NOT EXISTS sessions (
    id TEXT PRIMARY KEY, user_id TEXT NOT NULL, created_at TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS refresh_tokens (
    token_hash TEXT PRIMARY KEY, session_id TEXT NOT NULL, revoked INTEGER NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS applock_codes (
    user_id TEXT PRIMARY KEY, code_hash TEXT NOT NULL, expires_at REAL NOT NULL, sent_at REAL NOT NULL);
CREATE TABLE IF NOT EXISTS profiles (
    id TEXT PRIMARY KEY, email TEXT, subscription_status TEXT NOT NULL,
    trial_ends_at TEXT NOT NULL, created_at TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS entries (
    id INTEGER NOT NULL, user_id TEXT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL,
    date TEXT NOT NULL, tags TEXT NOT NULL, created_at TEXT NOT NULL, modified_at TEXT NOT NULL,
    synced_at TEXT NOT NULL, PRIMARY KEY (user_id, id));
CREATE TABLE IF NOT EXISTS checkpoints (
    id INTEGER NOT NULL, user_id TEXT NOT NULL, title TEXT NOT NULL, moment TEXT NOT NULL,
    date TEXT NOT NULL, tags TEXT NOT NULL, created_at TEXT NOT NULL, modified_at TEXT NOT NULL,
    synced_at TEXT NOT NULL, PRIMARY KEY (user_id, id));
"""


class ApiError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status = status
        self.body = body


def auth_error(status, code, msg, **extra):
    return ApiError(status, {"code": status, "error_code": code, "msg": msg, **extra})


def rest_error(status, code, message, details=None, hint=None):
    return ApiError(status, {"code": code, "message": message, "details": details, "hint": hint})


def function_error(status, code, message):
    return ApiError(status, {"error": code, "message": message})


def log(line):
    print(line, flush=True)


# ---- time ----

def now_dt():
    return datetime.now(timezone.utc)


def ts(dt):
    """Fixed-width UTC form, so stored values compare as strings in time order."""
    return dt.astimezone(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f+00:00")


def parse_ts(value):
    if not isinstance(value, str):
        raise ValueError(value)
    text = value.strip()
    if "T" not in text:
        text = text.replace(" ", "T", 1)
    dt = datetime.fromisoformat(text.replace(" ", "+"))  # a "+" may arrive as a space from a query string
    if dt.tzinfo is None:
        dt = dt.replace(tzinfo=timezone.utc)
    return dt


# ---- tokens ----

def b64url(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def b64url_decode(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


def sha256(text):
    return hashlib.sha256(text.encode()).hexdigest()


class Store:
    """All state; every public method runs under one lock with one SQLite connection."""

    def __init__(self, data_dir, trial_days, jwt_secret, issuer):
        os.makedirs(data_dir, exist_ok=True)
        self.trial_days = trial_days
        self.issuer = issuer
        self.lock = threading.Lock()
        self.db = sqlite3.connect(os.path.join(data_dir, "supabase-stub.sqlite3"), check_same_thread=False)
        self.db.row_factory = sqlite3.Row
        self.db.executescript(SCHEMA)
        if not jwt_secret:
            secret_file = os.path.join(data_dir, "jwt_secret")
            if not os.path.exists(secret_file):
                with open(secret_file, "w") as f:
                    f.write(secrets.token_urlsafe(48))
            with open(secret_file) as f:
                jwt_secret = f.read().strip()
        self.secret = jwt_secret.encode()

    # -- JWT (HS256) --

    def sign_jwt(self, claims):
        header = b64url(json.dumps({"alg": "HS256", "typ": "JWT"}, separators=(",", ":")).encode())
        payload = b64url(json.dumps(claims, separators=(",", ":")).encode())
        signature = hmac.new(self.secret, f"{header}.{payload}".encode(), hashlib.sha256).digest()
        return f"{header}.{payload}.{b64url(signature)}"

    def caller(self, headers):
        """Returns (user row, session id), None for an anonymous caller, or "invalid"."""
        auth = headers.get("Authorization", "")
        if not auth.lower().startswith("bearer "):
            return None
        token = auth[7:].strip()
        parts = token.split(".")
        try:
            claims = json.loads(b64url_decode(parts[1])) if len(parts) == 3 else {}
        except ValueError:
            claims = {}
        if not isinstance(claims, dict) or "sub" not in claims:
            return None  # the project's API key or any other token without a user
        expected = hmac.new(self.secret, f"{parts[0]}.{parts[1]}".encode(), hashlib.sha256).digest()
        try:
            good = hmac.compare_digest(expected, b64url_decode(parts[2]))
        except ValueError:
            good = False
        if not good or claims.get("exp", 0) <= time.time():
            return "invalid"
        session = self.db.execute("SELECT id FROM sessions WHERE id = ? AND user_id = ?",
                                  (claims.get("session_id"), claims["sub"])).fetchone()
        user = self.db.execute("SELECT * FROM users WHERE id = ?", (claims["sub"],)).fetchone()
        if session is None or user is None:
            return "invalid"
        return user, session["id"]

    # -- auth --

    @staticmethod
    def hash_password(password, salt):
        return hashlib.pbkdf2_hmac("sha256", password.encode(), salt, PBKDF2_ROUNDS)

    @staticmethod
    def user_json(user):
        return {
            "id": user["id"], "aud": "authenticated", "role": "authenticated", "email": user["email"],
            "email_confirmed_at": user["created_at"], "confirmed_at": user["created_at"],
            "phone": "", "last_sign_in_at": user["last_sign_in_at"], "created_at": user["created_at"],
            "updated_at": user["last_sign_in_at"] or user["created_at"],
            "app_metadata": {"provider": "email", "providers": ["email"]},
            "user_metadata": json.loads(user["user_metadata"]), "identities": [],
        }

    def issue_session(self, user, session_id=None):
        """Opens a session (or continues one on refresh) and returns the token response."""
        now = int(time.time())
        if session_id is None:
            session_id = str(uuid.uuid4())
            self.db.execute("INSERT INTO sessions (id, user_id, created_at) VALUES (?, ?, ?)",
                            (session_id, user["id"], ts(now_dt())))
        refresh = secrets.token_urlsafe(32)
        self.db.execute("INSERT INTO refresh_tokens (token_hash, session_id) VALUES (?, ?)",
                        (sha256(refresh), session_id))
        access = self.sign_jwt({
            "iss": self.issuer, "sub": user["id"], "aud": "authenticated", "role": "authenticated",
            "email": user["email"], "iat": now, "exp": now + ACCESS_TOKEN_SECONDS,
            "session_id": session_id, "aal": "aal1", "is_anonymous": False,
        })
        return {"access_token": access, "token_type": "bearer", "expires_in": ACCESS_TOKEN_SECONDS,
                "expires_at": now + ACCESS_TOKEN_SECONDS, "refresh_token": refresh, "user": self.user_json(user)}

    def signup(self, body):
        email = str(body.get("email") or "").strip().lower()
        password = body.get("password")
        if not email or "@" not in email or email.startswith("@") or email.endswith("@"):
            raise auth_error(400, "email_address_invalid", f'Email address "{email}" is invalid')
        if not isinstance(password, str) or not password:
            raise auth_error(422, "validation_failed", "Signup requires a valid password")
        if len(password) < MIN_PASSWORD_LENGTH:
            raise auth_error(422, "weak_password",
                             f"Password should be at least {MIN_PASSWORD_LENGTH} characters.",
                             weak_password={"reasons": ["length"]})
        with self.lock, self.db:
            if self.db.execute("SELECT 1 FROM users WHERE email = ?", (email,)).fetchone():
                raise auth_error(422, "user_already_exists", "User already registered")
            created = now_dt()
            salt = secrets.token_bytes(16)
            metadata = body.get("data") if isinstance(body.get("data"), dict) else {}
            user_id = str(uuid.uuid4())
            self.db.execute(
                "INSERT INTO users (id, email, pw_salt, pw_hash, user_metadata, created_at, last_sign_in_at)"
                " VALUES (?, ?, ?, ?, ?, ?, ?)",
                (user_id, email, salt, self.hash_password(password, salt), json.dumps(metadata),
                 ts(created), ts(created)))
            self.db.execute(
                "INSERT INTO profiles (id, email, subscription_status, trial_ends_at, created_at)"
                " VALUES (?, ?, 'trial', ?, ?)",
                (user_id, email, ts(created + timedelta(days=self.trial_days)), ts(created)))
            user = self.db.execute("SELECT * FROM users WHERE id = ?", (user_id,)).fetchone()
            log(f"account created: {email} (confirmed at once)")
            return 200, self.issue_session(user)

    def token(self, grant_type, body):
        with self.lock, self.db:
            if grant_type == "password":
                email = str(body.get("email") or "").strip().lower()
                password = body.get("password")
                user = self.db.execute("SELECT * FROM users WHERE email = ?", (email,)).fetchone()
                if user is None or not isinstance(password, str) or not hmac.compare_digest(
                        self.hash_password(password, user["pw_salt"]), user["pw_hash"]):
                    raise auth_error(400, "invalid_credentials", "Invalid login credentials")
                self.db.execute("UPDATE users SET last_sign_in_at = ? WHERE id = ?", (ts(now_dt()), user["id"]))
                user = self.db.execute("SELECT * FROM users WHERE id = ?", (user["id"],)).fetchone()
                return 200, self.issue_session(user)
            if grant_type == "refresh_token":
                token = body.get("refresh_token")
                row = self.db.execute(
                    "SELECT r.session_id, r.revoked, s.user_id FROM refresh_tokens r"
                    " JOIN sessions s ON s.id = r.session_id WHERE r.token_hash = ?",
                    (sha256(str(token)),)).fetchone()
                if row is None:
                    raise auth_error(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                if row["revoked"]:
                    raise auth_error(400, "refresh_token_already_used", "Invalid Refresh Token: Already Used")
                self.db.execute("UPDATE refresh_tokens SET revoked = 1 WHERE token_hash = ?", (sha256(str(token)),))
                user = self.db.execute("SELECT * FROM users WHERE id = ?", (row["user_id"],)).fetchone()
                return 200, self.issue_session(user, row["session_id"])
            raise auth_error(400, "validation_failed", "unsupported_grant_type")

    def require_user(self, headers):
        who = self.caller(headers)
        if who is None:
            raise auth_error(401, "no_authorization", "This endpoint requires a Bearer token")
        if who == "invalid":
            raise auth_error(403, "bad_jwt", "invalid JWT: unable to parse or verify signature, token is expired or its session ended")
        return who

    def get_user(self, headers):
        with self.lock:
            user, _ = self.require_user(headers)
            return 200, self.user_json(user)

    def logout(self, headers, scope):
        with self.lock, self.db:
            user, session_id = self.require_user(headers)
            if scope == "global":
                ids = [r["id"] for r in self.db.execute("SELECT id FROM sessions WHERE user_id = ?", (user["id"],))]
            elif scope == "others":
                ids = [r["id"] for r in self.db.execute(
                    "SELECT id FROM sessions WHERE user_id = ? AND id <> ?", (user["id"], session_id))]
            else:
                ids = [session_id]
            for sid in ids:
                self.db.execute("DELETE FROM refresh_tokens WHERE session_id = ?", (sid,))
                self.db.execute("DELETE FROM sessions WHERE id = ?", (sid,))
            return 204, None

    def recover(self, body, redirect_to):
        email = str(body.get("email") or "").strip().lower()
        if not email:
            raise auth_error(400, "validation_failed", "Password recovery requires an email")
        with self.lock:
            known = self.db.execute("SELECT 1 FROM users WHERE email = ?", (email,)).fetchone()
        if known:
            log(f"password reset e-mail for {email}: follow {redirect_to or 'the reset page'} to choose a new password")
        else:
            log(f"password reset requested for unknown {email}: no e-mail sent")
        return 200, {}

    # -- PostgREST subset --

    def rest(self, method, table, query, headers, body):
        spec = TABLES.get(table)
        if spec is None:
            raise rest_error(404, "PGRST205", f"Could not find the table 'public.{table}' in the schema cache")
        with self.lock, self.db:
            who = self.caller(headers)
            if who == "invalid":
                raise rest_error(401, "PGRST301", "JWT expired or invalid")
            if who is None:
                raise rest_error(401, "42501", f"permission denied for table {table}")
            user = who[0]
            if spec["owner"] == "user_id":
                self.check_paywall(user["id"])
            if method in ("GET", "HEAD"):
                return self.rest_select(table, spec, user["id"], query, headers, method == "HEAD")
            if not spec["writable"]:
                raise rest_error(403, "42501", f"permission denied for table {table}")
            if method == "POST":
                return self.rest_insert(table, spec, user["id"], query, headers, body)
            if method == "PATCH":
                return self.rest_update(table, spec, user["id"], query, headers, body)
            if method == "DELETE":
                return self.rest_delete(table, spec, user["id"], query, headers)
            raise rest_error(405, "PGRST117", f"Unsupported HTTP method: {method}")

    def check_paywall(self, user_id):
        profile = self.db.execute("SELECT subscription_status, trial_ends_at FROM profiles WHERE id = ?",
                                  (user_id,)).fetchone()
        if profile is None or (profile["subscription_status"] != PAID_STATUS
                               and profile["trial_ends_at"] <= ts(now_dt())):
            raise rest_error(403, "42501",
                             "row-level security: the trial has ended and the account has not purchased, so its journal is read-only here")

    @staticmethod
    def convert(table, col, kind, value):
        """JSON value -> stored value, or ApiError like Postgres would raise."""
        if value is None:
            return None
        try:
            if kind == "int":
                # an int is taken whole (bigint), beyond what a float holds exactly
                if isinstance(value, bool) or not isinstance(value, (int, float, str)) or (
                        not isinstance(value, int) and int(value) != float(value)):
                    raise ValueError(value)
                return int(value)
            if kind in ("text", "uuid"):
                if not isinstance(value, str):
                    raise ValueError(value)
                return value
            if kind == "timestamptz":
                return ts(parse_ts(value))
            if kind == "jsonb":
                return json.dumps(value)
        except (ValueError, TypeError, OverflowError):
            pass
        raise rest_error(400, "22P02", f'invalid input syntax for type {kind} in column "{col}" of "{table}": {json.dumps(value)}')

    @staticmethod
    def to_json(spec, row, columns):
        out = {}
        for col in columns:
            value = row[col]
            out[col] = json.loads(value) if spec["cols"][col] == "jsonb" and value is not None else value
        return out

    @staticmethod
    def select_columns(table, spec, query):
        raw = query.get("select", "*").replace(" ", "")
        if raw in ("", "*"):
            return list(spec["cols"])
        columns = raw.split(",")
        for col in columns:
            if col not in spec["cols"]:
                raise rest_error(400, "42703", f"column {table}.{col} does not exist")
        return columns

    @staticmethod
    def split_list(text):
        """'(a,"b,c",d)' -> ['a', 'b,c', 'd'] with PostgREST quoting."""
        if not (text.startswith("(") and text.endswith(")")):
            raise rest_error(400, "PGRST100", f'"failed to parse filter (in.{text})"')
        items, cur, quoted, i, body = [], "", False, 0, text[1:-1]
        while i < len(body):
            ch = body[i]
            if ch == "\\" and i + 1 < len(body):
                cur += body[i + 1]
                i += 1
            elif ch == '"':
                quoted = not quoted
            elif ch == "," and not quoted:
                items.append(cur)
                cur = ""
            else:
                cur += ch
            i += 1
        items.append(cur)
        return items

    @staticmethod
    def unquote_value(text):
        if len(text) >= 2 and text[0] == '"' and text[-1] == '"':
            return text[1:-1].replace('\\"', '"').replace("\\\\", "\\")
        return text

    def where(self, table, spec, user_id, query):
        """Builds the WHERE clause from the row owner and the filter params; values are parameters."""
        ops = {"eq": "=", "neq": "<>", "gt": ">", "gte": ">=", "lt": "<", "lte": "<="}
        clauses, params = [f'"{spec["owner"]}" = ?'], [user_id]
        filters = 0
        for key, value in query.items():
            if key in ("select", "order", "limit", "offset", "columns", "on_conflict"):
                continue
            if key not in spec["cols"]:
                raise rest_error(400, "42703", f"column {table}.{key} does not exist")
            kind = spec["cols"][key]
            negate = value.startswith("not.")
            if negate:
                value = value[4:]
            op, _, operand = value.partition(".")
            if op in ops and kind != "jsonb":
                sql = f'"{key}" {ops[op]} ?'
                params.append(self.convert(table, key, kind, self.typed_operand(kind, self.unquote_value(operand))))
            elif op == "in" and kind != "jsonb":
                items = [self.convert(table, key, kind, self.typed_operand(kind, v)) for v in self.split_list(operand)]
                sql = f'"{key}" IN ({", ".join("?" * len(items))})'
                params.extend(items)
            elif op == "is" and operand == "null":
                sql = f'"{key}" IS NULL'
            else:
                raise rest_error(400, "PGRST100", f'"failed to parse filter ({value})" for column {key}')
            clauses.append(f"NOT ({sql})" if negate else sql)
            filters += 1
        return " AND ".join(clauses), params, filters

    @staticmethod
    def typed_operand(kind, text):
        if kind == "int":
            try:
                return int(text)
            except ValueError:
                return text
        return text

    def rest_select(self, table, spec, user_id, query, headers, head):
        columns = self.select_columns(table, spec, query)
        where, params, _ = self.where(table, spec, user_id, query)
        sql = f'SELECT * FROM "{table}" WHERE {where}'
        if "order" in query:
            terms = []
            for term in query["order"].split(","):
                parts = term.split(".")
                if parts[0] not in spec["cols"] or any(p not in ("asc", "desc", "nullsfirst", "nullslast") for p in parts[1:]):
                    raise rest_error(400, "PGRST100", f'"failed to parse order ({query["order"]})"')
                direction = "DESC" if "desc" in parts[1:] else "ASC"
                nulls = " NULLS FIRST" if "nullsfirst" in parts[1:] else " NULLS LAST" if "nullslast" in parts[1:] else ""
                terms.append(f'"{parts[0]}" {direction}{nulls}')
            sql += " ORDER BY " + ", ".join(terms)
        try:
            limit = int(query.get("limit", -1))
            offset = int(query.get("offset", 0))
        except ValueError:
            raise rest_error(400, "PGRST100", "limit and offset must be integers")
        sql += " LIMIT ? OFFSET ?"
        rows = [self.to_json(spec, r, columns) for r in self.db.execute(sql, params + [limit, offset])]
        total = "*"
        if "count=" in headers.get("Prefer", ""):
            total = str(self.db.execute(f'SELECT COUNT(*) FROM "{table}" WHERE {where}', params).fetchone()[0])
        content_range = f"{offset}-{offset + len(rows) - 1}/{total}" if rows else f"*/{total}"
        extra = {"Content-Range": content_range}
        if head:
            return 200, None, extra
        return self.represent(200, rows, headers, extra)

    @staticmethod
    def represent(status, rows, headers, extra=None):
        if "application/vnd.pgrst.object+json" in headers.get("Accept", ""):
            if len(rows) != 1:
                raise rest_error(406, "PGRST116", "JSON object requested, multiple (or no) rows returned",
                                 f"The result contains {len(rows)} rows")
            return status, rows[0], extra or {}
        return status, rows, extra or {}

    def prefers(self, headers, word):
        return word in [p.strip() for p in headers.get("Prefer", "").split(",")]

    def check_keys(self, table, spec, row):
        if not isinstance(row, dict):
            raise rest_error(400, "PGRST102", "All object keys must match")
        for key in row:
            if key not in spec["cols"]:
                raise rest_error(400, "PGRST204", f"Could not find the '{key}' column of '{table}' in the schema cache")

    def owned_row(self, table, spec, user_id, row, now):
        """Converts a JSON row; fills the owner from the token and rejects another user's id (RLS)."""
        out = {col: self.convert(table, col, spec["cols"][col], value) for col, value in row.items()}
        if out.get(spec["owner"]) is None:
            out[spec["owner"]] = user_id
        if out[spec["owner"]] != user_id:
            raise rest_error(403, "42501", f'new row violates row-level security policy for table "{table}"')
        out["synced_at"] = now
        return out

    def write_failed(self, table, err):
        text = str(err)
        if "UNIQUE" in text or "PRIMARY KEY" in text:
            return rest_error(409, "23505", f'duplicate key value violates unique constraint "{table}_pkey"')
        return rest_error(400, "23502", f"null value violates not-null constraint ({text})")

    def defaults(self, table, now):
        values = {"title": "", "tags": [], "date": now, "created_at": now, "modified_at": now}
        values["content" if table == "entries" else "moment"] = ""
        return values

    def rest_insert(self, table, spec, user_id, query, headers, body):
        rows = body if isinstance(body, list) else [body]
        for row in rows:
            self.check_keys(table, spec, row)
        listed = [c for c in query.get("columns", "").replace('"', "").split(",") if c]
        columns = listed or sorted({k for row in rows for k in row})
        for col in columns:
            if col not in spec["cols"]:
                raise rest_error(400, "PGRST204", f"Could not find the '{col}' column of '{table}' in the schema cache")
        conflict = [c for c in query.get("on_conflict", "").split(",") if c]
        if any(c not in spec["pk"] for c in conflict):
            raise rest_error(400, "42P10", "there is no unique or exclusion constraint matching the ON CONFLICT specification")
        merge = self.prefers(headers, "resolution=merge-duplicates")
        ignore = self.prefers(headers, "resolution=ignore-duplicates")
        now = ts(now_dt())
        rowids = []
        for row in rows:
            values = self.defaults(table, now)
            # Listed columns a row lacks take their default only with "missing=default", as in PostgREST.
            values.update({c: row.get(c) for c in columns if c in row or not self.prefers(headers, "missing=default")})
            values = self.owned_row(table, spec, user_id, {c: v for c, v in values.items() if c != "synced_at"}, now)
            names = list(values)
            sql = (f'INSERT INTO "{table}" ({", ".join(f"{chr(34)}{n}{chr(34)}" for n in names)})'
                   f' VALUES ({", ".join("?" * len(names))})')
            pk = ", ".join(f'"{c}"' for c in spec["pk"])
            if merge:
                updates = [n for n in names if n in columns and n not in spec["pk"] and n != "synced_at"] + ["synced_at"]
                sql += f' ON CONFLICT ({pk}) DO UPDATE SET ' + ", ".join(f'"{n}" = excluded."{n}"' for n in updates)
            elif ignore:
                sql += f" ON CONFLICT ({pk}) DO NOTHING"
            try:
                self.db.execute(sql, [values[n] for n in names])
            except sqlite3.IntegrityError as err:
                raise self.write_failed(table, err)
            key = self.db.execute(f'SELECT rowid FROM "{table}" WHERE ' + " AND ".join(f'"{c}" = ?' for c in spec["pk"]),
                                  [values[c] for c in spec["pk"]]).fetchone()
            rowids.append(key[0])
        return self.returning(table, spec, query, headers, 201, rowids)

    def returning(self, table, spec, query, headers, status, rowids, deleted=None):
        if not self.prefers(headers, "return=representation"):
            return 204 if status != 201 else 201, None, {}
        columns = self.select_columns(table, spec, query)
        if deleted is not None:
            rows = [self.to_json(spec, r, columns) for r in deleted]
        else:
            rows = [self.to_json(spec, self.db.execute(f'SELECT * FROM "{table}" WHERE rowid = ?', (rid,)).fetchone(), columns)
                    for rid in rowids]
        return self.represent(200 if status != 201 else 201, rows, headers)

    def matching(self, table, spec, user_id, query, verb):
        where, params, filters = self.where(table, spec, user_id, query)
        if filters == 0:
            raise rest_error(400, "21000", f"{verb} requires a WHERE clause")
        return self.db.execute(f'SELECT rowid, * FROM "{table}" WHERE {where}', params).fetchall()

    def rest_update(self, table, spec, user_id, query, headers, body):
        self.check_keys(table, spec, body)
        now = ts(now_dt())
        values = self.owned_row(table, spec, user_id, {k: v for k, v in body.items() if k != "synced_at"}, now)
        if spec["owner"] not in body:
            del values[spec["owner"]]
        rows = self.matching(table, spec, user_id, query, "UPDATE")
        rowids = [r["rowid"] for r in rows]
        names = list(values)
        for rid in rowids:
            try:
                self.db.execute(f'UPDATE "{table}" SET ' + ", ".join(f'"{n}" = ?' for n in names) + " WHERE rowid = ?",
                                [values[n] for n in names] + [rid])
            except sqlite3.IntegrityError as err:
                raise self.write_failed(table, err)
        return self.returning(table, spec, query, headers, 200, rowids)

    def rest_delete(self, table, spec, user_id, query, headers):
        rows = self.matching(table, spec, user_id, query, "DELETE")
        for row in rows:
            self.db.execute(f'DELETE FROM "{table}" WHERE rowid = ?', (row["rowid"],))
        return self.returning(table, spec, query, headers, 200, [], deleted=rows)

    # -- edge functions --

    def function(self, name, headers, body):
        handlers = {
            "delete-account": self.fn_delete_account,
            "verify-purchase": self.fn_verify_purchase,
            "app-lock-send-code": self.fn_send_code,
            "app-lock-verify-code": self.fn_verify_code,
        }
        if name not in handlers:
            raise function_error(404, "not_found", f"Function {name} does not exist")
        with self.lock, self.db:
            who = self.caller(headers)
            if who is None:
                raise function_error(401, "missing_authorization", "Sign in first: this function needs a user session")
            if who == "invalid":
                raise function_error(401, "invalid_token", "The session token is not valid any more")
            return handlers[name](who[0], body)

    def fn_delete_account(self, user, body):
        uid = user["id"]
        for sql in ("DELETE FROM entries WHERE user_id = ?", "DELETE FROM checkpoints WHERE user_id = ?",
                    "DELETE FROM profiles WHERE id = ?", "DELETE FROM applock_codes WHERE user_id = ?",
                    "DELETE FROM refresh_tokens WHERE session_id IN (SELECT id FROM sessions WHERE user_id = ?)",
                    "DELETE FROM sessions WHERE user_id = ?", "DELETE FROM users WHERE id = ?"):
            self.db.execute(sql, (uid,))
        log(f"account deleted: {user['email']}")
        return 200, {"deleted": True}

    def fn_verify_purchase(self, user, body):
        # No store can confirm a purchase here, so every purchase stays unpaid.
        log(f"purchase verification refused for {user['email']}: no store to confirm it")
        return 400, {"error": "purchase_not_verified", "message": "The purchase could not be verified"}

    def fn_send_code(self, user, body):
        now = time.time()
        row = self.db.execute("SELECT sent_at FROM applock_codes WHERE user_id = ?", (user["id"],)).fetchone()
        if row is not None and now - row["sent_at"] < APP_LOCK_RESEND_SECONDS:
            raise function_error(429, "rate_limited", f"Wait {APP_LOCK_RESEND_SECONDS} seconds between codes")
        code = f"{secrets.randbelow(1_000_000):06d}"
        self.db.execute("INSERT OR REPLACE INTO applock_codes (user_id, code_hash, expires_at, sent_at) VALUES (?, ?, ?, ?)",
                        (user["id"], sha256(code), now + APP_LOCK_CODE_SECONDS, now))
        log(f"app-lock code for {user['email']}: {code}")
        return 200, {"sent": True, "expires_in": APP_LOCK_CODE_SECONDS}

    def fn_verify_code(self, user, body):
        code = body.get("code") if isinstance(body, dict) else None
        if not isinstance(code, str) or not code:
            raise function_error(400, "invalid_request", "The body must hold the code")
        row = self.db.execute("SELECT code_hash, expires_at FROM applock_codes WHERE user_id = ?", (user["id"],)).fetchone()
        if row is None:
            raise function_error(404, "no_active_code", "Request a code first")
        if time.time() >= row["expires_at"]:
            raise function_error(410, "code_expired", "The code is too old, request another one")
        if not hmac.compare_digest(sha256(code.strip()), row["code_hash"]):
            raise function_error(400, "wrong_code", "The code does not match")
        self.db.execute("DELETE FROM applock_codes WHERE user_id = ?", (user["id"],))
        return 200, {"verified": True}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None
    verbose = False

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("%s - %s\n" % (self.address_string(), fmt % args))

    def read_body(self):
        data = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if not data.strip():
            return {}
        return json.loads(data)

    def send(self, status, body, extra=None):
        payload = b"" if body is None else json.dumps(body).encode()
        self.send_response(status)
        if body is not None:
            self.send_header("Content-Type", "application/json; charset=utf-8")
        for key, value in (extra or {}).items():
            self.send_header(key, value)
        self.send_header("Content-Length", str(len(payload)))
        self.send_header("Connection", "close")
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload)
        self.close_connection = True

    def handle_any(self):
        # A "?" that reached the path percent-encoded still starts the query.
        url = urlsplit(self.path)
        path, _, more = unquote(url.path).partition("?")
        query = dict(parse_qsl("&".join(q for q in (url.query, more) if q), keep_blank_values=True))
        parts = [p for p in path.split("/") if p]
        try:
            try:
                body = self.read_body()
            except (ValueError, UnicodeDecodeError):
                raise rest_error(400, "PGRST102", "Empty or invalid json")
            result = self.route(parts, query, body)
            self.send(*result)
        except ApiError as err:
            self.send(err.status, err.body)
        except Exception as err:  # keep serving; report the fault to the caller and stderr
            sys.stderr.write(f"internal error on {self.command} {self.path}: {err!r}\n")
            self.send(500, {"code": "XX000", "message": f"internal error: {err}"})

    def route(self, parts, query, body):
        store, method = self.store, self.command
        if parts[:2] == ["auth", "v1"] and len(parts) == 3:
            endpoint = parts[2]
            if not isinstance(body, dict):
                raise auth_error(400, "bad_json", "The request body must be a JSON object")
            if (method, endpoint) == ("POST", "signup"):
                return store.signup(body)
            if (method, endpoint) == ("POST", "token"):
                return store.token(query.get("grant_type"), body)
            if (method, endpoint) == ("GET", "user"):
                return store.get_user(self.headers)
            if (method, endpoint) == ("POST", "logout"):
                return store.logout(self.headers, query.get("scope", "local"))
            if (method, endpoint) == ("POST", "recover"):
                return store.recover(body, query.get("redirect_to"))
            raise auth_error(404, "not_found", f"{method} /auth/v1/{endpoint} is not served by this stand-in")
        if parts[:2] == ["rest", "v1"] and len(parts) == 3:
            return store.rest(method, parts[2], query, self.headers, body)
        if parts[:2] == ["functions", "v1"] and len(parts) == 3 and method == "POST":
            return store.function(parts[2], self.headers, body)
        raise ApiError(404, {"message": f"no route for {method} {'/'.join(parts)}"})

    do_GET = do_HEAD = do_POST = do_PATCH = do_DELETE = do_PUT = handle_any


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Local stand-in for Supabase (development and tests).")
    parser.add_argument("--port", type=int, default=int(os.environ.get("SUPABASE_STUB_PORT", 54321)),
                        help="port on 127.0.0.1 (0 picks a free one); env SUPABASE_STUB_PORT; default 54321")
    parser.add_argument("--data-dir", default=os.environ.get("SUPABASE_STUB_DATA_DIR", os.path.join(here, "data")),
                        help="folder for the database and JWT secret; env SUPABASE_STUB_DATA_DIR")
    parser.add_argument("--trial-days", type=float, default=float(os.environ.get("SUPABASE_STUB_TRIAL_DAYS", 30)),
                        help="trial length given to new accounts (0 or less: expired at once); env SUPABASE_STUB_TRIAL_DAYS")
    parser.add_argument("--jwt-secret", default=os.environ.get("SUPABASE_STUB_JWT_SECRET"),
                        help="HS256 secret for access tokens; default: generated once into DATA_DIR/jwt_secret")
    parser.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = parser.parse_args()

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    port = server.server_address[1]
    Handler.verbose = args.verbose
    Handler.store = Store(args.data_dir, args.trial_days, args.jwt_secret, f"http://127.0.0.1:{port}/auth/v1")
    log(f"supabase stand-in listening on http://127.0.0.1:{port} (data: {os.path.abspath(args.data_dir)}, "
        f"trial: {args.trial_days:g} days)")
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
