/*
 * Shows one lecturer note passed in through intent extras and offers to edit or delete it.
 * onCreate binds the views through inisial, reads the lecturer id from SqliteHandler and the note
 * fields from the extras, and tints the app bar with the note's colour. The edit button forwards
 * the same values to EditNoteDosen under its own keys. The delete button posts the note and
 * lecturer ids to the server and, on success, returns to CatatanDosen.
 */
package com.belvolor.jsclou.technolife.AppDosen.note;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailNoteDosen extends AppCompatActivity implements View.OnClickListener {
    TextView tvtanggal,tvdeskripsi,tvsubject;
    AppBarLayout appbar;
    ImageView edit,delete;
    String judul,subject,tanggal,deskripsi,bgcolor;
    SqliteHandler db;
    /**
     * id_note comes from the "id" extra and id_dosen from the stored lecturer record; both are
     * sent when deleting.
     */
    String id_note,id_dosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_note);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // inisial must follow setContentView, since it looks up views by id and attaches this
        // activity as their click listener.
        inisial();
        db = new SqliteHandler(DetailNoteDosen.this);
        HashMap<String, String> user = db.getUserDosen();
        id_dosen = user.get("id");
        // The extras must be present; this reads the keys "judul", "subject", "tanggal", "detail",
        // "bgcolor" and "id", which differ from the keys sent to EditNoteDosen.
        Bundle b = this.getIntent().getExtras();
        judul= b.getString("judul");
        subject= b.getString("subject");
        tanggal= b.getString("tanggal");
        deskripsi= b.getString("detail");
        bgcolor= b.getString("bgcolor");
        id_note= b.getString("id");
        setTitle(judul);
        appbar = (AppBarLayout) findViewById(R.id.marktop);
        // bgcolor must be a colour string that Color.parseColor accepts, or it throws and the
        // screen fails to open.
        appbar.setBackgroundColor(Color.parseColor(bgcolor));
        tvsubject.setText(subject);
        tvtanggal.setText(tanggal);
        tvdeskripsi.setText(deskripsi);
    }

    private void inisial(){
        tvtanggal= (TextView) findViewById(R.id.tanggal);
        tvdeskripsi= (TextView) findViewById(R.id.deskripsi);
        tvsubject= (TextView) findViewById(R.id.subject);
        edit = (ImageView) findViewById(R.id.edit);
        delete = (ImageView) findViewById(R.id.delete);
        edit.setOnClickListener(this);
        delete.setOnClickListener(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isReturn;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                isReturn = true;
                break;
            default:
                isReturn = super.onOptionsItemSelected(item);
                break;
        }

        return isReturn;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.edit:
                // The edit screen receives the keys "id_note", "tgl", "deskripsi" and "bg";
                // finishing here removes this screen from the back stack.
                Intent i = new Intent(DetailNoteDosen.this, EditNoteDosen.class);
                Bundle b = new Bundle();
                b.putString("id_note", id_note);
                b.putString("judul", judul);
                b.putString("tgl", tanggal);
                b.putString("deskripsi", deskripsi);
                b.putString("subject", subject);
                b.putString("bg", bgcolor);
                i.putExtras(b);
                startActivity(i);
                finish();
                break;
            case R.id.delete :
                // Delete runs on the first click, with no confirmation step.
                DeleteNote(id_note,id_dosen);
                break;
        }
    }

    /**
     * Posts id_note and id_dosen as form fields to Config.url_deletenotedosen behind a progress
     * dialog that cannot be cancelled. The reply must hold a boolean "error" and a "message". The
     * message is shown in both cases, and only a false error opens CatatanDosen and finishes this
     * screen.
     */
    private void DeleteNote(final String id_note, final String id_dosen) {
        final String tag_string_req = "req_note";
        final ProgressDialog loading_insert = new ProgressDialog(this);
        loading_insert.setMessage("please wait...");
        loading_insert.setCancelable(false);
        loading_insert.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Config.url_deletenotedosen, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading_insert.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    String pesan = jObj.getString("message");
                    if (error==true) {
                        Toast.makeText(getApplicationContext(), pesan, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), pesan, Toast.LENGTH_LONG).show();
                        Intent i = new Intent(DetailNoteDosen.this, CatatanDosen.class);
                        startActivity(i);
                        finish();
                    }
                } catch (JSONException ex) {
                    // A malformed reply keeps this screen open and shows the parse message.
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors show Volley's message and leave the note on screen.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                loading_insert.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_note", id_note);
                params.put("id_dosen", id_dosen);
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }
}
