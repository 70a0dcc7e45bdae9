/*
 * Plain data holder for one class row, giving the class name, its leader's name, a photo path and
 * a phone number, filled through setters and read by RVAKetua.
 */
package com.belvolor.jsclou.technolife.AppDosen.ketuakelas;

public class ListKetuaKelas {
    String ketuakelas;
    String namakelas;
    /**
     * Relative path that RVAKetua appends to Config.main_url; an empty string makes the row show
     * the default profile image.
     */
    String fotokelas;
    String notelp;

    public String getNamakelas() {
        return namakelas;
    }

    public void setNamakelas(String namakelas) {
        this.namakelas = namakelas;
    }

    public String getFotokelas() {
        return fotokelas;
    }

    public void setFotokelas(String fotokelas) {
        this.fotokelas = fotokelas;
    }

    public String getKetuakelas() {
        return ketuakelas;
    }

    public void setKetuakelas(String ketuakelas) {
        this.ketuakelas = ketuakelas;
    }

    public String getNotelp() {
        return notelp;
    }

    public void setNotelp(String notelp) {
        this.notelp = notelp;
    }
}
