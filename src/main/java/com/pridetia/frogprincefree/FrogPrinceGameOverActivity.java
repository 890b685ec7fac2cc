package com.pridetia.frogprincefree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Game over screen. Creating it flags the next game to start fresh. It shows one button that leads
 * to the Main Menu, sometimes by way of an interstitial ad.
 */
public class FrogPrinceGameOverActivity extends ButtonScreenUI {

    private final String LOG_TAG = FrogPrinceGameOverActivity.class.getSimpleName();

    private AdView bannerAd; // Admob banner ad

    private InterstitialAd interstitialAd; // Admob interstitial ad

    RelativeLayout bannerAdContainer; // View container for the Admob banner ad

    //OBJECTS
    ButtonScreenUI.SimpleButton mainMenuBtn; // The button that if pressed, takes the user to the Main Menu screen

    Vibrator phoneVibrator;

    MySoundPlayer gameOverSoundPlayer;

    //VARIABLES
    int backgroundImage = R.drawable.frogprince_game_over_bg;
    int buttonVibrateTime = 30; //The number of milliseconds the phone vibrates when a button is touched

    boolean busy = false; // Flag that causes the onClick() of a button to sit quiet if something is going on

    // LIFECYCLE METHODS

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.button_screen_with_ads);

        boolean resetFrogPrinceGame = true;

        // Tell the Game Activity class to 'reset' the game (THEREFORE, WE WILL NEED THIS INFORMATION WHEN IT STARTS)
        SharedPreferences savedAppPreferences = getSharedPreferences(Global.appPreferencesSavefile, MODE_PRIVATE);
        // The reset flag is written as soon as this screen is created, whether or not the button
        // is ever pressed. commit() blocks until the value is stored, so it is on disk before the
        // game activity can read it.
        SharedPreferences.Editor myPrefEditor = savedAppPreferences.edit();
        myPrefEditor.putBoolean(Global.savedResetGameKey, resetFrogPrinceGame);
        myPrefEditor.commit();

        // Set up the phone's vibration
        phoneVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Set up sound assets for this screen
        gameOverSoundPlayer = new FrogPrinceSoundPlayer(FrogPrinceGameOverActivity.this);

        // Initialize the screen
        initializeScreen(320, 480, backgroundImage);

        // Create button(s) and set image(s) to allow touch events
        mainMenuBtn = new ButtonScreenUI.SimpleButton(this);
        mainMenuBtn.setDimensions(151, 59);
        mainMenuBtn.setCoordinates(171, 333);
        mainMenuBtn.setImageResource(R.drawable.main_menu_btn);
        mainMenuBtn.add();
        mainMenuBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Taps that arrive during the 400 ms delay are ignored, so one press schedules
                // only one navigation and one finish().
                if (!busy) {
                    busy = true;
                    mainMenuBtn.tintMe(R.color.FrogPrinceGame_GameOverMenuButtonTint);

                    if (Global.vibrateIsOn) phoneVibrator.vibrate(buttonVibrateTime);
                    gameOverSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());

                    // If I don't pause for a bit before shutting down the Activity, the sound (blip) and vibration don't have time to play
                    Handler myHandler = new Handler();
                    // Must be longer than the 30 ms vibration and the blip, or finish() cuts them
                    // off.
                    int timeDelay = 400; //time in milliseconds to wait before executing run()
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mainMenuBtn.removeTint();

                            // A CHANCE TO SHOW AN INTERSTITIAL AD
                            if (interstitialAd.isLoaded()) {
                                // Logging interstitial ad impressions (so they can be compared with revenue)
                                Map<String, String> interstitialParams = new HashMap<String, String>();
                                interstitialParams.put("From Screen", "Game Over Screen"); // Telling Flurry that the Interstitial ad showed up on this screen
                                interstitialParams.put("Which Ad", "Admob");
                                FlurryAgent.logEvent("Interstitital Ad Shown", interstitialParams);
                                // finish() still runs right after show(), so onAdClosed() later
                                // starts MainMenuActivity from a finished activity's context.
                                interstitialAd.show();
                            }
                            else {
                                // Goes straight to Main Menu Activity but reloads a new Interstitial ad
                                loadAdmobInterstitial();
                                Intent launchMainMenu = new Intent(FrogPrinceGameOverActivity.this, MainMenuActivity.class);
                                startActivity(launchMainMenu);
                            }

                            // Also allows onClick() events again
                            busy = false;

                            // Kill this activity
                            finish();
                        }
                    }, timeDelay);
                }

            }
        });

        // Set up the Interstitial Ad
        createAdmobInterstitial();
        // Must follow createAdmobInterstitial(), which creates the object that loadAd() uses. Both
        // run in onCreate on the UI thread, so interstitialAd exists before any click can reach
        // it.
        loadAdmobInterstitial();

        // Inflate the Admob banner and set it into the designated view area
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER); // This feature of Admob will decide whether to use a Phone-size ad or Tablet-size ad
        bannerAd.setAdUnitId(Global.admobBannerID);
        // The layout must contain a RelativeLayout with id banner_ad. Otherwise the cast or
        // addView fails.
        bannerAdContainer = (RelativeLayout)findViewById(R.id.banner_ad);
        bannerAdContainer.addView(bannerAd);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(Global.TEST_DEVICE_SAMSUNG_PHONE)
                .addTestDevice(Global.TEST_DEVICE_NEXUS_7)
                .addTestDevice(Global.TEST_DEVICE_ASUS_10INCH_TABLET)
                .tagForChildDirectedTreatment(true)
                .build();

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);

    }

    // ********** METHODS */


    // ADMOB ADVERTISING METHODS*********************************

    private void createAdmobInterstitial() {
        // Create the interstitial ad and register its AdListener
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Global.admobInterstitialID);

            // Only onAdClosed() acts. A failed load is ignored, so on the next press isLoaded() is
            // false and the user goes straight to the Main Menu.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Interstitial has loaded.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Interstitial was not loaded.
                }

                @Override
                public void onAdOpened() {
                    // Activity displayed in response to a user action.
                }

                @Override
                public void onAdClosed() {
                    // If the interstitial should return to a new activity (rather than the activity that was first
                    // open with the ad) we launch that new activity (but first we load up a new interstitial ad)

                    // Load the next ad for display, then go to the Main Menu
                    loadAdmobInterstitial();
                    // Runs only after an ad shown by the button handler is dismissed.
                    Intent launchMainMenu = new Intent(FrogPrinceGameOverActivity.this, MainMenuActivity.class);
                    startActivity(launchMainMenu);

                }

                @Override
                public void onAdLeftApplication() {
                    // Example: Admob will try to launch a browser when the ad is clicked on and will return
                    // to the activity that first showed the ad
                }

            }); // end AdListener()

    }

    /**
     * Turns an Admob load error code into readable text. Any code not listed returns an empty
     * string.
     */
    private String getAdmobErrorReason(int errorCode) {
        String errorReason = "";
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

    /**
     * Posted with runOnUiThread because the ad SDK expects loadAd() on the main thread. When
     * called from the UI thread the Runnable runs at once.
     */
    private void loadAdmobInterstitial() {
        // Create an ad request
        // Start loading the ad in the background.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice(Global.TEST_DEVICE_SAMSUNG_PHONE)
                        .addTestDevice(Global.TEST_DEVICE_NEXUS_7)
                        .addTestDevice(Global.TEST_DEVICE_ASUS_10INCH_TABLET)
                        .tagForChildDirectedTreatment(true)
                        .build();
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Scales a height given in standard units to device pixels. The float cast avoids integer
     * division, which would give 0 for any value below the standard height. Example: with a
     * standard height of 480 and a 1920 px screen, 59 becomes round(1920 * 59 / 480) = 236.
     */
    public int convertToScaledHeight(int standardHeight) {

        // Determine ratio of the standard screen height to the designated height
        float factorY = (float) standardHeight / (float) standardScreenHeight;

        // Apply that ratio to the device screen height
        int scaledHeight = Math.round(screenHeight * factorY);

        return scaledHeight;
    }

    /**
     * Width version of the same scaling. Example: with a standard width of 320 and a 1080 px
     * screen, 151 becomes round(1080 * 151 / 320) = round(509.625) = 510.
     */
    public int convertToScaledWidth(int standardWidth) {

        // Determine ratio of the standard screen width to the designated width
        float factorX = (float) standardWidth / (float) standardScreenWidth;

        // Apply that ratio to the device screen width
        int scaledWidth = Math.round(screenWidth * factorX);

        return scaledWidth;

    }

    /**
     * Same arithmetic as convertToScaledWidth, applied to an x position instead of a size.
     */
    public int getXOnDeviceScreen(int standardX) {

        float factorX = 0;
        int convertedXcoord = 0;

        // Determine what fraction of the Standard Screen Coordinate system this value represents
        factorX = (float) standardX / (float) standardScreenWidth;

        // Apply that fraction to the device screen
        convertedXcoord = Math.round(screenWidth * factorX);

        return convertedXcoord;
    }

    /**
     * Same arithmetic as convertToScaledHeight, applied to a y position.
     */
    public int getYOnDeviceScreen(int standardY) {

        float factorY = 0;
        int convertedYcoord = 0;

        factorY = (float) standardY / (float) standardScreenHeight;
        convertedYcoord = Math.round(screenHeight * factorY);

        return convertedYcoord;
    }

    // LIFECYCLE OVERRIDE METHODS

    @Override
    public void onPause() {

        // Stops any blip still playing so it does not continue after the screen is left.
        gameOverSoundPlayer.stopSounds();

        if (bannerAd != null) {
            bannerAd.pause();
        }

        // The name must match the timed logEvent in onResume exactly, or the timing is never
        // closed.
        FlurryAgent.endTimedEvent("Viewing Game Over Screen");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Passing true makes this a timed event, ended in onPause.
        FlurryAgent.logEvent("Viewing Game Over Screen", true);
    }

    // FLURRY EVENT LOGGING FOR VISITOR ANALYTICS

    @Override
    protected void onStart()
    {
        super.onStart();
        // One Flurry session per onStart/onStop pair.
        FlurryAgent.onStartSession(this, Global.FLURRY_API_KEY);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this the sound player must not be used. Any delayed click Runnable has already run
        // finish() before destruction.
        gameOverSoundPlayer.releaseSoundResources();

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
