package com.belvolor.jsclou.technolife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// kelas DateToday memberikan tanggal hari ini dalam format yang dipakai server (yyyy-MM-dd).
public class DateToday {
    public static String dateNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
