/*
 * A titled screen that only supplies the mob_robo string resource as its title.
 */
package com.fenritor.paytm.activity;

import com.fenritor.R;
import com.fenritor.activity.TitledScreenActivity;

public class AddMoneyActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.mob_robo;
    }
}
