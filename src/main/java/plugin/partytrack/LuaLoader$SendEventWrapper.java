package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

class LuaLoader$SendEventWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$SendEventWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "sendEvent";
		}

		@Override
		public int invoke(LuaState L) {
			// Arguments are checked by the loader; bad types are ignored.
			loader.sendEvent(L);
			return 0;
		}
	}
