/*
 * Clicks main-menu buttons by their position in screenContainer and reads the intent each click
 * starts once 500 ms of main-looper time have passed. A second test checks that settings saved in
 * shared preferences are copied into the static Global flags when the menu starts.
 */
package com.pridetia.frogprincefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    static Intent clickAndGetNext(Activity activity, android.view.View button) {
        button.performClick();
        // 500 ms covers any launch delay up to that length; a longer delay would make this return
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playHelpAndPoemsOpenTheirScreens() {
        // Play leads through the interstitial screen. Presetting the target to the main menu means
        // the GAME_ACTIVITY value checked below can only have come from the click.
        Global.activityAfterInterstitial = Global.postInterstitialActivities.MAIN_MENU_ACTIVITY.toString();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        assertEquals(MyInterstitialActivity.class.getName(),
                clickAndGetNext(menu, menu.screenContainer.getChildAt(1)).getComponent().getClassName());
        assertEquals(Global.postInterstitialActivities.GAME_ACTIVITY.toString(), Global.activityAfterInterstitial);
        assertEquals(HelpActivity.class.getName(),
                clickAndGetNext(menu, menu.screenContainer.getChildAt(2)).getComponent().getClassName());
        assertEquals(HaikuActivity.class.getName(),
                clickAndGetNext(menu, menu.screenContainer.getChildAt(3)).getComponent().getClassName());
    }

    @Test
    public void savedSettingsAreInForceAfterTheMenuStarts() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Global.appPreferencesSavefile, 0).edit()
                .putBoolean(Global.savedSoundKey, false).putBoolean(Global.savedVibrateKey, false).commit();
        // Both flags start true, so false afterwards can only come from the saved preferences.
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;

        Robolectric.buildActivity(MainMenuActivity.class).setup();

        assertFalse(Global.soundIsOn);
        assertFalse(Global.vibrateIsOn);
    }
}
