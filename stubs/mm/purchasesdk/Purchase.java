// Stand-in for China Mobile's MM billing SDK, not the billing service: init answers done, every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase
{
	public static final int INIT_OK = 100;
	public static final int ORDER_FAILED = 401;
	private static final String TAG = "Purchase";
	private static Purchase s_instance;

	protected Purchase()
	{
	}

	public static Purchase getInstance()
	{
		if (s_instance == null)
			s_instance = new Purchase();
		return s_instance;
	}

	public void setAppInfo(String appId, String appKey, int count)
	{
		Log.i(TAG, "setAppInfo " + appId + " " + appKey + " " + count);
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		Log.i(TAG, "init");
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean again, OnPurchaseListener listener)
	{
		Log.i(TAG, "order " + paycode + " " + count);
		// Orders fail at once with null pay details, unlike the MM SDK, which bills the user
		// first.
		listener.onBillingFinish(ORDER_FAILED, null);
	}

	public static String getReason(int code)
	{
		if (code == INIT_OK)
			return "初始化成功";
		return code == ORDER_FAILED ? "订购失败，未付费" : "code " + code;
	}
}
