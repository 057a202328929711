// Stand-in for the Corona engine's activity: created, it runs the main.lua that its intent's data
// names in a new CoronaRuntime; its pause, resume and destroy reach the runtime's listeners.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

public class CoronaActivity extends Activity
{
	CoronaRuntime runtime;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		runtime = new CoronaRuntime();
		runtime.run(getIntent().getData().getPath());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		runtime.listeners.forEach(listener -> listener.onSuspended(runtime));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		runtime.listeners.forEach(listener -> listener.onResumed(runtime));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		runtime.listeners.forEach(listener -> listener.onExiting(runtime));
		runtime.exited = true;
	}
}
