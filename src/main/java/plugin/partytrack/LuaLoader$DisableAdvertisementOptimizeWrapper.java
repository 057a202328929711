package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua "disableAdvertisementOptimize"; takes no arguments.
 */
class LuaLoader$DisableAdvertisementOptimizeWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$DisableAdvertisementOptimizeWrapper(LuaLoader loader){

			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "disableAdvertisementOptimize";
		}

		@Override
		public int invoke(LuaState L) {
			loader.disableAdvertisementOptimize(L);
			// Returns no values to Lua.
			return 0;
		}
	}
