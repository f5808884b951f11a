package com.welterel.app.constellation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the 星座运势 fragment on its own screen (opened from the calendar's star-sign row).
 */
public class ConstellationHostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ConstellationActivity())
                    .commit();
        }
    }
}
