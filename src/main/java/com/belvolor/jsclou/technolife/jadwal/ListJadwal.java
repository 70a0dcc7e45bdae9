/*
 * Holds one class row from the schedule response, keeping each value as the string read from JSON.
 * parseData fills it through the empty constructor and setters. The three-argument constructor
 * leaves foto and id_class null.
 */
package com.belvolor.jsclou.technolife.jadwal;

public class ListJadwal {

    String name;
    String jumlah;
    String pa;
    String foto;
    String id_class;

    public String getId_class() {
        return id_class;
    }

    public void setId_class(String id_class) {
        this.id_class = id_class;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public ListJadwal(){

    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJumlah() {
        return jumlah;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
    }

    public String getPa() {
        return pa;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }

    public ListJadwal(String name, String jumlah, String pa){
        this.name = name;
        this.jumlah = jumlah;
        this.pa = pa;
    }

}
