/*
 * Fits a fixed-ratio design area into the device screen and lets subclasses place image buttons
 * given in design units. initializeScreen stores the design size, works out screenWidth and
 * screenHeight and adds the background, and every SimpleButton later reads those values. A button
 * needs setDimensions and setCoordinates before add, because add only copies what those two
 * computed into layout params on screenContainer. Without them the button gets zero size at the
 * top-left corner.
 */
package com.pridetia.frogprincefree;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Base for the button screens: a background scaled to the standard aspect ratio in
 * R.id.buttonscreen_container, and image buttons placed on the standard grid.
 */
public class ButtonScreenUI extends Activity
{
	/**
	 * Found by ID in initializeScreen and null until then, so SimpleButton.add needs
	 * initializeScreen to have run first.
	 */
	protected RelativeLayout screenContainer;
	private ImageView backgroundImage;

	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Design grid defaults; initializeScreen overwrites both, so they only hold until it is
	 * called.
	 */
	protected int standardScreenWidth = 320;
	protected int standardScreenHeight = 480;

	/**
	 * Call after setContentView; every SimpleButton scales against the sizes set here.
	 */
	protected void initializeScreen(int stdWidth, int stdHeight, int backgroundResId)
	{
		standardScreenWidth = stdWidth;
		standardScreenHeight = stdHeight;
		screenContainer = (RelativeLayout) findViewById(R.id.buttonscreen_container);
		float standardAspectRatio = (float)standardScreenWidth/(float)standardScreenHeight;

		Display display = getWindowManager().getDefaultDisplay();
		int deviceScreenWidth = display.getWidth();
		int deviceScreenHeight = display.getHeight();
		// For a 320x480 design (ratio 0.667) on a 480x800 display (0.6), width stays 480 and
		// height is round(480/0.667) = 720. On an 800x480 display (1.667), height stays 480 and
		// width becomes 320.
		float deviceAspectRatio = (float)deviceScreenWidth/(float)deviceScreenHeight;

		// Narrower screens keep the full width, wider ones the full height, as in SlideShowUI.
		if (deviceAspectRatio <= standardAspectRatio)
		{
			screenWidth = deviceScreenWidth;
			screenHeight = Math.round(screenWidth/standardAspectRatio);
		}
		else
		{
			screenHeight = deviceScreenHeight;
			screenWidth = Math.round(screenHeight * standardAspectRatio);
		}

		backgroundImage = new ImageView(this);
		backgroundImage.setImageResource(backgroundResId);
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		// Pinned to the top-left corner, the same origin the button margins are measured from, so
		// the background and the buttons line up.
		layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backgroundImage.setLayoutParams(layout);
		// Added before any SimpleButton, so buttons added later are drawn over it.
		screenContainer.addView(backgroundImage);
	}

	protected class SimpleButton extends ImageView
	{
		private int scaledWidth;
		private int scaledHeight;
		private int xcoord;
		private int ycoord;

		public SimpleButton(Context _context)
		{
			super(_context);
		}

		public void setDimensions(int standardWidth, int standardHeight)
		{
			// Scales by the fitted area, not the display. A 150-unit width on a 320 grid fitted to
			// 480 pixels gives round(480*150/320) = 225. The float cast keeps the fraction that
			// integer division would drop.
			scaledWidth = Math.round(screenWidth * (float)standardWidth/standardScreenWidth);
			scaledHeight = Math.round(screenHeight * (float)standardHeight/standardScreenHeight);
		}

		public void setCoordinates(int standardX, int standardY)
		{
			// On that same fit, x = 85 gives round(127.5) = 128 pixels from the left.
			xcoord = Math.round(screenWidth * (float)standardX/standardScreenWidth);
			ycoord = Math.round(screenHeight * (float)standardY/standardScreenHeight);
		}

		public void add()
		{
			RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// Only the left and top margins position the button, since it is anchored top-left
			// like the background.
			btnParams.setMargins(xcoord, ycoord, 0, 0);
			this.setLayoutParams(btnParams);
			screenContainer.addView(this);
		}

		public void tintMe(int colorResId)
		{
			int tint = getResources().getColor(colorResId);
			// MULTIPLY scales each pixel's channels by the tint's, so the image darkens toward the
			// tint colour.
			ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY);
			this.setColorFilter(filter);
		}

		public void removeTint()
		{
			// Multiplying by white leaves every pixel unchanged.
			ColorFilter filter = new PorterDuffColorFilter(android.graphics.Color.WHITE, PorterDuff.Mode.MULTIPLY);
			this.setColorFilter(filter);
		}
	}
}
