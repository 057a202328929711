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
     * Queues the event and waits until the Lua listener has run, so it returns the listener's
     * answer.
     */
    public synchronized boolean toCallback(final int points, final Offer offer)
    {
    	LuaLoader$MetapsReceiver$1 task = new LuaLoader$MetapsReceiver$1(this, points, offer);
    	loader.fDispatcher.send(task);
    	while (!task.done)
    	{
    		try { wait(); } catch (InterruptedException ex) { break; }
    	}
    	return return_value;
	}

	/**
	 * Always returns true.
	 */
	public boolean finalizeOnError (Offer offer) { return true; }
}
