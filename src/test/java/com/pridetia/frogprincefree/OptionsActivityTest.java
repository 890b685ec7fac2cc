/*
 * Robolectric tests of the Options toggles and of what the two settings do on other screens. Each
 * toggle image is identified by the resource id its drawable came from. The first test flips both
 * toggles, tears the screen down and reads shared preferences, then imitates an app restart by
 * resetting the static flags and starting the main menu, which loads the saved choice. The second
 * test turns both settings off and checks that Help, a slide show and Options make no blip and no
 * vibration. The helpers come from HelpActivityTest.
 */
package com.pridetia.frogprincefree;

import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    @Before
    public void soundAndVibrationOn() {
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;
    }

    private static int imageOf(ImageView button) {
        // Compares the resource the drawable was loaded from, not its pixels, so on_btn and
        // off_btn are told apart by id.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void togglesShowTheirStateAndAreInForceAfterARestart() throws Exception {
        ActivityController<OptionsActivity> controller = Robolectric.buildActivity(OptionsActivity.class).setup();
        OptionsActivity options = controller.get();
        assertEquals(R.drawable.on_btn, imageOf(options.soundToggleBtn));
        assertEquals(R.drawable.on_btn, imageOf(options.vibrateToggleBtn));

        options.soundToggleBtn.performClick();
        options.vibrateToggleBtn.performClick();
        assertEquals(R.drawable.off_btn, imageOf(options.soundToggleBtn));
        assertEquals(R.drawable.off_btn, imageOf(options.vibrateToggleBtn));
        // Preferences are read only after this teardown, so the test passes whether the choice is
        // saved at the click or during these lifecycle steps.
        controller.pause().stop().destroy();

        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(Global.appPreferencesSavefile, 0);
        assertFalse(saved.getBoolean(Global.savedSoundKey, true));
        assertFalse(saved.getBoolean(Global.savedVibrateKey, true));

        // A restart brings the statics back to their defaults; the main menu reads the saved choice.
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        assertFalse(Global.soundIsOn);
        assertFalse(Global.vibrateIsOn);

        // A fresh Options screen has to show the off images it picked up from the restored flags.
        options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        assertEquals(R.drawable.off_btn, imageOf(options.soundToggleBtn));
        assertEquals(R.drawable.off_btn, imageOf(options.vibrateToggleBtn));
        // Turning sound back on plays the blip, so the sound setting takes effect at once on the
        // same click.
        options.soundToggleBtn.performClick();
        assertTrue(HelpActivityTest.soundsOf(options.theSoundPlayer).wasResourcePlayed(R.raw.blip));
        // Likewise, switching vibration on vibrates straight away.
        options.vibrateToggleBtn.performClick();
        assertTrue(HelpActivityTest.isVibrating(options));
        assertEquals(R.drawable.on_btn, imageOf(options.soundToggleBtn));
        assertEquals(R.drawable.on_btn, imageOf(options.vibrateToggleBtn));
    }

    @Test
    public void withSoundAndVibrationOffTheScreensStaySilentAndStill() throws Exception {
        Global.soundIsOn = false;
        Global.vibrateIsOn = false;

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.howToPlayBtn.performClick();
        assertFalse(HelpActivityTest.soundsOf(help.theSoundPlayer).wasResourcePlayed(R.raw.blip));
        assertFalse(HelpActivityTest.isVibrating(help));
        // Runs the Help button's 400 ms delayed launch now, so it does not fire during the steps
        // below.
        HelpActivityTest.idle(400);

        SlideShowUI show = Robolectric.buildActivity(HowToPlayActivity.class).setup().get();
        // Child 3 is the slide show's next button; its click must not vibrate with vibration off.
        show.screenContainer.getChildAt(3).performClick();
        assertFalse(HelpActivityTest.isVibrating(show));
        // Lets the 200 ms slide change finish before the next screen is built.
        HelpActivityTest.idle(200);

        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // Leaves sound on after this click and off after the next one, with vibration still off.
        options.soundToggleBtn.performClick(); // on, with its blip
        assertFalse(HelpActivityTest.isVibrating(options));
        options.soundToggleBtn.performClick(); // off again
        // Drops the blip from switching sound on, so the check below sees only the vibrate click,
        // made with sound off.
        HelpActivityTest.soundsOf(options.theSoundPlayer).clearPlayed();
        options.vibrateToggleBtn.performClick();
        assertFalse(HelpActivityTest.soundsOf(options.theSoundPlayer).wasResourcePlayed(R.raw.blip));
    }
}
