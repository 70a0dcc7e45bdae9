/*
 * Works in two steps: onCreate binds the name field and colour group and checks the name on save,
 * then addSubject posts the name, colour, asal and an owner id to the subject URL through
 * AppController.getInstance(). setAsal must run before save is clicked, since addSubject reads
 * asal. The dialog stays open, showing only a toast, when the name is blank or the server reports
 * an error.
 */
package com.belvolor.jsclou.technolife.tugas;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;
import com.belvolor.jsclou.technolife.SqliteHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that adds a subject (name and colour) to the list that asal names: for "notedosen" the
 * signed-in lecturer's, else the student's class. The calling screen is then opened anew, so its
 * spinner shows the new subject.
 */
public class ModalAddTugas extends Dialog {
    Activity activity;
    String asal;
    EditText namasubject;
    RadioGroup warna;

    public ModalAddTugas(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setAsal(String asal) {
        this.asal = asal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modal_add_tugas);
        namasubject = (EditText) findViewById(R.id.namasubject);
        warna = (RadioGroup) findViewById(R.id.warna);
        findViewById(R.id.simpan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = namasubject.getText().toString().trim();
                // trim() means a name made only of spaces counts as empty.
                if (subject.isEmpty()) {
                    Toast.makeText(getContext(), "lengkapi data", Toast.LENGTH_LONG).show();
                } else {
                    // getCheckedRadioButtonId() is -1 when nothing is checked, and then no view is
                    // found, so the layout must have a button checked; the chosen button's tag is
                    // the colour sent.
                    addSubject(subject, (String) findViewById(warna.getCheckedRadioButtonId()).getTag());
                }
            }
        });
    }

    private void addSubject(String subject, String background) {
        SqliteHandler db = new SqliteHandler(activity);
        Map<String, String> params = new HashMap<>();
        params.put("asal", asal);
        // A lecturer's subjects are filed under the lecturer id and any other asal under the class
        // id, both read through SqliteHandler.
        params.put("id", "notedosen".equals(asal) ? db.getUserDosen().get("id") : db.getUserDetails().get("id_class"));
        params.put("subject", subject);
        params.put("background", background);
        AppController.getInstance().post(Config.url_subject, params, new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject json) throws JSONException {
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                if (!json.getBoolean("error")) {
                    dismiss();
                    // Relaunching with the activity's own intent keeps its extras, and finish()
                    // removes the old copy so Back does not return to the stale spinner.
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
            }
        });
    }
}
