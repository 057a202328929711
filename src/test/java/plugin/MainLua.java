package plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.ansca.corona.CoronaActivity;

/**
 * Starts the Corona activity on a main.lua that holds the given Lua code; a Lua error fails it.
 */
public final class MainLua
{
	public static ActivityController<CoronaActivity> start(String lua) throws IOException
	{
		// Each call writes its own temporary main.lua, so tests share no script; deleteOnExit
		// removes it only when the JVM ends.
		File main = File.createTempFile("main", ".lua");
		main.deleteOnExit();
		Files.writeString(main.toPath(), lua);
		return Robolectric.buildActivity(CoronaActivity.class, new Intent().setData(Uri.fromFile(main))).setup();
	}
}
