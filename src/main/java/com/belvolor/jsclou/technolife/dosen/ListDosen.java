package com.belvolor.jsclou.technolife.dosen;

/**
 * One lecturer from the "dosenaktif" response: the fields of ListDosenLain and the day's status.
 */
public class ListDosen extends ListDosenLain {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
