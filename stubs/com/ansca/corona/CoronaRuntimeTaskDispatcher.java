// Stand-in for the Corona engine's CoronaRuntimeTaskDispatcher: runs tasks on the main looper,
// the thread of the runtime that owns the given Lua state.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher
{
	private final CoronaRuntime runtime;

	public CoronaRuntimeTaskDispatcher(LuaState L)
	{
		runtime = CoronaRuntime.RUNTIMES.get(L);
	}

	public boolean isRuntimeAvailable()
	{
		return !runtime.exited;
	}

	public void send(final CoronaRuntimeTask task)
	{
		new Handler(Looper.getMainLooper()).post(() -> task.executeUsing(runtime));
	}
}
