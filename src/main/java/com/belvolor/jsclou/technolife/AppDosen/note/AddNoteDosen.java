/*
 * Screen where a lecturer writes a note for one of their subjects: it loads the subjects from the
 * server into a spinner, lets the user pick a date and enter a title and detail, then posts the
 * note. onCreate reads the lecturer id from the local SqliteHandler, wires the views and calls
 * getData, whose response passes through parseData into MyAdapter. Picking a spinner row copies
 * that row's fields into subject, bgcolor and id_subject, and the date dialog writes its text into
 * tvdate. The done button checks these fields and calls insertNote, which on success opens
 * CatatanDosen and closes this screen.
 */
package com.belvolor.jsclou.technolife.AppDosen.note;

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
import com.belvolor.jsclou.technolife.tugas.ModalAddTugas;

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

public class AddNoteDosen extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener {
    Spinner spinner;
    /**
     * Backing list for the spinner; parseData appends to it and hands this same instance to
     * MyAdapter.
     */
    private List<ListSubject> list;
    TextView tvdate;
    EditText title,detail;
    CardView card;
    Object mark = null;
    /**
     * Stays empty until onItemSelected runs, which keeps the done check failing while no subject
     * row has been selected.
     */
    String subject ="";
    SqliteHandler db;
    String id_dosen,id_class,bgcolor = "";
    ImageView done;
    Object obj;
    ImageButton addnew;
    String id_subject;
    /**
     * Id passed to showDialog and matched in onCreateDialog for the date picker.
     */
    static final int Dialog_Id = 0;
    /**
     * Date given to the picker; month_x starts zero-based from Calendar, while onDateSet stores it
     * one-based for display.
     */
    int year_x,month_x,day_x;
    private DatePickerDialog.OnDateSetListener dpickerListener=new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Example: picking the third month gives month 2, so month_x becomes 3 and months[2]
            // supplies the third month's name.
            year_x = year;
            month_x = month+1;
            day_x = day;
            // "EEEE" gives the full weekday name in the default locale; the text set below is the
            // weekday, a comma, then the day, month name and year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
            // java.util.Date counts years from 1900
            Date date = new Date(year - 1900, month, day);
            String dayOfWeek = simpleDateFormat.format(date);
            DateFormatSymbols dfs = new DateFormatSymbols();
            String[] months = dfs.getMonths();
            String monthString = months[month];
            tvdate.setText(dayOfWeek+","+day_x+" "+monthString+" "+year_x );
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        final Calendar cal=Calendar.getInstance();
        db = new SqliteHandler(this);
        HashMap<String, String> user = db.getUserDosen();
        id_dosen = user.get("id");
        tvdate = (TextView) findViewById(R.id.date);
        title = (EditText) findViewById(R.id.title);
        detail = (EditText) findViewById(R.id.detail);
        done = (ImageView) findViewById(R.id.done);
        done.setOnClickListener(this);
        // The date fields start at today, so the picker first opens on the current date.
        year_x=cal.get(Calendar.YEAR);
        month_x=cal.get(Calendar.MONTH);
        day_x=cal.get(Calendar.DAY_OF_MONTH);
        addnew = (ImageButton) findViewById(R.id.addnew);
        addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModalAddTugas md = new ModalAddTugas(AddNoteDosen.this);
                md.setAsal("notedosen");
                md.show();
            }
        });
        list = new ArrayList<ListSubject>();
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // The subjects load asynchronously, and the spinner has no adapter until the response
        // arrives.
        getData(id_dosen);
        // Must run after setContentView, because showDialogClick looks up the date card by id.
        showDialogClick();
    }

    /**
     * Posts the lecturer id to Config.url_subjectnotedosen behind a progress dialog that cannot be
     * cancelled; both the success and the error paths dismiss it.
     */
    private void getData(String id) {
        final String tag_string_req = "req_jadwal";
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("please wait...");
        loading.setCancelable(false);
        loading.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.url_subjectnotedosen, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loading.dismiss();
                try {
                    // Expects an object with an int "success" and a "subjects" array; if either is
                    // missing, the JSONException is only printed and no adapter is set.
                    JSONObject jobj = new JSONObject(response);
                    int success = jobj.getInt("success");
                    JSONArray jsonArray = jobj.getJSONArray("subjects");
                    parseData(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                loading.dismiss();

            }
        }) {

            // Volley calls getParams to build the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_dosen", id);
                return params;

            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Each element should carry "subject", "background" and "id" strings; an element that fails
     * part-way is still added, holding only the fields set before the failure.
     */
    private void parseData(JSONArray array) {
        for(int i=0; i<array.length(); i++)
        {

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

        // The adapter is created once, after the loop, so all rows appear together.
        spinner.setAdapter(new MyAdapter(this,R.layout.custom_spinner,list));
    }
    public void showDialogClick(){
        card=(CardView) findViewById(R.id.div2);
        card.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                showDialog(Dialog_Id);
            }
        });
    }
    @Override
    protected Dialog onCreateDialog(int id){
        if(id==Dialog_Id){
            return new DatePickerDialog(this, dpickerListener,year_x, month_x, day_x);
        }
        return null;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        subject = ((TextView) view.findViewById(R.id.textspinner)).getText().toString();
        mark = view.findViewById(R.id.colorspinner).getBackground();
        bgcolor = ((TextView) view.findViewById(R.id.color)).getText().toString();
        id_subject = ((TextView) view.findViewById(R.id.id_subject)).getText().toString();
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isReturn;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                isReturn = true;
                break;
            default:
                isReturn = super.onOptionsItemSelected(item);
                break;
        }

        return isReturn;
    }
    /**
     * Only the done view is handled; saving needs a selected subject and non-empty date text,
     * title and detail, otherwise a toast asks to complete the data.
     */
    @Override
    public void onClick(View view) {
        String msg;
        switch (view.getId()){
            case R.id.done:
                String tanggal =tvdate.getText().toString();
                String judul =title.getText().toString();
                String dtail =detail.getText().toString();
                if (!subject.isEmpty() && !tanggal.isEmpty() && !judul.isEmpty() && !dtail.isEmpty()){
                    done.setEnabled(true);
                    insertNote(id_dosen,id_subject,tanggal,judul,dtail);
                }else {
                    msg = "lengkapi data";
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Posts the five values as form fields to Config.url_addnotedosen. The reply must hold a
     * boolean "error" and a "message". The message is shown in both cases, but only a false error
     * opens CatatanDosen and finishes this activity, so the back button does not return to the
     * filled form.
     */
    private void insertNote(final String id_dosen,final String id_subject, final String tanggal, final String judul, final String dtail) {
        // Tag used to cancel the request
        final String tag_string_req = "req_task";
        final ProgressDialog loading_insert = new ProgressDialog(this);
        loading_insert.setMessage("please wait...");
        loading_insert.setCancelable(false);
        loading_insert.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Config.url_addnotedosen, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading_insert.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    String pesan = jObj.getString("message");
                    if (error==true) {
                        Toast.makeText(getApplicationContext(), pesan, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), pesan, Toast.LENGTH_LONG).show();
                        Intent i = new Intent(AddNoteDosen.this, CatatanDosen.class);
                        startActivity(i);
                        finish();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                loading_insert.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_dosen", id_dosen);
                params.put("id_subject", id_subject);
                params.put("tanggal", tanggal);
                params.put("judul", judul);
                params.put("detail", dtail);
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }
    /**
     * Spinner adapter whose rows carry the subject id and colour in their own views, so
     * onItemSelected can read them back.
     */
    public class MyAdapter extends ArrayAdapter {
        List<ListSubject> listSubjects;
        public MyAdapter(Context context, int textViewResourceId,  List<ListSubject> lists) {
            super(context, textViewResourceId, lists);
            listSubjects = lists;
        }
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent,false);
            TextView id = (TextView) mySpinner.findViewById(R.id.id_subject);
            id.setText(listSubjects.get(position).getId());
            TextView tvsubject = (TextView) mySpinner.findViewById(R.id.textspinner);
            TextView colorsubject = (TextView) mySpinner.findViewById(R.id.color);
            tvsubject.setText(listSubjects.get(position).getTugas());
            colorsubject.setText(listSubjects.get(position).getBackground());
            View v  = mySpinner.findViewById(R.id.colorspinner);
            // The background string must be a colour that Color.parseColor accepts, such as
            // "#RRGGBB", or it throws IllegalArgumentException.
            v.setBackgroundColor(Color.parseColor(listSubjects.get(position).getBackground()));
            return mySpinner;
        }
        /**
         * The closed view and the drop-down rows both come from getCustomView, so the view passed
         * to onItemSelected has the same child ids as the list rows.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return  getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return  getCustomView(position, convertView, parent);
        }
    }
}
