/*
 * Collects four trimmed form fields and posts them through AppController.post to
 * Config.UPLOAD_URL, but only when none of them is empty. The server's JSON reply decides what
 * happens next: its message is toasted, and the screen moves to Confirmasi and finishes only when
 * error is false. A rejected signup therefore leaves the filled form on screen so the user can
 * correct it.
 */
package com.belvolor.jsclou.technolife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// kelas Activity_Signup adalah form registrasi mahasiswa: nim, nama, email dan password dikirim ke server.
public class Activity_Signup extends AppCompatActivity {
    EditText etnim, etnama, etemail, etpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        etnim = (EditText) findViewById(R.id.nim);
        etnama = (EditText) findViewById(R.id.nama);
        etemail = (EditText) findViewById(R.id.email);
        etpassword = (EditText) findViewById(R.id.password);
        findViewById(R.id.btnsignup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("nim", etnim.getText().toString().trim());
                params.put("nama", etnama.getText().toString().trim());
                params.put("email", etemail.getText().toString().trim());
                params.put("password", etpassword.getText().toString().trim());
                // trim has already turned a field of only spaces into "", so containsValue("")
                // catches blank and whitespace-only input alike, and a single empty field stops
                // the request.
                if (params.containsValue("")) {
                    Toast.makeText(getBaseContext(), "lengkapi data", Toast.LENGTH_LONG).show();
                } else {
                    register(params);
                }
            }
        });
    }

    private void register(Map<String, String> params) {
        AppController.getInstance().post(Config.UPLOAD_URL, params, new AppController.JsonListener() {
            @Override
            public void onResponse(JSONObject json) throws JSONException {
                // getString and getBoolean throw JSONException when message or error is missing;
                // AppController.post catches it and shows a "Json error" toast instead of this
                // one.
                Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
                if (!json.getBoolean("error")) {
                    startActivity(new Intent(Activity_Signup.this, Confirmasi.class));
                    finish();
                }
            }
        });
    }
}
