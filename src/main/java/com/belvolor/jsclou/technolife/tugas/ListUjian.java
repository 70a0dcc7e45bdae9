package com.belvolor.jsclou.technolife.tugas;

/**
 * One exam from the "getUjian" response, shown by RVAUjian.
 */
public class ListUjian extends LIstTugas {
}
