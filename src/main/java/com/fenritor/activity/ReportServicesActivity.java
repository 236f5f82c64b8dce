/*
 * Opens the shared titled screen with the reports string as its title.
 */
package com.fenritor.activity;

import com.fenritor.R;

public class ReportServicesActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.reports_title;
    }
}
