package com.pridetia.frogprincefree;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Help menu with four image buttons that open How To Play, Walkthrough or Options, or offer an
 * email chooser. It also shows a banner ad and reports time spent here to Flurry.
 */
public class HelpActivity extends ButtonScreenUI 
{
	// --------------------- UI Variables -----------------------------
	
  	// Screen Elements
	SimpleButton howToPlayBtn;
  	SimpleButton walkthroughBtn;
	SimpleButton contactBtn;
	SimpleButton optionsBtn;
	
	// ---------------------- Game Settings ---------------------------
	Vibrator phoneVibrator;
  	int backgroundImage = R.drawable.activity_bg;
  	/**
  	 * Milliseconds, as Vibrator.vibrate takes its duration in milliseconds.
  	 */
  	int buttonVibrateTime = 30;
  	
	// Sound Playing Variables
	MySoundPlayer theSoundPlayer;
  	
	// ---------------------- Utilities -------------------------------
	boolean busy = false;
	
	// ---------------------- Ad Implementation -------------------------------
	private AdView bannerAd;
	RelativeLayout bannerAdContainer;
	
	// ---------------------- Life Cycle Callbacks --------------------
	/******************************************************
   *
   * Method Name: onCreate()
   * Purpose: Initializes the activity
   * Entry: saved instance state
   * Exit: returns nothing
   *
   ******************************************************/
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Set the activity view
        setContentView(R.layout.button_screen_with_ads);
        
        // Initialize the phone vibrator
    	phoneVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
    	
    	// Initialize the sound player
    	theSoundPlayer = new FrogPrinceSoundPlayer(this);
    	
    	// Initialize the activity with correct dimensions and background
    	initializeScreen(320, 480, backgroundImage);
    	
    	// Create and place "How To Play" button
    	howToPlayBtn = new SimpleButton(this);
    	howToPlayBtn.setDimensions(100, 141);
    	howToPlayBtn.setCoordinates(32, 97);
    	howToPlayBtn.setImageResource(R.drawable.how_to_play_btn);
    	howToPlayBtn.add();
    	
    	// Create and place "Walkthrough" button
    	walkthroughBtn = new SimpleButton(this);
    	walkthroughBtn.setDimensions(87, 145);
    	walkthroughBtn.setCoordinates(193, 92);
    	walkthroughBtn.setImageResource(R.drawable.walkthrough_btn);
    	walkthroughBtn.add();
	  	     		
    	// Create and place "Contact" button
    	contactBtn = new SimpleButton(this);
    	contactBtn.setDimensions(93, 110);
    	contactBtn.setCoordinates(188, 281);
    	contactBtn.setImageResource(R.drawable.contact_btn);
    	contactBtn.add();
    	    	    	
    	// Create and place "Options" button
    	optionsBtn = new SimpleButton(this);
    	optionsBtn.setDimensions(111, 105);
    	optionsBtn.setCoordinates(33, 282);
    	optionsBtn.setImageResource(R.drawable.options_btn);
    	optionsBtn.add();
	  	    	
    	// Implement button "OnClick" behaviors
    	
        // How To Play button
    	howToPlayBtn.setOnClickListener(new View.OnClickListener()
    	{
    		@Override
    		public void onClick(View v) 
    		{
    			// busy is shared by all four buttons. Once any press is accepted, every other
    			// press is ignored until the delayed runnable clears the flag, including repeats
    			// of the same button.
    			if(!busy)
    			{
    				busy = true;
    		  		
    		  		howToPlayBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
    		  		
    		  		// Vibration happens only when the global setting is on. The blip below is
    		  		// played without checking any setting here.
    		  		if(Global.vibrateIsOn)
    		      	{
    		      		phoneVibrator.vibrate(buttonVibrateTime);
    		      	}
    		  		
    		  		theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
    		  		
    		     	// The Handler is created on the main thread inside onClick, so the runnable
    		     	// also runs on that thread. busy is therefore read and written only on the
    		     	// thread that handles clicks.
    		     	Handler myHandler = new Handler(); 	
    		  		// 400 ms lets the tint, vibration and blip be noticed before the next screen
    		  		// or the chooser covers this one.
    		  		int timeDelay = 400;  	  		
    		  		myHandler.postDelayed(new Runnable()
    		  		{
    					@Override
    					public void run() 
    					{  						
    						howToPlayBtn.removeTint();
    						startActivity(new Intent(HelpActivity.this, HowToPlayActivity.class));
    						// busy is cleared only here, after startActivity returns.
    						busy = false;    						
    					}
    		   	    
    		  		}, timeDelay);			        		    			
    		  	}			
    		}
    	});		        		
		
