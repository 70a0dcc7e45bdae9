/*
 * Mirrors the task screen with a single list: it creates the exam list, binds it to RVAUjian, then
 * posts the stored class id and appends each item of the "ujian" array before redrawing. The
 * floating button hands off to AddUjian and closes this screen, so a saved exam appears in a fresh
 * instance that loads the list again.
 */
package com.belvolor.jsclou.technolife.ujian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;
import com.belvolor.jsclou.technolife.ToolbarActivity;
import com.belvolor.jsclou.technolife.tugas.ListUjian;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class's exams through RVAUjian. The button opens AddUjian, which comes back here on success,
 * as EditUjian does.
 */
public class Ujian extends ToolbarActivity {
    RecyclerView rv;
    private List<ListUjian> ujian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setToolbar();

        ujian = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RVAUjian(ujian, this));
        // Closing here keeps only one exam list on the back stack.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ujian.this, AddUjian.class));
                // AddUjian opens a new list on success.
                finish();
            }
        });

        // The class id is read from the locally stored user details on each creation and is the
        // only request parameter.
        String id_class = new SqliteHandler(this).getUserDetails().get("id_class");
        AppController.getInstance().post(Config.url_ujian, Collections.singletonMap("id_class", id_class), new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // A missing or non-array "ujian" key throws JSONException out of the listener
                // before any item is added.
                JSONArray array = response.getJSONArray("ujian");
                for (int i = 0; i < array.length(); i++) {
                    ListUjian item = new ListUjian();
                    item.fill(array.getJSONObject(i));
                    ujian.add(item);
                }
                // One notify after the loop redraws the list once for the whole response.
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
