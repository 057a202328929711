/*
 * Tests the partytrack plugin by running Lua that calls it through MainLua and comparing the Track
 * stub's "partytrack" log lines, in order, with the Track calls expected. Each test checks one
 * function's mapping from Lua arguments to a Track call.
 */
package plugin.partytrack;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import plugin.MainLua;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest
{
	/** Runs the Lua code with the plugin required as p, and returns the calls that Track logged. */
	private static List<String> track(String lua) throws IOException
	{
		MainLua.start("local p = require 'plugin.partytrack'\n" + lua);
		return ShadowLog.getLogsForTag("partytrack").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void requireRegistersTheFunctionsInTheNamedTable() throws IOException
	{
		track("assert(p == _G['plugin.partytrack'])\n"
				+ "for _, f in ipairs{'start', 'sendEvent', 'sendPayment', 'openDebugInfo', 'setConfigure',"
				+ " 'disableAdvertisementOptimize'} do\n"
				+ "  assert(type(p[f]) == 'function', f)\n"
				+ "end");
	}

	@Test
	public void startSendsTheApplicationIdAndKey() throws IOException
	{
		// The context logged must be the application, shown by its string.
		assertEquals(List.of("start " + RuntimeEnvironment.getApplication() + " 1234 key"), track("p.start(1234, 'key')"));
	}

	@Test
	public void sendEventTakesNumbersAndStrings() throws IOException
	{
		// A number must reach event(int) and a string event(String).
		assertEquals(List.of("event(int) 7", "event(String) done"), track("p.sendEvent(7) p.sendEvent('done')"));
	}

	@Test
	public void sendPaymentSendsThePriceAsFloat() throws IOException
	{
		// The Lua number 1.99 arrives as a float, which prints as 1.99.
		assertEquals(List.of("payment gem 1.99 USD 3"), track("p.sendPayment('gem', 1.99, 'USD', 3)"));
	}

	@Test
	public void openDebugInfoTurnsOnDebugMode() throws IOException
	{
		assertEquals(List.of("setDebugMode true"), track("p.openDebugInfo()"));
	}

	@Test
	public void setConfigureSetsTheOptionalParameter() throws IOException
	{
		assertEquals(List.of("setOptionalparam channel web"), track("p.setConfigure('channel', 'web')"));
	}

	@Test
	public void disableAdvertisementOptimizeReachesTrack() throws IOException
	{
		assertEquals(List.of("disableAdvertisementOptimize"), track("p.disableAdvertisementOptimize()"));
	}

	@Test
	public void wrongArgumentTypesSendNothing() throws IOException
	{
		// Every call here has a wrong or missing argument. None may reach Track, and none may
		// raise, since a Lua error would fail MainLua.start.
		assertEquals(List.of(), track("p.start('id', 'key') p.start(1234, {})\n"
				+ "p.sendEvent({}) p.sendEvent()\n"
				+ "p.sendPayment('gem', 'cheap', 'USD', 3) p.sendPayment('gem', 1.99, {}, 3)\n"
				+ "p.setConfigure({}, 'web') p.setConfigure('channel', true)"));
	}
}