	  	// Walkthrough button
	    walkthroughBtn.setOnClickListener(new View.OnClickListener()
	  	{
	  		@Override
	  		public void onClick(View v) 
	  		{
	  	  		if(!busy)
	  	  		{
	  	  			busy = true;
	  	   		  		
	  	  	  		walkthroughBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
	  	  	  			
	  	  	  		if(Global.vibrateIsOn)
	  	  	     	{
	  	  	     		phoneVibrator.vibrate(buttonVibrateTime);
	  	  	     	}
	  	  	  		
	  	  	  		theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
	  	  	  			  	       	
	  			  
	  	     	Handler myHandler = new Handler(); 	
	  	  		int timeDelay = 400;  	  		
	  	  		myHandler.postDelayed(new Runnable()
	  	  		{
	  				@Override
	  				public void run() 
	  				{  						
	  					walkthroughBtn.removeTint();
	  					startActivity(new Intent(HelpActivity.this, WalkthroughActivity.class));
	  					busy = false;    						
	  				}
			   	    
	  	  		}, timeDelay);			        		    			
	  	  	}			
	  	}
	});  
	
	// Contact button
	contactBtn.setOnClickListener(new View.OnClickListener()
  	{
  		@Override
  		public void onClick(View v) 
  		{
  	  		if(!busy)
  	  		{
  	  			busy = true;
  	   		  		
  	  	  		contactBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
  	  	  			
  	  	  		if(Global.vibrateIsOn)
  	  	     	{
  	  	     		phoneVibrator.vibrate(buttonVibrateTime);
  	  	     	}
  	  	  		
  	  	  		theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
  	  	  			  	       	
  	  	  		// Log the number of times the contact button was hit on flurry
  	  			FlurryAgent.logEvent("Contact button pressed");
  	  			  
  	     	Handler myHandler = new Handler(); 	
  	  		int timeDelay = 400;  	  		
  	  		myHandler.postDelayed(new Runnable()
  	  		{
  				@Override
  				public void run() 
  				{  						
  					contactBtn.removeTint();
  					// sendLlamaAnEmail catches ActivityNotFoundException itself, so busy is still
  					// cleared when no mail app can take the intent.
  					sendLlamaAnEmail();
  		  			busy = false;
  				}
		   	    
  	  		}, timeDelay);			        		    			
  	  	}			
  	}
	});
	
	// Options button
	optionsBtn.setOnClickListener(new View.OnClickListener()
  	{
  		@Override
  		public void onClick(View v) 
  		{
  	  		if(!busy)
  	  		{
  	  			busy = true;
  	   		  		
  	  	  		optionsBtn.tintMe(R.color.FrogPrinceGame_TitlePageButtonTint);
  	  	  			
  	  	  		if(Global.vibrateIsOn)
  	  	     	{
  	  	     		phoneVibrator.vibrate(buttonVibrateTime);
  	  	     	}
  	  	  		
  	  	  		theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
  	  	  			  	       	
  	  		
  	     	Handler myHandler = new Handler(); 	
  	  		int timeDelay = 400;  	  		
  	  		myHandler.postDelayed(new Runnable()
  	  		{
  				@Override
  				public void run() 
  				{  						
  					optionsBtn.removeTint();
  					startActivity(new Intent(HelpActivity.this, OptionsActivity.class));
  					busy = false;    						
  				}
		   	    
  	  		}, timeDelay);			        		    			
  	  	}			
  	}
	}); 	
  
        // Create the ad view
		bannerAd = new AdView(this);
		
		// SMART_BANNER spans the screen width, with a height picked by the ads library for the
		// device.
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Attach the ad view to its layout
		bannerAdContainer = (RelativeLayout)findViewById(R.id.banner_ad);
		// R.id.banner_ad must exist in button_screen_with_ads. findViewById can only find it
		// because setContentView ran first.
		bannerAdContainer.addView(bannerAd);
	    
