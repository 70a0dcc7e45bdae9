/*
 * Each test starts signed in as student 1001 on the lecturer screen, which shows lecturers
 * teaching today in one list and the rest in another. The tests check who lands in each list, the
 * attendance shown for an active lecturer, and that another lecturer's detail offers SMS and a
 * call that needs CALL_PHONE.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.dosen.DetailDosen;
import com.belvolor.jsclou.technolife.dosen.Dosen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DosenTest extends AppTest {
    Dosen dosen;
    RecyclerView aktif, lain;

    @Before
    public void openLecturers() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btndosen);
        dosen = next(home, Dosen.class);
        // Both list views are fetched once here and shared by every test in this class.
        aktif = (RecyclerView) dosen.findViewById(R.id.recyclerViewaktif);
        lain = (RecyclerView) dosen.findViewById(R.id.recyclerViewdosen1);
    }

    @Test
    public void bothListsShowTheDaysLecturers() throws Exception {
        assertTrue(shown(row(aktif, "Budi Santoso")).contains("081200000001"));
        assertTrue(shown(aktif).contains("Dosen aktif hari ini"));
        // D04 teaches on no day.
        assertTrue(shown(row(lain, "Rina Marlina")).contains("081200000004"));
        assertTrue(shown(lain).contains("Dosen lain"));
        // A lecturer active today must not also appear among the others.
        assertTrue(!shown(lain).contains("Budi Santoso"));
    }

    @Test
    public void anActiveLecturerShowsTodaysAttendance() throws Exception {
        // D01 has two absences stored for today.
        row(aktif, "Budi Santoso").findViewById(R.id.cv).performClick();
        DetailDosen absent = next(dosen, DetailDosen.class);
        // The status is polled rather than read once because it is filled in only when an answer
        // is handled on the main looper.
        waitFor(() -> text(absent, R.id.absen).equals("Tidak Hadir"));
        // Times show as "(start | end )", with a space before the closing parenthesis.
        assertEquals("(08:00 | 10:00 )", text(absent, R.id.waktu));
        assertEquals("Rapat fakultas", text(absent, R.id.ket));

        View present = null;
        // Picks the active row whose status reads Hadir; if none does, present stays null and the
        // click fails.
        for (int i = 0; i < aktif.getChildCount(); i++) {
            TextView status = (TextView) aktif.getChildAt(i).findViewById(R.id.status_aktif);
            if (status != null && status.getText().toString().equals("Hadir")) present = aktif.getChildAt(i);
        }
        present.findViewById(R.id.cv).performClick();
        DetailDosen in = next(dosen, DetailDosen.class);
        waitFor(() -> text(in, R.id.absen).equals("Hadir"));
    }

    @Test
    public void anOtherLecturerOpensWithoutAttendanceAndTakesAnSmsOrACall() throws Exception {
        row(lain, "Rina Marlina").findViewById(R.id.cv).performClick();
        DetailDosen detail = next(dosen, DetailDosen.class);
        assertEquals("Rina Marlina", detail.getTitle().toString());
        // The attendance card stays hidden for a lecturer outside today's list.
        assertEquals(View.GONE, detail.findViewById(R.id.cv2).getVisibility());
        // Runs the looper for about half a second so a late answer could still show a toast before
        // the count is checked.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, ShadowToast.shownToastCount());

        click(detail, R.id.btnsms);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:081200000004", sms.getDataString());

        // Without CALL_PHONE the call button does nothing.
        click(detail, R.id.btncall);
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Permission is granted to the whole application, after which the same button starts a
        // tel: intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.btncall);
        assertEquals("tel:081200000004", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
