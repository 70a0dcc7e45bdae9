/*
 * Plain holder for one lecturer's five string fields, each with a getter and a setter. ListDosen
 * extends it with a day status. The fields are package-private, so code in the dosen package can
 * read them without the getters.
 */
package com.belvolor.jsclou.technolife.dosen;

/**
 * One lecturer from the "dosenlain" response. RVAdapterLain reads nama and telp directly.
 */
public class ListDosenLain {
    /**
     * All five fields are null until set; there is no constructor taking values.
     */
    String id, nama, telp, email, foto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
}
