/*
 * Runs one scripted player session under Robolectric against the Vivo plug-ins and prints what
 * happens instead of asserting it. GameActivity registers itself with the AkSDK singleton as
 * activity and result callback, builds the user and pay plug-ins, and passes its activity events
 * to whatever listener AkSDK holds. playerSession then drives the plug-ins in a fixed order: pay
 * before login, login, sign-in on the account stub, pay, the payment screen's answer, logout, back
 * press and destroy. It reads the screens they open through the activity's shadow.
 */
package com.cc.ak.sdk.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import com.bbk.payment.PaymentActivity;
import com.cc.ak.sdk.vivo.piugin.VivoPayPlugin;
import com.cc.ak.sdk.vivo.piugin.VivoUserPlugin;
import com.vivo.account.base.accounts.VivoAccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

// The host's part: it loads the plug-in into a game and plays one session.
@RunWith(RobolectricTestRunner.class)
public class VivoExample {

	// The game's activity: it hands its events to the plug-in.
	public static class GameActivity extends Activity implements AkSDK.ResultCallback {
		/**
		 * Last code and data handed to onResult; the tests set lastCode back to 0 to see whether
		 * any further result arrives.
		 */
		public int lastCode;
		public JSONObject lastData;
		public VivoUserPlugin user;
		public VivoPayPlugin payer;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// AkSDK and the server keys are set before the plug-ins are built, because the tests
			// expect APPKEY to be filled from SERVER_APPKEY during set-up, and HttpUtil.init
			// answers only while SERVER_APPKEY is non-null.
			AkSDK.getInstance().init(this, this);
			AkSDKConfig.getInstance().setConfig("SERVER_APPID", "game-appid");
			AkSDKConfig.getInstance().setConfig("SERVER_APPKEY", "game-appkey");
			user = new VivoUserPlugin(this);
			payer = new VivoPayPlugin(this);
		}

		@Override
		public void onResult(int code, JSONObject data) {
			lastCode = code;
			lastData = data;
			System.out.println("result " + code + " " + data);
		}

		/**
		 * Forwarded to the listener held by AkSDK, so a listener must be set there before the
		 * first result, back press or destroy arrives.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			AkSDK.getInstance().getActivityListener().onActivityResult(requestCode, resultCode, data);
		}

		/**
		 * The activity skips finishing only when the listener reports the press as handled.
		 */
		@Override
		public void onBackPressed() {
			if (!AkSDK.getInstance().getActivityListener().onBackPressed()) {
				super.onBackPressed();
			}
		}

		@Override
		protected void onDestroy() {
			AkSDK.getInstance().getActivityListener().onDestroy();
			super.onDestroy();
		}

		/**
		 * Runs the payment screen on the intent the plug-in started, then hands that screen's
		 * result code and intent back to this activity, as the system would on return, so they
		 * reach onActivityResult.
		 */
		public void answer(Intent payment) {
			ShadowActivity vivo = shadowOf(Robolectric.buildActivity(PaymentActivity.class, payment).setup().get());
			shadowOf(this).receiveResult(payment, vivo.getResultCode(), vivo.getResultIntent());
		}
	}

	@Test
	public void playerSession() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = game.get();
		ShadowActivity screen = shadowOf(activity);
		// The tests expect a price of 6 to reach the payment screen as 600.
		AkPayParam param = new AkPayParam();
		param.setPrice(6);

		// Not signed in yet, so the tests expect this to open the sign-in screen rather than pay;
		// getNextStartedActivity also takes that intent off the queue, so later reads see only
		// later screens.
		activity.payer.pay(param);
		System.out.println("pay before login opens " + screen.getNextStartedActivity().getComponent());
		activity.user.login();
		System.out.println("login opens " + screen.getNextStartedActivity().getComponent());
		// The stub calls every registered listener with this name, an id made from its hash, and a
		// token built from it.
		VivoAccountManager.getInstance(activity).signIn("player");
		System.out.println("signed in: uid " + AkSDKConfig.sUid + ", account " + AkSDKConfig.sAccount);

		activity.payer.pay(param);
		Intent payment = screen.getNextStartedActivity();
		System.out.println("pay sends " + payment.getBundleExtra("payment_params"));
		// The payment stub answers unpaid unless setPaid(true) was called, so this is expected to
		// report code 11.
		activity.answer(payment);

		activity.user.logout();
		activity.onBackPressed();
		System.out.println("back press: assist view " + VivoAccountManager.sAssistViewShown + ", finishing " + activity.isFinishing());
		game.destroy();
	}
}
