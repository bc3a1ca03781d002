// Stand-in for Vivo's payment set-up.
package com.bbk.payment;

import android.app.Activity;

public class PaymentActionDetailsInit {

	public PaymentActionDetailsInit(Activity activity, String appId) {
	}
}
