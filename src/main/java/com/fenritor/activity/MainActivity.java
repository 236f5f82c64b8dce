package com.fenritor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.AppConstants;
import prefs.AppPreferences;

import com.fenritor.R;

/**
 * The main screen: the toolbar with the wallet balance, and the container of the home screen.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new AppPreferences(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        showBalance();
    }

    private void showBalance() {
        toolbar.setSubtitle(AppConstants.rupeeSymbolText + session.getBalance());
    }
}
