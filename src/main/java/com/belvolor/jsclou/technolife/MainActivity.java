/*
 * Student home screen: the title comes from the stored student row, and six buttons share one
 * onClick that starts the matching screen. logout is static and takes the activity, session and id
 * as arguments, so MainDosen can reuse it with its own values. It marks the session as logged out,
 * saves the given id through setNim, opens LoginActivity and finishes the calling activity.
 */
package com.belvolor.jsclou.technolife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belvolor.jsclou.technolife.catatan.Catatan;
import com.belvolor.jsclou.technolife.dosen.Dosen;
import com.belvolor.jsclou.technolife.jadwal.Jadwal;
import com.belvolor.jsclou.technolife.login.SessionManager;
import com.belvolor.jsclou.technolife.tugas.Tugas;
import com.belvolor.jsclou.technolife.ujian.Ujian;

// kelas MainActivity adalah halaman utama mahasiswa: membuka jadwal, dosen, tugas, ujian, catatan dan logout.
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    SessionManager session;
    SqliteHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        session = new SessionManager(getApplicationContext());
        db = new SqliteHandler(getApplicationContext());
        // getUserDetails returns an empty map when no student row is stored, which leaves the
        // title null.
        setTitle(db.getUserDetails().get("name"));
        // Every id here must exist in activity_main; otherwise findViewById returns null and
        // setOnClickListener throws.
        int[] buttons = {R.id.btnjadwal, R.id.btndosen, R.id.btntugas, R.id.btnujian, R.id.btncatatan, R.id.btnlogout};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnjadwal:
                startActivity(new Intent(this, Jadwal.class));
                break;
            case R.id.btndosen:
                startActivity(new Intent(this, Dosen.class));
                break;
            case R.id.btntugas:
                startActivity(new Intent(this, Tugas.class));
                break;
            case R.id.btnujian:
                startActivity(new Intent(this, Ujian.class));
                break;
            case R.id.btncatatan:
                startActivity(new Intent(this, Catatan.class));
                break;
            case R.id.btnlogout:
                // The nim is read from the database at click time, not cached when the screen
                // opens.
                logout(this, session, db.getUserDetails().get("nim"));
                break;
        }
    }

    // logout: session tidak login lagi, nim/id disimpan untuk form login, lalu kembali ke LoginActivity.
    public static void logout(AppCompatActivity activity, SessionManager session, String nim) {
        // Both session writes happen before the new screen starts.
        session.setLogin(false);
        session.setNim(nim);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // finish removes the caller from the back stack, so pressing back on the login screen does
        // not return to this home screen.
        activity.finish();
    }
}
