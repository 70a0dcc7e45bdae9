/*
 * Logs in as student 1001, opens the task screen and checks two lists there. A current task should
 * show its progress without strike-through, and a finished task should show 100% with its title
 * struck through. Tapping the current task should open its detail screen with every field filled
 * in.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.tugas.DetailTugas;
import com.belvolor.jsclou.technolife.tugas.Tugas;

import org.junit.Test;

public class TugasTest extends AppTest {

    @Test
    public void currentAndFinishedTasksAreListedAndATaskOpensItsDetail() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btntugas);
        Tugas tugas = next(home, Tugas.class);
        // Current tasks and finished tasks are in two separate RecyclerViews.
        View current = row((RecyclerView) tugas.findViewById(R.id.recyclerView), "Desain ERD");
        View finished = row((RecyclerView) tugas.findViewById(R.id.recyclerViewHistory), "Aplikasi login");
        assertTrue(shown(current).contains("40% complete"));
        // Masks only the strike-through bit, so a 40% task must have it cleared while other paint
        // flags are ignored.
        assertEquals(0, ((TextView) current.findViewById(R.id.title)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(shown(finished).contains("100% complete"));
        assertTrue((((TextView) finished.findViewById(R.id.title)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        current.findViewById(R.id.cv).performClick();
        // Opening the detail also finishes the task list.
        assertTrue(tugas.isFinishing());
        DetailTugas detail = next(tugas, DetailTugas.class);
        assertEquals("Desain ERD", detail.getTitle().toString());
        assertEquals("Basis Data", text(detail, R.id.subject));
        // Dates print as weekday, comma, day, month name and year, with no space after the comma.
        assertEquals("Friday,20 December 2026", text(detail, R.id.tanggal));
        assertEquals("ERD perpustakaan", text(detail, R.id.deskripsi));
        assertEquals("40% complete", text(detail, R.id.progress));
        assertEquals("Andi Pratama", text(detail, R.id.addby));
        // Compares the exact colour of the marker's ColorDrawable, so a different colour for this
        // task fails here.
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) detail.findViewById(R.id.marktop).getBackground()).getColor());
    }
}
