package com.fenritor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.AppConstants;
import app.home.HomeFragment;
import listener.PrefsStore;
import prefs.AppPreferences;

import com.fenritor.R;
import com.fenritor.model.RechargeBean;

/**
 * The main screen: the toolbar with the wallet balance and its menu, and the home screen.
 */
public class MainActivity extends AppCompatActivity implements PrefsStore {

    private Toolbar toolbar;
    private AppPreferences session;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new AppPreferences(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // Registered before the fragment is created: the fragment reads this slot in onCreate.
        AppConstants.secondarySessionStore = this;
        homeFragment = new HomeFragment();
        // commitNow attaches the fragment before onCreate returns, so the logout menu item can
        // reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commitNow();
    }

    /** Each time home comes back to the front it shows the balance that a payment may have stored. */
    @Override
    protected void onResume() {
        super.onResume();
        showBalance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // Logout goes to the home fragment as the "log" action, with no session, result or
            // response.
            homeFragment.onRechargeResult(null, null, "log", null);
            return true;
        }
        if (item.getItemId() == R.id.action_refer) {
            startActivity(new Intent(this, ReferActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Told by the home screen when a refresh has stored a new session. */
    @Override
    public void onRechargeResult(AppPreferences preferences, RechargeBean rechargeBean, String actionType, String response) {
        showBalance();
    }

    private void showBalance() {
        // Reads the stored balance each time, so the subtitle shows whatever was saved last.
        toolbar.setSubtitle(AppConstants.rupeeSymbolText + session.getBalance());
    }
}
