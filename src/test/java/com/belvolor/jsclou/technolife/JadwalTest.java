/*
 * Follows the schedule screens as student 1001: the list first shows today's date and classes, and
 * a day picked on the Date screen reopens the list for that day, from which a class opens its
 * sessions.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;

import com.belvolor.jsclou.technolife.jadwal.Date;
import com.belvolor.jsclou.technolife.jadwal.DetailJadwal;
import com.belvolor.jsclou.technolife.jadwal.Jadwal;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import org.junit.Test;

public class JadwalTest extends AppTest {

    @Test
    public void todaysClassesAreListed() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btnjadwal);
        Jadwal jadwal = next(home, Jadwal.class);
        // Only the prefix "weekday, day " is compared, built from the same Calendar and the
        // default-locale weekday names, so the month and year format is not pinned.
        Calendar today = Calendar.getInstance();
        assertTrue(text(jadwal, R.id.getdate), text(jadwal, R.id.getdate).startsWith(
                new DateFormatSymbols().getWeekdays()[today.get(Calendar.DAY_OF_WEEK)] + ", " + today.get(Calendar.DAY_OF_MONTH) + " "));
        // TI-1A meets every day.
        assertTrue(shown(row((RecyclerView) jadwal.findViewById(R.id.recyclerView), "TI-1A")).contains("PA:Budi Santoso"));
    }

    @Test
    public void aPickedDayShowsItsClassesAndAClassOpensItsSessions() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btnjadwal);
        Jadwal jadwal = next(home, Jadwal.class);
        click(jadwal, R.id.fab);
        Date date = next(jadwal, Date.class);
        ((DatePicker) date.findViewById(R.id.datepicker)).updateDate(2026, Calendar.DECEMBER, 22);
        click(date, R.id.pilih);
        // Picking closes the Date screen and opens a new list for that day.
        assertTrue(date.isFinishing());

        Jadwal picked = next(date, Jadwal.class);
        assertEquals("Tuesday, 22 December 2026", text(picked, R.id.getdate));
        RecyclerView list = (RecyclerView) picked.findViewById(R.id.recyclerView);
        // SI-2A meets on Tuesdays and Thursdays only.
        row(list, "SI-2A").findViewById(R.id.cv).performClick();

        DetailJadwal detail = next(picked, DetailJadwal.class);
        // The detail screen carries over the picked date.
        assertEquals("Tuesday, 22 December 2026", text(detail, R.id.tanggal));
        String sessions = shown(row((RecyclerView) detail.findViewById(R.id.recyclerView), "Sistem Informasi"));
        // The message argument shows the row's full text when the check fails.
        assertTrue(sessions, sessions.contains("10:00 - 11:40") && sessions.contains("R303") && sessions.contains("Sri Wahyuni"));
    }
}
