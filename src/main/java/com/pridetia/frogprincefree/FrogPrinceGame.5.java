package com.pridetia.frogprincefree;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

//FrogPrinceGame.java:  Contains the AdventureGame implementation for this adventure game
public class FrogPrinceGame extends AdventureGame{
	/**
	 * This must be assigned before any examineWithMagnifyingGlass call, because the frog writes
	 * into it without a null check.
	 */
	public AdventureGameOptionalExamineDialog examineDialogBox;
	
	//class to extend the base implementation of the Actors abstract class to add game-specific functionality
	private class FrogPrinceFrog extends AdventureGameActor{
		
		//Animations used by this Actor
		private Animation jumpingInPondAnimation;
		private Animation jumpingOutOfPondAnimation;
		private Animation movingToToadstoolAnimation;
		private Animation transformingAnimation;
		
		//A method to change the state of this Actor, setting the on-screen and inventory images and flags for the user can interact with it
		public void changeState(String newState){
			super.changeState(newState);
			
			//Perform a quick switch on the new state coming in to set our new frog image;
			//the switch table maps each FrogState to its case number
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(newState).ordinal()]){
				case 2:
					setVisibility(View.VISIBLE);
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 99, 123, 65, R.drawable.frogprince_frog_standing);
					startMovingToToadstoolAnimation();
					
