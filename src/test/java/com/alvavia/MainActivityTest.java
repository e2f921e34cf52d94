/*
 * Robolectric tests drive MainActivity through its views, WebView client callbacks, spinner,
 * dialogs and back key, and check the resulting views, toasts, loaded URLs and started intents.
 * Each test starts from a fresh activity built by start(). Helpers simulate a two-event swipe, a
 * spinner pick, a dialog button press and a wait for the menu slide to finish. Timed behaviour is
 * checked by sleeping in real time and then idling the main looper, so that callbacks posted from
 * timer threads run before the asserts.
 */
package com.alvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Menu translationX values: closed is -470, which is 150 further left than open at -320.
	 */
	private static final float CLOSED = -150 - 320;
	private static final float OPEN = -320;

	private MainActivity activity;
	private WebView webview1;

	/** Starts MainActivity from the launcher's intent for the package. */
	@Before
	public void start() {
		// The launcher intent makes the activity start the same way it does from the home screen.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvavia");
		// setup() runs create through resume; the ad load callback has already run by the time it
		// returns, as a later test relies on.
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		webview1 = activity.findViewById(R.id.webview1);
	}

	@Test
	public void startSetsUpTheScreenAndShowsTheSplash() {
		Spinner spinner = activity.findViewById(R.id.spinner1);
		// The spinner has ten entries, so "Exit" is at index 9, which exitDialogButtons selects.
		assertEquals(10, spinner.getAdapter().getCount());
		assertEquals("Exit", spinner.getAdapter().getItem(9));
		assertEquals("file:///android_res/raw/oro.amr",
				shadowOf((WebView) activity.findViewById(R.id.webview2)).getLastLoadedUrl());
		assertTrue(webview1.getSettings().getUserAgentString().contains("Windows"));
		assertTrue(webview1.getSettings().getUseWideViewPort());
		assertEquals(CLOSED, activity.findViewById(R.id.menu).getTranslationX(), 0);
		LinearLayout linear2 = activity.findViewById(R.id.linear2);
		assertEquals(View.GONE, linear2.getVisibility());
		assertTrue(linear2.getChildAt(0) instanceof ProgressBar);
		assertEquals(View.GONE, activity.findViewById(R.id.seekbar1).getVisibility());
		assertEquals(Color.parseColor("#FF795548"), activity.getWindow().getStatusBarColor());
		// Setup starts the splash, so it is the first queued intent.
		assertEquals(SplashActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void goLoadsTheTypedSite() {
		((EditText) activity.findViewById(R.id.edittext1)).setText("example");
		activity.findViewById(R.id.buttongo).performClick();
		assertEquals("http://example.com", shadowOf(webview1).getLastLoadedUrl());
	}

	@Test
	public void pageStartTicksAndPageFinishHidesAndShowsTheInterstitial() throws Exception {
		// The interstitial's show() clears its loaded flag, so isLoaded going from true to false
		// shows that the ad was displayed.
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
		assertTrue(ad.isLoaded());
		SeekBar seekbar1 = activity.findViewById(R.id.seekbar1);
		shadowOf(webview1).getWebViewClient().onPageStarted(webview1, "http://example.com", null);
		assertEquals(View.VISIBLE, seekbar1.getVisibility());
		// Progress advances on wall-clock time, so the thread sleeps before idling lets the ticks
		// land.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(seekbar1.getProgress() > 0);

		// linear2 is made visible first so that its hiding can be seen.
		activity.findViewById(R.id.linear2).setVisibility(View.VISIBLE);
		shadowOf(webview1).getWebViewClient().onPageFinished(webview1, "http://example.com");
		assertEquals(View.GONE, seekbar1.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linear2).getVisibility());
		assertFalse(ad.isLoaded());
	}

	@Test
	public void menuIconOpensAndClosesTheMenuAndImageview2ClosesIt() throws Exception {
		View menu = activity.findViewById(R.id.menu);
		activity.findViewById(R.id.imageviewmenu).performClick();
		settle();
		assertEquals(OPEN, menu.getTranslationX(), 0);
		activity.findViewById(R.id.imageviewmenu).performClick();
		settle();
		assertEquals(CLOSED, menu.getTranslationX(), 0);
		activity.findViewById(R.id.imageviewmenu).performClick();
		settle();
		activity.findViewById(R.id.imageview2).performClick();
		settle();
		assertEquals(CLOSED, menu.getTranslationX(), 0);
	}

	@Test
	public void swipesOfMoreThan250PxOnTheMenuOpenAndCloseIt() throws Exception {
		View menu = activity.findViewById(R.id.menu);
		swipe(menu, 0, 0, 200, 0);
		settle();
		// A 200 px move is under the 250 px threshold, so the menu stays closed.
		assertEquals(CLOSED, menu.getTranslationX(), 0);
		swipe(menu, 0, 0, 300, 0);
		settle();
		assertEquals(OPEN, menu.getTranslationX(), 0);
		swipe(menu, 300, 0, 0, 0);
		settle();
		assertEquals(CLOSED, menu.getTranslationX(), 0);
	}

	@Test
	public void dragDownOfMoreThan50PxRefreshes() {
		shadowOf(webview1).pushEntryToHistory("http://example.com");
		View linear2 = activity.findViewById(R.id.linear2);
		// Dragging from y=100 to 140 is only 40 px, which is under 50, so nothing reloads.
		swipe(activity.findViewById(R.id.main), 0, 100, 0, 140);
		assertEquals(View.GONE, linear2.getVisibility());
		assertNull(shadowOf(webview1).getLastLoadedUrl());
		// Dragging from 100 to 200 is 100 px: the progress row shows and the current history entry
		// reloads.
		swipe(activity.findViewById(R.id.main), 0, 100, 0, 200);
		assertEquals(View.VISIBLE, linear2.getVisibility());
		assertEquals("http://example.com", shadowOf(webview1).getLastLoadedUrl());
	}

	@Test
	@Config(shadows = AgentWebView.class)
	public void desktopSwitchSwapsAgentAndIconAndReloadsWithTheNewAgent() {
		shadowOf(webview1).pushEntryToHistory("http://example.com");
		ImageView desktop = activity.findViewById(R.id.imageviewdesktop);
		desktop.performClick();
		// The shadow reads the agent the reload actually used, not just the agent the settings
		// hold after the click.
		assertTrue(((AgentWebView) Shadow.extract(webview1)).agent.contains("Android"));
		assertEquals(R.drawable.ic_phone_iphone_black, shadowOf(desktop.getDrawable()).getCreatedFromResId());
		assertEquals("http://example.com", shadowOf(webview1).getLastLoadedUrl());
		desktop.performClick();
		assertTrue(webview1.getSettings().getUserAgentString().contains("Windows"));
		assertEquals(R.drawable.ic_desktop_mac_black, shadowOf(desktop.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void spinnerActionsRunAndResetTheSelection() {
		shadowOf(webview1).pushEntryToHistory("http://a.example");
		shadowOf(webview1).pushEntryToHistory("http://b.example");
		webview1.goBack();
		select(1);
		assertEquals("http://b.example", webview1.getUrl());
		select(3);
		assertEquals("http://b.example", shadowOf(webview1).getLastLoadedUrl());
		select(5);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("thanks you", ShadowToast.getTextOfLatestToast());
		select(7);
		assertEquals(Uri.parse("https://www.app.example"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void spinnerBlankPositionsDoNothing() {
		// Drains the splash intent queued at setup, so the later assertNull sees only what
		// position 2 started.
		shadowOf(activity).getNextStartedActivity();
		select(2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void exitDialogButtons() {
		select(9);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Welcome Back", ShadowToast.getTextOfLatestToast());
		select(9);
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.alvavia"),
				shadowOf(activity).getNextStartedActivity().getData());
		select(9);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Exit", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesThroughHistoryThenAsksToExit() {
		shadowOf(webview1).pushEntryToHistory("http://a.example");
		shadowOf(webview1).pushEntryToHistory("http://b.example");
		// With two entries, back steps to the previous page without a dialog; at the first entry
		// it shows the exit dialog instead.
		activity.onBackPressed();
		assertEquals("http://a.example", webview1.getUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void shareOpensAChooserForTheStoreLink() {
		activity.findViewById(R.id.buttonshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.alvavia", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void downloadsViewsTheImages() {
		activity.findViewById(R.id.buttondownlaod).performClick();
		assertViewed("content://media/external/images/media/");
	}

	@Test
	public void feedbackViewsTheMailAddress() {
		activity.findViewById(R.id.buttonfeedback).performClick();
		assertViewed("mailto:feedback@app.example");
	}

	@Test
	public void bookmarkToasts() {
		activity.findViewById(R.id.buttonbookmark).performClick();
		assertEquals("Bookmark has add", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageDownloadIsViewed() {
		shadowOf(webview1).getDownloadListener().onDownloadStart("http://example.com/a.zip", "", "", "", 1);
		assertViewed("http://example.com/a.zip");
	}

	@Test
	public void fileUploadHandsThePickOrNullToThePage() {
		ArrayList<Uri[]> picks = new ArrayList<>();
		shadowOf(webview1).getWebChromeClient().onShowFileChooser(webview1, picks::add, null);
		Intent get = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("*/*", get.getType());
		Uri file = Uri.parse("content://files/1");
		// Both results answer the same request intent. OK with data hands the page a one-element
		// array, and a cancel hands it null.
		shadowOf(activity).receiveResult(get, Activity.RESULT_OK, new Intent().setData(file));
		shadowOf(webview1).getWebChromeClient().onShowFileChooser(webview1, picks::add, null);
		shadowOf(activity).receiveResult(get, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList(file), Arrays.asList(picks.get(0)));
		assertNull(picks.get(1));
	}

	@Test
	public void checkedItemPositionsAreTheCheckedOnes() {
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		// Item 1 is checked and then unchecked, so only positions 0 and 2 remain, returned as
		// doubles.
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
	}

	/** Keeps the agent that the last page load went out with. */
	@Implements(WebView.class)
	public static class AgentWebView extends ShadowWebView {
		private String agent;

		@Implementation
		@Override
		protected void loadUrl(String url) {
			agent = getSettings().getUserAgentString();
			super.loadUrl(url);
		}
	}

	/** Runs the 600 ms slide animation, then lets the 600 ms timer post its final position. */
	private static void settle() throws InterruptedException {
		// Advances the looper clock 700 ms, past the 600 ms animation. The timer waits on
		// wall-clock time, which this does not advance, so the thread then sleeps 800 ms, longer
		// than the timer's 600, and a last idle runs the position it posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		Thread.sleep(800);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends only DOWN and UP with no MOVE events, so the handler judges the gesture by the
	 * distance between the two points.
	 */
	private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private void select(int position) {
		Spinner spinner = activity.findViewById(R.id.spinner1);
		spinner.setSelection(position);
		// The spinner's selection callback is posted, so idling runs it. The assert then checks
		// that the activity reset the spinner to 0, which lets the same position be picked again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, spinner.getSelectedItemPosition());
	}

	private static void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// Idling runs anything the click posted, such as a toast or a finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertViewed(String uri) {
		// Takes the next queued intent, so each call consumes exactly one started activity.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(uri), view.getData());
	}
}
