/*
 * Builds MainActivity, takes the intent it started, and launches SplashActivity from it to check
 * that the splash finishes itself. Its 1500 ms timer runs on wall-clock time, so the test sleeps
 * 1800 ms and then idles the main looper to run the posted finish().
 */
package com.alvavia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashShowsThenEndsByItself() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent started = shadowOf(main).getNextStartedActivity();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
		assertFalse(splash.isFinishing());
		Thread.sleep(1800);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}
