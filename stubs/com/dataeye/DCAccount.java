// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.util.Log;

public class DCAccount
{
	public static void setLevel(int level)
	{
		Log.i("DCAccount", "setLevel " + level);
	}
}
