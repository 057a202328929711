/*
 * Exposes a Lua library named "metaps" whose functions call the SDK's Factory, and carries the
 * SDK's reward callbacks back into Lua. invoke registers four wrappers. initialize keeps a
 * registry reference to the Lua listener in fListener and passes the shared MetapsReceiver to
 * Factory.initialize. The runtime listener callbacks keep fDispatcher bound to a live Lua state.
 * For each reward, the receiver queues a RewardEventTask on that dispatcher and blocks until the
 * task has called the listener, then returns the listener's boolean to the SDK. initialize has to
 * run first, because each reward event is sent to fListener.
 */
package plugin.metaps;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

// This corresponds to the name of the Lua library,
// e.g. [Lua] require "plugin.library"
public class LuaLoader implements CoronaRuntimeListener, JavaFunction
{
	/**
	 * Log tag used when dispatching a reward event throws.
	 */
	private static final String TAG = "Corona metaps";
    /**
     * Lua registry reference to the listener given to initialize; 0 means none has been stored,
     * which is what initialize checks before deleting an old reference.
     */
    public int fListener;
    /**
     * Queues tasks onto the Corona runtime; null until onLoaded or onResumed creates it, and
     * toCallback sends every reward task through it.
     */
    CoronaRuntimeTaskDispatcher fDispatcher;
    /**
     * One receiver per loader, handed to every Factory.initialize call.
     */
    Receiver metapsReceiver;

	/**
	 * Returns 1 so that the module table register leaves on the stack becomes the result of
	 * require.
	 */
	@Override
	public int invoke(LuaState L)
	{
	    // Register this plugin into Lua with the following functions
		NamedJavaFunction[] luaFunctions =
		{
		    new InitializeWrapper(this),
		    new IsInitializationFinishedWrapper(this),
		    new LaunchOfferWallWrapper(this),
		    new RunInstallReportWrapper(this),
		};
		// The library name is fixed here rather than taken from require's argument.
		String libName = "metaps";
		L.register(libName, luaFunctions);
		
		return 1;
	}
	
	/**
	 * Registering as a runtime listener is what lets onLoaded build the dispatcher that rewards
	 * need.
	 */
	public LuaLoader()
	{
	    fListener = 0;
	    metapsReceiver = new MetapsReceiver(this);
	    CoronaEnvironment.addRuntimeListener(this);
	}

	/**
	 * True only when a dispatcher exists and its runtime is still available.
	 */
	boolean isLuaStateValid()
	{
	    return (fDispatcher != null && fDispatcher.isRuntimeAvailable());
	}

	@Override
	public void onLoaded(CoronaRuntime runtime)
	{
		// A dispatcher is built only when none exists or its runtime has gone, so a live one is
		// kept.
		if (!isLuaStateValid()) {
            fDispatcher = new CoronaRuntimeTaskDispatcher(runtime.getLuaState());
        }
	}

	@Override
	public void onStarted(CoronaRuntime runtime)
	{
	}
	
	@Override
	public void onSuspended(CoronaRuntime runtime)
	{
	}
	@Override
	public void onResumed(CoronaRuntime runtime)
	{
		// Same check on resume, so a runtime that was replaced while suspended gets a fresh
		// dispatcher.
		if (!isLuaStateValid()) {
            fDispatcher = new CoronaRuntimeTaskDispatcher(runtime.getLuaState());
        }
	}
	@Override
	public void onExiting(CoronaRuntime runtime)
	{
	}

	static class InitializeWrapper implements NamedJavaFunction
	{
		final LuaLoader loader;

		InitializeWrapper(LuaLoader loader)
		{
			this.loader = loader;

		}
	
		public String getName()
		{
			return "initialize";
		}
	
		/**
		 * Lua arguments are the listener, then a user id string, then an environment name string.
		 */
		public int invoke(LuaState L)
		{
			CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		
			// A listener that an earlier initialize kept is released first.
			if(loader.fListener != 0){
				CoronaLua.deleteRef(L, loader.fListener);
			}
			// The reference keeps argument 1 alive in the registry after this call returns, for
			// later reward events.
			loader.fListener = CoronaLua.newRef(L, 1);
		    String userId;
		    int environment;
		    userId = L.checkString(2);
			String env = L.checkString(3);
			// 0 selects the production environment, 1 the test environment
			if(env.equals("PRODUCTION")){
				environment = 0;
			}else if(env.equals("TEST")){
				environment = 1;
			}else{
				environment = 1;
			}
			Factory.initialize(activity, loader.metapsReceiver, userId, environment);
			return 1;
		}
	}

	static class IsInitializationFinishedWrapper implements NamedJavaFunction
	{
		final LuaLoader loader;

