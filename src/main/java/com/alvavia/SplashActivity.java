package com.alvavia;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that MainActivity starts over itself at the end of its start. It ends by itself,
 * so MainActivity is in front again.
 */
public class SplashActivity extends Activity {
	
	private Timer _timer = new Timer();
	private TimerTask timer ;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.splash);
		initializeLogic();
	}
	
	private void initializeLogic() {
		timer = new TimerTask() { 
			@Override 
			public void run() { 
			runOnUiThread(new Runnable() { 
			@Override 
			public void run() { 
			finish();
			} }); 
			} 
			}; 
			_timer.schedule(timer, 1500);
	}
}
