package plugin.metaps;

import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

class LuaLoader$MetapsReceiver implements Receiver
{
    final LuaLoader loader;
    boolean return_value;

    LuaLoader$MetapsReceiver(LuaLoader loader)
    {
    	this.loader = loader;
    	this.return_value = false;
    }

    public boolean retrieve (final int points, final Offer offer)
    {
    	return toCallback(points, offer);
    }

    /**
     * Queues the event and returns at once, so it returns whatever return_value holds at that
     * moment.
     */
    public synchronized boolean toCallback(final int points, final Offer offer)
    {
    	loader.fDispatcher.send(new LuaLoader$MetapsReceiver$1(this, points, offer));
    	return return_value;
	}

	/**
	 * Always returns true.
	 */
	public boolean finalizeOnError (Offer offer) { return true; }
}
