/*
 * Builds the list screen first, then calls showNotes, which decides the url, key and id to query;
 * subclasses override it. load posts that single pair, appends one ListNote per element of the
 * reply's "note" array, and notifies the adapter once. The base version hides the add button and
 * queries by the stored student's id_class.
 */
package com.belvolor.jsclou.technolife.catatan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * A list of notes through RVANote: the class's notes for a student; CatatanDosen lists a
 * lecturer's through it.
 */
public class Catatan extends ToolbarActivity {
    protected RecyclerView rv;
    /**
     * Protected so a subclass's showNotes can configure the adapter, as CatatanDosen does with
     * detail, before load runs.
     */
    protected RVANote adapter;
    private List<ListNote> notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setToolbar();

        notes = new ArrayList<>();
        adapter = new RVANote(notes, this);
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Called last because overrides use adapter and findViewById, and both must already be set
        // up.
        showNotes();
    }

    // the student's screen: the class's notes, with no add button.
    protected void showNotes() {
        findViewById(R.id.fab).setVisibility(View.GONE);
        load(Config.url_note, "id_class", new SqliteHandler(this).getUserDetails().get("id_class"));
    }

    protected void load(String url, String key, String id) {
        // The body is the single pair key=id; with no stored student or lecturer row, id is null.
        AppController.getInstance().post(url, Collections.singletonMap(key, id), new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // If "note" is missing, the JSONException is caught by AppController.post, shown
                // as a toast, and the list stays empty.
                JSONArray array = response.getJSONArray("note");
                for (int i = 0; i < array.length(); i++) {
                    ListNote item = new ListNote();
                    item.fill(array.getJSONObject(i));
                    notes.add(item);
                }
                // One notify after the loop; a throw inside the loop skips it, even though earlier
                // items have already been added.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
