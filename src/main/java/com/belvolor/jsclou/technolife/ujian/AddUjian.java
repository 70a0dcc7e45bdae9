/*
 * Drives the form for adding an exam for the signed-in user's class. onCreate reads id_class and
 * nim from SqliteHandler, then getData posts the class id to Config.url_subjectujian, and
 * parseData turns the returned subjects into spinner rows. Picking a spinner row copies its
 * subject name, color and id into fields, and the date card opens a DatePickerDialog whose
 * listener writes a readable date into tvdate. Tapping done checks that subject, date, title and
 * detail are non-empty, then insertExam posts them with the user's nim and, on a non-error reply,
 * moves to Ujian and finishes.
 */
package com.belvolor.jsclou.technolife.ujian;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.belvolor.jsclou.technolife.tugas.ListSubject;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddUjian extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    Spinner spinner;
    CardView card;
    TextView tvdate;
    /**
     * Date picker state: onCreate sets it to today, with month_x as Calendar's zero-based month,
     * and onDateSet overwrites it.
     */
    int year_x, month_x, day_x;
    static final int Dialog_Id = 0;
    Object mark=null;
    /**
     * subject starts as "", so the done check rejects the form until a spinner selection fills it;
     * id_subject and bgcolor are set by the same selection.
     */
    String subject="", nim, id_subject, bgcolor="";
    EditText title, detail;
    ImageButton addnew;
    ImageView done;
    SqliteHandler db;
    String id_class;
    private List<ListSubject> list;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Calendar cal = Calendar.getInstance();

        db = new SqliteHandler(this);
        HashMap<String, String> user = db.getUserDetails();
        id_class = user.get("id_class");
        nim = user.get("nim");
        tvdate = (TextView)findViewById(R.id.date);
        title = (EditText) findViewById(R.id.title);
        detail = (EditText) findViewById(R.id.detail);
        done = (ImageView) findViewById(R.id.done);
        done.setOnClickListener(this);

        year_x = cal.get(Calendar.YEAR);
        month_x = cal.get(Calendar.MONTH);
        day_x = cal.get(Calendar.DAY_OF_MONTH);
        addnew = (ImageButton) findViewById(R.id.addnew);
        addnew.setVisibility(View.GONE);
        list = new ArrayList<>();
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // The subject request runs asynchronously, and the spinner stays empty until its response
        // arrives and parseData attaches the adapter.
        getData(id_class);
        showDialogClick();
    }

    private void getData(final String id) {
        String tag_string_req = "req_jadwal";

        // The dialog cannot be cancelled; it is dismissed first thing in the response callback and
        // also in the error callback, so a JSON failure still closes it.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("please wait...");
        loading.setCancelable(false);
        loading.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Config.url_subjectujian, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                loading.dismiss();
                try {
                    JSONObject jobj = new JSONObject(s);
                    // A reply without an integer "success" or a "subjects" array throws
                    // JSONException here, which is only logged, and the spinner never gets an
                    // adapter.
                    Log.e("success", String.valueOf(jobj.getInt("success")));
                    JSONArray jsonArray = jobj.getJSONArray("subjects");

                    parseData(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(),
                        volleyError.getMessage(), Toast.LENGTH_LONG).show();
                loading.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_class", id);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Each array element becomes one ListSubject with a name, color and id; the adapter is built
     * after the loop, so it sees the complete list.
     */
    private void parseData(JSONArray array){
        for(int i = 0; i<array.length(); i++) {
            ListSubject Items = new ListSubject();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                Items.setTugas(json.getString("subject"));
                Items.setBackground(json.getString("background"));
                Items.setId(json.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            list.add(Items);
        }
        MyAdapter adapter = new MyAdapter(this, R.layout.custom_spinner, list);
        spinner.setAdapter(adapter);
    }

    /**
     * Shows each subject as a custom_spinner row, both in the closed spinner and in its dropdown,
     * and carries the id and color in extra TextViews so onItemSelected can read them back from
     * the row view.
     */
    public class MyAdapter extends ArrayAdapter{
        List<ListSubject> listSubjects;

        public MyAdapter(Context context, int resource, List<ListSubject> objects) {
            super(context, resource, objects);
            this.listSubjects=objects;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView id = (TextView) layout.findViewById(R.id.id_subject);
            id.setText(listSubjects.get(position).getId());
            TextView tvsubject = (TextView) layout.findViewById(R.id.textspinner);
            TextView colorsubject = (TextView) layout.findViewById(R.id.color);
            tvsubject.setText(listSubjects.get(position).getTugas());
            colorsubject.setText(listSubjects.get(position).getBackground());
            View v = layout.findViewById(R.id.colorspinner);
            v.setBackgroundColor(Color.parseColor(listSubjects.get(position).getBackground()));
            return layout;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
    }

    public void showDialogClick() {
        card = (CardView) findViewById(R.id.div2);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog routes to onCreateDialog with this id; the Activity creates that
                // dialog once and reuses it on later calls.
                showDialog(Dialog_Id);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only Dialog_Id is handled; any other id returns null, so no dialog appears.
        if (id == Dialog_Id) {
            return new DatePickerDialog(this, dpickerListener, year_x, month_x, day_x);
        }
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        subject = ((TextView)view.findViewById(R.id.textspinner)).getText().toString();
        mark = view.findViewById(R.id.colorspinner).getBackground();
        bgcolor = ((TextView)view.findViewById(R.id.color)).getText().toString();
        id_subject = ((TextView)view.findViewById(R.id.id_subject)).getText().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AddUjian.this.onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.done:
                String tanggal = tvdate.getText().toString();
                String judul = title.getText().toString();
                String dtail = detail.getText().toString();
                // All four values must be non-empty, or a toast is shown and nothing is sent. The
                // date goes out exactly as the text displayed in tvdate.
                if(!subject.isEmpty() && !tanggal.isEmpty() && !judul.isEmpty() && !dtail.isEmpty()) {
                    done.setEnabled(true);
                    insertExam(id_class, id_subject, tanggal, judul, dtail, nim);
                }
                else{
                    Toast.makeText(getBaseContext(), "lengkapi data", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Posts the exam to Config.url_addexam, sending nim as "addby"; the reply must carry a boolean
     * "error" and a string "message", and the message is toasted in either case.
     */
    private void insertExam(final String id, final String id_subject,
                            final String tanggal, final String judul, final String dtail, final String nim) {
        String tag_string_req = "req_task";

        final ProgressDialog loading_insert = new ProgressDialog(this);
        loading_insert.setMessage("please wait...");
        loading_insert.setCancelable(false);
        loading_insert.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Config.url_addexam, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                loading_insert.dismiss();
                try {
                    JSONObject jObj = new JSONObject(s);
                    boolean error = jObj.getBoolean("error");
                    String msg = jObj.getString("message");

                    // On error, the form stays open with its inputs; on success, it opens Ujian
                    // and finishes this screen, so back does not return to the form.
                    if (error) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        Intent i = new Intent(AddUjian.this, Ujian.class);
                        AddUjian.this.startActivity(i);
                        AddUjian.this.finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks either field, ends here; the parser's
                    // message is toasted and the form stays open.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(),
                        volleyError.getMessage(), Toast.LENGTH_LONG).show();
                loading_insert.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_class", id);
                params.put("id_subject", id_subject);
                params.put("tanggal", tanggal);
                params.put("judul", judul);
                params.put("detail", dtail);
                params.put("addby", nim);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }

    /**
     * Receives the chosen date from the dialog, with monthOfYear zero-based as DatePicker reports
     * it.
     */
    private DatePickerDialog.OnDateSetListener dpickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            year_x = year;
            // Stored one-based: picking day 5 with monthOfYear 2 sets month_x to 3 and day_x to 5.
            month_x = monthOfYear + 1;
            day_x = dayOfMonth;
            SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
            Date date = new Date(year, monthOfYear, dayOfMonth - 1);
            String dayOfWeek = simpledateformat.format(date);
            // The month name is looked up with the zero-based monthOfYear in the default locale,
            // so monthOfYear 2 gives the third month's name.
            String monthString = new DateFormatSymbols().getMonths()[monthOfYear];

            // The text takes the form "<weekday>,5 <month name> <year>", with no space after the
            // comma.
            tvdate.setText(dayOfWeek+","+day_x+" "+monthString+" "+year_x);
        }
    };
}
