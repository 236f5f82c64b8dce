/*
 * Opens the shared titled screen with the money transfer string as its toolbar title.
 */
package com.fenritor.ipaydmr.activity;

import com.fenritor.R;
import com.fenritor.activity.TitledScreenActivity;

public class MoneyIPayActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.money_transfer;
    }
}
