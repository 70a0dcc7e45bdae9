/*
 * Signs in as lecturer D01 and checks the class-leader list on its home screen: a row for TI-1A
 * with name and phone, one for TI-1B with a not-set message, none for SI-2A, then the SMS and call
 * buttons of the TI-1A row.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvolor.jsclou.technolife.AppDosen.MainDosen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KetuaTest extends AppTest {

    @Test
    public void aLecturerSeesTheLeadersAndCallsOrTextsOne() throws Exception {
        MainDosen home = login("D01", "dosen01", MainDosen.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerView);
        View leader = row(list, "TI-1A");
        assertTrue(shown(leader).contains("Andi Pratama") && shown(leader).contains("085700000001"));
        assertTrue(shown(row(list, "TI-1B")).contains("data belum di setting"));
        assertTrue(!shown(list).contains("SI-2A"));

        leader.findViewById(R.id.btnsms).performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:085700000001", sms.getDataString());

        leader.findViewById(R.id.btncall).performClick();
        // Without CALL_PHONE the first press launches nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        leader.findViewById(R.id.btncall).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        // The call uses ACTION_CALL, which dials directly, while the SMS button only starts a view
        // intent.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:085700000001", call.getDataString());
    }
}
