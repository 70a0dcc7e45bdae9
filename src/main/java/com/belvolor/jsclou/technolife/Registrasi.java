/*
 * Shows a fullscreen registration choice screen. Its students button opens Activity_Signup and
 * finishes this screen, so back from signup skips it. LoginActivity opens this screen without
 * finishing itself, so back from here returns to login.
 */
package com.belvolor.jsclou.technolife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class Registrasi extends AppCompatActivity {
    Button bmhs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrasi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bmhs = (Button) findViewById(R.id.students);
        bmhs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Registrasi.this, Activity_Signup.class));
                Registrasi.this.finish();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        switch (item.getItemId())
        {
            // android.R.id.home is the action bar's up button. Routing it to onBackPressed makes
            // up behave like back, and setting result to true marks the item as handled.
            case android.R.id.home: // to handle the back button
                onBackPressed();
                result = true;
                break;
            // Any other item goes to the superclass, whose answer becomes the returned result.
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
