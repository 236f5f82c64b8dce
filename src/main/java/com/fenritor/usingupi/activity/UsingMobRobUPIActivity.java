/*
 * A titled screen that only supplies the title_nav_money string resource as its title.
 */
package com.fenritor.usingupi.activity;

import com.fenritor.R;
import com.fenritor.activity.TitledScreenActivity;

public class UsingMobRobUPIActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.title_nav_money;
    }
}
