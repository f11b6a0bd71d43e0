// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.util.Log;

public class DCEvent
{
	public static void onEvent(String eventId)
	{
		Log.i("DCEvent", "onEvent " + eventId);
	}
}
