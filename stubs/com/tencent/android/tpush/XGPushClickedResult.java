// Stand-in for XG push's click result: the message of the notification that opened the activity.
package com.tencent.android.tpush;

public class XGPushClickedResult
{
	private final String m_strMessage;

	XGPushClickedResult(String message)
	{
		m_strMessage = message;
	}

	@Override
	public String toString()
	{
		return "XGPushClickedResult " + m_strMessage;
	}
}
