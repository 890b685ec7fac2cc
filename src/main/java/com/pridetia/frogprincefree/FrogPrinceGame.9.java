package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Holds this game's actors as inner classes, so each can read and set the game's busy flag and
 * reach its engine, context and examine dialog.
 */
public class FrogPrinceGame extends AdventureGame {

	//*****************************************
	//raised handles and variables
	//*****************************************
	
	public AdventureGameOptionalExamineDialog examineDialogBox;
	
	//*****************************************
	//private class FrogPrinceHandOnStick
	//*****************************************

	private class FrogPrinceHandOnStick extends AdventureGameActor {
		
		//Animations
		private Animation beingThrownAnimation;
		
		//constants
		private final int beingThrownDuration = 800;
		
		/**
		 * The hand on stick starts WITH_PANDA: hidden and unclickable until the panda throws it.
		 */
		public FrogPrinceHandOnStick(){
			super(FrogPrinceGame.this.theContext);
			defaultState = FrogPrinceGameConstants.HandOnStickState.WITH_PANDA.toString();
			currentState = defaultState;
			defineClickActions();
			inventoryBoxImgResource = R.drawable.frogprince_hand_on_stick_inventory_img;
		}
		
		@Override
		protected void defineClickActions(){
			
			//when on the ground, picks it up
			this.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Only picks up while the game is idle, clicks are allowed and the stick lies
					// ON_GROUND; a tap in any other state is ignored.
					if(!FrogPrinceGame.this.busy && canBeClicked && !FrogPrinceGame.this.sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.HandOnStickState.ON_GROUND.toString())){
																			
						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						//pick up hand on stick
						FrogPrinceGame.this.theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString());

