package plugin.metaps;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Factory;

class LuaLoader$IsInitializationFinishedWrapper implements NamedJavaFunction
{
	final LuaLoader loader;

	LuaLoader$IsInitializationFinishedWrapper(LuaLoader loader)
	{
		this.loader = loader;
		
	}
	
	public String getName()
	{
		return "isInitializationFinished";
	}
	
	public int invoke(LuaState L)
	{
        // Hands Lua one boolean saying whether the Factory reports initialization as finished.
        boolean res = Factory.isInitializationFinished();
        L.pushBoolean(res);
        return 1;
	}
}
