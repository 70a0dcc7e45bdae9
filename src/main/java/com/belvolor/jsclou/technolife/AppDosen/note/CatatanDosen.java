package com.belvolor.jsclou.technolife.AppDosen.note;

import android.content.Intent;
import android.view.View;

import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;
import com.belvolor.jsclou.technolife.catatan.Catatan;

/**
 * The signed-in lecturer's notes: a tapped note opens DetailNoteDosen, the button AddNoteDosen.
 * AddNoteDosen, DetailNoteDosen's delete and EditNoteDosen come back here on success.
 */
public class CatatanDosen extends Catatan {

    @Override
    protected void showNotes() {
        adapter.detail = DetailNoteDosen.class;
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CatatanDosen.this, AddNoteDosen.class));
                finish();
            }
        });
        load(Config.url_notedosen, "id_dosen", new SqliteHandler(this).getUserDosen().get("id"));
    }
}
