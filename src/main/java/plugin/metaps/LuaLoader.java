package plugin.metaps;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Receiver;

// This corresponds to the name of the Lua library,
// e.g. [Lua] require "plugin.library"
public class LuaLoader implements CoronaRuntimeListener, JavaFunction
{
	/**
	 * Tag used by this plugin's log messages.
	 */
	private static final String TAG = "Corona metaps";
    /**
     * Registry reference to the Lua listener passed to initialize; it stays 0 until initialize
     * runs.
     */
    public int fListener;
    CoronaRuntimeTaskDispatcher fDispatcher;
    Receiver metapsReceiver;

	@Override
	public int invoke(LuaState L)
	{
	    // Register this plugin into Lua with the following functions
		NamedJavaFunction[] luaFunctions =
		{
		    new LuaLoader$InitializeWrapper(this),
		    new LuaLoader$IsInitializationFinishedWrapper(this),
		    new LuaLoader$LaunchOfferWallWrapper(this),
		    new LuaLoader$RunInstallReportWrapper(this),
		};
		String libName = "metaps";
		// Exposes the functions as the Lua table "metaps".
		L.register(libName, luaFunctions);
		
		return 1;
	}
	
	public LuaLoader()
	{
	    fListener = 0;
	    metapsReceiver = new LuaLoader$MetapsReceiver(this);
	    CoronaEnvironment.addRuntimeListener(this);
	}

	/**
	 * True only while a dispatcher exists and its runtime is still available; reward events are
	 * queued through it.
	 */
	boolean isLuaStateValid()
	{
	    return (fDispatcher != null && fDispatcher.isRuntimeAvailable());
	}

	@Override
	public void onLoaded(CoronaRuntime runtime)
	{
		// Keeps the current dispatcher while its runtime is alive; otherwise binds a new one to
		// this runtime's Lua state.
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
		// The earlier runtime may be gone after a resume, so the dispatcher is rebuilt the same
		// way.
		if (!isLuaStateValid()) {
            fDispatcher = new CoronaRuntimeTaskDispatcher(runtime.getLuaState());
        }
	}
	@Override
	public void onExiting(CoronaRuntime runtime)
	{
	}
}
