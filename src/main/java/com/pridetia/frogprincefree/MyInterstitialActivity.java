/*
 * Shows a full-screen house ad for another app, picking its background, button heights and store
 * link from an index read from shared preferences, and writing the index back whenever the screen
 * pauses. Two image buttons share one busy flag, so each ignores taps while a press is still being
 * handled. Skip opens the screen named by Global.activityAfterInterstitial and closes this one.
 * Get It opens the store page and leaves this screen open. Each button press and the Back key is
 * logged to Flurry with the ad link and the button name, and a timed Flurry event runs from each
 * resume to the following pause.
 */
package com.pridetia.frogprincefree;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class MyInterstitialActivity extends ButtonScreenUI {

	MySoundPlayer theSoundPlayer;
	Vibrator phoneVibrator;
	
	SimpleButton skipBtn, getItBtn;
	
	/**
	 * Only defaults: every branch of the switch in onCreate overwrites these, along with skipY and
	 * getItY.
	 */
	int backgroundImage = R.drawable.interstitial_bg_catsdiet;
	/**
	 * Vertical positions of the Skip and Get It buttons; they differ slightly so each button lines
	 * up with its own artwork.
	 */
	int skipY = 409, getItY = 402;
	
	String getItURL = "market://details?id=com.example.chimpchamp";
	
	int buttonVibrateTime = 30;
	
	/**
	 * Set by either button's click and cleared in that button's delayed runnable, so taps during
	 * the 400 ms delay are dropped.
	 */
	boolean busy = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.button_screen);
        
        phoneVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
   		theSoundPlayer = new FrogPrinceSoundPlayer(this);
   		
   		// Reads the same preferences file and key that saveToSharedPrefs writes, defaulting to 0
   		// when nothing has been saved yet.
   		Global.myInterstitialIndex = getSharedPreferences("FrogPrinceFreeAppSupplementarySavedValues",MODE_PRIVATE).getInt("InterstitialAdIndex", 0);
   		
   		// Each index picks a matching background, button rows and store link. Index 2 moves both
   		// buttons up, to rows 363 and 357, and any value outside 0 to 3 falls back to the index 0
   		// ad.
   		switch (Global.myInterstitialIndex)
   		{
   		case 0:
   			backgroundImage = R.drawable.interstitial_bg_chimpchamp;
   			skipY = 409;
   			getItY = 402;
   			getItURL = "market://details?id=com.example.chimpchamp";
   			break;
   		case 1:
   			backgroundImage = R.drawable.interstitial_bg_catsdiet;
   			skipY = 409;
   			getItY = 402;
   			getItURL = "market://details?id=com.example.catsdiet";
   		    break;
   		case 2:
   			backgroundImage = R.drawable.interstitial_bg_manatee;
   			skipY = 363;
   			getItY = 357;
   			getItURL = "market://details?id=com.example.manateeescape";
   		    break;
   		case 3:
   			backgroundImage = R.drawable.interstitial_bg_pandawcheese;
   			skipY = 409;
   			getItY = 402;
   			getItURL = "market://details?id=com.example.pandawcheesedeluxe";
   		    break;
   		default:
   			backgroundImage = R.drawable.interstitial_bg_chimpchamp;
   			skipY = 409;
   			getItY = 402;
   			getItURL = "market://details?id=com.example.chimpchamp";
   		    break;   			
   		}
   		
   		Global.myInterstitialIndex++;
   		
   		if (Global.myInterstitialIndex > 0)
   		{
   			Global.myInterstitialIndex = 0;
   		}
   		
   		initializeScreen(320, 480, backgroundImage);
   		
   		skipBtn = new SimpleButton(this);
    	skipBtn.setDimensions(143, 50);
    	// Skip sits on the right half of the 320-wide screen and Get It on the left, both on the
    	// rows chosen above.
    	skipBtn.setCoordinates(174, skipY);
    	skipBtn.setImageResource(R.drawable.skip_btn);
    	skipBtn.add();
    	
    	getItBtn = new SimpleButton(this);
    	getItBtn.setDimensions(159, 64);
    	getItBtn.setCoordinates(4, getItY);
    	getItBtn.setImageResource(R.drawable.get_it_btn);
    	getItBtn.add();
   		
   		skipBtn.setOnClickListener(new View.OnClickListener() 
    	{
			public void onClick(View v)
			{
				if (!busy)
				{
					busy = true;
					
					// The tint marks the pressed button during the delay and is cleared in the
					// runnable before moving on.
					skipBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
					
			    	phoneVibrator.vibrate(buttonVibrateTime);
					theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					Map<String, String> houseAdBtnParams = new HashMap<String, String>();
					houseAdBtnParams.put("Ad URL", getItURL);
					houseAdBtnParams.put("Button", "Skip Button");
					FlurryAgent.logEvent("House Interstitial Ad Button Pressed", houseAdBtnParams);
					
					// Created on the UI thread, so the delayed runnable also runs there and can
					// touch views and start activities.
					Handler myHandler = new Handler();
					int timeDelay = 400;

					myHandler.postDelayed(new Runnable() 
					{ 
						public void run() 
						{ 
							skipBtn.removeTint();	
							
							// Starts the next screen before finishing this one, so the user never
							// drops back to whatever sat under the ad.
							startNextActivity();
							busy = false;
							finish();
						}
						
					}, timeDelay);  
				}
			}
    	});
   		
   		getItBtn.setOnClickListener(new View.OnClickListener() 
    	{
			public void onClick(View v)
			{
				if (!busy)
				{
					busy = true;
					
					getItBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
					
			    	phoneVibrator.vibrate(buttonVibrateTime);
					theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					Map<String, String> houseAdBtnParams = new HashMap<String, String>();
					houseAdBtnParams.put("Ad URL", getItURL);
					houseAdBtnParams.put("Button", "Get It Button");
					FlurryAgent.logEvent("House Interstitial Ad Button Pressed", houseAdBtnParams);
					
					Handler myHandler = new Handler();
					int timeDelay = 400;

					myHandler.postDelayed(new Runnable() 
					{ 
						public void run() 
						{ 
							getItBtn.removeTint();
				        	// ACTION_VIEW on a market: link throws ActivityNotFoundException when
				        	// no installed app handles that scheme; a short toast is shown
				        	// instead.
				        	try
				        	{
								Intent marketplaceIntent = new Intent(Intent.ACTION_VIEW, 
																	  Uri.parse(getItURL));
								startActivity(marketplaceIntent);
				        	}
				        	catch (ActivityNotFoundException anf)
				        	{							    		
				        		Toast.makeText(getBaseContext(), getResources().getString(R.string.Google_Play_Not_Installed), Toast.LENGTH_SHORT).show();
				        	}
				        	// This screen stays open behind the store page, so the flag is cleared
				        	// to let the user come back and press a button again.
				        	busy = false;
						}
						
					}, timeDelay);   	
				}
			}
    	});
   	}
	
	public void startNextActivity()
	{
		// Compares by the enum constant's name. Any value other than the two names, including the
		// game one, opens FrogPrinceGameActivity.
		if (Global.activityAfterInterstitial.equals(Global.postInterstitialActivities.MAIN_MENU_ACTIVITY.toString()))
    	{
    		startActivity(new Intent(this, MainMenuActivity.class));
    	}
    	else if (Global.activityAfterInterstitial.equals(Global.postInterstitialActivities.GAME_ACTIVITY.toString()))
    	{
    		startActivity(new Intent(this, FrogPrinceGameActivity.class));
    	}
    	else
    	{
    		startActivity(new Intent(this, FrogPrinceGameActivity.class));
    	}
	}
	
	@Override
    public void onResume() {
        super.onResume();
        
        // Passing true makes this a timed event, which onPause ends with endTimedEvent under the
        // same name.
        FlurryAgent.logEvent("Viewing House Interstitial Ad", true);
    }
	
	@Override
    public void onPause() 
	{    			
		// Stops any blips still sounding and saves the interstitial index each time the screen
		// leaves the foreground.
		theSoundPlayer.stopSounds();
		saveToSharedPrefs();
		FlurryAgent.endTimedEvent("Viewing House Interstitial Ad");
        super.onPause();
    }
	
	@Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }	
    
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The pool is released only here, so playSound and stopSounds stay usable across pause and
		// resume.
		theSoundPlayer.releaseSoundResources();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back does the same as Skip, but at once, with no tint, delay or busy check, and it is
		// logged as "Back Button".
		Map<String, String> houseAdBtnParams = new HashMap<String, String>();
		houseAdBtnParams.put("Ad URL", getItURL);
		houseAdBtnParams.put("Button", "Back Button");
		FlurryAgent.logEvent("House Interstitial Ad Button Pressed", houseAdBtnParams);
		
		startNextActivity();
		finish();
	}
	
    /**
     * Writes Global.myInterstitialIndex back to the key onCreate reads; commit writes it
     * synchronously before returning.
     */
    public void saveToSharedPrefs()
    {    	
    	// get objects which will be used for saving the interstitial index
    	SharedPreferences savedAppPreferences = getSharedPreferences("FrogPrinceFreeAppSupplementarySavedValues",MODE_PRIVATE);       	
    	SharedPreferences.Editor myPrefEditor = savedAppPreferences.edit();
    	
    	// update shared prefs 
    	myPrefEditor.putInt("InterstitialAdIndex", Global.myInterstitialIndex);
		
    	// apply the update
		myPrefEditor.commit();
    }
}
