// Stand-in for the Partytrack tracking SDK's Track: it reaches no server and logs each call, with
// the arguments it got, under "partytrack".
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

public final class Track
{
	private static final String TAG = "partytrack";

	public static void start(Context context, int appId, String appKey)
	{
		Log.i(TAG, "start " + context + " " + appId + " " + appKey);
	}

	public static void event(int eventId)
	{
		Log.i(TAG, "event(int) " + eventId);
	}

	public static void event(String eventName)
	{
		Log.i(TAG, "event(String) " + eventName);
	}

	public static void payment(String itemName, float price, String currency, int amount)
	{
		Log.i(TAG, "payment " + itemName + " " + price + " " + currency + " " + amount);
	}

	public static void setDebugMode(boolean debug)
	{
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void setOptionalparam(String key, String value)
	{
		Log.i(TAG, "setOptionalparam " + key + " " + value);
	}

	public static void disableAdvertisementOptimize()
	{
		Log.i(TAG, "disableAdvertisementOptimize");
	}
}
