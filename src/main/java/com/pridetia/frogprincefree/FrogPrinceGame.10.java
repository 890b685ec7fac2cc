package com.pridetia.frogprincefree;
import android.view.View;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame
{
	public AdventureGameOptionalExamineDialog examineDialogBox;

//	////////////////////////////////////////////
//	///  	Actor classes are defined below ///
//	////////////////////////////////////////////
//
	private class FrogPrinceLilyPad extends AdventureGameActor
	{
		public FrogPrinceLilyPad()
		{
			super(theContext);
			defaultState = FrogPrinceGameConstants.LilyPadState.WAITING_FOR_FROG.toString();
			currentState = defaultState;
			defineClickActions();
		}

		protected void defineClickActions()
		{
			/*Clicking on the lily pad */
			this.setOnClickListener( new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (busy || !canBeClicked || sceneryActorsClickDisabled)
					{ return; }
					// BEING_USED_BY_FROG has no case, so clicks in that state do nothing.
					// canBeClicked is also false in that state. valueOf throws if currentState is
					// not a LilyPadState name.
					switch(FrogPrinceGameConstants.LilyPadState.valueOf(currentState))
					{
						case WAITING_FOR_FROG:
							receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

							if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.FROG.toString()))
							{
								// If the frog is selected but not IN_INVENTORY_HAPPY, the click
								// only raises the event and shows no status message.
								if(actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).currentState
										.equals(FrogPrinceGameConstants.FrogState.IN_INVENTORY_HAPPY.toString()))
								{
									if (actors.get(FrogPrinceGameConstants.ActorID.GOLDEN_BALL.toString()).currentState
											.equals(FrogPrinceGameConstants.GoldenBallState.IN_POND.toString()))
									{
										//Pond has the golden ball, it's safe for the frog to jump into the water
										theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.FROG.toString());

										// The frog is dropped from the inventory before either
										// state changes, so it is no longer in the inventory when
										// its jump begins.
										changeState(FrogPrinceGameConstants.LilyPadState.BEING_USED_BY_FROG.toString());
										actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
												.changeState(FrogPrinceGameConstants.FrogState.JUMPING_IN_POND.toString());
									}
									else
									{
										//The golden ball isn't in the pond yet. Don't let the frog jump into the pond yet.
										soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
										theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sitting);
										theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_NoPond));
									}
								}
							}
							else
							{
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_lily_pad_statusimg);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_LilyPad_Clicked));
							}
							break;
						case FINAL_STATE:
							receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_lily_pad_statusimg);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_LilyPad_Clicked));
							break;
					}
				}
			});
		}

		/**
		 * Clickability is set here when the state changes and set again in wasDrawnOnScreen, so
		 * both places must agree on which states are clickable.
		 */
		public void changeState(String newState)
		{
			super.changeState(newState);
			switch(FrogPrinceGameConstants.LilyPadState.valueOf(newState))
			{
				case WAITING_FOR_FROG:
					break;
				case BEING_USED_BY_FROG:
					canBeClicked = false;
					break;
				case FINAL_STATE:
					canBeClicked = true;
					break;
			}
		}

		public ArrayList<String> screensVisibleIn()
		{
			ArrayList<String> screensVI = new ArrayList<String>();
			screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
			return screensVI;
		}

		public void wasDrawnOnScreen()
		{
			drawActorInScenery(this,72,55,52,269,R.drawable.frogprince_lily_pad);
			if(currentState.equals(FrogPrinceGameConstants.LilyPadState.BEING_USED_BY_FROG.toString()))
			{
				canBeClicked = false;
			}
			else
			{
				canBeClicked = true;
			}
		}
	}

	/**
	 * The potion moves WITH_GNOME, then WAITING_FOR_GNOME_ANIMATION, then ON_GROUND, then
	 * IN_INVENTORY_CLOSED, then IN_INVENTORY_OPENED, then CONSUMED. Every state string must be a
	 * MagicPotionState name, because valueOf throws on anything else.
	 */
	private class FrogPrinceMagicPotion extends AdventureGameActor
	{
		public FrogPrinceMagicPotion()
		{
			super(theContext);
			defaultState = FrogPrinceGameConstants.MagicPotionState.WITH_GNOME.toString();
			currentState = defaultState;

			defineClickActions();
			// The potion starts with the closed inventory art. refreshInventoryImage swaps it only
			// for IN_INVENTORY_OPENED.
			inventoryBoxImgResource = R.drawable.frogprince_magic_potion_inventory_img_closed;
		}

		protected void defineClickActions()
		{
			this.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if(busy || !canBeClicked || sceneryActorsClickDisabled)
					{ return; }
					if (currentState.equals(FrogPrinceGameConstants.MagicPotionState.ON_GROUND.toString()))
					{
						receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

						// The inventory box is filled before the state change, so the
						// IN_INVENTORY_CLOSED status message appears once the potion is already
						// held.
						theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
						changeState(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString());
					}
				}
			});
		}

		public void changeState(String newState)
		{
			super.changeState(newState);
			switch(FrogPrinceGameConstants.MagicPotionState.valueOf(newState))
			{
				/*
				* When the gnome places the potion on the ground, the screen is not checked:
				* the potion is made visible and drawn in its place in the scenery right away.
				* */
				case WAITING_FOR_GNOME_ANIMATION:
					setVisibility(View.VISIBLE);
					drawActorInScenery(this,45,77,56,202,
							R.drawable.frogprince_magic_potion_closed);
					canBeClicked = false;
					break;
				case ON_GROUND:
					canBeClicked = true;
					break;
				case IN_INVENTORY_CLOSED:
					setVisibility(View.GONE);
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_closed);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_PickedUp));
					canBeClicked = false;
					break;
				case IN_INVENTORY_OPENED:
					/*The potion was just opened. Play a chime before updating the inventory and the status message. */
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());

					/* Refresh the inventory image with the correct art based on the current state of the magic potion */
					refreshInventoryImage();
					// The potion is selected after the image refresh, so the selected box shows
					// the open art.
					theEngine.theInventory.makeSelected(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());

					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_statusimg_open);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_Opened));
					// If the examine dialog is open, it is switched to the open potion so it does
					// not keep showing the closed one.
					if(examineDialogBox.isOpen())
					{
						examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString();
						examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineHeader));
						examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Open));
						examineDialogBox.setImage(R.drawable.frogprince_magic_potion_examine_open);
					}
					break;
				case CONSUMED:
					// CONSUMED only removes the potion from the inventory. Its visibility is not
					// changed, because it has been GONE since IN_INVENTORY_CLOSED.
					theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
					break;
			}
		}

		public void wasDrawnOnScreen()
		{
			switch(FrogPrinceGameConstants.MagicPotionState.valueOf(currentState))
			{
				/*
				 * Magic potion is either with the gnome and hidden,
				 * or being placed on the ground by the gnome / already on the ground where the user can take it,
				 * or it's in inventory, closed or opened, or consumed
				* */
				case WITH_GNOME:
					// WITH_GNOME is the only drawn state that hides the view. The inventory states
					// rely on changeState having already set it to GONE.
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// The potion is drawn at the same spot as in changeState, so redrawing the cave
				// during the gnome animation shows it in the same place.
				case WAITING_FOR_GNOME_ANIMATION:
					drawActorInScenery(this,45,77,56,202,
							R.drawable.frogprince_magic_potion_closed);
					canBeClicked = false;
					break;
				case ON_GROUND:
					drawActorInScenery(this,45,77,56,202,
							R.drawable.frogprince_magic_potion_closed);
					canBeClicked = true;
					break;
				case IN_INVENTORY_CLOSED:
					canBeClicked = false;
					break;
				case IN_INVENTORY_OPENED:
					canBeClicked = false;
					break;
				case CONSUMED:
					canBeClicked = false;
					break;
			}
		}

		public ArrayList<String> screensVisibleIn()
		{
			ArrayList<String> screensVI = new ArrayList<String>();
			switch(FrogPrinceGameConstants.MagicPotionState.valueOf(currentState))
			{
				//The potion is only shown in the cave, while the gnome places it there and while it lies on the ground
				case WAITING_FOR_GNOME_ANIMATION:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CAVE.toString());
					break;
				case ON_GROUND:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CAVE.toString());
					break;
			}
			// Every state other than the two cave states gives an empty list, so the potion
			// appears on no screen.
			return screensVI;
		}

		public void examineWithMagnifyingGlass()
		{
			examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineHeader));
			// For states outside the inventory, only the header and actorInside are set. The
			// description and image are left as they were.
			if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString()))
			{
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Closed));
				examineDialogBox.setImage(R.drawable.frogprince_magic_potion_examine_closed);
			}
			else if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString()))
			{
				examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Open));
				examineDialogBox.setImage(R.drawable.frogprince_magic_potion_examine_open);
			}
		}

		public void wasClickedInExamineDialog()
		{
			switch(FrogPrinceGameConstants.MagicPotionState.valueOf(currentState))
			{
				case IN_INVENTORY_CLOSED:
					// If the army knife is selected but is in neither CORKSCREW nor BOTTLE_OPENER,
					// the click changes nothing.
					if(selectedInventoryItem.equals(
							FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString()))
					{
						//This line is here just for clarity, we're using it to get the army knife state
						AdventureGameActor armyKnife =
								actors.get(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString());
						if (armyKnife.currentState.equals(
								FrogPrinceGameConstants.ArmyKnifeState.CORKSCREW.toString()))
						{
							//We can open the bottle with the corkscrew
							changeState(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString());
						}
						else if(armyKnife.currentState.equals(FrogPrinceGameConstants.ArmyKnifeState.BOTTLE_OPENER.toString()))
						{
							//We can't open with the bottle opener, but the user may not know that is the bottle opener, so let's mention it
							soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_bottle_opener);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_BottleOpenerAttempted));
							examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_BottleOpenerAttempted));
						}
					}
					else
					{
						//Nothing is selected, or something that isn't the army knife is selected, so the cork is too hard to open
						examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_TooTight));
					}
					break;
				case IN_INVENTORY_OPENED:
					examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Open));
					break;
			}
		}

		/**
		 * The result tells the inventory whether this actor handled combining it with
		 * otherActorID.
		 */
		public AdventureGameEngine.Request inventoryRequestsCombine(String otherActorID)
		{
			AdventureGameEngine.Request reply = AdventureGameEngine.Request.DENIED;

			//The only combination handled is the closed magic potion with the army knife
			if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString())
					&& otherActorID.equals(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString()))
			{
				//This line is here just for clarity, we're using it to get the army knife state
				AdventureGameActor armyKnife =
						actors.get(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString());
				if (armyKnife.currentState.equals(
						FrogPrinceGameConstants.ArmyKnifeState.CORKSCREW.toString()))
				{
					//We can open the bottle with the corkscrew
					changeState(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString());
					reply = AdventureGameEngine.Request.APPROVED;
				}
				else if(armyKnife.currentState.equals(FrogPrinceGameConstants.ArmyKnifeState.BOTTLE_OPENER.toString()))
				{
					//We can't open with the bottle opener, but the user may not know that is the bottle opener, so let's mention it
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_army_knife_statusimg_bottle_opener);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_BottleOpenerAttempted));
					// Trying the bottle opener is reported as APPROVED even though the potion
					// stays closed, so the inventory treats the attempt as handled. Any other
					// knife state leaves the reply DENIED.
					reply = AdventureGameEngine.Request.APPROVED;

					//Select the potion and also change the examine dialog if it is currently open
					theEngine.theInventory.makeSelected(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
					if(examineDialogBox.isOpen())
					{
						examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString();
						examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineHeader));
						examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_BottleOpenerAttempted));
						examineDialogBox.setImage(R.drawable.frogprince_magic_potion_examine_closed);
					}
				}
			}
			//Return approved or denied depending on whether the combination was handled
			return reply;
		}

		public void userSelectedFromInventory()
		{
			if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString()))
			{
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_closed);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_InventorySelect_Closed));
			}
			else if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString()))
			{
				theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_statusimg_open);
				theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_InventorySelect_Open));
			}
		}

		/**
		 * Every state except IN_INVENTORY_OPENED, including CONSUMED, maps to the closed inventory
		 * art.
		 */
		public void refreshInventoryImage()
		{
			//Change the drawable resource ID and immediately refresh the inventory image to apply this change
			if(currentState.equals(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_OPENED.toString()))
			{
				inventoryBoxImgResource = R.drawable.frogprince_magic_potion_inventory_img_open;
			}
			else
			{
				inventoryBoxImgResource = R.drawable.frogprince_magic_potion_inventory_img_closed;
			}
			//The inventory will load the drawable resource chosen above for the magic potion
			theEngine.theInventory.refreshInventoryImage(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
		}
	}
}