					//Create a handler so we can delay in order to let the animation happen, after which we set the next state
					Handler nextStateDelayHandler = new Handler();
					// The Runnable runs 1800 ms later on the thread that created the Handler, so
					// this must be called from a thread with a Looper. The frog moves on to the
					// next state only when the Runnable runs, not when the animation ends.
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.SITTING_ON_TOADSTOOL.toString());
							// This assumes an actor is registered under MUSHROOM. Otherwise get
							// returns null and the delayed Runnable throws.
							FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.MUSHROOM.toString()).changeState(FrogPrinceGameConstants.MushroomState.BIG.toString());
							FrogPrinceGame.this.busy = false;
						}}, 1800);
					break;
				case 3:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 92, 123, 65, R.drawable.frogprince_frog_sitting);
					break;
				case 4:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 5:
					FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_JumpingInPond));
					setVisibility(View.VISIBLE);
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad);
					// busy stays true across both pond states. It is cleared only by the Runnable
					// that ends the jump out of the pond, 1600 + 1600 = 3200 ms after this point.
					FrogPrinceGame.this.busy = true;
					startJumpingInPondAnimation();
					Handler jumpingInPondDelayHandler = new Handler();
					jumpingInPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.JUMPING_OUT_OF_POND.toString());
						}}, 1600);
					break;
				case 6:
					// The frog is already placed by case 5 in the same spot, so only the image is
					// swapped and the position is not set again.
					setImageResource(R.drawable.frogprince_frog_with_ball);
					startJumpingOutOfPondAnimation();
					Handler jumpingOutOfPondDelayHandler = new Handler();
					jumpingOutOfPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.RETRIEVED_BALL.toString());
							FrogPrinceGame.this.busy = false;
						}}, 1600);
					break;
				case 7:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_with_ball_statusimg);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_RetrievedBall));
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_with_ball);
					break;
				case 8:
					// Only the image changes here; visibility, position and canBeClicked keep the
					// values they had before.
					setImageResource(R.drawable.frogprince_frog_standing_on_lilypad);
					break;
				case 9:
					setImageResource(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					break;
				case 10:
					refreshInventoryImage();
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 11:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 48, 70, 66, 206, R.drawable.frogprince_frog_sitting);
					canBeClicked = false;
					break;
				case 12:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_Sleeping));
					FrogPrinceGame.this.drawActorInScenery(this, 71, 48, 82, 238, R.drawable.frogprince_frog_sleeping);
					canBeClicked = true;
					break;
				case 13:
					// This runs after super.changeState because refreshInventoryImage chooses its
					// image from currentState, not from newState.
					refreshInventoryImage();
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 14:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 54, 74, 79, 97, R.drawable.frogprince_frog_on_bed);
					canBeClicked = false;
					// No delayed state change follows this animation, so the frog stays in this
					// state until something else calls changeState.
					startTransformingAnimation();
					break;
				case 15:
					setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
		
		//A method, called by the screen, to draw this Actor in its proper place in the scenery
		public void wasDrawnOnScreen(){
			// When the screen is redrawn in a moving state, this restarts that state's animation
			// and posts a fresh delayed transition, so the sequence still finishes after the
			// player returns to the screen.
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(currentState).ordinal()]){
				case 1:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 2:
					canBeClicked = false;
					// The positions and images here must be kept the same as in the matching case
					// of changeState, or the frog will jump when the screen is redrawn.
					FrogPrinceGame.this.drawActorInScenery(this, 63, 99, 123, 65, R.drawable.frogprince_frog_standing);
					startMovingToToadstoolAnimation();
					Handler nextStateDelayHandler = new Handler();
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.SITTING_ON_TOADSTOOL.toString());
							FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.MUSHROOM.toString()).changeState(FrogPrinceGameConstants.MushroomState.BIG.toString());
							FrogPrinceGame.this.busy = false;
						}}, 1800);
					break;
				case 3:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 92, 123, 65, R.drawable.frogprince_frog_sitting);
					break;
				case 4:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 5:
					FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_JumpingInPond));
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad);
					FrogPrinceGame.this.busy = true;
					startJumpingInPondAnimation();
					Handler jumpingInPondDelayHandler = new Handler();
					jumpingInPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.JUMPING_OUT_OF_POND.toString());
						}}, 1600);
					break;
				case 6:
					// This repeats the status text and sets busy again because changeState's case
					// 6 does not set them itself; it relies on case 5 having set them just before.
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_JumpingInPond));
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_with_ball);
					FrogPrinceGame.this.busy = true;
					startJumpingOutOfPondAnimation();
					Handler jumpingOutOfPondDelayHandler = new Handler();
					jumpingOutOfPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.RETRIEVED_BALL.toString());
							FrogPrinceGame.this.busy = false;
						}}, 1600);
					break;
				case 7:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_with_ball);
					break;
				case 8:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad);
					break;
				case 9:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					break;
				case 10:
					canBeClicked = false;
					break;
				case 11:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 48, 70, 66, 206, R.drawable.frogprince_frog_sitting);
					canBeClicked = false;
					break;
				case 12:
					FrogPrinceGame.this.drawActorInScenery(this, 71, 48, 82, 238, R.drawable.frogprince_frog_sleeping);
					canBeClicked = true;
					break;
				case 13:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				case 14:
					FrogPrinceGame.this.drawActorInScenery(this, 54, 74, 79, 97, R.drawable.frogprince_frog_on_bed);
					canBeClicked = false;
					startTransformingAnimation();
					break;
				case 15:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				default:
					break;
			}
		}
		
		//Actor-specific method to start the animation that makes the frog jump onto the mushroom
		private void startMovingToToadstoolAnimation(){
			isAnimating = true;
			movingToToadstoolAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_frog_moving_to_toadstool);
			// This cancels any animation still running on this view so the new one starts from its
			// first frame. Each call loads a new Animation instance.
			clearAnimation();
			this.startAnimation(movingToToadstoolAnimation);
		}
		
		//Actor-specific method to start the animation that makes the frog jump into the pond
		private void startJumpingInPondAnimation(){
			isAnimating = true;
			jumpingInPondAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_frog_jumping_in_pond);
			clearAnimation();
			this.startAnimation(jumpingInPondAnimation);
		}
		
		//Actor-specific method to start the animation that makes the frog jump out of the pond
		private void startJumpingOutOfPondAnimation(){
			isAnimating = true;
			jumpingOutOfPondAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_frog_jumping_out_of_pond);
			clearAnimation();
			this.startAnimation(jumpingOutOfPondAnimation);
		}
		
		//Actor-specific method to start the animation that shows the frog transforming into a prince
		private void startTransformingAnimation(){
			isAnimating = true;
			transformingAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_frog_transforming);
			clearAnimation();
			this.startAnimation(transformingAnimation);
		}
		
		//A method to determine in what screen(s) this Actor can be found
		public ArrayList<String> screensVisibleIn(){
			ArrayList<String> screensVI = new ArrayList<String>();
			// States without a case return an empty list, so in those states the frog appears on
			// no screen. This includes cases 4, 10 and 13, the only cases the inventory methods
			// handle.
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(currentState).ordinal()]){
				case 2:
					screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
					break;
				case 3:
					screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
					break;
				case 5:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case 6:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case 7:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case 8:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case 9:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case 11:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
					break;
				case 12:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
					break;
				case 14:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
					break;
				default:
					break;
			}
			return screensVI;
		}
		
		//After the use clicks the magnifying glass, this method is called to set up the examine dialog box for this Actor
		public void examineWithMagnifyingGlass(){
			// actorInside and the header are set for every state. The image and description change
			// only in cases 4, 10 and 13, so other states keep whatever the dialog showed before.
			FrogPrinceGame.this.examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.FROG.toString();
			FrogPrinceGame.this.examineDialogBox.setHeaderText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineHeader));
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(currentState).ordinal()]){
				case 4:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_sitting_happy);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Happy));
					break;
				case 10:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_shocked);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Sad));
					break;
				case 13:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_sleeping);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Sleeping));
					break;
				default:
					break;
			}
		}
		
		//This method is used to refresh the inventory image to reflect the Actor as it is in its current state
		public void refreshInventoryImage(){
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(currentState).ordinal()]){
				case 4:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
					break;
				case 10:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_shocked;
					break;
				case 13:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sleeping;
					break;
				default:
					// The default case means inventoryBoxImgResource is always set, even for
					// states that never reach the inventory.
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
					break;
			}
			// This runs after the resource is assigned, so the inventory redraws with the image
			// chosen above.
			FrogPrinceGame.this.theEngine.theInventory.refreshInventoryImage(FrogPrinceGameConstants.ActorID.FROG.toString());
		}
		
		//When the user chooses this Actor in the inventory, this method will set the onscreen image and status text to what we choose,
		// describing the Actor as it is in its current state
		public void userSelectedFromInventory(){
			switch ($SWITCH_TABLE$com$pridetia$frogprincefree$FrogPrinceGameConstants$FrogState()[FrogPrinceGameConstants.FrogState.valueOf(currentState).ordinal()]){
				case 4:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sitting);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Happy));
					break;
				case 10:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Sad));
					break;
				case 13:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Sleeping));
					break;
				// In other states the status image and text are left as they were.
				default:
					break;
			}
		}
	}

}
