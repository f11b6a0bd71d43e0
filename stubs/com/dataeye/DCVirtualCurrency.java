// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency
{
	public static void paymentSuccess(String orderId, double amount, String currencyType, String paymentType)
	{
		Log.i("DCVirtualCurrency", "paymentSuccess " + orderId + " " + amount + " " + currencyType + " " + paymentType);
	}
}
