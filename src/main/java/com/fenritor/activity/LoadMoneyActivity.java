/*
 * Opens the shared titled screen with the load money string as its title.
 */
package com.fenritor.activity;

import com.fenritor.R;

public class LoadMoneyActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.load_money;
    }
}
