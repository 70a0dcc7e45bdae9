#!/usr/bin/env python3
"""Stand-in for the school's server, which can't be had: answers the app's calls
(index.php/<controller>/<method>, POSTed form fields, JSON answers) from its own SQLite data,
loaded anew from seed.sql at each start.

    python3 stubs/server.py PORT CERT

The app keeps its own https URLs: point the JVM's https.proxyHost/https.proxyPort at this server
and have it trust CERT, the certificate for the school's host that the server makes at its start.
It answers only inside the TLS tunnel that a CONNECT to the school's host opens, as the school's
server takes no cleartext.
"""
import json
import os
import sqlite3
import ssl
import subprocess
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SCHOOL = "www.school-app.example"  # the host in Config's URLs
DAYS = {name: n for n, names in enumerate([
    ("sunday", "minggu"), ("monday", "senin"), ("tuesday", "selasa"), ("wednesday", "rabu"),
    ("thursday", "kamis"), ("friday", "jumat", "jum'at"), ("saturday", "sabtu")], 1) for name in names}

db = sqlite3.connect(":memory:", check_same_thread=False)
db.row_factory = sqlite3.Row
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.sql")) as seed:
    db.executescript(seed.read())


def rows(sql, *args):
    return [dict(r) for r in db.execute(sql, args)]


def change(sql, *args):
    cur = db.execute(sql, args)
    db.commit()
    return cur.rowcount


def day(f):
    return DAYS.get(f["hari"].strip().lower(), 0)


def listing(key, items, empty=None):
    answer = {"success": 1 if items else 0, key: items}
    if empty and not items:
        answer["message"] = empty
    return answer


def done(ok, yes, no):
    return {"error": not ok, "message": yes if ok else no}


def login(f):
    user = rows("SELECT 'mahasiswa' users, nama, email, foto, id_class FROM mahasiswa"
                " WHERE nim = ? AND password = ?", f["nim"], f["password"]) or \
        rows("SELECT 'dosen' users, nama_dosen nama, email, foto, id FROM dosen"
             " WHERE id = ? AND password = ?", f["nim"], f["password"])
    if user:
        return {"error": False, "user": user[0]}
    return {"error": True, "error_msg": "NIM atau password salah"}


def register(f):
    found = rows("SELECT password FROM mahasiswa WHERE nim = ?", f["nim"])
    if not found:
        return {"error": True, "message": "NIM tidak terdaftar di kelas manapun"}
    if found[0]["password"] is not None:
        return {"error": True, "message": "NIM sudah terdaftar"}
    change("UPDATE mahasiswa SET nama = ?, email = ?, password = ? WHERE nim = ?",
           f["nama"], f["email"], f["password"], f["nim"])
    return {"error": False, "message": "Registrasi berhasil"}


def jadwal(f):
    return listing("jadwal", rows(
        "SELECT k.nama_kelas, (SELECT COUNT(*) FROM mahasiswa m WHERE m.id_class = k.id) jumlah,"
        " d.nama_dosen pa, k.foto_kelas, k.id id_class FROM kelas k JOIN dosen d ON d.id = k.pa"
        " WHERE k.id IN (SELECT id_class FROM jadwal WHERE hari = ?) ORDER BY k.nama_kelas", day(f)))


def detail_jadwal(f):
    return listing("jadwal", rows(
        "SELECT j.jam_mulai, j.jam_selesai, j.ruang kelas, s.subject matkul, d.nama_dosen dosen"
        " FROM jadwal j JOIN subject s ON s.id = j.id_subject JOIN dosen d ON d.id = s.id_dosen"
        " WHERE j.id_class = ? AND j.hari = ? ORDER BY j.jam_mulai", f["id_class"], day(f)))


TEACHING = "SELECT s.id_dosen FROM jadwal j JOIN subject s ON s.id = j.id_subject WHERE j.hari = ?"


def dosenaktif(f):
    return listing("dosens", rows(
        "SELECT id, nama_dosen, telp, foto, email, CASE WHEN EXISTS (SELECT 1 FROM absen a"
        " WHERE a.id_dosen = d.id AND a.tgl = date('now', 'localtime')) THEN 'Tidak Hadir'"
        " ELSE 'Hadir' END status FROM dosen d WHERE id IN (" + TEACHING + ") ORDER BY id", day(f)))


def dosenlain(f):
    return listing("dosens", rows("SELECT id, nama_dosen, telp, foto, email FROM dosen"
                                  " WHERE id NOT IN (" + TEACHING + ") ORDER BY id", day(f)),
                   "Tidak ada dosen lain hari ini")


def kehadiran(f):
    return listing("absen", rows("SELECT waktu, keterangan FROM absen WHERE id_dosen = ? AND tgl = ?"
                                 " ORDER BY waktu", f["id_dosen"], f["tgl"]))


ITEM = ("SELECT t.id, t.judul, s.subject, t.tanggal, t.detail, s.background{} FROM {} t"
        " JOIN subject s ON s.id = t.id_subject")
BY = (", COALESCE((SELECT nama FROM mahasiswa WHERE nim = t.addby), t.addby) addby,"
      " COALESCE((SELECT nama FROM mahasiswa WHERE nim = t.editby), t.editby) editby")


def get_task(f):
    sql = ITEM.format(", t.progress" + BY, "tugas") + " WHERE t.id_class = ? AND t.progress {} 100 ORDER BY t.id"
    return {"success": 1, "task": rows(sql.format("<"), f["id_class"]),
            "history": rows(sql.format(">="), f["id_class"])}


