package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {

    // THE GOLDEN FEAST
    private class FrogPrinceGoldenPlate extends AdventureGameActor {
        private final int biteDuration = 300;

        public FrogPrinceGoldenPlate() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.GoldenPlateState.FULL.toString();
            currentState = defaultState;
            defineClickActions();
        }

        protected void defineClickActions() {

            this.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Only a full plate reacts to clicks. Once it is FROG_EATING or EMPTY, clicks
                    // are ignored, and busy also blocks them during the meal.
                    if ((!busy)
                            && (canBeClicked)
                            && (!sceneryActorsClickDisabled)
                            && (currentState
                            .equals(FrogPrinceGameConstants.GoldenPlateState.FULL
                                    .toString()))) {
                        // The engine hears about the click before it is handled, whichever item is
                        // selected.
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        if (selectedInventoryItem
                                .equals(FrogPrinceGameConstants.ActorID.FROG.toString())) {
                            // The frog leaves the inventory first. Then the frog, princess and
                            // plate change state, with the plate last because entering FROG_EATING
                            // starts the timed sequence.
                            theEngine.theInventory
                                    .dropFromInventory(FrogPrinceGameConstants.ActorID.FROG
                                            .toString());
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.EATING_DINNER
                                                    .toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.DISGUSTED_BY_FROG_EATING
                                                    .toString());
                            changeState(FrogPrinceGameConstants.GoldenPlateState.FROG_EATING
                                    .toString());
                        } else {

                            // Any other selected item only shows the full-plate status message and
                            // changes no state.
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_golden_plate_statusimg_full);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_GoldenPlate_Full));
                        }
                    }
                }
            });

        }

        /**
         * The plate appears only in the dining room, whatever its state.
         */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());

            return screensVI;
        }

        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws IllegalArgumentException for any string that is not a
            // GoldenPlateState name. Callers must pass the enum's toString values.
            switch (FrogPrinceGameConstants.GoldenPlateState.valueOf(newState)) {

                case FROG_EATING:
                    canBeClicked = false;
                    busy = true;
                    // With biteDuration 300 the meal runs on this timeline: bite1 at 300 ms, bite2
                    // at 600 ms, empty plate at 900 ms, and the frog asleep with the princess
                    // leaving at 1200 ms. busy stays true for the whole 1200 ms, so clicks on the
                    // plate are ignored until the last step. The runnables run on the thread whose
                    // Looper this Handler is bound to.
                    Handler eatingHandler = new Handler();
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_frog_sitting);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating1));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite1);
                        }
                    }, biteDuration);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating2));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite2);
                        }
                    }, biteDuration * 2);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating3));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_empty);
                        }
                    }, biteDuration * 3);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.SLEEPING_ON_PLATE
                                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.LEAVING_DINNER_TABLE
                                                    .toString());
                            // EMPTY has no case in this switch, so this call only records the
                            // state through super. The empty image was already set at 900 ms.
                            changeState(FrogPrinceGameConstants.GoldenPlateState.EMPTY
                                    .toString());
                            busy = false;
                        }
                    }, biteDuration * 4);
                    break;
            }
        }

        public void wasDrawnOnScreen() {

            switch (FrogPrinceGameConstants.GoldenPlateState.valueOf(currentState)) {

                // Only the full plate is clickable. In EMPTY, clicking stays off.
                case FULL:
                    // The same four layout arguments are used in every state, so only the image
                    // differs between states.
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_full);
                    canBeClicked = true;
                    break;

                // Redrawing during the meal shows the full plate again and restarts all four timed
                // steps from zero. The bite images and munch sounds replay, and the final step
                // lands 1200 ms after the redraw.
                case FROG_EATING:
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_full);
                    canBeClicked = false;
                    Handler eatingHandler = new Handler();
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_frog_sitting);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating1));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite1);
                        }
                    }, biteDuration);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating2));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite2);
                        }
                    }, biteDuration * 2);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating3));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_empty);
                        }
                    }, biteDuration * 3);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.SLEEPING_ON_PLATE
                                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.LEAVING_DINNER_TABLE
                                                    .toString());
                            changeState(FrogPrinceGameConstants.GoldenPlateState.EMPTY
                                    .toString());
                            busy = false;
                        }
                    }, biteDuration * 4);
                    break;

                case EMPTY:
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_empty);
                    canBeClicked = false;
                    break;
            }
        }

    }


    // THE GUARD
    private class FrogPrinceGuard extends AdventureGameActor {
        /**
         * This is how long the given-jewels animation runs before stopActorAnimation and the move
         * to LEFT_FOR_LUNCH.
         */
        private final int givenJewelsAnimationDuration = 900;
        private Animation isGivenJewelsAnimation;

        public FrogPrinceGuard() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.GuardState.GUARDING_DOOR.toString();
            currentState = defaultState;
            defineClickActions();
        }

        protected void defineClickActions() {

            this.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Guard state flow: GUARDING_DOOR with the gold nugget moves to
                    // OFFERING_ARMY_KNIFE. A click while offering hands over the knife and returns
                    // to GUARDING_DOOR. Jewels lead to IS_GIVEN_JEWELS, then to LEFT_FOR_LUNCH 900
                    // ms later.
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        if (currentState
                                .equals(FrogPrinceGameConstants.GuardState.GUARDING_DOOR
                                        .toString())) {
                            if (selectedInventoryItem
                                    .equals(FrogPrinceGameConstants.ActorID.GOLD_NUGGET.toString())) {
                                changeState(FrogPrinceGameConstants.GuardState.OFFERING_ARMY_KNIFE
                                        .toString());

                                // The nugget moves to WITH_GUARD after the guard has switched to
                                // offering the knife.
                                actors.get(
                                        FrogPrinceGameConstants.ActorID.GOLD_NUGGET.toString())
                                        .changeState(
                                                FrogPrinceGameConstants.GoldNuggetState.WITH_GUARD
                                                        .toString());
                            } else if (selectedInventoryItem
                                    .equals(FrogPrinceGameConstants.ActorID.JEWELS.toString())) {
                                // The jewels are marked CONSUMED before the guard changes state,
                                // because that change sets busy and starts the timed exit.
                                actors.get(
                                        FrogPrinceGameConstants.ActorID.JEWELS.toString())
                                        .changeState(
                                                FrogPrinceGameConstants.JewelsState.CONSUMED
                                                        .toString());
                                changeState(FrogPrinceGameConstants.GuardState.IS_GIVEN_JEWELS
                                        .toString());
                            } else {
                                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE
                                        .toString());
                                theEngine.theStatusMessage
                                        .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                                theEngine.theStatusMessage
                                        .setStatusText(theContext
                                                .getString(R.string.FrogPrince_Guard_Cant_Pass));

                            }
                        } else if (currentState
                                .equals(FrogPrinceGameConstants.GuardState.OFFERING_ARMY_KNIFE
                                        .toString())) {
                            // The knife goes into the first empty inventory box. Its actor is then
                            // set to CLOSED to match the closed-knife status image.
                            theEngine.theInventory
                                    .pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.ARMY_KNIFE
                                            .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.ArmyKnifeState.CLOSED
                                                    .toString());
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_army_knife_statusimg_closed);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_ArmyKnife_PickedUp));

                            // Returning to GUARDING_DOOR keeps the jewels branch reachable while
                            // the guard still blocks the door.
                            changeState(FrogPrinceGameConstants.GuardState.GUARDING_DOOR
                                    .toString());
                        }
                    }
                }
            });

        }

        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws IllegalArgumentException for a string that is not a GuardState name.
            switch (FrogPrinceGameConstants.GuardState.valueOf(newState)) {
                case GUARDING_DOOR:
                    setImageResource(R.drawable.frogprince_guard_stern);
                    break;
                case OFFERING_ARMY_KNIFE:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME
                            .toString());
                    setImageResource(R.drawable.frogprince_guard_knife);
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenGold));
                    break;
                case IS_GIVEN_JEWELS:
                    // busy blocks clicks until the delayed step clears it. canBeClicked stays
                    // false, because the guard is about to leave.
                    busy = true;
                    setImageResource(R.drawable.frogprince_guard_happy);
                    canBeClicked = false;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_happy_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenJewels));
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGivenJewelsAnimation();
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        public void run() {
                            // The animation is stopped before LEFT_FOR_LUNCH hides the view. The
                            // castle door unlocks only after the guard has left, and busy is
                            // released last.
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                                    .toString());

                            actors.get(
                                    FrogPrinceGameConstants.ActorID.CASTLE_DOOR.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.CastleDoorState.UNLOCKED
                                                    .toString());
                            busy = false;
                        }
                    }, givenJewelsAnimationDuration);
                    break;
                case LEFT_FOR_LUNCH:
                    // GONE removes the guard from layout. screensVisibleIn also returns no screens
                    // in this state.
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;

            }

        }

        public void wasDrawnOnScreen() {

            switch (FrogPrinceGameConstants.GuardState.valueOf(currentState)) {

                case GUARDING_DOOR:
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_stern);
                    canBeClicked = true;
                    break;

                // A redraw while the knife is offered shows the offering message rather than the
                // given-gold one. It also keeps the guard clickable for the hand-over.
                case OFFERING_ARMY_KNIFE:
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_knife);
                    canBeClicked = true;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_OfferingKnife));
                    break;

                // Drawing while IS_GIVEN_JEWELS restarts the animation and the 900 ms timer. The
                // door is unlocked 900 ms after this redraw.
                case IS_GIVEN_JEWELS:
                    busy = true;
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_happy);
                    canBeClicked = false;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_happy_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenJewels));
                    soundPlayer.playSound(
                            FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGivenJewelsAnimation();
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.CASTLE_DOOR.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.CastleDoorState.UNLOCKED
                                                    .toString());
                            busy = false;
                        }
                    }, givenJewelsAnimationDuration);
                    break;


                case LEFT_FOR_LUNCH:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
            }

        }

        /**
         * A fresh Animation is loaded on every call. clearAnimation drops any animation still
         * attached before the new one starts.
         */
        private void startGivenJewelsAnimation() {
            isAnimating = true;
            isGivenJewelsAnimation = AnimationUtils.loadAnimation(theContext,
                    R.anim.frogprince_guard_off_to_lunch);
            clearAnimation();
            startAnimation(isGivenJewelsAnimation);
        }

        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            // The list is empty once the guard has left for lunch. Otherwise the guard appears
            // only on the castle door screen.
            if (!((currentState
                    .equals(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                            .toString())))) {
                screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());
            }
            return screensVI;
        }
    }


}
