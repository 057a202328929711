package plugin.metaps;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import net.metaps.sdk.Factory;

class LuaLoader$RunInstallReportWrapper implements NamedJavaFunction
{
	final LuaLoader loader;

	LuaLoader$RunInstallReportWrapper(LuaLoader loader)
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
	    // Takes no Lua arguments and calls the Factory install report.
	    Factory.runInstallReport();
		return 1;
		
	}
}
