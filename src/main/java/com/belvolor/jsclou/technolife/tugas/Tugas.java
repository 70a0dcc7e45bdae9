/*
 * Creates both lists empty and hands them to their adapters before sending one request with the
 * stored class id; the response callback later appends to those same list objects and tells each
 * adapter to redraw. The adapters and the activity therefore share the lists, and in this class
 * only that callback adds to them. Items are kept in the order the server sends them.
 */
package com.belvolor.jsclou.technolife.tugas;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;
import com.belvolor.jsclou.technolife.ToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class's tasks: the current ones through RVATugas and the finished ones through RVAHistory.
 */
public class Tugas extends ToolbarActivity {
    RecyclerView rv, rvHistory;
    private List<LIstTugas> tugas;
    private List<LIstTugasFinish> history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tugas);
        setToolbar();

        // The lists must exist before setAdapter, since each adapter is given these exact list
        // objects.
        tugas = new ArrayList<>();
        history = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RVATugas(tugas, this));
        rvHistory = (RecyclerView) findViewById(R.id.recyclerViewHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(new RVAHistory(history, this));

        String id_class = new SqliteHandler(this).getUserDetails().get("id_class");
        AppController.getInstance().post(Config.url_task, Collections.singletonMap("id_class", id_class), new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // getJSONArray throws JSONException when a key is missing or is not an array, and
                // the listener is declared to pass that on.
                JSONArray array = response.getJSONArray("task");
                for (int i = 0; i < array.length(); i++) {
                    LIstTugas item = new LIstTugas();
                    item.fill(array.getJSONObject(i));
                    tugas.add(item);
                }
                // Finished tasks go through the same fill() but into LIstTugasFinish items for
                // RVAHistory.
                array = response.getJSONArray("history");
                for (int i = 0; i < array.length(); i++) {
                    LIstTugasFinish item = new LIstTugasFinish();
                    item.fill(array.getJSONObject(i));
                    history.add(item);
                }
                // Notifying after both loops redraws each list once per response rather than once
                // per item.
                rv.getAdapter().notifyDataSetChanged();
                rvHistory.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
