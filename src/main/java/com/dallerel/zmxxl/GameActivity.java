/*
 * Android activity that connects the native game code to the Purchase billing SDK and to the
 * DCAgent/DCEvent and TalkingDataGA analytics SDKs. onCreate builds the CPayManager price table,
 * starts billing with the shared listener, sets up the analytics account and registers for push. A
 * purchase starts in sendBuyIap, which stores the item id in m_nBuyId and places the order on the
 * UI thread. The listener's onBillingFinish later reads m_nBuyId to log the result and reports
 * success or failure to native code. The remaining API methods forward game statistics to both
 * analytics SDKs.
 */
package com.dallerel.zmxxl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.push.DCPushPlugin;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.dallerel.xqgelib.XQGEActivity;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class GameActivity extends XQGEActivity 
{
	private static final String TAG = GameActivity.class.getSimpleName();
	
	/**
	 * Static reference set in onCreate so static callers can reach the activity; getContext
	 * returns null until the first onCreate has run.
	 */
	private static Context context = null; 
	public static Context getContext()
	{
		return context;
	}
	
	private GameActivity _activity = null;
	/**
	 * A CPayManager is built here and again in onCreate; the one assigned in onCreate is the one
	 * used afterwards.
	 */
	private CPayManager m_payManager = new CPayManager();

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Log.i(TAG,"GameActivity onCreate");
		
		super.onCreate(savedInstanceState);
	
		// _activity must be set before init(), because init passes it to purchase.init.
		_activity = this;
        m_payManager = new CPayManager();
		
        context = this;
        
        System.out.println("初始化MM");
        init();
        
        initTalkingData();
		
		Log.i(TAG,"GameActivity onCreate end");
		
		DCAgent.setDebugMode(true);
		
		initXgPush();
	}
	private void initXgPush() {
		// 关闭信鸽的调试模式
		XGPushConfig.enableDebug(this, false);
		// The push service is started from the application context, not from this activity.
		Context context = getApplicationContext();
		//通过DataEye完成信鸽推送的注册
		DCPushPlugin.registerPushByDataEye(this, "YOUR_DATAEYE_APP_ID", 1);
		//启动信鸽的后台服务
		Intent service = new Intent(context, XGPushService.class);
		context.startService(service);
	}
	//初始化TalkingData数据分析
	private void initTalkingData()
	{
		TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "zmxxl_tr_150716");
		
		// The TalkingData device id is used as an anonymous account id. The resulting account is
		// used later by APIUserLevelUp, which therefore needs onCreate to have run first.
		account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
		System.out.println("设备:" + TalkingDataGA.getDeviceId(this));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		account.setGameServer("DataGA");
	}
	
	private static final int PRODUCT_NUM = 1;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	
	/**
	 * Each step has its own try/catch, so a failing setAppInfo is only printed and init is still
	 * attempted. The init outcome arrives later in onInitFinish.
	 */
	public void init() 
	{
		purchase = Purchase.getInstance();
		try 
		{
			purchase.setAppInfo(APPID, APPKEY, 1);
		} 
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		try 
		{
			purchase.init(_activity, listener);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * One listener instance serves both init and every order, so all billing results arrive
	 * through onBillingFinish.
	 */
	private OnPurchaseListener listener = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {
			System.out.println("onAfterApply");
		}

		@Override
		public void onAfterDownload() {
			System.out.println("onAfterDownload");
		}

		@Override
		public void onBeforeApply() {
			System.out.println("onBeforeApply");
		}

		@Override
		public void onBeforeDownload() {
			System.out.println("onBeforeDownload");
		}

		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);
			String result = "初始化结果：" + Purchase.getReason(code);
			System.out.println(result);
		}

		@Override
		public void onBillingFinish(int code, HashMap payInfo) {
			String result = null;
			System.out.println("返回结果："+code);
			// Codes 102, 104 and 1001 take the success path; any other code shows a toast and
			// calls APIBuyItemFail. A success code with a null payInfo triggers neither path.
			if (code == 102 || code == 104 || code == 1001) {
				if (payInfo != null) {
					String paramString = (String) payInfo.get("LeftDay");
					if (paramString != null
							&& paramString.trim().length() != 0) {
						result += ",剩余时间 ： " + paramString;
					}
					paramString = (String) payInfo.get("OrderId");
					if (paramString != null
							&& paramString.trim().length() != 0) {
						result += ",OrderID ： " + paramString;
					}
					paramString = (String) payInfo.get("Paycode");
					if (paramString != null
							&& paramString.trim().length() != 0) {
						result += ",Paycode:" + paramString;
					}

					paramString = (String) payInfo.get("TradeID");
					if (paramString != null
							&& paramString.trim().length() != 0) {
						result += ",tradeID:" + paramString;
					}
					paramString = (String) payInfo.get("OrderType");
					if (paramString != null
							&& paramString.trim().length() != 0) {
						result += ",ORDERTYPE:" + paramString;
					}
					System.out.println("购买成功");
					//实现付费回调
					BuyCBCount(true);
					// Both the user id and the product id are passed as empty strings.
					APIBuyItemSuccess("","");
				}
			} else {
				result = "订购结果：" + Purchase.getReason(code);
				System.out.println("购买失败" );
	            Toast.makeText(GameActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
	            BuyCBCount(false);
	            APIBuyItemFail();
			}
		}

		@Override
		public void onUnsubscribeFinish(int code) {
			String result = "退订结果：" + Purchase.getReason(code);
			System.out.println(result);
		}

		@Override
		public void onQueryFinish(int code, HashMap result) {
			System.out.println("onQueryFinish");
		}
	};
	
	private static final String PAYCODE = "Paycode";
	private static final String LEASE_PAYCODE = "00000000000000";
	private static final String PRODUCTNUM = "ProductNUM";
	private int mProductNum = PRODUCT_NUM;
	public Purchase purchase;
	@Override
	public void onDestroy() 
	{
		System.out.println("-------------GameActivity onDestroy----------------");
		Log.i(TAG,"GameActivity onDestroy");

		super.onDestroy();
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		
		MobileAgent.onResume(this);
		System.out.println("----------------进入onResume-----------------------");
		TalkingDataGA.onResume(this);
		
		DCAgent.onResume(this);
		
		//定义信鸽点击事件回调
		XGPushClickedResult click = XGPushManager.onActivityStarted(this);
		Log.d("TPush", "onResumeXGPushClickedResult:" + click);
		// A non-null result means the activity was started from a push notification click, so
		// native code is told to show the guide gift.
		if (click != null) 
		{ 
			// 判断是来自于信鸽的通知消息 
			System.out.println("通知被点击了"+click.toString());
			this.SetGuideGiftShow(1);
		}
	}
	@Override
	public void onPause() 
	{
		super.onPause();
		
		MobileAgent.onPause(this);
		System.out.println("----------------------进入onPause----------------");
		TalkingDataGA.onPause(this);
		
		DCAgent.onPause(this);
	}
	@Override
	public void onStart() 
	{
		super.onStart();
		System.out.println("----------------------进入onStart----------------");
	}
	@Override
	public void onStop() 
	{
		super.onStop();
		System.out.println("----------------------进入onStop----------------");
	}
	
	public void startSession()
	{
	}
	
	public boolean sendBuyIap(int id) 
	{
		System.out.println("购买的道具Id是：" + id);
		LOGI("sendBuyIap:" + id);
		
		// m_nBuyId must be stored before sendBuyCount and the order, because both sendBuyCount and
		// the later BuyCBCount look the item up from it. An unknown id falls back to the first
		// table entry (id 10001), so its paycode is ordered.
		m_nBuyId = id;
		CPayData payData = m_payManager.GetPayData(m_nBuyId);
		
		//购买之前自定义事件
		sendBuyCount();
		
		System.out.println(" 商品购买接口:" + id);
		
		System.out.println("道具的名称：" + payData.m_strDescribe + "计费编号：" + payData.m_strPaycode + "价格:" + payData.m_nPrice);
		// This catch covers only errors thrown while posting the Runnable. Exceptions from
		// purchase.order inside run() happen later on the UI thread and are not caught here.
		try{
			final CPayData payDataRet = payData;
			
			// 计费SDK需在UI线程中下单
			runOnUiThread(new Runnable(){
				public void run() {
					// Orders PRODUCT_NUM (1) unit of the item's paycode; the result is delivered
					// to listener.onBillingFinish.
					purchase.order(GameActivity.this, payDataRet.m_strPaycode, PRODUCT_NUM, "0", false, listener);	
				}
			});
			
		} catch (RuntimeException e) {
			DCAgent.reportError("userBuyError", e);
			e.printStackTrace();
		    System.out.println("调支付接口时："+e.getMessage());
		}

		// Always returns true; the purchase outcome is only known later in the listener.
		return true;
	}
	
	/**
	 * Reads the ProductNUM count from the private "data" preferences, defaulting to PRODUCT_NUM
	 * (1) when the key is absent.
	 */
	private int readProductNUM() {
		SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
		int num = data.getInt(PRODUCTNUM, PRODUCT_NUM);
		return num;
	}
	private int pushtime = 0;
	private String pushmsg;
	private boolean isNextTrue=false;
	 
	
	private TDGAAccount account;
	
	int m_nBuyId = 0;
	//自定义事件的内容---购买之前
	public void sendBuyCount()
	{
		CPayData payData = m_payManager.GetPayData(m_nBuyId);
		System.out.println("购买之前："+payData.m_strDescribe + "  id("+ payData.m_nId + ")");
		
		// Pre-purchase events are keyed by paycode, so they can be matched with the Success/Failed
		// events that BuyCBCount sends for the same paycode.
		DCEvent.onEvent("sendBuyCount："+payData.m_strPaycode);//购买之前统计，以计费编号为key
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("购买之前", payData.m_strPaycode);
		TalkingDataGA.onEvent("购买之前", map);
	}
	//自定义事件的内容---购买之后
	public void BuyCBCount(boolean isBuySuccess)
	{
		CPayData payData = m_payManager.GetPayData(m_nBuyId);
		// The transaction id is the current milliseconds followed by a random 0 to 999; for
		// example, millis 1000 and rnd 42 give "100042". It is built on both paths but used only
		// on success.
		int rnd = (int)(Math.random() * 1000);
		String sessionId = String.valueOf(rnd);
		String es = "" + System.currentTimeMillis();
		String currentEs = es + sessionId;
		
		if(isBuySuccess)
		{
			System.out.println("购买成功: " + payData.m_strDescribe + "  id("+ payData.m_nId + ")" );
			
			DCEvent.onEvent("Success:" + payData.m_strPaycode + "(" + payData.m_nId + ")");
			
			System.out.println("Success: " + payData.m_strPaycode + "(" + payData.m_nId + ")" );
			
			// The item purchase is recorded with a price of 0, while the virtual-currency calls
			// below carry m_nPrice.
			DCItem.buy(String.valueOf(payData.m_nId), "Equipment", 1, 0, "RMB", payData.m_strPaycode);//购买成功统计  成功计费编号为key
			
			DCVirtualCurrency.paymentSuccess(currentEs, payData.m_nPrice, "RMB", "话费充值");
			
			System.out.println("价格：" + payData.m_nPrice + "道具编号：" + payData.m_strPaycode);
			
			TDGAItem.onPurchase(payData.m_strPaycode, 1, payData.m_nPrice);
			// The charge request and the charge success share currentEs so the two records refer
			// to the same transaction.
			TDGAVirtualCurrency.onChargeRequest(currentEs, payData.m_strPaycode, payData.m_nPrice, "RMB", 0, "话费充值");
			TDGAVirtualCurrency.onChargeSuccess(currentEs);
			
		}
		else
		{
			System.out.println("购买失败: " + payData.m_strDescribe + "  id("+ payData.m_nId + ")");
			
			DCEvent.onEvent("Failed："+payData.m_strPaycode);//购买失败统计 失败计费编号为key
		}
	}
	
	public void AddPushMessage(String msg,int timer_sce)
	{
		
	}
	
	/**
	 * Implemented in the native library; onBillingFinish calls it after a success code, and
	 * APIBuyItemFail after any other code.
	 */
	public static native void APIBuyItemSuccess(String userId, String productId);
	
	public static native void APIBuyItemFail();
	
	
	public void APIHighScore(int nHighScore)
	{
		System.out.println("玩家获得最高分数" + nHighScore);
		
		// Reduced to a coarse bucket before logging; for example, 12345 is logged as 12000.
		int key = GetMaxValue(nHighScore);
		System.out.println("玩家获得最高分数处理后的值："+ key);
		
		DCEvent.onEvent("HighScore:" + key);
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("HighScore_"+ key, key);
		TalkingDataGA.onEvent("HighScore", map);
	}
	
	//去掉统计的余数
	public int GetMaxValue(int value)
	{
		int temp = value;
		System.out.println("去除统计的余数>>>>>>>>>>");
		int i = 0;
		System.out.println("temp=" + temp);
		System.out.println("value=" + value);
		if (value >= 99) {
			while (temp > 99) {
				System.out.println("进入while");
				temp = temp / 10;
				i++;
			}
			System.out.println("i=" + i);
			int ret = temp;
			while (i > 0) {
				ret = ret * 10;
				i--;
			}
			System.out.println("ret:" + ret);
			value = ret;
		}
		return value;
	}
	
	public void APIUseGee(int nGeeId)
	{
		System.out.println("进行游戏时使用的公仔" + nGeeId);
		
		DCEvent.onEvent("UseGee:" + nGeeId);
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		// The id is part of the map key, so each value is counted under its own key; the other API
		// methods build their maps the same way.
		map.put("UseGee" + nGeeId, nGeeId);
		TalkingDataGA.onEvent("UseGee", map);
	
	}
	
	public void APILongestChain(int nChain)
	{
		System.out.println("最长连锁" + nChain);
		
		DCEvent.onEvent("LongestChain:" + nChain);
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("LongestChain:" + nChain, nChain);
		TalkingDataGA.onEvent("LongestChain", map);
	}
	
	public void APIHighestCombo(int nCombo)
	{
		System.out.println("Combo" + nCombo);
		
		DCEvent.onEvent("HighestCombo:" + nCombo);
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("HighestCombo:" + nCombo, nCombo);
		TalkingDataGA.onEvent("HighestCombo", map);
	}
	
	public void APIHighestCoin(int nCoin)
	{
		System.out.println("一局游戏获得的最高金币数" + nCoin);
		
		// Coin totals are bucketed like high scores; for example, 3456 becomes 3400.
		nCoin = GetMaxValue(nCoin);
		System.out.println("一局游戏最高金币数处理后的数量："+ nCoin);
		
		DCEvent.onEvent("HighestCoin:" + nCoin);
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("HighestCoin:" + nCoin, nCoin);
		TalkingDataGA.onEvent("HighestCoin", map);
		
	}
	
	public void APIStaminaCount(int nStamina)
	{
		System.out.println("玩家剩余体力" + nStamina );
		
		DCEvent.onEvent("StaminaCount:" + nStamina);
	}
	
	public void IsLog(String msg)
	{
		System.out.println("次数统计" + msg );
		DCEvent.onEvent("loginCount:"+msg);
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("loginCount:"+msg, msg);
		TalkingDataGA.onEvent("loginCount", map);
	}
	
	
	public void setGameLogEvent(String AnEvent)
	{
		System.out.println("GameLogEvent---------------------------"+ AnEvent);
		
		DCEvent.onEvent(AnEvent);
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("GameLogEvent", AnEvent);
		TalkingDataGA.onEvent("GameLogEvent", map);
	}
	
	
	public void APIUserLevelUp(int nLv)
	{
		DCAccount.setLevel(nLv);
		// account is null until initTalkingData has run in onCreate.
		account.setLevel(nLv);
		System.out.println("设置当前玩家的等级：" + nLv );
	}
	
	public void APIUserUseCoin(int nCoin)
	{
		// nCoin is reported both as DCCoin's coin count and as a TDGAVirtualCurrency reward
		// amount.
		DCCoin.setCoinNum(nCoin, "coin");
		TDGAVirtualCurrency.onReward(nCoin, "coin");
		System.out.println("记录玩家虚拟币留存总量:" + nCoin);
	}
	
	public void QuitGame()
	{
		DCEvent.onEvent("QuitGame");
	}
	
	public static native void androidInputKeyEvent(String key);

	/**
	 * Native entry point; onResume calls it with 1 when a push notification click opened the
	 * activity.
	 */
	public static native void SetGuideGiftShow(int on);
}
