package plugin.partytrack;

/**
 * Empty class with no members; nothing shown here refers to it.
 */
class LuaLoader$1 {}
