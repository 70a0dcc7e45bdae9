/*
 * Holds one Volley queue for the whole app and gives activities a single call, post, that sends
 * form fields and hands the reply back as a JSONObject. mInstance is set in onCreate, so
 * getInstance returns null until the Application has been created. The queue is built lazily on
 * the first request. post wraps each listener so that unparsable replies and JSONException thrown
 * by the listener both end in a toast rather than a crash.
 */
package com.belvolor.jsclou.technolife;

import android.app.Application;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// kelas AppController adalah Application yang menyimpan satu antrian request Volley untuk seluruh aplikasi.
public class AppController extends Application {
    /**
     * Static so activities can reach the queue without a Context; assigned only in onCreate.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context rather than an activity's, so the queue
        // is not tied to any one screen.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    // menambahkan request ke antrian dengan tag tertentu.
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // post passes the url as the tag, so every request to the same url carries the same tag.
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    // menerima jawaban JSON dari server.
    public interface JsonListener {
        /**
         * Declared to throw JSONException so implementations can call getString, getJSONArray and
         * the like without their own try; post catches what they throw.
         */
        void onResponse(JSONObject json) throws JSONException;
    }

    // POST field form ke url; jawaban dibaca sebagai JSON, error jaringan dan jawaban yang bukan JSON ditampilkan sebagai toast.
    public void post(String url, final Map<String, String> params, final JsonListener listener) {
        addToRequestQueue(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Both the parse of response and the listener's own reads throw into the catch
                    // below, so a reply missing an expected key shows as "Json error: ..." and the
                    // listener's remaining work is skipped.
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this instead of the success listener, so the caller's JsonListener
                // never runs for a failed request.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form-encoded POST body; the caller's map is used as
                // given.
                return params;
            }
        }, url);
    }
}
