package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

class LuaLoader$SendPaymentWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$SendPaymentWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "sendPayment";
		}

		@Override
		public int invoke(LuaState L) {
			loader.sendPayment(L);
			// Returns no values to Lua.
			return 0;
		}
	}
