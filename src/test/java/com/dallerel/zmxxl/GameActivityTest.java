/*
 * Runs the game activity under Robolectric against the stub SDK classes, which log every call, and
 * checks those logs tag by tag. launch fixes the ANDROID_ID, starts the manifest's launcher
 * activity through setup, then starts the push service the activity asked for. Most tests clear
 * ShadowLog first so startup output cannot satisfy their assertions.
 */
package com.dallerel.zmxxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Starts GameActivity as Android does, from the manifest's launcher entry, and reads what the stand-ins logged.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	/**
	 * Written as ANDROID_ID before launch; the TalkingData stub reads it back as the device id, so
	 * it appears as the account id in TDGAAccount lines.
	 */
	static final String DEVICE_ID = "a1b2c3d4e5f60718";

	@SuppressWarnings("unchecked")
	static ActivityController<GameActivity> launch(String clickMessage) throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.dallerel.zmxxl.tr");
		if (clickMessage != null)
			intent.putExtra(XGPushManager.CLICKED_EXTRA, clickMessage);
		// The class comes from the manifest's launcher entry, so the test starts whatever activity
		// that entry names; the cast is unchecked, hence the suppression above.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<GameActivity> controller = (ActivityController<GameActivity>) Robolectric.buildActivity(cls, intent).setup();
		// The intent of the service the activity started during setup; Robolectric never runs
		// services itself, so creating and starting XGPushService here makes its stub log started
		// once.
		Intent service = Shadows.shadowOf(app).getNextStartedService();
		Robolectric.buildService(XGPushService.class, service).create().startCommand(0, 1);
		return controller;
	}

	/**
	 * Each message is followed by a newline, so expected strings end in one; a tag that was never
	 * logged gives an empty string.
	 */
	static String logged(String tag)
	{
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			text.append(item.msg).append('\n');
		return text.toString();
	}

	@Test
	public void launchSetsUpBillingAnalyticsAndPush() throws Exception
	{
		launch(null);
		// Startup must end its billing calls with init, and the stub's immediate INIT_OK reaches
		// the activity's listener.
		assertTrue(logged("Purchase").endsWith("init\n"));
		assertTrue(logged("GameActivity").contains("Init finish, status code = " + Purchase.INIT_OK));
		assertTrue(logged("TDGAAccount").contains("setAccountType " + DEVICE_ID + " ANONYMOUS\nsetGameServer " + DEVICE_ID + " DataGA"));
		assertTrue(logged("DCPushPlugin").startsWith("registerPushByDataEye"));
		assertEquals("started\n", logged("XGPushService"));
	}

	@Test
	public void pauseAndResumeReachAnalytics() throws Exception
	{
		ActivityController<GameActivity> controller = launch(null);
		ShadowLog.clear();
		controller.pause().resume();
		for (String tag : new String[] { "MobileAgent", "TalkingDataGA", "DCAgent" })
			assertEquals(tag, "onPause\nonResume\n", logged(tag));
	}

	@Test
	public void pushClickShowsGuideGiftOnlyWhenOpenedFromNotification() throws Exception
	{
		launch(null);
		// Without the extra the push stub returns null, which the activity logs under TPush; the
		// second launch builds a new activity whose intent carries the extra.
		assertTrue(logged("TPush").endsWith("null\n"));
		ShadowLog.clear();
		launch("gift");
		assertTrue(logged("TPush").endsWith("XGPushClickedResult gift\n"));
	}

	@Test
	public void statisticsReachDataEyeAndTalkingData() throws Exception
	{
		GameActivity game = launch(null).get();
		ShadowLog.clear();
		game.APIHighScore(12345);
		game.APILongestChain(7);
		// 12345 goes through GetMaxValue to 12000 before it is reported, while a chain length of 7
		// is sent unchanged; both TalkingData maps embed the value in their key.
		assertEquals("onEvent HighScore:12000\nonEvent LongestChain:7\n", logged("DCEvent"));
		assertEquals("onEvent HighScore {HighScore_12000=12000}\nonEvent LongestChain {LongestChain:7=7}\n", logged("TalkingDataGA"));
	}

	@Test
	public void maxValueKeepsTwoLeadingDigits()
	{
		GameActivity game = new GameActivity();
		// Input and expected output: every digit after the two leading ones becomes zero, so
		// 987654 gives 980000, while 42, 99 and 100 come back unchanged.
		int[][] cases = { { 42, 42 }, { 99, 99 }, { 100, 100 }, { 12345, 12000 }, { 987654, 980000 } };
		for (int[] c : cases)
			assertEquals(c[1], game.GetMaxValue(c[0]));
	}

	@Test
	public void progressReachesBothAccounts() throws Exception
	{
		GameActivity game = launch(null).get();
		game.APIUserLevelUp(5);
		game.APIUserUseCoin(300);
		assertEquals("setLevel 5\n", logged("DCAccount"));
		assertTrue(logged("TDGAAccount").endsWith("setLevel " + DEVICE_ID + " 5\n"));
		assertEquals("setCoinNum 300 coin\n", logged("DCCoin"));
		assertEquals("onReward 300.0 coin\n", logged("TDGAVirtualCurrency"));
	}

	@Test
	public void unpaidOrderFailsAndUnknownIdFallsBackToFirstEntry() throws Exception
	{
		GameActivity game = launch(null).get();
		ShadowLog.clear();
		// Id 10003 orders paycode 30000911548105; the stub answers ORDER_FAILED, so the activity
		// shows the failure toast and DCEvent records the request, then the failure.
		game.sendBuyIap(10003);
		assertEquals("order 30000911548105 1\n", logged("Purchase"));
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertEquals("onEvent sendBuyCount：30000911548105\nonEvent Failed：30000911548105\n", logged("DCEvent"));
		ShadowLog.clear();
		// 99999 matches no entry, so the order falls back to the first entry's paycode, which is
		// checked again through CPayManager directly.
		game.sendBuyIap(99999);
		assertEquals("order 30000911548103 1\n", logged("Purchase"));
		assertEquals("钻石*5", new CPayManager().GetPayData(99999).m_strDescribe);
	}

	@Test
	public void paidOrderReportsSuccessWithEntryPaycodeAndPrice() throws Exception
	{
		GameActivity game = launch(null).get();
		// Purchase's constructor is protected, so an anonymous subclass can replace the activity's
		// object; it answers code 102 with the paycode in payInfo, which the assertions below show
		// the activity counts as paid.
		game.purchase = new Purchase()
		{
			@Override
			public void order(Context context, String paycode, int count, String userData, boolean again, OnPurchaseListener listener)
			{
				HashMap<String, String> payInfo = new HashMap<String, String>();
				payInfo.put("Paycode", paycode);
				listener.onBillingFinish(102, payInfo);
			}
		};
		ShadowLog.clear();
		game.sendBuyIap(10016);
		assertTrue(logged("DCEvent").endsWith("onEvent Success:30000911548111(10016)\n"));
		assertEquals("buy 10016 Equipment 1 0 RMB 30000911548111\n", logged("DCItem"));
		assertTrue(logged("DCVirtualCurrency").matches("paymentSuccess \\d+ 25.0 RMB 话费充值\n"));
		assertEquals("onPurchase 30000911548111 1 25.0\n", logged("TDGAItem"));
		// Id 10016 maps to paycode 30000911548111 at 25.0; the order id is generated, so the
		// back-reference checks that the request and the success carry the same one.
		assertTrue(logged("TDGAVirtualCurrency").matches("onChargeRequest (\\d+) 30000911548111 25.0 RMB 0.0 话费充值\nonChargeSuccess \\1\n"));
	}
}
