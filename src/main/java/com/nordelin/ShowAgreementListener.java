/*
 * Click handler that puts hm.userAgreementText and hm.privacyPolicyText under two headings,
 * separated by blank lines, and passes them to the activity's showMessage.
 */
package com.nordelin;

import android.view.View;

class ShowAgreementListener implements View.OnClickListener {
	private final AppActivity activity;
	
	ShowAgreementListener(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String terms = "《用户协议》\n" + hm.userAgreementText + "\n\n\n《隐私政策》\n" + hm.privacyPolicyText;
		activity.showMessage("用户协议和隐私政策", terms);
	}
}
