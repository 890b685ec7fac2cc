package com.pridetia.frogprincefree;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Each actor is an ImageView. Subclasses override the empty hooks below to give it behaviour.
 */
public abstract class AdventureGameActor extends ImageView {

    public String currentState; //tracks current state of actor's image

    //scaled dimensions and position on the device screen
    public int scaledWidth;
    public int scaledHeight;
    public int xcoord;
    public int ycoord;

    public int stdWidth; //dimensions of actor's standard image on standard screen
    public int stdHeight;
    public int stdX; //position of actor's standard image on the standard screen.
    public int stdY; //can scale up or down from these depending on device screen size

    //indicates whether the actor can be clicked and whether it is animating
    public boolean canBeClicked; //off by default (on creation)
    /**
     * stopActorAnimation sets this to false. The base startFrameAnimation never sets it.
     */
    public boolean isAnimating; //flipped off when animation stopped

    public String defaultState;
    public int inventoryBoxImgResource; //stores image resource used when in inventory bar

    public AdventureGameActor(Context _context) {
        super(_context);

        canBeClicked = false;
        isAnimating = false;
    }

    //used to setup click actions
    protected void defineClickActions() {

    }

    /* setter, getter methods */

    public void changeState(String newState) {
        // This only records the state name. The image is not changed here.
        this.currentState = newState;
    }

    //called if another actor is combined with this actor
    //determines how the actor responds (denied by default)
    public AdventureGameEngine.Request inventoryRequestsCombine(String otherActorID) {
        // Actors that don't override this refuse every combine.
        return AdventureGameEngine.Request.DENIED;
    }

    //called whenever selected an inventory item by clicking on it
    public void userSelectedFromInventory() {
    }

    //called when this actor is drawn on the screen
    public void wasDrawnOnScreen() {}

    //stops animations and turns off clicking when the actor is hidden
    public void wasHidden() {
        // The actor stays unclickable until something sets canBeClicked back to true.
        this.stopActorAnimation();

        this.canBeClicked = false;  //so can't be clicked if not visible
    }

    //define this in child class and set it to return ArrayList of screens actor appears in
    public ArrayList<String> screensVisibleIn() {
        // The default empty list means the actor appears on no screen.
        ArrayList<String> screens = new ArrayList<String>();
        return screens;
    }

    //called when the actor's image is clicked in the examine dialog
    public void wasClickedInExamineDialog() {}

    public void examineWithMagnifyingGlass() {}

    //stops animation of actor, clear animation from the display
    public void stopActorAnimation() {
        // clearAnimation drops any view Animation still attached. The flag is reset so later
        // checks see the actor as stopped.
        this.clearAnimation();
        this.isAnimating = false;
    }

    //define variables and rules for your frame animation
    public void startFrameAnimation(){}

    //used to handle actors that have state-dependent inventory box display images
    public void refreshInventoryImage() {}

}
