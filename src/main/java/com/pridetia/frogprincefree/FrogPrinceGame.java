package com.pridetia.frogprincefree;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Frog Prince game: names its save files, supplies its map and UI, registers its actors and reacts
 * to engine events with sounds, vibration, status text and the optional examine dialog.
 */
public class FrogPrinceGame extends AdventureGame
{

	public AdventureGameOptionalExamineDialog examineDialogBox;
	private boolean examineButtonSelected;
	public AdventureGameOptionalExamineDialogSettings examineDialogSettings;

	
	public FrogPrinceGame(Context _context)
	{
		theContext = _context;
		
		// Each kind of saved state gets its own file name. All of them carry a game-specific
		// prefix.
		currentScreenSavefile = "FrogPrinceCurrentScreen";
		inventoryStateSavefile = "FrogPrinceInventoryState";
		actorsStateSavefile = "FrogPrinceActorsState";
		lockedScreensSavefile = "FrogPrinceLockedScreens";
		statusMessageSavefile = "FrogPrinceStatusMessage";
				
		map = new FrogPrinceMap();		
		ui = new FrogPrinceUI();
	}
	

	/**
	 * Every actor that is looked up elsewhere by its ActorID string must be put here under that
	 * same key. receiveEvent and refreshActorsInventoryImages call methods on the result of get()
	 * directly.
	 */
	public void addAllActors()
	{
		actors.put(FrogPrinceGameConstants.ActorID.CASTLE.toString(), new FrogPrinceCastle());
		actors.put(FrogPrinceGameConstants.ActorID.CASTLE_DOOR.toString(), new FrogPrinceCastleDoor());
		actors.put(FrogPrinceGameConstants.ActorID.GUARD.toString(), new FrogPrinceGuard());
		actors.put(FrogPrinceGameConstants.ActorID.LILY_PAD.toString(), new FrogPrinceLilyPad());
		actors.put(FrogPrinceGameConstants.ActorID.GOLDEN_KEY.toString(), new FrogPrinceGoldenKey());
		actors.put(FrogPrinceGameConstants.ActorID.PRINCESS.toString(), new FrogPrincePrincess());
		actors.put(FrogPrinceGameConstants.ActorID.GOLDEN_BALL.toString(), new FrogPrinceGoldenBall());
		actors.put(FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString(), new FrogPrinceRedVelvetCake());
		actors.put(FrogPrinceGameConstants.ActorID.SOIL.toString(), new FrogPrinceSoil());
		actors.put(FrogPrinceGameConstants.ActorID.MUSHROOM.toString(), new FrogPrinceMushroom());
		actors.put(FrogPrinceGameConstants.ActorID.SHOVEL.toString(), new FrogPrinceShovel());
		actors.put(FrogPrinceGameConstants.ActorID.HORSE.toString(), new FrogPrinceHorse());
		actors.put(FrogPrinceGameConstants.ActorID.CARRIAGE.toString(), new FrogPrinceCarriage());
		actors.put(FrogPrinceGameConstants.ActorID.CARRIAGE_WHEEL.toString(), new FrogPrinceCarriageWheel());
		actors.put(FrogPrinceGameConstants.ActorID.PRESENT.toString(), new FrogPrincePresent());
		actors.put(FrogPrinceGameConstants.ActorID.MINE_ENTRANCE.toString(), new FrogPrinceMineEntrance());
		actors.put(FrogPrinceGameConstants.ActorID.PANDA.toString(), new FrogPrincePanda());
		actors.put(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString(), new FrogPrinceHandOnStick());
		actors.put(FrogPrinceGameConstants.ActorID.GOLD_NUGGET.toString(), new FrogPrinceGoldNugget());
		actors.put(FrogPrinceGameConstants.ActorID.GNOME.toString(), new FrogPrinceGnome());
		actors.put(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString(), new FrogPrinceMagicPotion());
		actors.put(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString(), new FrogPrinceArmyKnife());
		actors.put(FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString(), new FrogPrinceVacationTicket());
		actors.put(FrogPrinceGameConstants.ActorID.BURIAL_SPOT.toString(), new FrogPrinceBurialSpot());
		actors.put(FrogPrinceGameConstants.ActorID.CHEST.toString(), new FrogPrinceChest());
		actors.put(FrogPrinceGameConstants.ActorID.JEWELS.toString(), new FrogPrinceJewels());
		actors.put(FrogPrinceGameConstants.ActorID.KING.toString(), new FrogPrinceKing());
		actors.put(FrogPrinceGameConstants.ActorID.TABLE.toString(), new FrogPrinceTable());
		actors.put(FrogPrinceGameConstants.ActorID.GOLDEN_PLATE.toString(), new FrogPrinceGoldenPlate());
		actors.put(FrogPrinceGameConstants.ActorID.BED.toString(), new FrogPrinceBed());
		actors.put(FrogPrinceGameConstants.ActorID.FROG.toString(), new FrogPrinceFrog());
		actors.put(FrogPrinceGameConstants.ActorID.PRINCE.toString(), new FrogPrincePrince());
		actors.put(FrogPrinceGameConstants.ActorID.TREE_STUMP.toString(), new FrogPrinceTreeStump());
	}

	
	/**
	 * Every dereference of examineDialogBox depends on GAME_STARTED having run
	 * initializeExamineDialogBox first.
	 */
	public void receiveEvent(AdventureGameEngine.Event _event)
	{	
		switch (_event)
		{
			case USER_SELECTS_ITEM_FROM_INVENTORY:
							
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
				
				actors.get(selectedInventoryItem).userSelectedFromInventory();
				
				// Examine mode stays on after this, so each later item selection also opens the
				// dialog, until the back button or a scenery click turns it off.
				if (examineButtonSelected && !examineDialogBox.isOpen())
				{
					actors.get(selectedInventoryItem).examineWithMagnifyingGlass();
					examineDialogBox.open();
				}
		
				break;

			
			case USER_DESELECTS_INVENTORY_ITEM:
						
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
				
				theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
				theEngine.theStatusMessage.setStatusText("");					
				theEngine.theStatusMessage.turnMessageOff();
				
				break;
	
			
			case ITEM_PICKED_UP:
		
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_PICKUP_CHIME.toString());
			
				break;

			
			case GAME_STARTED:
				
				initializeExamineDialogBox();
				
				// A started or resumed game always begins with examine mode off.
				examineButtonSelected = false;
				
				// The cave gets light status text; every other screen gets dark text.
				// SCREEN_CHANGED repeats this rule.
				if (currentScreen.equals(FrogPrinceGameConstants.ScreenID.CAVE.toString()))
				{						
					theEngine.theStatusMessage.changeTextColor
					(theContext.getResources().getColor(R.color.FrogPrinceGame_LightStatusTextColor));
				}
					
				else
				{
					theEngine.theStatusMessage.changeTextColor
					(theContext.getResources().getColor(R.color.FrogPrinceGame_DarkStatusTextColor));
				}		

				refreshActorsInventoryImages();
				
				break;
				
				
			case SCREEN_CHANGED:
					
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
				
				if (currentScreen.equals(FrogPrinceGameConstants.ScreenID.CAVE.toString()))
				{						
					theEngine.theStatusMessage.changeTextColor
					(theContext.getResources().getColor(R.color.FrogPrinceGame_LightStatusTextColor));
				}
					
				else
				{
					theEngine.theStatusMessage.changeTextColor
					(theContext.getResources().getColor(R.color.FrogPrinceGame_DarkStatusTextColor));
				}
					
				// A message from the previous screen is cleared when the screen changes.
				theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
				theEngine.theStatusMessage.setStatusText("");					
				theEngine.theStatusMessage.turnMessageOff();
										
				startFrameAnimations();
				
				break;

			
			case LEFT_ACTION_BUTTON_PRESSED:
					
				break;

				
			case RIGHT_ACTION_BUTTON_PRESSED:
	
				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);
				
