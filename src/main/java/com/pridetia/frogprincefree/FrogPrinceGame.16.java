package com.pridetia.frogprincefree;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {
    public AdventureGameOptionalExamineDialog examineDialogBox;

    /**
     * Cake actor: picked up from the pond screen into the inventory, and later handed on to the
     * panda. It is a non-static inner class, so theContext must already be set on the game when it
     * is constructed.
     */
    private class FrogPrinceRedVelvetCake extends AdventureGameActor {

        public FrogPrinceRedVelvetCake() {
            super(theContext);
            defaultState = FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString();
            currentState = defaultState;
            defineClickActions();

            inventoryBoxImgResource = R.drawable.frogprince_red_velvet_cake_inventory_img;
        }

        protected void defineClickActions() {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks only count while the actor is idle, clickable, scenery clicks are
                    // enabled, and the cake is still on the ground, so a second tap after pickup
                    // does nothing.
                    if(!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString())) {

                        // The engine is told about the click before the pickup, so the engine's
                        // handling of the event runs while the cake is still ON_GROUND.
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // The item goes into the inventory before changeState, because
                        // IN_INVENTORY only hides the view and updates the status line. It does
                        // not touch the inventory.
                        theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(
                                FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString());
                        changeState(FrogPrinceGameConstants.RedVelvetCakeState.IN_INVENTORY.toString());
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            // The base class records the new state first. valueOf then throws
            // IllegalArgumentException for any string that is not a RedVelvetCakeState name.
            super.changeState(newState);
            switch(FrogPrinceGameConstants.RedVelvetCakeState.valueOf(newState)) {
                case IN_INVENTORY:
                    this.setVisibility(View.GONE);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_red_velvet_cake_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_RedVelvetCake_PickedUp));
                    canBeClicked = false;
                    break;

                case WITH_PANDA:
                    // Handing the cake to the panda is the only place it leaves the inventory.
                    theEngine.theInventory.dropFromInventory(
                            FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString());
                    break;

                default:
                    break;
            }

        }

        /* List the screens on which this actor is visible. */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            // Only ON_GROUND puts the cake on a screen (the pond). Every other state returns an
            // empty list, so the cake is then drawn nowhere.
            if(currentState.equals(FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString())) {
                screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
            }

            return screensVI;
        }

        public void userSelectedFromInventory() {
            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_red_velvet_cake_statusimg);
            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_RedVelvetCake_InventorySelect));
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            if(currentState.equals(FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString())) {
                // Drawing happens only on the ground. In every other state the view is hidden and
                // made unclickable again, so a reused view cannot be tapped.
                drawActorInScenery(this, 66, 62,
                        66, 162, R.drawable.frogprince_red_velvet_cake);

                canBeClicked = true;
            }
            else {
                this.setVisibility(View.GONE);
                canBeClicked = false;
            }
        }

        public void examineWithMagnifyingGlass() {
            // actorInside tells the dialog which actor it is showing. examineDialogBox must
            // already be assigned, or this throws.
            examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_RedVelvetCake_ExamineHeader));
            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_RedVelvetCake_ExamineDescription));
            examineDialogBox.setImage(R.drawable.frogprince_red_velvet_cake_examine);
        }

        /**
         * Intentionally empty: clicking the cake inside the examine dialog has no effect.
         */
        @Override
        public void wasClickedInExamineDialog() {

        }
    }

    /**
     * Shovel actor: lies in the garden until picked up. It follows the same click order as the
     * cake.
     */
    private class FrogPrinceShovel extends AdventureGameActor {

        public FrogPrinceShovel() {
            super(theContext);
            defaultState = FrogPrinceGameConstants.ShovelState.ON_GROUND.toString();
            currentState = defaultState;
            defineClickActions();

            inventoryBoxImgResource = R.drawable.frogprince_shovel_inventory_img;
        }

        protected void defineClickActions() {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(FrogPrinceGameConstants.ShovelState.ON_GROUND.toString())) {

                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.SHOVEL.toString());
                        changeState(FrogPrinceGameConstants.ShovelState.IN_INVENTORY.toString());
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);

            // The shovel checks with equals instead of valueOf, so an unknown state string is
            // ignored rather than throwing. Only IN_INVENTORY has side effects.
            if(newState.equals(FrogPrinceGameConstants.ShovelState.IN_INVENTORY.toString())) {
                this.setVisibility(View.GONE);
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Shovel_PickedUp));
                canBeClicked = false;
            }
        }

        /* List the screens on which this actor is visible. */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            if(currentState.equals(FrogPrinceGameConstants.ShovelState.ON_GROUND.toString())) {
                screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
            }

            return screensVI;
        }

        /**
         * Selecting an item only updates the status line. The shovel's state does not change.
         */
        public void userSelectedFromInventory() {
            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Shovel_InventorySelect));
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            if(currentState.equals(FrogPrinceGameConstants.ShovelState.ON_GROUND.toString())) {
                drawActorInScenery(this, 112, 100,
                        31, 122, R.drawable.frogprince_shovel);

                canBeClicked = true;
            }
            else {
                this.setVisibility(View.GONE);
                canBeClicked = false;
            }
        }

        public void examineWithMagnifyingGlass() {
            examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.SHOVEL.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_Shovel_ExamineHeader));
            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Shovel_ExamineDescription));
            examineDialogBox.setImage(R.drawable.frogprince_shovel_examine);
        }
    }

    /**
     * Soil in the garden. It stays clickable only while WAITING_FOR_POTION and is never added to
     * the inventory.
     */
    private class FrogPrinceSoil extends AdventureGameActor {

        public FrogPrinceSoil() {
            super(theContext);
            defaultState = FrogPrinceGameConstants.SoilState.WAITING_FOR_POTION.toString();
            currentState = defaultState;
            defineClickActions();
        }

        protected void defineClickActions() {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(FrogPrinceGameConstants.SoilState.WAITING_FOR_POTION.toString())) {

                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // The reaction depends on the item currently selected: the potion, the
                        // shovel, or anything else, including no item.
                        if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString())) {

                            AdventureGameActor mPotion = actors.get(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());

                            // Only an opened potion works. Soil, mushroom and potion then change
                            // together, and RECEIVING_POTION turns off clicks, so the potion
                            // cannot be used twice.
                            if(mPotion.currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString())) {
                                changeState(FrogPrinceGameConstants.SoilState.RECEIVING_POTION.toString());
                                actors.get(FrogPrinceGameConstants.ActorID.MUSHROOM.toString()).changeState(
                                        FrogPrinceGameConstants.MushroomState.GROWING.toString());
                                actors.get(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString()).changeState(
                                        FrogPrinceGameConstants.MagicPotionState.CONSUMED.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_statusimg_open);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_UsedOnSoil));
                            }
                            else if(mPotion.currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString())) {

                                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_closed);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_TooTight));
                            }
                        }
                        else if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())) {
                            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_baby_statusimg);
                            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Small_Mushroom_ShovelUsed));
                        }
                        else {
                            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_baby_statusimg);
                            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Small_Mushroom));
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);
            // Both potion states show bare soil and block clicks. Any other state string that is a
            // valid SoilState leaves the image unchanged.
            switch(FrogPrinceGameConstants.SoilState.valueOf(newState)) {
                case RECEIVING_POTION:
                    setImageResource(R.drawable.frogprince_soil);
                    canBeClicked = false;
                    break;

                case FINISHED_DRINKING_POTION:
                    setImageResource(R.drawable.frogprince_soil);
                    canBeClicked = false;
                    break;

                default:
                    break;
            }

        }

        /* List the screens on which this actor is visible. */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
            return screensVI;
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            // The view is first drawn with plain soil, then the switch below picks the image for
            // the current state. While WAITING_FOR_POTION, the mushroom image replaces the plain
            // soil.
            drawActorInScenery(this, 156, 59,
                    88, 240, R.drawable.frogprince_soil);

            switch(FrogPrinceGameConstants.SoilState.valueOf(currentState)) {
                case WAITING_FOR_POTION:
                    setImageResource(R.drawable.frogprince_soil_with_mushroom);
                    canBeClicked = true;
                    break;

                case RECEIVING_POTION:
                    setImageResource(R.drawable.frogprince_soil);
                    canBeClicked = false;
                    break;

                case FINISHED_DRINKING_POTION:
                    setImageResource(R.drawable.frogprince_soil);
                    canBeClicked = false;
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Scenery only: it has no click listener and is never clickable.
     */
    private class FrogPrinceTable extends AdventureGameActor {

        public FrogPrinceTable() {
            super(theContext);
            defaultState = FrogPrinceGameConstants.TableState.IN_DINING_ROOM.toString();
            currentState = defaultState;
        }

        /* List the screens on which this actor is visible. */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
            return screensVI;
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            // The 320 here equals standardScreenWidth at x 0, so the table spans the full standard
            // screen width.
            drawActorInScenery(this, 320, 269,
                    0, 211, R.drawable.frogprince_table);

            canBeClicked = false;
        }

    }

    /**
     * Garden scenery, never clickable.
     */
    private class FrogPrinceTreeStump extends AdventureGameActor {

        public FrogPrinceTreeStump() {
            super(theContext);
            defaultState = FrogPrinceGameConstants.TreeStumpState.IN_GARDEN.toString();
            currentState = defaultState;
        }

        /* List the screens on which this actor is visible. */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
            return screensVI;
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            // The x offset subtracts the same 113 passed first, so the stump sits flush with the
            // right edge: 320 - 113 = 207.
            drawActorInScenery(this, 113, 126,
                    ui.standardScreenWidth - 113, 0, R.drawable.frogprince_tree_stump);

            canBeClicked = false;
        }

    }

    /**
     * Layout values for this game, given against a standard 320x480 screen.
     */
    private class FrogPrinceUI extends AdventureGameUI {

        public FrogPrinceUI() {
            super();
            standardScreenWidth = 320;
            standardScreenHeight = 480;

            defaultVibrateTime = 30;

            stdBottomBarHeight = 50;
            bottomBarImgResource = R.drawable.frogprince_bottom_bar;

            stdInventoryContainerHeight = 85;
            stdInventorySpacing = 12;
            emptyInventoryBoxImgResource = R.drawable.inventory_empty;
            stdInventoryBoxWidth = 57;
            stdInventoryBoxHeight = 69;

            inventorySelectColor = R.color.FrogPrinceGame_InventorySelected;

            leftNavImgResource = R.drawable.left_nav_btn;
            rightNavImgResource = R.drawable.right_nav_btn;
            stdLeftRightNavWidth = 46;
            stdLeftRightNavHeight = 57;

            bottomNavImgResource = R.drawable.bottom_nav_btn;
            stdBottomNavWidth = 57;
            stdBottomNavHeight = 46;

            navBtnPressColor = R.color.FrogPrinceGame_NavBtnTint;

            // The font file must be present in the assets folder, otherwise createFromAsset throws
            // while the UI is built.
            statusTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
            statusTextFontSize = theContext.getResources().getDimensionPixelSize(
                    R.dimen.FrogPrince_StatusTextSize);

            stdStatusTextWidth = 178;

            stdStatusImageWidth = 41;
            stdStatusImageHeight = 47;
            stdStatusImageX = 47;
            stdStatusImageY = 7;
            // The text starts 6 units right of the status image: 47 + 41 = 88, and 88 + 6 = 94.
            stdStatusTextX = 94;
            stdStatusTextY = 2;

            statusTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_DarkStatusTextColor);
            defaultStatusText = theContext.getString(R.string.FrogPrince_Welcome);
            defaultStatusImageRes = R.drawable.frogprince_frog_sitting;

            rightActionBtnOn = true;
            rightActionBtnImgResource = R.drawable.examine_magnifying_glass_btn;

            rightActionBtnPressColor = R.color.FrogPrinceGame_RightActionBtnPressColor;
            stdRightActionBtnHeight = 46;
            stdRightActionBtnWidth = 45;
        }

        /**
         * Builds a new list on each call, so callers can change it freely. A new game starts with
         * six empty inventory boxes.
         */
        public ArrayList<String> getDefaultInventoryState() {
            ArrayList<String> defaultState = new ArrayList<>();
            int initialInventorySize = 6;
            for(int i=0;i<initialInventorySize;i++) defaultState.add(
                    AdventureGameEngine.EngineConstants.INVENTORY_BOX_EMPTY.toString());
            return defaultState;
        }
    }
}
