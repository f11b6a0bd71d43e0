// Stand-in for TalkingData's game account, not the service: each call is logged with the account id.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount
{
	public enum AccountType
	{
		ANONYMOUS
	}

	private static final String TAG = "TDGAAccount";
	private final String m_strId;

	private TDGAAccount(String id)
	{
		m_strId = id;
	}

	public static TDGAAccount setAccount(String id)
	{
		Log.i(TAG, "setAccount " + id);
		return new TDGAAccount(id);
	}

	public void setAccountType(AccountType type)
	{
		Log.i(TAG, "setAccountType " + m_strId + " " + type);
	}

	public void setGameServer(String server)
	{
		Log.i(TAG, "setGameServer " + m_strId + " " + server);
	}

	public void setLevel(int level)
	{
		Log.i(TAG, "setLevel " + m_strId + " " + level);
	}
}
