package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.pridetia.frogprincefree.AdventureGameEngine.Event;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenBallState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenKeyState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.PrincessState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {

	// Actor subclasses
	//================================================================================================

	private class FrogPrinceGoldenBall extends AdventureGameActor {
		private Animation beingThrownAnimation;
		private Animation fallingAnimation;
		private final int fallingDuration = 2200;
		
		public FrogPrinceGoldenBall() {
			super(theContext);
		
			defaultState = GoldenBallState.BEING_THROWN.toString();
			currentState = defaultState;

			defineClickActions();
			inventoryBoxImgResource = R.drawable.frogprince_golden_ball_inventory_img;
		}

		public void changeState(String newState) {
			super.changeState(newState);
			
			// valueOf throws IllegalArgumentException for any string that is not a GoldenBallState
			// name.
			switch (GoldenBallState.valueOf(newState)) {
				case IN_INVENTORY: {
					setVisibility(View.GONE);

					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_ball);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenBall_PickedUp));
					break;
				}
				case FALLING: {
					// Stays true until the delayed runnable below runs.
					busy = true;
					
					startFallingAnimation();
					
					// stopActorAnimation could be handled in the state or in .onAnimationEnd
					Handler nextStateDelayHandler = new Handler();
					// After fallingDuration (2200 ms) the princess switches to crying before the
					// ball moves to IN_POND, and busy is cleared only after both, so clicks stay
					// blocked for the whole fall.
					nextStateDelayHandler.postDelayed(new Runnable() {
					    public void run() {
					    	stopActorAnimation();
					    	actors.get(ActorID.PRINCESS.toString()).changeState(PrincessState.CRYING_AFTER_BALL_LOST.toString());
					    	changeState(GoldenBallState.IN_POND.toString());
							busy = false;
					    }
					}, fallingDuration);
					break;
				}
				case IN_POND:{
					canBeClicked = false;
					setVisibility(View.GONE);
					break;
				}
				case RETURNED_TO_PRINCESS:{
					// Returning the ball removes it from the inventory as well.
					theEngine.theInventory.dropFromInventory(ActorID.GOLDEN_BALL.toString());
					break;
				}
			}
		}
				
		public ArrayList<String> screensVisibleIn() {
			ArrayList<String> screensVI = new ArrayList<String>();
			
			// Only BEING_THROWN and FALLING put the ball on the pond; every other state returns an
			// empty list, so it is not drawn anywhere.
			switch (GoldenBallState.valueOf(currentState)) {
				case BEING_THROWN:
				case FALLING:
					screensVI.add(ScreenID.POND.toString());
					break;
				case RETURNED_TO_PRINCESS	:
					break;
			}
			
			return screensVI;
		}
		
		public void wasDrawnOnScreen() {
			// The ball is never clickable in the scenery, whatever its state.
			canBeClicked = false;
						
			switch (GoldenBallState.valueOf(currentState)) {
				case BEING_THROWN:
					drawActorInScenery(this, 27, 27, 215, 190, R.drawable.frogprince_golden_ball);
					
					startBeingThrownAnimation();
					break;
				case FALLING:{
					drawActorInScenery(this, 27, 27, 215, 190, R.drawable.frogprince_golden_ball);
					
					busy = true;
					
					startFallingAnimation();
					
					// stopActorAnimation could be handled in the state or in .onAnimationEnd
					Handler nextStateDelayHandler = new Handler();
					// Same 2200 ms hand-off as in changeState, so a fall that is drawn fresh on
					// the pond screen still ends with the ball in the pond and the princess
					// crying.
					nextStateDelayHandler.postDelayed(new Runnable() {
					    public void run() {
					    	stopActorAnimation();
					    	actors.get(ActorID.PRINCESS.toString()).changeState(PrincessState.CRYING_AFTER_BALL_LOST.toString());
					    	changeState(GoldenBallState.IN_POND.toString());
							busy = false;
					    }
					}, fallingDuration);
					break;
				}
				case RETURNED_TO_PRINCESS:
					break;
			}
		}
		
		private void startBeingThrownAnimation() {
			isAnimating = true;
			beingThrownAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_goldenball_being_thrown);
			beingThrownAnimation.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(Animation animation) {}
	            public void onAnimationRepeat(Animation animation) {}
	            public void onAnimationEnd(Animation animation) {
	            	// If the player changes scenes in the middle of the animation, the animation could be attempted on an invisible object - start it over again if necessary
	            	if (currentScreen.equals(ScreenID.POND.toString()) && currentState.equals(GoldenBallState.BEING_THROWN.toString())) {
	            		startAnimation(beingThrownAnimation);
	            	}
	            }
			});
			
			// Clears whatever animation this view is running so the new one starts from its first
			// frame.
			clearAnimation();
			startAnimation(beingThrownAnimation);
		}
		
		private void startFallingAnimation() {
			isAnimating = true;
			fallingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_goldenball_falling);

			// Clears a still-looping throw animation before the fall replaces it.
			clearAnimation();
			startAnimation(fallingAnimation);
		}
		
		public void userSelectedFromInventory() {
			theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_ball);
			theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenBall_InventorySelect));
		}
		
		public void examineWithMagnifyingGlass() {
			// Records which actor the dialog is showing.
			examineDialogBox.actorInside = ActorID.GOLDEN_BALL.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_GoldenBall_ExamineHeader));
			examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_GoldenBall_ExamineDescription));
			examineDialogBox.setImage(R.drawable.frogprince_golden_ball_examine);
		}
	}
	
	private class FrogPrinceGoldenKey extends AdventureGameActor {
		public FrogPrinceGoldenKey() {
			super(theContext);
			
			defaultState = GoldenKeyState.WITH_PRINCESS.toString();
			currentState = defaultState;

			defineClickActions();
			inventoryBoxImgResource = R.drawable.frogprince_golden_key_inventory_img;
		}
		
		protected void defineClickActions() {
			this.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Ignored while busy, not clickable, or while all scenery clicks are disabled;
					// only a key lying ON_GROUND can be picked up.
					if (!busy && canBeClicked && !sceneryActorsClickDisabled) {
						if (currentState.equals(GoldenKeyState.ON_GROUND.toString())) {
							receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
							
							// The item goes into the inventory before the state change hides the
							// key from the scene.
							theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.GOLDEN_KEY.toString());
							changeState(GoldenKeyState.IN_INVENTORY.toString());
						}
					}
				}
			});
		}

		public void changeState(String newState) {
			super.changeState(newState);
			
			switch (GoldenKeyState.valueOf(newState)) {
				case ON_GROUND: {
					setVisibility(View.VISIBLE);
					// Uses the same size, position and image as wasDrawnOnScreen, so redrawing
					// after a screen change does not move the key.
					drawActorInScenery(this, 39, 40, 241, 206, R.drawable.frogprince_golden_key);
					canBeClicked = true;
					break;
				}
				case IN_INVENTORY: {
					setVisibility(View.GONE);
					canBeClicked = false;

					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_key_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenKey_PickedUp));
					break;
				}
				case CONSUMED: {
					// A used key leaves the inventory.
					theEngine.theInventory.dropFromInventory(ActorID.GOLDEN_KEY.toString());
					break;
				}
			}
		}
		
		public void wasDrawnOnScreen() {
			// Any state other than ON_GROUND hides the key and makes it unclickable.
			if (currentState.equals(GoldenKeyState.ON_GROUND.toString())) {
				drawActorInScenery(this, 39, 40, 241, 206, R.drawable.frogprince_golden_key);
				canBeClicked = true;
			}
			else {
				setVisibility(View.GONE);
				canBeClicked = false;
			}
		}
		
		public ArrayList<String> screensVisibleIn() {
			ArrayList<String> screensVI = new ArrayList<String>();
			
			if (currentState.equals(GoldenKeyState.ON_GROUND.toString())) {
				screensVI.add(ScreenID.POND.toString());
			}
			
			return screensVI;
		}
		
		public void examineWithMagnifyingGlass() {
			examineDialogBox.actorInside = ActorID.GOLDEN_KEY.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_GoldenKey_ExamineHeader));
			examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_GoldenKey_ExamineDescription));
			examineDialogBox.setImage(R.drawable.frogprince_golden_key_examine);
		}
		
		public void userSelectedFromInventory() {
			theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_key_statusimg);
			theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenKey_InventorySelect));
		}
	}
	
		
	// Optional dialogs, like object/environment exam text
	public AdventureGameOptionalExamineDialog examineDialogBox;

}
