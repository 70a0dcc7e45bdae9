package com.belvolor.jsclou.technolife.tugas;

/**
 * One finished task from the "history" part of the "getTask" response, shown by RVAHistory.
 */
public class LIstTugasFinish extends LIstTugas {
}
