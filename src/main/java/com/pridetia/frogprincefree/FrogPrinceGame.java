/*
 * Game content for the frog prince adventure, built on AdventureGame: the constructor names save
 * files and creates the map and UI, addAllActors registers one instance of every actor under its
 * ActorID name, and receiveEvent answers engine events with sounds, vibration, status-message
 * changes and the magnifying-glass examine dialog. Each actor is a state machine whose states are
 * enum names stored as strings: screensVisibleIn decides which screen shows it, wasDrawnOnScreen
 * places it and sets canBeClicked, and changeState performs transitions, often pushing other
 * actors into new states as well. Timed steps run through Handler.postDelayed and set or clear the
 * shared busy flag, which every click listener checks together with canBeClicked and
 * sceneryActorsClickDisabled before comparing selectedInventoryItem to choose an action.
 */
package com.pridetia.frogprincefree;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import com.pridetia.frogprincefree.AdventureGameEngine.Event;
import com.pridetia.frogprincefree.AdventureGameEngine.Request;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ActorID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ArmyKnifeState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.CarriageState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ChestState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.FrogState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GnomeState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldNuggetState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenBallState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.GoldenKeyState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.HorseState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.JewelsState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.LilyPadState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.MagicPotionState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.PresentState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.PrincessState;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.ScreenID;
import com.pridetia.frogprincefree.FrogPrinceGameConstants.VacationTicketState;
import com.pridetia.frogprincefree.FrogPrinceSoundPlayer.Sounds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Inner actor classes are non-static, so each reads and writes this game's inherited fields (busy,
 * actors, selectedInventoryItem, currentScreen, theEngine, soundPlayer,
 * sceneryActorsClickDisabled) directly; one actor's state change can therefore update any other
 * actor, the inventory or the status bar in the same call.
 */
public class FrogPrinceGame extends AdventureGame
{

	/**
	 * Replaced by a new instance every time initializeExamineDialogBox runs. Actors write
	 * actorInside, header, description and image into it, and RIGHT_ACTION_BUTTON_PRESSED compares
	 * actorInside with selectedInventoryItem to decide whether a press changes what the open
	 * dialog shows. Actor methods that touch it need it to exist, which the GAME_STARTED event
	 * arranges.
	 */
	public AdventureGameOptionalExamineDialog examineDialogBox;
	/**
	 * True while the magnifying-glass button is tinted and waiting for an item. While it is true
	 * and the dialog is closed, selecting an inventory item opens the dialog for that item.
	 * Cleared on GAME_STARTED, by examineDialogBackButtonPressed, by a second press with nothing
	 * selected, and by clicking a scenery actor while the dialog is closed.
	 */
	private boolean examineButtonSelected;
	/**
	 * Rebuilt together with the dialog in initializeExamineDialogBox; the std-prefixed numbers are
	 * plain sizes and offsets, while font sizes come from dimension resources in pixels.
	 */
	public AdventureGameOptionalExamineDialogSettings examineDialogSettings;

	
	/**
	 * Only assigns fields: actors come later from addAllActors and the examine dialog from
	 * GAME_STARTED. theContext is set first because the FrogPrinceUI constructor created below
	 * loads its font, dimensions, colors and strings through it.
	 */
	public FrogPrinceGame(Context _context)
	{
		theContext = _context;
		
		// Save-file names, one for each kind of persisted data as the field names indicate:
		// current screen, inventory, actor states, locked screens and status message. Renaming one
		// points that data at a different file.
		currentScreenSavefile = "FrogPrinceCurrentScreen";
		inventoryStateSavefile = "FrogPrinceInventoryState";
		actorsStateSavefile = "FrogPrinceActorsState";
		lockedScreensSavefile = "FrogPrinceLockedScreens";
		statusMessageSavefile = "FrogPrinceStatusMessage";
				
		// The map sets POND as the default screen and all navigation links; the UI sets layout
		// sizes, images, colors and the six empty slots of the default inventory.
		map = new FrogPrinceMap();		
		ui = new FrogPrinceUI();
	}
	

	/**
	 * Registers one instance of every actor class. Every actors.get call in this file uses the
	 * ActorID name as its key, so an actor that others reach by ID has to be registered here under
	 * exactly that name.
	 */
	public void addAllActors()
	{
		// Construction order does not matter for lookups; what matters is that each constructor
		// sets defaultState and currentState and, for interactive actors, installs its click
		// listener, so every listener is in place once this method returns.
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
	 * Handles engine events and the CLICKABLE_ACTOR_CLICKED notice that actor click listeners send
	 * before they act. It calls no changeState: its work is sound, vibration, the status message,
	 * the magnifying-glass button's tint and flag, and opening or refilling the examine dialog.
	 */
	public void receiveEvent(AdventureGameEngine.Event _event)
	{	
		switch (_event)
		{
			case USER_SELECTS_ITEM_FROM_INVENTORY:
							
				// selectedInventoryItem has to name the chosen actor at this point, since it
				// indexes the actors map; that actor's userSelectedFromInventory then writes the
				// status picture and text for its current state.
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
				
				actors.get(selectedInventoryItem).userSelectedFromInventory();
				
				// If the magnifying glass was armed first and the dialog is closed, picking an
				// item opens the dialog for it straight away, so the button and the item can be
				// chosen in either order. The armed flag stays set while the dialog is open.
				if (examineButtonSelected && !examineDialogBox.isOpen())
				{
					actors.get(selectedInventoryItem).examineWithMagnifyingGlass();
					examineDialogBox.open();
				}
		
				break;

			
			case USER_DESELECTS_INVENTORY_ITEM:
						
				// Deselection clears the status picture and text and hides the message, the same
				// three steps a screen change and switching off the examine button perform.
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
				
				theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
				theEngine.theStatusMessage.setStatusText("");					
				theEngine.theStatusMessage.turnMessageOff();
				
				break;
	
			
			case ITEM_PICKED_UP:
		
				// Only a chime; each picked-up actor writes its own status message in its
				// changeState.
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_PICKUP_CHIME.toString());
			
				break;

			
			case GAME_STARTED:
				
				// A new dialog replaces any earlier one, and the examine button's flag starts
				// cleared.
				initializeExamineDialogBox();
				
				examineButtonSelected = false;
				
				// In the cave the status text uses the light color, on every other screen the dark
				// one; the same test runs on SCREEN_CHANGED, and repeating it here gives a game
				// that starts in the cave the light color too.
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

				// The inventory pictures of the army knife, present, potion and frog depend on
				// their state, while their constructors set only a default picture, so the
				// pictures are recomputed from currentState here.
				refreshActorsInventoryImages();
				
				break;
				
				
			case SCREEN_CHANGED:
					
				// A blip marks the move; the old screen's status message is cleared and hidden so
				// it does not carry over, and the text color is chosen again for the new screen.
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
					
				theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
				theEngine.theStatusMessage.setStatusText("");					
				theEngine.theStatusMessage.turnMessageOff();
										
				// Inherited; among the actors in this file only the gnome overrides
				// startFrameAnimation, running its mining or surfing AnimationDrawable for its
				// current state.
				startFrameAnimations();
				
				break;

			
			// No behavior: FrogPrinceUI turns on only the right action button.
			case LEFT_ACTION_BUTTON_PRESSED:
					
				break;

				
			// The right action button is the magnifying glass. The chain tests three facts,
			// whether the dialog is open, whether an item is selected and whether the button is
			// armed; with the dialog open and nothing selected no branch changes anything.
			// Example: with nothing selected, a first press tints the button and shows a tip, and
			// a second press removes both.
			case RIGHT_ACTION_BUTTON_PRESSED:
	
				// Vibration happens on every press when the global setting is on, whichever branch
				// follows.
				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);
				
				// If the examine dialog box is not open and an inventory item is selected:
				// tint the button and examine that item in the dialog box.
				if (!examineDialogBox.isOpen() && !selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()))								
				{				
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
					
					theEngine.theActionButtons.rightButton.tintMe(ui.rightActionBtnPressColor);
					examineButtonSelected = true;
					
					// The item's examineWithMagnifyingGlass fills actorInside, header, description
					// and image before open() shows the dialog, so it opens showing this item.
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
					
					// The dialog stays open and only its content switches to the newly selected
					// item; the button keeps its tint.
					actors.get(selectedInventoryItem).examineWithMagnifyingGlass();						
				}
				