def subject_task(f):
    owner = "id_dosen" if f["asal"] == "notedosen" else "id_class"
    ok = f["subject"].strip() != ""
    if ok:
        change("INSERT INTO subject (subject, background, " + owner + ") VALUES (?, ?, ?)",
               f["subject"].strip(), f["background"], f["id"])
    return done(ok, "Subject ditambahkan", "Nama subject kosong")


def subjects(column):
    return lambda f: listing("subjects", rows(
        "SELECT subject, background, id FROM subject WHERE " + column + " = ? ORDER BY id", f[column]))


def add_ujian(f):
    change("INSERT INTO ujian (id_class, id_subject, judul, tanggal, detail, addby, editby)"
           " VALUES (?, ?, ?, ?, ?, ?, '')", f["id_class"], f["id_subject"], f["judul"],
           f["tanggal"], f["detail"], f["addby"])
    return done(True, "Ujian ditambahkan", "")


def get_ujian(f):
    return listing("ujian", rows(ITEM.format(BY, "ujian") + " WHERE t.id_class = ? ORDER BY t.id", f["id_class"]))


def edit_ujian(f):
    return done(change("UPDATE ujian SET tanggal = ?, judul = ?, detail = ?, editby = ? WHERE id = ?",
                       f["tanggal"], f["judul"], f["detail"], f["editby"], f["id_ujian"]) == 1,
                "Ujian diubah", "Ujian tidak ditemukan")


def get_note(column, where):
    return lambda f: listing("note", rows(ITEM.format("", "note") + " WHERE " + where + " = ? ORDER BY t.id", f[column]))


def add_note(f):
    change("INSERT INTO note (id_dosen, id_subject, judul, tanggal, detail) VALUES (?, ?, ?, ?, ?)",
           f["id_dosen"], f["id_subject"], f["judul"], f["tanggal"], f["detail"])
    return done(True, "Catatan ditambahkan", "")


def edit_note(f):
    return done(change("UPDATE note SET tanggal = ?, judul = ?, detail = ? WHERE id = ? AND id_dosen = ?",
                       f["tanggal"], f["judul"], f["detail"], f["id_note"], f["id_dosen"]) == 1,
                "Catatan diubah", "Catatan tidak ditemukan")


def delete_note(f):
    return done(change("DELETE FROM note WHERE id = ? AND id_dosen = ?", f["id_note"], f["id_dosen"]) == 1,
                "Catatan dihapus", "Catatan tidak ditemukan")


def ketua(f):
    return listing("kelas", rows(
        "SELECT k.nama_kelas, COALESCE(m.nama, '') ketua, COALESCE(m.telp, '') telp, k.foto_kelas"
        " FROM kelas k LEFT JOIN mahasiswa m ON m.nim = k.ketua WHERE k.pa = ? ORDER BY k.nama_kelas", f["id_dosen"]))


ROUTES = {
    "techno_login/login": login, "techno_login/registermhs": register,
    "techno_jadwal/jadwal": jadwal, "techno_jadwal/detail_jadwal": detail_jadwal,
    "techno_dosen/dosenaktif": dosenaktif, "techno_dosen/dosenlain": dosenlain,
    "techno_dosen/kehadiran": kehadiran, "techno_task/getTask": get_task,
    "techno_task/subject_task": subject_task, "techno_ujian/getsubject": subjects("id_class"),
    "techno_ujian/addUjian": add_ujian, "techno_ujian/getUjian": get_ujian,
    "techno_ujian/editUjian": edit_ujian, "techno_note/getNote": get_note("id_class", "s.id_class"),
    "techno_note/getNoteDosen": get_note("id_dosen", "t.id_dosen"),
    "techno_note/getsubjectdosen": subjects("id_dosen"), "techno_note/addNoteDosen": add_note,
    "techno_note/editNoteDosen": edit_note, "techno_note/deleteNoteDosen": delete_note,
    "techno_class/ketua": ketua,
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_CONNECT(self):
        if self.path.rsplit(":", 1)[0] != SCHOOL:
            return self.answer(502, {"error": True, "message": "only the school's server is here"})
        self.send_response(200)
        self.end_headers()
        self.request = TLS.wrap_socket(self.request, server_side=True)
        self.setup()
        self.close_connection = False

    def do_GET(self):
        self.answer(404, {"error": True, "message": "not found"})

    def do_POST(self):
        if not isinstance(self.request, ssl.SSLSocket):
            return self.answer(403, {"error": True, "message": "the school's server takes https only"})
        path = urlsplit(self.path).path.split("index.php/", 1)[-1].strip("/")
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode(), keep_blank_values=True).items()}
        route = ROUTES.get(path)
        if route is None:
            return self.answer(404, {"error": True, "message": "unknown call " + path})
        try:
            self.answer(200, route(form))
        except KeyError as missing:
            self.answer(200, {"error": True, "success": 0, "message": "field %s kosong" % missing})

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    key = os.path.join(tempfile.mkdtemp(), "key.pem")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                    "-nodes", "-days", "2", "-subj", "/CN=" + SCHOOL, "-addext", "subjectAltName=DNS:" + SCHOOL,
                    "-keyout", key, "-out", sys.argv[2]], check=True, capture_output=True)
    TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    TLS.load_cert_chain(sys.argv[2], key)
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
