// Stand-in for Tencent XG push's background service, not the service: it logs its start.
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class XGPushService extends Service
{
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.i("XGPushService", "started");
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
