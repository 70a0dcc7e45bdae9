/*
 * Builds the lecturer's home screen from the stored lecturer row: its id identifies the lecturer
 * to the server and its name becomes the title. kelasList starts empty, is handed to RVAKetua, and
 * is filled in place once the url_ketua reply arrives, followed by one notifyDataSetChanged. The
 * list is never replaced, so the object given to the adapter is the one that grows. Logout reuses
 * MainActivity.logout, passing the lecturer id where a student's nim would go.
 */
package com.belvolor.jsclou.technolife.AppDosen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.MainActivity;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;
import com.belvolor.jsclou.technolife.AppDosen.ketuakelas.ListKetuaKelas;
import com.belvolor.jsclou.technolife.AppDosen.ketuakelas.RVAKetua;
import com.belvolor.jsclou.technolife.AppDosen.note.CatatanDosen;
import com.belvolor.jsclou.technolife.login.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// kelas MainDosen adalah halaman utama dosen: kelas-kelas yang dibimbing beserta ketua kelasnya, catatan dan logout.
public class MainDosen extends AppCompatActivity implements View.OnClickListener {
    SessionManager session;
    String id_dosen;
    RecyclerView rv;
    private List<ListKetuaKelas> kelasList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dosen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        session = new SessionManager(getApplicationContext());
        // getUserDosen returns an empty map when no lecturer row is stored, in which case id_dosen
        // and the title are null.
        HashMap<String, String> user = new SqliteHandler(getApplicationContext()).getUserDosen();
        id_dosen = user.get("id");
        setTitle(user.get("name"));
        findViewById(R.id.btncatatan).setOnClickListener(this);
        findViewById(R.id.btnlogout).setOnClickListener(this);

        // The list must exist before the adapter is built and before getKetua runs, because the
        // reply appends to this same object.
        kelasList = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RVAKetua(kelasList, this));
        getKetua(id_dosen);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btncatatan:
                startActivity(new Intent(this, CatatanDosen.class));
                break;
            case R.id.btnlogout:
                // The lecturer id is passed as the nim argument, so the value logout saves is the
                // lecturer's id.
                MainActivity.logout(this, session, id_dosen);
                break;
        }
    }

    private void getKetua(String id) {
        // The request body is the single pair id_dosen=id; the listener expects a "kelas" array in
        // the reply.
        AppController.getInstance().post(Config.url_ketua, Collections.singletonMap("id_dosen", id), new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // If "kelas" is missing, the JSONException reaches AppController.post's catch, a
                // toast appears, and the list stays empty.
                JSONArray array = response.getJSONArray("kelas");
                // Each element must carry nama_kelas, ketua, telp and foto_kelas. If, say, element
                // 2 lacks telp, elements 0 and 1 are already in kelasList, but the throw skips
                // notifyDataSetChanged below.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ListKetuaKelas item = new ListKetuaKelas();
                    item.setNamakelas(json.getString("nama_kelas"));
                    item.setKetuakelas(json.getString("ketua"));
                    item.setNotelp(json.getString("telp"));
                    item.setFotokelas(json.getString("foto_kelas"));
                    kelasList.add(item);
                }
                // A single notify after the loop redraws all appended rows at once.
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
