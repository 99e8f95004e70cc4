/*
 * Handles the OK button of the "logged in with another device" dialog by setting the sign-in
 * screen's force flag to "Yes" and resending the same credentials.
 */
package com.pritador.project.sm;

import android.content.DialogInterface;

public class ForceLoginListener implements DialogInterface.OnClickListener {
	public final LoginCallback loginCallback;

	public ForceLoginListener(LoginCallback _loginCallback) {
		loginCallback = _loginCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int w) {
		LoginCallback cb = loginCallback;
		cb.signIn.forceLogin = "Yes";
		cb.signIn.login(cb.email, cb.password);
	}
}
