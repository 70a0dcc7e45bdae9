package com.belvolor.jsclou.technolife.tugas;

/**
 * One subject for the spinners of AddUjian and AddNoteDosen: its name, colour and id.
 */
public class ListSubject {
    String tugas, background, id;

    public String getTugas() {
        return tugas;
    }

    public void setTugas(String tugas) {
        this.tugas = tugas;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
