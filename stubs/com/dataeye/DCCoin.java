// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.util.Log;

public class DCCoin
{
	public static void setCoinNum(long num, String coinType)
	{
		Log.i("DCCoin", "setCoinNum " + num + " " + coinType);
	}
}
