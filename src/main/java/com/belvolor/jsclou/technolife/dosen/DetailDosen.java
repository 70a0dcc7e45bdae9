/*
 * Shows one lecturer's contact details from the launching intent's extras and, unless the lecturer
 * came from the other list, asks the server about today's attendance. onCreate fills in the name,
 * phone, email and photo. It then either hides the attendance card when "asal" is "lain" or calls
 * getAbsen with the "id" extra. getAbsen posts the id and today's date, and its response handler
 * sets the attendance label and hands the entries to parseData, which writes the times and note.
 * The call and SMS icons both use the number shown in the phone field.
 */
package com.belvolor.jsclou.technolife.dosen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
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
import com.belvolor.jsclou.technolife.DateToday;
import com.belvolor.jsclou.technolife.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDosen extends AppCompatActivity implements View.OnClickListener {
    TextView telp, email, absen, waktu, ket;
    ImageView btelp, bsms;
    CircleImageView foto;
    CardView cv2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_dosen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The extras need nama, telp, email, asal and foto, plus id unless asal is "lain". A
        // missing asal or foto is null, and the equals or isEmpty call on it throws
        // NullPointerException.
        Bundle getdetail = getIntent().getExtras();
        telp = (TextView) findViewById(R.id.telpdosen);
        email = (TextView) findViewById(R.id.emaildosen);
        absen = (TextView) findViewById(R.id.absen);
        waktu = (TextView) findViewById(R.id.waktu);
        ket = (TextView) findViewById(R.id.ket);

        bsms = (ImageView) findViewById(R.id.btnsms);
        bsms.setOnClickListener(this);
        btelp = (ImageView) findViewById(R.id.btncall);
        btelp.setOnClickListener(this);
        setTitle(getdetail.getString("nama"));
        telp.setText(getdetail.getString("telp"));
        email.setText(getdetail.getString("email"));

        cv2 = (CardView) findViewById(R.id.cv2);
        if(getdetail.getString("asal").equals("lain")) {
            cv2.setVisibility(View.GONE);
        } else {
            getAbsen(getdetail.getString("id"));
        }

        foto = (CircleImageView) findViewById(R.id.fotoprofil);
        String getfoto = getdetail.getString("foto");
        // An empty foto falls back to the bundled profile drawable; otherwise it is appended to
        // Config.main_url, so it must be a path relative to that base.
        if(!getfoto.isEmpty()) {
            Picasso.with(getApplicationContext()).load(Config.main_url+getfoto).into(foto);
        } else {
            foto.setImageResource(R.drawable.profile);
        }
    }

    private void getAbsen(final String id) {
        String tag_string_req = "req_absen";
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.url_absendosen, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    int success = jobj.getInt("success");
                    // The array is read before success is checked, so a reply without "absen"
                    // throws JSONException and leaves the attendance label unset whatever success
                    // says.
                    JSONArray jsonArray = jobj.getJSONArray("absen");
                    // success 1 labels the lecturer "Tidak Hadir" and shows the entries' times and
                    // note; any other value labels "Hadir" and leaves waktu and ket as the layout
                    // set them.
                    if (success == 1) {
                        absen.setText("Tidak Hadir");
                        parseData(jsonArray);

                    } else {
                        absen.setText("Hadir");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id_dosen", id);
                params.put("tgl", DateToday.dateNow());
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Joins every entry's waktu and then trims the trailing "| ". For 08:00 and 10:00 the text
     * grows to "(08:00 | 10:00 | ", is cut to "(08:00 | 10:00 " and is shown as "(08:00 | 10:00
     * )". Only the last entry's keterangan is kept. An empty array leaves "(", and substring(0,
     * -1) on it throws StringIndexOutOfBoundsException.
     */
    private void parseData(JSONArray array) {
        String tampungwaktu = "(", keterangan = "";
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                tampungwaktu+= json.getString("waktu") + " | ";
                keterangan = json.getString("keterangan");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        waktu.setText(tampungwaktu.substring(0, tampungwaktu.length() - 2) + ")");
        ket.setText(keterangan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasil = false;
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            hasil = true;
        } else {
            hasil = super.onOptionsItemSelected(item);
        }
        return hasil;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btncall:
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telp.getText()));
                // Without CALL_PHONE granted the tap does nothing: no call starts and no
                // permission is requested.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callIntent);
                break;

            case R.id.btnsms:
                // Opens a messaging app through ACTION_VIEW on an sms: URI, which needs no
                // permission.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + telp.getText()));
                startActivity(intent);
                break;
        }
    }
}
