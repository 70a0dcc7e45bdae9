/*
 * Covers the exam screens: listing, adding, refusing an incomplete form, viewing and editing.
 * Every test starts from open(), which logs in student 1001 and reaches the exam list. pickDate
 * stands in for a user choosing a day in the date picker of the add and edit forms. After each
 * save, the test expects a new Ujian list and finds the row by its title.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.belvolor.jsclou.technolife.ujian.AddUjian;
import com.belvolor.jsclou.technolife.ujian.DetailUjian;
import com.belvolor.jsclou.technolife.ujian.EditUjian;
import com.belvolor.jsclou.technolife.ujian.Ujian;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UjianTest extends AppTest {

    /**
     * Shared by all three tests; it returns the exam list reached from the student home screen.
     */
    static Ujian open() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btnujian);
        return next(home, Ujian.class);
    }

    /** Picks a day in the form's date picker, as AddUjian and EditUjian open it. */
    static void pickDate(Activity form, int year, int month, int day) {
        // Both forms open their picker from the view div2. The cast below assumes the newest
        // dialog is that picker.
        click(form, R.id.div2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are counted from zero, as DatePicker counts them, so (2027, 0, 11) is 11 January
        // 2027, a Monday.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-thread work queued by the button click, such as the dialog's dismissal, before
        // the caller reads the date field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAddedExamIsListed() throws Exception {
        Ujian ujian = open();
        click(ujian, R.id.fab);
        AddUjian add = next(ujian, AddUjian.class);
        Spinner spinner = (Spinner) add.findViewById(R.id.spinner);
        // The subject spinner fills later, so the test waits until both subjects are there before
        // choosing one.
        waitFor(() -> spinner.getCount() == 2);
        // Position 1 is the subject the listed row must show later, "Pemrograman Mobile".
        spinner.setSelection(1, false);
        pickDate(add, 2027, 0, 11);
        assertEquals("Monday,11 January 2027", text(add, R.id.date));
        type(add, R.id.title, "UAS Mobile");
        type(add, R.id.detail, "Proyek akhir");
        click(add, R.id.done);

        Ujian listed = next(add, Ujian.class);
        String shown = shown(row((RecyclerView) listed.findViewById(R.id.recyclerView), "UAS Mobile"));
        // Passing the row text as the message makes a failure show what the row actually
        // displayed.
        assertTrue(shown, shown.contains("Pemrograman Mobile") && shown.contains("Monday,11 January 2027") && shown.contains("Andi Pratama"));
    }

    @Test
    public void anExamWithoutTitleIsNotSent() throws Exception {
        Ujian ujian = open();
        click(ujian, R.id.fab);
        AddUjian add = next(ujian, AddUjian.class);
        // The spinner still has to load first, so the click tests the missing title and not an
        // unloaded form.
        waitFor(() -> ((Spinner) add.findViewById(R.id.spinner)).getCount() == 2);
        pickDate(add, 2027, 0, 11);
        type(add, R.id.detail, "Proyek akhir");
        click(add, R.id.done);
        assertEquals("lengkapi data", ShadowToast.getTextOfLatestToast());
        // The refusal is synchronous: a toast, and no activity started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aListedExamIsViewedAndEdited() throws Exception {
        Ujian ujian = open();
        row((RecyclerView) ujian.findViewById(R.id.recyclerView), "UTS Basis Data").findViewById(R.id.cv).performClick();
        DetailUjian detail = next(ujian, DetailUjian.class);
        assertEquals("Bab 1 sampai 5", text(detail, R.id.deskripsi));
        click(detail, R.id.edit);
        EditUjian edit = next(detail, EditUjian.class);
        // The edit form opens prefilled with the exam's current title.
        assertEquals("UTS Basis Data", text(edit, R.id.title));
        type(edit, R.id.title, "UTS Basis Data (ruang baru)");
        click(edit, R.id.done);

        Ujian listed = next(edit, Ujian.class);
        // The edited row is found by its new title, which shows the change was saved to the list.
        row((RecyclerView) listed.findViewById(R.id.recyclerView), "UTS Basis Data (ruang baru)").findViewById(R.id.cv).performClick();
        DetailUjian edited = next(listed, DetailUjian.class);
        // After the edit, the detail screen names the student who edited the exam.
        assertEquals("Andi Pratama", text(edited, R.id.editby));
    }
}
