package com.belvolor.jsclou.technolife;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvolor.jsclou.technolife.AppDosen.MainDosen;
import com.belvolor.jsclou.technolife.login.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// kelas LoginActivity.java digunakan untuk proses login pada mahasiswa dan dosen.
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
private EditText etEmail, etPassword;
Button blogin, bsignup;
    // progressDialog ditampilkan selama proses login.
private ProgressDialog progressDialog;
    // session menyimpan status login, nim dan jenis user.
private SessionManager session;
    // db menyimpan data user ke SQLite setelah login berhasil.
private SqliteHandler db;
    // variable nim_mhs digunakan untuk temp data dari etEmail ke checkLogin dan getData.
String nim_mhs;

    // onCreate merupakan method pertama yang di panggil ketika membuka activity.
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // memanggil onCreate milik superclass.
        super.onCreate(savedInstanceState);
        // setContentView untuk memanggil Layout dari activity_login pada res.
        setContentView(R.layout.activity_login);
        // membuat activity tampil fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // menyimpan id dari activity xml login_box ke java.
        final LinearLayout LoginBox = (LinearLayout) findViewById(R.id.LoginBox);
        // me set visibility view LoginBox menjadi View.GONE sampai animasi logo selesai.
        LoginBox.setVisibility(View.GONE);

        // menyimpan id dari activity xml btnlogin ke java.
        blogin = (Button) findViewById(R.id.btnLogin);
        // menyimpan id dari activity xml btnsignup ke java.
        bsignup = (Button) findViewById (R.id.btnsignup);
        // me set onclicklistener di objek bsignup. berfungsi untuk memanggil method onClick ketika di klik.
        bsignup.setOnClickListener(this);
        // me set onclickListener di objek blogin. berfungsi untuk memanggil method onClick ketika di klik.
        blogin.setOnClickListener(this);
        // menyimpan id dari activity xml etEmail ke java.
        etEmail = (EditText) findViewById(R.id.etEmail);
        // menyimpan id dari activity xml etpassword ke class java.
        etPassword = (EditText) findViewById(R.id.etpassword);

        // animasi logo; view hanya boleh disentuh dari UI thread.
        Runnable logoAnimation = new Runnable()
        {
            @Override
            public void run(){
                try {
                    // menyimpan animasi dari xml translate.
                    Animation animTranslate = AnimationUtils.loadAnimation(LoginActivity.this,R.anim.translate);
                    animTranslate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // menampilkan LoginBox setelah animasi translate selesai.
                            LoginBox.setVisibility(View.VISIBLE);
                            // load animation dari animasi xml fade.
                            Animation animFade = AnimationUtils.loadAnimation(LoginActivity.this,R.anim.fade);
                            // memulai animasi fade pada LoginBox.
                            LoginBox.startAnimation(animFade);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // memanggil view image dari id.
                    ImageView imgLogo = (ImageView) findViewById(R.id.imageView1);
                    // menjalankan animasi translate.
                    imgLogo.startAnimation(animTranslate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // menjalankan animasi di UI thread.
        runOnUiThread(logoAnimation);

        // membuat progressDialog untuk activity ini.
        progressDialog = new ProgressDialog(this);
        // progressDialog tidak dapat di tutup oleh user, hanya lewat hideDialog.
        progressDialog.setCancelable(false);

        // membuat handler database SQLite.
        db = new SqliteHandler(getApplicationContext());
        // membuat session manager.
        session = new SessionManager(getApplicationContext());

        // jika nim tersimpan di session, tampilkan di etEmail.
          if (!session.getNim().isEmpty()){
                etEmail.setText(session.getNim());
            }

            // jika user sudah login, langsung buka halaman sesuai jenis user (dosen atau mahasiswa).
    if (session.isLoggedIn()){
        if (session.getUser().equals("dosen")){
            Intent intent = new Intent(LoginActivity.this, MainDosen.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
    }

    // menangani klik tombol login dan signup.
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // mengambil nim dan password dari form, lalu login jika keduanya terisi.
            case R.id.btnLogin:
                session.setNim("");
                nim_mhs = etEmail.getText().toString();
                String password = etPassword.getText().toString().trim();

                // Check for empty data in the form
                if (!nim_mhs.isEmpty() && !password.isEmpty()) {
                    // login user
                    checkLogin(nim_mhs, password);
                } else {
                    // Prompt user to enter credentials
                    Toast.makeText(getApplicationContext(),
                            "Please enter the credentials!", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case R.id.btnsignup:
                Intent myIntent2 = new Intent(getApplicationContext(), Registrasi.class);
                startActivity(myIntent2);
                break;

            default: break;
        }
    }
    private void checkLogin(final String nim, final String password) {
        String tag_string_req = "req_login";

        progressDialog.setMessage("Logging in..");
        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,AppConfig.URL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideDialog();

                        getData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Erorr:", "Login Error: " + error.getMessage());
                        Toast.makeText(getApplicationContext(),
                                error.getMessage(), Toast.LENGTH_LONG).show();
                        hideDialog();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("nim", nim);
                params.put("password", password);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    private void getData(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            boolean error = jobj.getBoolean("error");
            // Check for error node in json
            if (!error) {
                // user successfully logged in
                // Create login session
                session.setLogin(true);

                // Now store the user in SQLite
                JSONObject user = jobj.getJSONObject("user");
                String akses = user.getString("users");
                String name = user.getString("nama");
                String email = user.getString("email");
                String foto = user.getString("foto");

                if(akses.equals("dosen")){
                    session.setUser("dosen");
                    String id = user.getString("id");
                    db.addUserDosen(id, name, email, foto);
                    Intent i = new Intent(LoginActivity.this, MainDosen.class);
                    startActivity(i);
                    finish();
                }else{
                    session.setUser("mahasiswa");
                    String id_class = user.getString("id_class");
                    db.addUser(nim_mhs, name, email, foto, id_class);
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            } else {
                // Error in login. Get the error message
                String errorMsg = jobj.getString("error_msg");
                Toast.makeText(getApplicationContext(), "data tidak di temukan,username atau password salah",
                        Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void hideDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }


}
