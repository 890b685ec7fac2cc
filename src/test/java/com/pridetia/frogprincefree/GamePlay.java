package com.pridetia.frogprincefree;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the real game activity the way a player does: taps actors, nav buttons, inventory boxes,
 * the magnifying glass and the examine dialog, and lets the game's timers run.
 */
class GamePlay {

    ActivityController<FrogPrinceGameActivity> controller;
    FrogPrinceGameActivity engine;
    FrogPrinceGame game;

    GamePlay() {
        // Frames follow the clock, so the ball's endlessly restarted throw only runs while time passes.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(FrogPrinceGameActivity.class).setup();
        engine = controller.get();
        game = engine.theGame;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs steps such as "tap SHOVEL", "left", "select FROG", "box PRESENT", "examine", "image", "back", "wait 900". */
    GamePlay play(String... steps) {
        for (String step : steps) {
            String[] word = step.split(" ");
            switch (word[0]) {
                case "tap": game.actors.get(word[1]).performClick(); break;
                case "left": engine.theNavigation.leftButton.performClick(); break;
                case "right": engine.theNavigation.rightButton.performClick(); break;
                case "bottom": engine.theNavigation.bottomButton.performClick(); break;
                case "select":
                    if (!game.selectedInventoryItem.equals(word[1])) {
                        engine.theInventory.searchInventory(word[1]).performClick();
                    }
                    break;
                case "box": engine.theInventory.searchInventory(word[1]).performClick(); break;
                case "examine": engine.theActionButtons.rightButton.performClick(); break;
                case "image": game.examineDialogBox.displayImage.performClick(); break;
                case "back": game.examineDialogBox.backButton.performClick(); break;
                case "wait": idle(Long.parseLong(word[1])); break;
                default: throw new IllegalArgumentException(step);
            }
            idle(150);
        }
        return this;
    }

    String state(String actorId) {
        return game.actors.get(actorId).currentState;
    }

    String statusText() {
        return engine.theStatusMessage.statusText.getText().toString();
    }

    /** Leaves the game as a player does (Back), which pauses, saves and destroys it. */
    void leave() {
        controller.pause().stop().destroy();
    }
}
