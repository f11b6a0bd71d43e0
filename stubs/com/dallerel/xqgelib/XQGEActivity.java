// Stand-in for the XQGE engine's activity, not the engine: it loads the game's native stand-in (stubs/zmxxl.c).
package com.dallerel.xqgelib;

import android.app.Activity;
import android.util.Log;

public class XQGEActivity extends Activity
{
	static
	{
		System.loadLibrary("zmxxl");
	}

	public void LOGI(String msg)
	{
		Log.i("XQGEActivity", msg);
	}
}
