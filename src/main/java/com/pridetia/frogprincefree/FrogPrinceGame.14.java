package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {

    /**
     * The prince starts as STILL_A_FROG and, once TRANSFORMING, moves through the states on timers
     * with no further input.
     */
    private class FrogPrincePrince extends AdventureGameActor {

        private Animation transformingAnimation;
        private Animation runningToPrincessAnimation;
        private Animation leavingBedroomAnimation;

        /**
         * Delays are in milliseconds, as passed to postDelayed.
         */
        public final int transformingDuration = 2000;
        public final int runningToPrincessDuration = 1000;
        public final int leavingBedroomDuration = 400;

        public FrogPrincePrince() {
            super(theContext);

            defaultState = FrogPrinceGameConstants.PrinceState.STILL_A_FROG.toString();
            currentState = defaultState;
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws IllegalArgumentException for any string that is not a PrinceState
            // name, so callers must pass a PrinceState's toString(). The base class sees the new
            // state before this switch runs.
            switch (FrogPrinceGameConstants.PrinceState.valueOf(newState)) {
                case TRANSFORMING: {
                    drawActorInScenery(this, 101, 161, 50, 76, R.drawable.frogprince_prince_on_bed);
                    setVisibility(VISIBLE);
                    // Nothing in this class sets canBeClicked back to true, so the prince stays
                    // unclickable for the rest of the sequence.
                    canBeClicked = false;
                    // busy stays true from the start of each timed stage until its timer fires.
                    busy = true;

                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_HARP_TRANSFORM.toString());
                    startTransformingAnimation();

                    actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.TRANSFORMING_INTO_PRINCE.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.SURPRISED_BY_PRINCE.toString());

                    // The no-argument Handler binds to the calling thread's Looper, so changeState
                    // must run on a thread that has one. The posted Runnable then runs on that
                    // same thread.
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The timer, not the end of the animation, moves the prince on. The
                            // chain runs TRANSFORMING (2000 ms), RUNNING_TO_PRINCESS (1000 ms),
                            // LEAVING_BEDROOM (400 ms), FINISHED_LEAVING_BEDROOM, so game over
                            // comes 3400 ms after the transformation starts.
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.PrinceState.RUNNING_TO_PRINCESS.toString());

                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.IS_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.HAPPY_WITH_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.BED.toString()).changeState(FrogPrinceGameConstants.BedState.PRINCE_JUMPED_OFF.toString());

                            busy = false;
                        }
                    }, transformingDuration);
                    break;
                }
                case RUNNING_TO_PRINCESS: {
                    drawActorInScenery(this, 71, 163, 31, 128, R.drawable.frogprince_prince_standing);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_prince_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Prince_Happy));
                    busy = true;

                    startRunningToPrincessAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.PrinceState.LEAVING_BEDROOM.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.LEAVING_BEDROOM.toString());
                            busy = false;
                        }
                    }, runningToPrincessDuration);
                    break;
                }
                case LEAVING_BEDROOM: {
                    drawActorInScenery(this, 71, 163, 173, 128, R.drawable.frogprince_prince_standing);
                    busy = true;

                    startLeavingBedroomAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;

                            // The princess is moved to her final state before the prince's own
                            // transition, because that transition calls gameOver().
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.FINISHED_LEAVING_BEDROOM.toString());
                            changeState(FrogPrinceGameConstants.PrinceState.FINISHED_LEAVING_BEDROOM.toString());
                        }
                    }, leavingBedroomDuration);
                    break;
                }
                case FINISHED_LEAVING_BEDROOM: {
                    // This is the terminal state and it posts no timer.
                    setVisibility(GONE);
                    theEngine.gameOver();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            switch (FrogPrinceGameConstants.PrinceState.valueOf(currentState)) {
                case TRANSFORMING: {
                    // These positions and drawables must stay in step with the matching cases in
                    // changeState.
                    drawActorInScenery(this, 101, 161, 50, 76, R.drawable.frogprince_prince_on_bed);
                    canBeClicked = false;
                    busy = true;

                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_HARP_TRANSFORM.toString());
                    startTransformingAnimation();

                    actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.TRANSFORMING_INTO_PRINCE.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.SURPRISED_BY_PRINCE.toString());

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.PrinceState.RUNNING_TO_PRINCESS.toString());

                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.IS_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.HAPPY_WITH_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.BED.toString()).changeState(FrogPrinceGameConstants.BedState.PRINCE_JUMPED_OFF.toString());

                            busy = false;
                        }
                    }, transformingDuration);
                    break;
                }
                case RUNNING_TO_PRINCESS: {
                    drawActorInScenery(this, 71, 163, 31, 128, R.drawable.frogprince_prince_standing);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_prince_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Prince_Happy));
                    canBeClicked = false;
                    busy = true;

                    startRunningToPrincessAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.PrinceState.LEAVING_BEDROOM.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.LEAVING_BEDROOM.toString());
                            busy = false;
                        }
                    }, runningToPrincessDuration);
                    break;
                }
                case LEAVING_BEDROOM: {
                    drawActorInScenery(this, 71, 163, 173, 128, R.drawable.frogprince_prince_standing);
                    canBeClicked = false;
                    busy = true;

                    startLeavingBedroomAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;

                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.FINISHED_LEAVING_BEDROOM.toString());
                            changeState(FrogPrinceGameConstants.PrinceState.FINISHED_LEAVING_BEDROOM.toString());
                        }
                    }, leavingBedroomDuration);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * A fresh animation is loaded on each call. Clearing the view first stops the previous
         * stage's animation from lingering. The same pattern repeats in the two methods below.
         */
        private void startTransformingAnimation() {
            isAnimating = true;
            transformingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_transforming);
            clearAnimation();
            startAnimation(transformingAnimation);
        }

        private void startRunningToPrincessAnimation() {
            isAnimating = true;
            runningToPrincessAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_running_to_princess);
            clearAnimation();
            startAnimation(runningToPrincessAnimation);
        }

        private void startLeavingBedroomAnimation() {
            isAnimating = true;
            leavingBedroomAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_leaving_bedroom);
            clearAnimation();
            startAnimation(leavingBedroomAnimation);
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            switch (FrogPrinceGameConstants.PrinceState.valueOf(currentState)) {
                case TRANSFORMING: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                case RUNNING_TO_PRINCESS: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                case LEAVING_BEDROOM: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                default: {
                    break;
                }
            }

            return screensVI;
        }
    }

}
