package com.pridetia.frogprincefree;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Slide show of the fourteen how-to-play slides with a banner ad. The current slide is saved on
 * pause and shown again on resume.
 */
public class HowToPlayActivity extends SlideShowUI 
{
	private AdView bannerAd;
	RelativeLayout bannerAdContainer;
	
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
        
        // The layout must be set before preInitialize and initialize and before findViewById
        // below. R.id.banner_ad has to exist in slideshow_screen_with_ads.
        setContentView(R.layout.slideshow_screen_with_ads);
        
        preInitialize("How to Play");
        initialize();
        
        // Create the ad view
		bannerAd = new AdView(this);
		
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Attach the ad view to its layout
		bannerAdContainer = (RelativeLayout)findViewById(R.id.banner_ad);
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
     * Method Name: addSlides()
     * Purpose: Adds slides to the slide show
     * Entry: none 
     * Exit: returns nothing
     *
	   ******************************************************/
    @Override
    protected void addSlides()
	{
		// Create a new array of slides
    	slides = new ArrayList<Slide>();
    	
    	// Slide 1
    	Slide slide1 = new Slide();
	    	// addSlides builds a new list on each call, dropping any earlier slides. Slides are
	    	// added in order, so Slide 1 is index 0 and Slide 14 is index 13.
	    	slide1.setPicture(R.drawable.how_to_play_slide_1);
	    	slide1.setText(getString(R.string.howto_1));
    	
    	slides.add(slide1);
    	
    	// Slide 2
    	Slide slide2 = new Slide();
	    	slide2.setPicture(R.drawable.how_to_play_slide_2);
	    	slide2.setText(getString(R.string.howto_2));
    	
    	slides.add(slide2);
	    	
	 	// Slide 3
	 	Slide slide3 = new Slide();
		    slide3.setPicture(R.drawable.how_to_play_slide_3);
		    slide3.setText(getString(R.string.howto_3));
	    	
	 	slides.add(slide3);
    	
	 	// Slide 4
	 	Slide slide4 = new Slide();
		    slide4.setPicture(R.drawable.how_to_play_slide_4);
		    slide4.setText(getString(R.string.howto_4));
	    	
	 	slides.add(slide4);
	 			    	
	 	// Slide 5
    	Slide slide5 = new Slide();
	    	slide5.setPicture(R.drawable.how_to_play_slide_5);
	    	slide5.setText(getString(R.string.howto_5));
    	
    	slides.add(slide5);
	    	    	
		// Slide 6
		Slide slide6 = new Slide();
		    slide6.setPicture(R.drawable.how_to_play_slide_6);
		    slide6.setText(getString(R.string.howto_6));
		    	
		slides.add(slide6);
			    	
		// Slide 7
	 	Slide slide7 = new Slide();
		    slide7.setPicture(R.drawable.how_to_play_slide_7);
		    slide7.setText(getString(R.string.howto_7));
	    	
	 	slides.add(slide7);
    	
	 	// Slide 8
	 	Slide slide8 = new Slide();
		    slide8.setPicture(R.drawable.how_to_play_slide_8);
		    slide8.setText(getString(R.string.howto_8));
	    	
	 	slides.add(slide8);
	 			    	
    	// Slide 9
    	Slide slide9 = new Slide();
	    	slide9.setPicture(R.drawable.how_to_play_slide_9);
	    	slide9.setText(getString(R.string.howto_9));
    	
    	slides.add(slide9);
	    	    	
		// Slide 10
		Slide slide10 = new Slide();
		    slide10.setPicture(R.drawable.how_to_play_slide_10);
		    slide10.setText(getString(R.string.howto_10));
		    	
		slides.add(slide10);
		
		// Slide 11
		Slide slide11 = new Slide();
		    slide11.setPicture(R.drawable.how_to_play_slide_11);
		    slide11.setText(getString(R.string.howto_11));
		    	
		slides.add(slide11);
		
		// Slide 12
		Slide slide12 = new Slide();
		    slide12.setPicture(R.drawable.how_to_play_slide_12);
		    slide12.setText(getString(R.string.howto_12));
		    	
		slides.add(slide12);
		
		// Slide 13
		Slide slide13 = new Slide();
		    slide13.setPicture(R.drawable.how_to_play_slide_13);
		    slide13.setText(getString(R.string.howto_13));
		    	
		slides.add(slide13);
		
		// Slide 14
		Slide slide14 = new Slide();
		    slide14.setPicture(R.drawable.how_to_play_slide_14);
		    slide14.setText(getString(R.string.howto_14));
		    	
		// The list now holds 14 slides. Each added slide needs its own drawable and howto string,
		// set before it is added.
		slides.add(slide14);
		
	}	
    
    /******************************************************
     *
     * Method Name: onResume()
     * Purpose: Shows the slide that was saved
     * Entry: none
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    public void onResume() 
    {
        super.onResume();
        
        // This uses the same preference file and key as saveCurrentSlide in onPause. Changing one
        // without the other loses the saved position. The restore runs after super.onResume.
        showSavedSlide("FrogPrinceFreeAppSupplementarySavedValues", "HowToPlayCurrentSlide");
        
        // Resume the banner ad
 		if(bannerAd != null)
 		{
 			// The ad is paused in onPause and resumed here, so it only runs while this screen is
 			// in the foreground.
 			bannerAd.resume();
 		}
    	 	        
	    // Log the time User spends viewing how to play screen with Flurry
	    FlurryAgent.logEvent("Viewing How To Play Activity", true);
        
    }// onResume()
    
    /******************************************************
     *
     * Method Name: onPause()
     * Purpose: Saves the current slide shown
     * Entry: none
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    public void onPause()
    {
    	// Save slide that is being shown
    	saveCurrentSlide("FrogPrinceFreeAppSupplementarySavedValues", "HowToPlayCurrentSlide");

    	// Pause the ad
		if(bannerAd != null)
		{
			bannerAd.pause();
		}
		
	    // Log the time User spends viewing how to play screen with Flurry
	    FlurryAgent.endTimedEvent("Viewing How To Play Activity");

    	// Saving the slide, pausing the ad and ending the timed event all happen before
    	// super.onPause. The event name must match the one started in onResume.
    	super.onPause();    			
    	
    }// onPause()
    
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
      // The Flurry session is opened here and closed in onStop, keeping one start paired with one
      // end per visible period.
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
     * Purpose: Releases the banner ad
     * Entry: none
     * Exit: returns nothing
     *
     ******************************************************/
    @Override
    public void onDestroy()
    {
    	if(bannerAd != null)
    	{
    		bannerAd.destroy();
    	}
    	super.onDestroy();
    }
		
}
