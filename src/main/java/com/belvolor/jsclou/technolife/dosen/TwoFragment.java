/*
 * Loads the lecturers listed for today's weekday from the server and shows them under a title row
 * in one RecyclerView. onCreateView works out the weekday name, attaches the still-empty RvJoiner
 * adapter to the list and starts getDataDosen. On a successful reply, parseDataDosen fills
 * dosenslain and appends the title layout and an RVAdapterLain over that list to the joiner. The
 * list stays empty until that happens, and stays empty if the request fails.
 */
package com.belvolor.jsclou.technolife.dosen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import su.j2e.rvjoiner.JoinableAdapter;
import su.j2e.rvjoiner.JoinableLayout;
import su.j2e.rvjoiner.RvJoiner;

public class TwoFragment extends Fragment {
    RecyclerView rv;
    RvJoiner rvJoiner;
    String weekday;

    private List<ListDosenLain> dosenslain;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.content_dosen, container, false);
        FragmentActivity c = getActivity();
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        // Time.weekDay runs from 0 for Sunday to 6 for Saturday, while getWeekdays() uses Calendar
        // day numbers starting at 1 and leaves index 0 empty, hence the +1. A Monday gives weekDay
        // 1, index 2, and the default locale's name for Monday, which the server receives as hari.
        weekday = new DateFormatSymbols().getWeekdays()[today.weekDay + 1];
        dosenslain = new ArrayList<>();
        rv = (RecyclerView) v.findViewById(R.id.recyclerViewdosen1);
        rv.setLayoutManager(new LinearLayoutManager(c));
        rvJoiner = new RvJoiner();
        getDataDosen(weekday);
        // The adapter is set before Volley delivers any reply; parsed rows are later added to this
        // same joiner, which updates the list.
        rv.setAdapter(rvJoiner.getAdapter());
        return v;
    }

    /**
     * Posts the weekday name as "hari". "dosens" is read only when "success" is 1; otherwise the
     * server message is shown while the fragment is still attached. Network errors are ignored.
     */
    private void getDataDosen(final String paramhari) {
        String tag_string_req = "req_dosen";
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.url_dosen, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    int success = jobj.getInt("success");
                    Log.e("sucss", String.valueOf(success));
                    if (success == 1) {
                        parseDataDosen(jobj.getJSONArray("dosens"));
                    } else if (isAdded()) {
                        String msg = jobj.getString("message");
                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("hari", paramhari);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);

    }

    private void parseDataDosen(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            // An entry is appended even when a field fails to parse; it keeps the fields set
            // before the failing key and leaves the rest unset.
            ListDosenLain Items = new ListDosenLain();
            try {
                JSONObject json = array.getJSONObject(i);
                Items.setId(json.getString("id"));
                Items.setNama(json.getString("nama_dosen"));
                Items.setTelp(json.getString("telp"));
                Items.setFoto(json.getString("foto"));
                Items.setEmail(json.getString("email"));
            } catch (JSONException e) {
                e.printStackTrace();

            }
            dosenslain.add(Items);
        }
        // The title goes in before the adapter, so it takes position 0 and RVAdapterLain's rows
        // start at 1, the offset its click handler subtracts. Every call of this method appends
        // another title and adapter over the same dosenslain list.
        rvJoiner.add(new JoinableLayout(R.layout.title_dosen_lain));
        rvJoiner.add(new JoinableAdapter(new RVAdapterLain(dosenslain, getActivity())));

    }
}
