package com.pridetia.frogprincefree;
import android.view.View;

import java.util.ArrayList;

/**
 * Frog Prince game; the inner actors below share this game's examine dialog, status message and
 * inventory.
 */
public class FrogPrinceGame extends AdventureGame {
	
	public AdventureGameOptionalExamineDialog examineDialogBox;
	
	/**
	 * Army knife inventory item. Every switch parses currentState with Enum.valueOf, which throws
	 * IllegalArgumentException for any string that is not an ArmyKnifeState name, and
	 * NullPointerException for null.
	 */
	private class FrogPrinceArmyKnife extends AdventureGameActor {

		public FrogPrinceArmyKnife() {
			super(FrogPrinceGame.this.theContext);		
			
			// Starts outside the inventory but already holds the closed image.
			defaultState 	= FrogPrinceGameConstants.ArmyKnifeState.NOT_IN_INVENTORY.toString();
			currentState 	= defaultState;
			
			inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_closed;
		}
		
		public void refreshInventoryImage() {
			
			// NOT_IN_INVENTORY and CLOSED share the closed image, so picking the knife up shows no
			// change until it is first opened.
			switch(FrogPrinceGameConstants.ArmyKnifeState.valueOf(currentState)) {
			case NOT_IN_INVENTORY:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_closed;
				break;
			case CLOSED:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_closed;
				break;
			case KNIFE:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_knife;
				break;
			case SCISSORS:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_scissors;
				break;
			case BOTTLE_OPENER:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_bottle_opener;
				break;
			case CORKSCREW:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_corkscrew;
				break;
			case SCREWDRIVER:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_screwdriver;
				break;
			default:
				inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_closed;
				break;
			}
			// After picking the image, the inventory is told to redraw the knife's slot by its
			// actor ID.
			theEngine.theInventory.refreshInventoryImage(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString());		
		}
		