				// If the dialog box is not open and no item is selected and the examine button was not previously selected...
				// Tint the button and show the tip message. 				
				else if (!examineDialogBox.isOpen() && selectedInventoryItem.equals(AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString()) && !examineButtonSelected)
				{
					// Arming the button with nothing selected: the status shows the
					// magnifying-glass picture with the ExamineButtonTip string, and the next
					// inventory selection opens the dialog through
					// USER_SELECTS_ITEM_FROM_INVENTORY.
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
					// A second press with nothing selected disarms the button and clears the tip;
					// the poke sound marks switching off, as on deselection and in
					// examineDialogBackButtonPressed.
					theEngine.theActionButtons.rightButton.removeTint();
					examineButtonSelected = false;
					
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.blank_image);
					theEngine.theStatusMessage.setStatusText("");					
					theEngine.theStatusMessage.turnMessageOff();							
				}
				
				break;

			
			case NAV_BUTTON_PRESSED:
				
				// Only vibration; the blip for moving between screens is played on SCREEN_CHANGED.
				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);

				break;

			
			case CLICKABLE_ACTOR_CLICKED:

				if (Global.vibrateIsOn)
					theEngine.vibratePhone(ui.defaultVibrateTime);
			
				// Clicking scenery while the button is armed and the dialog closed disarms it, so
				// the armed state does not carry over into a later inventory selection.
				if (examineButtonSelected && !examineDialogBox.isOpen())
				{
					theEngine.theActionButtons.rightButton.removeTint();
					examineButtonSelected = false;
				}
				
				break;

			
			case ITEMS_COMBINED:
				
				// Only a chime; whether two items combine is decided in inventoryRequestsCombine
				// overrides such as the potion's and the present's.
				soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());

				break;

			
			case SAVING_GAME:

				// What gets saved is a fixed welcome-back text with the sitting-frog picture, not
				// whatever the status bar currently shows.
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
	 * Disarms the magnifying glass: poke sound, tint removed, flag cleared, so a later inventory
	 * selection only shows the status message rather than reopening the dialog.
	 */
	public void examineDialogBackButtonPressed()
	{
		soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());				
		theEngine.theActionButtons.rightButton.removeTint();
		examineButtonSelected = false;
	}
	
	
	/**
	 * Builds the settings and then the dialog, handing the dialog the engine and this game. Runs
	 * on each GAME_STARTED and replaces any dialog built earlier.
	 */
	public void initializeExamineDialogBox()
	{
		examineDialogSettings = new AdventureGameOptionalExamineDialogSettings();
			
		// Dialog Box Settings
		examineDialogSettings.stdDialogBoxWidth = 286;
		// Dialog of 286 by 296; the parts below are laid out by offsets from its top edge.
		examineDialogSettings.stdDialogBoxHeight = 296;
		examineDialogSettings.dialogBoxBackgroundImgResource = R.drawable.examine_dialog_background;
	
		// ScrollView Settings
		examineDialogSettings.stdScrollViewWidth = 254;
		examineDialogSettings.stdScrollViewHeight = 247;
		// The scroll view covers 7 to 254 from the dialog's top edge (7 + 247).
		examineDialogSettings.stdScrollView_distanceFromDialogTop = 7;
		// Font sizes come from dimension resources already in pixels, unlike the std numbers; text
		// colors are resolved to color values here.
		examineDialogSettings.headerTextFontSize = theContext.getResources().getDimensionPixelSize(R.dimen.FrogPrince_ExamineDialog_HeaderTextSize);
		examineDialogSettings.descriptionTextFontSize = theContext.getResources().getDimensionPixelSize(R.dimen.FrogPrince_ExamineDialog_DescriptionTextSize);
		examineDialogSettings.headerTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_ExamineHeaderTextColor);
		examineDialogSettings.descriptionTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_ExamineDescriptionColor);
		examineDialogSettings.usesCustomHeaderFont = true;
		examineDialogSettings.usesCustomDescriptionFont = true;
		// Both texts use the same font asset; Typeface.createFromAsset throws if the asset cannot
		// be loaded, and this runs on every game start.
		examineDialogSettings.headerTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
		examineDialogSettings.descriptionTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
	
		// Back Button Settings
		examineDialogSettings.stdBackButtonWidth = 98;
		examineDialogSettings.stdBackButtonHeight = 35;
		// Top at 252 plus height 35 puts the back button's bottom edge at 287, inside the 296-tall
		// dialog.
		examineDialogSettings.stdBackButton_distanceFromDialogTop = 252;
		examineDialogSettings.backButtonImgResource =  R.drawable.examine_dialog_back_btn;
		// Given as a color resource ID rather than a resolved color, the same form the UI uses for
		// its press colors.
		examineDialogSettings.backButtonPressColor = R.color.FrogPrinceGame_ExamineDialogBackButtonPressColor;
	
		// Item Image Settings
		examineDialogSettings.stdImageDisplayWidth = 166;
		// Space for the item picture that setImage fills.
		examineDialogSettings.stdImageDisplayHeight = 148;
	
		// initialize() runs right after construction, before any event here can open the dialog.
		examineDialogBox = new AdventureGameOptionalExamineDialog(theEngine, this, examineDialogSettings);
		examineDialogBox.initialize();
	}

	
	public void initializeSounds()
	{
		// Every sound in this file is played by name through this player, using Sounds enum names.
		soundPlayer = new FrogPrinceSoundPlayer(theContext);
	}
	

	public void refreshActorsInventoryImages()
	{
		// Each call recomputes that actor's inventoryBoxImgResource from its currentState and
		// redraws its inventory box.
		actors.get(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString()).refreshInventoryImage();
		actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).refreshInventoryImage();
	}
	

	/**
	 * Dining-room scenery; this class installs no click listener and no code here changes its
	 * state.
	 */
	private class FrogPrinceTable extends AdventureGameActor 
	{
		public FrogPrinceTable()
		{
			super(FrogPrinceGame.this.theContext);
			
			// IN_DINING_ROOM is the only state this class uses.
			defaultState = FrogPrinceGameConstants.TableState.IN_DINING_ROOM.toString();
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
			// The arguments read as width, height, x, y in the 320 by 480 standard layout: 320
			// wide at x 0 spans the whole width, and y 211 plus height 269 reaches 480, the bottom
			// edge.
			FrogPrinceGame.this.drawActorInScenery(this, 320, 269, 0, 211, R.drawable.frogprince_table);			
			// Set after drawing; the table never takes clicks.
			canBeClicked = false;
		}
	}	
	
	
	/**
	 * Garden scenery in the top-right corner; this class installs no click listener.
	 */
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
			// example, with a width of 320 it is 320 - 113 = 207.
			FrogPrinceGame.this.drawActorInScenery(this, 113, 126, FrogPrinceGame.this.ui.standardScreenWidth-113, 0, R.drawable.frogprince_tree_stump);			
			// Decorative only; never clickable.
			canBeClicked = false;
		}
	}
	
	
	/**
	 * Inventory tool whose state is the blade currently shown. Clicking it in the examine dialog
	 * cycles through the tools, and changeState keeps the inventory picture, dialog content and,
	 * when selected, the status message in step. Other actors read its state: CORKSCREW opens the
	 * potion, and KNIFE or SCISSORS unwrap the present.
	 */
	private class FrogPrinceArmyKnife extends AdventureGameActor {

		public FrogPrinceArmyKnife() {
			super(FrogPrinceGame.this.theContext);		
			
			// NOT_IN_INVENTORY until the guard hands it over, which sets CLOSED.
			defaultState 	= FrogPrinceGameConstants.ArmyKnifeState.NOT_IN_INVENTORY.toString();
			currentState 	= defaultState;
			
			// Constructor default; refreshInventoryImage replaces it on GAME_STARTED and after
			// each state change.
			inventoryBoxImgResource = R.drawable.frogprince_army_knife_inventory_img_closed;
		}
		
		public void refreshInventoryImage() {
			
			// Picks the picture for the current tool; NOT_IN_INVENTORY and the default branch both
			// get the closed picture. valueOf throws IllegalArgumentException if currentState is
			// not an ArmyKnifeState name.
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
			// After choosing the resource, asks the inventory to redraw the knife's box.
			theEngine.theInventory.refreshInventoryImage(FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString());		
		}
		
		public void changeState(String newState) {
			
			// The superclass records newState first, so refreshInventoryImage at the end reads the
			// new state.
			super.changeState(newState);
			
			// Each tool writes its description and picture into the dialog even if it is closed,
			// so reopening shows the current tool; the header is left to
			// examineWithMagnifyingGlass. The status message changes only while the knife is the
			// selected item, and NOT_IN_INVENTORY only refreshes the inventory picture.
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
			// Runs for every state, keeping the inventory box in step with the tool.
			refreshInventoryImage();
		}
		
		
		public void examineWithMagnifyingGlass() {
			
			// Each tool state sets actorInside to the knife so the right-button logic can tell the
			// dialog already shows it; NOT_IN_INVENTORY leaves the dialog untouched.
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
		
		public void wasClickedInExamineDialog() {
			
			// A blip plays on every click, even in a state that then does not change.
			soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_BLIP.toString());
			
			// Cycle order: CLOSED, KNIFE, BOTTLE_OPENER, CORKSCREW, SCISSORS, SCREWDRIVER, back to
			// CLOSED. From CLOSED it takes three clicks to reach CORKSCREW for the potion and one
			// to reach KNIFE for the present; six clicks return to CLOSED.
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
			
		public void userSelectedFromInventory() {
			
			// Same picture and text pairs that changeState writes while the knife is selected;
			// NOT_IN_INVENTORY leaves the status message unchanged.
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
	 * Bedroom bed that takes the sleeping frog and starts the prince's transformation, the
	 * sequence that ends the game.
	 */
	private class FrogPrinceBed extends AdventureGameActor {

		public FrogPrinceBed() {
			super(FrogPrinceGame.this.theContext);
			
			// Clickable only while WAITING_FOR_FROG; every later state leaves it inert.
			defaultState 		= FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString();
			currentState 		= defaultState;
			
			defineClickActions();
		}
		
		protected void defineClickActions() {
			setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Early return when the game is busy, the bed is not clickable or scenery
					// clicks are disabled.
					if (FrogPrinceGame.this.busy || !canBeClicked || FrogPrinceGame.this.sceneryActorsClickDisabled) { return; }
					// Outside WAITING_FOR_FROG a click does nothing, not even the clicked notice.
					if (currentState.equals(FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString())) {

						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						AdventureGameActor frog = actors.get(FrogPrinceGameConstants.ActorID.FROG.toString());
						
						// Both conditions are needed: the frog must be the selected item and be
						// IN_INVENTORY_SLEEPING, which it reaches after the feast; a happy or sad
						// frog falls to the else branch and only shows the bed description.
						if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.FROG.toString())
						     && frog.currentState.equals(FrogPrinceGameConstants.FrogState.IN_INVENTORY_SLEEPING.toString())) {
							
							// The frog leaves the inventory before the state changes that draw it
							// on the bed.
							theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.FROG.toString());
							theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
							theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PlacedOnBed));						
							
							/* transform prince and frog into each other */
							FrogPrinceBed.this.changeState(FrogPrinceGameConstants.BedState.FROG_TRANSFORMING.toString());
							// Prince TRANSFORMING sets busy and starts a 2000 ms timer that later
							// turns the frog into IS_PRINCE, the princess into HAPPY_WITH_PRINCE
							// and the bed into PRINCE_JUMPED_OFF; it also sets the frog and
							// princess states that are set again next.
							actors.get(FrogPrinceGameConstants.ActorID.PRINCE.toString()).changeState(FrogPrinceGameConstants.PrinceState.TRANSFORMING.toString());
							// Frog TRANSFORMING_INTO_PRINCE draws it on the bed and animates it;
							// it has no timer of its own, and the prince's timer ends it.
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
			// Any state change makes the bed unclickable, so it stays inert until a redraw while
			// WAITING_FOR_FROG.
			canBeClicked = false;
		}
			
		public void wasDrawnOnScreen() {
			// Same place and picture in every state: 163 by 208 at x 15, y 68.
			FrogPrinceGame.this.drawActorInScenery(this, 163, 208, 15, 68, R.drawable.frogprince_bed);
				
			if (currentState.equals(FrogPrinceGameConstants.BedState.WAITING_FOR_FROG.toString())) {
				canBeClicked = true;
			} else {
				canBeClicked = false;
			}
		}
		
		public ArrayList<String> screensVisibleIn() {
			ArrayList<String> screensVI = new ArrayList<String>();
			screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
			return screensVI;
		}
		
	}

		/**
		 * Beach spot the shovel digs up, releasing the buried chest.
		 */
		private class FrogPrinceBurialSpot extends AdventureGameActor{
            public FrogPrinceBurialSpot(){
                super(theContext);

                // UN_DUG until the shovel is used on it; DUG is final.
                this.defaultState = FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString();
                this.currentState = this.defaultState;

                defineClickActions();
            }

            @Override
            protected void defineClickActions() {
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // only allow interaction with this actor if the game is not busy,
                        // scenery clicks are enabled and the spot has not been dug yet
                        if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString())){
                            //Notify visitors that this actor has been clicked
                            receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                            // Only the shovel digs; any other item, or none, shows the undug
                            // description.
                            if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())){
                                // DUG plays its chime and updates status and picture; then the
                                // chest's JUMPING_OUT_OF_HOLE sets busy and, 800 ms later, becomes
                                // a clickable CLOSED chest.
                                changeState(FrogPrinceGameConstants.BurialSpotState.DUG.toString());

                                //Let the chest pop out of the hole
                                actors.get(FrogPrinceGameConstants.ActorID.CHEST.toString()).changeState(FrogPrinceGameConstants.ChestState.JUMPING_OUT_OF_HOLE.toString());
                            }
                            else{
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_burial_spot_undug);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_BurialSpot_UnDug));
                            }
                        }
                    }
                });
            }

            @Override
            public void changeState(String newState){
                super.changeState(newState);

                // Only DUG has visible effects; other states are just stored.
                if (newState.equals(FrogPrinceGameConstants.BurialSpotState.DUG.toString())){
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_BurialSpot_Dug));
                    // Swaps the picture in place, since the spot is already on screen when the
                    // shovel is used.
                    setImageResource(R.drawable.frogprince_burial_spot_dug);
                    canBeClicked = false;
                }
            }

            @Override
            public ArrayList<String> screensVisibleIn() {
                ArrayList<String> screensVI = new ArrayList<>();

                screensVI.add(FrogPrinceGameConstants.ScreenID.BEACH.toString());

                return screensVI;
            }

            @Override
            public void wasDrawnOnScreen() {
                // Drawn with the undug picture first, 88 by 38 at x 204, y 254; the state test
                // below then replaces the picture for a dug spot.
                drawActorInScenery(this,
                        88,
                        38,
                        204,
                        254,
                        R.drawable.frogprince_burial_spot_undug
                );

                if (currentState.equals(FrogPrinceGameConstants.BurialSpotState.UN_DUG.toString())) {
                    setImageResource(R.drawable.frogprince_burial_spot_undug);
                    canBeClicked = true;
                }
                else if (currentState.equals(FrogPrinceGameConstants.BurialSpotState.DUG.toString())){
                    setImageResource(R.drawable.frogprince_burial_spot_dug);
                    canBeClicked = false;

                }
            }

		}

    /**
     * Road carriage: STUCK until the wheel is freed, then UNSTUCK_AND_WAITING_FOR_KING; the
     * present's drop moves it to DRIVING_AWAY, and after movingAnimationDuration it becomes
     * FINISHED, which also ends the horse and lets the present be picked up. A FINISHED carriage
     * is on no screen.
     */
    private class FrogPrinceCarriage extends AdventureGameActor{
        /**
         * Delay of the timer that ends DRIVING_AWAY; the XML animation keeps its own duration.
         */
        public final int movingAnimationDuration = 1500;    //milliseconds
        private Animation movingAnimation;

        public FrogPrinceCarriage(){
            super(theContext);

            // STUCK: clicks only describe it; freeing it is done through the wheel.
            this.defaultState = FrogPrinceGameConstants.CarriageState.STUCK.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy,
                    // scenery clicks are enabled and the carriage is still stuck
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.CarriageState.STUCK.toString())){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // Only a description; the carriage itself has no reaction to the shovel.
                        theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_carriage_stuck_statusimg);
                        theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Stuck));
                    }
                }
            });
        }

        @Override
        public void changeState(String newState){
            super.changeState(newState);

            // valueOf throws IllegalArgumentException if newState is not a CarriageState name, so
            // callers must pass one of those constants.
            switch(FrogPrinceGameConstants.CarriageState.valueOf(newState)){
                // Released picture, 136 by 163 at x 160, y 81; its bottom edge at 244 (81 + 163)
                // is almost the same as the stuck picture's 245 (89 + 156).
                case UNSTUCK_AND_WAITING_FOR_KING:
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                    );

                    canBeClicked = false;
                    break;
                // Reached from the present's timer after its 1400 ms drop. busy is already true
                // from that drop, and this timer's step is what sets it false, 2900 ms after the
                // wheel was freed (1400 + 1500).
                case DRIVING_AWAY:{
                    canBeClicked = false;

                    startMovingAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    // After 1500 ms: stop the animation, hide the carriage through FINISHED,
                    // finish the horse, and make the present clickable on the road.
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.CarriageState.FINISHED.toString());

                            //Let's also set the horse and present now that we're done
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.FINISHED.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState(FrogPrinceGameConstants.PresentState.WAITING_TO_BE_PICKED_UP.toString());

                            //Game is now busy no longer
                            busy = false;
                        }
                    }, movingAnimationDuration);
                }
                break;
                // Hidden here; screensVisibleIn also drops the road, so it is not drawn again.
                case FINISHED:
                    //Make carriage invisible
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            // Rebuilds the look for the stored state when the road is drawn. DRIVING_AWAY restarts
            // the animation and the full 1500 ms timer, whose step again finishes horse and
            // present and clears busy.
            switch(FrogPrinceGameConstants.CarriageState.valueOf(currentState)){
                case STUCK:
                    drawActorInScenery(this,
                            135,
                            156,
                            162,
                            89,
                            R.drawable.frogprince_carriage_stuck
                    );
                    // Stuck carriage: 135 by 156 at x 162, y 89, clickable for its description.
                    canBeClicked = true;
                    break;
                case UNSTUCK_AND_WAITING_FOR_KING:
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                            );
                    canBeClicked = false;

                    break;
                case DRIVING_AWAY:
                {
                    drawActorInScenery(this,
                            136,
                            163,
                            160,
                            81,
                            R.drawable.frogprince_carriage_released
                            );
                    canBeClicked = false;

                    startMovingAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.CarriageState.FINISHED.toString());

                            //Let's also set the horse and present now that we're done
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.FINISHED.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState(FrogPrinceGameConstants.PresentState.WAITING_TO_BE_PICKED_UP.toString());

                            //Game is now busy no longer
                            busy = false;


                        }
                    }, movingAnimationDuration);
                }
                break;
                case FINISHED:
                    //Make carriage invisible
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Marks the actor as animating, loads a fresh copy of the XML animation, clears any
         * running one and starts the new one from its beginning.
         */
        private void startMovingAnimation(){
            isAnimating = true;
            movingAnimation =  AnimationUtils.loadAnimation(theContext, R.anim.frogprince_carriage_driving_away);
            clearAnimation();
            startAnimation(movingAnimation);
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            // Every state but FINISHED shows on the road.
            if (!currentState.equals(FrogPrinceGameConstants.CarriageState.FINISHED.toString())){
                screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
            }

            return screensVI;
        }
    }

    /**
     * Muddy carriage wheel on the road; freeing it with the shovel starts the whole road sequence.
     */
    private class FrogPrinceCarriageWheel extends AdventureGameActor{

        public FrogPrinceCarriageWheel(){
            super(theContext);

            // IN_MUD until the shovel frees it; RELEASED is final.
            this.defaultState = FrogPrinceGameConstants.CarriageWheelState.IN_MUD.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy,
                    // scenery clicks are enabled and the wheel is still in the mud
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.CarriageWheelState.IN_MUD.toString())){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // Only the shovel frees it; anything else shows the stuck text.
                        if (selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())){
                            changeState(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString());
                        }
                        else{
                            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_carriage_stuck_statusimg);
                            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Wheel_Stuck));
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState){
            super.changeState(newState);

            // RELEASED order: chime and status, horse becomes WAITING_FOR_KING, the present starts
            // BEING_DROPPED_BY_KING (sets busy, 1400 ms timer), the carriage redraws as released,
            // then the wheel hides.
            if (newState.equals(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString())){
                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Carriage_Unstuck));

                //Horse gets replaced by the waiting for king version
                actors.get(FrogPrinceGameConstants.ActorID.HORSE.toString()).changeState(FrogPrinceGameConstants.HorseState.WAITING_FOR_KING.toString());

                //Let the present react
                actors.get(FrogPrinceGameConstants.ActorID.PRESENT.toString()).changeState(FrogPrinceGameConstants.PresentState.BEING_DROPPED_BY_KING.toString());

                //The released carriage now waits for the king
                actors.get(FrogPrinceGameConstants.ActorID.CARRIAGE.toString()).changeState(FrogPrinceGameConstants.CarriageState.UNSTUCK_AND_WAITING_FOR_KING.toString());
                // The wheel hides itself; the released carriage picture stands in its place.
                canBeClicked = false;
                setVisibility(View.GONE);
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            // IN_MUD is 76 by 73 at x 237, y 211 and clickable; RELEASED hides it, though
            // screensVisibleIn already keeps it off the road.
            switch (FrogPrinceGameConstants.CarriageWheelState.valueOf(currentState)){
                case IN_MUD:
                    drawActorInScenery(this,
                            76,
                            73,
                            237,
                            211,
                            R.drawable.frogprince_carriage_wheel_muddy
                    );
                    canBeClicked = true;
                    break;
                case RELEASED:
                    canBeClicked = false;
                    setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            if(!currentState.equals(FrogPrinceGameConstants.CarriageWheelState.RELEASED.toString())){
                screensVI.add(FrogPrinceGameConstants.ScreenID.ROAD.toString());
            }
            return screensVI;
        }
    }

    /**
     * Castle on the CASTLE screen; clicking it enters the castle door screen.
     */
    private class FrogPrinceCastle extends AdventureGameActor{
        public FrogPrinceCastle(){
            super(theContext);
            this.defaultState = FrogPrinceGameConstants.CastleState.IN_SCENERY.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE.toString());

            return screensVI;
        }

        @Override
        public void wasDrawnOnScreen() {
            // 180 by 251 at x 80, y 11; clickable in its only state.
            drawActorInScenery(this,
                    180,
                    251,
                    80,
                    11,
                    R.drawable.frogprince_castle
            );
            canBeClicked = true;
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy
                    // and scenery clicks are enabled
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // The map gives CASTLE_DOOR only a bottom exit back to CASTLE and no
                        // screen links into it, so this click is the way in.
                        theEngine.screenChange(FrogPrinceGame.this, FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());
                    }
                }
            });
        }
    }

    /**
     * Castle door: LOCKED until the guard's jewels timer sets UNLOCKED. It has no changeState
     * override, so unlocking only changes the stored state and the next click goes through.
     */
    private class FrogPrinceCastleDoor extends AdventureGameActor{
        public FrogPrinceCastleDoor(){
            super(theContext);

            this.defaultState = FrogPrinceGameConstants.CastleDoorState.LOCKED.toString();
            this.currentState = this.defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only allow interaction with this actor if the game is not busy
                    // and scenery clicks are enabled
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled){
                        //Notify visitors that this actor has been clicked
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        // valueOf throws IllegalArgumentException for a name outside
                        // CastleDoorState.
                        switch(FrogPrinceGameConstants.CastleDoorState.valueOf(currentState)){
                            case LOCKED:
                                // Locked: poke sound plus the can't-pass message.
                                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_castle_door);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_CastleDoor_CantPass));
                                break;
                            case UNLOCKED:
                                // The door screen's map entry has no link to the dining room, so
                                // this click is the way in from outside.
                                theEngine.screenChange(FrogPrinceGame.this, FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());

            return screensVI;
        }

        @Override
        public void wasDrawnOnScreen() {
            // 128 by 208 at x 100, y 69, clickable in both states.
            drawActorInScenery(this,
                    128,
                    208,
                    100,
                    69,
                    R.drawable.frogprince_castle_door
            );

            canBeClicked = true;
        }
    }
    /**
     * Beach chest: hidden while BURIED, pops out of the dug hole, opens with the golden key, gives
     * the jewels, then stays open and empty.
     */
    private class FrogPrinceChest extends AdventureGameActor {
        public FrogPrinceChest() {
            super(FrogPrinceGame.this.theContext);
            // BURIED keeps it hidden and, through screensVisibleIn, off every screen.
            defaultState = ChestState.BURIED.toString();
            currentState = defaultState;

            defineClickActions();
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // States without a case below, BURIED, JUMPING_OUT_OF_HOLE and OPEN_EMPTY,
                    // ignore clicks entirely, without the clicked notice.
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        switch(ChestState.valueOf(currentState)) {
                            case CLOSED:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // Only the golden key opens it; the key is consumed, leaving the
                                // inventory, before the chest changes to show the jewels.
                                if (selectedInventoryItem.equals(ActorID.GOLDEN_KEY.toString())) {
                                    actors.get(ActorID.GOLDEN_KEY.toString()).changeState(GoldenKeyState.CONSUMED.toString());
                                    changeState(ChestState.OPEN_WITH_JEWELS.toString());
                                } else {
                                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_chest_closed_statusimg);
                                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Chest_Locked));
                                }

                                break;

                            case OPEN_WITH_JEWELS:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // Jewels IN_INVENTORY puts the jewels into the inventory and sets
                                // the status itself; the chest then shows the empty picture.
                                actors.get(ActorID.JEWELS.toString()).changeState(JewelsState.IN_INVENTORY.toString());
                                changeState(ChestState.OPEN_EMPTY.toString());

                                break;
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws for names outside ChestState; BURIED has no case.
            switch(ChestState.valueOf(newState)) {
                // Set by the burial spot's DUG. The chest is drawn 112 by 91 at x 112, y 204 and
                // made visible, since a buried chest is kept hidden; busy holds for the 800 ms
                // jump.
                case JUMPING_OUT_OF_HOLE:
                    busy = true;
                    canBeClicked = false;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);
                    setVisibility(View.VISIBLE);
                    startJumpingAnimation();

                    Handler nextStateDelayHandler = new Handler();

                    // After jumpingDuration: stop the jump, become CLOSED (clickable), release
                    // busy.
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(ChestState.CLOSED.toString());
                            busy = false;
                        }
                    }, jumpingDuration);


                    break;

                case CLOSED:
                    // Only enables clicking; the closed picture was already drawn for the jump.
                    canBeClicked = true;

                    break;

                case OPEN_WITH_JEWELS:
                    // The status uses the golden key's picture, as the key did the opening.
                    soundPlayer.playSound(Sounds.SOUND_MAGIC_CHIME.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_key_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Chest_Unlocked));

                    // Picture swapped in place on the beach.
                    setImageResource(R.drawable.frogprince_chest_open_jewels);

                    break;

                case OPEN_EMPTY:
                    setImageResource(R.drawable.frogprince_chest_open_empty);

                    break;
            }

        }

        @Override
        public void wasDrawnOnScreen() {
            // Redraw per state. A JUMPING_OUT_OF_HOLE redraw restarts the 800 ms jump with busy;
            // every open state is made clickable, though only OPEN_WITH_JEWELS reacts in the
            // listener.
            switch(ChestState.valueOf(currentState)) {
                case BURIED:
                    setVisibility(View.GONE);
                    canBeClicked = false;

                    break;

                case JUMPING_OUT_OF_HOLE:
                    busy = true;
                    canBeClicked = false;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);
                    startJumpingAnimation();

                    Handler nextStateDelayHandler = new Handler();

                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            changeState(ChestState.CLOSED.toString());
                            busy = false;
                        }
                    }, jumpingDuration);

                    break;

                case CLOSED:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_closed);

                    break;

                case OPEN_WITH_JEWELS:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_open_jewels);

                    break;

                case OPEN_EMPTY:
                    canBeClicked = true;

                    drawActorInScenery(this, 112, 91, 112, 204, R.drawable.frogprince_chest_open_empty);

                    break;
            }
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();

            // Every state but BURIED shows on the beach.
            if (!currentState.equals(ChestState.BURIED.toString())) {
                screensVI.add(ScreenID.BEACH.toString());
            }

            return screensVI;
        }

        private void startJumpingAnimation() {
            isAnimating = true;

            jumpingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_chest_jump);

            clearAnimation();
            startAnimation(jumpingAnimation);
        }

        /**
         * Delay of the jump's timer; the XML animation keeps its own length.
         */
        private final int jumpingDuration = 800;

        private Animation jumpingAnimation;
    }

    /**
     * Frog whose state walks the whole story: hiding, hopping to the grown toadstool, carried
     * happy, diving in the pond for the ball, waiting, sad on the lily pad, carried sad, eating at
     * the feast, asleep on the plate, carried asleep, then turning into the prince on the bed.
     * Several transitions come from other actors (mushroom, lily pad, princess, plate, bed,
     * prince) and several are timed.
     */
    private class FrogPrinceFrog extends AdventureGameActor {
        public FrogPrinceFrog() {
            super(FrogPrinceGame.this.theContext);
            // HIDING_BEHIND_TREE: hidden and on no screen until the mushroom's growth sends the
            // frog toward the toadstool.
            defaultState = FrogState.HIDING_BEHIND_TREE.toString();
            currentState = defaultState;

            defineClickActions();

            // Also need to change resource into a more specific one if start in inventory
            inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clickable states each have a case; any other state ignores the click,
                    // without the clicked notice.
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        switch(FrogState.valueOf(currentState)) {
                            case SITTING_ON_TOADSTOOL:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // Into the inventory first, then IN_INVENTORY_HAPPY hides it from
                                // the garden.
                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_HAPPY.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sitting);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Happy));

                                break;

                            case RETRIEVED_BALL:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                // Clicking the frog holding the ball takes the ball, not the frog:
                                // the ball goes into the inventory and hides, and the frog stays
                                // on the pond waiting for it to be returned.
                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.GOLDEN_BALL.toString());
                                changeState(FrogState.WAITING_FOR_BALL_TO_BE_RETURNED.toString());
                                actors.get(ActorID.GOLDEN_BALL.toString()).changeState(GoldenBallState.IN_INVENTORY.toString());

                                break;

                            // Only a hint that the princess wants her ball back.
                            case WAITING_FOR_BALL_TO_BE_RETURNED:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                soundPlayer.playSound(Sounds.SOUND_POKE.toString());
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_Princess_Wants_Ball));

                                break;

                            // The sad frog is carried this time; the lily pad's FINAL_STATE keeps
                            // the pad clickable for its description.
                            case ON_LILY_PAD_SAD:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_SAD.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Sad));

                                actors.get(ActorID.LILY_PAD.toString()).changeState(LilyPadState.FINAL_STATE.toString());

                                break;

                            // Picking up the sleeping frog gives it the state the bed checks for.
                            case SLEEPING_ON_PLATE:
                                receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);

                                theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.FROG.toString());
                                changeState(FrogState.IN_INVENTORY_SLEEPING.toString());

                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_examine_sleeping);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Frog_PickedUp_Sleeping));

                                break;
                        }
                    }
                }
            });
        }

        /**
         * Timer delays for the timed states. The pond sequence holds busy for 1600 + 1600 = 3200
         * ms; the toadstool hop takes 1800 ms after the mushroom's 1000 ms growth.
         */
        private final int movingToToadstoolDuration = 1800;
        private final int jumpingInPondDuration = 1600;
        private final int jumpingOutOfPondDuration = 1600;

		//Animations used by this Actor
		private Animation jumpingInPondAnimation;
		private Animation jumpingOutOfPondAnimation;
		private Animation movingToToadstoolAnimation;
		private Animation transformingAnimation;
		
		//A method to change the state of this Actor, setting the on-screen and inventory images and flags for the user can interact with it
		public void changeState(String newState){
			// The superclass stores newState first, so currentState already holds it while the
			// cases below run and when any timer fires.
			super.changeState(newState);
			
			//Perform a quick switch on the new state coming in to set our new frog image
			switch (FrogPrinceGameConstants.FrogState.valueOf(newState)){
				// Set by the mushroom's timer. Made visible, drawn 63 by 99 at x 123, y 65 and
				// animated; busy is still true from the mushroom's GROWING.
				case MOVING_TOWARD_TOADSTOOL:
					setVisibility(View.VISIBLE);
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 99, 123, 65, R.drawable.frogprince_frog_standing);
					startMovingToToadstoolAnimation();
					
					//Create a handler so we can delay in order to let the animation happen, after which we set the next state
					Handler nextStateDelayHandler = new Handler();
					// After 1800 ms: stop the hop, sit the frog (clickable), turn the mushroom
					// BIG, and clear the busy flag the mushroom set, 2800 ms after growth began.
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.SITTING_ON_TOADSTOOL.toString());
							FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.MUSHROOM.toString()).changeState(FrogPrinceGameConstants.MushroomState.BIG.toString());
							FrogPrinceGame.this.busy = false;
						}}, movingToToadstoolDuration);
					break;
				case SITTING_ON_TOADSTOOL:
					canBeClicked = true;
					// Same spot as the hop, with the sitting picture 92 tall instead of 99.
					FrogPrinceGame.this.drawActorInScenery(this, 63, 92, 123, 65, R.drawable.frogprince_frog_sitting);
					break;
				// A carried frog is hidden and not clickable.
				case IN_INVENTORY_HAPPY:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Set by the lily pad once the ball is in the pond. Drawn on the pad, 46 by 70 at
				// x 60, y 232; busy is set here and held through both pond animations.
				case JUMPING_IN_POND:
					FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_JumpingInPond));
					setVisibility(View.VISIBLE);
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad);
					FrogPrinceGame.this.busy = true;
					startJumpingInPondAnimation();
					Handler jumpingInPondDelayHandler = new Handler();
					// After 1600 ms the frog moves on to JUMPING_OUT_OF_POND; busy stays true.
					jumpingInPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.JUMPING_OUT_OF_POND.toString());
						}}, jumpingInPondDuration);
					break;
				case JUMPING_OUT_OF_POND:
					// The frog is already placed by JUMPING_IN_POND in the same spot, so only the image is
					// swapped and the position is not set again.
					setImageResource(R.drawable.frogprince_frog_with_ball);
					startJumpingOutOfPondAnimation();
					Handler jumpingOutOfPondDelayHandler = new Handler();
					// After 1600 more ms: stop, show the frog with the ball (clickable), release
					// busy.
					jumpingOutOfPondDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.RETRIEVED_BALL.toString());
							FrogPrinceGame.this.busy = false;
						}}, jumpingOutOfPondDuration);
					break;
				// Drawn again at the pad with the ball picture, and the status announces the
				// retrieved ball.
				case RETRIEVED_BALL:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_with_ball_statusimg);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_RetrievedBall));
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_with_ball);
					break;
				// Only the picture changes; canBeClicked stays true from RETRIEVED_BALL, so clicks
				// give the hint.
				case WAITING_FOR_BALL_TO_BE_RETURNED:
					setImageResource(R.drawable.frogprince_frog_standing_on_lilypad);
					break;
				// Set by the princess's timer; picture only, and it stays clickable from the
				// earlier pond states.
				case ON_LILY_PAD_SAD:
					setImageResource(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					break;
				// Refreshes the inventory box to the shocked picture before hiding.
				case IN_INVENTORY_SAD:
					refreshInventoryImage();
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Set by the golden plate. Visible at the table, 48 by 70 at x 66, y 206, and not
				// clickable while eating.
				case EATING_DINNER:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 48, 70, 66, 206, R.drawable.frogprince_frog_sitting);
					canBeClicked = false;
					break;
				// Set at the end of the plate's four bites; the frog lies 71 by 48 at x 82, y 238
				// and can be picked up.
				case SLEEPING_ON_PLATE:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_Sleeping));
					FrogPrinceGame.this.drawActorInScenery(this, 71, 48, 82, 238, R.drawable.frogprince_frog_sleeping);
					canBeClicked = true;
					break;
				// The inventory box becomes the sleeping picture; the bed checks for this state.
				case IN_INVENTORY_SLEEPING:
					refreshInventoryImage();
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Drawn on the bed, 54 by 74 at x 79, y 97, and animated; no timer here, the
				// prince's 2000 ms timer stops this animation and sets IS_PRINCE.
				case TRANSFORMING_INTO_PRINCE:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 54, 74, 79, 97, R.drawable.frogprince_frog_on_bed);
					canBeClicked = false;
					startTransformingAnimation();
					break;
				// Final state: hidden, and on no screen.
				case IS_PRINCE:
					setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
		
		//A method, called by the screen, to draw this Actor in its proper place in the scenery
		public void wasDrawnOnScreen(){
			// Mirrors changeState for a frog drawn when its screen appears, restarting timed
			// states from their start; clickability is set explicitly for each state.
			switch (FrogPrinceGameConstants.FrogState.valueOf(currentState)){
				case HIDING_BEHIND_TREE:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Restarts the full 1800 ms hop. busy is not set here, but the timer still clears
				// it.
				case MOVING_TOWARD_TOADSTOOL:
					canBeClicked = false;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 99, 123, 65, R.drawable.frogprince_frog_standing);
					startMovingToToadstoolAnimation();
					Handler nextStateDelayHandler = new Handler();
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							FrogPrinceFrog.this.changeState(FrogPrinceGameConstants.FrogState.SITTING_ON_TOADSTOOL.toString());
							FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.MUSHROOM.toString()).changeState(FrogPrinceGameConstants.MushroomState.BIG.toString());
							FrogPrinceGame.this.busy = false;
						}}, movingToToadstoolDuration);
					break;
				case SITTING_ON_TOADSTOOL:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 63, 92, 123, 65, R.drawable.frogprince_frog_sitting);
					break;
				case IN_INVENTORY_HAPPY:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Restarts both pond animations from the dive, 3200 ms in all, with busy set.
				case JUMPING_IN_POND:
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
						}}, jumpingInPondDuration);
					break;
				case JUMPING_OUT_OF_POND:
					// This repeats the status text and sets busy again because changeState's
					// JUMPING_OUT_OF_POND does not set them itself; it relies on JUMPING_IN_POND having set them just before.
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
						}}, jumpingOutOfPondDuration);
					break;
				// Pond states set clickability here because changeState's
				// WAITING_FOR_BALL_TO_BE_RETURNED and ON_LILY_PAD_SAD only swap the picture.
				case RETRIEVED_BALL:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_with_ball);
					break;
				case WAITING_FOR_BALL_TO_BE_RETURNED:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad);
					break;
				case ON_LILY_PAD_SAD:
					canBeClicked = true;
					FrogPrinceGame.this.drawActorInScenery(this, 46, 70, 60, 232, R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					break;
				// Carried, so not drawn; screensVisibleIn lists no screen for it.
				case IN_INVENTORY_SAD:
					canBeClicked = false;
					break;
				case EATING_DINNER:
					setVisibility(View.VISIBLE);
					FrogPrinceGame.this.drawActorInScenery(this, 48, 70, 66, 206, R.drawable.frogprince_frog_sitting);
					canBeClicked = false;
					break;
				case SLEEPING_ON_PLATE:
					FrogPrinceGame.this.drawActorInScenery(this, 71, 48, 82, 238, R.drawable.frogprince_frog_sleeping);
					canBeClicked = true;
					break;
				case IN_INVENTORY_SLEEPING:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				// Restarts only the transforming animation; the prince's redraw restarts the timer
				// that ends it.
				case TRANSFORMING_INTO_PRINCE:
					FrogPrinceGame.this.drawActorInScenery(this, 54, 74, 79, 97, R.drawable.frogprince_frog_on_bed);
					canBeClicked = false;
					startTransformingAnimation();
					break;
				case IS_PRINCE:
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
				default:
					break;
			}
		}
		
		//Actor-specific method to start the animation that makes the frog jump onto the mushroom
		private void startMovingToToadstoolAnimation(){
			// Each start method here follows one pattern: set isAnimating, load a fresh copy of
			// the XML animation, clear any running animation and start the new one.
			isAnimating = true;
			movingToToadstoolAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_frog_moving_to_toadstool);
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
			// no screen. This includes the three IN_INVENTORY states, the only cases the inventory methods
			// handle.
			switch (FrogPrinceGameConstants.FrogState.valueOf(currentState)){
				case MOVING_TOWARD_TOADSTOOL:
					screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
					break;
				case SITTING_ON_TOADSTOOL:
					screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
					break;
				case JUMPING_IN_POND:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case JUMPING_OUT_OF_POND:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case RETRIEVED_BALL:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case WAITING_FOR_BALL_TO_BE_RETURNED:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case ON_LILY_PAD_SAD:
					screensVI.add(FrogPrinceGameConstants.ScreenID.POND.toString());
					break;
				case EATING_DINNER:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
					break;
				case SLEEPING_ON_PLATE:
					screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());
					break;
				case TRANSFORMING_INTO_PRINCE:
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
			// only in the three IN_INVENTORY states, so other states keep whatever the dialog showed before.
			FrogPrinceGame.this.examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.FROG.toString();
			FrogPrinceGame.this.examineDialogBox.setHeaderText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineHeader));
			switch (FrogPrinceGameConstants.FrogState.valueOf(currentState)){
				case IN_INVENTORY_HAPPY:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_sitting_happy);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Happy));
					break;
				case IN_INVENTORY_SAD:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_shocked);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Sad));
					break;
				case IN_INVENTORY_SLEEPING:
					FrogPrinceGame.this.examineDialogBox.setImage(R.drawable.frogprince_frog_examine_sleeping);
					FrogPrinceGame.this.examineDialogBox.setDescription(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_ExamineDescription_Sleeping));
					break;
				default:
					break;
			}
		}
		
		//This method is used to refresh the inventory image to reflect the Actor as it is in its current state
		public void refreshInventoryImage(){
			// Any state outside the three carried ones falls back to the happy picture, matching
			// the constructor default.
			switch (FrogPrinceGameConstants.FrogState.valueOf(currentState)){
				case IN_INVENTORY_HAPPY:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
					break;
				case IN_INVENTORY_SAD:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_shocked;
					break;
				case IN_INVENTORY_SLEEPING:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sleeping;
					break;
				default:
					inventoryBoxImgResource = R.drawable.frogprince_frog_inventory_img_sitting_happy;
					break;
			}
			// Redraws the frog's inventory box after the resource is chosen.
			FrogPrinceGame.this.theEngine.theInventory.refreshInventoryImage(FrogPrinceGameConstants.ActorID.FROG.toString());
		}
		
		//When the user chooses this Actor in the inventory, this method will set the onscreen image and status text to what we choose,
		// describing the Actor as it is in its current state
		public void userSelectedFromInventory(){
			// Status picture and text per carried state; other states leave the status unchanged.
			switch (FrogPrinceGameConstants.FrogState.valueOf(currentState)){
				case IN_INVENTORY_HAPPY:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sitting);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Happy));
					break;
				case IN_INVENTORY_SAD:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_standing_on_lilypad_shocked);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Sad));
					break;
				case IN_INVENTORY_SLEEPING:
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_frog_sleeping);
					FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Frog_InventorySelect_Sleeping));
					break;
				default:
					break;
			}
		}
	}


	
	/**
	 * Cave gnome. While MINING or SURFING its drawn image is blank and the figure is a background
	 * frame animation; giving it the vacation ticket makes it run off for 1400 ms, after which it
	 * surfs on the beach and the magic potion lies on the cave floor.
	 */
	private class FrogPrinceGnome extends AdventureGameActor {
		//time in ms the gnome takes to run off the screen after receiving the vacation ticket
		//[R.anim.frogprince_gnome_running_off]
		private final int givenTicketAnimationDuration = 1400;
		
		public FrogPrinceGnome() {
			super(theContext);
			// MINING in the cave until the ticket arrives.
			defaultState=GnomeState.MINING.toString();
			currentState=defaultState;
			defineClickActions();
		}
		
		@Override
		protected void defineClickActions() {
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The clicked notice is sent for every clickable state, then the state decides
					// the reply.
					if (!busy&&canBeClicked&&!sceneryActorsClickDisabled) {
						receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
						if (currentState.equals(GnomeState.MINING.toString())) {
							// Only the ticket helps; the potion moves to
							// WAITING_FOR_GNOME_ANIMATION, drawn on the cave floor but not yet
							// clickable.
							if (selectedInventoryItem.equals(ActorID.VACATION_TICKET.toString())) {
								changeState(GnomeState.RECEIVED_TICKET.toString());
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
			super.changeState(newState);
			// valueOf throws for names outside GnomeState; MINING has no case.
			switch (GnomeState.valueOf(newState)) {
				case RECEIVED_TICKET:
					// busy holds for the run-off. miningAnimation is assigned only by
					// startMiningAnimation, so this step expects the mining frame animation to
					// have been started for this gnome.
					busy=true;
					stopActorAnimation();
					miningAnimation.stop();
					// The background frame animation is replaced by a blank picture so only the
					// happy foreground picture shows while it runs off.
					setBackgroundResource(R.drawable.blank_image);
					setImageResource(R.drawable.frogprince_gnome_happy);
					canBeClicked=false;
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gnome_happy_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Gnome_GivenTicket));
					soundPlayer.playSound(Sounds.SOUND_MAGIC_CHIME.toString());
					// The ticket leaves the inventory.
					actors.get(ActorID.VACATION_TICKET.toString()).changeState(VacationTicketState.GIVEN_TO_GNOME.toString());
					startGivenTicketAnimation();
					Handler nextStateDelayHandler=new Handler();
					// After 1400 ms: stop the run-off, switch to SURFING, make the potion
					// clickable on the ground, release busy.
					nextStateDelayHandler.postDelayed(new Runnable() {
						public void run() {
							stopActorAnimation();
							changeState(GnomeState.SURFING.toString());
							actors.get(ActorID.MAGIC_POTION.toString()).changeState(MagicPotionState.ON_GROUND.toString());
							busy=false;
						}
					}, givenTicketAnimationDuration);
					break;
				// Hidden in the cave; screensVisibleIn moves it to the beach, where the surfing
				// frame animation shows it.
				case SURFING:
					this.setVisibility(View.GONE);
					canBeClicked=false;
					break;
			}
		}
		
		@Override
		public void wasDrawnOnScreen() {
			// MINING and SURFING draw only a blank image at the right size, leaving the background
			// to the frame animation; a RECEIVED_TICKET redraw repeats the message and sound and
			// restarts the 1400 ms timer.
			switch (GnomeState.valueOf(currentState)) {
				case MINING: 
					drawActorInScenery(this, 133, 160, 33, 115, R.drawable.blank_image); //Actor draw dummy to allow for a running mining frame animation
					canBeClicked=true;
					break;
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
					// Beach spot: 102 by 82 at x 196, y 28.
					drawActorInScenery(this, 102, 82, 196, 28, R.drawable.blank_image); //Actor draw dummy to allow for a running surfing frame animation
					canBeClicked=true;
					break;
			} //end switch
		}
		
		/**
		 * Assigned when a frame animation starts; miningAnimation is stopped on receiving the
		 * ticket.
		 */
		private AnimationDrawable miningAnimation;
		private AnimationDrawable surfingAnimation;
		private Animation givenTicketAnimation;
		
		/**
		 * Tween animation of running off, separate from the frame animations that live in the
		 * background.
		 */
		private void startGivenTicketAnimation() {
			isAnimating=true;
			givenTicketAnimation=AnimationUtils.loadAnimation(theContext, R.anim.frogprince_gnome_running_off);
			clearAnimation();
			startAnimation(givenTicketAnimation);
		}
		
		/**
		 * setBackgroundResource with an animation-list drawable; the cast to AnimationDrawable
		 * throws ClassCastException if the resource is another kind of drawable.
		 */
		private void startMiningAnimation() {
			isAnimating=true;
			clearAnimation();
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
			// Chooses the frame animation by state; RECEIVED_TICKET has none.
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
			// Cave while mining or running off, beach once surfing.
			switch (GnomeState.valueOf(currentState)) {
				case MINING: 
					screensVI.add(ScreenID.CAVE.toString());
					break;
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
	
	/**
	 * Gold nugget on the cave floor; carried, then given to the guard for the army knife.
	 */
	private class FrogPrinceGoldNugget extends AdventureGameActor {
		
		public FrogPrinceGoldNugget() {
			super(theContext);
			defaultState=GoldNuggetState.ON_GROUND.toString();
			currentState=defaultState;
			defineClickActions();
			// One inventory picture for every state.
			inventoryBoxImgResource=R.drawable.frogprince_gold_nugget_inventory_img;
		}
		
		@Override
		protected void defineClickActions() {
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!busy&&canBeClicked&&!sceneryActorsClickDisabled) {
						// Only ON_GROUND reacts; pickup comes before the state change, as with the
						// other ground items.
						if (currentState.equals(GoldNuggetState.ON_GROUND.toString())) {
							receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
							theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.GOLD_NUGGET.toString());
							changeState(GoldNuggetState.IN_INVENTORY.toString());
						}
					}
				}});
		}

		@Override
		public void changeState(String newState) {
			super.changeState(newState);
			
			// ON_GROUND has no case; the nugget is drawn by wasDrawnOnScreen.
			switch (GoldNuggetState.valueOf(newState)) {
				case IN_INVENTORY: 
					this.setVisibility(View.GONE);
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_gold_nugget_statusimg);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldNugget_PickedUp));
					canBeClicked=false;
					break;
				// Set by the guard right after it switches to offering the knife; the nugget
				// leaves the inventory.
				case WITH_GUARD:
					theEngine.theInventory.dropFromInventory(ActorID.GOLD_NUGGET.toString());
					break;
			}
		}
		
		@Override
		public ArrayList<String> screensVisibleIn(){
			ArrayList<String> screensVI=new ArrayList<String>();
			// Shown in the cave only while lying there.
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
			// 50 by 50 at x 200, y 220 while on the ground; hidden otherwise.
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
			examineDialogBox.actorInside=ActorID.GOLD_NUGGET.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_GoldNugget_ExamineHeader));
			examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_GoldNugget_ExamineDescription));
			examineDialogBox.setImage(R.drawable.frogprince_gold_nugget_examine);
		}
	} //end FrogPrinceGoldNugget class

	/**
	 * The princess's golden ball on the pond. It loops its throw animation until the hand on a
	 * stick knocks it, falls for 2200 ms into the pond, is fetched by the frog, carried, and
	 * finally returned to the princess. It is never clickable itself.
	 */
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
			
			// valueOf throws for names outside GoldenBallState.
			switch (GoldenBallState.valueOf(newState)) {
				// Set by the frog's click when it holds the ball; that click has already put the
				// ball into the inventory.
				case IN_INVENTORY: {
					setVisibility(View.GONE);

					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_ball);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenBall_PickedUp));
					break;
				}
				// Set by the princess's click with the hand on a stick; busy holds for the fall.
				case FALLING: {
					busy = true;
					
					startFallingAnimation();
					
					// stopActorAnimation could be handled in the state or in .onAnimationEnd
					Handler nextStateDelayHandler = new Handler();
					// After 2200 ms: stop, set the princess crying (clickable), put the ball
					// IN_POND, release busy.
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
				// Hidden and, having no case in screensVisibleIn, on no screen. The lily pad
				// checks for this state before letting the frog dive.
				case IN_POND:{
					canBeClicked = false;
					setVisibility(View.GONE);
					break;
				}
				// Set by the princess's click; the ball leaves the inventory.
				case RETURNED_TO_PRINCESS:{
					theEngine.theInventory.dropFromInventory(ActorID.GOLDEN_BALL.toString());
					break;
				}
			}
		}
				
		public ArrayList<String> screensVisibleIn() {
			ArrayList<String> screensVI = new ArrayList<String>();
			
			// BEING_THROWN falls through to FALLING, both on the pond; every other state lists no
			// screen.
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
			// Set first so no state leaves it clickable; the ball is used only through the
			// princess and the frog.
			canBeClicked = false;
						
			switch (GoldenBallState.valueOf(currentState)) {
				case BEING_THROWN:
					// 27 by 27 at x 215, y 190 in both pond states.
					drawActorInScenery(this, 27, 27, 215, 190, R.drawable.frogprince_golden_ball);
					
					startBeingThrownAnimation();
					break;
				// Restarts the full 2200 ms fall with busy.
				case FALLING:{
					drawActorInScenery(this, 27, 27, 215, 190, R.drawable.frogprince_golden_ball);
					
					busy = true;
					
					startFallingAnimation();
					
					// stopActorAnimation could be handled in the state or in .onAnimationEnd
					Handler nextStateDelayHandler = new Handler();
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
			// onAnimationEnd starts the same animation again while the pond is current and the
			// state is still BEING_THROWN, making the throw loop; leaving the pond or the state
			// ends the loop, and a redraw starts it again.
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
			
			clearAnimation();
			startAnimation(beingThrownAnimation);
		}
		
		private void startFallingAnimation() {
			isAnimating = true;
			fallingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_goldenball_falling);

			clearAnimation();
			startAnimation(fallingAnimation);
		}
		
		public void userSelectedFromInventory() {
			theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_golden_ball);
			theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_GoldenBall_InventorySelect));
		}
		
		public void examineWithMagnifyingGlass() {
			examineDialogBox.actorInside = ActorID.GOLDEN_BALL.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_GoldenBall_ExamineHeader));
			examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_GoldenBall_ExamineDescription));
			examineDialogBox.setImage(R.drawable.frogprince_golden_ball_examine);
		}
	}
	
	/**
	 * Golden key: with the princess at first, dropped on the pond when she runs off with her ball,
	 * carried, and used up on the chest.
	 */
	private class FrogPrinceGoldenKey extends AdventureGameActor {
		public FrogPrinceGoldenKey() {
			super(theContext);
			
			// WITH_PRINCESS keeps it off every screen.
			defaultState = GoldenKeyState.WITH_PRINCESS.toString();
			currentState = defaultState;

			defineClickActions();
			inventoryBoxImgResource = R.drawable.frogprince_golden_key_inventory_img;
		}
		
		protected void defineClickActions() {
			this.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (!busy && canBeClicked && !sceneryActorsClickDisabled) {
						// Only a key on the ground reacts.
						if (currentState.equals(GoldenKeyState.ON_GROUND.toString())) {
							receiveEvent(Event.CLICKABLE_ACTOR_CLICKED);
							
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
				// Set by the princess's timer while the pond may be on screen, so it is made
				// visible and drawn at once, 39 by 40 at x 241, y 206.
				case ON_GROUND: {
					setVisibility(View.VISIBLE);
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
				// Set by the chest; the key leaves the inventory.
				case CONSUMED: {
					theEngine.theInventory.dropFromInventory(ActorID.GOLDEN_KEY.toString());
					break;
				}
			}
		}
		
		public void wasDrawnOnScreen() {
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
			
			// Shown on the pond only while on the ground.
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
	
		


    // THE GOLDEN FEAST
    private class FrogPrinceGoldenPlate extends AdventureGameActor {
        /**
         * Golden plate on the dining-room table; the frog eats from it in steps biteDuration
         * apart, landing at 300, 600, 900 and 1200 ms.
         */
        private final int biteDuration = 300;

        public FrogPrinceGoldenPlate() {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.GoldenPlateState.FULL.toString();
            currentState = defaultState;
            // FULL: clickable; FROG_EATING and EMPTY are not.
            defineClickActions();
        }

        protected void defineClickActions() {

            this.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Clicks count only while the plate is full.
                    if ((!busy)
                            && (canBeClicked)
                            && (!sceneryActorsClickDisabled)
                            && (currentState
                            .equals(FrogPrinceGameConstants.GoldenPlateState.FULL
                                    .toString()))) {
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        // The frog must be the selected item; otherwise the full-plate text shows.
                        if (selectedInventoryItem
                                .equals(FrogPrinceGameConstants.ActorID.FROG.toString())) {
                            // Order: frog out of the inventory, frog drawn eating at the table,
                            // princess disgusted, then the plate starts its timed bites.
                            theEngine.theInventory
                                    .dropFromInventory(FrogPrinceGameConstants.ActorID.FROG
                                            .toString());
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.EATING_DINNER
                                                    .toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.DISGUSTED_BY_FROG_EATING
                                                    .toString());
                            changeState(FrogPrinceGameConstants.GoldenPlateState.FROG_EATING
                                    .toString());
                        } else {

                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_golden_plate_statusimg_full);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_GoldenPlate_Full));
                        }
                    }
                }
            });

        }

        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString());

            return screensVI;
        }

        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws for names outside GoldenPlateState; FULL and EMPTY have no case.
            switch (FrogPrinceGameConstants.GoldenPlateState.valueOf(newState)) {

                // busy is set and four steps are posted at once on one Handler, so every delay
                // counts from now: bite picture and munch at 300, 600 and 900 ms, then at 1200 ms
                // the frog falls asleep on the plate, the princess leaves, the plate becomes EMPTY
                // and busy is cleared.
                case FROG_EATING:
                    canBeClicked = false;
                    busy = true;
                    Handler eatingHandler = new Handler();
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_frog_sitting);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating1));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite1);
                        }
                    }, biteDuration);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating2));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite2);
                        }
                    }, biteDuration * 2);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating3));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_empty);
                        }
                    }, biteDuration * 3);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.SLEEPING_ON_PLATE
                                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.LEAVING_DINNER_TABLE
                                                    .toString());
                            changeState(FrogPrinceGameConstants.GoldenPlateState.EMPTY
                                    .toString());
                            busy = false;
                        }
                    }, biteDuration * 4);
                    break;
            }
        }

        public void wasDrawnOnScreen() {

            // Redraw per state, all 101 by 64 at x 42, y 229.
            switch (FrogPrinceGameConstants.GoldenPlateState.valueOf(currentState)) {

                case FULL:
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_full);
                    canBeClicked = true;
                    break;

                // Only a game started again in this state redraws the meal (a resume while busy
                // redraws nothing). It shows the full plate and runs all four timed steps from
                // zero, busy as in changeState; the final step lands 1200 ms after the redraw.
                case FROG_EATING:
                    busy = true;
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_full);
                    canBeClicked = false;
                    Handler eatingHandler = new Handler();
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_frog_sitting);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating1));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite1);
                        }
                    }, biteDuration);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating2));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_bite2);
                        }
                    }, biteDuration * 2);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_Frog_Eating3));
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
                            setImageResource(R.drawable.frogprince_golden_plate_empty);
                        }
                    }, biteDuration * 3);
                    eatingHandler.postDelayed(new Runnable() {
                        public void run() {
                            soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE.toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.FrogState.SLEEPING_ON_PLATE
                                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.PRINCESS.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.PrincessState.LEAVING_DINNER_TABLE
                                                    .toString());
                            changeState(FrogPrinceGameConstants.GoldenPlateState.EMPTY
                                    .toString());
                            busy = false;
                        }
                    }, biteDuration * 4);
                    break;

                // Empty plate, not clickable.
                case EMPTY:
                    drawActorInScenery(
                            FrogPrinceGoldenPlate.this, 101, 64, 42, 229,
                            R.drawable.frogprince_golden_plate_empty);
                    canBeClicked = false;
                    break;
            }
        }

    }


    // THE GUARD
    private class FrogPrinceGuard extends AdventureGameActor {
        /**
         * Castle door guard. The gold nugget makes it offer the army knife and a further click
         * hands the knife over; the jewels send it to lunch over givenJewelsAnimationDuration, 900
         * ms, after which the castle door is unlocked.
         */
        private final int givenJewelsAnimationDuration = 900;
        private Animation givenJewelsAnimation;

        public FrogPrinceGuard() {
            super(FrogPrinceGame.this.theContext);
            // GUARDING_DOOR: blocks the door and reacts to the nugget and the jewels.
            defaultState = FrogPrinceGameConstants.GuardState.GUARDING_DOOR.toString();
            currentState = defaultState;
            defineClickActions();
        }

        protected void defineClickActions() {

            this.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Clicked notice first for every clickable state; the state and the selected
                    // item decide the rest.
                    if ((!busy) && (canBeClicked) && (!sceneryActorsClickDisabled)) {
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        if (currentState
                                .equals(FrogPrinceGameConstants.GuardState.GUARDING_DOOR
                                        .toString())) {
                            if (selectedInventoryItem
                                    .equals(FrogPrinceGameConstants.ActorID.GOLD_NUGGET.toString())) {
                                // Guard first (chime, knife picture, status), then the nugget
                                // leaves the inventory.
                                changeState(FrogPrinceGameConstants.GuardState.OFFERING_ARMY_KNIFE
                                        .toString());

                                actors.get(
                                        FrogPrinceGameConstants.ActorID.GOLD_NUGGET.toString())
                                        .changeState(
                                                FrogPrinceGameConstants.GoldNuggetState.WITH_GUARD
                                                        .toString());
                            } else if (selectedInventoryItem
                                    .equals(FrogPrinceGameConstants.ActorID.JEWELS.toString())) {
                                // Jewels consumed before the guard's timed exit begins.
                                actors.get(
                                        FrogPrinceGameConstants.ActorID.JEWELS.toString())
                                        .changeState(
                                                FrogPrinceGameConstants.JewelsState.CONSUMED
                                                        .toString());
                                changeState(FrogPrinceGameConstants.GuardState.IS_GIVEN_JEWELS
                                        .toString());
                            } else {
                                // Any other item: poke and the can't-pass message.
                                soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_POKE
                                        .toString());
                                theEngine.theStatusMessage
                                        .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                                theEngine.theStatusMessage
                                        .setStatusText(theContext
                                                .getString(R.string.FrogPrince_Guard_Cant_Pass));

                            }
                        } else if (currentState
                                .equals(FrogPrinceGameConstants.GuardState.OFFERING_ARMY_KNIFE
                                        .toString())) {
                            // While offering, any click takes the knife whatever is selected:
                            // pickup, knife CLOSED, then the picked-up status written last so it
                            // replaces anything the knife's change wrote, and the guard back to
                            // GUARDING_DOOR.
                            theEngine.theInventory
                                    .pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.ARMY_KNIFE
                                            .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.ARMY_KNIFE.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.ArmyKnifeState.CLOSED
                                                    .toString());
                            theEngine.theStatusMessage
                                    .setStatusImage(R.drawable.frogprince_army_knife_statusimg_closed);
                            theEngine.theStatusMessage
                                    .setStatusText(theContext
                                            .getString(R.string.FrogPrince_ArmyKnife_PickedUp));

                            changeState(FrogPrinceGameConstants.GuardState.GUARDING_DOOR
                                    .toString());
                        }
                    }
                }
            });

        }

        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws for names outside GuardState.
            switch (FrogPrinceGameConstants.GuardState.valueOf(newState)) {
                case GUARDING_DOOR:
                    // Back to the stern picture after handing over the knife.
                    setImageResource(R.drawable.frogprince_guard_stern);
                    break;
                // Picture and status only; the guard stays clickable so the next click takes the
                // knife.
                case OFFERING_ARMY_KNIFE:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME
                            .toString());
                    setImageResource(R.drawable.frogprince_guard_knife);
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenGold));
                    break;
                case IS_GIVEN_JEWELS:
                    // busy holds for the 900 ms exit.
                    busy = true;
                    setImageResource(R.drawable.frogprince_guard_happy);
                    canBeClicked = false;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_happy_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenJewels));
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGivenJewelsAnimation();
                    Handler nextStateDelayHandler = new Handler();
                    // After 900 ms: stop, guard LEFT_FOR_LUNCH (hidden), door UNLOCKED, busy
                    // released.
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                                    .toString());

                            actors.get(
                                    FrogPrinceGameConstants.ActorID.CASTLE_DOOR.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.CastleDoorState.UNLOCKED
                                                    .toString());
                            busy = false;
                        }
                    }, givenJewelsAnimationDuration);
                    break;
                // Hidden; screensVisibleIn also drops the door screen.
                case LEFT_FOR_LUNCH:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;

            }

        }

        public void wasDrawnOnScreen() {

            // All drawn states use 84 by 151 at x 37, y 145.
            switch (FrogPrinceGameConstants.GuardState.valueOf(currentState)) {

                case GUARDING_DOOR:
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_stern);
                    canBeClicked = true;
                    break;

                // A redraw writes the offering text, which differs from the given-gold text
                // changeState writes.
                case OFFERING_ARMY_KNIFE:
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_knife);
                    canBeClicked = true;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_stern_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_OfferingKnife));
                    break;

                // Restarts the full 900 ms exit with busy.
                case IS_GIVEN_JEWELS:
                    busy = true;
                    drawActorInScenery(
                            FrogPrinceGuard.this, 84, 151, 37, 145,
                            R.drawable.frogprince_guard_happy);
                    canBeClicked = false;
                    theEngine.theStatusMessage
                            .setStatusImage(R.drawable.frogprince_guard_happy_statusimg);
                    theEngine.theStatusMessage
                            .setStatusText(theContext
                                    .getString(R.string.FrogPrince_Guard_GivenJewels));
                    soundPlayer.playSound(
                            FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGivenJewelsAnimation();
                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        public void run() {
                            stopActorAnimation();
                            changeState(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                                    .toString());
                            actors.get(
                                    FrogPrinceGameConstants.ActorID.CASTLE_DOOR.toString())
                                    .changeState(
                                            FrogPrinceGameConstants.CastleDoorState.UNLOCKED
                                                    .toString());
                            busy = false;
                        }
                    }, givenJewelsAnimationDuration);
                    break;


                case LEFT_FOR_LUNCH:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
            }

        }

        private void startGivenJewelsAnimation() {
            isAnimating = true;
            givenJewelsAnimation = AnimationUtils.loadAnimation(theContext,
                    R.anim.frogprince_guard_off_to_lunch);
            clearAnimation();
            startAnimation(givenJewelsAnimation);
        }

        /**
         * On the door screen until it leaves for lunch.
         */
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();
            if (!currentState
                    .equals(FrogPrinceGameConstants.GuardState.LEFT_FOR_LUNCH
                            .toString())) {
                screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString());
            }
            return screensVI;
        }
    }



	//*****************************************
	//private class FrogPrinceHandOnStick
	//*****************************************

	private class FrogPrinceHandOnStick extends AdventureGameActor {
		
		//Animations
		private Animation beingThrownAnimation;
		
		//constants
		private final int beingThrownDuration = 800;
		
		/**
		 * Hand on a stick: held by the panda until the panda gets the cake, thrown for 800 ms,
		 * then on the ground at the mine entrance to be picked up and used on the princess.
		 */
		public FrogPrinceHandOnStick(){
			super(FrogPrinceGame.this.theContext);
			defaultState = FrogPrinceGameConstants.HandOnStickState.WITH_PANDA.toString();
			currentState = defaultState;
			defineClickActions();
			// One inventory picture for every state.
			inventoryBoxImgResource = R.drawable.frogprince_hand_on_stick_inventory_img;
		}
		
		@Override
		protected void defineClickActions(){
			
			//when on the ground, picks it up
			this.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Only the stick on the ground reacts.
					if(!FrogPrinceGame.this.busy && canBeClicked && !FrogPrinceGame.this.sceneryActorsClickDisabled && currentState.equals(FrogPrinceGameConstants.HandOnStickState.ON_GROUND.toString())){
																			
						FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						//pick up hand on stick
						FrogPrinceGame.this.theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString());

						changeState(FrogPrinceGameConstants.HandOnStickState.IN_INVENTORY.toString());
					}
				}
			});
		}
		
		//------------------------------------
		
		@Override
		public void changeState(String newState) {
			
			super.changeState(newState);
			
			// valueOf throws for names outside HandOnStickState; WITH_PANDA has no case.
			switch(FrogPrinceGameConstants.HandOnStickState.valueOf(newState)){
			// Set by the panda on receiving the cake. Drawn at the throw's start, x 74, y 256,
			// made visible and animated; busy holds for 800 ms.
			case BEING_THROWN:
				FrogPrinceGame.this.busy = true;
				canBeClicked = false;

				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 74, 256, R.drawable.frogprince_hand_on_stick);
				this.setVisibility(View.VISIBLE);

				startBeingThrownAnimation();

				Handler nextStateDelayHandler = new Handler();
	    		// After 800 ms: stop, panda EATING_CAKE (clickable again), stick ON_GROUND redrawn
	    		// at its landing spot, busy released.
	    		nextStateDelayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//reached end of animation, need to stop it and
						//switch over to ON_GROUND state.
						FrogPrinceHandOnStick.this.stopActorAnimation();
						
						//switch panda to eating the cake
						FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.PANDA.toString()).changeState(FrogPrinceGameConstants.PandaState.EATING_CAKE.toString());
						FrogPrinceHandOnStick.this.changeState(FrogPrinceGameConstants.HandOnStickState.ON_GROUND.toString());
						
						FrogPrinceGame.this.busy = false;
						
					}
				}, beingThrownDuration);

				break;
			case ON_GROUND:
				canBeClicked = true;
				
				// Landing spot x 122, y 285, the same 72 by 52 size as in flight.
				FrogPrinceGame.this.drawActorInScenery(this, 72, 52, 122, 285, R.drawable.frogprince_hand_on_stick);
				break;
			case IN_INVENTORY:
				// Hidden once carried, with a status message confirming the pickup.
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
			
			// Redraw per state; WITH_PANDA and IN_INVENTORY are not drawn.
			switch(FrogPrinceGameConstants.HandOnStickState.valueOf(currentState)){
			case WITH_PANDA:
				//not at all drawn on screen
				setVisibility(View.GONE);
				canBeClicked = false;
				break;
			// Restarts the throw and its 800 ms timer; this timer's step changes the panda and
			// stick states.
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
			
			ArrayList<String> screensVI = new ArrayList<String>();
			
			// Mine entrance while thrown or lying there; no screen otherwise.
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
			
			beingThrownAnimation = AnimationUtils.loadAnimation(FrogPrinceGame.this.theContext, R.anim.frogprince_hand_on_stick_thrown);
			clearAnimation();
	        startAnimation(beingThrownAnimation);
		}
		
		//------------------------------------------------------
		
		@Override
		public void examineWithMagnifyingGlass() {
			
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
		 * Road horse: PAIN while the carriage is stuck, WAITING_FOR_KING once the wheel is free,
		 * GALLOPING_AWAY with the carriage, FINISHED when the carriage's timer ends.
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
					
					// Only the horse in pain gives a description.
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
			
			// valueOf throws for names outside HorseState; PAIN has no case.
			switch(FrogPrinceGameConstants.HorseState.valueOf(newState)){

			case WAITING_FOR_KING:
				// Set by the wheel's release; picture swap in place.
				this.setImageResource(R.drawable.frogprince_horse_happy);
				canBeClicked = false;
				
				break;
			// Set by the present's timer; the gallop has no timer here, the carriage's step stops
			// it and sets FINISHED.
			case GALLOPING_AWAY:
			
				canBeClicked = false;
				startMovingAnimation();
				break;
			case FINISHED:
				// Hidden; screensVisibleIn drops the road too.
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
			
			// All drawn states use 168 by 110 at x 3, y 133.
			switch(FrogPrinceGameConstants.HorseState.valueOf(currentState)){
			case PAIN:
				FrogPrinceGame.this.drawActorInScenery(this, 168, 110, 3, 133, R.drawable.frogprince_horse_pain);
				canBeClicked = true;
				break;
			case WAITING_FOR_KING:
				FrogPrinceGame.this.drawActorInScenery(this, 168, 110, 3, 133, R.drawable.frogprince_horse_happy);
				
				canBeClicked = false;
				break;
			// Restarts only the gallop; the carriage's redraw restarts the timer that ends it.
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
			
			// Road until FINISHED.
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
		 * Jewels: this class installs no click listener, so only other actors move them; the chest
		 * puts them into the inventory and the guard consumes them.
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
			
			// valueOf throws for names outside JewelsState; IN_CHEST has no effect.
			switch(FrogPrinceGameConstants.JewelsState.valueOf(newState)){
			case IN_CHEST:
				break;
			case IN_INVENTORY:
				
		    	// This state change performs the pickup itself, unlike ground items whose click
		    	// listeners pick up before changing state.
		    	FrogPrinceGame.this.theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.JEWELS.toString());

				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_jewels_statusimg);
				FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(R.string.FrogPrince_Jewels_PickedUp));
				break;
			// Set by the guard; the jewels leave the inventory.
			case CONSUMED:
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
		 * King at the dining table; a click only gives a description, and no code here changes his
		 * state.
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
					
					// Unlike the other listeners, also requires the dining room to be the current
					// screen.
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
			// 95 by 172 at x 206, y 76, clickable whenever drawn.
			FrogPrinceGame.this.drawActorInScenery(this, 95, 172, 206, 76, R.drawable.frogprince_king);
			canBeClicked = true;
		}
		
	}
	

	/**
	 * Lily pad on the pond: waits for the happy frog, is unusable while the frog dives, and stays
	 * clickable for its description afterwards.
	 */
	private class FrogPrinceLilyPad extends AdventureGameActor
	{
		public FrogPrinceLilyPad()
		{
			super(theContext);
			// WAITING_FOR_FROG: the one state where using the frog here does something.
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
					// Early return as in the other listeners.
					if (busy || !canBeClicked || sceneryActorsClickDisabled)
					{ return; }
					// valueOf throws for names outside LilyPadState; BEING_USED_BY_FROG has no
					// case.
					switch(FrogPrinceGameConstants.LilyPadState.valueOf(currentState))
					{
						case WAITING_FOR_FROG:
							receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

							// With the frog selected but not happy, no message appears; any other
							// selection gives the pad description.
							if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.FROG.toString()))
							{
								// The happy frog is required, the state it has after being carried
								// from the toadstool.
								if(actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).currentState
										.equals(FrogPrinceGameConstants.FrogState.IN_INVENTORY_HAPPY.toString()))
								{
									if (actors.get(FrogPrinceGameConstants.ActorID.GOLDEN_BALL.toString()).currentState
											.equals(FrogPrinceGameConstants.GoldenBallState.IN_POND.toString()))
									{
										//Pond has the golden ball, it's safe for the frog to jump into the water
										theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.FROG.toString());

										// Pad unclickable during the dive, then the frog's
										// JUMPING_IN_POND starts the 3200 ms pond sequence with
										// busy.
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

		public void changeState(String newState)
		{
			super.changeState(newState);
			// WAITING_FOR_FROG has no effect.
			switch(FrogPrinceGameConstants.LilyPadState.valueOf(newState))
			{
				case WAITING_FOR_FROG:
					break;
				case BEING_USED_BY_FROG:
					canBeClicked = false;
					break;
				// Set by the frog's sad pickup; clickable again for its description.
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
			// 72 by 55 at x 52, y 269; the frog stands at x 60, y 232, 70 tall, so its bottom edge
			// at 302 falls within the pad's 269 to 324.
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
	 * Magic potion: with the gnome, set on the cave floor as the gnome runs off, carried closed,
	 * opened with the corkscrew, and used up on the garden soil.
	 */
	private class FrogPrinceMagicPotion extends AdventureGameActor
	{
		public FrogPrinceMagicPotion()
		{
			super(theContext);
			// WITH_GNOME: hidden and on no screen.
			defaultState = FrogPrinceGameConstants.MagicPotionState.WITH_GNOME.toString();
			currentState = defaultState;

			defineClickActions();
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
					// Only a potion on the ground is picked up.
					if (currentState.equals(FrogPrinceGameConstants.MagicPotionState.ON_GROUND.toString()))
					{
						receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

						theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
						changeState(FrogPrinceGameConstants.MagicPotionState.IN_INVENTORY_CLOSED.toString());
					}
				}
			});
		}

		public void changeState(String newState)
		{
			super.changeState(newState);
			// valueOf throws for names outside MagicPotionState.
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
				// Set by the gnome's timer; the potion is already drawn, so only clicking is
				// enabled.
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
					// Asks the inventory to select the potion once its picture is refreshed.
					theEngine.theInventory.makeSelected(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());

					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_magic_potion_statusimg_open);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_MagicPotion_Opened));
					// If the dialog is open, it switches to the opened potion whatever it showed
					// before.
					if(examineDialogBox.isOpen())
					{
						examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString();
						examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineHeader));
						examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Open));
						examineDialogBox.setImage(R.drawable.frogprince_magic_potion_examine_open);
					}
					break;
				// Set by the soil; the potion leaves the inventory.
				case CONSUMED:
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
					setVisibility(View.GONE);
					canBeClicked = false;
					break;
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
			return screensVI;
		}

		/**
		 * States outside the two carried ones set only actorInside and the header.
		 */
		public void examineWithMagnifyingGlass()
		{
			examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString();
			examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineHeader));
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
			// Clicking the potion in the dialog applies the selected item to it. With the knife
			// selected, CORKSCREW opens it, BOTTLE_OPENER gives a hint in status and dialog, and
			// any other tool changes nothing; without the knife, the dialog says the cork is too
			// tight.
			switch(FrogPrinceGameConstants.MagicPotionState.valueOf(currentState))
			{
				case IN_INVENTORY_CLOSED:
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
				// Open potion: the dialog description resets to the open text.
				case IN_INVENTORY_OPENED:
					examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_MagicPotion_ExamineDescription_Open));
					break;
			}
		}

		public AdventureGameEngine.Request inventoryRequestsCombine(String otherActorID)
		{
			// DENIED unless the closed potion meets the knife in CORKSCREW (potion opened) or
			// BOTTLE_OPENER (hint shown, potion selected); both of those return APPROVED.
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
					reply = AdventureGameEngine.Request.APPROVED;

					//Select the potion and also change the examine dialog if it is currently open
					theEngine.theInventory.makeSelected(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());
					// Only an open dialog is refilled; a closed one is left alone.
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
			// Status only for the two carried states.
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

    /** The map for the Frog Prince game. */
    private class FrogPrinceMap extends AdventureGameMap {
        /**
         * Default no-arg constructor for the FrogPrinceMap.
         */
        public FrogPrinceMap() {
            // Screens form a left-right row, GARDEN, POND, CASTLE, ROAD, MINE_ENTRANCE, BEACH,
            // with links both ways; CASTLE_DOOR, CAVE and the dining room are entered by clicking
            // actors and have bottom exits back, and the bedroom lies left of the dining room.
            // POND is the default screen.
            defaultScreen = FrogPrinceGameConstants.ScreenID.POND.toString();
            // Each screen is put into the map before its fields are set through get; the nav flags
            // say which buttons show and the screenTo fields name the targets.
            screens.put(FrogPrinceGameConstants.ScreenID.POND.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).backgroundImgResource =
                R.drawable.frogprince_pond_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.GARDEN.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.POND.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();

            // The garden is the left end: only a right button.
            screens.put(FrogPrinceGameConstants.ScreenID.GARDEN.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).backgroundImgResource =
                R.drawable.frogprince_garden_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.GARDEN.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.POND.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).backgroundImgResource =
                R.drawable.frogprince_castle_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.POND.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.ROAD.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.ROAD.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).backgroundImgResource =
                R.drawable.frogprince_road_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.ROAD.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();

            screens.put(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).backgroundImgResource =
                R.drawable.frogprince_mine_entrance_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.ROAD.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString()).screenToRight =
                FrogPrinceGameConstants.ScreenID.BEACH.toString();

            // The beach is the right end: only a left button.
            screens.put(FrogPrinceGameConstants.ScreenID.BEACH.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).backgroundImgResource =
                R.drawable.frogprince_beach_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.BEACH.toString()).screenToLeft =
                FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();

            // Door screen: only a bottom exit; the castle actor's click leads here.
            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString(), new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).backgroundImgResource =
                R.drawable.frogprince_castle_door_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).bottomNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString()).screenToBottom =
                FrogPrinceGameConstants.ScreenID.CASTLE.toString();

            // Dining room: bottom back to the door, left to the bedroom.
            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                backgroundImgResource = R.drawable.frogprince_dining_room_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                bottomNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                leftNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                screenToBottom = FrogPrinceGameConstants.ScreenID.CASTLE_DOOR.toString();
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString()).
                screenToLeft = FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString();

            // Bedroom: only right, back to the dining room.
            screens.put(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                backgroundImgResource = R.drawable.frogprince_bedroom_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                rightNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString()).
                screenToRight = FrogPrinceGameConstants.ScreenID.CASTLE_DINING_ROOM.toString();

            // Cave: only a bottom exit; the mine entrance actor's click leads here.
            screens.put(FrogPrinceGameConstants.ScreenID.CAVE.toString(),
                new AdventureGameScreen());
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                backgroundImgResource = R.drawable.frogprince_cave_bg;
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                bottomNavExists = true;
            screens.get(FrogPrinceGameConstants.ScreenID.CAVE.toString()).
                screenToBottom = FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString();
        }

        @Override
        public HashMap<String, Boolean> getDefaultLockedScreens() {
            // Every ScreenID maps to false, so no screen is locked by default; keys are the enum
            // names, the same strings as the map's screen keys.
            HashMap<String, Boolean> defaultLockedScreens = new HashMap<String, Boolean>();
            for(FrogPrinceGameConstants.ScreenID s:FrogPrinceGameConstants.ScreenID.values()) {
                defaultLockedScreens.put(s.toString(), false);
            }
            return defaultLockedScreens;
        }
    }

    /** The mine entrance, which leads into the cave when clicked. */
    private class FrogPrinceMineEntrance extends AdventureGameActor {
        /**
         * Default no-arg constructor for the FrogPrinceMineEntrance.
         */
        public FrogPrinceMineEntrance() {
            // Mine door on the MINE_ENTRANCE screen, clickable whenever drawn, leading into the
            // cave.
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.MineEntranceState.IN_SCENERY.toString();
            currentState = defaultState;

            defineClickActions();
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());
            return screensVI;
        }

        @Override
        public void wasDrawnOnScreen() {
            // 95 by 98 at x 214, y 168.
            FrogPrinceGame.this.drawActorInScenery(this, 95, 98, 214, 168, R.drawable.frogprince_mine_door);
            canBeClicked = true;
        }

        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FrogPrinceGame.this.busy && FrogPrinceMineEntrance.this.canBeClicked
                            && !FrogPrinceGame.this.sceneryActorsClickDisabled) {
                        FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        // The cave has only a bottom exit in the map and no screen links into it,
                        // so this click is the way in.
                        FrogPrinceGame.this.theEngine.screenChange(FrogPrinceGame.this,
                                FrogPrinceGameConstants.ScreenID.CAVE.toString());
                    }
                }
            });
        }
    }

    /** The mushroom in the garden that grows into a giant toadstool. */
    private class FrogPrinceMushroom extends AdventureGameActor {
        /** Animation that scales the mushroom up to its giant size. */
        private Animation growingAnimation;

        /**
         * Used both as the ScaleAnimation's duration and as the timer's delay, so the state change
         * lands as the growth ends.
         */
        private int growingAnimationDuration = 1000;

        /**
         * Default no-arg constructor for the FrogPrinceMushroom.
         */
        public FrogPrinceMushroom() {
            super(FrogPrinceGame.this.theContext);
            // SMALL: hidden; the small mushroom shows as part of the soil's picture until the
            // potion works.
            defaultState = FrogPrinceGameConstants.MushroomState.SMALL.toString();
            currentState = defaultState;

            defineClickActions();
        }
        
        @Override
        protected void defineClickActions() {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FrogPrinceGame.this.busy && FrogPrinceMushroom.this.canBeClicked
                            && !FrogPrinceGame.this.sceneryActorsClickDisabled) {
                        FrogPrinceGame.this.receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        // Only the giant mushroom gives text; the shovel only changes which
                        // string.
                        if (FrogPrinceMushroom.this.currentState.equals(FrogPrinceGameConstants.MushroomState.BIG.toString())) {
                            if (FrogPrinceGame.this.selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.SHOVEL.toString())) {
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_giant);
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(
                                        R.string.FrogPrince_Big_Mushroom_ShovelUsed));
                            } else {
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_mushroom_giant);
                                FrogPrinceGame.this.theEngine.theStatusMessage.setStatusText(FrogPrinceGame.this.theContext.getString(
                                        R.string.FrogPrince_Big_Mushroom));
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);
            // valueOf throws for names outside MushroomState; SMALL has no case.
            switch (FrogPrinceGameConstants.MushroomState.valueOf(newState)) {
                // Set by the soil when the open potion is poured. busy holds from here until the
                // frog finishes its hop, 1800 ms after growth ends.
                case GROWING:
                    FrogPrinceGame.this.busy = true;
                    setVisibility(View.VISIBLE);
                    // Baby picture 28 by 26 at x 152, y 244, which the scale animation enlarges.
                    FrogPrinceGame.this.drawActorInScenery(this, 28, 26, 152, 244, R.drawable.frogprince_mushroom_baby);
                    canBeClicked = false;
                    FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGrowingAnimation();
                    Handler nextStateDelayHandler = new Handler(); // make sure the
                    // animation finishes before
                    // moving the game forward
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() { // now we move to waiting for the frog state
                            FrogPrinceMushroom.this.stopActorAnimation();
                            // Order after 1000 ms: mushroom WAITING_FOR_FROG at full size, soil
                            // FINISHED_DRINKING_POTION, frog MOVING_TOWARD_TOADSTOOL, whose timer
                            // later makes the mushroom BIG and clears busy.
                            FrogPrinceMushroom.this.changeState(FrogPrinceGameConstants.MushroomState.WAITING_FOR_FROG.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.SOIL.toString())
                                    .changeState(FrogPrinceGameConstants.SoilState.FINISHED_DRINKING_POTION.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(FrogPrinceGameConstants.FrogState.MOVING_TOWARD_TOADSTOOL.toString());
                        }
                    }, growingAnimationDuration);
                    break;
                // Drawn at full size, 142 by 133 at x 93, y 142, replacing the scaled baby once
                // the animation is stopped.
                case WAITING_FOR_FROG:
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142,
                            R.drawable.frogprince_mushroom_giant);
                    canBeClicked = false;
                    break;
                case BIG:
                    // BIG is set by the frog's timer; the giant picture is already drawn.
                    canBeClicked = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            // Redraw per state, matching changeState.
            switch (FrogPrinceGameConstants.MushroomState.valueOf(currentState)) {

                case SMALL:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                case GROWING:
                    FrogPrinceGame.this.busy = true;
                    FrogPrinceGame.this.drawActorInScenery(this, 28, 26, 152, 244, R.drawable.frogprince_mushroom_baby);
                    canBeClicked = false;
                    FrogPrinceGame.this.soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    startGrowingAnimation();
                    Handler nextStateDelayHandler = new Handler(); // make sure the
                    // animation finishes before
                    // moving the game forward
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FrogPrinceMushroom.this.stopActorAnimation();
                            FrogPrinceMushroom.this.changeState(FrogPrinceGameConstants.MushroomState.WAITING_FOR_FROG.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.SOIL.toString())
                                    .changeState(FrogPrinceGameConstants.SoilState.FINISHED_DRINKING_POTION.toString());
                            FrogPrinceGame.this.actors.get(FrogPrinceGameConstants.ActorID.FROG.toString())
                                    .changeState(FrogPrinceGameConstants.FrogState.MOVING_TOWARD_TOADSTOOL.toString());
                        }
                    }, growingAnimationDuration);
                    break;
                // busy is set again on redraw; the frog's MOVING_TOWARD_TOADSTOOL redraw on the
                // same screen restarts the timer that clears it.
                case WAITING_FOR_FROG:
                    FrogPrinceGame.this.busy = true;
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142,
                            R.drawable.frogprince_mushroom_giant);
                    setImageResource(R.drawable.frogprince_mushroom_giant);
                    canBeClicked = false;
                    break;
                case BIG:
                    // Giant mushroom, clickable for its text.
                    FrogPrinceGame.this.drawActorInScenery(this, 142, 133, 93, 142, R.drawable.frogprince_mushroom_giant);
                    canBeClicked = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<String>();
            screensVI.add(FrogPrinceGameConstants.ScreenID.GARDEN.toString());
            return screensVI;
        }

        /** Starts the mushroom growing animation, scaling up from its bottom centre. */
        private void startGrowingAnimation() {
            isAnimating = true;
            // Scales from 1 to 5.1 on both axes around the bottom centre. The 28 by 26 baby grows
            // to about 142.8 by 132.6, the size of the 142 by 133 giant picture; the baby's bottom
            // centre (166, 270) lands near the giant's (164, 275).
            growingAnimation = new ScaleAnimation(1f, 5.1f, 1f, 5.1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            growingAnimation.setDuration(growingAnimationDuration);
            growingAnimation.setRepeatCount(0);
            // Fill after keeps the enlarged look once the animation ends, until the timer stops it
            // and the giant is redrawn.
            growingAnimation.setFillEnabled(true);
            growingAnimation.setFillAfter(true);
            clearAnimation();
            startAnimation(growingAnimation);
        }
    }

    private class FrogPrincePanda extends AdventureGameActor
    {
        /**
         * Panda at the mine entrance: chews the hand on a stick until given the red velvet cake,
         * throws the stick, then eats the cake.
         */
        public FrogPrincePanda()
        {
            super(FrogPrinceGame.this.theContext);
            defaultState = FrogPrinceGameConstants.PandaState.EATING_STICK.toString();
            currentState = defaultState;
            defineClickActions();
        }

        @Override
        protected void defineClickActions()
        {
            setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    // Early return as in the other listeners; then the clicked notice for every
                    // clickable state.
                    if(busy || !canBeClicked || sceneryActorsClickDisabled) return;

                    receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                    switch(FrogPrinceGameConstants.PandaState.valueOf(currentState))
                    {
                        case EATING_STICK:
                            // Only the cake makes it throw the stick.
                            if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString()))
                            {
                                changeState(FrogPrinceGameConstants.PandaState.THROWING_STICK.toString());
                            }
                            else
                            {
                                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_panda_stick_statusimg);
                                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Panda_EatingStick));
                            }
                            break;

                        case EATING_CAKE:
                            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_panda_cake_statusimg);
                            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Panda_EatingCake));
                            break;

                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void changeState(String newState)
        {
            super.changeState(newState);

            switch(FrogPrinceGameConstants.PandaState.valueOf(newState))
            {
                // Chime, cake given away (it leaves the inventory), status and cake picture; then
                // the stick's BEING_THROWN sets busy and after 800 ms makes the panda EATING_CAKE.
                case THROWING_STICK:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString()).changeState(FrogPrinceGameConstants.RedVelvetCakeState.WITH_PANDA.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_panda_cake_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Panda_ReceivingCake));
                    setImageResource(R.drawable.frogprince_panda_with_cake);

                    canBeClicked = false;
                    actors.get(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString()).changeState(FrogPrinceGameConstants.HandOnStickState.BEING_THROWN.toString());

                    break;

                case EATING_CAKE:

                    // Clickable again after the throw.
                    canBeClicked = true;

                    break;

                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen()
        {
            // All states drawn 70 by 115 at x 24, y 218.
            switch(FrogPrinceGameConstants.PandaState.valueOf(currentState))
            {
                case EATING_STICK:
                    drawActorInScenery(this, 70, 115, 24, 218, R.drawable.frogprince_panda_with_stick);
                    canBeClicked = true;
                    break;

                // Redrawing while throwing sets the stick to BEING_THROWN again, restarting its
                // throw and 800 ms timer.
                case THROWING_STICK:
                    drawActorInScenery(this, 70, 115, 24, 218, R.drawable.frogprince_panda_with_cake);
                    canBeClicked = false;
                    actors.get(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString()).changeState(FrogPrinceGameConstants.HandOnStickState.BEING_THROWN.toString());
                    break;

                case EATING_CAKE:
                    drawActorInScenery(this, 70, 115, 24, 218, R.drawable.frogprince_panda_with_cake);
                    canBeClicked = true;
                    break;

                default:
                    break;
            }
        }

        @Override
        public ArrayList<String> screensVisibleIn()
        {
            ArrayList<String> screensVI = new ArrayList<String>();

            screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());

            return screensVI;
        }
    }



    /**
     * Present: inside the carriage, dropped by the king over 1400 ms when the wheel is freed, lies
     * on the road until the carriage leaves, carried wrapped, unwrapped with knife or scissors,
     * then opened to yield the vacation ticket.
     */
    private class FrogPrincePresent extends AdventureGameActor {

        public FrogPrincePresent() {
            super(FrogPrinceGame.this.theContext);
            // INSIDE_CARRIAGE: hidden and on no screen.
            defaultState = FrogPrinceGameConstants.PresentState.INSIDE_CARRIAGE.toString();
            currentState = defaultState;
            defineClickActions();
            inventoryBoxImgResource = R.drawable.frogprince_present_wrapped_inventory_img;
        }
        @Override
        public void refreshInventoryImage() {
            // The unwrapped picture only for IN_INVENTORY_UNWRAPPED; any other state gets the
            // wrapped one.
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
                    // Picked up only after the carriage has gone.
                    if (!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(PresentState.WAITING_TO_BE_PICKED_UP.toString())) {
                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
                        theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(ActorID.PRESENT.toString());
                        changeState(PresentState.IN_INVENTORY_WRAPPED.toString());
                    }
                }
            });
        }
        @Override
        public void changeState(String newState) {
            super.changeState(newState);
            // valueOf throws for names outside PresentState; INSIDE_CARRIAGE has no case.
            switch (PresentState.valueOf(newState)) {
                // Set by the freed wheel. Drawn at y 157 and animated; busy is set and not cleared
                // here, the carriage's finishing step clears it.
                case BEING_DROPPED_BY_KING:
                    busy = true;
                    drawActorInScenery(this, 64, 63, 135, 157, R.drawable.frogprince_present_wrapped);
                    canBeClicked = false;
                    setVisibility(View.VISIBLE);
                    startDroppingAnimation();
                    Handler nextStateDelayHandler = new Handler();
                    // After 1400 ms: stop, horse gallops, carriage drives away for 1500 ms, and
                    // the present waits, redrawn on the road at y 239.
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
                // Set by the carriage's timer; already drawn, so only clicking is enabled.
                case WAITING_TO_BE_PICKED_UP:
                    canBeClicked = true;
                    break;
                case IN_INVENTORY_WRAPPED:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_wrapped_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_PickedUp));
                    break;
                // Chime, inventory picture refreshed, present selected, and an open dialog
                // refilled with the unwrapped present.
                case IN_INVENTORY_UNWRAPPED:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    refreshInventoryImage();
                    theEngine.theInventory.makeSelected(ActorID.PRESENT.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_unwrapped_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_Opened));
                    if (examineDialogBox.isOpen()) {
                        examineDialogBox.actorInside = ActorID.PRESENT.toString();
                        examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_Present_ExamineHeader));
                        examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_Present_Opened));
                        examineDialogBox.setImage(R.drawable.frogprince_present_unwrapped_examine);
                    }
                    break;
                case CONSUMED:
                    theEngine.theInventory.dropFromInventory(ActorID.PRESENT.toString());
                    break;
            }
        }
        @Override
        public void wasDrawnOnScreen() {
            // Redraw per state; the carried and consumed states are hidden.
            switch (PresentState.valueOf(currentState)) {
                case INSIDE_CARRIAGE:
                    setVisibility(View.GONE);
                    canBeClicked = false;
                    break;
                // Restarts the 1400 ms drop and its timer with busy.
                case BEING_DROPPED_BY_KING:
                    busy = true;
                    canBeClicked = false;
                    drawActorInScenery(this,64, 63, 135, 157, R.drawable.frogprince_present_wrapped);
                    setVisibility(View.VISIBLE);
                    startDroppingAnimation();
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
            // Road while dropped, waiting or lying there; no screen otherwise.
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
        /**
         * Delay before the horse and carriage set off, counted from the drop's start.
         */
        private final int droppingDuration = 1400;
        private void startDroppingAnimation() {
            isAnimating = true;
            droppedAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_present_dropped);
            this.clearAnimation();
            this.startAnimation(droppedAnimation);
        }
        @Override
        public void examineWithMagnifyingGlass() {
            examineDialogBox.actorInside = ActorID.PRESENT.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_Present_ExamineHeader));
            // Description and picture only for the two carried states.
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
            // Clicking the present in the dialog applies the selected item. Wrapped: the knife in
            // KNIFE or SCISSORS unwraps it, anything else says too tight. Unwrapped: any click
            // consumes it and gives the ticket, whatever is selected.
            switch (PresentState.valueOf(currentState)) {
                case IN_INVENTORY_WRAPPED:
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
                    // Consumed first, so the present leaves the inventory before the ticket is
                    // added.
                    changeState(PresentState.CONSUMED.toString());
                    actors.get(ActorID.VACATION_TICKET.toString()).changeState(VacationTicketState.IN_INVENTORY.toString());
                    break;
            }
        }
        @Override
        public Request inventoryRequestsCombine(String otherActorID) {
            // APPROVED only for the wrapped present with the knife in KNIFE or SCISSORS, which
            // unwraps it.
            Request reply = Request.DENIED;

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
            if (currentState.equals(PresentState.IN_INVENTORY_WRAPPED.toString())) {
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_wrapped_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_InventorySelect_Wrapped));
            } else if (currentState.equals(PresentState.IN_INVENTORY_UNWRAPPED.toString())) {
                theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_present_unwrapped_statusimg);
                theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Present_InventorySelect_Unwrapped));
            }
        }
    }

    /**
     * Prince: appears on the bed when the sleeping frog is laid there and runs the ending in three
     * timed steps, then ends the game.
     */
    private class FrogPrincePrince extends AdventureGameActor {

        private Animation transformingAnimation;
        private Animation runningToPrincessAnimation;
        private Animation leavingBedroomAnimation;

        /**
         * The three delays add to 3400 ms from the frog on the bed to gameOver.
         */
        public final int transformingDuration = 2000;
        public final int runningToPrincessDuration = 1000;
        public final int leavingBedroomDuration = 400;

        public FrogPrincePrince() {
            super(theContext);

            // STILL_A_FROG: not drawn; this class installs no click listener.
            defaultState = FrogPrinceGameConstants.PrinceState.STILL_A_FROG.toString();
            currentState = defaultState;
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws for names outside PrinceState.
            switch (FrogPrinceGameConstants.PrinceState.valueOf(newState)) {
                // Set by the bed. Drawn 101 by 161 at x 50, y 76 and visible, busy set, harp
                // played, frog and princess set to their transformation states.
                case TRANSFORMING: {
                    drawActorInScenery(this, 101, 161, 50, 76, R.drawable.frogprince_prince_on_bed);
                    setVisibility(VISIBLE);
                    canBeClicked = false;
                    busy = true;

                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_HARP_TRANSFORM.toString());
                    startTransformingAnimation();

                    actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.TRANSFORMING_INTO_PRINCE.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.SURPRISED_BY_PRINCE.toString());

                    Handler nextStateDelayHandler = new Handler();
                    // After 2000 ms: stop, busy cleared and at once set again by
                    // RUNNING_TO_PRINCESS; the frog's animation stops and it becomes IS_PRINCE,
                    // the princess is happy and the bed is done.
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;
                            changeState(FrogPrinceGameConstants.PrinceState.RUNNING_TO_PRINCESS.toString());

                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.IS_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.HAPPY_WITH_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.BED.toString()).changeState(FrogPrinceGameConstants.BedState.PRINCE_JUMPED_OFF.toString());
                        }
                    }, transformingDuration);
                    break;
                }
                // Standing at x 31, y 128 with the happy status; after 1000 ms the prince and the
                // princess both start leaving the bedroom.
                case RUNNING_TO_PRINCESS: {
                    drawActorInScenery(this, 71, 163, 31, 128, R.drawable.frogprince_prince_standing);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_prince_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Prince_Happy));
                    busy = true;

                    startRunningToPrincessAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;
                            changeState(FrogPrinceGameConstants.PrinceState.LEAVING_BEDROOM.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.LEAVING_BEDROOM.toString());
                        }
                    }, runningToPrincessDuration);
                    break;
                }
                // Drawn at x 173, y 128; after 400 ms the princess finishes leaving and the
                // prince's FINISHED_LEAVING_BEDROOM ends the game.
                case LEAVING_BEDROOM: {
                    drawActorInScenery(this, 71, 163, 173, 128, R.drawable.frogprince_prince_standing);
                    busy = true;

                    startLeavingBedroomAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;

                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.FINISHED_LEAVING_BEDROOM.toString());
                            changeState(FrogPrinceGameConstants.PrinceState.FINISHED_LEAVING_BEDROOM.toString());
                        }
                    }, leavingBedroomDuration);
                    break;
                }
                // Hidden, then the engine's gameOver.
                case FINISHED_LEAVING_BEDROOM: {
                    setVisibility(GONE);
                    theEngine.gameOver();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        public void wasDrawnOnScreen() {
            // A redraw restarts any timed step from its start; STILL_A_FROG and
            // FINISHED_LEAVING_BEDROOM have no case.
            switch (FrogPrinceGameConstants.PrinceState.valueOf(currentState)) {
                case TRANSFORMING: {
                    drawActorInScenery(this, 101, 161, 50, 76, R.drawable.frogprince_prince_on_bed);
                    canBeClicked = false;
                    busy = true;

                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_HARP_TRANSFORM.toString());
                    startTransformingAnimation();

                    actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.TRANSFORMING_INTO_PRINCE.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.SURPRISED_BY_PRINCE.toString());

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;
                            changeState(FrogPrinceGameConstants.PrinceState.RUNNING_TO_PRINCESS.toString());

                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).stopActorAnimation();
                            actors.get(FrogPrinceGameConstants.ActorID.FROG.toString()).changeState(FrogPrinceGameConstants.FrogState.IS_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.HAPPY_WITH_PRINCE.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.BED.toString()).changeState(FrogPrinceGameConstants.BedState.PRINCE_JUMPED_OFF.toString());
                        }
                    }, transformingDuration);
                    break;
                }
                case RUNNING_TO_PRINCESS: {
                    drawActorInScenery(this, 71, 163, 31, 128, R.drawable.frogprince_prince_standing);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_prince_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Prince_Happy));
                    canBeClicked = false;
                    busy = true;

                    startRunningToPrincessAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;
                            changeState(FrogPrinceGameConstants.PrinceState.LEAVING_BEDROOM.toString());
                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.LEAVING_BEDROOM.toString());
                        }
                    }, runningToPrincessDuration);
                    break;
                }
                case LEAVING_BEDROOM: {
                    drawActorInScenery(this, 71, 163, 173, 128, R.drawable.frogprince_prince_standing);
                    canBeClicked = false;
                    busy = true;

                    startLeavingBedroomAnimation();

                    Handler nextStateDelayHandler = new Handler();
                    nextStateDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopActorAnimation();
                            busy = false;

                            actors.get(FrogPrinceGameConstants.ActorID.PRINCESS.toString()).changeState(FrogPrinceGameConstants.PrincessState.FINISHED_LEAVING_BEDROOM.toString());
                            changeState(FrogPrinceGameConstants.PrinceState.FINISHED_LEAVING_BEDROOM.toString());
                        }
                    }, leavingBedroomDuration);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        private void startTransformingAnimation() {
            isAnimating = true;
            transformingAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_transforming);
            clearAnimation();
            startAnimation(transformingAnimation);
        }

        private void startRunningToPrincessAnimation() {
            isAnimating = true;
            runningToPrincessAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_running_to_princess);
            clearAnimation();
            startAnimation(runningToPrincessAnimation);
        }

        private void startLeavingBedroomAnimation() {
            isAnimating = true;
            leavingBedroomAnimation = AnimationUtils.loadAnimation(theContext, R.anim.frogprince_prince_leaving_bedroom);
            clearAnimation();
            startAnimation(leavingBedroomAnimation);
        }

        @Override
        public ArrayList<String> screensVisibleIn() {
            ArrayList<String> screensVI = new ArrayList<>();

            // Bedroom during the three timed states; no screen otherwise.
            switch (FrogPrinceGameConstants.PrinceState.valueOf(currentState)) {
                case TRANSFORMING: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                case RUNNING_TO_PRINCESS: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                case LEAVING_BEDROOM: {
                    screensVI.add(FrogPrinceGameConstants.ScreenID.CASTLE_BEDROOM.toString());
                    break;
                }
                default: {
                    break;
                }
            }

            return screensVI;
        }
    }

	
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

		/**
		 * The leaving-bedroom animation has no duration field; the prince's 400 ms timer ends it
		 * by setting FINISHED_LEAVING_BEDROOM.
		 */
		private Animation leavingBedroomAnimation; 				// The object to reference the leaving bedroom animation.
		
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		// The class constructor.
		//--------------------------------------------------------------------------------------------------------------------------------------------------------
		
		public FrogPrincePrincess()
		{
			// PLAYING_WITH_BALL on the pond. She moves from the pond to the dining room to the
			// bedroom as the story advances, her screen following her state.
			super(theContext);
			
			this.defaultState = PrincessState.PLAYING_WITH_BALL.toString();
			this.currentState = defaultState;
			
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
					if(!busy && canBeClicked && !sceneryActorsClickDisabled)
					{
						receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);
						
						// valueOf throws for names outside PrincessState; states without a case
						// only send the clicked notice.
						switch(FrogPrinceGameConstants.PrincessState.valueOf(currentState))
						{
							// The default text is written first and replaced when the hand on a
							// stick is the selected item.
							case PLAYING_WITH_BALL:
								theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_happy);
								theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_CanCatchBall));
							
								if(selectedInventoryItem.equals(ActorID.HAND_ON_STICK.toString()))
								{
									theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_hand_on_stick_statusimg);
									theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_HandOnStick_PokedPrincess));
									
									// Princess surprised first, then the ball's FALLING starts the
									// 2200 ms fall with busy.
									FrogPrincePrincess.this.changeState(PrincessState.DROPPING_BALL.toString());
									actors.get(ActorID.GOLDEN_BALL.toString()).changeState(GoldenBallState.FALLING.toString());
								}
							break;
							
							case CRYING_AFTER_BALL_LOST:
								// Returning the ball: it leaves the inventory, then she runs off
								// with it.
								if(selectedInventoryItem.equals(ActorID.GOLDEN_BALL.toString()))
								{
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
			
			// Declared once and assigned in at most one case per call.
			final Handler nextStateDelayHandler;

			switch(FrogPrinceGameConstants.PrincessState.valueOf(newState))
			{
				// Set by her own click; munch sound, surprised picture, no longer clickable.
				case DROPPING_BALL:
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
					
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_surprised);
				break;
				
				// Set by the ball's timer; clickable so the ball can be given back.
				case CRYING_AFTER_BALL_LOST:
					canBeClicked = true;
					this.setImageResource(R.drawable.frogprince_princess_crying);
				break;
				
				// busy holds for the 900 ms run-off.
				case RUNNING_AWAY_AFTER_BALL_RETURNED:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_retrieved_ball);
					
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_PICKUP_CHIME.toString());
					
					theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_princess_statusimg_happy);
					theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Princess_Retrieved_Ball));

					busy = true;
					
					this.startRetrievedBallAnimation();
					
					nextStateDelayHandler = new Handler();
					// After 900 ms: hidden, EATING_DINNER moves her to the dining room, the frog
					// sits sad on the lily pad, the golden key drops to the ground, busy released.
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
				
				// Set by the plate's click; ill picture, not clickable.
				case DISGUSTED_BY_FROG_EATING:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_ill);
				break;
				
				// Set by the plate's last step; after 500 ms she is hidden and becomes
				// UNHAPPY_IN_BEDROOM, busy released.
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
				
				// Set by the bed and by the prince; not clickable.
				case SURPRISED_BY_PRINCE:
					canBeClicked = false;
					this.setImageResource(R.drawable.frogprince_princess_surprised);
				break;
				
				case HAPPY_WITH_PRINCE:
					this.setImageResource(R.drawable.frogprince_princess_happy);
				break;
				
				// Set by the prince's timer; animation only, with no busy flag or timer of its
				// own.
				case LEAVING_BEDROOM:
					canBeClicked = false;
					
					this.startLeavingBedroomAnimation();
				break;
				
				// Set by the prince's last step; hidden, and on no screen.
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

			// Redraw per state. Pond states use 74 by 153 at x 220, y 92, dining states 84 wide at
			// x 47, y 95, bedroom states 80 by 165 at x 230, y 123.
			switch(FrogPrinceGameConstants.PrincessState.valueOf(currentState))
			{
				case PLAYING_WITH_BALL:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_happy);
					
					canBeClicked = true;
				break;
				
				// Redrawing while dropping plays the munch sound again.
				case DROPPING_BALL:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_surprised);
					soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MUNCH.toString());
					
					canBeClicked = false;
				break;
				
				case CRYING_AFTER_BALL_LOST:
					drawActorInScenery(this,74, 153, 220, 92, R.drawable.frogprince_princess_crying);
					canBeClicked = true;
				break;
				
				// Restarts the 900 ms run-off and its timer with busy.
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
				
				// Restarts the 500 ms exit and its timer with busy.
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
				
				// Restarts only the animation; the prince's redraw restarts the timer.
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

			// FINISHED_LEAVING_BEDROOM has no case, so it is on no screen.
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

    /**
     * Red velvet cake lying on the pond, picked up and given to the panda.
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
                    // Only a cake on the ground is picked up.
                    if(!busy && canBeClicked && !sceneryActorsClickDisabled &&
                            currentState.equals(FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString())) {

                        receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                        theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(
                                FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString());
                        changeState(FrogPrinceGameConstants.RedVelvetCakeState.IN_INVENTORY.toString());
                    }
                }
            });
        }

        @Override
        public void changeState(String newState) {
            super.changeState(newState);
            // valueOf throws for names outside RedVelvetCakeState.
            switch(FrogPrinceGameConstants.RedVelvetCakeState.valueOf(newState)) {
                case IN_INVENTORY:
                    this.setVisibility(View.GONE);
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_red_velvet_cake_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_RedVelvetCake_PickedUp));
                    canBeClicked = false;
                    break;

                // Set by the panda; the cake leaves the inventory.
                case WITH_PANDA:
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

            // 66 by 62 at x 66, y 162 while on the ground; hidden otherwise.
            if(currentState.equals(FrogPrinceGameConstants.RedVelvetCakeState.ON_GROUND.toString())) {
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
            examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_RedVelvetCake_ExamineHeader));
            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_RedVelvetCake_ExamineDescription));
            examineDialogBox.setImage(R.drawable.frogprince_red_velvet_cake_examine);
        }

        /**
         * Empty body: clicking the cake's picture in the dialog does nothing from this class.
         */
        @Override
        public void wasClickedInExamineDialog() {

        }
    }

    /**
     * Shovel lying in the garden. No code in this file drops it from the inventory, so it stays
     * carried for the burial spot, the wheel and the hint texts of soil and mushroom.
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

            // Only IN_INVENTORY has effects: hidden, status, not clickable.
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

        public void userSelectedFromInventory() {
            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_shovel_statusimg);
            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Shovel_InventorySelect));
        }

        /* Called by the engine after it has drawn the actor onto the screen. */
        public void wasDrawnOnScreen() {

            if(currentState.equals(FrogPrinceGameConstants.ShovelState.ON_GROUND.toString())) {
                // 112 by 100 at x 31, y 122 while on the ground.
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
     * Garden soil: shows the small mushroom until the open potion is poured on it, which grows the
     * mushroom and uses up the potion.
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

                        // Potion selected: open pours it, closed says too tight, any other potion
                        // state gives no reply.
                        if(selectedInventoryItem.equals(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString())) {

                            AdventureGameActor mPotion = actors.get(FrogPrinceGameConstants.ActorID.MAGIC_POTION.toString());

                            // Soil first, then the mushroom's 1000 ms growth with busy, then the
                            // potion leaves the inventory; the status text written last shows the
                            // potion used.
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
            // valueOf throws for names outside SoilState; WAITING_FOR_POTION has no case.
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

            // Drawn 156 by 59 at x 88, y 240 with the plain soil picture, then the state picks the
            // picture; WAITING_FOR_POTION shows the soil with the small mushroom.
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
     * Layout for a 320 by 480 standard screen: bottom bar, inventory, navigation buttons, status
     * bar and the magnifying-glass button.
     */
    private class FrogPrinceUI extends AdventureGameUI {

        public FrogPrinceUI() {
            super();
            standardScreenWidth = 320;
            standardScreenHeight = 480;

            // Passed to vibratePhone on button presses and scenery clicks.
            defaultVibrateTime = 30;

            stdBottomBarHeight = 50;
            bottomBarImgResource = R.drawable.frogprince_bottom_bar;

            // Inventory boxes of 57 by 69 with 12 between them, in an 85-tall container.
            stdInventoryContainerHeight = 85;
            stdInventorySpacing = 12;
            emptyInventoryBoxImgResource = R.drawable.inventory_empty;
            stdInventoryBoxWidth = 57;
            stdInventoryBoxHeight = 69;

            // Press and select colors are given as resource IDs.
            inventorySelectColor = R.color.FrogPrinceGame_InventorySelected;

            leftNavImgResource = R.drawable.left_nav_btn;
            rightNavImgResource = R.drawable.right_nav_btn;
            stdLeftRightNavWidth = 46;
            stdLeftRightNavHeight = 57;

            bottomNavImgResource = R.drawable.bottom_nav_btn;
            stdBottomNavWidth = 57;
            stdBottomNavHeight = 46;

            navBtnPressColor = R.color.FrogPrinceGame_NavBtnTint;

            // Same font asset as the examine dialog.
            statusTextFont = Typeface.createFromAsset(theContext.getAssets(), "KRONIKA_.ttf");
            statusTextFontSize = theContext.getResources().getDimensionPixelSize(
                    R.dimen.FrogPrince_StatusTextSize);

            // The status picture at x 47, 41 wide, ends at 88; the text starts at 94 and ends at
            // 272 (94 + 178).
            stdStatusTextWidth = 178;

            stdStatusImageWidth = 41;
            stdStatusImageHeight = 47;
            stdStatusImageX = 47;
            stdStatusImageY = 7;
            stdStatusTextX = 94;
            stdStatusTextY = 2;

            // Dark text by default, the same color receiveEvent picks for every screen but the
            // cave.
            statusTextColor = theContext.getResources().getColor(R.color.FrogPrinceGame_DarkStatusTextColor);
            // Shown before any other status message.
            defaultStatusText = theContext.getString(R.string.FrogPrince_Welcome);
            defaultStatusImageRes = R.drawable.frogprince_frog_sitting;

            // Right action button on, drawn as the magnifying glass that
            // RIGHT_ACTION_BUTTON_PRESSED handles.
            rightActionBtnOn = true;
            rightActionBtnImgResource = R.drawable.examine_magnifying_glass_btn;

            rightActionBtnPressColor = R.color.FrogPrinceGame_RightActionBtnPressColor;
            stdRightActionBtnHeight = 46;
            stdRightActionBtnWidth = 45;
        }

        /**
         * Six slots, each holding the engine's empty-box marker.
         */
        public ArrayList<String> getDefaultInventoryState() {
            ArrayList<String> defaultInventoryState = new ArrayList<>();
            int initialInventorySize = 6;
            for(int i=0;i<initialInventorySize;i++) defaultInventoryState.add(
                    AdventureGameEngine.EngineConstants.INVENTORY_BOX_EMPTY.toString());
            return defaultInventoryState;
        }
    }

    /**
     * Vacation ticket: inside the present until the unwrapped present is opened, carried, then
     * given to the gnome.
     */
    private class FrogPrinceVacationTicket extends AdventureGameActor {

        public FrogPrinceVacationTicket() {
            super(theContext);

            // INSIDE_PRESENT: this class installs no click listener, so only state changes move
            // it.
            defaultState = FrogPrinceGameConstants.VacationTicketState.INSIDE_PRESENT.toString();
            currentState = defaultState;
            inventoryBoxImgResource = R.drawable.frogprince_vacation_ticket_inventory_img;
        }


        public void changeState(String newState) {
            super.changeState(newState);

            switch (FrogPrinceGameConstants.VacationTicketState.valueOf(newState)) {
                case IN_INVENTORY:
                    // Adds itself to the inventory and fills the examine dialog directly; in this
                    // file the change to IN_INVENTORY comes only from clicking the unwrapped
                    // present in that dialog.
                    theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString());

                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_vacation_ticket_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_VacationTicket_PickedUp));
                    examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString();
                    examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineHeader));
                    examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_VacationTicket_PickedUp));
                    examineDialogBox.setImage(R.drawable.frogprince_vacation_ticket_examine);
                    break;
                // Set by the gnome; the ticket leaves the inventory.
                case GIVEN_TO_GNOME:
                    theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString());
                    break;
                default:
                    //do nothing
                    break;
            }
        }//end change state

        public void userSelectedFromInventory() {

            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_vacation_ticket_statusimg);
            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_VacationTicket_InventorySelect));
        }


        /**
         * Same header and picture as on pickup, with the fuller description.
         */
        public void examineWithMagnifyingGlass() {
            examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineHeader));
            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineDescription));
            examineDialogBox.setImage(R.drawable.frogprince_vacation_ticket_examine);

        }


    }


}
