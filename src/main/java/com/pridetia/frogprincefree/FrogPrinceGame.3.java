package com.pridetia.frogprincefree;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Game containing the beach, road and castle actors. Each actor keeps its state as a constant's
 * name string and rebuilds its look and clickability from that state in wasDrawnOnScreen.
 */
public class FrogPrinceGame extends AdventureGame {

		/**
		 * Hole on the beach. Digging it with the shovel releases the chest. Once DUG it can no
		 * longer be clicked.
		 */
		private class FrogPrinceBurialSpot extends AdventureGameActor{
            public FrogPrinceBurialSpot(){
                super(theContext);

                this.defaultState = FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString();
                this.currentState = this.defaultState;

                defineClickActions();
            }

            @Override
            protected void defineClickActions() {
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // only allow interaction with this actor if the game is not busy,
                        // scenery clicks are enabled and the spot has not been dug yet
                        if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString())){
                            //Notify visitors that this actor has been clicked
                            receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                            // Only the shovel digs. Any other selection, or none, just shows the
                            // undug hint.
                            if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())){
                                // The spot is switched to DUG before the chest is told to jump
                                // out, so the hole already shows as dug when the chest appears.
                                changeState(FrogPrinceGameConstants.BurialSpotState.DUG.toString());

                                //Let the chest pop out of the hole
                                actors.get(FrogPrinceGameConstants.ActorID.CHEST.toString()).changeState(FrogPrinceGameConstants.ChestState.JUMPING_OUT_OF_HOLE.toString());
                            }
                            else{
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_burial_spot_undug);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_BurialSpot_UnDug));
                            }
                        }
                    }
                });
            }

            @Override
            public void changeState(String ID){
                super.changeState(ID);

                // Only DUG has side effects here. Any other state just goes through the base
                // class.
                if (ID.equals(FrogPrinceGameConstants.BurialSpotState.DUG.toString())){
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_BurialSpot_Dug));
                    setImageResource(R.drawable.frogprince_burial_spot_dug);
                    canBeClicked = false;
                }
            }

            @Override
            public ArrayList<String> screensVisibleIn() {
                ArrayList<String> screensVI = new ArrayList<>();

                screensVI.add(FrogPrinceGameConstants.ScreenID.BEACH.toString());

                return screensVI;
            }

            /**
             * The undug image is passed as the drawing resource, and the state check below then
             * replaces it. This keeps a dug spot showing as dug, and unclickable, when the beach
             * is revisited.
             */
            @Override
            public void wasDrawnOnScreen() {
                drawActorInScenery(this,
                        88,
                        38,
                        204,
                        254,
                        R.drawable.frogprince_burial_spot_undug
                );

                if (currentState.equals(FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString())) {
                    setImageResource(R.drawable.frogprince_burial_spot_undug);
                    canBeClicked = true;
                }
                else if (currentState.equals(FrogPrinceGameConstants.BurialSpotState.DUG.toString())){
                    setImageResource(R.drawable.frogprince_burial_spot_dug);
                    canBeClicked = false;

                }
            }

		}

    /**
     * Carriage on the road. It goes from STUCK to UNSTUCK_AND_WAITING_FOR_KING (set by the wheel),
     * then DRIVING_AWAY, then FINISHED.
     */
    private class FrogPrinceCarriage extends AdventureGameActor{
        /**
         * Delay before the drive-away callback runs. With 1500 the carriage is finished 1.5 s
         * after driving starts.
         */
        public final int movingAnimationDuration = 1500;    //milliseconds
        private Animation movingAnimation;

        public FrogPrinceCarriage(){
            super(theContext);

            this.defaultState = FrogPrinceGameConstants.CarriageState.STUCK.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy,
                    // scenery clicks are enabled and the carriage is still stuck
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.CarriageState.STUCK.toString())){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_carriage_stuck_statusimg);
                        theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Stuck));
                    }
                }
            });
        }

        @Override
        public void changeState(String ID){
            super.changeState(ID);

            // valueOf throws IllegalArgumentException if ID is not a CarriageState name, so
            // callers must pass one of those constants.
            switch(FrogPrinceGameConstants.CarriageState.valueOf(ID)){
                case UNSTUCK_AND_WAITING_FOR_KING:
                    // Redrawn at a different position and size because the released image replaces
                    // the stuck one.
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                    );

                    canBeClicked = false;
                    break;
                case DRIVING_AWAY:{
                    canBeClicked = false;

                    startMovingAnimation();

                    // A Handler created without a Looper argument posts to the current thread's
                    // Looper. That thread must have one for the callback to run.
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The callback ends the whole sequence in one step: the carriage
                            // finishes, the horse stops and finishes, and the present becomes
                            // ready to pick up. Clearing busy afterwards lets clicks on all actors
                            // through again.
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.CarriageState.FINISHED.toString());

                            //Let's also set the horse and present now that we're done
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.FINISHED.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState((FrogPrinceGameConstants.PresentState.WAITING_TO_BE_PICKED_UP.toString()));

                            //Game is now busy no longer
                            busy = false;
                        }
                    }, movingAnimationDuration);
                }
                break;
                // A FINISHED carriage is hidden, and screensVisibleIn also stops listing it for
                // the road.
                case FINISHED:
                    //Make carriage invisible
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            // Same valueOf rule as in changeState: currentState must be a CarriageState name.
            switch(FrogPrinceGameConstants.CarriageState.valueOf(currentState)){
                case STUCK:
                    drawActorInScenery(this,
                            135,
                            156,
                            162,
                            89,
                            R.drawable.frogprince_carriage_stuck
                    );
                    canBeClicked = true;
                    break;
                case UNSTUCK_AND_WAITING_FOR_KING:
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                            );
                    canBeClicked = false;

                    break;
                // Drawing in this state starts the moving animation again and posts another
                // completion callback. Each redraw while driving away therefore schedules a new
                // FINISHED transition 1500 ms later.
                case DRIVING_AWAY:
                {
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                            );
                    canBeClicked = false;

                    startMovingAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.CarriageState.FINISHED.toString());

                            //Let's also set the horse and present now that we're done
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.FINISHED.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState((FrogPrinceGameConstants.PresentState.WAITING_TO_BE_PICKED_UP.toString()));

                            //Game is now busy no longer
                            busy = false;


                        }
                    }, movingAnimationDuration);
                }
                break;
                case FINISHED:
                    //Make carriage invisible
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Any running animation is cleared before the newly loaded one starts, so only one
         * animation plays on this view.
         */
        private void startMovingAnimation(){
            isAnimating = true;
            movingAnimation =  AnimationUtils.loadAnimation(theContext, R.anim.frogprince_carriage_driving_away);
            clearAnimation();
            startAnimation(movingAnimation);
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            // Once FINISHED, the list is empty and the carriage belongs to no screen.
            if (!currentState.equals(FrogPrinceGameConstants.CarriageState.FINISHED.toString())){
                screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
            }

            return screensVI;
        }
    }

    /**
     * The muddy wheel is the road puzzle. Using the shovel on it sets off the horse, present and
     * carriage changes together.
     */
    private class FrogPrinceCarriageWheel extends AdventureGameActor{

        public FrogPrinceCarriageWheel(){
            super(theContext);

            this.defaultState = FrogPrinceGameConstants.CarriageWheelState.IN_MUD.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy,
                    // scenery clicks are enabled and the wheel is still in the mud
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.CarriageWheelState.IN_MUD.toString())){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // As with the burial spot, only the shovel works. Anything else shows the
                        // stuck hint.
                        if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())){
                            changeState(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString());
                        }
                        else{
                            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_carriage_stuck_statusimg);
                            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Wheel_Stuck));
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String ID){
            super.changeState(ID);

            // Releasing the wheel is what moves the horse, present and carriage on. The carriage
            // never leaves STUCK by its own click.
            if (ID.equals(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString())){
                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Unstuck));

                //Horse gets replaced by the waiting for king version
                actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.WAITING_FOR_KING.toString());

                //Let the present react
                actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState(FrogPrinceGameConstants.PresentState.BEING_DROPPED_BY_KING.toString());

                //The released carriage now waits for the king
                actors.get(FrogPrinceGameConstants.ActorID.CARRIAGE.toString()).changeState(FrogPrinceGameConstants.CarriageState.UNSTUCK_AND_WAITING_FOR_KING.toString());
                // The wheel is disabled and hidden last, after the other actors have already
                // changed.
                canBeClicked = false;
                setVisibility(View.GONE);
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            switch (FrogPrinceGameConstants.CarriageWheelState.valueOf(currentState)){
                case IN_MUD:
                    drawActorInScenery(this,
                            76,
                            73,
                            237,
                            211,
                            R.drawable.frogprince_carriage_wheel_muddy
                    );
                    canBeClicked = true;
                    break;
                // A released wheel stays hidden when the road is redrawn. It is also dropped from
                // screensVisibleIn.
                case RELEASED:
                    canBeClicked = false;
                    setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            if(!currentState.equals(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString())){
                screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
            }
            return screensVI;
        }
    }

    /**
     * Castle in the distance. When the game is not busy, it is clickable on every draw and takes
     * the player to the castle door screen.
     */
    private class FrogPrinceCastle extends AdventureGameActor{
        public FrogPrinceCastle(){
            super(theContext);
            this.defaultState = FrogPrinceGameConstants.CastleState.IN_SCENERY.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE.toString());

            return screensVI;
        }

        /**
         * canBeClicked is set to true on every draw, so the castle has no state that disables it.
         */
        @Override
        public void wasDrawnOnScreen() {
            drawActorInScenery(this,
                    180,
                    251,
                    80,
                    11,
                    R.drawable.frogprince_castle
            );
            canBeClicked = true;
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy
                    // and scenery clicks are enabled
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        theEngine.screenChange(FrogPrinceGame.this, FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());
                    }
                }
            });
        }
    }

    /**
     * Castle door. While LOCKED it only gives feedback; once UNLOCKED a click enters the dining
     * room. Nothing in this class changes the door's state.
     */
    private class FrogPrinceCastleDoor extends AdventureGameActor{
        public FrogPrinceCastleDoor(){
            super(theContext);

            this.defaultState = FrogPrinceGameConstants.CastleDoorState.LOCKED.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy
                    // and scenery clicks are enabled
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // valueOf throws if currentState is not a CastleDoorState name. Unknown
                        // but valid states fall to default and do nothing.
                        switch(FrogPrinceGameConstants.CastleDoorState.valueOf(currentState)){
                            case LOCKED:
                                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_castle_door);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_CastleDoor_CantPass));
                                break;
                            case UNLOCKED:
                                theEngine.screenChange(FrogPrinceGame.this, FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());

            return screensVI;
        }

        @Override
        public void wasDrawnOnScreen() {
            drawActorInScenery(this,
                    128,
                    208,
                    100,
                    69,
                    R.drawable.frogprince_castle_door
            );

            // The door is always made clickable when drawn, so a locked door still gives its
            // "can't pass" feedback.
            canBeClicked = true;
        }
    }
}
