package plugin.metaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

import plugin.MainLua;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest
{
	/** The SDK stand-in keeps its receiver in a static field, which outlives one test. */
	@Before
	public void forgetInitialize() throws ReflectiveOperationException
	{
		// The null target works because the field is static; without the reset, the false that
		// initializationIsFinishedOnlyAfterInitialize asserts before initialize could meet a
		// receiver kept by an earlier test.
		Field receiver = Factory.class.getDeclaredField("receiver");
		receiver.setAccessible(true);
		receiver.set(null, null);
	}

	/** Runs the Lua code with the plugin required as metaps, and returns the calls that the SDK logged. */
	private static List<String> sdk(String lua) throws IOException
	{
		// A Lua error fails MainLua.start, so a failing Lua assert in the given code fails the
		// test.
		MainLua.start("local metaps = require 'plugin.metaps'\n" + lua);
		// Only messages under the "metaps" tag are kept, in the order the Factory stub logged
		// them.
		return ShadowLog.getLogsForTag("metaps").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** Initializes the plugin with the given Lua listener and returns the receiver that the SDK got. */
	private static Receiver listen(String listener) throws IOException
	{
		// The listener is Lua source pasted into the call, such as print or a function literal.
		sdk("metaps.initialize(" + listener + ", 'u1', 'TEST')");
		return Factory.getReceiver();
	}

	/** Plays the ad network: retrieve runs on its own thread while the main looper runs the Lua listener. */
	private static boolean retrieve(Receiver receiver, int points, Offer offer) throws Exception
	{
		// The test thread is the main looper's thread, so if retrieve ran here and waited for the
		// Lua listener, the task posted to that looper would never run.
		FutureTask<Boolean> answer = new FutureTask<>(() -> receiver.retrieve(points, offer));
		new Thread(answer).start();
		// Idling runs the tasks posted so far; looping until the future is done also catches tasks
		// posted after an idle pass.
		while (!answer.isDone()) {
			ShadowLooper.idleMainLooper();
		}
		// An exception thrown by retrieve comes back wrapped in an ExecutionException.
		return answer.get();
	}

	@Test
	public void requireRegistersTheFunctionsAndBindsTheDispatcher() throws IOException
	{
		ActivityController<CoronaActivity> app = MainLua.start("local metaps = require 'plugin.metaps'\n"
				+ "for _, f in ipairs{'initialize', 'isInitializationFinished', 'launchOfferWall', 'runInstallReport'} do\n"
				+ "  assert(type(metaps[f]) == 'function', f)\n"
				+ "end\n"
				+ "metaps.initialize(print, 'u1', 'TEST')");
		// The test shares the package plugin.metaps, so it can read the receiver's loader and the
		// loader's dispatcher.
		LuaLoader loader = ((LuaLoader.MetapsReceiver) Factory.getReceiver()).loader;
		CoronaRuntimeTaskDispatcher dispatcher = loader.fDispatcher;
		assertTrue(loader.isLuaStateValid());
		// Pause and resume reach the loader as onSuspended and onResumed; the dispatcher must be
		// the same object afterwards.
		app.pause().resume();
		assertSame(dispatcher, loader.fDispatcher);
		// Destroy sends onExiting and marks the runtime exited, after which the Lua state must
		// count as invalid.
		app.pause().stop().destroy();
		assertFalse(loader.isLuaStateValid());
	}

	@Test
	public void initializeHandsTheSdkActivityReceiverUserAndProduction() throws IOException
	{
		List<String> calls = sdk("metaps.initialize(print, 'u1', 'PRODUCTION')");
		// 'PRODUCTION' must arrive as environment 0.
		assertEquals(List.of("initialize " + CoronaEnvironment.getCoronaActivity() + " " + Factory.getReceiver() + " u1 0"), calls);
	}

	@Test
	public void initializeMapsTestAndOtherEnvironmentsToTest() throws IOException
	{
		// Both 'TEST' and 'STAGING' must arrive as 1.
		List<String> calls = sdk("metaps.initialize(print, 'u1', 'TEST') metaps.initialize(print, 'u1', 'STAGING')");
		assertTrue(calls.get(0).endsWith(" u1 1"));
		assertTrue(calls.get(1).endsWith(" u1 1"));
	}

	@Test
	public void initializationIsFinishedOnlyAfterInitialize() throws IOException
	{
		sdk("assert(metaps.isInitializationFinished() == false)\n"
				+ "metaps.initialize(print, 'u1', 'TEST')\n"
				+ "assert(metaps.isInitializationFinished() == true)");
	}

	@Test
	public void launchOfferWallOpensTheWall() throws IOException
	{
		List<String> calls = sdk("metaps.launchOfferWall('u1', 'top')");
		assertEquals(List.of("launchOfferWall " + CoronaEnvironment.getCoronaActivity() + " u1 top"), calls);
	}

	@Test
	public void launchOfferWallTakesNoScenarioAndNeedsAUser() throws IOException
	{
		// A missing scenario and a nil one both log null. The call made through pcall without a
		// user must raise 'bad argument' and log nothing, so two lines are expected.
		List<String> calls = sdk("metaps.launchOfferWall('u1') metaps.launchOfferWall('u1', nil)\n"
				+ "local ok, err = pcall(metaps.launchOfferWall)\n"
				+ "assert(not ok and err:find('bad argument'), err)");
		String wall = "launchOfferWall " + CoronaEnvironment.getCoronaActivity() + " u1 null";
		assertEquals(List.of(wall, wall), calls);
	}

	@Test
	public void runInstallReportReachesTheSdk() throws IOException
	{
		assertEquals(List.of("runInstallReport"), sdk("metaps.runInstallReport()"));
	}

	@Test
	public void rewardReachesTheListenerWithTheOffer() throws Exception
	{
		// The listener returns true only when every field matches; a failed assert raises, and a
		// raising listener leaves retrieve false.
		Receiver receiver = listen("function(e)\n"
				+ "  assert(e.name == 'onReceive' and e.points == 50 and e.app_id == 'a9' and e.app_name == 'Puzzle'\n"
				+ "    and e.error_code == 'E0' and e.package_name == 'com.example' and e.reward_for_media == 20\n"
				+ "    and e.reward_for_user == 50 and e.scenario == 'top' and e.status == 1)\n"
				+ "  return true\n"
				+ "end");
		Offer offer = new Offer("a9", "Puzzle", "E0", "com.example", 20, 50, "top", 1);
		assertTrue(retrieve(receiver, 50, offer));
		assertTrue(receiver.finalizeOnError(offer));
	}

	@Test
	public void rewardWithoutOfferCarriesPointsOnly() throws Exception
	{
		// With a null offer, only points is set; the offer's fields are nil.
		Receiver receiver = listen("function(e) return e.points == 5 and e.app_id == nil and e.status == nil end");
		assertTrue(retrieve(receiver, 5, null));
	}

	@Test
	public void failingListenerIsLoggedAndLeavesFalse() throws Exception
	{
		// Points 1 return true; points 2 raise, so retrieve gives false and the "Corona metaps"
		// tag gets exactly one entry.
		Receiver receiver = listen("function(e) if e.points == 1 then return true end error('no reward') end");
		assertTrue(retrieve(receiver, 1, null));
		assertFalse(retrieve(receiver, 2, null));
		assertEquals(1, ShadowLog.getLogsForTag("Corona metaps").size());
	}
}
