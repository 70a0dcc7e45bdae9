package com.belvolor.jsclou.technolife;

// Class Config.java digunakan untuk mengatur server address yang akan digunakan seperti schedule,note,task dll.
public class Config {
    public static final String url_jadwal = "http://www.school-app.example/index.php/techno_jadwal/jadwal"; // untuk komunikasi dengan database
    public static final String url_detail_jadwal = "http://www.school-app.example/index.php/techno_jadwal/detail_jadwal";
    public static final String url_subject = "http://www.school-app.example/index.php/techno_task/subject_task";
    public static String url_getsubject = "http://www.school-app.example/index.php/techno_task/getsubject";
    public static String url_addtask = "http://www.school-app.example/index.php/techno_task/addTask";
    public static String url_task = "http://www.school-app.example/index.php/techno_task/getTask";
    public static String url_dosenaktif ="http://www.school-app.example/index.php/techno_dosen/dosenaktif";
    public static String url_dosen ="http://www.school-app.example/index.php/techno_dosen/dosenlain";
    public static String url_kelas ="http://www.school-app.example/index.php/techno_class/class_kosong";
    public static String url_subjectujian = "http://www.school-app.example/index.php/techno_ujian/getsubject";
    public static String url_addexam = "http://www.school-app.example/index.php/techno_ujian/addUjian";
    public static String url_ujian = "http://www.school-app.example/index.php/techno_ujian/getUjian";
    public static String url_addnote = "http://www.school-app.example/index.php/techno_note/addNote";
    public static String url_subjectnote = "http://www.school-app.example/index.php/techno_note/getsubject";
    public static String url_progress = "http://www.school-app.example/index.php/techno_task/progress";
    public static String url_edittask = "http://www.school-app.example/index.php/techno_task/editTask";
    public static String url_editujian = "http://www.school-app.example/index.php/techno_ujian/editUjian";
    public static String url_note = "http://www.school-app.example/index.php/techno_note/getNote";

// main url server
    public static String main_url = "http://www.school-app.example/";

    public static String url_notedosen = "http://www.school-app.example/index.php/techno_note/getNoteDosen";
    public static String url_subjectnotedosen = "http://www.school-app.example/index.php/techno_note/getsubjectdosen";
    public static String url_addnotedosen = "http://www.school-app.example/index.php/techno_note/addNoteDosen";
    public static String url_ketua = "http://www.school-app.example/index.php/techno_class/ketua";
    public static String url_editnote = "http://www.school-app.example/index.php/techno_note/editNote";
    public static String url_deletenote = "http://www.school-app.example/index.php/techno_note/deleteNote";


    public static String UPLOAD_URL = "http://www.school-app.example/index.php/techno_login/registermhs";
    public static String IMAGE_DIRECTORY_NAME = "Android File Upload";
    public static String url_cekuser = "http://www.school-app.example/index.php/techno_login/usermhsregister";
    public static String url_jadwaldosen = "http://www.school-app.example/index.php/techno_jadwal/jadwal_dosen"; // untuk komunikasi dengan database

// kelas mhs
    public static String updatefoto = "http://www.school-app.example/index.php/techno_profil/updateFoto";
    public static String updatenama = "http://www.school-app.example/index.php/techno_profil/updateNama";
    public static String editpassword = "http://www.school-app.example/index.php/techno_profil/updatePassword";
    public static String datakelas = "http://www.school-app.example/index.php/techno_profil/dataKelas";
    public static String updatefotokelas = "http://www.school-app.example/index.php/techno_profil/fotokelas";
    public static String url_updatenohp = "http://www.school-app.example/index.php/techno_profil/updatehp";
    public static String url_pesankelas = "http://www.school-app.example/index.php/techno_pesan";

// ketua kelas
    public static String url_dataanak = "http://www.school-app.example/index.php/techno_profil/ketuakelas";
    public static String url_saveketua =  "http://www.school-app.example/index.php/techno_profil/updateketua";

// dosen
    public static String datadosen = "http://www.school-app.example/index.php/techno_profil/profildosen";
    public static String url_datadosen = "http://www.school-app.example/index.php/techno_profil/datadosen";
    public static String updatefotodosen = "http://www.school-app.example/index.php/techno_profil/fotodosen";
    public static String updateemaildosen = "http://www.school-app.example/index.php/techno_profil/emaildosen";
    public static String updatehpdosen = "http://www.school-app.example/index.php/techno_profil/hpdosen";
    public static String editpassworddosen = "http://www.school-app.example/index.php/techno_profil/passwordDosen";
    public static String url_savepa = "http://www.school-app.example/index.php/techno_profil/updatepa";
    public static String url_deletenotedosen = "http://www.school-app.example/index.php/techno_note/deleteNoteDosen";
    public static String url_editnotedosen = "http://www.school-app.example/index.php/techno_note/editNoteDosen";
    public static String url_absendosen = "http://www.school-app.example/index.php/techno_dosen/kehadiran";
    public static String url_absen = "http://www.school-app.example/index.php/techno_dosen/absen_dosen";
}
