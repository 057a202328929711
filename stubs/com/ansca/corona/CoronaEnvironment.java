// Stand-in for the Corona engine's CoronaEnvironment: the running activity and its application.
package com.ansca.corona;

import android.content.Context;

public final class CoronaEnvironment
{
	static CoronaActivity activity;

	public static CoronaActivity getCoronaActivity()
	{
		return activity;
	}

	public static Context getApplicationContext()
	{
		return activity.getApplicationContext();
	}
}
