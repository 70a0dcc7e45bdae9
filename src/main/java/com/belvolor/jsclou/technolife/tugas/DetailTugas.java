/*
 * Reads every text from the launching intent's extras and the marker drawable from IntenHelper's
 * shared map, fills a detail layout, and hides that layout's edit control so the task can only be
 * read here.
 */
package com.belvolor.jsclou.technolife.tugas;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.ToolbarActivity;

/**
 * Shows one task from the extras that RVATugas and RVAHistory put, in the colour of the card's
 * marker, which IntenHelper hands over.
 */
public class DetailTugas extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ujian);
        setToolbar();

        // getExtras() is null when the opener passed no extras, so this screen must be started
        // with them.
        Bundle b = getIntent().getExtras();
        setTitle(b.getString("judul"));
        // IntenHelper holds one entry per key, so this shows whichever drawable was stored last
        // under "key".
        findViewById(R.id.marktop).setBackground((Drawable) IntenHelper.getObjectForKey("key"));
        findViewById(R.id.edit).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.subject)).setText(b.getString("subject"));
        ((TextView) findViewById(R.id.tanggal)).setText(b.getString("tanggal"));
        ((TextView) findViewById(R.id.deskripsi)).setText(b.getString("detail"));
        TextView progress = (TextView) findViewById(R.id.progress);
        // A progress extra of "40" reads "40% complete".
        progress.setText(b.getString("progress") + "% complete");
        progress.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.addby)).setText(b.getString("addby"));
        ((TextView) findViewById(R.id.editby)).setText(b.getString("editby"));
    }
}
