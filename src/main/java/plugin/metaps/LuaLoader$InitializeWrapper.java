package plugin.metaps;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Factory;

class LuaLoader$InitializeWrapper implements NamedJavaFunction
{
	final LuaLoader loader;

	LuaLoader$InitializeWrapper(LuaLoader loader)
	{
		this.loader = loader;

	}
	
	public String getName()
	{
		return "initialize";
	}
	
	public int invoke(LuaState L)
	{
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		
		// A listener that an earlier initialize kept is released first.
		if(loader.fListener != 0){
			CoronaLua.deleteRef(L, loader.fListener);
		}
		// Arg 1 is kept as a registry reference so later reward events can reach the listener.
		loader.fListener = CoronaLua.newRef(L, 1);
	    String s;
	    int environment;
	    s = L.checkString(2);
		String env = L.checkString(3);
		// 0 selects the production environment, 1 the test environment
		if(env.equals("PRODUCTION")){
			environment = 0;
		}else if(env.equals("TEST")){
			environment = 1;
		}else{
			environment = 1;
		}
		Factory.initialize(activity, loader.metapsReceiver, s, environment);
		return 1;
	}
}
