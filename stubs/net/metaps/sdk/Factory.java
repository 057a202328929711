// Stand-in for the metaps offer-wall SDK's Factory: it reaches no ad network and logs each call
// under "metaps". The receiver that initialize kept can be read, to play the network's rewards.
package net.metaps.sdk;

import android.app.Activity;
import android.util.Log;

public final class Factory
{
	private static final String TAG = "metaps";
	private static Receiver receiver;

	public static void initialize(Activity activity, Receiver receiver, String userId, int environment)
	{
		Factory.receiver = receiver;
		Log.i(TAG, "initialize " + activity + " " + receiver + " " + userId + " " + environment);
	}

	public static boolean isInitializationFinished()
	{
		return receiver != null;
	}

	public static void launchOfferWall(Activity activity, String userId, String scenario)
	{
		Log.i(TAG, "launchOfferWall " + activity + " " + userId + " " + scenario);
	}

	public static void runInstallReport()
	{
		Log.i(TAG, "runInstallReport");
	}

	public static Receiver getReceiver()
	{
		return receiver;
	}
}
