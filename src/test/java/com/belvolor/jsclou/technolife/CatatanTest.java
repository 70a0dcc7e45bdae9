/*
 * Runs two note flows against the stub. A lecturer adds a subject through the dialog, writes a
 * note under it, fails and then succeeds at editing it, and deletes it, each step followed into
 * the screen the last one opened; a student then opens a listed note and finds no edit or delete
 * controls.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.belvolor.jsclou.technolife.AppDosen.MainDosen;
import com.belvolor.jsclou.technolife.AppDosen.note.AddNoteDosen;
import com.belvolor.jsclou.technolife.AppDosen.note.CatatanDosen;
import com.belvolor.jsclou.technolife.AppDosen.note.DetailNoteDosen;
import com.belvolor.jsclou.technolife.AppDosen.note.EditNoteDosen;
import com.belvolor.jsclou.technolife.catatan.Catatan;
import com.belvolor.jsclou.technolife.catatan.DetailNote;
import com.belvolor.jsclou.technolife.tugas.ModalAddTugas;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CatatanTest extends AppTest {

    static RecyclerView list(CatatanDosen notes) {
        return (RecyclerView) notes.findViewById(R.id.recyclerView);
    }

    @Test
    public void aLecturerAddsASubjectAndANoteThenEditsAndDeletesIt() throws Exception {
        MainDosen home = login("D01", "dosen01", MainDosen.class);
        click(home, R.id.btncatatan);
        CatatanDosen notes = next(home, CatatanDosen.class);
        row(list(notes), "Materi normalisasi");
        click(notes, R.id.fab);
        AddNoteDosen add = next(notes, AddNoteDosen.class);
        // Waiting for the spinner's first entry makes the later count of two show the newly added
        // subject.
        waitFor(() -> ((Spinner) add.findViewById(R.id.spinner)).getCount() == 1);

        click(add, R.id.addnew);
        // The dialog that addnew opened is the latest one Robolectric tracked.
        ModalAddTugas modal = (ModalAddTugas) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) modal.findViewById(R.id.namasubject)).setText("Kapita Selekta");
        ((RadioGroup) modal.findViewById(R.id.warna)).check(R.id.hijau);
        modal.findViewById(R.id.simpan).performClick();
        // A successful save relaunches AddNoteDosen and finishes the old one, so the test
        // continues on the new instance.
        AddNoteDosen again = next(add, AddNoteDosen.class);
        Spinner spinner = (Spinner) again.findViewById(R.id.spinner);
        waitFor(() -> spinner.getCount() == 2);
        // Index 1 is the subject just added; false skips the selection animation.
        spinner.setSelection(1, false);
        // Month 1 is February, matching the "3 February 2027" asserted below.
        UjianTest.pickDate(again, 2027, 1, 3);
        type(again, R.id.title, "Tugas besar");
        type(again, R.id.detail, "Kelompok tiga orang");
        click(again, R.id.done);

        CatatanDosen listed = next(again, CatatanDosen.class);
        View note = row(list(listed), "Tugas besar");
        // The date format has no space after the comma, and 3 February 2027 falls on a Wednesday.
        assertTrue(shown(note).contains("Kapita Selekta") && shown(note).contains("Wednesday,3 February 2027"));
        note.findViewById(R.id.cv).performClick();
        DetailNoteDosen detail = next(listed, DetailNoteDosen.class);
        assertEquals("Kelompok tiga orang", text(detail, R.id.deskripsi));
        click(detail, R.id.edit);
        EditNoteDosen edit = next(detail, EditNoteDosen.class);
        // An empty title must be refused with a toast, leaving the edit screen open for the second
        // try.
        type(edit, R.id.title, "");
        click(edit, R.id.done);
        waitForToast("lengkapi data");
        type(edit, R.id.title, "Tugas besar (revisi)");
        click(edit, R.id.done);

        CatatanDosen edited = next(edit, CatatanDosen.class);
        row(list(edited), "Tugas besar (revisi)").findViewById(R.id.cv).performClick();
        DetailNoteDosen opened = next(edited, DetailNoteDosen.class);
        click(opened, R.id.delete);
        CatatanDosen left = next(opened, CatatanDosen.class);
        row(list(left), "Materi normalisasi");
        // The note titled Materi normalisasi is listed again, and contains also covers the revised
        // title, so no version of the deleted note remains.
        assertFalse(shown(list(left)).contains("Tugas besar"));
    }

    @Test
    public void aStudentOpensOneOfTheClasssNotes() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        click(home, R.id.btncatatan);
        Catatan notes = next(home, Catatan.class);
        RecyclerView list = (RecyclerView) notes.findViewById(R.id.recyclerView);
        row(list, "Materi normalisasi").findViewById(R.id.cv).performClick();
        // Checked while the list is still shown: the student's list leaves out the note titled
        // "Studi kasus".
        assertFalse(shown(list).contains("Studi kasus"));
        DetailNote detail = next(notes, DetailNote.class);
        assertEquals("Materi normalisasi", detail.getTitle().toString());
        assertEquals("Baca bab 4", text(detail, R.id.deskripsi));
        // Students can read a note but can neither edit nor delete it.
        assertEquals(View.GONE, detail.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.delete).getVisibility());
    }
}
