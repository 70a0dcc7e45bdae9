/*
 * Works out today's weekday name, posts it to url_dosenaktif, and when the reply arrives appends a
 * title layout and then an adapter to the RvJoiner. The active-lecturer section therefore appears
 * only after a successful reply. TwoFragment is added into fragment_dosen only on a fresh start;
 * after recreation the FragmentManager restores it, so adding it again would duplicate it.
 */
package com.belvolor.jsclou.technolife.dosen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.ToolbarActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import su.j2e.rvjoiner.JoinableAdapter;
import su.j2e.rvjoiner.JoinableLayout;
import su.j2e.rvjoiner.RvJoiner;

/**
 * The lecturers of the day: the active ones under a title row, joined through RvJoiner as
 * TwoFragment does, and TwoFragment with the other lecturers.
 */
public class Dosen extends ToolbarActivity {
    RecyclerView rv;
    RvJoiner rvJoiner;
    private List<ListDosen> dosens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dosen);
        setToolbar();

        Time today = new Time(Time.getCurrentTimezone());
        // Time.weekDay runs from 0 for Sunday to 6, while getWeekdays() is indexed 1 to 7 with
        // index 0 empty; hence the +1. For example, weekDay 3 gives index 4, "Wednesday" in an
        // English locale.
        today.setToNow();
        // the weekday name as TwoFragment sends it.
        String weekday = new DateFormatSymbols().getWeekdays()[today.weekDay + 1];
        // The joiner starts empty, so until the reply arrives the list shows nothing.
        dosens = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.recyclerViewaktif);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvJoiner = new RvJoiner();
        rv.setAdapter(rvJoiner.getAdapter());
        getDataDosen(weekday);

        // Non-null savedInstanceState means the fragment was already restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_dosen, new TwoFragment()).commit();
        }
    }

    private void getDataDosen(String paramhari) {
        AppController.getInstance().post(Config.url_dosenaktif, Collections.singletonMap("hari", paramhari), new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // A missing "dosens" key ends in AppController's JSON toast, and nothing is added
                // to the joiner.
                JSONArray array = response.getJSONArray("dosens");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ListDosen item = new ListDosen();
                    item.setId(json.getString("id"));
                    item.setNama(json.getString("nama_dosen"));
                    item.setTelp(json.getString("telp"));
                    item.setFoto(json.getString("foto"));
                    item.setEmail(json.getString("email"));
                    item.setStatus(json.getString("status"));
                    dosens.add(item);
                }
                // RVAdapterAktif's getPosition() - 1 counts this one title row.
                rvJoiner.add(new JoinableLayout(R.layout.title_dosen_aktif));
                // Added after the title so the rows appear beneath it, and only after dosens is
                // completely filled; getDataDosen runs once per onCreate, so only one title and
                // adapter pair is added.
                rvJoiner.add(new JoinableAdapter(new RVAdapterAktif(Dosen.this, dosens)));
            }
        });
    }
}