		// Initialize ad request
	    AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    	.addTestDevice("0875859C848A346EB95D9AF2807E5BAB") // Galaxy S1
	    	.addTestDevice("55D640ED6B5892533FB1B55D8BAED1D6") // Galaxy Tab 7 Plus
	    	.addTestDevice("4DD73E2D3A11B9B3335FA0BA813ABE8B") // Droid
	    	.tagForChildDirectedTreatment(true)
	    	.build();
		
		// Request the ad
		bannerAd.loadAd(adRequest);
		
    }// onCreate()
    
	/******************************************************
     *
     * Method Name: onPause()
     * Purpose: Makes the activity pause related tasks
     * Entry: none
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    public void onPause()
    {
    	// Tell sound player to stop playing anything
    	theSoundPlayer.stopSounds();
    	
    	// Pause the ad
		if(bannerAd != null)
		{
			bannerAd.pause();
		}
		
	    // Log the time User spends viewing help screen with Flurry
	    FlurryAgent.endTimedEvent("Viewing Help Activity");
    	
    	// Run the rest of the onPause() tasks
    	super.onPause();
    }
    
    /******************************************************
    *
    * Method Name: onResume()
    * Purpose: Starts activity related timers and actions 
    * Entry: none
    * Exit: returns nothing
    *
    ******************************************************/
   @Override
   public void onResume()
   {
	   // Run rest of the onResume()
	   super.onResume();
	   
	   // Resume ad display
	   if(bannerAd != null)
	   {
		   // This runs after super.onResume, while onPause does its work before super.onPause. The
		   // timed event started below must use exactly the name that onPause ends, or the
		   // duration is never closed.
		   bannerAd.resume();
	   }
	   
	   // Log the time User spends viewing help screen with Flurry
	   FlurryAgent.logEvent("Viewing Help Activity", true);
   }
    
    /******************************************************
     *
     * Method Name: onStart()
     * Purpose: Starts Flurry session
     * Entry:
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    protected void onStart() 
    {
      super.onStart();
      // The Flurry session starts in onStart and ends in onStop, so each visible period gets one
      // start and one end.
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
 
    /******************************************************
     *
     * Method Name: onStop()
     * Purpose: Ends Flurry session
     * Entry:
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    protected void onStop() 
    {
      super.onStop();
      FlurryAgent.onEndSession(this);
    }
    
    /******************************************************
     *
     * Method Name: onDestroy()
     * Purpose: Makes the activity destroy related tasks
     * Entry: none
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	
    	// Sound resources are released only on destroy. onPause only stops playback, so sounds
    	// stay loaded when returning from a launched screen.
    	theSoundPlayer.releaseSoundResources();
    	
    	// Release the banner ad
    	if(bannerAd != null)
    	{
    		bannerAd.destroy();
    	}
    }
       
   // ---------------------- Utility Methods --------------------------
    /******************************************************
   *
   * Method Name: sendLlamaAnEmail()
   * Purpose: Lets the user e-mail the developers with feedback
   * Entry: none
   * Exit: returns nothing
   *
   ******************************************************/
   private void sendLlamaAnEmail()
   {
   	// E-mail address of recipient
   	String emailAddress = getString(R.string.Llamas_Email_Address);
   	    	
   	// Create email intent
   	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
   	
   	// Add email addresses to intent
   	emailIntent.setType("message/rfc822");
   	// EXTRA_EMAIL takes a String array even for a single recipient. The "message/rfc822" type
   	// keeps the chooser to apps that declare mail handling.
   	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
   	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.Email_Subject));
   	    	
   	// Try to call e-mail helper app, if not installed throw a toast.
   	try 
   	{
   		    // If launching throws ActivityNotFoundException, a short toast is shown instead and
   		    // the method returns normally.
   		    startActivity(Intent.createChooser(emailIntent, getString(R.string.Email_Chooser_Header)));
   	} 
   	catch (ActivityNotFoundException e) 
   	{
   		    Toast.makeText(this, getString(R.string.No_Email_App), Toast.LENGTH_SHORT).show();
   	}
   	
   }// sendLlamaAnEmail()
   	
   // ------------------- End Utility Methods ------------------------
   
}// Class HelpActivity
