package com.belvolor.jsclou.technolife.catatan;

import com.belvolor.jsclou.technolife.tugas.LIstTugas;

/**
 * One note from the "getNote" or "getNoteDosen" response, shown by RVANote.
 */
public class ListNote extends LIstTugas {
}
