package com.pridetia.frogprincefree;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridetia.frogprincefree.AdventureGameEngine.Event;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GnomeState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldNuggetState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.MagicPotionState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.VacationTicketState;
import com.pridetia.frogprincefree.FrogPrinceSoundPlayer.Sounds;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame {
	//this dialog box is for examining with a magnifying glass
	public AdventureGameOptionalExamineDialog examineDialogBox;
	
	private class FrogPrinceGnome extends AdventureGameActor {
		//time in ms the gnome takes to run off the screen after receiving the vacation ticket
		//[R.anim.frogprince_gnome_running_off]
		private final int givenTicketAnimationDuration = 1400;
		
		public FrogPrinceGnome() {
			super(theContext);
			defaultState=GnomeState.MINING.toString();
			currentState=defaultState;
			defineClickActions();
		}
		
		@Override
		protected void defineClickActions() {
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!busy&&canBeClicked&&!sceneryActorsClickDisabled) {
						receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
						if (currentState.equals(GnomeState.MINING.toString())) {
							// Only the vacation ticket starts the hand-over; any other selection
							// just shows the tired message.
							if (selectedInventoryItem.equals(ActorID.VACATION_TICKET.toString())) {
								changeState(GnomeState.RECEIVED_TICKET.toString());
								// The potion waits on the gnome's animation and is set to
								// ON_GROUND only after the delayed switch to SURFING below.
								actors.get(ActorID.MAGIC_POTION.toString()).changeState(MagicPotionState.WAITING_FOR_GNOME_ANIMATION.toString());
							} else {
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gnome_sad_statusimg);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Gnome_Tired));
							}
						} else if (currentState.equals(GnomeState.SURFING.toString())) {
							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gnome_happy_statusimg);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Gnome_Surfing));
						}
					}
				}});
		}

		@Override
		public void changeState(String newState) {
			// The base class records the new state first. valueOf throws IllegalArgumentException
			// for any string that is not a GnomeState name.
			super.changeState(newState);
			switch (GnomeState.valueOf(newState)) {
				case RECEIVED_TICKET:
					// Blocks clicks until the delayed runnable clears it, so the ticket cannot be
					// handed over twice during the run-off.
					busy=true;
					stopActorAnimation();
					miningAnimation.stop();
					// The mining frames live in the background, so it is blanked before the static
					// happy image is shown.
					setBackgroundResource(R.drawable.blank_image);
					setImageResource(R.drawable.frogprince_gnome_happy);
					canBeClicked=false;
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gnome_happy_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Gnome_GivenTicket));
					soundPlayer.playSound(Sounds.SOUND_MAGIC_CHIME.toString());
					actors.get(ActorID.VACATION_TICKET.toString()).changeState(VacationTicketState.GIVEN_TO_GNOME.toString());
					startGivenTicketAnimation();
					// After the run-off animation's length (1400 ms), the gnome moves to SURFING
					// and the potion is placed on the ground.
					Handler nextStateDelayHandler=new Handler();
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							changeState(GnomeState.SURFING.toString());
							actors.get(ActorID.MAGIC_POTION.toString()).changeState(MagicPotionState.ON_GROUND.toString());
							busy=false;
						}
					}, givenTicketAnimationDuration);
					break;
				case SURFING:
					// Hidden here because SURFING is only visible on the beach screen, where
					// wasDrawnOnScreen draws it again.
					this.setVisibility(View.GONE);
					canBeClicked=false;
					break;
			}
		}
		
		@Override
		public void wasDrawnOnScreen() {
			switch (GnomeState.valueOf(currentState)) {
				case MINING: 
					// A blank foreground is drawn so the background frame animation started by
					// startFrameAnimation stays visible.
					drawActorInScenery(this, 133, 160, 33, 115, R.drawable.blank_image); //Actor draw dummy to allow for a running mining frame animation
					canBeClicked=true;
					break;
				// Drawing in this state replays the status, sound, run-off and delayed switch to
				// SURFING. The ticket's state is not changed again here.
				case RECEIVED_TICKET:
					drawActorInScenery(this, 133, 160, 33, 115, R.drawable.frogprince_gnome_happy);
					canBeClicked=false;
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gnome_happy_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Gnome_GivenTicket));
					soundPlayer.playSound(Sounds.SOUND_MAGIC_CHIME.toString());
					startGivenTicketAnimation();
					Handler nextStateDelayHandler=new Handler();
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							changeState(GnomeState.SURFING.toString());
							actors.get(ActorID.MAGIC_POTION.toString()).changeState(MagicPotionState.ON_GROUND.toString());
							busy=false;
						}
					}, givenTicketAnimationDuration);
					break;
				case SURFING:
					drawActorInScenery(this, 102, 82, 196, 28, R.drawable.blank_image); //Actor draw dummy to allow for a running surfing frame animation
					canBeClicked=true;
					break;
			} //end switch
		}
		
		private AnimationDrawable miningAnimation;
		private AnimationDrawable surfingAnimation;
		private Animation isGivenTicketAnimation;
		
		private void startGivenTicketAnimation() {
			isAnimating=true;
			isGivenTicketAnimation=AnimationUtils.loadAnimation(theContext, R.anim.frogprince_gnome_running_off);
			// Cancels any running tween first, so the run-off animation always starts from its
			// beginning.
			clearAnimation();
			startAnimation(isGivenTicketAnimation);
		}
		
		private void startMiningAnimation() {
			isAnimating=true;
			clearAnimation();
			// The resource must be an animation-list, or the cast below throws ClassCastException.
			setBackgroundResource(R.anim.frogprince_gnome_mining);
			miningAnimation=(AnimationDrawable) getBackground();
			miningAnimation.start();
		}
		
		private void startSurfingAnimation() {
			isAnimating=true;
			clearAnimation();
			setBackgroundResource(R.anim.frogprince_gnome_surfing);
			surfingAnimation=(AnimationDrawable) getBackground();
			surfingAnimation.start();				
		}

		@Override
		public void startFrameAnimation() {
			switch (GnomeState.valueOf(currentState)) {
				case MINING:
					startMiningAnimation();
					break;
				case SURFING:
					startSurfingAnimation();
					break;
			} //end switch
		}
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			ArrayList<String> screensVI=new ArrayList<String>();
			switch (GnomeState.valueOf(currentState)) {
				case MINING: 
					screensVI.add(ScreenID.CAVE.toString());
					break;
				// The gnome stays on the cave screen until the run-off finishes and it becomes
				// SURFING.
				case RECEIVED_TICKET:
					screensVI.add(ScreenID.CAVE.toString());
					break;
				case SURFING:
					screensVI.add(ScreenID.BEACH.toString());
					break;
			} //end switch
			return screensVI;
		}
	} //end FrogPrinceGnome class
	
	private class FrogPrinceGoldNugget extends AdventureGameActor {
		
		public FrogPrinceGoldNugget() {
			super(theContext);
			defaultState=GoldNuggetState.ON_GROUND.toString();
			currentState=defaultState;
			defineClickActions();
			inventoryBoxImgResource=R.drawable.frogprince_gold_nugget_inventory_img;
		}
		
		@Override
		protected void defineClickActions() {
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!busy&&canBeClicked&&!sceneryActorsClickDisabled) {
						if (currentState.equals(GoldNuggetState.ON_GROUND.toString())) {
							// Unlike the gnome, the click event is sent only when there is
							// something to pick up.
							receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
							// The nugget goes into the inventory before the state change hides it
							// from the scenery.
							theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.GOLD_NUGGET.toString());
							changeState(GoldNuggetState.IN_INVENTORY.toString());
						}
					}
				}});
		}

		@Override
		public void changeState(String newState) {
			super.changeState(newState);
			
			switch (GoldNuggetState.valueOf(newState)) {
				case IN_INVENTORY: 
					this.setVisibility(View.GONE);
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gold_nugget_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldNugget_PickedUp));
					canBeClicked=false;
					break;
				case WITH_GUARD:
					// Handing the nugget to the guard takes it out of the inventory.
					theEngine.theInventory.dropFromInventory(ActorID.GOLD_NUGGET.toString());
					break;
			}
		}
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			ArrayList<String> screensVI=new ArrayList<String>();
			// Once picked up or given away, the nugget appears on no screen.
			if (currentState.equals(GoldNuggetState.ON_GROUND.toString())) {
				screensVI.add(ScreenID.CAVE.toString());
			}
			return screensVI;
		}
	
		@Override
		public void userSelectedFromInventory() {
			theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gold_nugget_statusimg);
			theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldNugget_InventorySelect));
		}

		@Override
		public void wasDrawnOnScreen() {
			if (currentState.equals(GoldNuggetState.ON_GROUND.toString())) {
				drawActorInScenery(this, 50, 50, 200, 220, R.drawable.frogprince_gold_nugget);
				canBeClicked=true;
			} else {
				this.setVisibility(View.GONE);
				canBeClicked=false;
			}
		}
		
		@Override
		public void examineWithMagnifyingGlass() {
			// Records which actor the examine dialog currently shows.
			examineDialogBox.actorInside=ActorID.GOLD_NUGGET.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_GoldNugget_ExamineHeader));
			examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_GoldNugget_ExamineDescription));
			examineDialogBox.setImage(R.drawable.frogprince_gold_nugget_examine);
		}
	} //end FrogPrinceGoldNugget class
}
