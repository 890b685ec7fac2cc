package com.pridetia.frogprincefree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdventureGameEngine extends Activity {
	// Game engine constants
	public static enum EngineConstants
	{
		/**
		 * These constants are compared by their name strings, so no actor or screen ID may equal
		 * one of these names.
		 */
		NO_SELECTED_INVENTORY_ITEM, // used to set game.selectedInventoryItem to a default value
		INVENTORY_BOX_EMPTY,  // used to compare to the contents of an inventory box to see if empty
		NO_SCREEN  // For use as the left, right, and bottom screen when none exist
	}
	
	/**
	 * Events carry no payload. Handlers read game state such as currentScreen and
	 * selectedInventoryItem to learn what happened.
	 */
	public static enum Event
	{
		GAME_STARTED, // occurs at the beginning of the game 
		USER_SELECTS_ITEM_FROM_INVENTORY, // occurs when the user selects an item in the inventory bar by clicking one of the boxes
		ITEM_PICKED_UP, // occurs when the user clicks an actor on a screen to "pick it up". 
		SCREEN_CHANGED, // occurs when the user changes the screen 
		RIGHT_ACTION_BUTTON_PRESSED,
		LEFT_ACTION_BUTTON_PRESSED,
		CLICKABLE_ACTOR_CLICKED, // occurs when the user clicks a clickable non-scenery actor on the screen 
		NAV_BUTTON_PRESSED,
		ITEMS_COMBINED, // occurs when an inventory item and another actor are combined via clicking
		SAVING_GAME,   // occurs when the game is being saved to file
		USER_DESELECTS_INVENTORY_ITEM // occurs when the user selects an inventory item and then clicks it again effectively canceling the selection (instead of combining it with an actor on the screen)
	}
	
	/**
	 * inventoryRequestsCombine must answer with one of these; the inventory click acts only on
	 * DENIED.
	 */
	public static enum Request // used to send a request from an actor to the game
	{
		APPROVED,
		DENIED
	}

	// Activity constants	
	public int viewId = 100; // starts at 100.  Used when giving a generic view an R.id
	
	// operational variables
	protected int screenWidth;
	protected int screenHeight;
	
	// screen container and its members
	public RelativeLayout screenContainer;
	protected ImageView backgroundImage;

	// inventory bar member variables
	protected BottomBar theBottomBar;
	public Inventory theInventory;

	// navigation member class and its object
	public NavigationState theNavigationState;
	public Navigation theNavigation;
	
	// status message member class and its object
	public StatusMessage theStatusMessage;
	
	// action button member class and its object
	public ActionButtons theActionButtons;
	
	// Method used to reset the game when a new game is selected.
	public static void resetGame(AdventureGame _game)
	{
		// Set the current screen to the default screen for the new game
		SharedPreferences savedScreen = _game.theContext.getSharedPreferences(_game.currentScreenSavefile, Context.MODE_PRIVATE);
    	SharedPreferences.Editor screenPrefEditor = savedScreen.edit();
		// Only the save files and the busy flags are reset here. Views already on screen are
		// untouched; the defaults take effect when startGame next reads these files.
		screenPrefEditor.putString("CurrentScreen", _game.map.defaultScreen);
		screenPrefEditor.commit();
		
		// Write the actors' default state to file
		writeActorsDefaultStateToFile(_game);
		
		// Write the default inventory to file
		writeInventoryToFile(_game, _game.ui.getDefaultInventoryState());
		
		// Write the default screens locking state to file
		writeScreensLockStateToFile(_game, _game.map.getDefaultLockedScreens());
		
		// Write the default status message to file
		writeStatusImageAndTextToFile(_game, _game.ui.defaultStatusText, _game.ui.defaultStatusImageRes);
		
		// Clear busy and sceneryActorsClickDisabled
		_game.busy = false;
		_game.sceneryActorsClickDisabled = false;
	}

	// Method used to initiate the body of the game, i.e. the game engine
	public void startGame(AdventureGame _game)
	{
		// initialize the game's SoundManager
		_game.initializeSounds();
		
		// Set theEngine to this
		_game.theEngine = this;
		
		// Set sceneryActorsClickDisabled to false
		_game.sceneryActorsClickDisabled = false;
		
		// At the beginning of the game, we're not busy until otherwise noted
		_game.busy = false;
		
		// Create the view screenContainer which will contain all other game components (background, inventory bar, buttons, actors)
		screenContainer = (RelativeLayout)findViewById(R.id.adventure_game_container);	
			
		// Add the background pic
		initializeBackground(_game);
		 
		// Add all the actors to the game (in the same method as adding all the screens and defining the screen map)
		_game.addAllActors();
		
		// Initialize the actors on the screen 
		initializeActors(_game);
		
		// Create the bar on the bottom that holds the inventory
		theBottomBar = new BottomBar(_game);
		// Must follow initializeBackground. BottomBar's size comes from screenWidth and
		// screenHeight, and initialize aligns it to the background's id.
		theBottomBar.initialize();
		
		// Create the inventory 		
		theInventory = new Inventory(_game);
		// The inventory is placed ABOVE the bottom bar by id, so the bar has to be initialized
		// first.
		theInventory.initialize(_game);
		
		// Create the navigation state 		
		theNavigationState = new NavigationState();
		
		// Create the navigation
		theNavigation = new Navigation(_game);
		// Navigation's constructor restores the screen lock states. The visibility check reads
		// those locks and theNavigationState, so it must come after both are constructed.
		setNavigationVisibility(_game);
		
		// Create the status message box
		theStatusMessage = new StatusMessage(_game);
		// After this, GAME_STARTED is sent before the first drawActors, so state changes made by
		// its handlers show up in the first draw.
		theStatusMessage.initialize();
		
		// Set up the action buttons.
		theActionButtons = new ActionButtons(_game);
		
		// 	Receive a game started event which can be used by screens and actors to do setup when the game starts
		_game.receiveEvent(Event.GAME_STARTED);
		
		// Draw all the actors based on which ones are supposed to start out on the first screen
		drawActors(_game);
	}
	
	// Initialize the screenContainer with the actors
	protected void initializeActors(AdventureGame _game)
	{
		// Set the currentState of all the actors either to the defaults or to the saved values in case the user
		// is returning to a save game in progress
		
		// Create local variable called savedActorsState and create a copy of the saved actors file
    	SharedPreferences savedActorsState = _game.theContext.getSharedPreferences(_game.actorsStateSavefile, Context.MODE_PRIVATE);
    	// Create a map containing the saved actors file which may be empty if the user is not continuing a saved game.
    	Map<String, ?> mapOfSavedActorsState = savedActorsState.getAll();
    	// An empty file means no saved game. Any entry at all selects the saved branch, where
    	// actors absent from the file keep whatever currentState they already had.
    	if (mapOfSavedActorsState.size() == 0) // nothing was found on file
    	{  	
    		// set each actor to its default state
    		for (AdventureGameActor actor: _game.actors.values()) 
    		{
    			actor.currentState = actor.defaultState;
    		}
    	}
    	else // saved game state was found on the device
    	{	  
    		// go through the saved state and sync up each actor's current state
    		for(Map.Entry<String,?> entry : mapOfSavedActorsState.entrySet()) 
        	{
        		String actorID = entry.getKey();
        		String savedState =(String) entry.getValue();
        		// Every saved ID must be a key of _game.actors, and every value a String as
        		// written by the write methods.
        		_game.actors.get(actorID).currentState = savedState;
        	}
    	}

		// Initialize each actor
		for (AdventureGameActor actor: _game.actors.values()) 
		{
			// create initial layout parameters so that the actor knows where to be placed on creation
			RelativeLayout.LayoutParams actorParams = new RelativeLayout.LayoutParams
			(
				0, // element width
			    0 // element height
			);
			actorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); //establish top-left (0,0) as the seed point for bottom margins later
			actorParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); //establish top-left (0,0) as the seed point for bottom margins later

			// Every view this engine adds takes viewId and then increments it, so no two views
			// share an id. The ALIGN_BOTTOM and ABOVE rules depend on this.
			actor.setId(viewId); // give the new actor a unique resource id so the container can keep track of it
			viewId++;
			
			actor.setLayoutParams(actorParams);    
			
			screenContainer.addView(actor); // add the actor to the screen
		}
		
	}
	
	// This method will either make an actor not visible, or redraw its image and make it visible
	// depending on what screens the actor is supposed to be visible on.
	// It also alerts the actor that it was hidden or drawn on a screen.
	protected void drawActors(AdventureGame _game)
	{	
		String currentScreen = _game.currentScreen;
		// Every actor is handled on each call, so wasDrawnOnScreen or wasHidden is sent again even
		// when its visibility did not change.
		for (AdventureGameActor actor: _game.actors.values()) 
		{			
			boolean isOnScreen = false;
			ArrayList<String> screensVI = actor.screensVisibleIn();
			// iterate through each screen ID until we find one that contains the currentScreen, or we get to the end of the list
			for (String s: screensVI)
			{
				if(currentScreen.equals(s))
				{
					isOnScreen = true;
					break;
				}
			}
			
			if (isOnScreen) // If the actor is supposed to be on the screen, draw it.
			{
				actor.setVisibility(View.VISIBLE);
				actor.wasDrawnOnScreen();
			}
			else // the actor is not visible on this screen 
			{
				// GONE also removes the actor from layout, not just from view.
				actor.setVisibility(View.GONE);
				actor.wasHidden();
			}
		}
	}

	/**
	 * Only actors are redrawn; the background, navigation and inventory keep their state.
	 */
	protected void resumeGame(AdventureGame _game)
	{
		// Draw the actors
		drawActors(_game);			
	}
	
	// Initialize the background image
	protected void initializeBackground(AdventureGame _game)
	{
		// create a copy of the contents of the file containing the current screen's ID
		SharedPreferences savedScreen = _game.theContext.getSharedPreferences(_game.currentScreenSavefile, Context.MODE_PRIVATE);
    	// get the current screen out of the file.  If not found in the file, use the default screen.
		_game.currentScreen = savedScreen.getString("CurrentScreen", _game.map.defaultScreen);
		
		//define the standard aspect ratio
		float standardAspectRatio =  (float)_game.ui.standardScreenWidth/(float)_game.ui.standardScreenHeight;
		// Create the ImageView for the background
		backgroundImage = new ImageView(_game.theContext);
		// currentScreen, whether saved or default, must be a key of map.screens.
		backgroundImage.setImageResource(_game.map.screens.get(_game.currentScreen).backgroundImgResource);

    	// define the full-size screen width and height variables
		Display display = getWindowManager().getDefaultDisplay(); 
		// screenWidth and screenHeight, set below from these, are the game area that every scaled
		// size and coordinate in this class is based on. This method must run before any other
		// view is built.
		int deviceScreenWidth = display.getWidth();
		int deviceScreenHeight = display.getHeight();
		//compute the screen aspect ratio
		float deviceAspectRatio = (float)deviceScreenWidth/(float)deviceScreenHeight;

		// Sizing of screen depends on whether it is narrower or wider than the standard aspect ratio
		if(deviceAspectRatio <= standardAspectRatio) // screen is same or narrower aspect ratio to that of our game, so match to max width and then cut off part of the height
		{
			// The device is narrower than or equal to the game's ratio, so use full width and
			// derive the height. For example, standard 800x480 (ratio 1.667) on a 480x320 display
			// gives 480x288, leaving 32 pixels unused below.
			screenWidth = deviceScreenWidth;
			screenHeight = Math.round(screenWidth/standardAspectRatio);
		}
		else   //screen is wider than our game, so match to min height and then cut off part of the width
		{
			// The device is wider, so use full height and derive the width. For example, standard
			// 800x480 on an 854x480 display gives 800x480, leaving 54 pixels unused at the right.
			screenHeight = deviceScreenHeight; 
			screenWidth = Math.round(screenHeight*standardAspectRatio);
		}

		// create initial layout parameters so that the background image knows where to be placed on creation
		RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams
		(
			screenWidth, // element width
		    screenHeight // element height
		);
		bgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); //establish top-left (0,0) as the seed point for bottom margins later
		bgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); //establish top-left (0,0) as the seed point for bottom margins later

		backgroundImage.setId(viewId); // give the background image a unique resource id so the container can keep track of it
		viewId++;
		
		backgroundImage.setLayoutParams(bgParams);  
		
		screenContainer.addView(backgroundImage);  // add the background image to the screen
	}
	
	// method to set navigation buttons on the current screen to either be visible, or not
	protected void setNavigationVisibility(AdventureGame _game)
	{
		String currentScreen = _game.currentScreen;
		
		//set left button visibility
		boolean leftNavExists = _game.map.screens.get(currentScreen).leftNavExists;
		boolean screenToLeftAvailable = false;
		String screenToLeftID = _game.map.screens.get(currentScreen).screenToLeft;
		
		// NO_SCREEN is compared by its name string. Any other neighbour ID must be a key of
		// map.screens.
		if (! screenToLeftID.equals(EngineConstants.NO_SCREEN.toString())) // as long as there is a left screen
		{
			AdventureGameScreen screenToLeft = _game.map.screens.get(screenToLeftID);
			if (! screenToLeft.locked)  // if the screen to the left is unlocked
			{
				screenToLeftAvailable = true;
			}
		}
		// only show the left button if left navigation was specified to exist and there is an unlocked screen to the left to navigate to
		if (leftNavExists && screenToLeftAvailable)
		{
			theNavigation.leftButton.setVisibility(View.VISIBLE);
			theNavigationState.leftNavBtnVisible = true;
		}
		else
		{
			theNavigation.leftButton.setVisibility(View.GONE);
			theNavigationState.leftNavBtnVisible = false;
		}
		
		//set right button visibility
		boolean rightNavExists = _game.map.screens.get(currentScreen).rightNavExists;
		boolean screenToRightAvailable = false;
		String screenToRightID = _game.map.screens.get(currentScreen).screenToRight;
		
		if (! screenToRightID.equals(EngineConstants.NO_SCREEN.toString())) // as long as there is a right screen
		{
			AdventureGameScreen screenToRight = _game.map.screens.get(screenToRightID);
			if (! screenToRight.locked)  // if the screen to the right is unlocked
			{
				screenToRightAvailable = true;
			}
		}
		// only show the right button if right navigation was specified to exist and there is an unlocked screen to the right to navigate to
		if (rightNavExists && screenToRightAvailable)
		{
			theNavigation.rightButton.setVisibility(View.VISIBLE);
			theNavigationState.rightNavBtnVisible = true;
		}
		else
		{
			theNavigation.rightButton.setVisibility(View.GONE);
			theNavigationState.rightNavBtnVisible = false;
		}
		
		//set bottom button visibility
		boolean bottomNavExists = _game.map.screens.get(currentScreen).bottomNavExists;
		boolean screenToBottomAvailable = false;
		String screenToBottomID = _game.map.screens.get(currentScreen).screenToBottom;
		
		if (! screenToBottomID.equals(EngineConstants.NO_SCREEN.toString())) // as long as there is a bottom screen
		{
			AdventureGameScreen screenToBottom = _game.map.screens.get(screenToBottomID);
			if (! screenToBottom.locked)  // if the screen to the bottom is unlocked
			{
				screenToBottomAvailable = true;
			}
		}
		// only show the bottom button if bottom navigation was specified to exist and there is an unlocked screen to the bottom to navigate to
		if (bottomNavExists && screenToBottomAvailable)
		{
			theNavigation.bottomButton.setVisibility(View.VISIBLE);
			theNavigationState.bottomNavBtnVisible = true;
		}
		else
		{
			theNavigation.bottomButton.setVisibility(View.GONE);
			theNavigationState.bottomNavBtnVisible = false;
		}			
	}
		
	// this method handles everything that needs to happen when the screen changes so that it can be done consistently
	public void screenChange(AdventureGame _game, String newScreenID)
	{
		// ensure that new screen isn't null (i.e., off the screen map (no screen to left, right, or bottom)) or locked
		if (! newScreenID.equals(EngineConstants.NO_SCREEN.toString()) && ! _game.map.screens.get(newScreenID).locked ) 
		{
			
			// Set the currentScreen
			_game.currentScreen = newScreenID;
			
			// Send a screen changed event to the screen, i.e., call receiveEvent(SCREEN_CHANGED) in the new screen
			_game.receiveEvent(Event.SCREEN_CHANGED);
			// Change the background picture
			backgroundImage.setImageResource(_game.map.screens.get(newScreenID).backgroundImgResource);
			// Set the visibility of each nav button depending on whether there is a screen on each side
			setNavigationVisibility(_game);
			// Draw any actors that should be on the new screen and that aren't already (due to living there or having been persuaded on an earlier visit to this screen)
			drawActors(_game);		
		}
	}
	
	// Saves the current screen, actor states, inventory and screen lock states to file
	protected void saveGame(AdventureGame _game)
	{
		// Send a saving game event so screens and actors can prepare
		_game.receiveEvent(Event.SAVING_GAME);
		
		// Save the current screen
		SharedPreferences savedScreen = _game.theContext.getSharedPreferences(_game.currentScreenSavefile, Context.MODE_PRIVATE);
		// SAVING_GAME was sent first, so changes made by its handlers are included in what is
		// written here.
		SharedPreferences.Editor screenPrefEditor = savedScreen.edit();
		// This is the same "CurrentScreen" key that initializeBackground reads and resetGame
		// writes.
		screenPrefEditor.putString("CurrentScreen", _game.currentScreen);
		screenPrefEditor.commit();
		
		// Save the actors' current state
		writeActorsCurrentStateToFile(_game);
		
		// Save the contents of each inventory box in order
		ArrayList<String> currentInventory = new ArrayList<String>();
		for (int i = 0; i < theInventory.boxes.size(); i++)
		{
			// Empty boxes are stored as INVENTORY_BOX_EMPTY, so a restore rebuilds the same number
			// of boxes in the same positions.
			currentInventory.add(theInventory.boxes.get(i).contents);
		}
		writeInventoryToFile(_game, currentInventory);
		
		// Save the lock state of each screen
		HashMap<String, Boolean> currentScreensLockedState = new HashMap<String, Boolean>();
		for (Map.Entry<String, AdventureGameScreen> entry : _game.map.screens.entrySet())
		{
			String screenName = entry.getKey();
			Boolean screenState = entry.getValue().locked;
			currentScreensLockedState.put(screenName, screenState);
		}
		writeScreensLockStateToFile(_game, currentScreensLockedState);
	}
		
	// Bottom Bar class - docks at the bottom of the background
	protected class BottomBar extends ImageView
	{
		/**
		 * This field initializer reads the outer screenWidth when the bar is constructed, so the
		 * bar must be built after initializeBackground.
		 */
		protected int scaledWidth = screenWidth;
		protected int scaledHeight;
		
 		public BottomBar(AdventureGame _game) 
		{
			super(_game.theContext);
			
			// scale the height
			float factorY = (float)_game.ui.stdBottomBarHeight/(float)_game.ui.standardScreenHeight;		
			// For example, a standard bar height of 40 on a standard height of 480, with a game
			// height of 720, gives round(720 * 0.0833) = 60.
			scaledHeight = Math.round(screenHeight * factorY);
			
			setImageResource(_game.ui.bottomBarImgResource);
			
		} // end constructor

 		// This method does the initialization of this BottomBar object and creates its layout parameters.
 		// It can only be done after screenContainer and backgroundImage are available.
		public void initialize()
		{	
			// create initial layout parameters so the bottom bar knows where to be placed on creation
			RelativeLayout.LayoutParams bBarParams = new RelativeLayout.LayoutParams
			(
				scaledWidth, // element width
			    scaledHeight // element height
			);
	
			// The bottom edge lines up with the background, which is the bottom of the game area
			// rather than of the display.
			bBarParams.addRule(RelativeLayout.ALIGN_BOTTOM, backgroundImage.getId());
						
			// give this bottom bar a unique id
			setId(viewId);
			viewId++;
			
			//make the layout in the opening declaration the actual layout
			setLayoutParams(bBarParams);
						
			//add this view (the bottom bar) to the layout
			screenContainer.addView(this); 			
		}

		public int getMyHeight()
		{
			return scaledHeight;
		}
	} // end BottomBar class
	
	// Inventory class
	public class Inventory extends HorizontalScrollView
	{
	    protected LinearLayout boxesContainer;
		public ArrayList<InventoryBox> boxes = new ArrayList<InventoryBox>();
 		public InventoryBox selectedInventoryBox = null;
 		protected int inventoryBarWidth;
 		protected int inventoryBarHeight;
 		protected AdventureGame theGame;
        
		public Inventory(AdventureGame _game) 
		{
			super(_game.theContext);

			theGame = _game;
			theGame.selectedInventoryItem =  EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString();
			inventoryBarWidth = screenWidth;
			// scale the height
			float factorY = (float)theGame.ui.stdInventoryContainerHeight/(float)theGame.ui.standardScreenHeight;		
			inventoryBarHeight = Math.round(screenHeight * factorY);
	
			// This ends up creating an invisible horizontal layout that will contain our inventory boxes (ImageViews)
			boxesContainer = new LinearLayout(theGame.theContext);
		}

 		public void initialize(AdventureGame _game)
 		{
 			// create initial layout parameters so the inventory container knows where to be placed on creation
			RelativeLayout.LayoutParams inventoryBarParams = new RelativeLayout.LayoutParams
			(
				inventoryBarWidth,
			    inventoryBarHeight
			);			
			inventoryBarParams.addRule(RelativeLayout.ABOVE, theBottomBar.getId());
			
			// give the inventory bar a unique id
			setId(viewId);
			viewId++;
			
			//make the layout in the opening declaration the actual layout
			setLayoutParams(inventoryBarParams);
			setBackgroundColor(Color.WHITE);
			//add this view (the horizontal scrolling view for the inventory) to the layout
			screenContainer.addView(this); 
			
			//initialize the width and height of the HorizontalLinearLayout that contains the inventory boxes
			FrameLayout.LayoutParams boxesContainerParams = new FrameLayout.LayoutParams(inventoryBarWidth, inventoryBarHeight);
			// HorizontalScrollView is a FrameLayout, so its child takes FrameLayout params.
			boxesContainer.setLayoutParams(boxesContainerParams);
			boxesContainer.setOrientation(LinearLayout.HORIZONTAL);
			addView(boxesContainer);

	    	// get a copy of the contents of the inventory savefile
	    	SharedPreferences inventoryState = _game.theContext.getSharedPreferences(_game.inventoryStateSavefile, Context.MODE_PRIVATE);
	    	// Create a map containing the saved inventory file, which may be empty if user is not continuing a saved game
	    	Map<String, ?> mapOfSavedInventory = inventoryState.getAll();
	    	if (mapOfSavedInventory.size() == 0) // nothing was found on file
	    	{
	    		// fill the inventory with the default inventory as in ui
	    		ArrayList<String> defaultInventory = theGame.ui.getDefaultInventoryState();
				for (int i = 0; i < defaultInventory.size(); i++)
					{
						// One box is made per default entry, empty entries included, so positions
						// match the list. Non-empty entries must be actor IDs.
						boxes.add(new InventoryBox());
						String contentsToPut = defaultInventory.get(i);
						if (! contentsToPut.equals(EngineConstants.INVENTORY_BOX_EMPTY.toString())) // there is something to put in this box
						{
							boxes.get(i).changeContents(contentsToPut, theGame.actors.get(contentsToPut).inventoryBoxImgResource);
						}
					}	
	    	}
	    	else // saved game state was found on the device
	    	{	  
	    		// go through the saved state and fill the InventoryBoxs
	    		for(int i = 0; i < mapOfSavedInventory.size(); i++) //First, instantiate all of the boxes so that they're in the correct order
		    	{
	    			// getAll gives no order, so one box per saved entry is created first and each
	    			// parsed key then lands in a box that already exists. The keys must be exactly
	    			// "0" to "n-1", as writeInventoryToFile writes them.
	    			boxes.add(new InventoryBox());
		    	}
	    		
	    		for(Map.Entry<String,?> entry : mapOfSavedInventory.entrySet()) 
	        	{
	        		String key = entry.getKey();  // key = index of the InventoryBox
	        		int boxIndex = Integer.parseInt(key);
	        		String savedBoxContents =(String) entry.getValue();
	        		if (! savedBoxContents.equals(EngineConstants.INVENTORY_BOX_EMPTY.toString())) // if the inventory box should have something in it, put it there
	    			{
	    				// Non-empty saved contents must be a key of theGame.actors.
	    				boxes.get(boxIndex).changeContents(savedBoxContents, theGame.actors.get(savedBoxContents).inventoryBoxImgResource);
	    			}
	        	}
	    	}    	
			// This sends no event; it only clears the selection state.
			deselect(); // makes sure no inventory item is selected in case the game was last exited while something was selected.
 		}
 		
 		public void deselect()
 		{
 			//set selected inventory memory to null so that the inventory doesn't start with something selected
 			theGame.selectedInventoryItem = EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString();
 			
 			if (selectedInventoryBox != null) // something is still selected
 			{
 				selectedInventoryBox.removeTint();
 				selectedInventoryBox = null;
 			}
 			
 		}
 		
 		// method to replace one actor with another in the inventory box
 		public void replaceBoxContents(String oldActorID, String newActorID)
 		{
 			// Only the first box holding oldActorID changes, and nothing happens if it is not in
 			// the inventory. When it is found, newActorID must be a known actor.
 			InventoryBox oldActorBox = searchInventory(oldActorID);
 			AdventureGameActor newActor = theGame.actors.get(newActorID);
 			if (oldActorBox != null) // the old actor is in the inventory
 			{
 				oldActorBox.changeContents(newActorID, newActor.inventoryBoxImgResource);
 			}
 		}
 		
 		// method to return the inventory box containing a certain actor's ID.  Returns null if not found
 		public InventoryBox searchInventory(String actorID)
 		{
 			InventoryBox found = null;
 			// This returns the first match in box order. The same ID can fill several boxes,
 			// because pickups do not check for duplicates.
 			for(InventoryBox b: boxes)
 			{
 				if(b.contents.equals(actorID))
 				{
 					found = b;
 					break;
 				}
 			}
 			return found;
 		}
 		
  	    // Method to update the inventory box's image for a given actor ID
 	    // This is used when an object may need a refresh, such as when you have found its rolled-up version and the full version is now available
  	    public void refreshInventoryImage(String actorID)
  	    {
  	    	AdventureGameActor theActor = theGame.actors.get(actorID);
  	    	InventoryBox actorBox = searchInventory(actorID);
  	    	if (actorBox != null) // the actor is in the inventory
  	    	{
  	    		// Only the first box holding the actor is refreshed.
  	    		actorBox.setImageResource(theActor.inventoryBoxImgResource);
  	    	}
  	    }
 		
 		//method to remove the item from the inventory without adding it to any box in the inventory bar
  	    //used for dropping an item
 		public void dropFromInventory(String actorID)
 		{
 			
 			InventoryBox actorBox = searchInventory(actorID);	
 			if (actorBox != null) // the actor is in the inventory
 			{
 				// This clears any selection, not only this box's. The emptied box stays in the
 				// bar, so the next pickup fills it first.
 				deselect();
 				actorBox.removeContents();
 			}
 		}
 		
 		// method to programmatically make the inventory box containing the actorID to be selected
 		public void makeSelected(String actorID)
 		{	
 			InventoryBox actorBox = searchInventory(actorID);	
 			if (actorBox != null) // the actor is in the inventory
 			{
 				deselect();// deselect anything that is selected
 					
 				// assign selectedInventoryBox to this item's box and set selection highlight
 				selectedInventoryBox = actorBox;
 				// Unlike a user click, this sends no USER_SELECTS_ITEM_FROM_INVENTORY event.
 				theGame.selectedInventoryItem = selectedInventoryBox.contents; 
 				selectedInventoryBox.tintMe(theGame.ui.inventorySelectColor); 
 				
 				// scroll the inventory bar to show the selected item in the center
 				int x = selectedInventoryBox.getLeft(); 
 				int y = selectedInventoryBox.getTop();			
 				int scaledBoxWidth = convertToScaledWidth(theGame.ui.stdInventoryBoxWidth, theGame.ui.standardScreenWidth);
 				// This centres the box. For example, with screenWidth 800 and a box 80 wide,
 				// xOffset is 360; a box whose left is 1000 scrolls to 640 and spans 360 to 440.
 				// Negative targets near the start are clamped to 0 by the scroll view.
 				int xOffset = (int) (screenWidth/2.0f - scaledBoxWidth/2.0f);
 				theInventory.scrollTo(x - xOffset, y);
 			}
 		}
 		
 		// method to put a given actor into the first empty inventory box (creates a new one if all of them are full), removes any selection, and selects the new box and scrolls it to show the last slot
 		// note that there is no check to see whether the actor being picked up is already in the inventory.  This is because sometimes
 		// we want to allow the user to pick up more than one of the same item.
 		public void pickupItemAndPlaceInFirstEmptyBox(String actorID)
 		{
 			// Anti-spam measure
 			if (! theGame.busy) // if we aren't already busy doing something, proceed
 			{
 				// While busy, a pickup call is dropped with no effect. busy is cleared only by the
 				// delayed task below.
 				theGame.busy = true;
 				// deselect anything that is selected
				deselect();
 	 			// find the first empty box or create a new one if all are full
 				final InventoryBox boxToFill = findFirstEmptyBox();
 				
 				//put the actor's ID into the box and draw it
 				boxToFill.changeContents(actorID, theGame.actors.get(actorID).inventoryBoxImgResource);
 				// assign selectedInventoryBox to this item's box and set selection highlight
 				selectedInventoryBox = boxToFill;
 				// The selection is set before ITEM_PICKED_UP, so handlers see the new item as
 				// selectedInventoryItem.
 				theGame.selectedInventoryItem = boxToFill.contents;
 				boxToFill.tintMe(theGame.ui.inventorySelectColor);
 				
 				// Call receiveEvent(ITEM_PICKED_UP) in the current screen
 				theGame.receiveEvent(Event.ITEM_PICKED_UP);
 				
 				
 				// after 100 milliseconds, scroll the selected box to show it at the right end of the inventory
 				Handler scrollHandler = new Handler();
 				// The scroll waits 100 ms to give the layout pass time to position a newly added
 				// box; before that, its getLeft can still be 0. busy stays true until this task
 				// runs.
 				scrollHandler.postDelayed(new Runnable(){     
 				     public void run() {
 				    	 				
 				    	// scroll the inventory bar to show the selected item at the far-right
 				    	int x = boxToFill.getLeft(); 
 	 					int y = boxToFill.getTop();			
 	 					int scaledBoxWidth = convertToScaledWidth(theGame.ui.stdInventoryBoxWidth, theGame.ui.standardScreenWidth);
 	 					// The box's right edge is put at the right edge of the view. For example,
 	 					// with screenWidth 800, a box 80 wide and its left at 1000, scrollTo(280)
 	 					// shows it at 720 to 800.
 	 					int xOffset = screenWidth - scaledBoxWidth; 
 	 					// subtract scaledBoxWidth from the screenWidth to prevent the last inventory box from scrolling not quite all the way to the right					
 	 					theInventory.scrollTo(x - xOffset, y); 	
 	 					
 	 					// Reset "busy indicator"
 	 	 				theGame.busy = false;
 				     }
 				}, 100);
 						
 			}
 		}
 		
 		//Method to scroll the inventory to show a certain actor in the inventory bar
 		//The actor's inventory box should be the last one visible at the right-hand side
 		public void scrollInventoryToShowActor(String _actorID)
 		{
 			// _actorID must be in the inventory; searchInventory returns null otherwise.
 			InventoryBox actorBox = searchInventory(_actorID);
 			// scroll the inventory bar to show the selected item at the far-right
 			int x = actorBox.getLeft(); 
 			int y = actorBox.getTop();			
 			int scaledBoxWidth = convertToScaledWidth(theGame.ui.stdInventoryBoxWidth, theGame.ui.standardScreenWidth);
 			int xOffset = screenWidth - scaledBoxWidth;
 			// subtract scaledBoxWidth from the screenWidth to prevent the last inventory box from scrolling not quite all the way to the right					
 			theInventory.scrollTo(x - xOffset, y); 	
 		}
 		
 		// method to find the first empty inventory box or create a new one if all inventory boxes are full
 		public InventoryBox findFirstEmptyBox()
 		{
 			InventoryBox emptyBox = null;
 			boolean foundBox = false;
 			
 			// find the first empty box if any
 			for(InventoryBox b: boxes)
 			{
 				if (b.isEmpty())
 				{
 					emptyBox = b;
 					foundBox = true;
 					break;
 				}
 			}
 			
 			// If there were no empty inventory boxes, create a new box and return it.  
 			if (! foundBox) // no empty inventory box already existed, so make a new one
 			{
				// A new InventoryBox adds itself to boxesContainer in its constructor, so the list
				// and the on-screen order both grow at the end, with no upper limit.
				boxes.add(new InventoryBox());
				//now grab that as the box to fill
				emptyBox = boxes.get(boxes.size() - 1); // grab the last element
			}
 			return emptyBox;
 		}
 		
 		// method to return true if the inventory is full and false if it is not 
 		public boolean inventoryIsFull()
 		{
 			// With no boxes at all, this reports full.
 			boolean isFull = true;
 			for(InventoryBox b: boxes)
 			{
 				if (b.isEmpty())
 				{
 					isFull = false;
 					break;
 				}
 			}
 			return isFull;
 		}
 		
 		public int getInventoryBarHeight()
		{
			return inventoryBarHeight;
		}
 		
 		// Inventory Box class
 		protected class InventoryBox extends ImageView
 		{	
 			public String contents;
 			protected int scaledBoxWidth;
 			protected int scaledBoxHeight;
 			protected int xpadding; // transparent padding around each box is used to position the particular (scrollable horizontal) inventory box
 			protected int ypadding;
 
 			public InventoryBox() 
 			{
 				super(theGame.theContext);
 				
 				//scale the widths and heights
				float factorX = (float)theGame.ui.stdInventoryBoxWidth/(float)theGame.ui.standardScreenWidth;
				float factorY = (float)theGame.ui.stdInventoryBoxHeight/(float)theGame.ui.standardScreenHeight;		
				scaledBoxWidth = Math.round(screenWidth * factorX);
				scaledBoxHeight = Math.round(screenHeight * factorY);
				
				// establish the padding around the squares
				int stdXpadding =  Math.round(theGame.ui.stdInventorySpacing/2.0f);
				//scale the xpadding
				float xpaddingFactorX = (float)stdXpadding/(float)theGame.ui.standardScreenWidth;	
				xpadding = Math.round(screenWidth  * xpaddingFactorX);
				// the padding has to take up any space beyond the boxes vertically
 				ypadding = Math.round((inventoryBarHeight - scaledBoxHeight)/2.0f);
				
 				LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(scaledBoxWidth, scaledBoxHeight);
				// Each box has xpadding on both sides, so neighbouring boxes are 2 * xpadding
				// apart.
				boxParams.setMargins(xpadding, ypadding, xpadding, ypadding);
				this.setLayoutParams(boxParams);
				
				// make this inventory box empty to start
				contents = EngineConstants.INVENTORY_BOX_EMPTY.toString();
				this.setImageResource(theGame.ui.emptyInventoryBoxImgResource); 
				this.setClickable(true);

				boxesContainer.addView(this);
				
				defineClickActions();
			}
 			
 			public void changeContents(String newContents, int newInventoryImgResource)
 			{
 				contents = newContents;
 				this.setImageResource(newInventoryImgResource);
 			}
 			
 			public void removeContents()
 			{
 				contents = EngineConstants.INVENTORY_BOX_EMPTY.toString();
 				this.setImageResource(theGame.ui.emptyInventoryBoxImgResource);
 			}
 			
 			public boolean isEmpty()
 			{
 				boolean boxIsEmpty = false;
 				// An actor ID equal to "INVENTORY_BOX_EMPTY" would read as empty.
 				if (contents.equals(EngineConstants.INVENTORY_BOX_EMPTY.toString()))
 				{
 					boxIsEmpty = true;
 				}
 				return boxIsEmpty;
 			}
 			
 			protected void defineClickActions()
 			{
 				/////CLICK EVENT for InventoryBox
 				setOnClickListener(new View.OnClickListener() 
 				{	 
 					public void onClick(View v) 
 					{
 						if (! theGame.busy)
 						{
	 						// The listener is set on this box itself, so v and InventoryBox.this
	 						// are the same box.
	 						InventoryBox clickedBox = (InventoryBox) v;
	 	 					// Do the action based on what is selected and what was clicked
	 						if (! InventoryBox.this.contents.equals(EngineConstants.INVENTORY_BOX_EMPTY.toString())) // empty boxes can't be selected
	 						{
	 							//Vibrate phone
	 							vibratePhone(theGame.ui.defaultVibrateTime);
	 							
	 							// No inventory item has been selected yet.  Select the clicked inventory item which will both highlight it within its inventory box and tell the game about what got selected.
	 							if (selectedInventoryBox == null)  
	 			 			    {
	 			 					selectedInventoryBox = clickedBox;
	 			 					theGame.selectedInventoryItem = InventoryBox.this.contents;
	 			 					InventoryBox.this.tintMe(theGame.ui.inventorySelectColor);
	 			 					theGame.receiveEvent(Event.USER_SELECTS_ITEM_FROM_INVENTORY);
	 			 			    }
	 							
	 					    	// The same inventory item was clicked twice which will unselect it.  Unhighlight it within its inventory box and tell the game that nothing is selected
	 							else if (selectedInventoryBox == clickedBox)
	 			 			    {
	 			 					InventoryBox.this.removeTint();
	 			 					selectedInventoryBox = null;
	 			 					theGame.selectedInventoryItem =  EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString();
	 			 					theGame.receiveEvent(Event.USER_DESELECTS_INVENTORY_ITEM);
	 			 			    }
	 			 			 						
	 							// An inventory item has been selected and now another item is clicked which will attempt to use the selected inventory item with the newly clicked item.
	 							else if (selectedInventoryBox != clickedBox)   
	 			 			    {
	 								// The clicked box's actor is asked whether it accepts the
	 								// selected item; its ID must be a key of theGame.actors.
	 								String itemToUse = selectedInventoryBox.contents;
	 			 					String actorToTryItemOn = clickedBox.contents;
	 			 					
	 			 					// make a request of actor to see if it wants to accept the combination.  Response must either be APPROVED or DENIED.
	 			 					Request replyFromActor = theGame.actors.get(actorToTryItemOn).inventoryRequestsCombine(itemToUse);
	 			 					
	 			 					switch(replyFromActor)
	 			 					{
	 			 					case DENIED:
	 			 						// The actor has denied the request to combine so select the clicked box instead and send the USER_SELECTS_ITEM_FROM_INVENTORY event to the game.
	 			 						// InventoryBox.this here refers to the actual InventoryBox object where we've arrived in the code. This is a little hard to grasp at first.
	 									deselect();
	 			 						selectedInventoryBox = clickedBox;
	 			 					 	theGame.selectedInventoryItem = clickedBox.contents;
	 			 						InventoryBox.this.tintMe(theGame.ui.inventorySelectColor);
	 			 		 				theGame.receiveEvent(Event.USER_SELECTS_ITEM_FROM_INVENTORY);
	 			 						break;
	 			 					// On APPROVED this listener changes nothing itself, so the
	 			 					// earlier selection and tint stay unless the actor's own
	 			 					// handling alters them.
	 			 					default:
	 			 						break;
	 			 					} // end switch
 			 			
	 								} // end else
 							} // end if not clicking on an empty inventory slot
 						} // end busy check
 					} // end onClick
 				}); 	        		
 			} // end defineClickActions method
 			
 			public void tintMe(int colorResId)
 			{
 				// colorResId is a color resource ID that is resolved here, not a color value.
 				int tint = getResources().getColor(colorResId);
				ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
				this.setColorFilter(filter);
 			}
 			
 			public void removeTint()
 			{   
 				// Opaque white under MULTIPLY leaves every pixel unchanged, so this shows the
 				// image untinted.
 				int tint = Color.WHITE;
				ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
 				this.setColorFilter(filter);
 			}
 		} // end InventoryBox class

 	} // end Inventory class
	
	// Navigation class
	protected class Navigation 
	{
		private AdventureGame theGame;
		
		// The navigation buttons
		public SimpleButton leftButton;
		public SimpleButton rightButton;
		public SimpleButton bottomButton;
		
		// Tint duration for navigation buttons
		public int tintDuration = 75;
		
		public Navigation(AdventureGame _game)
		{
			// Set up the proper lock states for the game's screens based on the saved lock states, or the defaults if none were saved
			SharedPreferences screensState = _game.theContext.getSharedPreferences(_game.lockedScreensSavefile, Context.MODE_PRIVATE);
			Map<String, ?> mapOfSavedLockState = screensState.getAll();
			// A non-empty saved file replaces the defaults entirely. Screens missing from it keep
			// the locked value they already had.
			if (mapOfSavedLockState.size() == 0) // nothing was found on file
	    	{
				HashMap<String, Boolean> defaultLockStates = _game.map.getDefaultLockedScreens();
				for(Map.Entry<String, Boolean> entry : defaultLockStates.entrySet()) 
				{
	        		String screenID = entry.getKey();
	        		Boolean lockState = entry.getValue();
	        		_game.map.screens.get(screenID).locked = lockState;
	        	}
	    	}
	    	else // saved game state was found on the device
	    	{	  
	    		// go through the saved state and sync up each screen's lock state
	    		for(Map.Entry<String, ?> entry : mapOfSavedLockState.entrySet()) 
	        	{
	        		String screenID = entry.getKey();
	        		// The values must be booleans, as writeScreensLockStateToFile stores them, and
	        		// every key must be a key of map.screens.
	        		Boolean lockState =(Boolean) entry.getValue();
	        		_game.map.screens.get(screenID).locked = lockState;
	        	}
	    	}    		
			
			// Create the buttons, set their dimensions, position the buttons by setting their location coordinates, then assign their image resources, add them to the screen, and set the click listener actions on them
			theGame = _game;
			
			// LEFT navigation button
			leftButton = new SimpleButton(theGame);
			leftButton.setDimensions(_game.ui.stdLeftRightNavWidth, _game.ui.stdLeftRightNavHeight);
			leftButton.setCoordinates(0, 0);
			leftButton.setImageResource(_game.ui.leftNavImgResource);
			leftButton.add();
			// All nav buttons start GONE; setNavigationVisibility decides which to show once the
			// navigation state exists.
			leftButton.setVisibility(View.GONE);
			
			// RIGHT navigation button
			rightButton = new SimpleButton(theGame);
			rightButton.setDimensions(_game.ui.stdLeftRightNavWidth, _game.ui.stdLeftRightNavHeight);
			// Positions are in standard game units. This puts the button's right edge on the game
			// area's right edge.
			rightButton.setCoordinates(_game.ui.standardScreenWidth - _game.ui.stdLeftRightNavWidth, 0);
			rightButton.setImageResource(_game.ui.rightNavImgResource);
			rightButton.add();
			rightButton.setVisibility(View.GONE);
					
			// BOTTOM navigation button
			bottomButton = new SimpleButton(theGame);
			bottomButton.setDimensions(_game.ui.stdBottomNavWidth, _game.ui.stdBottomNavHeight);
			// For example, a standard width of 800 and a button 100 wide gives x = 350, centred.
			int bottomButtonX = Math.round(_game.ui.standardScreenWidth/2.0f  - _game.ui.stdBottomNavWidth/2.0f);
			// For example, 480 - 40 bar - 60 inventory - 50 button = 330, which is just above the
			// inventory.
			int bottomButtonY = _game.ui.standardScreenHeight - _game.ui.stdBottomBarHeight - _game.ui.stdInventoryContainerHeight - _game.ui.stdBottomNavHeight; // place just on top of the inventory container
			bottomButton.setCoordinates(bottomButtonX, bottomButtonY);
			bottomButton.setImageResource(_game.ui.bottomNavImgResource);
			bottomButton.add();
			bottomButton.setVisibility(View.GONE);

			setClickListeners();
		}
		
		protected void setClickListeners()
		{
			// set button action code when tapped for LEFT navigation
			leftButton.setOnClickListener(new View.OnClickListener() 
	        {	 
	        	public void onClick(View v) 
	        	{
	        		if (! theGame.busy) // don't allow new actions while busy doing something else
	        		{
		        		if (! theNavigationState.disabled)  // make sure navigation is not disabled
		        		{
		        			// This checks the state flag rather than the view, so a press that
		        			// arrives after the button was hidden is ignored.
		        			if (theNavigationState.leftNavBtnVisible)  // prevent navigating if the button should be gone
		        			{
			        			// Call receiveEvent(NAV_BUTTON_PRESSED) in the current screen
			        			theGame.receiveEvent(Event.NAV_BUTTON_PRESSED);
			        			
			        			// Anti-spam measure
			      				theGame.busy = true;
			      				
			      				leftButton.tintMe(theGame.ui.navBtnPressColor);
								Handler myHandler = new Handler();
								int timeDelay = tintDuration; // how long to wait until executing code below, allowing button to tint in the meantime
								// busy blocks the other inputs for tintDuration (75 ms) while the
								// button shows its tint.
								myHandler.postDelayed(new Runnable(){     
								     public void run() {
								    	
										 leftButton.removeTint();
										 
										 // set the new screen
									     String screenToLeft = theGame.map.screens.get(theGame.currentScreen).screenToLeft;
										 // screenChange ignores NO_SCREEN and locked targets. The
										 // target is read when this delayed task runs, not at
										 // click time, and busy is reset either way.
										 screenChange(theGame, screenToLeft); 
										 // Reset "busy indicator"
							 			 theGame.busy = false;
								     }
								}, timeDelay);	
		        			}
		        		}	
	        		}
	        	} 
	        }); 
			
			// set button action code when tapped for RIGHT navigation
			rightButton.setOnClickListener(new View.OnClickListener() 
	        {	 
	        	public void onClick(View v) 
	        	{
	        		if (! theGame.busy) // don't allow new actions while busy doing something else
	        		{
		        		if (! theNavigationState.disabled)  // make sure navigation is not disabled
		        		{
		        			if (theNavigationState.rightNavBtnVisible)  // prevent navigating if the button should be gone
		        			{
			        			// Call receiveEvent(NAV_BUTTON_PRESSED) in the current screen
			        			theGame.receiveEvent(Event.NAV_BUTTON_PRESSED);
			        			
			        			// Anti-spam measure
			      				theGame.busy = true;
			      			
			      				rightButton.tintMe(theGame.ui.navBtnPressColor);
								Handler myHandler = new Handler();
								int timeDelay = tintDuration; // how long to wait until executing code below, allowing button to tint in the meantime
								myHandler.postDelayed(new Runnable(){     
								     public void run() {
								    	
								    	 rightButton.removeTint();
										 
									     // set the new screen
									     String screenToRight = theGame.map.screens.get(theGame.currentScreen).screenToRight;
										 screenChange(theGame, screenToRight); 
										 // Reset "busy indicator"
							 			 theGame.busy = false;
								     }
								}, timeDelay);	
		        			}
		        		}	
				 	}
	        	} 
	        }); 
			
			// set button action code when tapped for BOTTOM navigation
			bottomButton.setOnClickListener(new View.OnClickListener() 
	        {	 
	        	public void onClick(View v) 
	        	{
	        		if (! theGame.busy) // don't allow new actions while busy doing something else
	        		{
		        		if (! theNavigationState.disabled)  // make sure navigation is not disabled
		        		{
		        			if (theNavigationState.bottomNavBtnVisible)  // prevent navigating if the button should be gone
		        			{
			        			// Call receiveEvent(NAV_BUTTON_PRESSED) in the current screen
			        			theGame.receiveEvent(Event.NAV_BUTTON_PRESSED);
			        			
			        			// Anti-spam measure
			      				theGame.busy = true;
			      				
								bottomButton.tintMe(theGame.ui.navBtnPressColor);
								Handler myHandler = new Handler();
								int timeDelay = tintDuration; // how long to wait until executing code below, allowing button to tint in the meantime
								myHandler.postDelayed(new Runnable(){     
								     public void run() {
								    	
									     bottomButton.removeTint();
										 
									     // set the new screen
									     String screenToBottom = theGame.map.screens.get(theGame.currentScreen).screenToBottom;
										 screenChange(theGame, screenToBottom); 
										 
							 			 // Reset "busy indicator"
							 			 theGame.busy = false;
								     }
								}, timeDelay);	
		        			}
		        		}	
	        		}
				 }
	        });
		}
		
		
	} // end navigation class
	

	 // Navigation State class
	protected class NavigationState
	{
		public boolean disabled; // set to true to prevent navigation button presses from being processed
		
		// booleans keeping track if the nav buttons are visible so that bugs related to clicking on non-visible items can be avoided.
		// For example, when an event creates and action that sets the game to busy, the game may allow clicking before the actual routine ends, allowing
		// one to click a visible button at start and have the action complete after.  If the second action is allowed despite the NAV based on visibility,
		// bugs result.
		public boolean leftNavBtnVisible;
		public boolean rightNavBtnVisible;
		public boolean bottomNavBtnVisible;
		
		public NavigationState()
		{
			disabled = false;
			
			leftNavBtnVisible = false;
			rightNavBtnVisible = false;
			bottomNavBtnVisible = false;
		}
	}
	
	// Action Buttons class
	protected class ActionButtons
	{
		//Action buttons
		public SimpleButton leftButton;
		public boolean leftButtonSelected = false;
		
		public SimpleButton rightButton;
		public boolean rightButtonSelected = false;
		
		// the game the action buttons belong to
		protected AdventureGame theGame;
		
		public ActionButtons(AdventureGame _game)
		{
			//initialize instance variables
			theGame = _game;
			
			// set up the left-side action button if going to be used
			if(theGame.ui.leftActionBtnOn)
			{
				// The button is created only when the ui flag is on; otherwise the field stays
				// null.
				leftButton = new SimpleButton(theGame);
				leftButton.setDimensions(theGame.ui.stdLeftActionBtnWidth, theGame.ui.stdLeftActionBtnHeight);
				int x = 0;
				int y = theGame.ui.standardScreenHeight - theGame.ui.stdBottomBarHeight - theGame.ui.stdInventoryContainerHeight - _game.ui.stdLeftActionBtnHeight; // place just on top of the inventory container
				leftButton.setCoordinates(x, y);
				leftButton.setImageResource(theGame.ui.leftActionBtnImgResource);
				leftButton.add();
				leftButton.setOnClickListener(new View.OnClickListener() 
			    {	 
			    	public void onClick(View v) 
			    	{
			    		// No tint and no busy flag are set, so repeated presses each send the
			    		// event.
			    		if (! theGame.busy) // don't allow new actions while busy doing something else
		        		{
			    			// Call receiveEvent(LEFT_ACTION_BUTTON_PRESSED) in the current screen
			    			theGame.receiveEvent(Event.LEFT_ACTION_BUTTON_PRESSED);
		        		}
			    	}
			    });
			}

			// set up the right-side action button if going to be used
			if(theGame.ui.rightActionBtnOn)
			{
				rightButton = new SimpleButton(theGame);
				rightButton.setDimensions(theGame.ui.stdRightActionBtnWidth, theGame.ui.stdRightActionBtnHeight);
				int x = theGame.ui.standardScreenWidth - theGame.ui.stdRightActionBtnWidth;
				int y = theGame.ui.standardScreenHeight - theGame.ui.stdBottomBarHeight - theGame.ui.stdInventoryContainerHeight - _game.ui.stdRightActionBtnHeight; // place just on top of the inventory container
				rightButton.setCoordinates(x, y);
				rightButton.setImageResource(theGame.ui.rightActionBtnImgResource);
				rightButton.add();
				rightButton.setOnClickListener(new View.OnClickListener() 
			    {	 
			    	public void onClick(View v) 
			    	{
			    		if (! theGame.busy) // don't allow new actions while busy doing something else
		        		{
			    			// Call receiveEvent(RIGHT_ACTION_BUTTON_PRESSED) in the current screen
			    			theGame.receiveEvent(Event.RIGHT_ACTION_BUTTON_PRESSED);
		        		}
			    	}
			    });
			}
		}
		
	} // end ActionButtons class
	
	// Clickable image class (used for nav buttons and action buttons)
	public class SimpleButton extends ImageView
	{
		public int xcoord, ycoord, scaledWidth, scaledHeight;
		private AdventureGame theGame;

		public SimpleButton(AdventureGame _game)
		{
			super(_game.theContext);
			theGame = _game;
		}
		
		public void setDimensions(int standardWidth, int standardHeight)
		{
			// For example, a standard width of 100 on a standard screen of 800, with screenWidth
			// 1200, gives 150.
			scaledWidth = convertToScaledWidth(standardWidth, theGame.ui.standardScreenWidth);
			scaledHeight = convertToScaledHeight(standardHeight, theGame.ui.standardScreenHeight);
		}
		
		public void setCoordinates(int standardX, int standardY)
		{
			xcoord = getXOnDeviceScreen(standardX, theGame.ui.standardScreenWidth);
			ycoord = getYOnDeviceScreen(standardY, theGame.ui.standardScreenHeight);
			
		}
		// call this method only after setDimensions and setCoordinates completed.  Method cannot run until screenContainer and screen are initialized
		public void add()
		{
			//set button size and location variables for the button
			RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams
				(
					scaledWidth, 
				    scaledHeight
				);
			
			//use margins to anchor the button relative to the top left coordinate (0,0)
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// The margins act as coordinates from the top-left, which is also the game area's
			// top-left.
			btnParams.setMargins(xcoord, ycoord, 0, 0);							

			// give this button a unique id
			setId(viewId);
			viewId++;
			
			//make the button layout what we defined in layout params
			setLayoutParams(btnParams);
			
			//add the button to the layout
			screenContainer.addView(this);
		}
		
		
		
		public void tintMe(int colorResId)
		{
			int tint = getResources().getColor(colorResId);
			ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
			setColorFilter(filter);
		}
		
		public void removeTint()
		{   
			// This is the same neutral white MULTIPLY filter as in InventoryBox.
			int tint = Color.WHITE;
			ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY); 
			setColorFilter(filter);
		}
	}
	
	// Status message class
	protected class StatusMessage
	{
		protected TextView statusText;
		private AdventureGame theGame;
		protected ImageView statusImage;
		
		// Status text constants
		protected int statusTextXcoord;
		protected int statusTextYcoord;
		protected int statusTextScaledWidth;
				
		// Status image constants
		protected int statusImageXcoord;
		protected int statusImageYcoord;
		protected int statusImageScaledWidth;

		protected int statusImageScaledHeight;
		
		public StatusMessage(AdventureGame _game)
		{
			statusText = new TextView(_game.theContext);
			statusImage = new ImageView(_game.theContext);
			
			theGame = _game;
			
			//set internal instance variables that define the status text region
			statusTextXcoord = getXOnDeviceScreen(_game.ui.stdStatusTextX, _game.ui.standardScreenWidth);
			statusTextYcoord = getYOnDeviceScreen(_game.ui.stdStatusTextY, _game.ui.standardScreenHeight);
			statusTextScaledWidth = convertToScaledWidth(_game.ui.stdStatusTextWidth, _game.ui.standardScreenWidth);
			
			//define dimensions and position of game status picture 
			statusImageXcoord = getXOnDeviceScreen(_game.ui.stdStatusImageX, _game.ui.standardScreenWidth);
			statusImageYcoord = getYOnDeviceScreen(_game.ui.stdStatusImageY, _game.ui.standardScreenHeight);
			statusImageScaledWidth = convertToScaledWidth(_game.ui.stdStatusImageWidth, _game.ui.standardScreenWidth);
			statusImageScaledHeight = convertToScaledHeight(_game.ui.stdStatusImageHeight, _game.ui.standardScreenHeight);
		}
		
		// Initialize the status message box on the screen.  This can be done only at creation time.
		// If you need to change the text, use the setStatusText method below.
		public void initialize() 
		{
			// Get the saved values or defaults for the image and text of the status message
			 SharedPreferences savedMessage = theGame.theContext.getSharedPreferences(theGame.statusMessageSavefile, Context.MODE_PRIVATE);
			 // A missing file or key falls back to the ui defaults.
			 String savedStatusText = savedMessage.getString("StatusText", theGame.ui.defaultStatusText);
			 int savedStatusImage = savedMessage.getInt("StatusImage", theGame.ui.defaultStatusImageRes);
			 
			//Create layout parameters for the status message box image
			RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams
			(
				statusImageScaledWidth,
			    statusImageScaledHeight
			);
			
			imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			imgParams.setMargins(statusImageXcoord, statusImageYcoord, 0, 0);
		
			statusImage.setId(viewId);
			viewId++;
			statusImage.setLayoutParams(imgParams);
			statusImage.setImageResource(savedStatusImage);
			statusImage.setClickable(false);
					
			screenContainer.addView(statusImage);
			
			//Create layout parameters for the status message text
			RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams
			(
				statusTextScaledWidth,
				RelativeLayout.LayoutParams.WRAP_CONTENT
			);
			
			// Only the width is scaled; the height wraps the text.
			txtParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			txtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			txtParams.setMargins(statusTextXcoord, statusTextYcoord, 0, 0);		
			
			statusText.setId(viewId);
			viewId++;
			
			statusText.setLayoutParams(txtParams);
			
			statusText.setTypeface(theGame.ui.statusTextFont);
			// The size is in raw pixels and is not scaled with the game area.
			statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, theGame.ui.statusTextFontSize);
			statusText.setTextColor(theGame.ui.statusTextColor);
			statusText.setText(savedStatusText);
			
			//prevent the text view box from being clickable			
			statusText.setClickable(false);
			
			screenContainer.addView(statusText);	
		}
		
		public void setStatusText(String newText)
		{
			// This shows the text again after turnMessageOff.
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(newText);
		}
		
		public void turnMessageOff()
		{	//make the layout box for the status message completely invisible.  
			statusImage.setVisibility(View.GONE);
			statusText.setVisibility(View.GONE);
		}
		
		public void setStatusImage(int imageResID) // for updating the image in the status box
		{
			// This shows the image again after turnMessageOff.
			statusImage.setVisibility(View.VISIBLE);
			statusImage.setImageResource(imageResID);
		}
		
		public void changeTextColor(int newColor)
		{
			statusText.setTextColor(newColor);
		}
		
	} // end status message class
	
	// METHODS TO CONVERT (SCALE) COORDINATES AND SIZE FROM GAME'S STANDARD TO DEVICE'S STANDARD (unless that coincidentally happens to be the same)
	
	public int getScreenWidth()
	{
		return screenWidth;
	}
		
	public int getScreenHeight()
	{
		return screenHeight;
	}
	
	public int convertToScaledHeight(int standardHeight, int standardScreenHeight)
	{
		//scale the height using relative proportion between heights of default screen and adjusted screen
		float factorY = (float)standardHeight/(float)standardScreenHeight;
		int scaledHeight = Math.round(screenHeight * factorY);
		
		return scaledHeight;
		
	}
	
	public int convertToScaledWidth(int standardWidth, int standardScreenWidth)
	{
		//scale the width using relative proportion between widths of default screen and adjusted screen
		float factorX = (float)standardWidth/(float)standardScreenWidth;
		int scaledWidth = Math.round(screenWidth * factorX);
		
		return scaledWidth;
	}
	
	public int getXOnDeviceScreen(int standardX, int standardScreenWidth)
	{
		//scale the x coordinate using relative proportion between widths of default screen and adjusted screen
		float factorX = (float)standardX/(float)standardScreenWidth;
		// For example, x = 400 on a standard width of 800, with screenWidth 1200, gives 600 from
		// the left of the game area.
		int xcoord = Math.round(screenWidth * factorX);
		
		return xcoord;
	}
		
	public int getYOnDeviceScreen(int standardY, int standardScreenHeight)
	{
		//scale the y coordinate using relative proportion between heights of default screen and adjusted screen
		float factorY = (float)standardY/(float)standardScreenHeight;
		int ycoord = Math.round(screenHeight * factorY);
		
		return ycoord;
		
	}
	
	public void vibratePhone(int vibrateTime)
	{
		// vibrateTime is in milliseconds.
		if (Global.vibrateIsOn)
		{
			Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vib.vibrate(vibrateTime);
		}
	}
	
	// The game has ended.  Currently an empty method
	protected void gameOver()
	{
		
	}
	
	//////////// Utilities for writing important game information files to the file system.  Static so they can be called when resetting the game

	public static void writeInventoryToFile(AdventureGame _game, ArrayList<String> inventoryContents)
	{
    	SharedPreferences inventoryState = _game.theContext.getSharedPreferences(_game.inventoryStateSavefile, Context.MODE_PRIVATE);
    	SharedPreferences.Editor inventoryPrefEditor = inventoryState.edit();  
    	// On commit, clear() takes effect before the puts whatever the call order. Keys left over
    	// from a longer earlier inventory are removed, so the file holds exactly the indices 0 to
    	// size-1.
    	inventoryPrefEditor.clear();
		for(int index=0; index<inventoryContents.size(); index++)
    	{
    		inventoryPrefEditor.putString(Integer.toString(index), inventoryContents.get(index));
    	}
    	
    	inventoryPrefEditor.commit(); // Apply our changes to the file
	}
	
	public static void writeScreensLockStateToFile(AdventureGame _game, HashMap<String, Boolean> lockedScreensState)
	{
    	SharedPreferences screensState = _game.theContext.getSharedPreferences(_game.lockedScreensSavefile, Context.MODE_PRIVATE);
    	SharedPreferences.Editor screensPrefEditor = screensState.edit();  
    	screensPrefEditor.clear();
		
		for(Map.Entry<String, Boolean> entry : lockedScreensState.entrySet()) 
    	{
    		String screenID = entry.getKey();
    		boolean lockState = entry.getValue();
    		screensPrefEditor.putBoolean(screenID, lockState);
    	}
    	
    	screensPrefEditor.commit(); // Apply our changes to the file
	}
	
	public static void writeActorsDefaultStateToFile(AdventureGame _game)
	{
    	SharedPreferences actorsState = _game.theContext.getSharedPreferences(_game.actorsStateSavefile, Context.MODE_PRIVATE);
    	SharedPreferences.Editor actorsPrefEditor = actorsState.edit();  
    	actorsPrefEditor.clear();
    	// Adding the actors here means _game.actors is filled when this runs from resetGame.
    	_game.addAllActors();
		for(Map.Entry<String, AdventureGameActor> entry : _game.actors.entrySet()) 
    	{
    		String actorID = entry.getKey();
    		String actorState = entry.getValue().defaultState;
    		actorsPrefEditor.putString(actorID, actorState);
    	}
    	
		actorsPrefEditor.commit(); // Apply our changes to the file
	}
	
	public static void writeActorsCurrentStateToFile(AdventureGame _game)
	{
    	SharedPreferences actorsState = _game.theContext.getSharedPreferences(_game.actorsStateSavefile, Context.MODE_PRIVATE);
    	SharedPreferences.Editor actorsPrefEditor = actorsState.edit();  
    	actorsPrefEditor.clear();
		for(Map.Entry<String, AdventureGameActor> entry : _game.actors.entrySet()) 
    	{
    		String actorID = entry.getKey();
    		String actorState = entry.getValue().currentState;
    		actorsPrefEditor.putString(actorID, actorState);
    	}
    	
		actorsPrefEditor.commit(); // Apply our changes to the file
	}
	
	public static void writeStatusImageAndTextToFile(AdventureGame _game, String _text, int _image)
	{
		// Writes text and image to file; this method does not update anything on the screen.
		// set up the proper StatusMsg values at file system
		SharedPreferences savedMessage = _game.theContext.getSharedPreferences(_game.statusMessageSavefile, Context.MODE_PRIVATE);
		// In this class only resetGame calls this; saveGame leaves the stored message as it is.
		SharedPreferences.Editor msgPrefEditor = savedMessage.edit();
		msgPrefEditor.clear();
		msgPrefEditor.putString("StatusText", _text);
		msgPrefEditor.putInt("StatusImage", _image);
		msgPrefEditor.commit();
	}
}
