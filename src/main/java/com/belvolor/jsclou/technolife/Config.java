/*
 * Holds, as public static strings, the server addresses the app posts to, grouped by controller
 * path such as techno_jadwal, techno_task, techno_ujian, techno_note and techno_profil. Each
 * address here is written out in full on the same host as main_url rather than built from it.
 * AppConfig.URL_LOGIN, by contrast, is built by joining main_url with a login path.
 */
package com.belvolor.jsclou.technolife;

// Class Config.java digunakan untuk mengatur server address yang akan digunakan seperti schedule,note,task dll.
public class Config {
    /**
     * Only the first three fields are final. The rest are plain static fields, so any code can
     * reassign them at run time, and every later reader of that field then sees the new value.
     */
    public static final String url_jadwal = "https://www.school-app.example/index.php/techno_jadwal/jadwal"; // untuk komunikasi dengan database
    public static final String url_detail_jadwal = "https://www.school-app.example/index.php/techno_jadwal/detail_jadwal";
    public static final String url_subject = "https://www.school-app.example/index.php/techno_task/subject_task";
    public static String url_getsubject = "https://www.school-app.example/index.php/techno_task/getsubject";
    public static String url_addtask = "https://www.school-app.example/index.php/techno_task/addTask";
    public static String url_task = "https://www.school-app.example/index.php/techno_task/getTask";
    public static String url_dosenaktif ="https://www.school-app.example/index.php/techno_dosen/dosenaktif";
    public static String url_dosen ="https://www.school-app.example/index.php/techno_dosen/dosenlain";
    public static String url_kelas ="https://www.school-app.example/index.php/techno_class/class_kosong";
    /**
     * techno_task, techno_ujian and techno_note each expose their own getsubject method, so the
     * three subject lists come from three separate endpoints.
     */
    public static String url_subjectujian = "https://www.school-app.example/index.php/techno_ujian/getsubject";
    public static String url_addexam = "https://www.school-app.example/index.php/techno_ujian/addUjian";
    public static String url_ujian = "https://www.school-app.example/index.php/techno_ujian/getUjian";
    public static String url_addnote = "https://www.school-app.example/index.php/techno_note/addNote";
    public static String url_subjectnote = "https://www.school-app.example/index.php/techno_note/getsubject";
    public static String url_progress = "https://www.school-app.example/index.php/techno_task/progress";
    public static String url_edittask = "https://www.school-app.example/index.php/techno_task/editTask";
    public static String url_editujian = "https://www.school-app.example/index.php/techno_ujian/editUjian";
    public static String url_note = "https://www.school-app.example/index.php/techno_note/getNote";

// main url server
    public static String main_url = "https://www.school-app.example/";

    /**
     * Every note action (get, getsubject, add, edit, delete) exists twice on techno_note, a plain
     * one and a Dosen one, and the two are separate server methods.
     */
    public static String url_notedosen = "https://www.school-app.example/index.php/techno_note/getNoteDosen";
    public static String url_subjectnotedosen = "https://www.school-app.example/index.php/techno_note/getsubjectdosen";
    public static String url_addnotedosen = "https://www.school-app.example/index.php/techno_note/addNoteDosen";
    public static String url_ketua = "https://www.school-app.example/index.php/techno_class/ketua";
    public static String url_editnote = "https://www.school-app.example/index.php/techno_note/editNote";
    public static String url_deletenote = "https://www.school-app.example/index.php/techno_note/deleteNote";


    /**
     * Registration goes to the techno_login controller, the same controller as url_cekuser and the
     * login path.
     */
    public static String UPLOAD_URL = "https://www.school-app.example/index.php/techno_login/registermhs";
    /**
     * Unlike its neighbours, this is a plain name containing spaces, not an address.
     */
    public static String IMAGE_DIRECTORY_NAME = "Android File Upload";
    public static String url_cekuser = "https://www.school-app.example/index.php/techno_login/usermhsregister";
    public static String url_jadwaldosen = "https://www.school-app.example/index.php/techno_jadwal/jadwal_dosen"; // untuk komunikasi dengan database

// kelas mhs
    public static String updatefoto = "https://www.school-app.example/index.php/techno_profil/updateFoto";
    public static String updatenama = "https://www.school-app.example/index.php/techno_profil/updateNama";
    public static String editpassword = "https://www.school-app.example/index.php/techno_profil/updatePassword";
    public static String datakelas = "https://www.school-app.example/index.php/techno_profil/dataKelas";
    public static String updatefotokelas = "https://www.school-app.example/index.php/techno_profil/fotokelas";
    public static String url_updatenohp = "https://www.school-app.example/index.php/techno_profil/updatehp";
    /**
     * This entry names only the techno_pesan controller with no method segment, unlike the other
     * entries.
     */
    public static String url_pesankelas = "https://www.school-app.example/index.php/techno_pesan";

// ketua kelas
    public static String url_dataanak = "https://www.school-app.example/index.php/techno_profil/ketuakelas";
    public static String url_saveketua =  "https://www.school-app.example/index.php/techno_profil/updateketua";

// dosen
    public static String datadosen = "https://www.school-app.example/index.php/techno_profil/profildosen";
    /**
     * datadosen above and url_datadosen here are different endpoints, profildosen versus
     * datadosen, despite their similar names.
     */
    public static String url_datadosen = "https://www.school-app.example/index.php/techno_profil/datadosen";
    public static String updatefotodosen = "https://www.school-app.example/index.php/techno_profil/fotodosen";
    public static String updateemaildosen = "https://www.school-app.example/index.php/techno_profil/emaildosen";
    public static String updatehpdosen = "https://www.school-app.example/index.php/techno_profil/hpdosen";
    public static String editpassworddosen = "https://www.school-app.example/index.php/techno_profil/passwordDosen";
    public static String url_savepa = "https://www.school-app.example/index.php/techno_profil/updatepa";
    public static String url_deletenotedosen = "https://www.school-app.example/index.php/techno_note/deleteNoteDosen";
    public static String url_editnotedosen = "https://www.school-app.example/index.php/techno_note/editNoteDosen";
    /**
     * url_absendosen and url_absen both call techno_dosen, on the kehadiran and absen_dosen
     * methods respectively.
     */
    public static String url_absendosen = "https://www.school-app.example/index.php/techno_dosen/kehadiran";
    public static String url_absen = "https://www.school-app.example/index.php/techno_dosen/absen_dosen";
}
