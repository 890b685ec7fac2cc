package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridetia.frogprincefree.AdventureGameEngine.Request;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ArmyKnifeState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.CarriageState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.HorseState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.PresentState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.VacationTicketState;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {

    public AdventureGameOptionalExamineDialog examineDialogBox;

    /**
     * The present moves through these states: INSIDE_CARRIAGE, BEING_DROPPED_BY_KING,
     * WAITING_FOR_CARRIAGE_ANIMATION_TO_END, WAITING_TO_BE_PICKED_UP, IN_INVENTORY_WRAPPED,
     * IN_INVENTORY_UNWRAPPED and CONSUMED. It is drawn in the scenery only on the ROAD screen, and
     * only while it is dropping or waiting there.
     */
    private class FrogPrincePresent extends AdventureGameActor {

        /**
         * A new present starts hidden inside the carriage and shows the wrapped inventory image.
         */
        public FrogPrincePresent() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.PresentState.INSIDE_CARRIAGE.toString();
            currentState = defaultState;
            defineClickActions();
            inventoryBoxImgResource = R.drawable.frogprince_present_wrapped_inventory_img;
        }
        @Override
        public void refreshInventoryImage() {
            // Only the unwrapped state gets the unwrapped image; every other state falls back to
            // the wrapped one.
            if (currentState.equals(FrogPrinceGameConstants.PresentState.IN_INVENTORY_UNWRAPPED.toString())) {
                inventoryBoxImgResource = R.drawable.frogprince_present_unwrapped_inventory_img;
            } else {
                inventoryBoxImgResource = R.drawable.frogprince_present_wrapped_inventory_img;
            }
            theEngine.theInventory.refreshInventoryImage(ActorID.PRESENT.toString());
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                public void onClick(View V) {
                    // A click only picks up the present once it is waiting on the road. It is
                    // ignored while the present is busy, not clickable, or while scenery clicks
                    // are disabled.
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(PresentState.WAITING_TO_BE_PICKED_UP.toString())) {
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.PRESENT.toString());
                        // This comes after placement in the inventory. The state change hides the
                        // view and shows the picked-up status message.
                        changeState(PresentState.IN_INVENTORY_WRAPPED.toString());
                    }
                }
            });
        }
        @Override
        public void changeState(String newState) {
            // The base state update runs first; the per-state side effects follow it.
            super.changeState(newState);
            switch (PresentState.valueOf(newState)) {
                case BEING_DROPPED_BY_KING:
                    busy = true;
                    // The draw call matches the resting one except for the fourth coordinate: 157
                    // here, 239 after the drop.
                    drawActorInScenery(this, 64, 63, 135, 157, R.drawable.frogprince_present_wrapped);
                    canBeClicked = false;
                    setVisibility(View.VISIBLE);
                    startDroppingAnimation();
                    // After droppingDuration (1400 ms), the drop animation stops, the horse and
                    // carriage leave, and the present waits for them to finish. The no-argument
                    // Handler posts to the looper of the calling thread.
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            actors.get(ActorID.HORSE.toString()).changeState(HorseState.GALLOPING_AWAY.toString());
                            actors.get(ActorID.CARRIAGE.toString()).changeState(CarriageState.DRIVING_AWAY.toString());
                            changeState(PresentState.WAITING_FOR_CARRIAGE_ANIMATION_TO_END.toString());
                        }
                    }, droppingDuration);
                    break;
                case WAITING_FOR_CARRIAGE_ANIMATION_TO_END:
                    canBeClicked = false;
                    drawActorInScenery(this, 64, 63, 135, 239, R.drawable.frogprince_present_wrapped);
                    break;
                case WAITING_TO_BE_PICKED_UP:
                    canBeClicked = true;
                    break;
                case IN_INVENTORY_WRAPPED:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_wrapped_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_PickedUp));
                    break;
                case IN_INVENTORY_UNWRAPPED:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    refreshInventoryImage();
                    theEngine.theInventory.makeSelected(ActorID.PRESENT.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_unwrapped_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_Opened));
                    // If the examine dialog is showing when the present is opened, its text and
                    // image switch to the unwrapped version right away.
                    if (examineDialogBox.isOpen()) {
                        examineDialogBox.actorInside = ActorID.PRESENT.toString();
                        examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_Present_ExamineHeader));
                        examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_Opened));
                        examineDialogBox.setImage(R.drawable.frogprince_present_unwrapped_examine);
                    }
                    break;
                // Consuming removes the present from the inventory. Its view is already hidden,
                // since it became GONE on pickup.
                case CONSUMED:
                    theEngine.theInventory.dropFromInventory(ActorID.PRESENT.toString());
                    break;
            }
        }
        @Override
        public void wasDrawnOnScreen() {
            // This restores only visibility, position and clickability from the current state.
            // Sounds and status messages from changeState are not replayed.
            switch (PresentState.valueOf(currentState)) {
                case INSIDE_CARRIAGE:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                case BEING_DROPPED_BY_KING:
                    busy = true;
                    canBeClicked = false;
                    drawActorInScenery(this,64, 63, 135, 157, R.drawable.frogprince_present_wrapped);
                    setVisibility(View.VISIBLE);
                    startDroppingAnimation();
                    // This repeats the drop sequence in changeState, so arriving on the screen
                    // mid-drop starts it again. Keep both copies in step when either changes.
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            actors.get(ActorID.HORSE.toString()).changeState(HorseState.GALLOPING_AWAY.toString());
                            actors.get(ActorID.CARRIAGE.toString()).changeState(CarriageState.DRIVING_AWAY.toString());
                            changeState(PresentState.WAITING_FOR_CARRIAGE_ANIMATION_TO_END.toString());
                        }
                    }, droppingDuration);
                    break;
                case WAITING_FOR_CARRIAGE_ANIMATION_TO_END:
                    drawActorInScenery(this, 64, 63, 135, 239, R.drawable.frogprince_present_wrapped);
                    canBeClicked = false;
                    break;
                case WAITING_TO_BE_PICKED_UP:
                    drawActorInScenery(this, 64, 63, 135, 239, R.drawable.frogprince_present_wrapped);
                    canBeClicked = true;
                    break;
                case IN_INVENTORY_WRAPPED:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                case IN_INVENTORY_UNWRAPPED:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                case CONSUMED:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
            }
        }
        @Override
        public ArrayList<String> screensVisibleIn () {
            ArrayList<String> screensVI = new ArrayList<>();
            // Any other state returns an empty list, so the present is drawn on no screen.
            switch (PresentState.valueOf(currentState)) {
                case BEING_DROPPED_BY_KING:
                    screensVI.add(ScreenID.ROAD.toString());
                    break;
                case WAITING_FOR_CARRIAGE_ANIMATION_TO_END:
                    screensVI.add(ScreenID.ROAD.toString());
                    break;
                case WAITING_TO_BE_PICKED_UP:
                    screensVI.add(ScreenID.ROAD.toString());
                    break;
            }

            return screensVI;
        }
        private Animation droppedAnimation;
        private final int droppingDuration = 1400;
        private void startDroppingAnimation() {
            isAnimating = true;
            droppedAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_present_dropped);
            // Any animation still running on the view is cleared first, so a restarted drop
            // replaces it rather than overlapping.
            this.clearAnimation();
            this.startAnimation(droppedAnimation);
        }
        @Override
        public void examineWithMagnifyingGlass() {
            examineDialogBox.actorInside = ActorID.PRESENT.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_Present_ExamineHeader));
            // Description and image are set only for the two inventory states. In other states the
            // dialog keeps whatever it showed before, apart from the header.
            if (currentState.equals(PresentState.IN_INVENTORY_WRAPPED.toString())) {
                examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_ExamineDescription_Wrapped));
                examineDialogBox.setImage(R.drawable.frogprince_present_wrapped_examine);
            } else if (currentState.equals(PresentState.IN_INVENTORY_UNWRAPPED.toString())) {
                examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_ExamineDescription_Unwrapped));
                examineDialogBox.setImage(R.drawable.frogprince_present_unwrapped_examine);
            }
        }
        @Override
        public void wasClickedInExamineDialog() {
            switch (PresentState.valueOf(currentState)) {
                case IN_INVENTORY_WRAPPED:
                    // Unwrapping needs the army knife to be the selected inventory item and to be
                    // in its KNIFE or SCISSORS state. Any other case only shows the too-tight
                    // text.
                    if (selectedInventoryItem.equals(ActorID.ARMY_KNIFE.toString())) {
                        AdventureGameActor armyKnife = actors.get(ActorID.ARMY_KNIFE.toString());
                        if (armyKnife.currentState.equals(ArmyKnifeState.KNIFE.toString()) ||
                                armyKnife.currentState.equals(ArmyKnifeState.SCISSORS.toString())) {
                            changeState(PresentState.IN_INVENTORY_UNWRAPPED.toString());
                        } else {
                            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_ExamineDescription_TooTight));
                        }
                    } else {
                        examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_ExamineDescription_TooTight));
                    }
                    break;
                case IN_INVENTORY_UNWRAPPED:
                    // The present leaves the inventory before the vacation ticket is put into it.
                    changeState(PresentState.CONSUMED.toString());
                    actors.get(ActorID.VACATION_TICKET.toString()).changeState(VacationTicketState.IN_INVENTORY.toString());
                    break;
            }
        }
        @Override
        public Request inventoryRequestsCombine(String otherActorID) {
            Request reply = Request.DENIED;

            // This applies the same knife rule as clicking in the examine dialog. The reply is
            // DENIED unless the present actually unwraps.
            if (currentState.equals(PresentState.IN_INVENTORY_WRAPPED.toString()) && otherActorID.equals(ActorID.ARMY_KNIFE.toString())) {
                AdventureGameActor armyKnife = actors.get(ActorID.ARMY_KNIFE.toString());
                if (armyKnife.currentState.equals(ArmyKnifeState.KNIFE.toString()) ||
                        armyKnife.currentState.equals(ArmyKnifeState.SCISSORS.toString())) {
                    changeState(PresentState.IN_INVENTORY_UNWRAPPED.toString());
                    reply = Request.APPROVED;
                }
            }
            return reply;
        }
        @Override
        public void userSelectedFromInventory() {
            // Outside the two inventory states, selecting the present leaves the status message
            // unchanged.
            if (currentState.equals(PresentState.IN_INVENTORY_WRAPPED.toString())) {
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_wrapped_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_InventorySelect_Wrapped));
            } else if (currentState.equals(PresentState.IN_INVENTORY_UNWRAPPED.toString())) {
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_unwrapped_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_InventorySelect_Unwrapped));
            }
        }
    }
}
