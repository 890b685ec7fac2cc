package com.pridetia.frogprincefree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Runs the Frog Prince game on the engine: starts it (fresh after a game over), saves it when left
 * and redraws it when shown again.
 */
public class FrogPrinceGameActivity extends AdventureGameEngine
{
	FrogPrinceGame theGame;

	// startGame has drawn the actors already, so the first onResume must not draw them again and
	// restart their timers. Nor may a later one while busy: a timed stage's timers are still
	// pending, and a redraw would post them a second time.
	boolean firstResume = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adventure_game_screen);

		theGame = new FrogPrinceGame(this);

		SharedPreferences savedAppPreferences = getSharedPreferences(Global.appPreferencesSavefile, MODE_PRIVATE);
		if (savedAppPreferences.getBoolean(Global.savedResetGameKey, false))
		{
			resetGame(theGame);
			savedAppPreferences.edit().putBoolean(Global.savedResetGameKey, false).commit();
		}

		startGame(theGame);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (!firstResume && !theGame.busy)
		{
			resumeGame(theGame);
		}
		firstResume = false;
		theGame.startFrameAnimations();
	}

	@Override
	public void onPause()
	{
		theGame.stopAllAnimations();
		saveGame(theGame);
		theGame.soundPlayer.stopSounds();
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		theGame.soundPlayer.releaseSoundResources();
	}

	@Override
	protected void gameOver()
	{
		startActivity(new Intent(this, FrogPrinceGameOverActivity.class));
		finish();
	}
}
