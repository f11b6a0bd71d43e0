// Stand-in for DataEye analytics, not the service: each call is logged.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent
{
	public static void setDebugMode(boolean debug)
	{
		Log.i("DCAgent", "setDebugMode " + debug);
	}

	public static void onResume(Context context)
	{
		Log.i("DCAgent", "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i("DCAgent", "onPause");
	}

	public static void reportError(String title, Throwable error)
	{
		Log.i("DCAgent", "reportError " + title + " " + error);
	}
}
