package plugin.partytrack;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

class LuaLoader$StartWrapper implements NamedJavaFunction {
		final LuaLoader loader;

		LuaLoader$StartWrapper(LuaLoader loader){
			this.loader = loader;
		}
		
		@Override
		public String getName() {
			return "start";
		}

		@Override
		public int invoke(LuaState L) {
			// Returns nothing; wrong argument types are ignored silently.
			loader.start(L);
			return 0;
		}
	}
