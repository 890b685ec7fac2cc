package com.pridetia.frogprincefree;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pridetia.frogprincefree.MainMenuActivityTest.clickAndGetNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrogPrinceGameActivityTest {

    static final String[] WHOLE_ROUTE = {
        // Act 1: cake, shovel, present, stick, nugget
        "tap RED_VELVET_CAKE", "left", "tap SHOVEL", "right", "right", "right",
        "tap CARRIAGE_WHEEL", "wait 3000", "tap PRESENT", "right",
        "select RED_VELVET_CAKE", "tap PANDA", "wait 900", "tap HAND_ON_STICK",
        "tap MINE_ENTRANCE", "tap GOLD_NUGGET",
        // Act 2: knife, ticket, potion
        "bottom", "left", "left", "tap CASTLE", "tap GUARD", "tap GUARD",
        "examine", "image", "back", "box PRESENT",
        "examine", "image", "back",
        "select ARMY_KNIFE", "examine", "image", "image", "back",
        "bottom", "right", "right", "tap MINE_ENTRANCE",
        "select VACATION_TICKET", "tap GNOME", "wait 1500", "tap MAGIC_POTION",
        "select ARMY_KNIFE", "box MAGIC_POTION",
        // Act 3: frog, ball, key
        "bottom", "left", "left", "left", "left", "tap SOIL", "wait 3000", "tap FROG", "right",
        "select HAND_ON_STICK", "tap PRINCESS", "wait 2300",
        "select FROG", "tap LILY_PAD", "wait 3300", "tap FROG",
        "tap PRINCESS", "wait 1000", "tap GOLDEN_KEY", "tap FROG",
        // Act 4: jewels, door, dinner, bed
        "right", "right", "right", "right", "select SHOVEL", "tap BURIAL_SPOT", "wait 900",
        "select GOLDEN_KEY", "tap CHEST", "tap CHEST",
        "left", "left", "left", "tap CASTLE", "tap GUARD", "wait 1000", "tap CASTLE_DOOR",
        "select FROG", "tap GOLDEN_PLATE", "wait 1800", "tap FROG", "left",
        "select FROG", "tap BED", "wait 3500"
    };

    @Before
    public void settings() {
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;
    }

    @Test
    public void playOpensTheHouseAdWhoseSkipOpensANewGameAtThePond() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Intent houseAd = clickAndGetNext(menu, menu.screenContainer.getChildAt(1));
        MyInterstitialActivity ad = Robolectric.buildActivity(MyInterstitialActivity.class, houseAd).setup().get();
        Intent next = clickAndGetNext(ad, ad.skipBtn);
        assertEquals(FrogPrinceGameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());

        GamePlay play = new GamePlay();
        assertEquals("POND", play.game.currentScreen);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.FrogPrince_Welcome), play.statusText());
        assertEquals(6, play.engine.theInventory.boxes.size());
        assertTrue(play.engine.theInventory.boxes.get(0).isEmpty() && !play.engine.theInventory.inventoryIsFull());
        assertEquals(View.VISIBLE, play.engine.theActionButtons.rightButton.getVisibility());
    }

    @Test
    public void theWholeRouteEndsOnTheGameOverScreen() {
        GamePlay play = new GamePlay().play(WHOLE_ROUTE);
        assertEquals("FINISHED_LEAVING_BEDROOM", play.state("PRINCE"));
        assertEquals(FrogPrinceGameOverActivity.class.getName(),
                shadowOf(play.engine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(play.engine.isFinishing());
    }
}
