/*
 * Keeps one session's start and end time, class, subject and lecturer as strings; nothing here
 * sets them, so each reads null until code in this package assigns it.
 */
package com.belvolor.jsclou.technolife.jadwal;

/**
 * One session row from the "detail_jadwal" response.
 */
public class ListDetailJadwal {
    String jam_mulai, jam_selesai, kelas, matkul, dosen;

    public String getJam_mulai() {
        return jam_mulai;
    }

    public String getJam_selesai() {
        return jam_selesai;
    }

    public String getKelas() {
        return kelas;
    }

    public String getMatkul() {
        return matkul;
    }

    public String getDosen() {
        return dosen;
    }
}
