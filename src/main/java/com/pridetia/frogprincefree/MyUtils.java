package com.pridetia.frogprincefree;

import android.content.Context;

import java.util.Random;

public class MyUtils {

	public static int convert_dp_to_px_X(Context _context, int dp)
	{
		float dpiX = _context.getResources().getDisplayMetrics().xdpi;
		// At 160 dpi, 1 dp is 1 px; for example, 10 dp at 240 dpi gives 15 px.
		return Math.round(dp * dpiX / 160.0F );
	}
	
	public static int convert_dp_to_px_Y(Context _context, int dp)
	{
		float dpiY = _context.getResources().getDisplayMetrics().ydpi;
		return Math.round(dp * dpiY / 160.0F );
	}
	
	// Please note that this method will return an integer
	// from min to max INCLUSIVE!
	//	
	public static int getRandomIntegerBetween( int min, int max )
	{
		Random rand = new Random();
		// max must be at least min, or nextInt throws IllegalArgumentException.
		return rand.nextInt(max - min + 1) + min;
		
	}// end getRandomIntegerBetween
	
}
