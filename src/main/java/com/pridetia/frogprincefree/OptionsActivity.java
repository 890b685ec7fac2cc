/*
 * Options screen with two on/off toggles that flip Global.soundIsOn and Global.vibrateIsOn. Each
 * tap redraws both toggle images through updateButtonImages and logs the new value to Flurry. The
 * sound and vibrate title images are added as buttons but get no click handler. Both flags are
 * saved to shared preferences each time the screen pauses, in the same preferences file the
 * interstitial screen uses.
 */
package com.pridetia.frogprincefree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class OptionsActivity extends ButtonScreenUI
{
	MySoundPlayer theSoundPlayer;
	Vibrator phoneVibrator;
	
	/**
	 * The title buttons only show static labels; only the two toggles get listeners.
	 */
	SimpleButton soundToggleBtn, soundTitle;
	SimpleButton vibrateToggleBtn, vibrateTitle;
	
	int backgroundImage = R.drawable.activity_bg;
	
	int buttonVibrateTime = 30;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.button_screen);
	    
	    phoneVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
   		theSoundPlayer = new FrogPrinceSoundPlayer(this);
   		
   		initializeScreen(320, 480, backgroundImage);	    
   		
	    soundTitle = new SimpleButton(this);
	    soundTitle.setDimensions(115, 93);
	    soundTitle.setCoordinates(40, 91);
	    soundTitle.setImageResource(R.drawable.sound_img);
	    soundTitle.add();	  
	    
	    vibrateTitle = new SimpleButton(this);
	    vibrateTitle.setDimensions(125, 62);
	    vibrateTitle.setCoordinates(29, 197);
	    vibrateTitle.setImageResource(R.drawable.vibrate_img);
	    vibrateTitle.add();	  
	   
	    soundToggleBtn = new SimpleButton(this);
	    soundToggleBtn.setDimensions(98, 35);
	    soundToggleBtn.setCoordinates(190, 117);
	    
	    vibrateToggleBtn = new SimpleButton(this);
	    vibrateToggleBtn.setDimensions(98, 35);
	    vibrateToggleBtn.setCoordinates(190, 207);  

	    // Needs both toggles created, since it sets both images, and runs before add so they first
	    // appear with the correct on or off image.
	    updateButtonImages();
	   	
	    soundToggleBtn.add();
	    vibrateToggleBtn.add();
	    
	    soundToggleBtn.setOnClickListener(new View.OnClickListener() 
    	{
			public void onClick(View v)
			{
				// Gives haptic feedback only when vibration is currently enabled.
				if (Global.vibrateIsOn)
		    		phoneVibrator.vibrate(buttonVibrateTime);
	    		if (Global.soundIsOn)
	    		{
	    			Global.soundIsOn = false;
	    		}
	    		else
    			{
	    			// The flag is set before the blip because playSound does nothing while
	    			// Global.soundIsOn is false, so the sound plays only when switching on.
	    			Global.soundIsOn = true;
	    			theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
    			}
	    		
	    		Map<String, String> soundParams = new HashMap<String, String>();
	    		if (Global.soundIsOn) soundParams.put("New Sound setting", "sound ON");
	    		else 				 soundParams.put("New Sound setting", "sound OFF");
	    		FlurryAgent.logEvent("Sound option set", soundParams);
	    		
	    		updateButtonImages();
			}
    	});
	    
	    vibrateToggleBtn.setOnClickListener(new View.OnClickListener() 
    	{
			public void onClick(View v)
			{
				// Played before the toggle; playSound drops it on its own when sound is off.
				theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
		    	
				if (Global.vibrateIsOn)
	    		{
					Global.vibrateIsOn = false;
	    		}
	    		else
	    		{
	    			Global.vibrateIsOn = true;
	    			// Vibrates only on switching on, as a confirmation; switching off stays silent
	    			// to the touch.
	    			phoneVibrator.vibrate(buttonVibrateTime);
	    		}
				
				Map<String, String> vibrateParams = new HashMap<String, String>();
				if (Global.vibrateIsOn) vibrateParams.put("New Vibrate setting", "vibrate ON");
	    		else 					  vibrateParams.put("New Vibrate setting", "vibrate OFF");
	    		FlurryAgent.logEvent("Vibrate option set", vibrateParams);
	    		
	    		updateButtonImages();
			}
    	});
	}
	
	@Override
    public void onResume() {
        super.onResume();
        
        // Timed event, ended under the same name in onPause.
        FlurryAgent.logEvent("Viewing Options Activity", true);
    }
	
	@Override
    public void onPause() {
		// Saves both flags whenever the screen leaves the foreground, so a change survives even if
		// the activity is never destroyed.
		saveOptions();
		theSoundPlayer.stopSounds();
		FlurryAgent.endTimedEvent("Viewing Options Activity");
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
		theSoundPlayer.releaseSoundResources();
	}
	
	/**
	 * Writes both flags to the SettingSoundIsOn and SettingVibrateIsOn keys; commit writes them
	 * synchronously.
	 */
	private void saveOptions()
	{
		// get objects which will be used for saving the sound and vibrate settings
    	SharedPreferences savedAppPreferences = getSharedPreferences("FrogPrinceFreeAppSupplementarySavedValues",MODE_PRIVATE);       	
    	SharedPreferences.Editor myPrefEditor = savedAppPreferences.edit();
    	
    	// update shared prefs 
		myPrefEditor.putBoolean("SettingSoundIsOn", Global.soundIsOn);
		myPrefEditor.putBoolean("SettingVibrateIsOn", Global.vibrateIsOn);
		
    	// apply the update
		myPrefEditor.commit();
	}
	
	/**
	 * Sets each toggle to the on or off image from the current global flags; it is called at
	 * creation and after every toggle tap.
	 */
	private void updateButtonImages()
	{
		if (Global.soundIsOn)
        {
           	soundToggleBtn.setImageResource(R.drawable.on_btn);
        }
        else
        {
           	soundToggleBtn.setImageResource(R.drawable.off_btn);
        }
           
        if (Global.vibrateIsOn)
        {
           	vibrateToggleBtn.setImageResource(R.drawable.on_btn);
        }
        else
        {
           	vibrateToggleBtn.setImageResource(R.drawable.off_btn);
        }	       
	}
}
