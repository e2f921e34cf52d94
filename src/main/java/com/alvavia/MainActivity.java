/*
 * A single-screen web browser built around webview1, with an address box, a slide-in side menu, a
 * spinner of page actions, a desktop/mobile agent toggle, pull-down refresh, a file chooser for
 * pages and banner plus interstitial ads. onCreate binds views and listeners in initialize, then
 * sets up the ads, then runs initializeLogic for settings, spinner items, the user agent and
 * download handling, and finally opens SplashActivity. One Timer drives two kinds of TimerTask:
 * the loading ticker held in seek, and the menu snap tasks held in timer. Both post back to the UI
 * thread. menuState and desktop are the shared flags that the click and swipe listeners read and
 * flip.
 */
package com.alvavia;

import adrt.ADRTLogCatReader;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	/**
	 * X and Y positions captured on ACTION_DOWN and ACTION_UP. The swipe listeners compare them on
	 * finger lift.
	 */
	private double touchDownY = 0;
	private double touchUpY = 0;
	private double touchDownX = 0;
	private double touchUpX = 0;
	private double agif = 0;
	private double web = 0;
	private double seekProgress = 0;
	private double chnge = 0;
	/**
	 * 0 means the Windows agent set by _setDesktopAgent is active, and 1 means the Android one is.
	 */
	private double desktop = 0;
	/**
	 * 0 when the side menu is closed and -1 when it is open. It is set by the menu icon, the close
	 * image and horizontal swipes on the menu.
	 */
	private double menuState = 0;
	
	/**
	 * Spinner labels in a fixed order. onItemSelected switches on positions in this list.
	 */
	private ArrayList<String> spinnerItems = new ArrayList<>();
	
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * One Timer thread runs the ticker task and the menu snap tasks. Their bodies post to the UI
	 * thread because views may only be touched there.
	 */
	private Timer _timer = new Timer();
	private ObjectAnimator out = new ObjectAnimator();
	private ObjectAnimator in = new ObjectAnimator();
	private TimerTask timer ;
	private TimerTask time ;
	private TimerTask seek ;
	private Intent rate = new Intent();
	private Intent mail = new Intent();
	private Intent new_activity = new Intent();
	private Intent download = new Intent();
	private AlertDialog.Builder help ;
	private AlertDialog.Builder dialogue ;
	
	private LinearLayout linear1;
	private LinearLayout lineartop;
	private LinearLayout linearback;
	private ImageView imageviewmenu;
	private ImageView imageview3;
	private EditText edittext1;
	private Button buttongo;
	private WebView webview2;
	private Spinner spinner1;
	private LinearLayout main;
	private LinearLayout menu;
	private LinearLayout linear2;
	private SeekBar seekbar1;
	private WebView webview1;
	private ImageView imageview2;
	private Button buttonshare;
	private ImageView imageviewdesktop;
	private Button buttondownlaod;
	private Button buttonfeedback;
	private Button buttonbookmark;
	/**
	 * Holds the chooser callback from onShowFileChooser until onActivityResult answers it. The
	 * constant is the request code that ties the two together.
	 */
	private ValueCallback<Uri[]> mFilePathCallback; private final static int FILECHOOSER_LOLLIPOP=1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize();
		
		// LOAD ADV
  		interstitialAd = new InterstitialAd(this);
  		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
  		interstitialAd.loadAd(new AdRequest.Builder().build());
  		interstitialAd.setAdListener(new AdListener() {
  			@Override
  			public void onAdClosed() {
  				// Requests a new interstitial once one is closed, so a later page finish can find
  				// one loaded.
  				interstitialAd.loadAd(new AdRequest.Builder().build());
  			}

  			@Override
  			public void onAdFailedToLoad(int errorCode) {}

  			@Override
  			public void onAdLeftApplication() {}

  			@Override
  			public void onAdLoaded() {}

  			@Override
  			public void onAdOpened() {}
  		});
		
		  	          MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
		  	          adView = (AdView) findViewById(R.id.adView);
		  	          
		  	          AdRequest adRequest = new AdRequest.Builder().build();
		  	          adView.loadAd(adRequest);
		  	          adView.setAdListener(new AdListener() {
		  	              @Override
		  	              public void onAdLoaded() {
		  	                  Log.i("Ads", "onAdLoaded");
		  	              }

		  	              @Override
		  	              public void onAdFailedToLoad(int errorCode) {
		  	                  Log.i("Ads", "onAdFailedToLoad");
		  	              }

		  	              @Override
		  	              public void onAdOpened() {
		  	                  Log.i("Ads", "onAdOpened");
		  	              }

		  	              @Override
		  	              public void onAdLeftApplication() {
		  	                  Log.i("Ads", "onAdLeftApplication");
		  	              }

		  	              @Override
		  	              public void onAdClosed() {
		  	                  Log.i("Ads", "onAdClosed");
		  	                  interstitialAd.loadAd( new AdRequest.Builder().build());
		  	              }
		  	          });
		  	          
		// Runs last because it uses the views bound in initialize.
		initializeLogic();
	}
	
	private void initialize() {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		lineartop = (LinearLayout) findViewById(R.id.lineartop);
		linearback = (LinearLayout) findViewById(R.id.linearback);
		imageviewmenu = (ImageView) findViewById(R.id.imageviewmenu);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		buttongo = (Button) findViewById(R.id.buttongo);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				super.onPageFinished(_view, _url);
			}
		});
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		main = (LinearLayout) findViewById(R.id.main);
		menu = (LinearLayout) findViewById(R.id.menu);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// Each page start replaces the ticker task, and onPageFinished cancels it through
				// _stopSeek.
				_startSeek();
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				_stopSeek();
				// Hides the row holding the progress spinner that _SwipeRefresh shows.
				linear2.setVisibility(View.GONE);
				super.onPageFinished(_view, _url);
				// Checked on every finished page, so an interstitial appears after whichever load
				// first finds one ready.
				if (interstitialAd.isLoaded()) {
    		        interstitialAd.show();
    		    }
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		});
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		buttonshare = (Button) findViewById(R.id.buttonshare);
		imageviewdesktop = (ImageView) findViewById(R.id.imageviewdesktop);
		buttondownlaod = (Button) findViewById(R.id.buttondownlaod);
		buttonfeedback = (Button) findViewById(R.id.buttonfeedback);
		buttonbookmark = (Button) findViewById(R.id.buttonbookmark);
		help = new AlertDialog.Builder(this);
		dialogue = new AlertDialog.Builder(this);
		
		buttonshare.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				final Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.alvavia");
				startActivity(Intent.createChooser(share, "Share using"));
			}
		});
		
		buttondownlaod.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				download.setAction(Intent.ACTION_VIEW);
				// Hands a media-store images URI to whichever app handles ACTION_VIEW for it.
				download.setData(Uri.parse("content://media/external/images/media/"));
				startActivity(download);
				
			}
		});
		
		buttonfeedback.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				// The mail Intent field is reused at spinner position 7 with a web address.
				// setData replaces the earlier URI each time.
				mail.setData(Uri.parse("mailto:".concat("feedback@app.example")));
				mail.setAction(Intent.ACTION_VIEW);
				startActivity(mail);
			}
		});
		
		buttonbookmark.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				showMessage("Bookmark has add");
			}
		});
		
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() { 
			@Override 
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Positions match indexes in spinnerItems: 1 Forward, 3 Refresh, 5 Info, 7 Help, 9
				// Exit. The even positions are blank spacers. Position 0 has no branch, so the
				// initial selection does nothing.
				if (_position == 1) {
					// Setting a fresh adapter returns the selection to position 0, which has no
					// branch. This lets the same entry be chosen again and fire this listener
					// again.
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
					webview1.goForward();
				}
				if (_position == 2) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
				}
				if (_position == 3) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
					// Reloads by loading the current URL again.
					webview1.loadUrl(webview1.getUrl());
				}
				if (_position == 4) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
				}
				if (_position == 5) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
					help.setTitle("info");
					help.setMessage("\"plus browser is help for official document fillup,any online application like scholarship, Admission,Job purpose has can possibly it has  desktop version add and useful for you, i hope you are enjoy of our browser\"");
					// help and dialogue are shared builders, so each setter here replaces the
					// title, message or button set on an earlier use.
					help.setPositiveButton("ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							showMessage("thanks you");
						}
					});
					help.create().show();
				}
				if (_position == 6) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
				}
				if (_position == 7) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
					mail.setData(Uri.parse("https://www.app.example"));
					mail.setAction(Intent.ACTION_VIEW);
					startActivity(mail);
				}
				if (_position == 8) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
				}
				if (_position == 9) {
					spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
					dialogue.setTitle("warning");
					dialogue.setMessage("Rate it ! ✴️✴️✴️✴️✴️\n  Do you want to Exit");
					dialogue.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							showMessage("Exit");
							finish();
						}
					});
					dialogue.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							showMessage("Welcome Back");
						}
					});
					dialogue.setNeutralButton("Rate it", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.alvavia"));
							rate.setAction(Intent.ACTION_VIEW);
							startActivity(rate);
						}
					});
					dialogue.create().show();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {}
		});
		
		imageviewmenu.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				// Tapped while closed (0): after _slideRight the decrement leaves -1. Tapped while
				// open (-1): after _slideLeft the increment leaves 0.
				if (menuState == 0) {
					imageviewmenu.setImageResource(R.drawable.menuuu);
					_slideRight();
					menuState += -1;
				}
				else {
					imageviewmenu.setImageResource(R.drawable.ic_chevron_right_black);
					_slideLeft();
					menuState += 1;
				}
			}
		});
		
		buttongo.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				webview1.loadUrl("http://".concat(edittext1.getText().toString().concat(".com")));
			}
		});
		
		imageviewdesktop.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				// desktop is 1 after a tap that set the Android agent. The next tap sets the
				// Windows agent and resets it to 0. The reload is issued after the agent changes.
				if (desktop > 0) {
					desktop = 0;
					imageviewdesktop.setImageResource(R.drawable.ic_desktop_mac_black);
					webview1.getSettings().setLoadWithOverviewMode(true);
					webview1.getSettings().setUseWideViewPort(true);
					webview1.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
				}
				else {
					desktop = 1;
					imageviewdesktop.setImageResource(R.drawable.ic_phone_iphone_black);
					webview1.getSettings().setLoadWithOverviewMode(true);
					webview1.getSettings().setUseWideViewPort(true);
					webview1.getSettings().setUserAgentString("Mozilla/5.0 (Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
				}
				// Reloads the current URL so the page is fetched again under the agent just set.
				webview1.loadUrl(webview1.getUrl());
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				_slideLeft();
				// Forces the closed state, whatever the value before.
				menuState = 0;
			}
		});
		
		// A horizontal swipe of more than 250 pixels closes the menu (leftward) or opens it
		// (rightward). initializeLogic later sets a new listener on main, and a view keeps only
		// one, so this gesture stays active only on menu.
		main.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					touchDownX = event.getX();
					break;
					case MotionEvent.ACTION_UP:
					{
					touchUpX = event.getX();
					// For example, down at 600 and up at 300 gives -300, so the menu closes. A
					// move of 250 or less does nothing.
					if (touchUpX - touchDownX < -250) {
						_slideLeft();
						menuState = 0;
					}
					if (touchDownX - touchUpX < -250) {
						_slideRight();
						menuState = -1;
					}
					}
					break; default: break; } return true;
			}
		});
		
		// Same horizontal gestures as on main, with the same 250-pixel limits.
		menu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					touchDownX = event.getX();
					break;
					case MotionEvent.ACTION_UP:
					{
					touchUpX = event.getX();
					if (touchUpX - touchDownX < -250) {
						_slideLeft();
						menuState = 0;
					}
					if (touchDownX - touchUpX < -250) {
						_slideRight();
						menuState = -1;
					}
					}
					break; default: break; } return true;
			}
		});
	}
	
	private void initializeLogic() {
		// Starting and then stopping the ticker leaves seek non-null, so the _stopSeek call in
		// onPageFinished always has a task to cancel.
		_startSeek();
		_stopSeek();
		// web is set here and not read anywhere in this class.
		web = 1;
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		// Loads a file from the app's raw resources into the second WebView.
		webview2.loadUrl("file:///android_res/raw/oro.amr");
		// Starts the menu at its closed offset. For example, with 1080 pixels of width and density
		// 3, that is -450 - 1080 = -1530. _slideRight checks for this exact value.
		menu.setTranslationX(getDip(-150) - getDisplayWidthPixels() );
		linear2.setVisibility(View.GONE);
		// Routes page file inputs to a system content picker. Returning true tells WebView that
		// the callback will be answered later in onActivityResult.
		webview1.setWebChromeClient(
            new WebChromeClient() {

                // Andorid 5.0+
                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
                    mFilePathCallback = filePath;
                    // call intent
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("*/*");
				MainActivity.this.startActivityForResult(i, FILECHOOSER_LOLLIPOP);
                    return true;
                }
            });
        
		// Replaces the horizontal-swipe listener set on main in initialize. From here on, main
		// reacts only to a downward drag.
		main.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					touchDownY = event.getY();
					break;
					case MotionEvent.ACTION_UP:
					{
					touchUpY = event.getY();
					// A positive downward drag of more than 50 pixels reloads the page. For
					// example, down at 200 and up at 300 gives -100, so _SwipeRefresh runs.
					if (touchDownY - touchUpY < -50) {
						_SwipeRefresh();
					}
					}
					break; default: break; } return true;
			}
		});
		// The spinner added here is what _SwipeRefresh reveals and onPageFinished hides, by
		// toggling linear2.
		ProgressBar pr=new ProgressBar(this);
		linear2.addView(pr);
		
		webview2.getSettings().setLoadWithOverviewMode(true);
		webview2.getSettings().setUseWideViewPort(true);
		webview2.getSettings().
		setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		seekbar1.getProgressDrawable().setColorFilter(Color.parseColor("#FF795548"), PorterDuff.Mode.SRC_IN);
			seekbar1.getThumb().setColorFilter(Color.parseColor("#FF795548"), PorterDuff.Mode.SRC_IN);
			// On API 21 and later, takes over drawing the status bar and paints it the same brown
			// as the seek bar.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) { Window w = getWindow();w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.setStatusBarColor(Color.parseColor("#FF795548"));}
		_fillSpinner();
		// Sets the Windows agent to match desktop's starting value of 0.
		_setDesktopAgent();
		_download();
		// Started after all setup, so SplashActivity opens on top of a ready browser.
		new_activity.setClass(getApplicationContext(), SplashActivity.class);
		startActivity(new_activity);
	}
	
	@Override
	protected void onDestroy() {
		// Stops a ticker that a page start left running. _timer itself stays, since webview1
		// can still start a page after this.
		seek.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through webview1 history first. Only when there is none does it ask whether
		// to exit.
		if (webview1.canGoBack()) {
			webview1.goBack();
		}
		else {
			dialogue.setTitle("warning");
			dialogue.setMessage("Rate it ! ✴️✴️✴️✴️✴️\n  Do you want to Exit");
			dialogue.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
					showMessage("Exit");
					finish();
				}
			});
			dialogue.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
					showMessage("Welcome Back");
				}
			});
			dialogue.setNeutralButton("Rate it", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
					rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.alvavia"));
					rate.setAction(Intent.ACTION_VIEW);
					startActivity(rate);
				}
			});
			dialogue.create().show();
		}
	}
	
	
	/**
	 * Slides the menu from its open offset (-width) to its closed offset (-width - 150dp) over 600
	 * ms. After 600 ms, a timer task snaps translationX to the exact closed value.
	 */
	private void _slideLeft() {
		// Exact float match: the slide starts only from the resting open position. A call during a
		// running animation, or when already closed, skips the animation and only updates the
		// icon.
		if (menu.getTranslationX() == getDip(0) - getDisplayWidthPixels() ) {
			in.setTarget(menu);
			 in.setPropertyName("translationX");
			 in.setFloatValues(getDip(0)- getDisplayWidthPixels() , getDip(-150)- getDisplayWidthPixels() );
			 in.setDuration(600); 
			in.setInterpolator(new LinearInterpolator()); in.start();
			timer = new TimerTask() { 
			@Override 
			public void run() { 
			runOnUiThread(new Runnable() { 
			@Override 
			public void run() { 
			menu.setTranslationX(getDip(-150) - getDisplayWidthPixels());
			} }); 
			} 
			}; 
			// The snap makes the end value exactly equal to what _slideRight compares against,
			// whatever value the animator last set.
			_timer.schedule(timer, 600);
		}
		// Two toggle passes leave menuState where it began. 0 goes to -1 and back to 0, leaving
		// the chevron icon. -1 goes to 0 and then to -1, leaving the menu icon.
		if (menuState == 0) {
			imageviewmenu.setImageResource(R.drawable.menuuu);
			menuState += -1;
		}
		else {
			imageviewmenu.setImageResource(R.drawable.ic_chevron_right_black);
			menuState += 1;
		}
		if (menuState == 0) {
			imageviewmenu.setImageResource(R.drawable.menuuu);
			menuState += -1;
		}
		else {
			imageviewmenu.setImageResource(R.drawable.ic_chevron_right_black);
			menuState += 1;
		}
	}
	
	
	/**
	 * The reverse of _slideLeft. It moves from the closed offset to the open offset in 600 ms,
	 * then snaps to the exact open value.
	 */
	private void _slideRight() {
		if (menu.getTranslationX() == getDip(-150) - getDisplayWidthPixels() ) {
			out.setTarget(menu);
			 out.setPropertyName("translationX");
			 out.setFloatValues(getDip(-150)- getDisplayWidthPixels() , getDip(0)- getDisplayWidthPixels() );
			 out.setDuration(600); 
			out.setInterpolator(new LinearInterpolator()); out.start();
			timer = new TimerTask() { 
			@Override 
			public void run() { 
			runOnUiThread(new Runnable() { 
			@Override 
			public void run() { 
			menu.setTranslationX(getDip(0) - getDisplayWidthPixels());
			} }); 
			} 
			}; 
			_timer.schedule(timer, 600);
		}
		// The same two-pass toggle as in _slideLeft, so menuState is unchanged and only the icon
		// follows it.
		if (menuState == 0) {
			imageviewmenu.setImageResource(R.drawable.menuuu);
			menuState += -1;
		}
		else {
			imageviewmenu.setImageResource(R.drawable.ic_chevron_right_black);
			menuState += 1;
		}
		if (menuState == 0) {
			imageviewmenu.setImageResource(R.drawable.menuuu);
			menuState += -1;
		}
		else {
			imageviewmenu.setImageResource(R.drawable.ic_chevron_right_black);
			menuState += 1;
		}
	}
	
	
	/**
	 * Labels sit at odd indexes with blank entries between them. The indexes must stay in step
	 * with the position checks in onItemSelected.
	 */
	private void _fillSpinner() {
		spinnerItems.add("                                                       ");
		spinnerItems.add("Forward➡️➡️");
		spinnerItems.add("");
		spinnerItems.add("Refresh");
		spinnerItems.add("");
		spinnerItems.add("Info");
		spinnerItems.add("");
		spinnerItems.add("Help");
		spinnerItems.add("");
		spinnerItems.add("Exit");
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	
	private void _download() {
		// Pages' downloads are not saved here. Each download URL is handed to another app through
		// ACTION_VIEW.
		webview1.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(_url));
				startActivity(intent);
			}
		});
	}
	
	
	/**
	 * Cancels any earlier ticker before making a new one, so at most one advances the seek bar at
	 * a time.
	 */
	private void _startSeek() {
		if (seek != null) seek.cancel();
		seekbar1.setVisibility(View.VISIBLE);
		seekProgress = 0;
		seek = new TimerTask() { 
			@Override 
			public void run() { 
			runOnUiThread(new Runnable() { 
			@Override 
			public void run() { 
			seekbar1.setProgress((int) seekProgress);
			// Progress climbs by one per tick, 0, 1 … 101, then goes back to 1, so a long load
			// loops the bar.
			if (seekProgress == 101) {
				seekProgress = 1;
			}
			else {
				seekProgress += 1;
			}
			} }); 
			} 
			}; 
			// First tick after 200 ms, then every 200 ms. One pass from 1 to 101 takes about 20
			// seconds.
			_timer.scheduleAtFixedRate(seek , 200, 200); 
	}
	
	
	private void _stopSeek() {
		// Cancels the task now held in seek. _startSeek cancels the one before when it replaces it.
		seek.cancel();
		seekbar1.setVisibility(View.GONE);
	}
	
	
	/**
	 * Shows the progress row, then reloads. onPageFinished hides the row again.
	 */
	private void _SwipeRefresh() {
		linear2.setVisibility(View.VISIBLE);
		webview1.loadUrl(webview1.getUrl());
	}
	 @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
	    // Only the chooser's request code is handled. A cancelled pick or missing data yields
	    // null, which still answers the pending chooser request. A success passes a one-element
	    // array.
	    if(requestCode==FILECHOOSER_LOLLIPOP) {
		        Uri result = (intent != null && resultCode == RESULT_OK) ? intent.getData() : null;
		        mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
	    }
  }
  
	/**
	 * Gives webview1 the Windows desktop agent and wide-viewport layout. The desktop toggle's
	 * branch for desktop > 0 applies the same settings.
	 */
	private void _setDesktopAgent() {
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().
		setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
	}
	
	
	
	// show message
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	// random number
	private int getRandom(int _minimum, int _maximum){
		Random random = new Random();
		// The bounds are inclusive. For example, 3 and 5 give nextInt(3) + 3, so 3, 4 or 5. If the
		// maximum is below the minimum, nextInt gets a bound of 0 or less and throws.
		return random.nextInt(_maximum - _minimum + 1) + _minimum;
	}
	
	
	
	// for listview checkbag
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Keeps only positions whose flag is true, converted to double, in the array's ascending
		// key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}	return _result;
	}
	
	/**
	 * Converts dp to pixels with the display density. For example, at density 2.0, getDip(-150)
	 * returns -300. The width helper gives the raw pixel width used for the menu offsets.
	 */
	private float getDip(final int _dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _dp, getResources()
		.getDisplayMetrics());
	} private int getDisplayWidthPixels() { return
	getResources().getDisplayMetrics().widthPixels; } private int getDisplayHeightPixels() { return
	getResources().getDisplayMetrics().heightPixels; }
}
