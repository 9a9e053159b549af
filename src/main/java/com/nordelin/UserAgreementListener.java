/*
 * Click handler that shows a message dialog with a fixed title and hm.userAgreementText as its
 * body.
 */
package com.nordelin;

import android.view.View;

class UserAgreementListener implements View.OnClickListener {
    private final hm activity;
    UserAgreementListener(hm a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.showMessageDialog("\u300a\u7528\u6237\u534f\u8bae\u300b", hm.userAgreementText);
    }
}
