// Stand-in for the Corona engine's CoronaEnvironment: the running activity, its application
// and the listeners of its runtime.
package com.ansca.corona;

import android.content.Context;

public final class CoronaEnvironment
{
	static CoronaActivity activity;

	public static CoronaActivity getCoronaActivity()
	{
		return activity;
	}

	/** Adds a listener to the running runtime; it has loaded by then, so the listener is told at once. */
	public static void addRuntimeListener(CoronaRuntimeListener listener)
	{
		activity.runtime.listeners.add(listener);
		listener.onLoaded(activity.runtime);
	}

	public static Context getApplicationContext()
	{
		return activity.getApplicationContext();
	}
}
