// Stand-in for the metaps offer-wall SDK's Receiver: what the app implements to take rewards.
package net.metaps.sdk;

public interface Receiver
{
	boolean retrieve(int points, Offer offer);
	boolean finalizeOnError(Offer offer);
}
