// Stand-in for Vivo's payment screen: unpaid unless a test's own call sets it to pay.
package com.bbk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

	private static boolean sPaid;

	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle params = getIntent().getBundleExtra("payment_params");
		Bundle info = new Bundle();
		info.putString("transNo", params.getString("transNo"));
		info.putString("result_code", sPaid ? "9000" : "6001");
		info.putString("pay_msg", sPaid ? "paid" : "unpaid");
		setResult(RESULT_OK, new Intent().putExtra("pay_info", info));
		finish();
	}
}
