/*
 * Shows a static screen by inflating the about layout, with no state, input or behaviour beyond
 * the default activity lifecycle.
 */
package com.telravio.fantasy11proteam.OtherActivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telravio.fantasy11proteam.R;

public class AboutActivityfantasy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

    }

}
