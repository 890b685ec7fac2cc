package com.pridetia.frogprincefree;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Slideshow of six haiku slides with a banner ad. The current slide is kept in preferences under
 * savedHaikuKey, so returning to the screen resumes where the user left off.
 */
public class HaikuActivity extends SlideShowUI {

        private AdView bannerAd;
        RelativeLayout bannerAdContainer; // Admob's banner ad's view container

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This layout must contain a RelativeLayout with id banner_ad for the cast and addView
        // below.
        setContentView(R.layout.slideshow_screen_with_ads);
        //DECLARE VARIABLES NEEDED ON THE FLY OR FOR THIS SPECIFIC SHOW
        preInitialize("Haiku");

        //ALSO NEED TO INITIALIZE THE SCREEN TO REFLECT THE CONTENTS FOR THIS CLASSES SHOW
        initialize();

        // Inflate Admob banner ad and set it into a view container
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER); // This feature of Admob banner ads will decide whether to use a Phone-size ad or Tablet-size ad
        bannerAd.setAdUnitId(Global.admobBannerID);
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

    @Override
    protected void addSlides(){

        // A new list on every call, so calling addSlides again replaces the slides instead of
        // duplicating them.
        slides = new ArrayList<Slide>();

        //The Slides
        SlideShowUI.Slide slide1 = new SlideShowUI.Slide();
        slide1.setPicture(R.drawable.mermaid_singing);
        slide1.setPictureDimensions(83, 139);
        slide1.setText(getString(R.string.haiku_1));
        slides.add(slide1);

        SlideShowUI.Slide slide2 = new SlideShowUI.Slide();
        slide2.setPicture(R.drawable.mermaid_singing);
        slide2.setPictureDimensions(83, 139);
        slide2.setText(getString(R.string.haiku_2));
        slides.add(slide2);

        SlideShowUI.Slide slide3 = new SlideShowUI.Slide();
        slide3.setPicture(R.drawable.mermaid_singing);
        slide3.setPictureDimensions(83, 139);
        slide3.setText(getString(R.string.haiku_3));
        slides.add(slide3);

        SlideShowUI.Slide slide4 = new SlideShowUI.Slide();
        slide4.setPicture(R.drawable.mermaid_singing);
        slide4.setPictureDimensions(83, 139);
        slide4.setText(getString(R.string.haiku_4));
        slides.add(slide4);

        SlideShowUI.Slide slide5 = new SlideShowUI.Slide();
        slide5.setPicture(R.drawable.mermaid_singing);
        slide5.setPictureDimensions(83, 139);
        slide5.setText(getString(R.string.haiku_5));
        slides.add(slide5);

        SlideShowUI.Slide slide6 = new SlideShowUI.Slide();
        // Only the last slide uses a different picture, with its own 191 x 170 dimensions.
        slide6.setPicture(R.drawable.haiku_pancake);
        slide6.setPictureDimensions(191, 170);
        slide6.setText(getString(R.string.haiku_6));
        slides.add(slide6);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the slide saved by saveCurrentSlide in onPause. Both calls must use the same
        // file and key.
        this.showSavedSlide(Global.appPreferencesSavefile, Global.savedHaikuKey);

        if (bannerAd != null) {
            bannerAd.resume();
        }

        FlurryAgent.logEvent("Viewing Haiku Activity", true);
    }

    @Override
    public void onPause() {
        // Saved before super.onPause() so the position is stored whenever the screen is left.
        saveCurrentSlide(Global.appPreferencesSavefile, Global.savedHaikuKey);

        if (bannerAd != null) {
            bannerAd.pause();
        }

        // The name must match the timed logEvent in onResume exactly.
        FlurryAgent.endTimedEvent("Viewing Haiku Activity");
        super.onPause();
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
    public void onDestroy()
    {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
