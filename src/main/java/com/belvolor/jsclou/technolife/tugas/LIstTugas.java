package com.belvolor.jsclou.technolife.tugas;

import org.json.JSONObject;

/**
 * One task from the "getTask" response; its fields are read by RVATugas and DetailTugas. Exams
 * and notes carry the same fields, less those their answers leave out.
 */
public class LIstTugas {
    String id, title, subject, tanggal, progress, deskripsi, bgcolor, addBy, editBy;

    // mengisi field dari satu item JSON server; field yang tidak ada menjadi "".
    public void fill(JSONObject json) {
        id = json.optString("id");
        title = json.optString("judul");
        subject = json.optString("subject");
        tanggal = json.optString("tanggal");
        progress = json.optString("progress");
        deskripsi = json.optString("detail");
        bgcolor = json.optString("background");
        addBy = json.optString("addby");
        editBy = json.optString("editby");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getProgress() {
        return progress;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getAddBy() {
        return addBy;
    }

    public String getEditBy() {
        return editBy;
    }
}
