package plugin.metaps;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Factory;

class LuaLoader$LaunchOfferWallWrapper implements NamedJavaFunction
{
	final LuaLoader loader;

	LuaLoader$LaunchOfferWallWrapper(LuaLoader loader)
	{
		this.loader = loader;
		
	}
	
	public String getName()
	{
		return "launchOfferWall";
	}
	
	public int invoke(LuaState L)
	{
	    // Arg 1 is required; arg 2 is optional, and a missing or nil value is passed on as null.
	    Factory.launchOfferWall(CoronaEnvironment.getCoronaActivity(), L.checkString(1), (L.isNone(2) || L.isNil(2)) ? null : L.checkString(2));
		return 1;			
	}
}
