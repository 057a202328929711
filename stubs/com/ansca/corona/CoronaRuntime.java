// Stand-in for the Corona engine's runtime: a Lua state that runs the app's main.lua, where
// require "a.b" creates the Java class a.b.LuaLoader and calls it, and the listeners of its life
// that CoronaEnvironment.addRuntimeListener added.
package com.ansca.corona;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

public class CoronaRuntime
{
	static final Map<LuaState, CoronaRuntime> RUNTIMES = new HashMap<>();
	private final LuaState L = new LuaState();
	final List<CoronaRuntimeListener> listeners = new ArrayList<>();
	boolean exited;

	CoronaRuntime()
	{
		RUNTIMES.put(L, this);
		LuaTable searchers = (LuaTable) L.globals.get("package").get("searchers");
		searchers.insert(2, new OneArgFunction() {
			@Override
			public LuaValue call(LuaValue name)
			{
				Object loader;
				try {
					loader = Class.forName(name.checkjstring() + ".LuaLoader").getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					return valueOf("\n\tno class '" + name + ".LuaLoader'");
				}
				return L.toFunction((JavaFunction) loader);
			}
		});
	}

	public LuaState getLuaState()
	{
		return L;
	}

	void run(String mainLua)
	{
		L.globals.loadfile(mainLua).call();
		listeners.forEach(listener -> listener.onStarted(this));
	}
}
