/*
 * Pre-fills the edit form from the extras, lets the date be re-picked, and on done posts the note
 * to url_editnotedosen. The three user-edited fields are checked for emptiness before id_note and
 * id_dosen are added, so only values the user typed can block the send. On success it starts
 * CatatanDosen afresh and finishes, so the list is loaded again from the server.
 */
package com.belvolor.jsclou.technolife.AppDosen.note;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;
import com.belvolor.jsclou.technolife.ToolbarActivity;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one of the lecturer's notes, opened by DetailNoteDosen with id_note, judul, tgl,
 * deskripsi, subject and bg; on success it returns to CatatanDosen.
 */
public class EditNoteDosen extends ToolbarActivity implements View.OnClickListener {
    EditText title, detail;
    TextView tvdate;
    String id_note, id_dosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        Toolbar toolbar = setToolbar();
        // The lecturer id comes from the local lecturer row, not from the extras.
        id_dosen = new SqliteHandler(this).getUserDosen().get("id");

        tvdate = (TextView) findViewById(R.id.date);
        title = (EditText) findViewById(R.id.title);
        detail = (EditText) findViewById(R.id.detail);
        // The extras are required: if the activity is started without them, b is null and the next
        // line throws.
        Bundle b = getIntent().getExtras();
        setTitle(b.getString("subject"));
        id_note = b.getString("id_note");
        tvdate.setText(b.getString("tgl"));
        title.setText(b.getString("judul"));
        detail.setText(b.getString("deskripsi"));
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so bg must
        // be a colour string such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(b.getString("bg")));
        findViewById(R.id.done).setOnClickListener(this);
        findViewById(R.id.div2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.div2:
                // The picker opens on today's date, not on the date the note currently shows.
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        // month is 0-based, as Calendar and DatePicker use it; for example, month
                        // 5 indexes getMonths()[5], "June" in an English locale.
                        picked.set(year, month, day);
                        // SimpleDateFormat without a locale uses the device's default, so the
                        // weekday name follows the device language.
                        String dayOfWeek = new SimpleDateFormat("EEEE").format(picked.getTime());
                        // as AddNoteDosen writes it: weekday, comma, day, month name, year.
                        tvdate.setText(dayOfWeek + "," + day + " " + new DateFormatSymbols().getMonths()[month] + " " + year);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.done:
                Map<String, String> params = new HashMap<>();
                // tanggal is whatever tvdate shows, which is the original tgl extra unless the
                // user picked a new date.
                params.put("tanggal", tvdate.getText().toString());
                params.put("judul", title.getText().toString());
                params.put("detail", detail.getText().toString());
                // These values are not trimmed, unlike the signup form, so a title of only spaces
                // passes this check.
                if (params.containsValue("")) {
                    Toast.makeText(getBaseContext(), "lengkapi data", Toast.LENGTH_LONG).show();
                    // break leaves the switch without posting, keeping the user on the form.
                    break;
                }
                // Added after the emptiness check, so a null id_note or id_dosen is not caught by
                // it.
                params.put("id_note", id_note);
                params.put("id_dosen", id_dosen);
                AppController.getInstance().post(Config.url_editnotedosen, params, new AppController.JsonListener() {
                    @Override
                    public void onResponse(JSONObject json) throws JSONException {
                        Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
                        // When error is true, only the message is toasted and the form stays open
                        // with its entries.
                        if (!json.getBoolean("error")) {
                            startActivity(new Intent(EditNoteDosen.this, CatatanDosen.class));
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
