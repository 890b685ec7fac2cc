package com.pridetia.frogprincefree;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;

/**
 * Base for a specific game. Set theEngine and ui before calling drawActorInScenery, which reads
 * both.
 */
public abstract class AdventureGame {

    protected AdventureGameEngine theEngine;

    public Context theContext;  //handle to context/activity
    public AdventureGameMap map;  //holds all the game screen information (which screens exist,
                                    //where they are linked to, if they are locked, background image, etc.)
    public AdventureGameUI ui;  //holds all UI layout and appearance info (standard dimensions, margins,
                                    //bars and nav bar appearance, etc)
    public MySoundPlayer soundPlayer;  //used to play sound effects

    /**
     * Keys are actor IDs. The examine dialog looks actors up here by actorInside. LinkedHashMap
     * keeps insertion order, so the animation loops below visit actors in the order addAllActors
     * added them.
     */
    public LinkedHashMap <String,AdventureGameActor> actors =
            new LinkedHashMap<String,AdventureGameActor>(); //used to store all the game actors
                                                            //(actors are characters, objects, items)

    //current state savefile names
    public String lockedScreensSavefile;
    public String currentScreenSavefile;
    public String statusMessageSavefile;
    public String inventoryStateSavefile;
    public String actorsStateSavefile;

    public String currentScreen;  //stores name of current screen

    public boolean busy = false;  //flag for when the screen/scene is updating

    /**
     * open() on the examine dialog sets this to true and close() sets it back to false.
     */
    public boolean sceneryActorsClickDisabled = false; //set while the examine dialog is open

    /**
     * Holds the NO_SELECTED_INVENTORY_ITEM constant name when nothing is selected, so compare with
     * equals against that name.
     */
    public String selectedInventoryItem = AdventureGameEngine.EngineConstants.NO_SELECTED_INVENTORY_ITEM.toString();
                                    //current item selected in inventory

    //override this in framework game class to add all the actors
    public void addAllActors() {}

    //called by examine dialog class when we press the back button, implement if we have scenery actors
    //so we can re-enable them
    public void examineDialogBackButtonPressed() {}

    //implement receiveEvent() so your objects can send events to the game class
    //and the game class handles that event
    public void receiveEvent(AdventureGameEngine.Event _event) {}

    //handle animations

    //used to stop all actor animations
    public void stopAllAnimations() {
        // Stops every actor in the map, including ones on other screens or hidden ones.
        for (AdventureGameActor actor : this.actors.values()) {
            actor.stopActorAnimation();
        }
    }

    //used to re-start frame animations of all actors
    public void startFrameAnimations() {
        for (AdventureGameActor actor : this.actors.values()) {
            actor.startFrameAnimation();
        }
    }

    //handle refreshing inventory item images
    public void refreshActorsInventoryImages() {}

    //handle sounds

    //initializes sound player with all the sounds needed
    public void initializeSounds() {}


    //helper methods for initializing actor images and relative positioning

    //sizes and positions an actor in the scenery from its standard screen dimensions and coordinates,
    //then sets its image
    public void drawActorInScenery(AdventureGameActor _actor, int _stdWidth, int _stdHeight, int _stdX, int _stdY,
                                      int _imageResource) {
        //set actor's standard dimensions, x, y values, based on standard screen height
        _actor.stdWidth = _stdWidth;
        _actor.stdHeight = _stdHeight;
        _actor.stdX = _stdX;
        _actor.stdY = _stdY;
        // Positions go through getXOnDeviceScreen/getYOnDeviceScreen and sizes through
        // convertToScaled*. The standard values are kept on the actor alongside the device ones.
        _actor.xcoord = theEngine.getXOnDeviceScreen(_stdX, ui.standardScreenWidth);
        _actor.ycoord = theEngine.getYOnDeviceScreen(_stdY, ui.standardScreenHeight);
        //set actor's scaled width and height
        _actor.scaledWidth = theEngine.convertToScaledWidth(_stdWidth, ui.standardScreenWidth);
        _actor.scaledHeight = theEngine.convertToScaledHeight(_stdHeight, ui.standardScreenHeight);
        //update layout
        RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) _actor.getLayoutParams();
        myParams.width = _actor.scaledWidth;
        myParams.height = _actor.scaledHeight;
        // Only the left and top margins are set, so with default top-left placement they act as
        // the device x and y.
        myParams.setMargins(_actor.xcoord,_actor.ycoord,0,0);
        // Params are reassigned so the new size and margins take effect.
        _actor.setLayoutParams(myParams);
        _actor.setImageResource(_imageResource);
    }

}
