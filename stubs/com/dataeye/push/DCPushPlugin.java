// Stand-in for DataEye's push plugin, not the service: the registration is logged.
package com.dataeye.push;

import android.content.Context;
import android.util.Log;

public class DCPushPlugin
{
	public static void registerPushByDataEye(Context context, String appId, int pushType)
	{
		Log.i("DCPushPlugin", "registerPushByDataEye " + appId + " " + pushType);
	}
}
