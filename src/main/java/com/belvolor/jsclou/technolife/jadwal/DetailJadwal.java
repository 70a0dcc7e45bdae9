/*
 * Fills the header from the extras, with the photo loaded by Picasso. It then posts id_class and a
 * weekday taken from tgl to url_detail_jadwal. Each "jadwal" entry becomes a ListDetailJadwal
 * appended to sessions, the list that RVAdapterJadwal was given before the request, and the
 * adapter is notified once.
 */
package com.belvolor.jsclou.technolife.jadwal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.ToolbarActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one class from RVAdapter's extras (tgl, pa, class, foto, id_class) and its sessions on the
 * weekday that starts tgl.
 */
public class DetailJadwal extends ToolbarActivity {
    RecyclerView rv;
    private List<ListDetailJadwal> sessions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_jadwal);
        setToolbar();

        Bundle b = getIntent().getExtras();
        setTitle(b.getString("class"));
        ((TextView) findViewById(R.id.kelas)).setText(b.getString("class"));
        ((TextView) findViewById(R.id.pa)).setText(b.getString("pa"));
        ((TextView) findViewById(R.id.tanggal)).setText(b.getString("tgl"));
        // Picasso loads the image asynchronously, so the photo may appear after the rest of the
        // header.
        Picasso.with(this).load(b.getString("foto")).into((ImageView) findViewById(R.id.foto));

        // Created and handed to the adapter before the request so the reply can append to the same
        // object.
        sessions = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RVAdapterJadwal(sessions, this));

        Map<String, String> params = new HashMap<>();
        params.put("id_class", b.getString("id_class"));
        // Only the text before the first comma is sent, so a tgl of the form weekday, comma, rest
        // sends just the weekday; a tgl with no comma is sent whole, and a null tgl throws here.
        params.put("hari", b.getString("tgl").split(",")[0]);
        AppController.getInstance().post(Config.url_detail_jadwal, params, new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // A missing "jadwal" key is caught by AppController.post and shown as a toast; the
                // session list stays empty.
                JSONArray array = response.getJSONArray("jadwal");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ListDetailJadwal item = new ListDetailJadwal();
                    // The fields are assigned directly, and each key must be present or the loop
                    // stops at that entry.
                    item.jam_mulai = json.getString("jam_mulai");
                    item.jam_selesai = json.getString("jam_selesai");
                    item.kelas = json.getString("kelas");
                    item.matkul = json.getString("matkul");
                    item.dosen = json.getString("dosen");
                    sessions.add(item);
                }
                // A single notify after all entries are appended; a throw in the loop skips it.
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
