// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.util.Log;

public class DCItem
{
	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency, String currencyType, String consumePoint)
	{
		Log.i("DCItem", "buy " + itemId + " " + itemType + " " + itemCount + " " + virtualCurrency + " " + currencyType + " " + consumePoint);
	}
}
