/*
 * Robolectric tests of the three slide shows built on SlideShowUI, reached through fixed child
 * positions: prev at 2, next at 3, and the scroll box at 4. Press checks the vibration, that the
 * slide changes only after 200 ms, and that the text shown matches the slide list. The tests cover
 * wrap-around at both ends, reopening on the last slide seen, which is stored under a key for each
 * show, and a stored index past the end.
 */
package com.pridetia.frogprincefree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlideShowUITest {

    @Before
    public void vibrationOn() {
        Global.vibrateIsOn = true;
    }

    /**
     * Fixed positions in screenContainer, so changing the layout order breaks these helpers.
     */
    private static View prev(SlideShowUI show) { return show.screenContainer.getChildAt(2); }
    private static View next(SlideShowUI show) { return show.screenContainer.getChildAt(3); }

    /** The slide picture and text, inside the scroll box. */
    private static ViewGroup slideContent(SlideShowUI show) {
        // Child 0 of the scroll box holds the slide picture at 0 and its text at 1.
        return (ViewGroup) ((ViewGroup) show.screenContainer.getChildAt(4)).getChildAt(0);
    }

    /** Clicks, checks the vibration and that the slide only changes 200 ms later, and returns the new index. */
    private static int press(SlideShowUI show, View button) {
        int before = show.getCurrentSlideIndex();
        button.performClick();
        assertTrue(HelpActivityTest.isVibrating(show));
        // Idling 199 ms and then 1 ms pins the slide change to exactly 200 ms after the click.
        HelpActivityTest.idle(199);
        assertEquals(before, show.getCurrentSlideIndex());
        HelpActivityTest.idle(1);
        TextView text = (TextView) slideContent(show).getChildAt(1);
        // The text on screen must match the slide data at the new index.
        assertEquals(show.slides.get(show.getCurrentSlideIndex()).getText(), text.getText().toString());
        return show.getCurrentSlideIndex();
    }

    private static ActivityController<? extends SlideShowUI> open(Class<? extends SlideShowUI> show) {
        return Robolectric.buildActivity(show).setup();
    }

    @Test
    public void nextAndPrevWrapAroundAtBothEnds() {
        Class<?>[] shows = {HowToPlayActivity.class, WalkthroughActivity.class, HaikuActivity.class};
        // Slide counts of the three shows, in the same order as shows.
        int[] sizes = {14, 35, 6};
        for (int i = 0; i < shows.length; i++) {
            SlideShowUI show = open(shows[i].asSubclass(SlideShowUI.class)).get();
            assertEquals(sizes[i], show.slides.size());
            assertEquals(0, show.getCurrentSlideIndex());
            // Prev on the first slide wraps to the last; for the 14-slide show that gives 13.
            assertEquals(sizes[i] - 1, press(show, prev(show)));
            assertEquals(0, press(show, next(show)));
            assertEquals(1, press(show, next(show)));
            assertEquals(0, press(show, prev(show)));
        }
    }

    @Test
    public void eachShowReopensOnTheSlideLastSeen() {
        Class<?>[] shows = {HowToPlayActivity.class, WalkthroughActivity.class, HaikuActivity.class};
        String[] keys = {Global.savedHowToPlayKey, Global.savedWalkthroughKey, Global.savedHaikuKey};
        for (int i = 0; i < shows.length; i++) {
            ActivityController<? extends SlideShowUI> controller = open(shows[i].asSubclass(SlideShowUI.class));
            // Show i gets i+1 prev presses from slide 0: the first wraps to size-1 and each
            // further one steps back by one. That ends on 13 of 14, 33 of 35 and 3 of 6.
            for (int n = 0; n <= i; n++) press(controller.get(), prev(controller.get()));
            // The index is stored by this teardown or earlier; it is read back below with default
            // -1, so a missing key fails.
            controller.pause().stop().destroy();
        }
        for (int i = 0; i < shows.length; i++) {
            SlideShowUI show = open(shows[i].asSubclass(SlideShowUI.class)).get();
            int expected = show.slides.size() - 1 - i;
            assertEquals(expected, RuntimeEnvironment.getApplication()
                    .getSharedPreferences(Global.appPreferencesSavefile, 0).getInt(keys[i], -1));
            assertEquals(expected, show.getCurrentSlideIndex());
            assertEquals(View.VISIBLE, slideContent(show).getChildAt(0).getVisibility());
            assertEquals(show.slides.get(expected).getImageResource(),
                    shadowOf(((ImageView) slideContent(show).getChildAt(0)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void savedIndexPastTheEndLeavesTheSlideHidden() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Global.appPreferencesSavefile, 0).edit()
                .putInt(Global.savedHowToPlayKey, 14).commit();
        SlideShowUI show = open(HowToPlayActivity.class).get();

        // The index reads 0, yet the slide's picture and text stay hidden.
        assertEquals(0, show.getCurrentSlideIndex());
        assertEquals(View.GONE, slideContent(show).getChildAt(0).getVisibility());
        assertEquals(View.GONE, slideContent(show).getChildAt(1).getVisibility());
        // Next from there goes to 1 and shows the slide content again.
        assertEquals(1, press(show, next(show)));
        assertEquals(View.VISIBLE, slideContent(show).getChildAt(0).getVisibility());
    }
}
