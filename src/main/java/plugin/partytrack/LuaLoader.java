/*
 * Registers a Lua library under the name require passes in, with six functions that forward to the
 * SDK's Track class. Each wrapper calls the loader method of the same name. Those methods check
 * the Lua argument types and call Track only when the types match, otherwise doing nothing. The
 * wrappers return 0, so Lua calls to them yield no values.
 */
package plugin.partytrack;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import it.partytrack.sdk.Track;

// This corresponds to the name of the Lua library,
// e.g. [Lua] require "plugin.library"
public class LuaLoader implements JavaFunction
{
	/**
	 * Expects a number app id and a string key; start(5) with no key does nothing.
	 */
	public void start(LuaState L){
		if(L.isNumber(1)){
			if(L.isString(2)){
				 int appId = L.checkInteger(1);
				 String key = L.checkString(2);				 
				 Track.start(CoronaEnvironment.getApplicationContext(), appId, key);
			}
		}
	}
	
	public void sendEvent(LuaState L){
		// The number test comes first, so a numeric argument such as 7 goes to the integer
		// overload of Track.event.
		if(L.isNumber(1)){
			 int id = L.checkInteger(1);				 
			 Track.event(id);
		}else if(L.isString(1)){
			 String id = L.checkString(1);				 
			 Track.event(id);
		}
	}
	
	public void sendPayment(LuaState L){
		// All four types must match or the call is dropped; the price is narrowed from double to
		// float.
		if(L.isString(1) && L.isNumber(2) && L.isString(3) && L.isNumber(4)){
			 String id = L.checkString(1);
			 float price = (float) L.checkNumber(2);	
			 String name = L.checkString(3);
			 int amount = L.checkInteger(4);			 
			 Track.payment(id, price, name, amount);
		}		
	}

	/**
	 * Arguments are ignored; debug mode is only ever switched on here.
	 */
	public void openDebugInfo(LuaState L){		
		Track.setDebugMode(true);
	}
	
	
	/**
	 * Takes a string key then a string value; a missing or non-string value skips the call.
	 */
	public void setConfigure(LuaState L){
		if(L.isString(1)){
			if(L.isString(2)){
				 String key = L.checkString(1);
				 String val = L.checkString(2);			 
				 Track.setOptionalparam(key, val);
			}
		}		
	}
			
	public void disableAdvertisementOptimize(LuaState L){		
		Track.disableAdvertisementOptimize();
	}
	
	@Override
	public int invoke(LuaState L) {
		
		// The library name comes from require's first argument, so the table is registered under
		// whatever name was required.
		String libName = L.toString( 1 );
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
				new StartWrapper(this),
				new SendEventWrapper(this),
				new SendPaymentWrapper(this),
				new OpenDebugInfoWrapper(this),
				new SetConfigureWrapper(this),				
				new DisableAdvertisementOptimizeWrapper(this)			
		};
		
		L.register(libName, luaFunctions);
		
		// Returns the module table that register leaves on the stack as the result of require.
		return 1;
	}

	static class StartWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		StartWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "start";
		}

		/**
		 * Returns 0 because start pushes nothing back to Lua.
		 */
		@Override
		public int invoke(LuaState L) {
			loader.start(L);
			return 0;
		}
	}

	static class SendEventWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		SendEventWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "sendEvent";
		}

		@Override
		public int invoke(LuaState L) {
			loader.sendEvent(L);
			return 0;
		}
	}

	static class SendPaymentWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		SendPaymentWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "sendPayment";
		}

		@Override
		public int invoke(LuaState L) {
			loader.sendPayment(L);
			return 0;
		}
	}

	static class OpenDebugInfoWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		OpenDebugInfoWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "openDebugInfo";
		}

		@Override
		public int invoke(LuaState L) {
			loader.openDebugInfo(L);
			return 0;
		}
	}

	static class SetConfigureWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		SetConfigureWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "setConfigure";
		}

		@Override
		public int invoke(LuaState L) {
			loader.setConfigure(L);
			return 0;
		}
	}

	static class DisableAdvertisementOptimizeWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		DisableAdvertisementOptimizeWrapper(LuaLoader loader){

			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "disableAdvertisementOptimize";
		}

		@Override
		public int invoke(LuaState L) {
			loader.disableAdvertisementOptimize(L);
			return 0;
		}
	}
}
