package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

class LuaLoader$SetConfigureWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$SetConfigureWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "setConfigure";
		}

		@Override
		public int invoke(LuaState L) {
			// Key and value must both be strings to take effect.
			loader.setConfigure(L);
			return 0;
		}
	}
