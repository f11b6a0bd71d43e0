// Stand-in for TalkingData game analytics, not the service: each report is logged; the device id is the device's.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA
{
	private static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channelId)
	{
		Log.i(TAG, "init " + appId + " " + channelId);
	}

	public static String getDeviceId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onResume(Activity activity)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity)
	{
		Log.i(TAG, "onPause");
	}

	public static void onEvent(String eventId, Map<String, ?> values)
	{
		Log.i(TAG, "onEvent " + eventId + " " + values);
	}
}
