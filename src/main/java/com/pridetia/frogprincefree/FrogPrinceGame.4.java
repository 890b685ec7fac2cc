package com.pridetia.frogprincefree;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridetia.frogprincefree.AdventureGameEngine.Event;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ChestState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.FrogState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenBallState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenKeyState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.JewelsState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.LilyPadState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;
import com.pridetia.frogprincefree.FrogPrinceSoundPlayer.Sounds;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {
    private class FrogPrinceChest extends AdventureGameActor {
        public FrogPrinceChest() {
            super(FrogPrinceGame.this.theContext);
            defaultState = ChestState.BURIED.toString();
            currentState = defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does nothing while the chest is jumping, while it is unclickable, or
                    // while all scenery clicks are disabled.
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        // Only CLOSED and OPEN_WITH_JEWELS react. Clicks in other states send no
                        // event and change nothing.
                        switch(ChestState.valueOf(currentState)) {
                            case CLOSED:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // The key is marked CONSUMED before the chest opens. The
                                // OPEN_WITH_JEWELS case then plays the chime and shows the
                                // unlocked message.
                                if (selectedInventoryItem.equals(ActorID.GOLDEN_KEY.toString())) {
                                    actors.get(ActorID.GOLDEN_KEY.toString()).changeState(GoldenKeyState.CONSUMED.toString());
                                    changeState(ChestState.OPEN_WITH_JEWELS.toString());
                                } else {
                                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_chest_closed_statusimg);
                                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Chest_Locked));
                                }

                                break;

                            case OPEN_WITH_JEWELS:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // The jewels move to the inventory and the chest becomes
                                // OPEN_EMPTY. Because OPEN_EMPTY has no click case, they can be
                                // taken only once.
                                actors.get(ActorID.JEWELS.toString()).changeState(JewelsState.IN_INVENTORY.toString());
                                changeState(ChestState.OPEN_EMPTY.toString());

                                break;
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);

            // newState must be the name of a ChestState constant, or valueOf throws. Only the
            // states listed here add side effects beyond the base state change.
            switch(ChestState.valueOf(newState)) {
                case JUMPING_OUT_OF_HOLE:
                    // busy blocks clicks until the delayed task below finishes. canBeClicked stays
                    // false until the CLOSED case turns it back on.
                    busy = true;
                    canBeClicked = false;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);
                    setVisibility(View.VISIBLE);
                    startJumpingAnimation();

                    // new Handler() binds to the calling thread's Looper, so this has to run on
                    // the UI thread. The task then runs on that same thread.
                    Handler nextStateDelayHandler = new Handler();

                    // This 800 ms timer, not the end of the animation, moves the chest to CLOSED.
                    // busy is cleared only after CLOSED has made the chest clickable.
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(ChestState.CLOSED.toString());
                            busy = false;
                        }
                    }, jumpingDuration);


                    break;

                case CLOSED:
                    canBeClicked = true;

                    break;

                case OPEN_WITH_JEWELS:
                    soundPlayer.playSound(Sounds.SOUND_MAGIC_CHIME.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_key_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Chest_Unlocked));

                    setImageResource(R.drawable.frogprince_chest_open_jewels);

                    break;

                case OPEN_EMPTY:
                    setImageResource(R.drawable.frogprince_chest_open_empty);

                    break;
            }

        }

        /**
         * Redraws the chest to match its stored state each time the screen is drawn. A chest left
         * in JUMPING_OUT_OF_HOLE replays the whole jump and its timer.
         */
        @Override
        public void wasDrawnOnScreen() {
            switch(ChestState.valueOf(currentState)) {
                case BURIED:
                    // A buried chest takes no space and cannot be clicked.
                    setVisibility(View.GONE);
                    canBeClicked = false;

                    break;

                case JUMPING_OUT_OF_HOLE:
                    busy = true;
                    canBeClicked = false;

                    // Every state draws the chest with the same placement values, so only the
                    // image changes between states.
                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);
                    startJumpingAnimation();

                    Handler nextStateDelayHandler = new Handler();

                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(ChestState.CLOSED.toString());
                            busy = false;
                        }
                    }, jumpingDuration);

                    break;

                case CLOSED:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);

                    break;

                case OPEN_WITH_JEWELS:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_open_jewels);

                    break;

                case OPEN_EMPTY:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_open_empty);

                    break;
            }
        }

        /**
         * A buried chest appears on no screen. In any other state it appears only on BEACH. A new
         * list is built on every call.
         */
        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();

            if (!currentState.equals(ChestState.BURIED.toString())) {
                screensVI.add(ScreenID.BEACH.toString());
            }

            return screensVI;
        }

        private void startJumpingAnimation() {
            isAnimating = true;

            jumpingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_chest_jump);

            // Clearing first stops any running animation, so the jump always starts from its
            // beginning.
            clearAnimation();
            startAnimation(jumpingAnimation);
        }

        private final int jumpingDuration = 800;

        private Animation jumpingAnimation;
    }

    private class FrogPrinceFrog extends AdventureGameActor {
        public FrogPrinceFrog() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogState.HIDING_BEHIND_TREE.toString();
            currentState = defaultState;

            defineClickActions();

            // Also need to change resource into a more specific one if start in inventory
            inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        // Only these five states react to a click. Clicks on the frog in any
                        // inventory state do nothing.
                        switch(FrogState.valueOf(currentState)) {
                            case SITTING_ON_TOADSTOOL:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // The frog goes into the first empty inventory box before its
                                // state changes to IN_INVENTORY_HAPPY.
                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_HAPPY.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sitting);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Happy));

                                break;

                            case RETRIEVED_BALL:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // The ball is placed in the inventory and the frog starts waiting
                                // for it to be returned. The ball actor's own state is set to
                                // IN_INVENTORY afterwards.
                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.GOLDEN_BALL.toString());
                                changeState(FrogState.WAITING_FOR_BALL_TO_BE_RETURNED.toString());
                                actors.get(ActorID.GOLDEN_BALL.toString()).changeState(GoldenBallState.IN_INVENTORY.toString());

                                break;

                            // Only shows a reminder message. The frog's state does not change
                            // until the ball comes back.
                            case WAITING_FOR_BALL_TO_BE_RETURNED:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                soundPlayer.playSound(Sounds.SOUND_POKE.toString());
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_Princess_Wants_Ball));

                                break;

                            case ON_LILY_PAD_SAD:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_SAD.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Sad));

                                // Taking the sad frog also moves the lily pad to its FINAL_STATE.
                                actors.get(ActorID.LILY_PAD.toString()).changeState(LilyPadState.FINAL_STATE.toString());

                                break;

                            case SLEEPING_ON_PLATE:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_SLEEPING.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_examine_sleeping);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Sleeping));

                                break;
                        }
                    }
                }
            });
        }

        private final int movingToToadstoolDuration = 1800;
        private final int jumpingInPondDuration = 1600;
        private final int jumpingOutOfPondDuration = 1600;

        private Animation transformingAnimation;
        private Animation movingToToadstoolAnimation;
        private Animation jumpingInPondAnimation;
        private Animation jumpingOutOfPondAnimation;
    }

}
