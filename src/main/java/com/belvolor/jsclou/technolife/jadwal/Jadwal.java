/*
 * Shows the classes scheduled for one weekday. It builds a date label from today, or from date
 * extras passed in, and sends the weekday name before the comma in a Volley POST. Each element of
 * the reply's "jadwal" array becomes a ListJadwal in the persons list, which RVAdapter renders
 * with the label text. Pull-to-refresh repeats the request, and the floating button hands off to
 * the Date screen.
 */
package com.belvolor.jsclou.technolife.jadwal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvolor.jsclou.technolife.AppController;
import com.belvolor.jsclou.technolife.Config;
import com.belvolor.jsclou.technolife.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jadwal extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rv;
    RVAdapter adapter;
    TextView getdate;
    String gethari;
    String[] parts;
    /**
     * Weekday name sent as the "hari" POST parameter. It is set in onCreate before the first
     * request and reused by every refresh.
     */
    String hariparam;
    /**
     * This list is held by reference by each RVAdapter that parseData creates.
     */
    private List<ListJadwal>persons;

    int bottom = 0;
    int top = 5;
    int loop = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        initializevariable();

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        // Time.weekDay counts Sunday as 0, but getWeekdays() leaves index 0 empty and puts Sunday
        // at 1, hence the +1. So weekDay 1 picks index 2, Monday in an English locale. Months are
        // 0-based in both, so there is no shift.
        String weekday = new DateFormatSymbols().getWeekdays()[today.weekDay + 1];
        String month = new DateFormatSymbols().getMonths()[today.month];

        getdate.setText(weekday+", "+today.monthDay+" "+month+" "+today.year);
        gethari = getdate.getText().toString();

        // The part before the first comma is the localized weekday name alone, which is what the
        // server receives.
        parts = gethari.split(",");
        hariparam = parts[0];

        persons = new ArrayList<>();

        // A date picked in another screen overrides today's date
        try{
            // Missing extras, a missing "date" key, or a non-numeric "hari" or "month" all throw
            // before setText and land in the catch. Today's label and weekday then stay in place.
            Bundle getdatadate = getIntent().getExtras();
            String ddate = getdatadate.getString("date");
            String dmonth = getdatadate.getString("month");
            String dyear = getdatadate.getString("year");
            String hari = getdatadate.getString("hari");

            if(!ddate.trim().isEmpty()){
                // Here "hari" is used directly as a getWeekdays() index (1 = Sunday) and "month"
                // as a 0-based getMonths() index. An out-of-range value throws and is caught
                // below.
                weekday = new DateFormatSymbols().getWeekdays()[Integer.parseInt(hari)];
                month = new DateFormatSymbols().getMonths()[Integer.parseInt(dmonth)];

                getdate.setText(weekday+", "+ddate+" "+month+" "+dyear);
                gethari = getdate.getText().toString();

                parts = gethari.split(",");
                hariparam = parts[0];
            }
        }
        catch (Exception e){
            Log.e("tgl", "kosong");
        }

        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(llm);

        // Posting defers the first load until the view is attached, so the refresh indicator can
        // show while the request runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);

                getData(hariparam);
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("asal", "jadwal");

                // Finishing here keeps this screen from staying behind the Date screen on the back
                // stack.
                Intent i = new Intent(Jadwal.this, Date.class);
                i.putExtras(b);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Queues the POST on the app-wide Volley queue under the tag "req_jadwal". The indicator is
     * switched on here and cleared in both the success and error listeners.
     */
    private void getData(final String paramhari){
        swipeRefreshLayout.setRefreshing(true);

        String tag_string_req = "req_jadwal";

        StringRequest strReq = new StringRequest(Request.Method.POST, Config.url_jadwal,new Response.Listener<String>(){
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jobj = new JSONObject(s);

                    // getInt throws if "success" is absent, which skips parsing, but the indicator
                    // is still cleared after the catch.
                    Log.e("success", String.valueOf(jobj.getInt("success")));

                    JSONArray jsonArray = jobj.getJSONArray("jadwal");
                    parseData(jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                swipeRefreshLayout.setRefreshing(false);
            }
        }, new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                swipeRefreshLayout.setRefreshing(false);
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();

                params.put("hari", paramhari);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * An empty array leaves the previous rows untouched, yet a new adapter is attached either way.
     */
    private void parseData(JSONArray array){
        if(array.length() > 0) {

            for(int i = bottom; i < array.length(); i++) {
                ListJadwal Items = new ListJadwal();
                JSONObject json = null;
                // A missing key stops filling this item at that field. The partly filled item is
                // still added, with the fields it did not reach left null.
                try {
                    json = array.getJSONObject(i);
                    Items.setName(json.getString("nama_kelas"));
                    Items.setJumlah(json.getString("jumlah"));
                    Items.setPa(json.getString("pa"));
                    Items.setFoto(json.getString("foto_kelas"));
                    Items.setId_class(json.getString("id_class"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first item of a new response replaces the old list
                if(i == 0 && persons.size() >0){
                    persons.clear();
                    persons.add(Items);
                }
                else{
                    persons.add(Items);
                }
            }
        }

        // A fresh adapter over the same list is attached on every response, carrying the current
        // date label for the detail screen.
        adapter = new RVAdapter(persons, Jadwal.this);
        adapter.setTgl(getdate.getText().toString());
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initializevariable(){
        getdate = (TextView) findViewById(R.id.getdate);
    }

    @Override
    public void onRefresh() {
        // Repeats the request for the weekday fixed in onCreate.
        getData(hariparam);
    }

}
