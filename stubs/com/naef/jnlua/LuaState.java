// Stand-in for JNLua's LuaState: the stack API of Lua's C interface over the pure-Java
// interpreter luaj. Each Java function called from Lua gets a stack of its own.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState
{
	public final Globals globals = JsePlatform.standardGlobals();
	private final List<LuaValue> refs = new ArrayList<>();
	private List<LuaValue> stack = new ArrayList<>();

	/** A Lua function that runs f with its arguments as f's stack. */
	public LuaValue toFunction(final JavaFunction f)
	{
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args)
			{
				List<LuaValue> caller = stack;
				stack = new ArrayList<>();
				for (int i = 1; i <= args.narg(); i++) {
					stack.add(args.arg(i));
				}
				try {
					int n = f.invoke(LuaState.this);
					return varargsOf(top(n));
				} finally {
					stack = caller;
				}
			}
		};
	}

	private int absolute(int index)
	{
		return index < 0 ? stack.size() + index + 1 : index;
	}

	/** The top n values, or all when fewer are there. */
	private LuaValue[] top(int n)
	{
		return stack.subList(Math.max(0, stack.size() - n), stack.size()).toArray(new LuaValue[0]);
	}

	private LuaValue get(int index)
	{
		int i = absolute(index);
		return i >= 1 && i <= stack.size() ? stack.get(i - 1) : LuaValue.NONE;
	}

	public String checkString(int index) { return get(index).checkjstring(); }
	public int checkInteger(int index) { return get(index).checkint(); }
	public double checkNumber(int index) { return get(index).checkdouble(); }
	public boolean isNone(int index) { return get(index) == LuaValue.NONE; }
	public boolean isNil(int index) { return !isNone(index) && get(index).isnil(); }
	public boolean isNumber(int index) { return get(index).isnumber(); }
	public boolean isString(int index) { return get(index).isstring(); }
	public String toString(int index) { return isString(index) ? get(index).tojstring() : null; }
	public boolean toBoolean(int index) { return get(index).toboolean(); }

	private void push(LuaValue value) { stack.add(value); }
	public void pushBoolean(boolean b) { push(LuaValue.valueOf(b)); }
	public void pushInteger(int n) { push(LuaValue.valueOf(n)); }
	public void pushString(String s) { push(s == null ? LuaValue.NIL : LuaValue.valueOf(s)); }
	public void newTable() { push(new LuaTable()); }

	public void pop(int n)
	{
		stack.subList(stack.size() - n, stack.size()).clear();
	}

	/** t[key] = v, where t is the value at index and v the top, which is popped. */
	public void setField(int index, String key)
	{
		LuaValue table = get(index);
		table.set(key, get(-1));
		pop(1);
	}

	/** Keeps the value at index and returns its reference, 1 or more. */
	public int ref(int index)
	{
		refs.add(get(index));
		return refs.size();
	}

	/** Lets go of the value that the reference kept. */
	public void unref(int ref)
	{
		refs.set(ref - 1, LuaValue.NIL);
	}

	public void pushRef(int ref)
	{
		push(ref >= 1 && ref <= refs.size() ? refs.get(ref - 1) : LuaValue.NIL);
	}

	/** Moves the top value to index, shifting up the values above it. */
	public void insert(int index)
	{
		int i = absolute(index);
		stack.add(i - 1, stack.remove(stack.size() - 1));
	}

	/** Pops nargs arguments and the function below them, calls it and pushes nresults results. */
	public void call(int nargs, int nresults)
	{
		LuaValue[] args = top(nargs);
		LuaValue function = get(-nargs - 1);
		pop(nargs + 1);
		Varargs results = function.invoke(args);
		// A negative nresults pushes nothing in this stub, unlike JNLua, where LuaState.MULTRET
		// (-1) pushes every result.
		for (int i = 1; i <= nresults; i++) {
			push(results.arg(i));
		}
	}

	/** Builds a table of the functions keyed by their names, stores it as global and module name, and pushes it. */
	public void register(String name, NamedJavaFunction[] functions)
	{
		LuaTable table = new LuaTable();
		for (NamedJavaFunction f : functions) {
			table.set(f.getName(), toFunction(f));
		}
		globals.set(name, table);
		globals.get("package").get("loaded").set(name, table);
		push(table);
	}
}
