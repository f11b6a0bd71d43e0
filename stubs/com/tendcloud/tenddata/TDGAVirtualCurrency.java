// Stand-in for TalkingData game analytics, not the service: each call is logged.
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Keeps no orders, unlike TalkingData, which matches onChargeSuccess to its onChargeRequest by
 * order id.
 */
public class TDGAVirtualCurrency
{
	private static final String TAG = "TDGAVirtualCurrency";

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType)
	{
		Log.i(TAG, "onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType + " " + virtualCurrencyAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId)
	{
		Log.i(TAG, "onChargeSuccess " + orderId);
	}

	public static void onReward(double virtualCurrencyAmount, String reason)
	{
		Log.i(TAG, "onReward " + virtualCurrencyAmount + " " + reason);
	}
}
