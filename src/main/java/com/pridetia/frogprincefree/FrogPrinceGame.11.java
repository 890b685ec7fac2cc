package com.pridetia.frogprincefree;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.HashMap;

public class FrogPrinceGame extends AdventureGame {

    /** The map for the Frog Prince game. */
    private class FrogPrinceMap extends AdventureGameMap {
        /**
         * Default no-arg constructor for the FrogPrinceMap.
         */
        public FrogPrinceMap() {
            // The game starts on POND.
            defaultScreen = FrogPrinceGameConstants.ScreenID.POND.toString();
            // Each screen is put into the map before any get on it. Reordering these would make
            // get return null.
            screens.put(FrogPrinceGameConstants.ScreenID.POND.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).backgroundImgResource =
                R.drawable.frogprince_pond_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.GARDEN.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.GARDEN.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).backgroundImgResource =
                R.drawable.frogprince_garden_bg;
            // The side screens form one chain, left to right: GARDEN, POND, CASTLE, ROAD,
            // MINE_ENTRANCE, BEACH. Each link is set on both neighbours.
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.POND.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).backgroundImgResource =
                R.drawable.frogprince_castle_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.POND.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.ROAD.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.ROAD.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).backgroundImgResource =
                R.drawable.frogprince_road_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).backgroundImgResource =
                R.drawable.frogprince_mine_entrance_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.ROAD.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.BEACH.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.BEACH.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).backgroundImgResource =
                R.drawable.frogprince_beach_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).backgroundImgResource =
                R.drawable.frogprince_castle_door_bg;
            // CASTLE_DOOR's only exit is downward to CASTLE.
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).bottomNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).screenToBottom =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                backgroundImgResource = R.drawable.frogprince_dining_room_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                bottomNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                leftNavExists = true;
            // Down from the dining room leads to CASTLE_DOOR, and left leads to the bedroom, whose
            // only exit is right back here.
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                screenToBottom = FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                screenToLeft = FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                backgroundImgResource = R.drawable.frogprince_bedroom_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                screenToRight = FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CAVE.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                backgroundImgResource = R.drawable.frogprince_cave_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                bottomNavExists = true;
            // CAVE's only exit is down to MINE_ENTRANCE. It is entered by clicking the mine door.
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                screenToBottom = FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();
        }

        @Override
        public HashMap<String, Boolean> getDefaultLockedScreens() {
            HashMap<String, Boolean> defaultLockedScreens = new HashMap<String, Boolean>();
            // Every ScreenID value is mapped to false, so a newly added screen starts unlocked
            // without a change here.
            for(FrogPrinceGameConstants.ScreenID s:FrogPrinceGameConstants.ScreenID.values()) {
                defaultLockedScreens.put(s.toString(), false);
            }
            return defaultLockedScreens;
        }
    }

    /** The mine entrance, which leads into the cave when clicked. */
    private class FrogPrinceMineEntrance extends AdventureGameActor {
        /**
         * Default no-arg constructor for the FrogPrinceMineEntrance.
         */
        public FrogPrinceMineEntrance() {
            // Uses the outer game's context, so theContext must be set before any actor is built.
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.MineEntranceState.IN_SCENERY.toString();
            currentState = defaultState;

            // Called after the state is set so the listener is attached to an actor with a valid
            // state.
            defineClickActions();
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());
            return screensVI;
        }

        @Override
        public void wasDrawnOnScreen() {
            FrogPrinceGame.this.drawActorInScenery(this, 95, 98, 214, 168, R.drawable.frogprince_mine_door);
            // Clickability is turned on only once the door has been drawn, so the door cannot be
            // clicked before it appears.
            canBeClicked = true;
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click acts only when the game is not busy, this actor is clickable, and
                    // scenery clicks are not disabled. All three must hold.
                    if (!FrogPrinceGame.this.busy && FrogPrinceMineEntrance.this.canBeClicked
                            && !FrogPrinceGame.this.sceneryActorsClickDisabled) {
                        // The click event is reported before the screen changes, so it is handled
                        // while MINE_ENTRANCE is still current.
                        FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        FrogPrinceGame.this.theEngine.screenChange(FrogPrinceGame.this,
                                FrogPrinceGameConstants.ScreenID.CAVE.toString());
                    }
                }
            });
        }
    }

    /** The mushroom in the garden that grows into a giant toadstool. */
    private class FrogPrinceMushroom extends AdventureGameActor {
        /** Animation that scales the mushroom up to its giant size. */
        private Animation growingAnimation;

        /**
         * Length in milliseconds, shared by the growing animation and the delay before
         * WAITING_FOR_FROG. Both read this one field, so they stay in step.
         */
        private int growingAnimationDuration = 1000;

        /**
         * Default no-arg constructor for the FrogPrinceMushroom.
         */
        public FrogPrinceMushroom() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.MushroomState.SMALL.toString();
            currentState = defaultState;

            defineClickActions();
        }
        
        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FrogPrinceGame.this.busy && FrogPrinceMushroom.this.canBeClicked
                            && !FrogPrinceGame.this.sceneryActorsClickDisabled) {
                        FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        // Clicks in any state other than BIG still send the event but show no
                        // message.
                        if (FrogPrinceMushroom.this.currentState.equals(FrogPrinceGameConstants.MushroomState.BIG.toString())) {
                            // selectedInventoryItem is dereferenced here, so it must hold a
                            // string, not null, whenever the giant mushroom is clicked. Both
                            // branches show the same image and differ only in text.
                            if (FrogPrinceGame.this.selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())) {
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_giant);
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(
                                        R.string.FrogPrince_Big_Mushroom_ShovelUsed));
                            } else {
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_giant);
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(
                                        R.string.FrogPrince_Big_Mushroom));
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);
            // valueOf throws IllegalArgumentException for any string that is not a MushroomState
            // name. SMALL falls to the default case and changes nothing here.
            switch (FrogPrinceGameConstants.MushroomState.valueOf(newState)) {
                case GROWING:
                    // busy blocks every click guarded by it. WAITING_FOR_FROG does not clear it,
                    // so it stays set after growing ends.
                    FrogPrinceGame.this.busy = true;
                    setVisibility(View.VISIBLE);
                    FrogPrinceGame.this.drawActorInScenery(this, 28, 26, 152, 244, R.drawable.frogprince_mushroom_baby);
                    canBeClicked = false;
                    FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGrowingAnimation();
                    // The no-arg Handler posts to the calling thread's Looper, so this must run on
                    // a thread that has one, such as the UI thread. The delay equals the animation
                    // length, so the callback fires just as the scale finishes.
                    Handler nextStateDelayHandler = new Handler(); // make sure the
                    // animation finishes before
                    // moving the game forward
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() { // now we move to waiting for the frog state
                            // Stops the animation before the state change redraws the giant image.
                            // That way the giant drawing replaces the scaled baby frame rather
                            // than being scaled again.
                            FrogPrinceMushroom.this.stopActorAnimation();
                            // Calls the mushroom first, then soil, then frog. Soil and frog are
                            // looked up by ActorID and must already be in the actors map, or get
                            // returns null here.
                            FrogPrinceMushroom.this.changeState(FrogPrinceGameConstants.MushroomState.WAITING_FOR_FROG.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.SOIL.toString())
                                    .changeState(FrogPrinceGameConstants.SoilState.FINISHED_DRINKING_POTION.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(FrogPrinceGameConstants.FrogState.MOVING_TOWARD_TOADSTOOL.toString());
                        }
                    }, growingAnimationDuration);
                    break;
                case WAITING_FOR_FROG:
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142,
                            R.drawable.frogprince_mushroom_giant);
                    canBeClicked = false;
                    break;
                case BIG:
                    // Only BIG makes the mushroom clickable. GROWING and WAITING_FOR_FROG both
                    // turn clicks off.
                    canBeClicked = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            switch (FrogPrinceGameConstants.MushroomState.valueOf(currentState)) {

                case SMALL:
                    // SMALL is hidden entirely with GONE, not just made transparent, and cannot be
                    // clicked.
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                case GROWING:
                    // Redrawing the garden while still GROWING restarts the sound, the animation
                    // and a fresh timer from the beginning.
                    FrogPrinceGame.this.busy = true;
                    FrogPrinceGame.this.drawActorInScenery(this, 28, 26, 152, 244, R.drawable.frogprince_mushroom_baby);
                    canBeClicked = false;
                    FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGrowingAnimation();
                    Handler nextStateDelayHandler = new Handler(); // make sure the
                    // animation finishes before
                    // moving the game forward
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FrogPrinceMushroom.this.stopActorAnimation();
                            FrogPrinceMushroom.this.changeState(FrogPrinceGameConstants.MushroomState.WAITING_FOR_FROG.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.SOIL.toString())
                                    .changeState(FrogPrinceGameConstants.SoilState.FINISHED_DRINKING_POTION.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(FrogPrinceGameConstants.FrogState.MOVING_TOWARD_TOADSTOOL.toString());
                        }
                    }, growingAnimationDuration);
                    break;
                case WAITING_FOR_FROG:
                    // Entering the garden in this state sets busy again, keeping clicks blocked
                    // while the frog is expected.
                    FrogPrinceGame.this.busy = true;
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142,
                            R.drawable.frogprince_mushroom_giant);
                    setImageResource(R.drawable.frogprince_mushroom_giant);
                    canBeClicked = false;
                    break;
                case BIG:
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142, R.drawable.frogprince_mushroom_giant);
                    canBeClicked = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
            return screensVI;
        }

        /** Starts the mushroom growing animation, scaling up from its bottom centre. */
        private void startGrowingAnimation() {
            isAnimating = true;
            // Scales both axes from 1 to 5.1, pivoting on the horizontal centre (0.5) and the
            // bottom edge (1.0), so the mushroom grows upward from its base. The baby drawing
            // passes 28 and 26, and 28 × 5.1 ≈ 142.8 and 26 × 5.1 ≈ 132.6. Those match the 142 and
            // 133 passed for the giant drawing, so the scale factor and those arguments must
            // change together.
            growingAnimation = new ScaleAnimation(1f, 5.1f, 1f, 5.1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            growingAnimation.setDuration(growingAnimationDuration);
            growingAnimation.setRepeatCount(0);
            growingAnimation.setFillEnabled(true);
            // Fill-after holds the enlarged last frame once the animation ends. Without it the
            // baby image would snap back to its small size until the timer's callback redraws the
            // giant image.
            growingAnimation.setFillAfter(true);
            // Drops any animation already attached to this view so the new scale starts from 1.
            clearAnimation();
            startAnimation(growingAnimation);
        }
    }

}
