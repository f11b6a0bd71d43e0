// Stand-in for Tencent XG push, not the service: a notification opens the activity with CLICKED_EXTRA on its intent.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Intent;

public class XGPushManager
{
	public static final String CLICKED_EXTRA = "com.tencent.android.tpush.CLICKED";

	public static XGPushClickedResult onActivityStarted(Activity activity)
	{
		Intent intent = activity.getIntent();
		return intent.hasExtra(CLICKED_EXTRA) ? new XGPushClickedResult(intent.getStringExtra(CLICKED_EXTRA)) : null;
	}
}
