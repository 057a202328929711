// Stand-in for JNLua's JavaFunction: a Java function that Lua can call.
package com.naef.jnlua;

public interface JavaFunction
{
	/**
	 * Called with the Lua arguments at stack indices 1..n; returns how many values on top of
	 * the stack go back to Lua.
	 */
	int invoke(LuaState L);
}
