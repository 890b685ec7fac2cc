/*
 * Robolectric tests of the Help screen's four buttons, each driven through press. Press checks
 * what a click does at once (button tint, vibration, blip), then steps the main looper's clock to
 * show that the next screen starts at exactly 400 ms, when the tint comes off. OptionsActivityTest
 * and SlideShowUITest also call the static helpers soundsOf, isVibrating and idle. The sound and
 * vibration flags are static Global fields, so each test sets them first.
 */
package com.pridetia.frogprincefree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Before
    public void soundAndVibrationOn() {
        // Other tests switch these static flags off; left that way, press would find no vibration
        // and no blip.
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;
    }

    static ShadowSoundPool soundsOf(MySoundPlayer player) throws Exception {
        // Reaches the player's private pool by reflection, so renaming mySoundPool makes
        // getDeclaredField throw NoSuchFieldException in every caller.
        Field pool = MySoundPlayer.class.getDeclaredField("mySoundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(player));
    }

    static boolean isVibrating(Context context) {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due by then, so
        // callers can test delays to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses a Help button, checks tint, vibration and blip, and returns what it started 400 ms later. */
    private static Intent press(HelpActivity help, ImageView button) throws Exception {
        // Forgets earlier plays, so a blip left over from a previous press cannot satisfy the
        // check below.
        soundsOf(help.theSoundPlayer).clearPlayed();
        button.performClick();
        assertEquals(new PorterDuffColorFilter(help.getResources().getColor(R.color.FrogPrinceGame_TitlePageButtonTint),
                PorterDuff.Mode.MULTIPLY), button.getColorFilter());
        assertTrue(isVibrating(help));
        assertTrue(soundsOf(help.theSoundPlayer).wasResourcePlayed(R.raw.blip));
        // Idling 399 ms and then 1 ms pins the delay: nothing may start at 399 ms, and the next
        // screen must start at 400 ms.
        idle(399);
        // getNextStartedActivity removes the intent it returns, so null here means nothing has
        // been started yet.
        assertNull(shadowOf(help).getNextStartedActivity());
        idle(1);
        // Multiplying by white leaves every color unchanged, so this checks that the tint has been
        // taken off.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY), button.getColorFilter());
        return shadowOf(help).getNextStartedActivity();
    }

    @Test
    public void eachButtonTintsVibratesBlipsAndActs400msLater() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertEquals(HowToPlayActivity.class.getName(), press(help, help.howToPlayBtn).getComponent().getClassName());
        assertEquals(WalkthroughActivity.class.getName(), press(help, help.walkthroughBtn).getComponent().getClassName());
        assertEquals(OptionsActivity.class.getName(), press(help, help.optionsBtn).getComponent().getClassName());

        // Contact wraps the e-mail intent in a chooser, and the send intent itself is held in the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = press(help, help.contactBtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {help.getString(R.string.Llamas_Email_Address)},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(help.getString(R.string.Email_Subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactWithNoEmailAppShowsToastAndButtonsStillWork() throws Exception {
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The test expects the screen to catch it, start nothing and
        // show the No_Email_App toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertNull(press(help, help.contactBtn));
        assertEquals(help.getString(R.string.No_Email_App), ShadowToast.getTextOfLatestToast());
        // A later press still opens its screen, so the failed contact press did not leave the
        // buttons stuck.
        assertEquals(HowToPlayActivity.class.getName(), press(help, help.howToPlayBtn).getComponent().getClassName());
    }
}
