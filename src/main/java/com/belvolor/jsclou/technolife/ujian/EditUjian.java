/*
 * Lets the user change an existing exam entry and send the change to the server. onCreate fills
 * the form from the launching intent's extras and reads the logged-in user's nim from
 * SqliteHandler. Tapping the date card opens a DatePickerDialog, and its callback rewrites the
 * date text. Tapping the done icon checks that date, title and detail are filled, then editUjian
 * posts them with id_ujian, and with nim as editby, to Config.url_editujian through the app's
 * Volley queue. A success reply opens the Ujian screen and closes this one; other outcomes only
 * show a toast.
 */
package com.belvolor.jsclou.technolife.ujian;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUjian extends AppCompatActivity implements View.OnClickListener {
    EditText title, detail;
    TextView tvdate;
    ImageView done;
    String nim, id_ujian;
    SqliteHandler db;
    CardView card;
    /**
     * The date picker's selection. onCreate seeds it with today's date. The date callback later
     * overwrites it and stores the month 1-based.
     */
    int year_x, month_x, day_x;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int Dialog_Id = 0;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        final Calendar cal = Calendar.getInstance();

        db = new SqliteHandler(this);
        HashMap<String, String> user = db.getUserDetails();
        nim = user.get("nim");

        tvdate = (TextView) findViewById(R.id.date);
        title = (EditText) findViewById(R.id.title);
        detail = (EditText) findViewById(R.id.detail);

        //getintend
        Bundle getid = getIntent().getExtras();
        // The launching intent must carry these extras under exactly these keys. "bg" must be a
        // colour string that Color.parseColor accepts, such as "#FF5722", or parsing throws.
        setTitle(getid.getString("subject"));
        id_ujian = getid.getString("id_ujian");
        tvdate.setText(getid.getString("tgl"));
        title.setText(getid.getString("judul"));
        detail.setText(getid.getString("deskripsi"));


        toolbar.setBackgroundColor(Color.parseColor(getid.getString("bg")));
        done = (ImageView) findViewById(R.id.done);
        done.setOnClickListener(this);

        // Seeded from the current Calendar, not from the stored tgl, so the picker first opens on
        // today's date.
        year_x = cal.get(Calendar.YEAR);
        month_x = cal.get(Calendar.MONTH);
        day_x = cal.get(Calendar.DAY_OF_MONTH);
        // Must run after setContentView, because it looks up the R.id.div2 card in the inflated
        // layout.
        showDialogClick();
    }

    public void showDialogClick() {
        card = (CardView) findViewById(R.id.div2);
        card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(Dialog_Id);
            }
        });
    }

    /**
     * The Activity calls this the first time showDialog(Dialog_Id) runs and reuses the dialog on
     * later calls, so the starting date is taken from year_x, month_x and day_x only at that first
     * opening. Any other id gets null.
     */
    protected Dialog onCreateDialog(int i) {
        switch (i) {
            case Dialog_Id:
                return new DatePickerDialog(this, dpickerListener, year_x, month_x, day_x);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener dpickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            year_x = year;
            // Kept 1-based for display. For example, picking March gives monthOfYear 2, so month_x
            // is 3 and getMonths()[3 - 1] yields the March name.
            month_x = monthOfYear + 1;
            day_x = dayOfMonth;
            SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
            Date date = new Date(year, monthOfYear, dayOfMonth - 1);
            String dayOfWeek = simpledateformat.format(date);
            String month = new DateFormatSymbols().getMonths()[month_x - 1];
            // Builds text of the form "<weekday>,<day> <month name> <year>". The done handler
            // later sends this exact text as tanggal.
            tvdate.setText(dayOfWeek + "," + day_x + " " + month + " " + year_x);

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = true;
        // The toolbar's up arrow acts as the back button. Every other item is left to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                String tanggal = tvdate.getText().toString();
                String judul = title.getText().toString();
                String dtail = detail.getText().toString();
                // All three texts must be non-empty. A field holding only spaces still counts as
                // filled.
                if (!tanggal.isEmpty() && !judul.isEmpty() && !dtail.isEmpty()) {
                    done.setEnabled(true);
                    editUjian(id_ujian, tanggal, judul, dtail, nim);
                } else {
                    Toast.makeText(getBaseContext(), "lengkapi data", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Shows a blocking progress dialog, then queues a POST whose body carries the edited fields.
     * The listeners below handle the reply on the main thread.
     */
    private void editUjian(final String id, final String tanggal, final String judul, final String dtail, final String nim) {
        String tag_string_req = "req_ujian";
        final ProgressDialog loading_insert = new ProgressDialog(this);
        loading_insert.setMessage("please wait...");
        // Not cancelable, so the user stays on the dialog while the request runs. Both the
        // response listener and the error listener dismiss it.
        loading_insert.setCancelable(false);
        loading_insert.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Config.url_editujian, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                loading_insert.dismiss();
                try {
                    JSONObject jObj = new JSONObject(s);
                    // The reply must be a JSON object with a boolean "error" and a string
                    // "message". A missing key or a non-JSON body throws JSONException, which the
                    // catch below handles.
                    boolean error = jObj.getBoolean("error");
                    String msg = jObj.getString("message");
                    if (error) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        // Only a reply with error false leaves the screen. It starts Ujian and
                        // finishes this activity so the user does not come back to the edit form.
                        Intent i = new Intent(EditUjian.this, Ujian.class);
                        startActivity(i);
                        finish();
                    }

                } catch (JSONException e) {
                    // A response that is not valid JSON is logged and shown, as LoginActivity does.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
                loading_insert.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Form fields sent as the POST body. The server reads these key names.
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_ujian", id);
                params.put("tanggal", tanggal);
                params.put("judul", judul);
                params.put("detail", dtail);
                params.put("editby", nim);

                return params;
            }

        };

        // The tag marks this request in AppController's shared queue.
        AppController.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }
}