		IsInitializationFinishedWrapper(LuaLoader loader)
		{
			this.loader = loader;
		
		}
	
		public String getName()
		{
			return "isInitializationFinished";
		}
	
		public int invoke(LuaState L)
		{
	        // Pushes the SDK's initialization flag as a Lua boolean.
	        L.pushBoolean(Factory.isInitializationFinished());
	        return 1;
		}
	}

	static class LaunchOfferWallWrapper implements NamedJavaFunction
	{
		final LuaLoader loader;

		LaunchOfferWallWrapper(LuaLoader loader)
		{
			this.loader = loader;
		
		}
	
		public String getName()
		{
			return "launchOfferWall";
		}
	
		public int invoke(LuaState L)
		{
		    // Argument 1 must be a string; argument 2 is optional, and an absent or nil value
		    // passes null, so launchOfferWall("a") sends null as the second value.
		    Factory.launchOfferWall(CoronaEnvironment.getCoronaActivity(), L.checkString(1), (L.isNone(2) || L.isNil(2)) ? null : L.checkString(2));
			return 1;			
		}
	}

	static class RunInstallReportWrapper implements NamedJavaFunction
	{
		final LuaLoader loader;

		RunInstallReportWrapper(LuaLoader loader)
		{
			this.loader = loader;
		
		}
	
		public String getName()
		{
			CoronaEnvironment.getCoronaActivity();
			return "runInstallReport";
		}
	
		public int invoke(LuaState L)
		{
		    Factory.runInstallReport();
			return 1;
		
		}
	}

	/**
	 * Receiver the SDK calls back; return_value carries the listener's answer from the runtime
	 * thread back to the blocked caller.
	 */
	static class MetapsReceiver implements Receiver
	{
	    final LuaLoader loader;
	    boolean return_value;

	    MetapsReceiver(LuaLoader loader)
	    {
	    	this.loader = loader;
	    	this.return_value = false;
	    }

	    public boolean retrieve (final int points, final Offer offer)
	    {
	    	// Delegates to toCallback, so the calling thread blocks until the Lua listener has
	    	// run.
	    	return toCallback(points, offer);
	    }

	    /**
	     * Queues the event and waits until the Lua listener has run, so it returns the listener's
	     * answer.
	     */
	    public synchronized boolean toCallback(final int points, final Offer offer)
	    {
	    	RewardEventTask task = new RewardEventTask(this, points, offer);
	    	loader.fDispatcher.send(task);
	    	// wait() releases this lock so the task's finally block can take it. The loop
	    	// re-checks done in case of a wakeup before the task ran. An interrupt ends the wait
	    	// and returns whatever return_value holds at that moment.
	    	while (!task.done)
	    	{
	    		try { wait(); } catch (InterruptedException ex) { break; }
	    	}
	    	return return_value;
		}

		/**
		 * Returns true without reaching Lua.
		 */
		public boolean finalizeOnError (Offer offer) { return true; }

		static class RewardEventTask implements CoronaRuntimeTask
		{
			final MetapsReceiver receiver;
			final int points;
			final Offer offer;
			/** Set, under the receiver's lock, once the task has run; the receiver waits for it. */
			boolean done;

			RewardEventTask(MetapsReceiver receiver, int points, Offer offer)
			{
				this.receiver = receiver;
				this.points = points;
				this.offer = offer;
			}
			@Override
			public void executeUsing(CoronaRuntime runtime)
			{
				// Reset first, so a failure before the listener answers leaves false.
				receiver.return_value = false;
				try
				{
					// Fetch the Lua state from the runtime.
					LuaState L = runtime.getLuaState();

					// Add the metaps "onReceive" event table to the Lua stack.
					CoronaLua.newEvent(L, "onReceive");
					// points is always set; the offer fields below are added only when an offer is
					// present.
					L.pushInteger(points);
					L.setField(-2, "points");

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
						L.pushInteger(offer.getStatus());
						L.setField(-2, "status");
					}

					// Dispatch the Lua event.
					CoronaLua.dispatchEvent(L, receiver.loader.fListener, 1);
					// Lua truthiness applies: nil or false give false, any other value gives true.
					receiver.return_value = L.toBoolean(1);
					L.pop(1);
				}
				catch (Exception ex)
				{
					// The exception is logged and not rethrown, so the waiting caller is still
					// released by the finally block.
					Log.e(TAG, "Unable to dispatch MetapsReceiver::retrieve ", ex);
				}
				finally
				{
					// Setting done and notifying under the receiver's lock means toCallback cannot
					// miss the signal between checking done and calling wait.
					synchronized (receiver)
					{
						done = true;
						receiver.notifyAll();
					}
				}
			}
		}
	}
}
