-- Stand-in data for the school server (stubs/server.py), loaded anew at each start.
-- hari: 1 Sunday .. 7 Saturday, as the app's weekday names count them.
CREATE TABLE dosen (id TEXT PRIMARY KEY, nama_dosen TEXT, email TEXT, password TEXT, telp TEXT, foto TEXT);
CREATE TABLE kelas (id TEXT PRIMARY KEY, nama_kelas TEXT, foto_kelas TEXT, pa TEXT, ketua TEXT);
CREATE TABLE mahasiswa (nim TEXT PRIMARY KEY, id_class TEXT, nama TEXT, email TEXT, password TEXT, telp TEXT, foto TEXT);
CREATE TABLE subject (id INTEGER PRIMARY KEY, subject TEXT, background TEXT, id_class TEXT, id_dosen TEXT);
CREATE TABLE jadwal (id INTEGER PRIMARY KEY, id_class TEXT, hari INTEGER, jam_mulai TEXT, jam_selesai TEXT, ruang TEXT, id_subject INTEGER);
CREATE TABLE absen (id_dosen TEXT, tgl TEXT, waktu TEXT, keterangan TEXT);
CREATE TABLE tugas (id INTEGER PRIMARY KEY, id_class TEXT, id_subject INTEGER, judul TEXT, tanggal TEXT, detail TEXT, progress INTEGER, addby TEXT, editby TEXT);
CREATE TABLE ujian (id INTEGER PRIMARY KEY, id_class TEXT, id_subject INTEGER, judul TEXT, tanggal TEXT, detail TEXT, addby TEXT, editby TEXT);
CREATE TABLE note (id INTEGER PRIMARY KEY, id_dosen TEXT, id_subject INTEGER, judul TEXT, tanggal TEXT, detail TEXT);

INSERT INTO dosen VALUES
 ('D01', 'Budi Santoso', 'budi@campus.example', 'dosen01', '081200000001', ''),
 ('D02', 'Sri Wahyuni', 'sri@campus.example', 'dosen02', '081200000002', 'foto/sri.jpg'),
 ('D03', 'Agus Salim', 'agus@campus.example', 'dosen03', '081200000003', ''),
 ('D04', 'Rina Marlina', 'rina@campus.example', 'dosen04', '081200000004', '');
INSERT INTO kelas VALUES
 ('K1', 'TI-1A', 'foto/ti1a.jpg', 'D01', '1001'),
 ('K2', 'TI-1B', '', 'D01', ''),
 ('K3', 'SI-2A', '', 'D02', '3001');
INSERT INTO mahasiswa VALUES
 ('1001', 'K1', 'Andi Pratama', 'andi@campus.example', 'rahasia', '085700000001', ''),
 ('1002', 'K1', 'Citra Lestari', '', NULL, '085700000002', ''),
 ('2001', 'K2', 'Dewi Anggraini', '', NULL, '', ''),
 ('3001', 'K3', 'Eko Saputra', 'eko@campus.example', 'rahasia', '085700000003', '');
INSERT INTO subject VALUES
 (1, 'Basis Data', '#3F51B5', 'K1', 'D01'),
 (2, 'Pemrograman Mobile', '#E53935', 'K1', 'D02'),
 (3, 'Jaringan Komputer', '#43A047', 'K2', 'D03'),
 (4, 'Sistem Informasi', '#FB8C00', 'K3', 'D02');
-- Every day has classes: K1 every day, K2 and K3 on some. D01 teaches every day, and so does
-- D02 or D03; D04 teaches none, so each day has other lecturers.
INSERT INTO jadwal (id_class, hari, jam_mulai, jam_selesai, ruang, id_subject) VALUES
 ('K1', 1, '08:00', '09:40', 'R101', 1), ('K1', 1, '10:00', '11:40', 'Lab 2', 2),
 ('K1', 2, '07:00', '08:40', 'R101', 1), ('K1', 2, '09:00', '10:40', 'Lab 2', 2),
 ('K1', 3, '08:00', '09:40', 'Lab 2', 2), ('K1', 3, '10:00', '11:40', 'R101', 1),
 ('K1', 4, '10:00', '11:40', 'R101', 1), ('K1', 5, '07:00', '08:40', 'Lab 2', 2),
 ('K1', 5, '09:00', '10:40', 'R101', 1), ('K1', 6, '13:00', '14:40', 'R101', 1),
 ('K1', 7, '08:00', '09:40', 'Lab 2', 2), ('K1', 7, '10:00', '11:40', 'R101', 1),
 ('K2', 2, '13:00', '14:40', 'R202', 3), ('K2', 4, '07:00', '08:40', 'R202', 3),
 ('K2', 6, '09:00', '10:40', 'R202', 3),
 ('K3', 3, '10:00', '11:40', 'R303', 4), ('K3', 5, '13:00', '14:40', 'R303', 4);
-- D01 is away today, whatever day the server starts on; each day has an active lecturer who is in.
INSERT INTO absen VALUES
 ('D01', date('now', 'localtime'), '08:00', 'Rapat fakultas'),
 ('D01', date('now', 'localtime'), '10:00', 'Rapat fakultas'),
 ('D03', date('now', 'localtime', '-1 day'), '07:00', 'Sakit');
INSERT INTO tugas (id_class, id_subject, judul, tanggal, detail, progress, addby, editby) VALUES
 ('K1', 1, 'Desain ERD', 'Friday,20 December 2026', 'ERD perpustakaan', 40, '1001', ''),
 ('K1', 2, 'Aplikasi login', 'Monday,14 December 2026', 'Login dengan Volley', 100, '1001', '1002'),
 ('K2', 3, 'Subnetting', 'Tuesday,22 December 2026', 'Latihan subnetting', 0, '2001', '');
INSERT INTO ujian (id_class, id_subject, judul, tanggal, detail, addby, editby) VALUES
 ('K1', 1, 'UTS Basis Data', 'Monday,4 January 2027', 'Bab 1 sampai 5', '1001', '');
INSERT INTO note (id_dosen, id_subject, judul, tanggal, detail) VALUES
 ('D01', 1, 'Materi normalisasi', 'Tuesday,15 December 2026', 'Baca bab 4'),
 ('D02', 4, 'Studi kasus', 'Wednesday,16 December 2026', 'Siapkan kelompok');
