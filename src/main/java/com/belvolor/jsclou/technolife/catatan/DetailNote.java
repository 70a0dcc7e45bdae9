package com.belvolor.jsclou.technolife.catatan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;

/**
 * Shows one of the class's notes from the extras that RVANote puts. Students have no note editor,
 * so the edit and delete controls stay hidden.
 */
public class DetailNote extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_note);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        setTitle(b.getString("judul"));
        findViewById(R.id.marktop).setBackgroundColor(Color.parseColor(b.getString("bgcolor")));
        ((TextView) findViewById(R.id.subject)).setText(b.getString("subject"));
        ((TextView) findViewById(R.id.tanggal)).setText(b.getString("tanggal"));
        ((TextView) findViewById(R.id.deskripsi)).setText(b.getString("detail"));
        findViewById(R.id.edit).setVisibility(View.GONE);
        findViewById(R.id.delete).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
