package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua "openDebugInfo"; switches Track into debug mode.
 */
class LuaLoader$OpenDebugInfoWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$OpenDebugInfoWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "openDebugInfo";
		}

		@Override
		public int invoke(LuaState L) {
			loader.openDebugInfo(L);
			// Returns no values to Lua.
			return 0;
		}
	}
