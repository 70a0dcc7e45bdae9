/*
 * Shows a fullscreen confirmation screen whose one button opens LoginActivity and then finishes
 * this activity, so pressing back from the login screen does not return here.
 */
package com.belvolor.jsclou.technolife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class Confirmasi extends AppCompatActivity {
    Button login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_confirmasi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // backlogin must exist in content_confirmasi, otherwise findViewById returns null and the
        // next line throws.
        login = (Button)findViewById(R.id.backlogin);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Confirmasi.this, LoginActivity.class));
                Confirmasi.this.finish();
            }
        });
    }
}
