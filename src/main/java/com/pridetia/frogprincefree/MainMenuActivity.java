/*
 * Reads the saved sound and vibration flags into Global before anything plays, then lays three
 * same-sized buttons in a column on a 320x480 grid. Each tap gives instant feedback and opens its
 * target after a short delay, and one shared busy flag ignores further taps until that happens.
 * Flurry records a session from onStart to onStop.
 */
package com.pridetia.frogprincefree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.flurry.android.FlurryAgent;

/**
 * The launcher: Play (through the house ad to the game), Help and Poems. It loads the saved sound
 * and vibration settings that OptionsActivity writes.
 */
public class MainMenuActivity extends ButtonScreenUI
{
	Vibrator phoneVibrator;
	MySoundPlayer theSoundPlayer;

	int backgroundImage = R.drawable.start_screen_bg;
	int buttonVibrateTime = 30;

	/**
	 * Shared by all three buttons. It is set on the first tap and cleared only after
	 * startActivity, so a second tap during the 400 ms wait opens nothing.
	 */
	boolean busy = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SharedPreferences savedAppPreferences = getSharedPreferences(Global.appPreferencesSavefile, MODE_PRIVATE);
		// Both flags default to on when no setting has been saved yet.
		Global.soundIsOn = savedAppPreferences.getBoolean(Global.savedSoundKey, true);
		Global.vibrateIsOn = savedAppPreferences.getBoolean(Global.savedVibrateKey, true);

		setContentView(R.layout.button_screen);

		phoneVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		theSoundPlayer = new FrogPrinceSoundPlayer(this);

		// On the 320-unit grid, a 150-wide button at x = 85 leaves 85 units on each side, so the
		// column is centred.
		initializeScreen(320, 480, backgroundImage);

		// Play is added first after the background, so it is child 1 of the container. Rows at y =
		// 170, 250 and 330 with a height of 60 leave 20 units between buttons.
		addMenuButton(R.drawable.play_btn, 170, MyInterstitialActivity.class);
		addMenuButton(R.drawable.help_btn, 250, HelpActivity.class);
		addMenuButton(R.drawable.poems_btn, 330, HaikuActivity.class);
	}

	/**
	 * A button that tints, vibrates and blips at once, then opens nextActivity 400 ms later.
	 */
	private void addMenuButton(int imageResId, int stdY, final Class<?> nextActivity)
	{
		final SimpleButton button = new SimpleButton(this);
		button.setDimensions(150, 60);
		button.setCoordinates(85, stdY);
		button.setImageResource(imageResId);
		button.add();
		button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!busy)
				{
					busy = true;
					button.tintMe(R.color.MainMenu_ButtonTint);
					if (Global.vibrateIsOn) phoneVibrator.vibrate(buttonVibrateTime);
					theSoundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());

					// A Handler made here posts to the main thread's looper, so the runnable may
					// touch the views.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							button.removeTint();
							// Play goes to the game by way of the house ad.
							if (nextActivity == MyInterstitialActivity.class)
								Global.activityAfterInterstitial = Global.postInterstitialActivities.GAME_ACTIVITY.toString();
							startActivity(new Intent(MainMenuActivity.this, nextActivity));
							busy = false;
						}
					}, 400);
				}
			}
		});
	}

	@Override
	public void onPause()
	{
		theSoundPlayer.stopSounds();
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
		super.onDestroy();
		// Releases what the sound player holds, whereas onPause only stopped playback.
		theSoundPlayer.releaseSoundResources();
	}
}
