/*
 * Robolectric tests that play the real game through GamePlay, which taps actors, arrows, inventory
 * boxes and the examine dialog and lets the game's timers run. WHOLE_ROUTE is one complete winning
 * script, and routeTo cuts a prefix of it so a test can start from the middle of the story. Saved
 * games and the reset flag live in shared preferences, so within one test a later GamePlay or
 * activity sees what an earlier one left when it paused. The last test covers the house ad's Back
 * and Get-it buttons, including the case where nothing can open the store link.
 */
package com.pridetia.frogprincefree;

import android.content.Intent;
import android.view.View;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.pridetia.frogprincefree.MainMenuActivityTest.clickAndGetNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrogPrinceGameActivityTest {

    /**
     * Each step is a GamePlay command. Waits are in milliseconds and let timed animations, such as
     * the wheel release or the frog's jump, finish before the next tap, on top of the 150 ms
     * GamePlay idles after every step. Changing a step shifts every index that the routeTo and
     * copyOfRange calls below depend on.
     */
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

    /** The whole route's first steps, up to and including the step that is the n-th of the route. */
    static String[] routeTo(int n) {
        // The end of copyOfRange is exclusive, so routeTo(15) keeps indexes 0 to 14 and stops at
        // tap MINE_ENTRANCE, just before the gold nugget is picked up.
        return Arrays.copyOfRange(WHOLE_ROUTE, 0, n);
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Before
    public void settings() {
        Global.soundIsOn = true;
        Global.vibrateIsOn = true;
    }

    @Test
    public void playOpensTheHouseAdWhoseSkipOpensANewGameAtThePond() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Child 0 is the background added by initializeScreen, so child 1 is Play.
        Intent houseAd = clickAndGetNext(menu, menu.screenContainer.getChildAt(1));
        MyInterstitialActivity ad = Robolectric.buildActivity(MyInterstitialActivity.class, houseAd).setup().get();
        Intent next = clickAndGetNext(ad, ad.skipBtn);
        assertEquals(FrogPrinceGameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());

        GamePlay play = new GamePlay();
        // A first start begins at the pond with six empty inventory boxes and the examine button
        // shown.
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

    @Test
    public void thePlayerMovesPicksUpSelectsUsesAndExamines() {
        GamePlay play = new GamePlay().play("left");
        assertEquals("GARDEN", play.game.currentScreen);
        play.play("right", "tap RED_VELVET_CAKE");
        assertEquals("RED_VELVET_CAKE", play.engine.theInventory.boxes.get(0).contents);
        // Picking up an item also selects it.
        assertEquals("RED_VELVET_CAKE", play.game.selectedInventoryItem);
        assertEquals(text(R.string.FrogPrince_RedVelvetCake_PickedUp), play.statusText());
        assertEquals(View.GONE, play.game.actors.get("RED_VELVET_CAKE").getVisibility());
        // Tapping the selected item's box deselects it and hides the status text; tapping it again
        // selects it and shows its inventory text.
        play.play("box RED_VELVET_CAKE");
        assertEquals("NO_SELECTED_INVENTORY_ITEM", play.game.selectedInventoryItem);
        assertEquals(View.GONE, play.engine.theStatusMessage.statusText.getVisibility());
        play.play("box RED_VELVET_CAKE");
        assertEquals(text(R.string.FrogPrince_RedVelvetCake_InventorySelect), play.statusText());

        // The shovel frees the wheel, the nugget buys the knife, the knife's blade opens the present.
        play.play(Arrays.copyOfRange(WHOLE_ROUTE, 1, 22));
        assertEquals("RELEASED", play.state("CARRIAGE_WHEEL"));
        assertEquals("CASTLE_DOOR", play.game.currentScreen);
        assertEquals("ARMY_KNIFE", play.game.selectedInventoryItem);
        play.play("examine");
        assertTrue(play.game.examineDialogBox.isOpen());
        assertEquals(text(R.string.FrogPrince_ArmyKnife_ExamineHeader), play.game.examineDialogBox.heading.getText().toString());
        play.play("image");
        assertEquals("KNIFE", play.state("ARMY_KNIFE"));
        play.play("back");
        assertFalse(play.game.examineDialogBox.isOpen());
        assertFalse(play.game.sceneryActorsClickDisabled);
        play.play("box PRESENT");
        assertEquals("IN_INVENTORY_UNWRAPPED", play.state("PRESENT"));
        assertEquals("PRESENT", play.game.selectedInventoryItem);
    }

    @Test
    public void combiningAsksTheClickedItemAndOnlyAKnifeBladeOpensThePresent() {
        // routeTo(22) ends with the second GUARD tap, so the knife has been bought but never
        // opened.
        GamePlay play = new GamePlay().play(routeTo(22));
        // The closed knife on the present is refused: the present becomes the selection.
        play.play("box PRESENT");
        assertEquals("PRESENT", play.game.selectedInventoryItem);
        assertEquals("IN_INVENTORY_WRAPPED", play.state("PRESENT"));
        // The other way round the knife is asked, which refuses every combination.
        play.play("select ARMY_KNIFE", "examine", "image", "back", "box ARMY_KNIFE", "box PRESENT", "box ARMY_KNIFE");
        assertEquals("ARMY_KNIFE", play.game.selectedInventoryItem);
        assertEquals("IN_INVENTORY_WRAPPED", play.state("PRESENT"));
        // The knife now has its blade out and is selected, so clicking the present unwraps it.
        play.play("box PRESENT");
        assertEquals("IN_INVENTORY_UNWRAPPED", play.state("PRESENT"));
    }

    @Test
    public void screenChangesAreRefusedToNoScreenAndToLockedScreens() {
        GamePlay play = new GamePlay();
        // An unknown screen ID and a locked screen both leave the player where they were.
        play.engine.screenChange(play.game, "NO_SCREEN");
        assertEquals("POND", play.game.currentScreen);
        play.game.map.screens.get("GARDEN").locked = true;
        play.engine.screenChange(play.game, "GARDEN");
        assertEquals("POND", play.game.currentScreen);
        // Locking GARDEN does not stop moves the other way. At BEACH, the last screen to the
        // right, the right arrow is hidden and its flag is false.
        play.play("right", "right", "right", "right", "right");
        assertEquals("BEACH", play.game.currentScreen);
        assertFalse(play.engine.theNavigationState.rightNavBtnVisible);
        assertEquals(View.GONE, play.engine.theNavigation.rightButton.getVisibility());
    }

    @Test
    public void leavingSavesTheGameAndComingBackRestoresIt() {
        GamePlay play = new GamePlay().play(routeTo(15));
        assertEquals("CAVE", play.game.currentScreen);
        // Pausing saves the game, and the next GamePlay builds a new activity that loads it.
        play.leave();

        GamePlay back = new GamePlay();
        assertEquals("CAVE", back.game.currentScreen);
        // Box 0 held the cake until the panda took it, so the stick picked up afterwards fills
        // that first box. The three boxes after the present stay empty.
        String[] inventory = {"HAND_ON_STICK", "SHOVEL", "PRESENT", "INVENTORY_BOX_EMPTY", "INVENTORY_BOX_EMPTY", "INVENTORY_BOX_EMPTY"};
        for (int i = 0; i < inventory.length; i++) {
            assertEquals(inventory[i], back.engine.theInventory.boxes.get(i).contents);
        }
        assertEquals("NO_SELECTED_INVENTORY_ITEM", back.game.selectedInventoryItem);
        assertEquals("EATING_CAKE", back.state("PANDA"));
        assertEquals("IN_INVENTORY_WRAPPED", back.state("PRESENT"));
        // A restored game greets the player with WelcomeBack instead of Welcome, and onResume
        // restarts frame animations such as the gnome's.
        assertEquals(text(R.string.FrogPrince_WelcomeBack), back.statusText());
        assertTrue(((AnimationDrawable) back.game.actors.get("GNOME").getBackground()).isRunning());
        // The resumed game plays on: the nugget is still there to pick up.
        back.play("tap GOLD_NUGGET");
        assertEquals("IN_INVENTORY", back.state("GOLD_NUGGET"));
    }

    @Test
    public void theGameOverScreenFlagsAFreshGameAndLeadsToTheMainMenu() {
        // Leaves a played, saved game behind so the test can tell a fresh start from a restored
        // one.
        new GamePlay().play("tap RED_VELVET_CAKE", "left").leave();
        FrogPrinceGameOverActivity over = Robolectric.buildActivity(FrogPrinceGameOverActivity.class).setup().get();
        Intent next = clickAndGetNext(over, over.mainMenuBtn);
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(over.isFinishing());

        GamePlay fresh = new GamePlay();
        assertEquals("POND", fresh.game.currentScreen);
        assertEquals("ON_GROUND", fresh.state("RED_VELVET_CAKE"));
        assertTrue(fresh.engine.theInventory.boxes.get(0).isEmpty());
        assertEquals(text(R.string.FrogPrince_Welcome), fresh.statusText());
        // The default here is true, so the assert only passes if the key was stored as false,
        // which the game activity does right after resetting.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(Global.appPreferencesSavefile, 0)
                .getBoolean(Global.savedResetGameKey, true));
    }

    @Test
    public void theHouseAdsBackGoesOnAndGetItOpensTheStoreOrSaysItCannot() {
        // Set before building the activity, since Back goes wherever this says.
        Global.activityAfterInterstitial = Global.postInterstitialActivities.MAIN_MENU_ACTIVITY.toString();
        MyInterstitialActivity ad = Robolectric.buildActivity(MyInterstitialActivity.class).setup().get();
        ad.onBackPressed();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        ad = Robolectric.buildActivity(MyInterstitialActivity.class).setup().get();
        Intent store = clickAndGetNext(ad, ad.getItBtn);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(ad.getItURL), store.getData());
        // Opening the store leaves the ad screen in place.
        assertFalse(ad.isFinishing());

        // From here startActivity fails when nothing can handle the intent, as on a device with no
        // app for the store link. The ad then shows a toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickAndGetNext(ad, ad.getItBtn));
        assertEquals(text(R.string.Google_Play_Not_Installed), ShadowToast.getTextOfLatestToast());
    }
}
