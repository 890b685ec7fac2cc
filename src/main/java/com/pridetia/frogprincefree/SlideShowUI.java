/*
 * Builds a slide show screen on a virtual grid, by default 320x480, scaled to fit the device: a
 * background, a title picture, optional previous and next image buttons, and a scroll box holding
 * one slide image above one text view. The expected call order is preInitialize (default
 * resources), then any setters, then initialize. initialize creates the views, and addSlides is
 * where the slides list is created. showSlide or showSavedSlide then fills the scroll box; the
 * buttons wrap around the list after a short tinted delay. Every successful showSlide updates
 * currentSlideIndex, calls the onSlideViewed hook and logs a Flurry event. The viewId counter,
 * starting at 100, gives each created view a distinct id.
 */
package com.pridetia.frogprincefree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SlideShowUI extends Activity 
{
	/**
	 * Found by id in initializeScreen, so the activity's content view must already contain
	 * buttonscreen_container before initialize runs, or the later addView calls fail on null.
	 */
	protected RelativeLayout screenContainer;
	private ImageView backgroundImage;
	private SimpleButton titlePic;
	private SimpleButton prevBtn;
	private SimpleButton nextBtn;
	private Vibrator phoneVibrator;
	private ScrollView scrollBox;
	private LinearLayout scrollBoxContentContainer;
	private ImageView slideImage;
	private TextView slideText;
	
	/**
	 * Null until addSlides runs; showSlide and the wrap-around navigation dereference it.
	 */
	protected ArrayList<Slide> slides;
	/**
	 * Starts at 0 before any slide is shown, so saveCurrentSlide stores 0 in that case.
	 */
	private int currentSlideIndex = 0;
	
	/**
	 * Size of the device area the virtual grid maps onto, set in initializeScreen; every scaling
	 * helper reads these, so any scaling done earlier yields 0.
	 */
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * The virtual grid that all "std" sizes and coordinates refer to; change it only through
	 * setScreenDimensions before initialize.
	 */
	private int standardScreenWidth = 320;
	private int standardScreenHeight = 480;
	
	private int backgroundResId;
	private int buttonTintColorResId;
	private int prevBtnImageResId;
	private int nextBtnImageResId;
	private Typeface textFont;
	private int textFontSize;
	private int textColor;
	
	private String slideShowName = "";
	
	/**
	 * All zero by default, so the title picture is a 0x0 view unless its setters are called before
	 * initialize.
	 */
	private int titlePicStdWidth = 0;
	private int titlePicStdHeight = 0;
	private int titlePicStdXcoord = 0;
	private int titlePicStdYcoord = 0;
	private int titleImageResId = R.drawable.blank_image;
	
	/**
	 * When false, the buttons are never created, prevBtn and nextBtn stay null, and slides change
	 * only through showSlide calls.
	 */
	private boolean buttonsAreVisible = true; //true = visible, false = invisible
	
	/**
	 * Vibration length in milliseconds, passed to Vibrator.vibrate.
	 */
	private int buttonVibrateTime = 30;
	
	/**
	 * Delay in milliseconds between a tap and the slide change; read on each tap, so
	 * setButtonResponseTime takes effect on the next one.
	 */
	private int buttonResponseTime = 200;
	
	// Standard dimensions are position info on a 320x480 pixel grid
	private int prevBtnStdWidth = 111;
	private int prevBtnStdHeight = 34;
	private int prevBtnStdXcoord = 13;
	private int prevBtnStdYcoord = 371;
	/**
	 * These initializers run once when the object is created, so a later setPrevBtnDimensions does
	 * not carry over to the next button.
	 */
	private int nextBtnStdWidth = prevBtnStdWidth;
	private int nextBtnStdHeight = prevBtnStdHeight + 1;
	private int nextBtnStdXcoord = 195;
	private int nextBtnStdYcoord = prevBtnStdYcoord;
	
	private int stdScrollBoxWidth = 292;
	private int stdScrollBoxHeight = 341;
	private int stdScrollBoxXcoord = 13;
	private int stdScrollBoxYcoord = 26;
	
	private int stdDefaultSlideImgWidth = 292;
	private int stdDefaultSlideImgHeight = 257;
	
	protected int viewId = 100;
	
	/**
	 * Overwrites the background, title image, tint, button images, font size, text colour and
	 * font, so any setter for those must be called after this method and before initialize.
	 */
	protected void preInitialize(String slide_show_name)
	{
		slideShowName = slide_show_name;
		backgroundResId = R.drawable.slideshow_bg;
        titleImageResId = R.drawable.blank_image;
        buttonTintColorResId = R.color.FrogPrinceGame_TitlePageButtonTint;
        prevBtnImageResId = R.drawable.slideshow_prev_btn;
        nextBtnImageResId = R.drawable.slideshow_next_btn;
        // Stored as pixels, matching the COMPLEX_UNIT_PX unit used when the text size is applied.
        textFontSize = getResources().getDimensionPixelSize(R.dimen.FrogPrince_MessageFromLlama_TextSize);
        textColor = getResources().getColor(R.color.FrogPrinceGame_MessageFromLlamaColor);
		textFont = Typeface.createFromAsset(getAssets(), "KRONIKA_.ttf");
	}
	
	protected void initialize () 
	{
		phoneVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Must run first: the title, buttons and scroll box all scale through screenWidth and
		// screenHeight, which are computed here.
		initializeScreen();
		initializeTitle();
		initializeButtons();
		initializeScrollBox();
		addSlides();
	}
	
	private void initializeScreen ()
	{
		screenContainer = (RelativeLayout) findViewById(R.id.buttonscreen_container);
		// Determine the standard aspect ratio.
		float standardAspectRatio = (float)standardScreenWidth/(float)standardScreenHeight;
		// Set background.
		backgroundImage = new ImageView (this);
		backgroundImage.setImageResource(backgroundResId);

		// Determine the aspect ratio of the device's screen.
		Display display = getWindowManager().getDefaultDisplay();
		// Raw display size in pixels, before fitting the grid's aspect ratio.
		int deviceScreenWidth = display.getWidth();
		int deviceScreenHeight = display.getHeight();
		float deviceAspectRatio = (float)deviceScreenWidth/(float)deviceScreenHeight;
		
		// Compare the device's aspect ratio to the standard aspect ratio.
		if (deviceAspectRatio <= standardAspectRatio)
		{
			// Subsequent buttons and layouts will be scaled down to match the device
			// width.
			screenWidth = deviceScreenWidth;
			screenHeight = Math.round(screenWidth/standardAspectRatio);

			// Place the background trimmed to fit the screen width and height at 
			// the appropriate aspect ratio.
			RelativeLayout.LayoutParams layout = 
					new RelativeLayout.LayoutParams(screenWidth, screenHeight);

			layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			
			// Each created view takes the current viewId and then advances it, so ids never repeat
			// within this screen.
			backgroundImage.setId(viewId);
			viewId = viewId + 1;
			backgroundImage.setLayoutParams(layout);
			screenContainer.addView(backgroundImage);
		} 
		else
		{
			// Subsequent buttons and layouts will be scaled down to match the device height.
			screenHeight = deviceScreenHeight;
			screenWidth = Math.round(screenHeight * standardAspectRatio);
			
			// Place the background trimmed to fit the screen width and height at the
			// appropriate aspect ratio.
			RelativeLayout.LayoutParams layout = 
					new RelativeLayout.LayoutParams(screenWidth, screenHeight);
			
			layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			
			backgroundImage.setId(viewId);
			viewId = viewId + 1;
			backgroundImage.setLayoutParams(layout);
			screenContainer.addView(backgroundImage);
		}	
	}
	
	private void initializeTitle ()
	{
		// Created even with the blank image and a 0x0 size, so the view count and the viewId
		// sequence are the same whether or not a title is configured.
		titlePic = new SimpleButton (this);
		titlePic.setId(viewId);
		viewId = viewId + 1;
		titlePic.setDimensions(titlePicStdWidth, titlePicStdHeight);
		titlePic.setCoordinates(titlePicStdXcoord, titlePicStdYcoord);
		titlePic.setImageResource(titleImageResId);
		
		// add uses the scaled size and position stored by setDimensions and setCoordinates, so
		// those calls must come first.
		titlePic.add();
	}
	
	private void initializeButtons ()
	{
		if (buttonsAreVisible)
		{
			prevBtn = new SimpleButton (this);
			prevBtn.setId(viewId);
			viewId = viewId + 1;
			prevBtn.setDimensions(prevBtnStdWidth, prevBtnStdHeight);
			prevBtn.setCoordinates(prevBtnStdXcoord, prevBtnStdYcoord);
			prevBtn.setImageResource(prevBtnImageResId);
			
			prevBtn.add();
			
			nextBtn = new SimpleButton (this);
			nextBtn.setId(viewId);
			viewId = viewId + 1;
			nextBtn.setDimensions(nextBtnStdWidth, nextBtnStdHeight);
			nextBtn.setCoordinates(nextBtnStdXcoord, nextBtnStdYcoord);
			nextBtn.setImageResource(nextBtnImageResId);
					
			nextBtn.add();
			
			// Previous Button: On click, tint the button and vibrate the phone
			// (if vibrate is turned on). After the response time expires, remove
			// the tint and go to the previous slide. (Previous Button will appear
			// on the left).
			prevBtn.setOnClickListener(new View.OnClickListener()
			{	
				// Each tap posts its own delayed runnable, so several quick taps each advance one
				// slide once their delays expire.
				public void onClick (View v)
				{
					prevBtn.tintMe(buttonTintColorResId);
					// Vibrates only when Global.vibrateIsOn is true; the tint is applied either
					// way.
					if (Global.vibrateIsOn) phoneVibrator.vibrate(buttonVibrateTime);
							
					// A Handler created inside onClick is bound to the main thread's looper, so
					// the runnable can touch the views directly.
					Handler myHandler = new Handler();
					myHandler.postDelayed(new Runnable()
					{
						public void run ()
						{
							prevBtn.removeTint();
							showPrevSlide();
						}
					}, buttonResponseTime);
				}
			});
			
			// Same functionality as Previous Button, except this will show the
			// next slide.
			nextBtn.setOnClickListener(new View.OnClickListener()
			{	
				public void onClick (View v)
				{
					nextBtn.tintMe(buttonTintColorResId);
					if (Global.vibrateIsOn) phoneVibrator.vibrate(buttonVibrateTime);
					
					Handler myHandler = new Handler();
					myHandler.postDelayed(new Runnable()
					{
						public void run ()
						{
							nextBtn.removeTint();
							showNextSlide();
						}
					}, buttonResponseTime);
				}
			});
		}
	}
	
	private void initializeScrollBox ()
	{
		scrollBox = new ScrollView (this);
		
		int scaledScrollBoxWidth = convertToScaledWidth(stdScrollBoxWidth);
		// On the 360x540 example area, the default height 341 becomes round(540*341/480) = 384.
		int scaledScrollBoxHeight = convertToScaledHeight(stdScrollBoxHeight);
		
		int scrollBoxDeviceX = getXOnDeviceScreen(stdScrollBoxXcoord);
		// The default y of 26 becomes round(540*26/480) = 29 on that example area.
		int scrollBoxDeviceY = getYOnDeviceScreen(stdScrollBoxYcoord);
		
		RelativeLayout.LayoutParams scrollBoxParams = 
				new RelativeLayout.LayoutParams(scaledScrollBoxWidth, scaledScrollBoxHeight);

		scrollBoxParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		scrollBoxParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Because the box is pinned to the parent's top-left corner, these left and top margins
		// act as its absolute position.
		scrollBoxParams.setMargins(scrollBoxDeviceX, scrollBoxDeviceY, 0, 0);
		
		scrollBox.setLayoutParams(scrollBoxParams);
		scrollBox.setId(viewId);
		viewId = viewId + 1;
		screenContainer.addView(scrollBox);
		
		scrollBoxContentContainer = new LinearLayout(this);
		
		// ScrollView is a FrameLayout, so the content container takes FrameLayout params
		// with the same width and height as the scroll box.
		FrameLayout.LayoutParams contentContainerParams = 
				new FrameLayout.LayoutParams(scaledScrollBoxWidth, scaledScrollBoxHeight);
		// The content container has the same fixed size as the scroll box that holds it.
		scrollBoxContentContainer.setLayoutParams(contentContainerParams);
		scrollBoxContentContainer.setOrientation(LinearLayout.VERTICAL);
		scrollBox.addView(scrollBoxContentContainer);
		
		slideImage = new ImageView(this);
		
		// Layout height should initially be set to default. When new slides are added, 
		// that will change later.
		int slideImageScaledWidth = convertToScaledWidth(stdDefaultSlideImgWidth);
		int slideImageScaledHeight = convertToScaledHeight(stdDefaultSlideImgHeight);
		LinearLayout.LayoutParams slideImageParams = 
				new LinearLayout.LayoutParams(slideImageScaledWidth, slideImageScaledHeight);
		slideImageParams.gravity=Gravity.CENTER;
		
		slideImage.setLayoutParams(slideImageParams);
		slideImage.setId(viewId);
		viewId = viewId + 1;
		scrollBoxContentContainer.addView(slideImage);
		
		// GONE takes no space, so the scroll box stays empty until the first showSlide.
		slideImage.setVisibility(View.GONE);
		
		slideText = new TextView (this);
		
		LinearLayout.LayoutParams textParams = 
				new LinearLayout.LayoutParams(scaledScrollBoxWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		slideText.setLayoutParams(textParams);
		slideText.setId(viewId);
		viewId = viewId + 1;
		slideText.setTypeface(textFont);
		// Pixel units, so a value passed to setFontSize must also be in pixels.
		slideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);
		slideText.setTextColor(textColor);
		slideText.setGravity(Gravity.LEFT);
		
		scrollBoxContentContainer.addView(slideText);
		
		slideText.setVisibility(View.GONE);
	}
	
	/**
	 * Creates only an empty list; an override can fill it with Slide objects, and it must still
	 * create the list, since navigation reads it.
	 */
	protected void addSlides()
	{
		slides = new ArrayList<Slide>();
	}
	
	protected int convertToScaledWidth (int stdWidth)
	{
		// Adjust width according to the standard aspect ratio so it can fit on 
		// different screen sizes.
		float factorX = (float)stdWidth/standardScreenWidth;
		// Example on the 360x540 area: the previous button's width 111 becomes round(360*111/320)
		// = round(124.875) = 125.
		return Math.round(screenWidth * factorX);
	}
	
	protected int convertToScaledHeight (int stdHeight)
	{
		// Adjust height according to the standard aspect ratio so it can fit on 
		// different screen sizes.
		float factorY = (float)stdHeight/standardScreenHeight;
		// Example: the previous button's height 34 becomes round(540*34/480) = round(38.25) = 38.
		return Math.round(screenHeight * factorY);
	}
	
	protected int getXOnDeviceScreen (int stdXcoord)
	{
		// Adjust the x-coordinate so it can be positioned correctly on 
		// different screen sizes.
		float factorX = (float)stdXcoord/standardScreenWidth;
		// Positions use the same ratio as widths, so a view keeps its relative place on the grid;
		// x = 13 becomes round(14.625) = 15.
		return Math.round(screenWidth * factorX);
	}
	
	protected int getYOnDeviceScreen (int stdYCoord)
	{
		// Adjust the y-coordinate so it can be positioned correctly on 
		// different screen sizes.
		float factorY = (float)stdYCoord/standardScreenHeight;
		// Example: the button row's y of 371 becomes round(540*371/480) = 417.
		return Math.round(screenHeight * factorY);
	}
	
	protected int getCurrentSlideIndex ()
	{
		return currentSlideIndex;
	}
	
	private void showNextSlide ()
	{
		int nextIndex;
		// Logic for looping through slide array and back to first element
		// if last element is reached.
		if (currentSlideIndex == (slides.size() - 1)) nextIndex = 0;
		else nextIndex = currentSlideIndex + 1;
		
		showSlide(nextIndex);
	}
	
	private void showPrevSlide ()
	{
		int prevIndex;
		// Logic for looping through slide array and back to last element 
		// if first element is reached.
		if (currentSlideIndex == 0) prevIndex = slides.size() - 1;
		else prevIndex = currentSlideIndex - 1;
		
		showSlide(prevIndex);
	}
	
	protected void showSlide (int slideIndex)
	{
		// An out-of-range index or a null entry changes nothing: the index, the views, the hook
		// and the logging are all skipped.
		if (slideIndex >= 0 && slideIndex < slides.size())
		{
			Slide slideToShow = slides.get(slideIndex);
			
			if (slideToShow != null)
			{
				// A slide marked with noPicture gives 0x0 here, so its image view is visible but
				// takes no space.
				int scaledPicWidth = convertToScaledWidth(slideToShow.getStdPictureWidth());
				int scaledPicHeight = convertToScaledHeight(slideToShow.getStdPictureHeight());
				
				// Get LayoutParams from current slide image view.
				// Adjust height and width and reset view.
				LinearLayout.LayoutParams picParams = 
							(LinearLayout.LayoutParams)slideImage.getLayoutParams();
				picParams.width = scaledPicWidth;
				picParams.height = scaledPicHeight;
				slideImage.setLayoutParams(picParams);
				
				slideImage.setImageResource(slideToShow.getImageResource());
				slideImage.setVisibility(View.VISIBLE);
				slideText.setText(slideToShow.getText());
				slideText.setVisibility(View.VISIBLE);
				
				// Updated before the hook runs, so onSlideViewed and getCurrentSlideIndex see the
				// new slide.
				currentSlideIndex = slideIndex;
				
				onSlideViewed (slideIndex);
				
				// Log to flurry.
				String eventName = slideShowName + " slide viewed.";
				
				Map<String, String> slideParams = new HashMap<String, String>();
				slideParams.put("Slide number", Integer.toString(slideIndex));
				FlurryAgent.logEvent(eventName, slideParams);
			}
		}
	}
	
	protected void saveCurrentSlide (String prefsName, String key)
	{
		SharedPreferences savedAppPreferences = 
				getSharedPreferences(prefsName, MODE_PRIVATE);
		SharedPreferences.Editor myPrefEditor = savedAppPreferences.edit();
		myPrefEditor.putInt(key, currentSlideIndex);
		// commit writes synchronously on the calling thread.
		myPrefEditor.commit();
	}
	
	protected void showSavedSlide (String prefsName, String key)
	{
		// Get the saved slide.
		SharedPreferences savedAppPreferences = 
				getSharedPreferences(prefsName, MODE_PRIVATE);
		// Falls back to 0 when the key is absent; a stored index outside the current list is
		// ignored by showSlide, so nothing shown changes.
		int savedSlide = savedAppPreferences.getInt(key, 0);
		// Show the saved slide.
		showSlide(savedSlide);
	}
	
	/**
	 * This and the following setters only store values: the layout ones are read during
	 * initialize, so calls made afterward do not move or resize views already added.
	 */
	protected void setBackgroundImage (int imgResId)
	{
		backgroundResId = imgResId;
	}
	
	protected void setTitlePicImage (int imgResId)
	{
		titleImageResId = imgResId;
	}
	
	protected void setTitlePicDimensions (int stdWidth, int stdHeight)
	{
		titlePicStdWidth = stdWidth;
		titlePicStdHeight = stdHeight;
	}
	
	protected void setTitlePicCoordinates (int stdXcoord, int stdYcoord)
	{
		titlePicStdXcoord = stdXcoord;
		titlePicStdYcoord = stdYcoord;
	}
	
	protected void setButtonVisibility (boolean isVisible)
	{
		buttonsAreVisible = isVisible;
	}
	
	protected void setScreenDimensions (int stdWidth, int stdHeight)
	{
		standardScreenWidth = stdWidth;
		standardScreenHeight = stdHeight;
	}
	
	protected void setPrevBtnDimensions(int stdWidth, int stdHeight)
	{
		prevBtnStdWidth = stdWidth;
		prevBtnStdHeight = stdHeight;
	}
	
	protected void setPrevBtnCoordinates (int stdXcoord, int stdYcoord)
	{
		prevBtnStdXcoord = stdXcoord;
		prevBtnStdYcoord = stdYcoord;
	}
	
	protected void setPrevBtnImage (int imgResId)
	{
		prevBtnImageResId = imgResId;
	}
	
	protected void setNextBtnDimensions (int stdWidth, int stdHeight)
	{
		nextBtnStdWidth = stdWidth;
		nextBtnStdHeight = stdHeight;
	}
	
	protected void setNextBtnCoordinates (int stdXcoord, int stdYcoord)
	{
		nextBtnStdXcoord = stdXcoord;
		nextBtnStdYcoord = stdYcoord;
	}
	
	protected void setNextBtnImage (int imgResId)
	{
		nextBtnImageResId = imgResId;
	}
	
	/**
	 * Takes a colour resource id, resolved in tintMe through getResources().getColor, unlike
	 * setTextColor, which takes a resolved colour value.
	 */
	protected void setButtonTintColor(int _color)
	{
		buttonTintColorResId = _color;
	}
	
	protected void setButtonResponseTime (int _time)
	{
		buttonResponseTime = _time;
	}
	
	protected void setScrollBoxDimensions (int stdWidth, int stdHeight)
	{
		stdScrollBoxWidth = stdWidth;
		stdScrollBoxHeight = stdHeight;
	}
	
	protected void setScrollBoxCoordinates (int stdXcoord, int stdYcoord)
	{
		stdScrollBoxXcoord = stdXcoord;
		stdScrollBoxYcoord = stdYcoord;
	}
	
	/**
	 * Also read by each Slide constructor, so slides created before this call keep the old default
	 * size.
	 */
	protected void setDefaultSlideImgDimensions (int stdWidth, int stdHeight)
	{
		stdDefaultSlideImgWidth = stdWidth;
		stdDefaultSlideImgHeight = stdHeight;
	}
	
	protected void setFontSize(int fontSize)
	{
		textFontSize = fontSize;
	}
	
	protected void setTextColor (int _color)
	{
		textColor = _color;
	}
	
	protected void setFont (Typeface _font)
	{
		textFont = _font;
	}
	
	/**
	 * Called after each successful showSlide with the new index; empty here, so an override can
	 * react to slide changes.
	 */
	protected void onSlideViewed (int slideIndex)
	{
		
	}
	
	/**
	 * An ImageView that stores its own pixel size and margins, computed from grid values through
	 * the outer activity's scale, and attaches itself to screenContainer.
	 */
	protected class SimpleButton extends ImageView
	{
		// Important for buttons to keep track of their own scaled 
		// dimensions and coordinates
		private int scaledWidth;
		private int scaledHeight;
		private int xcoord;
		private int ycoord;
		
		public SimpleButton(Context _context) 
		{
			super(_context);
			scaledWidth = 0;
			scaledHeight = 0;
			xcoord = 0;
			ycoord = 0;
		}
		
		public void setDimensions (int standardWidth, int standardHeight)
		{
			// Reads the outer screenWidth and screenHeight, so the result is meaningful only after
			// initializeScreen has run.
			float factorX = (float)standardWidth/standardScreenWidth;
			float factorY = (float)standardHeight/standardScreenHeight;
			
			scaledWidth = Math.round(screenWidth * factorX);
			scaledHeight = Math.round(screenHeight * factorY);
		}
		
		public void setCoordinates (int standardX, int standardY)
		{
			float factorX = (float)standardX/standardScreenWidth;
			float factorY = (float)standardY/standardScreenHeight;
			
			xcoord = Math.round(screenWidth * factorX);
			ycoord = Math.round(screenHeight * factorY);
		}
		
		public int getBtnX() {return xcoord;}
		public int getBtnY() {return ycoord;}
		public int getBtnWidth() {return scaledWidth;}
		public int getBtnHeight() {return scaledHeight;}
		
		public void add()
		{
			RelativeLayout.LayoutParams btnParams = 
					new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			btnParams.setMargins(xcoord, ycoord, 0, 0);

			this.setLayoutParams(btnParams);
			screenContainer.addView(this);
		}
		
		/**
		 * Only valid after add, because it casts the RelativeLayout params that add installed.
		 */
		public void changeDimensions (int _stdWidth, int _stdHeight)
		{
			setDimensions(_stdWidth, _stdHeight);
			
			RelativeLayout.LayoutParams btnParams = 
					(RelativeLayout.LayoutParams)this.getLayoutParams();
			btnParams.width = scaledWidth;
			btnParams.height = scaledHeight;
			
			this.setLayoutParams(btnParams);
		}
		
		public void changeCoordinates (int _stdX, int _stdY)
		{
			setCoordinates(_stdX, _stdY);
			
			RelativeLayout.LayoutParams btnParams = 
					(RelativeLayout.LayoutParams)this.getLayoutParams();
			// Only the top and left margins carry the position; right and bottom stay 0.
			btnParams.setMargins(xcoord, ycoord, 0, 0);
			
			this.setLayoutParams(btnParams);
		}
		
		public void tintMe (int colorResId)
		{
			int tint = getResources().getColor(colorResId);
        	
        	// MULTIPLY scales each colour channel of the image by the tint, darkening it toward
        	// the tint colour.
        	ColorFilter filter =  new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
        	
        	this.setColorFilter(filter);
		}
		
		public void removeTint ()
		{
			int tint = android.graphics.Color.WHITE;
        	
        	// Multiplying by white leaves every channel unchanged, which undoes tintMe without
        	// clearing the filter.
        	ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
        	this.setColorFilter(filter);
		}
	}
	
	/**
	 * Holds one slide's text, image resource and grid-space image size for showSlide to scale.
	 */
	protected class Slide
	{
		private String mText;
		private int mImage;
		// Size for image is stored as well, in case the image is not the standard image
		// size. This will be used to recalculate the image size on different screens.
		private int mStdImgWidth;
		private int mStdImgHeight;
		
		public Slide ()
		{
			mText = "";
			mImage = R.drawable.blank_image;
			// Copies the activity's default slide image size at construction time.
			mStdImgWidth = stdDefaultSlideImgWidth;
			mStdImgHeight = stdDefaultSlideImgHeight;
		}
		
		public String getText(){return mText;}
		public int getImageResource() {return mImage;}
		public int getStdPictureWidth() {return mStdImgWidth;}
		public int getStdPictureHeight() {return mStdImgHeight;}
		
		public void setText (String _text)
		{
			mText = _text;
		}
		
		public void setPictureDimensions (int _stdWidth, int _stdHeight)
		{
			mStdImgWidth = _stdWidth;
			mStdImgHeight = _stdHeight;
		}
		
		public void setPicture (int picResId)
		{
			mImage = picResId;
		}
		
		/**
		 * The zero size makes showSlide collapse the image view, so only the text takes space.
		 */
		public void noPicture ()
		{
			mImage = R.drawable.blank_image;
			mStdImgWidth = 0;
			mStdImgHeight = 0;
		}
	}
}
