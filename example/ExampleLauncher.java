// Starts example/main.lua in the Corona stand-in under Robolectric, then plays the ad network:
// a reward reaches the metaps receiver and the main looper runs, so the listener prints it.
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
		Factory.getReceiver().retrieve(50, new Offer("app-9", "Puzzle", "0", "com.example.puzzle", 20, 50, "top", 1));
		ShadowLooper.idleMainLooper();
	}
}
