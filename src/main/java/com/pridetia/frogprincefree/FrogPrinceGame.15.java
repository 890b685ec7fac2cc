package com.pridetia.frogprincefree;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.FrogState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenBallState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenKeyState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.PrincessState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame
{
	
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	// A private inner class representing the princess actor in the adventure.
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private class FrogPrincePrincess extends AdventureGameActor
	{
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// The class variables.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		private final int retrievedBallAnimationDuration = 900;	// The duration of the retrieved ball animation (milliseconds).
		private Animation retrievedBallAnimation; 				// The object to reference the retrieved ball animation.
		
		private final int leavingDinnerAnimationDuration = 500;	// The duration of the leaving dinner animation (milliseconds).
		private Animation leavingDinnerAnimation; 				// The object to reference the leaving dinner animation.

		private Animation leavingBedroomAnimation; 				// The object to reference the leaving bedroom animation.
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// The class constructor.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		public FrogPrincePrincess()
		{
			super(theContext);
			
			// The princess starts at the pond playing with the ball. States are stored as
			// PrincessState names so they can be read back with valueOf.
			this.defaultState = PrincessState.PLAYING_WITH_BALL.toString();
			this.currentState = defaultState;
			
			// The click listener is attached once here and reads currentState at click time, so it
			// follows later state changes.
			this.defineClickActions();
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Fire a code block when the actor is clicked.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		protected void defineClickActions()
		{
			this.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Clicks are ignored during a timed sequence (busy), in states that turn
					// canBeClicked off, and while sceneryActorsClickDisabled is set.
					if(busy!=true && canBeClicked==true && sceneryActorsClickDisabled!=true)
					{
						// The engine is told about every accepted click, including clicks in
						// states that have no case below.
						receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						switch(FrogPrinceGameConstants.PrincessState.valueOf(currentState))
						{
							case PLAYING_WITH_BALL:
								// The happy status is shown first and is overwritten below when
								// the hand on the stick is the selected item.
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_happy);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_CanCatchBall));
							
								if(selectedInventoryItem.equals(ActorID.HAND_ON_STICK.toString()))
								{
									theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_hand_on_stick_statusimg);
									theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_HandOnStick_PokedPrincess));
									
									// Poking her with the hand on the stick makes her drop the
									// ball. The princess switches to DROPPING_BALL first, then the
									// ball starts FALLING.
									FrogPrincePrincess.this.changeState(PrincessState.DROPPING_BALL.toString());
									actors.get(ActorID.GOLDEN_BALL.toString()).changeState(GoldenBallState.FALLING.toString());
								}
							break;
							
							case CRYING_AFTER_BALL_LOST:
								// Any other selected item only shows the crying status.
								if(selectedInventoryItem.equals(ActorID.GOLDEN_BALL.toString()))
								{
									// The ball is marked as returned before the princess changes,
									// because RUNNING_AWAY_AFTER_BALL_RETURNED starts its timed
									// sequence at once.
									actors.get(ActorID.GOLDEN_BALL.toString()).changeState(GoldenBallState.RETURNED_TO_PRINCESS.toString());
									FrogPrincePrincess.this.changeState(PrincessState.RUNNING_AWAY_AFTER_BALL_RETURNED.toString());
								}
								else
								{
									theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_crying);
									theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Crying));
								}
							break;
							
							case EATING_DINNER:
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_unhappy);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Eating_Dinner));
							break;
							
							case UNHAPPY_IN_BEDROOM:
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_unhappy);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Bedroom_Unhappy));
							break;
						}
					}
				}
			});
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Perform an action when the actor changes to a new state.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		public void changeState(String newState)
		{
			super.changeState(newState); // Let the superclass perform its actions whenever an actor changes state.
			
			final Handler nextStateDelayHandler;

			// valueOf throws IllegalArgumentException for any string that is not a PrincessState
			// name, and by then super.changeState has already run. PLAYING_WITH_BALL,
			// EATING_DINNER and UNHAPPY_IN_BEDROOM have no case here, so entering them only runs
			// the superclass behaviour.
			switch(FrogPrinceGameConstants.PrincessState.valueOf(newState))
			{
				case DROPPING_BALL:
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
					
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_surprised);
				break;
				
				case CRYING_AFTER_BALL_LOST:
					canBeClicked = true;
					this.setImageResource(R.drawable.frogprince_princess_crying);
				break;
				
				case RUNNING_AWAY_AFTER_BALL_RETURNED:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_retrieved_ball);
					
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_PICKUP_CHIME.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_happy);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Retrieved_Ball));

					// busy stays true until the delayed runnable clears it, and onClick ignores
					// every click while it is set, so the princess cannot be clicked in the middle
					// of the sequence.
					busy = true;
					
					this.startRetrievedBallAnimation();
					
					// new Handler() binds to the calling thread's Looper, so changeState must be
					// called on a thread that has one, normally the UI thread. The runnable then
					// runs on that same thread.
					nextStateDelayHandler = new Handler();
					// The 900 ms delay, not the end of the animation, decides when this sequence
					// finishes. The runnable stops whatever animation is still running at that
					// point, so a longer animation in the XML file would be cut off.
					nextStateDelayHandler.postDelayed(
						new Runnable()
						{
							public void run()
							{  
								FrogPrincePrincess.this.stopActorAnimation(); // Stop the animation.
								FrogPrincePrincess.this.setVisibility(View.GONE);
								
								// changeState has no case for EATING_DINNER, so the view stays
								// GONE here. The dining room placement and image come from
								// wasDrawnOnScreen.
								FrogPrincePrincess.this.changeState(PrincessState.EATING_DINNER.toString());
								
								// The frog and the golden key change only when the timer fires,
								// after the princess has left the pond, so all three move on
								// together.
								actors.get(ActorID.FROG.toString()).changeState(FrogState.ON_LILY_PAD_SAD.toString());
								actors.get(ActorID.GOLDEN_KEY.toString()).changeState(GoldenKeyState.ON_GROUND.toString());
								
								busy = false;
							}
						},
						retrievedBallAnimationDuration
					);
				break;
				
				case DISGUSTED_BY_FROG_EATING:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_ill);
				break;
				
				case LEAVING_DINNER_TABLE:
					canBeClicked = false;
					
					busy = true;
					
					this.startLeavingDinnerAnimation();
					
					nextStateDelayHandler = new Handler();
					nextStateDelayHandler.postDelayed(
						new Runnable()
						{
							public void run()
							{  
								FrogPrincePrincess.this.stopActorAnimation(); // Stop the animation.
								FrogPrincePrincess.this.setVisibility(View.GONE);
								
								FrogPrincePrincess.this.changeState(PrincessState.UNHAPPY_IN_BEDROOM.toString());
								
								busy = false;
							}
						},
						leavingDinnerAnimationDuration
					);
				break;
				
				case SURPRISED_BY_PRINCE:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_surprised);
				break;
				
				// canBeClicked keeps whatever value it had before this state.
				case HAPPY_WITH_PRINCE:
					this.setImageResource(R.drawable.frogprince_princess_happy);
				break;
				
				case LEAVING_BEDROOM:
					// Unlike the other two exit sequences, no timer is posted and busy is not set
					// here, so nothing in this class moves the princess on to
					// FINISHED_LEAVING_BEDROOM.
					canBeClicked = false;
					
					this.startLeavingBedroomAnimation();
				break;
				
				case FINISHED_LEAVING_BEDROOM:
					this.setVisibility(View.GONE);
				break;
			}
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Perform an action when the actor is drawn on the screen.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		public void wasDrawnOnScreen()
		{
			final Handler nextStateDelayHandler;

			// Each state is redrawn when its screen is shown, and the timed states repeat the
			// steps changeState takes (sound, busy flag, animation, timer). Returning to a screen
			// mid-sequence therefore restarts that sequence, and a change to one of the two
			// switches usually needs the same change in the other.
			switch(FrogPrinceGameConstants.PrincessState.valueOf(currentState))
			{
				case PLAYING_WITH_BALL:
					// The four pond states share one placement, so switching between their images
					// does not move the princess.
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_happy);
					
					canBeClicked = true;
				break;
				
				case DROPPING_BALL:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_surprised);
					// Redrawing while in DROPPING_BALL plays the munch sound again.
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
					
					canBeClicked = false;
				break;
				
				case CRYING_AFTER_BALL_LOST:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_crying);
					canBeClicked = true;
				break;
				
				case RUNNING_AWAY_AFTER_BALL_RETURNED:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_retrieved_ball);
					canBeClicked = false;
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_PICKUP_CHIME.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_happy);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Retrieved_Ball));
					
					busy = true;
					
					this.startRetrievedBallAnimation();
					
					nextStateDelayHandler = new Handler();
					nextStateDelayHandler.postDelayed(
						new Runnable()
						{
							public void run()
							{  
								FrogPrincePrincess.this.stopActorAnimation(); // Stop the animation.
								FrogPrincePrincess.this.setVisibility(View.GONE);
								FrogPrincePrincess.this.changeState(PrincessState.EATING_DINNER.toString());
								
								actors.get(ActorID.FROG.toString()).changeState(FrogState.ON_LILY_PAD_SAD.toString());
								actors.get(ActorID.GOLDEN_KEY.toString()).changeState(GoldenKeyState.ON_GROUND.toString());
								
								busy = false;
							}
						},
						retrievedBallAnimationDuration
					);
				break;
				
				case EATING_DINNER:
					drawActorInScenery(this,84, 174, 47, 95, R.drawable.frogprince_princess_unhappy);
					canBeClicked = true;
				break;
				
				case DISGUSTED_BY_FROG_EATING:
					drawActorInScenery(this,84, 173, 47, 95, R.drawable.frogprince_princess_ill);
					canBeClicked = false;
				break;
				
				case LEAVING_DINNER_TABLE:
					drawActorInScenery(this,84, 173, 47, 95, R.drawable.frogprince_princess_ill);
					canBeClicked = false;
					
					busy = true;
					
					this.startLeavingDinnerAnimation();
					
					nextStateDelayHandler = new Handler();
					nextStateDelayHandler.postDelayed(
						new Runnable()
						{
							public void run()
							{  
								FrogPrincePrincess.this.stopActorAnimation(); // Stop the animation.
								FrogPrincePrincess.this.setVisibility(View.GONE);
								
								FrogPrincePrincess.this.changeState(PrincessState.UNHAPPY_IN_BEDROOM.toString());
								
								busy = false;
							}
						},
						leavingDinnerAnimationDuration
					);
				break;
				
				case UNHAPPY_IN_BEDROOM:
					canBeClicked = true;
					drawActorInScenery(this,80, 165, 230, 123, R.drawable.frogprince_princess_unhappy);
				break;
				
				case SURPRISED_BY_PRINCE:
					canBeClicked = false;
					drawActorInScenery(this,80, 165, 230, 123, R.drawable.frogprince_princess_surprised);
				break;
				
				case HAPPY_WITH_PRINCE:
					canBeClicked = false;
					drawActorInScenery(this,80, 165, 230, 123, R.drawable.frogprince_princess_happy);
				break;
				
				case LEAVING_BEDROOM:
					drawActorInScenery(this,80, 165, 230, 123, R.drawable.frogprince_princess_happy);
					canBeClicked = false;
					
					this.startLeavingBedroomAnimation();
				break;
			}
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Returns a list of the IDs of all of the screens this actor can be found on.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		public ArrayList<String> screensVisibleIn()
		{
			ArrayList<String> screensVI = new ArrayList<String>();

			// FINISHED_LEAVING_BEDROOM has no case, so in that state the list is empty and the
			// princess appears on no screen.
			switch(FrogPrinceGameConstants.PrincessState.valueOf(currentState))
			{
				case PLAYING_WITH_BALL:
					screensVI.add(ScreenID.POND.toString());
				break;
				
				case DROPPING_BALL:
					screensVI.add(ScreenID.POND.toString());
				break;
				
				case CRYING_AFTER_BALL_LOST:
					screensVI.add(ScreenID.POND.toString());
				break;
				
				case RUNNING_AWAY_AFTER_BALL_RETURNED:
					screensVI.add(ScreenID.POND.toString());
				break;
				
				case EATING_DINNER:
					screensVI.add(ScreenID.CASTLE_DINING_ROOM.toString());
				break;
				
				case DISGUSTED_BY_FROG_EATING:
					screensVI.add(ScreenID.CASTLE_DINING_ROOM.toString());
				break;
				
				case LEAVING_DINNER_TABLE:
					screensVI.add(ScreenID.CASTLE_DINING_ROOM.toString());
				break;
				
				case UNHAPPY_IN_BEDROOM:
					screensVI.add(ScreenID.CASTLE_BEDROOM.toString());
				break;
				
				case SURPRISED_BY_PRINCE:
					screensVI.add(ScreenID.CASTLE_BEDROOM.toString());
				break;
				
				case HAPPY_WITH_PRINCE:
					screensVI.add(ScreenID.CASTLE_BEDROOM.toString());
				break;
				
				case LEAVING_BEDROOM:
					screensVI.add(ScreenID.CASTLE_BEDROOM.toString());
				break;
			}
			
			return screensVI;
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Animate the ball retrieval sequence.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		private void startRetrievedBallAnimation()
		{
			// A new Animation is loaded on every call, so a replayed sequence always starts from
			// its first frame.
			isAnimating = true;
			
			// The XML definition of the animation is located in res/anim/frogprince_princess_retrieved_ball.xml.
			
			retrievedBallAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_princess_retrieved_ball); // Load the XML animation file.
			this.clearAnimation(); // Remove any active animations from the view (and reset it).
			
			this.startAnimation(retrievedBallAnimation); // Begin animating.  Call stopActorAnimation() when stopping this animation.
		}
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Animate the leaving dinner table sequence.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		private void startLeavingDinnerAnimation()
		{
			isAnimating = true;
			
			// The XML definition of the animation is located in res/anim/frogprince_princess_leaving_dining_room.xml.
			
			leavingDinnerAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_princess_leaving_dining_room); // Load the XML animation file.
			this.clearAnimation(); // Remove any active animations from the view (and reset it).
			
			this.startAnimation(leavingDinnerAnimation); // Begin animating.  Call stopActorAnimation() when stopping this animation.
		}

		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// Animate the leaving bedroom sequence.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		private void startLeavingBedroomAnimation()
		{
			isAnimating = true;
			
			// The XML definition of the animation is located in res/anim/frogprince_princess_leaving_bedroom.xml.
			
			leavingBedroomAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_princess_leaving_bedroom); // Load the XML animation file.
			this.clearAnimation(); // Remove any active animations from the view (and reset it).
			
			this.startAnimation(leavingBedroomAnimation); // Begin animating.  Call stopActorAnimation() when stopping this animation.
		}
	}
}
