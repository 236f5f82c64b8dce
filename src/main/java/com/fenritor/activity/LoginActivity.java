/*
 * Checks that the user id and password are not blank, sends them with the stored IP and
 * registration id to the login URL through LoginHandler, and routes on the reply's status. The
 * progress dialog is shown just before the request and dismissed first thing in onResponse.
 */
package com.fenritor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConstants;
import app.login.LoginHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import listener.OperatorCallback;
import prefs.AppPreferences;

import com.fenritor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: sends the user id and password and opens the screen the reply calls for.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, OperatorCallback {

    private EditText uidInput;
    private EditText passwordInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        uidInput = findViewById(R.id.uid);
        passwordInput = findViewById(R.id.pwd);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppConstants.pleaseWaitMessage);
        // Not cancelable, so back cannot dismiss it while the request is pending; only onResponse
        // does.
        progressDialog.setCancelable(false);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input of only spaces counts as empty and gets the required error.
        String uid = uidInput.getText().toString().trim();
        String pwd = passwordInput.getText().toString().trim();
        if (uid.isEmpty()) {
            uidInput.setError(getString(R.string.required));
            return;
        }
        if (pwd.isEmpty()) {
            passwordInput.setError(getString(R.string.required));
            return;
        }
        AppPreferences session = new AppPreferences(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put(AppConstants.uidKey, uid);
        params.put(AppConstants.pwdKey, pwd);
        params.put(AppConstants.ipKey, session.getIp());
        params.put(AppConstants.regIdKey, session.getRegId());
        params.put(AppConstants.formatParam, AppConstants.jsonKey);
        progressDialog.show();
        LoginHandler.getInstance(this).sendLoginRequest(this, uid, pwd, true, AppConstants.loginUrl, params);
    }

    @Override
    public void onResponse(String response, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // SUCCESS finishes this screen so back does not return to login; LOGINOTP keeps it under
        // the OTP screen, which clears the task itself after a successful OTP.
        if (response.equals("SUCCESS")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (response.equals("LOGINOTP")) {
            startActivity(new Intent(this, OTPActivity.class));
        } else {
            // Any other status shows the server's message and leaves the form as it was for
            // another try.
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(message)
                    .show();
        }
    }
}