						// The inventory pickup is done here by the click, so a change to
						// IN_INVENTORY from anywhere else hides the stick without adding it to the
						// inventory.
						changeState(FrogPrinceGameConstants.HandOnStickState.IN_INVENTORY.toString());
					}
				}
			});
		}
		
		//------------------------------------
		
		@Override
		public void changeState(String newState) {
			
			// valueOf below throws IllegalArgumentException for any string that is not a
			// HandOnStickState name.
			super.changeState(newState);
			
			switch(FrogPrinceGameConstants.HandOnStickState.valueOf(newState)){
			case BEING_THROWN:
				// Blocks all guarded clicks for the length of the throw; the timer below clears it
				// again.
				FrogPrinceGame.this.busy = true;
				canBeClicked = false;

				// Drawn at the throw's start point (74, 256); the ON_GROUND draw uses the same 72,
				// 52 values but ends at (122, 285).
				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 74, 256, R.drawable.frogprince_hand_on_stick);
				this.setVisibility(View.VISIBLE);

				startBeingThrownAnimation();

				// A Handler built without a Looper argument binds to the current thread's looper,
				// so this must run on the UI thread.
				Handler nextStateDelayHandler = new Handler();
	    		nextStateDelayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//reached end of animation, need to stop it and
						//switch over to ON_GROUND state.
						FrogPrinceHandOnStick.this.stopActorAnimation();
						
						//switch panda to eating the cake
						FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.PANDA.toString()).changeState(FrogPrinceGameConstants.PandaState.EATING_CAKE.toString());
						// The panda switches first, then this call re-enters changeState and
						// places the stick ON_GROUND.
						FrogPrinceHandOnStick.this.changeState(FrogPrinceGameConstants.HandOnStickState.ON_GROUND.toString());
						
						// Cleared last, so no guarded click can get in between the panda and stick
						// state changes.
						FrogPrinceGame.this.busy = false;
						
					}
				}, beingThrownDuration);

				// The move to ON_GROUND is driven by this 800 ms timer, not by the end of the
				// animation.
				break;
			case ON_GROUND:
				canBeClicked = true;
				
				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 122, 285, R.drawable.frogprince_hand_on_stick);
				break;
			case IN_INVENTORY:
				this.setVisibility(View.GONE);
				canBeClicked = false;
				
				//statusbar feedback
				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_hand_on_stick_statusimg);
				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_HandOnStick_PickedUp));
				
				break;
			default:
				break;
			}
		}
		
		//------------------------------------------------------
		
		@Override
		public void wasDrawnOnScreen() {
			
			// Rebuilds the view for the saved state when the screen is shown again, mirroring
			// changeState but without pickups or status messages.
			switch(FrogPrinceGameConstants.HandOnStickState.valueOf(currentState)){
			case WITH_PANDA:
				//not at all drawn on screen
				setVisibility(View.GONE);
				canBeClicked = false;
				break;
			case BEING_THROWN:
				FrogPrinceGame.this.busy = true;
				canBeClicked = false;

				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 74, 256, R.drawable.frogprince_hand_on_stick);
				this.setVisibility(View.VISIBLE);

				startBeingThrownAnimation();

				Handler nextStateDelayHandler = new Handler();
	    		nextStateDelayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//to stop the animation
						FrogPrinceHandOnStick.this.stopActorAnimation();
						
						//switch panda to eating the cake
						FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.PANDA.toString()).changeState(FrogPrinceGameConstants.PandaState.EATING_CAKE.toString());
						FrogPrinceHandOnStick.this.changeState(FrogPrinceGameConstants.HandOnStickState.ON_GROUND.toString());
						
					}
				}, beingThrownDuration);

		    	break;
			case ON_GROUND:
				canBeClicked = true;
				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 122, 285, R.drawable.frogprince_hand_on_stick);
				break;
			case IN_INVENTORY:
				//not clickable while it's in the inventory
				canBeClicked = false;
				break;
			default:
				break;
			}
		}
		
		//------------------------------------------------------
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			
			// A fresh list each call; an empty list means the actor is drawn on no screen.
			ArrayList<String> screensVI = new ArrayList<String>();
			
			switch(FrogPrinceGameConstants.HandOnStickState.valueOf(currentState)){
			case WITH_PANDA:
				//not visible
				break;
			case BEING_THROWN:
				screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());
				break;
			case ON_GROUND:
				screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());
				break;
			case IN_INVENTORY:
				//not visible in any screen, you're just holding it
				break;
			default:
				break;
			}
			
			return screensVI;
		}
		
		//------------------------------------------------------
		
		private void startBeingThrownAnimation(){
			isAnimating = true;
			
			// A new Animation each time; clearAnimation drops any running one, so a redraw
			// restarts the throw from the beginning.
			beingThrownAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_hand_on_stick_thrown);
			clearAnimation();
	        startAnimation(beingThrownAnimation);
		}
		
		//------------------------------------------------------
		
		@Override
		public void examineWithMagnifyingGlass() {
			
			// Tells the dialog which actor it is showing before its texts and image are filled in.
			FrogPrinceGame.this.examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString();
			FrogPrinceGame.this.examineDialogBox.setHeaderText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_HandOnStick_ExamineHeader));
			FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_HandOnStick_ExamineDescription));
			FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_hand_on_stick_examine);
			
		}
		//------------------------------------------------------
		
		@Override
		public void userSelectedFromInventory() {
			
			FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_hand_on_stick_statusimg);
			FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_HandOnStick_InventorySelect));
		}
		
	}
	
	//*****************************************
	//private class FrogPrinceHorse
	//*****************************************

	private class FrogPrinceHorse extends AdventureGameActor {
		
		//Animations
		private Animation movingAnimation;
		
		/**
		 * The horse starts in PAIN, the only state in which a tap gives feedback.
		 */
		public FrogPrinceHorse(){
			super(FrogPrinceGame.this.theContext);
			defaultState = FrogPrinceGameConstants.HorseState.PAIN.toString();
			currentState = defaultState;
			defineClickActions();
		}
		
		@Override
		protected void defineClickActions(){
			
			this.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(!FrogPrinceGame.this.busy && canBeClicked && !FrogPrinceGame.this.sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.HorseState.PAIN.toString())){
						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						//just feedback, as it's not interactive,
						//but still gives it a descriptive caption.
						FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_horse_stuck_statusimg);
						FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Horse_Stuck));

					}
				}
			});
		}
		
		//------------------------------------
		
		@Override
		public void changeState(String newState) {
			
			super.changeState(newState);
			
			switch(FrogPrinceGameConstants.HorseState.valueOf(newState)){

			case WAITING_FOR_KING:
				// Swaps to the happy image in place, without another drawActorInScenery call.
				this.setImageResource(R.drawable.frogprince_horse_happy);
				canBeClicked = false;
				
				break;
			case GALLOPING_AWAY:
			
				canBeClicked = false;
				startMovingAnimation();
				break;
			case FINISHED:
				// Stops the gallop before hiding, so no animation keeps running on a view that is
				// gone.
				stopActorAnimation();
				
				setVisibility(View.GONE);
				canBeClicked = false;
				
				break;
			default:
				break;
			}
		}
		
		//---------------------------------------------
		
		@Override
		public void wasDrawnOnScreen() {
			
			switch(FrogPrinceGameConstants.HorseState.valueOf(currentState)){
			case PAIN:
				FrogPrinceGame.this.drawActorInScenery(this, 168, 110, 3, 133, R.drawable.frogprince_horse_pain);
				canBeClicked = true;
				break;
			case WAITING_FOR_KING:
				FrogPrinceGame.this.drawActorInScenery(this, 168, 110, 3, 133, R.drawable.frogprince_horse_happy);
				
				canBeClicked = false;
				break;
			// Drawing the screen during GALLOPING_AWAY starts the gallop over from the beginning.
			case GALLOPING_AWAY:
				FrogPrinceGame.this.drawActorInScenery(this, 168, 110, 3, 133, R.drawable.frogprince_horse_happy);
				canBeClicked = false;
				startMovingAnimation();
				break;
			case FINISHED:
				//not on screen at all after this
				setVisibility(View.GONE);
				canBeClicked = false;
				break;
			default:
				break;
			}
		}
		
		//-------------------------------------
		
		//animation that is started only on change state, or on wasDrawnOnScreen
		private void startMovingAnimation(){
			isAnimating = true;
			movingAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_horse_galloping_away);
			this.clearAnimation();
	        this.startAnimation(movingAnimation);
	        
		}
		
		//-----------------------------------
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			
			ArrayList<String> screensVI = new ArrayList<String>();
			
			// Visible on ROAD in every state but FINISHED.
			switch(FrogPrinceGameConstants.HorseState.valueOf(currentState)){
			case PAIN:
				screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
				break;
			case WAITING_FOR_KING:
				screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
				break;
			case GALLOPING_AWAY:
				screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
				break;
			case FINISHED:
				//nothing
				break;
			default:
				break;
			}
			
			return screensVI;
		}
		
		
	}
	
	//*****************************************
	//private class FrogPrinceJewels
	//*****************************************
	
	private class FrogPrinceJewels extends AdventureGameActor {
		
		/**
		 * Jewels get no click listener; they only move between states through changeState calls
		 * from elsewhere.
		 */
		public FrogPrinceJewels(){
			super(FrogPrinceGame.this.theContext);
			defaultState = FrogPrinceGameConstants.JewelsState.IN_CHEST.toString();
			currentState = defaultState;
			inventoryBoxImgResource = R.drawable.frogprince_jewels_inventory_img;
		}
		
		//------------------------------------
		
		@Override
		public void changeState(String newState) {
			
			super.changeState(newState);
			
			switch(FrogPrinceGameConstants.JewelsState.valueOf(newState)){
			case IN_CHEST:
				break;
			case IN_INVENTORY:
				
		    	// Unlike the hand on stick, the pickup happens inside the state change, so each
		    	// change into IN_INVENTORY adds the jewels to the inventory again.
		    	FrogPrinceGame.this.theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.JEWELS.toString());

				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_jewels_statusimg);
				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Jewels_PickedUp));
				break;
			case CONSUMED:
				// CONSUMED removes the jewels from the inventory; nothing is drawn for them here.
				FrogPrinceGame.this.theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.JEWELS.toString());
				break;
			default:
				break;
			}
		}
		
		//-----------------------------------
		
		@Override
		public void userSelectedFromInventory() {
			
			FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_jewels_statusimg);
			FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Jewels_InventorySelect));
			
		}
		
		//-----------------------------------
		
		@Override
		public void examineWithMagnifyingGlass() {
			
			FrogPrinceGame.this.examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.JEWELS.toString();
			FrogPrinceGame.this.examineDialogBox.setHeaderText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Jewels_ExamineHeader));
			FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Jewels_ExamineDescription));
			FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_jewels_examine);
			
		}
		
	}
	
	//*****************************************
	//private class FrogPrinceKing
	//*****************************************
	
	private class FrogPrinceKing extends AdventureGameActor {

		/**
		 * The king starts EATING_DINNER; nothing in this class changes his look by state.
		 */
		public FrogPrinceKing(){
			super(FrogPrinceGame.this.theContext);
			defaultState = FrogPrinceGameConstants.KingState.EATING_DINNER.toString();
			currentState = defaultState;
			defineClickActions();
		}
		
		@Override
		protected void defineClickActions(){
			
			this.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Guards on the current screen rather than on the king's state.
					if(!FrogPrinceGame.this.busy && canBeClicked && !FrogPrinceGame.this.sceneryActorsClickDisabled && FrogPrinceGame.this.currentScreen.equals(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString())){
						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						//just feedback, as it's not interactive,
						//but still gives it a descriptive caption.
						FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_king_statusimg);
						FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_King));
						
					}
				}
			});
		}
		
		//-----------------------------------
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			
			ArrayList<String> screensVI = new ArrayList<String>();
			
			//King is only ever visible in the castle dining room, whatever the state.
			screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());

			return screensVI;
		}
		
		@Override
		public void wasDrawnOnScreen() {
			// Same image and position in every state, and always clickable once drawn.
			FrogPrinceGame.this.drawActorInScenery(this, 95, 172, 206, 76, R.drawable.frogprince_king);
			canBeClicked = true;
		}
		
	}
	
}
