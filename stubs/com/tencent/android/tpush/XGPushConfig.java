// Stand-in for Tencent XG push settings, not the service: each call is logged.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig
{
	public static void enableDebug(Context context, boolean debug)
	{
		Log.i("XGPushConfig", "enableDebug " + debug);
	}
}
