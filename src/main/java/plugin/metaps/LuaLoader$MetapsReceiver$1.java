package plugin.metaps;

import android.util.Log;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

import net.metaps.sdk.Offer;

/**
 * Runtime task that turns one reward callback into an "onReceive" Lua event carrying the points
 * and offer fields.
 */
class LuaLoader$MetapsReceiver$1 implements CoronaRuntimeTask
{
	final LuaLoader$MetapsReceiver receiver;
	final int points;
	final Offer offer;
	/** Set, under the receiver's lock, once the task has run; the receiver waits for it. */
	boolean done;

	LuaLoader$MetapsReceiver$1(LuaLoader$MetapsReceiver receiver, int points, Offer offer)
	{
		this.receiver = receiver;
		this.points = points;
		this.offer = offer;
	}
	@Override
	public void executeUsing(CoronaRuntime runtime)
	{
		// Reset first so that a failed dispatch leaves false behind.
		receiver.return_value = false;
		try
		{
			// Fetch the Lua state from the runtime.
			LuaState L = runtime.getLuaState();

			// Add the metaps "onReceive" event table to the Lua stack.
			CoronaLua.newEvent(L, "onReceive");
			L.pushInteger(new Integer(points));
			L.setField(-2, "points");

			// Offer fields are added only when an offer is given; otherwise the event holds just
			// points.
			if(offer != null && offer instanceof Offer)
			{
				L.pushString(offer.getAppId());
				L.setField(-2, "app_id");
				L.pushString(offer.getAppName());
				L.setField(-2, "app_name");
				L.pushString(offer.getErrorCode());
				L.setField(-2, "error_code");
				L.pushString(offer.getPackageName());
				L.setField(-2, "package_name");
				L.pushInteger(offer.getRewardForMedia());
				L.setField(-2, "reward_for_media");
				L.pushInteger(offer.getRewardForUser());
				L.setField(-2, "reward_for_user");
				L.pushString(offer.getScenario());
				L.setField(-2, "scenario");
				L.pushInteger(new Integer(offer.getStatus()));
				L.setField(-2, "status");
			}

			// Dispatch the Lua event.
			CoronaLua.dispatchEvent(L, receiver.loader.fListener, 1);
			// The listener's result is read from stack index 1, then popped to keep the stack
			// balanced.
			receiver.return_value = L.toBoolean(1);
			L.pop(1);
		}
		catch (Exception ex)
		{
			Log.e("Corona metaps", "Unable to dispatch MetapsReceiver::retrieve ", ex);
		}
		finally
		{
			synchronized (receiver)
			{
				done = true;
				receiver.notifyAll();
			}
		}
	}
}