		public void changeState(String newState) {
			
			// The base change runs first; refreshInventoryImage below reads currentState, not
			// newState.
			super.changeState(newState);
			
			// Every state change updates the dialog's description and image, so clicking through
			// tools inside an open dialog shows each new tool. NOT_IN_INVENTORY falls to default
			// and touches neither dialog nor status.
			switch(FrogPrinceGameConstants.ArmyKnifeState.valueOf(newState)) {
			case CLOSED:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Closed));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_closed);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_closed);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Closed));
				}
				break;
			case KNIFE:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Knife));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_knife);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_knife);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Knife));
				}
				break;
			case SCISSORS:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Scissors));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_scissors);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_scissors);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Scissors));
				}
				break;
			case BOTTLE_OPENER:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Bottle_Opener));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_bottle_opener);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_bottle_opener);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Bottle_Opener));
				}
				break;
			case CORKSCREW:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Corkscrew));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_corkscrew);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_corkscrew);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Corkscrew));
				}
				break;
			case SCREWDRIVER:
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Screwdriver));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_screwdriver);
				/* update what to display if the user clicks on the actor in inventory */
				if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())) {
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_screwdriver);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Screwdriver));
				}
				break;
			default:
				break;
			}
			// Runs for every state, so the inventory image is refreshed even when the switch above
			// did nothing.
			refreshInventoryImage();
		}
		
		
		/**
		 * Fills the examine dialog with the header, description and image of the current tool, and
		 * marks the knife as the actor inside it. In NOT_IN_INVENTORY the dialog is left as it
		 * was.
		 */
		public void examineWithMagnifyingGlass() {
			
			switch(FrogPrinceGameConstants.ArmyKnifeState.valueOf(currentState)) {
			case CLOSED:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Closed));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_closed);
				break;
			case KNIFE:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Knife));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_knife);
				break;
			case SCISSORS:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Scissors));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_scissors);
				break;
			case BOTTLE_OPENER:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Bottle_Opener));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_bottle_opener);
				break;
			case CORKSCREW:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Corkscrew));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_corkscrew);
				break;
			case SCREWDRIVER:
				examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString();
				examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineHeader));
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_ArmyKnife_ExamineDescription_Screwdriver));
				examineDialogBox.setImage(R.drawable.frogprince_army_knife_examine_screwdriver);
				break;
			default:
				break;
			}		
		}	
		
		/**
		 * Each click steps to the next tool in a fixed loop: CLOSED, KNIFE, BOTTLE_OPENER,
		 * CORKSCREW, SCISSORS, SCREWDRIVER, then CLOSED again. This is not the order of the cases
		 * below, so follow the targets, not the case order. A knife in NOT_IN_INVENTORY only plays
		 * the sound.
		 */
		public void wasClickedInExamineDialog() {
			
			// The blip plays on every click, even when the state does not change.
			soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
			
			switch(FrogPrinceGameConstants.ArmyKnifeState.valueOf(currentState)) {
			case CLOSED:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.KNIFE.toString());
				break;
			case KNIFE:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.BOTTLE_OPENER.toString());
				break;
			case SCISSORS:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.SCREWDRIVER.toString());
				break;
			case BOTTLE_OPENER:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.CORKSCREW.toString());
				break;
			case CORKSCREW:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.SCISSORS.toString());
				break;
			case SCREWDRIVER:
				changeState(FrogPrinceGameConstants.ArmyKnifeState.CLOSED.toString());
				break;
			default:
				break;
			}			
		}
			
		/**
		 * Shows the current tool in the status bar. changeState sets the same image and text while
		 * the knife is selected, so both places must stay matched.
		 */
		public void userSelectedFromInventory() {
			
			switch(FrogPrinceGameConstants.ArmyKnifeState.valueOf(currentState)) {
			case CLOSED:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_closed);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Closed));
				break;
			case KNIFE:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_knife);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Knife));
				break;
			case SCISSORS:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_scissors);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Scissors));
				break;
			case BOTTLE_OPENER:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_bottle_opener);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Bottle_Opener));
				break;
			case CORKSCREW:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_corkscrew);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Corkscrew));
				break;
			case SCREWDRIVER:
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_screwdriver);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ArmyKnife_InventorySelect_Screwdriver));
				break;
			default:
				break;
			}	
		}
						
	}
	
	/**
	 * Bed in the castle bedroom. Placing the sleeping frog on it starts the transformation; it is
	 * clickable only while waiting for the frog.
	 */
	private class FrogPrinceBed extends AdventureGameActor {

		public FrogPrinceBed() {
			super(FrogPrinceGame.this.theContext);
			
			defaultState 		= FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString();
			currentState 		= defaultState;
			
			defineClickActions();
		}
		
		protected void defineClickActions() {
			setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Clicks are ignored while the game is busy, while scenery clicks are
					// disabled, or while canBeClicked is false, which holds after any state change
					// until the next draw.
					if (FrogPrinceGame.this.busy || !canBeClicked || FrogPrinceGame.this.sceneryActorsClickDisabled) { return; }
					if (currentState.equals(FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString())) {

						// The click event is sent before the frog check, so it fires for a failed
						// placement too.
						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						AdventureGameActor frog = actors.get(FrogPrinceGameConstants.ActorID.FROG.toString());
						
						// The frog's state is read only when the frog is the selected item. A
						// selected frog that is not IN_INVENTORY_SLEEPING gets the plain bed
						// message.
						if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.FROG.toString())
						     && frog.currentState.equals(FrogPrinceGameConstants.FrogState.IN_INVENTORY_SLEEPING.toString())) {
							
							// The frog leaves the inventory before any state changes below.
							theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.FROG.toString());
							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PlacedOnBed));						
							
							/* transform prince and frog into each other */
							FrogPrinceBed.this.changeState(FrogPrinceGameConstants.BedState.FROG_TRANSFORMING.toString());
							// The bed has already changed state, which blocks further clicks on
							// it; prince, frog and princess follow.
							actors.get(FrogPrinceGameConstants.ActorID.PRINCE.toString()).changeState(FrogPrinceGameConstants.PrinceState.TRANSFORMING.toString());
							actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.TRANSFORMING_INTO_PRINCE.toString());
							
							/* put princess in "surprised" state */
							actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.SURPRISED_BY_PRINCE.toString());
							
						} else {
							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_bed);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Bed));	
						}
					}
				}
			});
		}
		
		public void changeState(String newState) {
			super.changeState(newState);
			// Any state change blocks clicks; wasDrawnOnScreen re-enables them only in
			// WAITING_FOR_FROG.
			canBeClicked = false;
		}
			
		public void wasDrawnOnScreen() {
			// The same bed image is drawn at the same place whatever the state.
			FrogPrinceGame.this.drawActorInScenery(this, 163, 208, 15, 68, R.drawable.frogprince_bed);
				
			// Click availability is recomputed on every draw, so a bed back in WAITING_FOR_FROG
			// becomes clickable once redrawn.
			if (currentState.equals(FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString())) {
				canBeClicked = true;
			} else {
				canBeClicked = false;
			}
		}
		
		/**
		 * The bed appears only on the castle bedroom screen; a new list is built on each call.
		 */
		public ArrayList<String> screensVisibleIn() {
			ArrayList<String> screensVI = new ArrayList<String>();
			screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
			return screensVI;
		}
		
	}
}
