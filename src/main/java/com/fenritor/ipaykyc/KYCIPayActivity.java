/*
 * Opens the shared titled screen with the KYC string as its title.
 */
package com.fenritor.ipaykyc;

import com.fenritor.R;
import com.fenritor.activity.TitledScreenActivity;

public class KYCIPayActivity extends TitledScreenActivity {

    @Override
    protected int titleResource() {
        return R.string.kyc;
    }
}
