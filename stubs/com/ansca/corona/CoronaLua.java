// Stand-in for the Corona engine's CoronaLua helpers: listener references and Lua events.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public final class CoronaLua
{
	public static int newRef(LuaState L, int index)
	{
		return L.ref(index);
	}

	public static void deleteRef(LuaState L, int ref)
	{
		L.unref(ref);
	}

	/** Pushes a new event table {name = name}. */
	public static void newEvent(LuaState L, String name)
	{
		L.newTable();
		L.pushString(name);
		L.setField(-2, "name");
	}

	/** Pops the event on top, calls the referenced listener with it and leaves nresults results. */
	public static void dispatchEvent(LuaState L, int ref, int nresults)
	{
		L.pushRef(ref);
		L.insert(-2);
		L.call(1, nresults);
	}
}
