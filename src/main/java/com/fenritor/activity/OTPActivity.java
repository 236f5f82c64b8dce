/*
 * Sends the entered OTP to the OTP login URL together with the user id and password read from
 * AppPreferences, the stored IP and registration id, and the json format flag. The reply comes
 * back through onResponse like a login reply: SUCCESS opens the main screen in a fresh task, and
 * any other status shows the message and leaves this screen open.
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
 * Sends the OTP with the stored user id and password; the reply is a login reply.
 */
public class OTPActivity extends AppCompatActivity implements View.OnClickListener, OperatorCallback {

    private EditText otpInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        otpInput = findViewById(R.id.otp);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppConstants.pleaseWaitMessage);
        progressDialog.setCancelable(false);
        findViewById(R.id.verify).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String otp = otpInput.getText().toString().trim();
        if (otp.isEmpty()) {
            otpInput.setError(getString(R.string.required));
            return;
        }
        AppPreferences session = new AppPreferences(this);
        Map<String, String> params = new HashMap<String, String>();
        // The credentials come from AppPreferences, not from any form here, so what is sent
        // depends on what the session holds at this point.
        params.put(AppConstants.uidKey, session.getUid());
        params.put(AppConstants.pwdKey, session.getPassword());
        params.put(AppConstants.OTP_KEY, otp);
        params.put(AppConstants.ipKey, session.getIp());
        params.put(AppConstants.regIdKey, session.getRegId());
        params.put(AppConstants.formatParam, AppConstants.jsonKey);
        progressDialog.show();
        LoginHandler.getInstance(this).sendLoginRequest(this, session.getUid(), session.getPassword(), true, AppConstants.LOGIN_OTP_URL, params);
    }

    @Override
    public void onResponse(String response, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (response.equals("SUCCESS")) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task first, removing the login screen that
            // LoginActivity left under this one on LOGINOTP, so back from home does not return to
            // login or OTP.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(message)
                    .show();
        }
    }
}
