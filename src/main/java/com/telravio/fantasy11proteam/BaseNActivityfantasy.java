package com.telravio.fantasy11proteam;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base screen for static content: the shared toolbar, title and container, without the
 * connection listener of BaseActivityfantasy.
 */
public class BaseNActivityfantasy extends AppCompatActivity {
    TextView textView;
    FrameLayout frameLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_n);
        frameLayout = (FrameLayout) findViewById(R.id.container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textView = (TextView) findViewById(R.id.title_text);
    }
}
