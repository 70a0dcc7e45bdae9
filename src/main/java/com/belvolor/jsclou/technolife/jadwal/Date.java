package com.belvolor.jsclou.technolife.jadwal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;

import com.belvolor.jsclou.technolife.R;

import java.util.Calendar;

/**
 * Picks a day for Jadwal: on "pilih" it starts Jadwal with the day of month, month (0 to 11), year
 * and hari (1 to 7, Sunday 1, as getWeekdays() is indexed) as String extras, and finishes.
 */
public class Date extends AppCompatActivity {
    DatePicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        picker = (DatePicker) findViewById(R.id.datepicker);
        findViewById(R.id.pilih).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                Bundle b = new Bundle();
                b.putString("date", String.valueOf(picker.getDayOfMonth()));
                b.putString("month", String.valueOf(picker.getMonth()));
                b.putString("year", String.valueOf(picker.getYear()));
                b.putString("hari", String.valueOf(cal.get(Calendar.DAY_OF_WEEK)));
                Intent i = new Intent(Date.this, Jadwal.class);
                i.putExtras(b);
                startActivity(i);
                finish();
            }
        });
    }
}
