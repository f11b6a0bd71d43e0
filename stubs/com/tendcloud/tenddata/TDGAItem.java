// Stand-in for TalkingData game analytics, not the service: each call is logged.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem
{
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency)
	{
		Log.i("TDGAItem", "onPurchase " + item + " " + itemNumber + " " + priceInVirtualCurrency);
	}
}
