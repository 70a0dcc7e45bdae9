/*
 * Shows one exam's title, subject, date, description, author, editor and color from the Intent
 * extras it was launched with. onCreate binds the views through inisial, reads the extras into
 * fields, colors the app bar from bgcolor and fills in the texts. The edit icon then passes those
 * fields on to EditUjian and finishes this screen.
 */
package com.belvolor.jsclou.technolife.ujian;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;

import java.util.HashMap;

public class DetailUjian extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields hold the extras so that onClick can forward them; Bundle.getString leaves any
     * key the launching Intent omitted as null.
     */
    String id_ujian;
    String judul;
    String tanggal;
    String deskripsi, subject, bgcolor, nim;

    TextView tvtanggal, tvdeskripsi, tvsubject, addby, editby;
    AppBarLayout appbar;
    ImageView edit;
    SqliteHandler db;
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ujian);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        db = new SqliteHandler(this);
        HashMap<String, String> user = db.getUserDetails();
        nim = user.get("nim");

        Bundle b = getIntent().getExtras();
        // inisial must run before the extras are read, because the try block writes addby and
        // editby straight into those views.
        inisial();
        // Any exception while reading, such as a launch with no extras at all, is ignored and
        // skips the remaining assignments in the block.
        try{
            judul = b.getString("judul");
            subject = b.getString("subject");
            tanggal = b.getString("tanggal");
            deskripsi = b.getString("detail");
            bgcolor = b.getString("bgcolor");
            id_ujian = b.getString("id_ujian");
            addby.setText(b.getString("addby"));
            editby.setText(b.getString("editby"));
            setTitle(judul);
        } catch (Exception e) {

        }
        appbar = (AppBarLayout ) findViewById(R.id.marktop);

        // The app bar takes the color parsed from the forwarded bgcolor string, for example
        // "#3F51B5".
        appbar.setBackgroundColor(Color.parseColor(bgcolor));

        tvsubject.setText(subject);
        tvtanggal.setText(tanggal);
        tvdeskripsi.setText(deskripsi);
    }

    private void inisial(){
        tvtanggal = (TextView) findViewById(R.id.tanggal);
        tvdeskripsi = (TextView) findViewById(R.id.deskripsi);
        tvsubject = (TextView) findViewById(R.id.subject);
        edit = (ImageView) findViewById(R.id.edit);
        edit.setOnClickListener(this);
        addby = (TextView) findViewById(R.id.addby);
        editby = (TextView) findViewById(R.id.editby);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DetailUjian.this.onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit:
                Intent i = new Intent(DetailUjian.this, EditUjian.class);
                Bundle b = new Bundle();
                b.putString("id_ujian", id_ujian);
                b.putString("judul", judul);
                b.putString("tgl", tanggal);
                b.putString("deskripsi", deskripsi);
                b.putString("subject", subject);
                b.putString("bg", bgcolor);
                i.putExtras(b);

                startActivity(i);
                // Finishing removes this screen from the back stack, so backing out of EditUjian
                // does not return to this instance.
                finish();
                break;
        }
    }
}
