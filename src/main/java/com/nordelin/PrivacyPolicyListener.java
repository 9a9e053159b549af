/*
 * Click handler that shows a message dialog with a fixed title and hm.privacyPolicyText as its
 * body.
 */
package com.nordelin;

import android.view.View;

class PrivacyPolicyListener implements View.OnClickListener {
    private final hm activity;
    PrivacyPolicyListener(hm a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.showMessageDialog("\u300a\u9690\u79c1\u653f\u7b56\u300b", hm.privacyPolicyText);
    }
}
