package com.belvolor.jsclou.technolife.catatan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.ToolbarActivity;

/**
 * Shows one of the class's notes from the extras that RVANote puts. Students have no note editor,
 * so the edit and delete controls stay hidden.
 */
public class DetailNote extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_note);
        setToolbar();

        Bundle b = getIntent().getExtras();
        setTitle(b.getString("judul"));
        findViewById(R.id.marktop).setBackgroundColor(Color.parseColor(b.getString("bgcolor")));
        ((TextView) findViewById(R.id.subject)).setText(b.getString("subject"));
        ((TextView) findViewById(R.id.tanggal)).setText(b.getString("tanggal"));
        ((TextView) findViewById(R.id.deskripsi)).setText(b.getString("detail"));
        findViewById(R.id.edit).setVisibility(View.GONE);
        findViewById(R.id.delete).setVisibility(View.GONE);
    }
}
