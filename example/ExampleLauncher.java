// Starts example/main.lua in the Corona stand-in under Robolectric, then plays the ad network:
// a reward reaches the metaps receiver on the network's thread and waits while the main looper
// runs the listener, which prints it; its answer is printed last.
// No test: run it with mvn test -Dtest=ExampleLauncher (see README.md).
import java.io.File;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.ansca.corona.CoronaActivity;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;

@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		Intent intent = new Intent().setData(Uri.fromFile(new File("example/main.lua")));
		Robolectric.buildActivity(CoronaActivity.class, intent).setup();
		// The reward must come from a thread other than the main one, because retrieve waits for
		// the main looper to run the Lua listener and would block it from here.
		Thread network = new Thread(() -> System.out.println("retrieve: "
				+ Factory.getReceiver().retrieve(50, new Offer("app-9", "Puzzle", "0", "com.example.puzzle", 20, 50, "top", 1))));
		network.start();
		// Run the main looper until the network thread ends, or the posted listener never runs and
		// retrieve never returns.
		while (network.isAlive()) {
			ShadowLooper.idleMainLooper();
		}
	}
}
