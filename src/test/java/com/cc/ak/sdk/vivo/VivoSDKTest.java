/*
 * Tests the Vivo plug-ins through GameActivity, checking the result codes and data sent to the
 * game, the screens opened and the assist-view flag. Before each test the VivoSDK and
 * VivoAccountManager singletons and the stored uid are cleared by reflection, and a fresh
 * GameActivity is built. Sign-in is played through the account stub and payment answers through
 * PaymentActivity.
 */
package com.cc.ak.sdk.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import com.bbk.payment.PaymentActivity;
import com.cc.ak.sdk.vivo.VivoExample.GameActivity;
import com.cc.ak.sdk.vivo.piugin.VivoApplication;
import com.cc.ak.sdk.vivo.piugin.VivoUserPlugin;
import com.vivo.account.base.accounts.VivoAccountManager;
import com.vivo.account.base.activity.LoginActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Implements ComponentCallbacks only so it can register itself on VivoApplication and record the
 * Configuration it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoSDKTest implements ComponentCallbacks {

	private ActivityController<GameActivity> game;
	private GameActivity activity;
	private ShadowActivity screen;
	private Configuration changed;

	/**
	 * The singletons are reset before the activity is built, so the plug-ins it creates attach to
	 * new instances; resetting VivoAccountManager afterwards would give signIn a new manager with
	 * no listeners.
	 */
	@Before
	public void setUp() throws Exception {
		reset(VivoSDK.class.getDeclaredField("instance"));
		reset(VivoAccountManager.class.getDeclaredField("sInstance"));
		AkSDKConfig.sUid = null;
		game = Robolectric.buildActivity(GameActivity.class).setup();
		activity = game.get();
		screen = shadowOf(activity);
	}

	private static void reset(Field singleton) throws Exception {
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	/**
	 * An empty name makes the stub cancel the sign-in on each listener; any other name signs in.
	 */
	private void signIn(String userName) {
		VivoAccountManager.getInstance(activity).signIn(userName);
	}

	private Intent pay() {
		AkPayParam param = new AkPayParam();
		param.setPrice(6);
		activity.payer.pay(param);
		return screen.getNextStartedActivity();
	}

	@Test
	public void initTakesTheServerKeyAndListensToVivo() {
		assertEquals("game-appkey", AkSDKConfig.getInstance().getConfig("APPKEY"));
		// A cancelled sign-in is expected to reach the game as code 2.
		signIn("");
		assertEquals(2, activity.lastCode);
	}

	@Test
	public void loginTradesTheVivoTokenWithTheServer() throws Exception {
		activity.user.login();
		assertEquals(LoginActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
		// Sign-in is expected as code 1, carrying the uid stored in AkSDKConfig, and it turns the
		// assist view on.
		signIn("player");
		assertEquals(1, activity.lastCode);
		assertEquals(AkSDKConfig.sUid, activity.lastData.getString("uid"));
		assertTrue(VivoAccountManager.sAssistViewShown);
	}

	@Test
	public void payNeedsLoginAndReportsWhatVivoAnswers() throws Exception {
		assertEquals(LoginActivity.class.getName(), pay().getComponent().getClassName());

		signIn("player");
		// Unpaid first, then paid. Unpaid expects code 11 with the stub's pay_msg; paid expects
		// code 9 with orderNo equal to the transNo sent to the screen.
		for (boolean paid : new boolean[] { false, true }) {
			PaymentActivity.setPaid(paid);
			Intent payment = pay();
			Bundle params = payment.getBundleExtra("payment_params");
			assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
			assertEquals(600L, params.getLong("price"));
			assertEquals("game-appid", params.getString("appId"));
			activity.answer(payment);
			assertEquals(paid ? 9 : 11, activity.lastCode);
			assertEquals(paid ? params.getString("transNo") : "unpaid",
					activity.lastData.getString(paid ? "orderNo" : "msg"));

			// With lastCode cleared, a result without pay_info and one with no intent must both
			// produce no callback.
			activity.lastCode = 0;
			screen.receiveResult(payment, Activity.RESULT_OK, new Intent());
			screen.receiveResult(payment, Activity.RESULT_OK, null);
			assertEquals(0, activity.lastCode);
		}
	}

	@Test
	public void logoutReportsThePlayerAndHidesTheAssistView() throws Exception {
		signIn("player");
		activity.user.logout();
		assertEquals(7, activity.lastCode);
		assertEquals(AkSDKConfig.sUid, activity.lastData.getString("uid"));
		assertEquals(AkSDKConfig.sAccount, activity.lastData.getString("account"));
		assertFalse(VivoAccountManager.sAssistViewShown);

		// With a new VivoSDK and no SERVER_APPKEY, HttpUtil.init never answers, yet logout must
		// still report code 7.
		activity.lastCode = 0;
		reset(VivoSDK.class.getDeclaredField("instance"));
		AkSDKConfig.getInstance().setConfig("SERVER_APPKEY", null);
		new VivoUserPlugin(activity).logout();
		assertEquals(7, activity.lastCode);
		game.destroy();
	}

	@Test
	public void gameActivityEventsReachVivo() {
		signIn("player");
		// The back press is not expected to be consumed: the activity finishes and the assist view
		// goes off.
		activity.onBackPressed();
		assertFalse(VivoAccountManager.sAssistViewShown);
		assertTrue(activity.isFinishing());
		game.destroy();
		// After destroy the plug-in must no longer listen. A cancelled sign-in would give code 2,
		// so lastCode stays at 1 from the earlier sign-in.
		signIn("");
		assertEquals(1, activity.lastCode);
	}

	@Test
	public void applicationHooksReachTheApplication() {
		VivoApplication application = new VivoApplication();
		application.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
		application.registerComponentCallbacks(this);
		application.onProxyCreate();
		application.onProxyConfigurationChanged(new Configuration());
		assertSame(RuntimeEnvironment.getApplication(), application.getBaseContext());
		assertNotNull(changed);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		changed = newConfig;
	}

	@Override
	public void onLowMemory() {
	}
}