				// If the examine dialog box is not open and an inventory item is selected:
				// tint the button and examine that item in the dialog box.
				if (!examineDialogBox.isOpen() && !selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()))								
				{				
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					theEngine.theActionButtons.rightButton.tintMe(ui.rightActionBtnPressColor);
					examineButtonSelected = true;
					
					actors.get(selectedInventoryItem).examineWithMagnifyingGlass();
					examineDialogBox.open();
				}
				
				// The item already shown in the open dialog box is selected: nothing happens.
				else if (examineDialogBox.isOpen() && selectedInventoryItem.equals(examineDialogBox.actorInside)) {}
				
				// If the examine dialog box is open and a different inventory item is selected:
				// show the newly selected item's description in the dialog box.
				else if (examineDialogBox.isOpen() && !selectedInventoryItem.equals(examineDialogBox.actorInside) && !selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()))			
				{
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					actors.get(selectedInventoryItem).examineWithMagnifyingGlass();						
				}
				
				// If the dialog box is not open and no item is selected and the examine button was not previously selected...
				// Tint the button and show the tip message. 				
				else if (!examineDialogBox.isOpen() && selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()) && !examineButtonSelected)
				{
					theEngine.theActionButtons.rightButton.tintMe(ui.rightActionBtnPressColor);
					examineButtonSelected = true;
					
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.examine_magnifying_glass_btn);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_ExamineButtonTip));
				}
				
				// If the dialog box is not open and no item is selected and the examine button WAS PREVIOUSLY SELECTED...
				// Remove the tint and clear the tip message. 							
				else if (!examineDialogBox.isOpen() && selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()) && examineButtonSelected)
				{
					theEngine.theActionButtons.rightButton.removeTint();
					examineButtonSelected = false;
					
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
					theEngine.theStatusMessage.setStatusText("");					
					theEngine.theStatusMessage.turnMessageOff();							
				}
				
				break;

			
			case NAV_BUTTON_PRESSED:
				
				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);

				break;

			
			case CLICKABLE_ACTOR_CLICKED:

				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);
			
				// Clicking scenery cancels a pending examine, but only while the dialog is closed.
				if (examineButtonSelected && !examineDialogBox.isOpen())
				{
					theEngine.theActionButtons.rightButton.removeTint();
					examineButtonSelected = false;
				}
				
				break;

			
			case ITEMS_COMBINED:
				
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());

				break;

			
			case SAVING_GAME:

				// The saved status message is always this welcome-back text with the sitting frog,
				// not the message currently shown.
				String savedText = theContext.getString(R.string.FrogPrince_WelcomeBack);
				int savedImage = R.drawable.frogprince_frog_sitting;

				// Saving the status message's text and image so that we can display it again when the user resumes play.
				AdventureGameEngine.writeStatusImageAndTextToFile(this, savedText, savedImage);

				break;
				
			default:
				break;
		}
	}

	
	/**
	 * Clears examine mode so that the next inventory selection does not reopen the dialog.
	 */
	public void examineDialogBackButtonPressed()
	{
		soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());				
		theEngine.theActionButtons.rightButton.removeTint();
		examineButtonSelected = false;
	}
	
	
	/**
	 * Builds the dialog from scratch on each GAME_STARTED. theEngine must already be set because
	 * it is passed to the dialog.
	 */
	public void initializeExamineDialogBox()
	{
		examineDialogSettings = new AdventureGameOptionalExamineDialogSettings();
			
		// Dialog Box Settings
		examineDialogSettings.stdDialogBoxWidth = 286;
		// The back button's top at 252 plus its height of 35 puts its bottom edge at 287, inside
		// the dialog's height of 296.
		examineDialogSettings.stdDialogBoxHeight = 296;
		examineDialogSettings.dialogBoxBackgroundImgResource = R.drawable.examine_dialog_background;
	
		// ScrollView Settings
		examineDialogSettings.stdScrollViewWidth = 254;
		examineDialogSettings.stdScrollViewHeight = 247;
		examineDialogSettings.stdScrollView_distanceFromDialogTop = 7;
		examineDialogSettings.headerTextFontSize = theContext.getResources().getDimensionPixelSize(R.dimen.FrogPrince_ExamineDialog_HeaderTextSize);
		examineDialogSettings.descriptionTextFontSize = theContext.getResources().getDimensionPixelSize(R.dimen.FrogPrince_ExamineDialog_DescriptionTextSize);
		examineDialogSettings.headerTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_ExamineHeaderTextColor);
		examineDialogSettings.descriptionTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_ExamineDescriptionColor);
		examineDialogSettings.usesCustomHeaderFont = true;
		examineDialogSettings.usesCustomDescriptionFont = true;
		// The header and the description are loaded from the same font asset.
		examineDialogSettings.headerTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
		examineDialogSettings.descriptionTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
	
		// Back Button Settings
		examineDialogSettings.stdBackButtonWidth = 98;
		examineDialogSettings.stdBackButtonHeight = 35;
		examineDialogSettings.stdBackButton_distanceFromDialogTop = 252;
		examineDialogSettings.backButtonImgResource =  R.drawable.examine_dialog_back_btn;
		examineDialogSettings.backButtonPressColor = R.color.FrogPrinceGame_ExamineDialogBackButtonPressColor;
	
		// Item Image Settings
		examineDialogSettings.stdImageDisplayWidth = 166;
		examineDialogSettings.stdImageDisplayHeight = 148;
	
		examineDialogBox = new AdventureGameOptionalExamineDialog(theEngine, this, examineDialogSettings);
		examineDialogBox.initialize();
	}

	
	public void initializeSounds()
	{
		soundPlayer = new FrogPrinceSoundPlayer(theContext);
	}
	

	/**
	 * Only these four actors are refreshed. The ARMY_KNIFE, PRESENT, MAGIC_POTION and FROG keys
	 * must be registered by addAllActors beforehand.
	 */
	public void refreshActorsInventoryImages()
	{
		actors.get(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).refreshInventoryImage();
	}
	

	/**
	 * A scenery-only actor, visible only in the castle dining room and never clickable.
	 */
	private class FrogPrinceTable extends AdventureGameActor 
	{
		public FrogPrinceTable()
		{
			super(FrogPrinceGame.this.theContext);
			
			defaultState = FrogPrinceGameConstants.TableState.IN_DINING_ROOM.toString();
			// The actor starts in its default state.
			currentState = defaultState;
		}
		
		
		public ArrayList<String> screensVisibleIn()
		{
			ArrayList<String> screensVI = new ArrayList<String>();
			
			screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
			
			return screensVI;
		}
		
		
		public void wasDrawnOnScreen()
		{	
			FrogPrinceGame.this.drawActorInScenery(this, 320, 269, 0, 211, R.drawable.frogprince_table);			
			// This is set on every draw, so the table ignores clicks whenever it is on screen.
			canBeClicked = false;
		}
	}	
	
	
	private class FrogPrinceTreeStump extends AdventureGameActor 
	{
		public FrogPrinceTreeStump()
		{
			super(FrogPrinceGame.this.theContext);
			
			defaultState = FrogPrinceGameConstants.TreeStumpState.IN_GARDEN.toString();
			currentState = defaultState;
		}
		
		
		public ArrayList<String> screensVisibleIn()
		{
			ArrayList<String> screensVI = new ArrayList<String>();
			
			screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
			
			return screensVI;
		}
		
		
		public void wasDrawnOnScreen()
		{	
			// The third argument equals standardScreenWidth minus the second argument. For
			// example, with a width of 480 it is 480 - 113 = 367.
			FrogPrinceGame.this.drawActorInScenery(this, 113, 126, FrogPrinceGame.this.ui.standardScreenWidth-113, 0, R.drawable.frogprince_tree_stump);			
			canBeClicked = false;
		}
	}
}
