package com.fenritor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenritor.R;

/**
 * A screen whose content is not part of this app yet: its titled toolbar and the way back.
 */
public abstract class TitledScreenActivity extends AppCompatActivity {

    /**
     * A string resource id, set as the toolbar title.
     */
    protected abstract int titleResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titleResource());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, returning to whichever screen opened it.
        finish();
        return true;
    }
}
