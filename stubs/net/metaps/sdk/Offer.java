// Stand-in for the metaps offer-wall SDK's Offer: the offer that a reward comes from.
package net.metaps.sdk;

/**
 * Holds the eight values given to its constructor and returns each one unchanged through its
 * getter.
 */
public class Offer
{
	private final String appId, appName, errorCode, packageName, scenario;
	private final int rewardForMedia, rewardForUser, status;

	public Offer(String appId, String appName, String errorCode, String packageName,
			int rewardForMedia, int rewardForUser, String scenario, int status)
	{
		this.appId = appId;
		this.appName = appName;
		this.errorCode = errorCode;
		this.packageName = packageName;
		this.rewardForMedia = rewardForMedia;
		this.rewardForUser = rewardForUser;
		this.scenario = scenario;
		this.status = status;
	}

	public String getAppId() { return appId; }
	public String getAppName() { return appName; }
	public String getErrorCode() { return errorCode; }
	public String getPackageName() { return packageName; }
	public int getRewardForMedia() { return rewardForMedia; }
	public int getRewardForUser() { return rewardForUser; }
	public String getScenario() { return scenario; }
	public int getStatus() { return status; }
}
