/*
 * Builds the slide list from two parallel resource arrays, lets SlideShowUI show it, and puts an
 * AdMob smart banner in R.id.banner_ad. The banner's pause, resume and destroy, and a Flurry timed
 * event, follow the activity's own lifecycle. The slide position goes through SlideShowUI's save
 * and show helpers under savedWalkthroughKey in the shared preferences file.
 */
package com.pridetia.frogprincefree;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Slide show of the 35 walkthrough slides with a banner ad. The current slide is saved on pause
 * and shown again on resume.
 */
public class WalkthroughActivity extends SlideShowUI
{
	private static final int[] slidePictures = {
		R.drawable.walkthrough_slide_1,
		R.drawable.walkthrough_slide_2,
		R.drawable.walkthrough_slide_3,
		R.drawable.walkthrough_slide_4,
		R.drawable.walkthrough_slide_5,
		R.drawable.walkthrough_slide_6,
		R.drawable.walkthrough_slide_7,
		R.drawable.walkthrough_slide_8,
		R.drawable.walkthrough_slide_9,
		R.drawable.walkthrough_slide_10,
		R.drawable.walkthrough_slide_11,
		R.drawable.walkthrough_slide_12,
		R.drawable.walkthrough_slide_13,
		R.drawable.walkthrough_slide_14,
		R.drawable.walkthrough_slide_15,
		R.drawable.walkthrough_slide_16,
		R.drawable.walkthrough_slide_17,
		R.drawable.walkthrough_slide_18,
		R.drawable.walkthrough_slide_19,
		R.drawable.walkthrough_slide_20,
		R.drawable.walkthrough_slide_21,
		R.drawable.walkthrough_slide_22,
		R.drawable.walkthrough_slide_23,
		R.drawable.walkthrough_slide_24,
		R.drawable.walkthrough_slide_25,
		R.drawable.walkthrough_slide_26,
		R.drawable.walkthrough_slide_27,
		R.drawable.walkthrough_slide_28,
		R.drawable.walkthrough_slide_29,
		R.drawable.walkthrough_slide_30,
		R.drawable.walkthrough_slide_31,
		R.drawable.walkthrough_slide_32,
		R.drawable.walkthrough_slide_33,
		R.drawable.walkthrough_slide_34,
		R.drawable.walkthrough_slide_35
	};

	/**
	 * Kept in step with slidePictures: entry i is the caption for picture i. addSlides reads one
	 * caption for every picture index, so this array must be at least as long.
	 */
	private static final int[] slideTexts = {
		R.string.walkthrough_1,
		R.string.walkthrough_2,
		R.string.walkthrough_3,
		R.string.walkthrough_4,
		R.string.walkthrough_5,
		R.string.walkthrough_6,
		R.string.walkthrough_7,
		R.string.walkthrough_8,
		R.string.walkthrough_9,
		R.string.walkthrough_10,
		R.string.walkthrough_11,
		R.string.walkthrough_12,
		R.string.walkthrough_13,
		R.string.walkthrough_14,
		R.string.walkthrough_15,
		R.string.walkthrough_16,
		R.string.walkthrough_17,
		R.string.walkthrough_18,
		R.string.walkthrough_19,
		R.string.walkthrough_20,
		R.string.walkthrough_21,
		R.string.walkthrough_22,
		R.string.walkthrough_23,
		R.string.walkthrough_24,
		R.string.walkthrough_25,
		R.string.walkthrough_26,
		R.string.walkthrough_27,
		R.string.walkthrough_28,
		R.string.walkthrough_29,
		R.string.walkthrough_30,
		R.string.walkthrough_31,
		R.string.walkthrough_32,
		R.string.walkthrough_33,
		R.string.walkthrough_34,
		R.string.walkthrough_35
	};

	private AdView bannerAd;
	RelativeLayout bannerAdContainer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before findViewById, which looks up R.id.banner_ad in this layout.
		setContentView(R.layout.slideshow_screen_with_ads);

		preInitialize("Walkthrough");
		initialize();

		bannerAd = new AdView(this);
		// SMART_BANNER takes the screen's full width and a height that depends on the screen size.
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId(Global.admobBannerID);
		bannerAdContainer = (RelativeLayout)findViewById(R.id.banner_ad);
		bannerAdContainer.addView(bannerAd);

		// Emulators get test ads instead of live ones, and the request is tagged as
		// child-directed.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.tagForChildDirectedTreatment(true)
				.build();
		bannerAd.loadAd(adRequest);
	}

	@Override
	protected void addSlides()
	{
		// A fresh list each call, so building again replaces the slides rather than adding a
		// second set.
		slides = new ArrayList<Slide>();
		for (int i = 0; i < slidePictures.length; i++)
		{
			Slide slide = new Slide();
			slide.setPicture(slidePictures[i]);
			// Captions are resolved to text here, in the locale active when the slides are built.
			slide.setText(getString(slideTexts[i]));
			slides.add(slide);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		showSavedSlide(Global.appPreferencesSavefile, Global.savedWalkthroughKey);

		if (bannerAd != null)
		{
			bannerAd.resume();
		}

		// Passing true makes this a timed event, which onPause ends by the same name, so the two
		// strings must match.
		FlurryAgent.logEvent("Viewing Walkthrough Activity", true);
	}

	@Override
	public void onPause()
	{
		// Written under the same file and key that onResume reads, so leaving and coming back
		// lands on the same slide.
		saveCurrentSlide(Global.appPreferencesSavefile, Global.savedWalkthroughKey);

		if (bannerAd != null)
		{
			bannerAd.pause();
		}

		FlurryAgent.endTimedEvent("Viewing Walkthrough Activity");
		super.onPause();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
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
		if (bannerAd != null)
		{
			bannerAd.destroy();
		}
		super.onDestroy();
	}
}
