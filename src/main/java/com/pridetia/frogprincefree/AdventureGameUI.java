package com.pridetia.frogprincefree;

import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Every std value is in units of the standard screen given by standardScreenWidth and
 * standardScreenHeight, and is scaled from them to the device.
 */
public abstract class AdventureGameUI {

    public int standardScreenWidth;  //standard screen dimensions
    public int standardScreenHeight;

    public int emptyInventoryBoxImgResource; //common to all inventory item boxes
    public int stdInventoryBoxWidth;  //on standard size screen, then we resize to the user-specific
    public int stdInventoryBoxHeight; //size based on their device screen height
    public int stdInventorySpacing;
    public int stdInventoryContainerHeight; //on standard size screen

    public int stdExamineBtnWidth;
    public int statusTextFontSize;
    public Typeface statusTextFont;
    public int statusTextColor;
    public int stdStatusImageWidth;  //on standard size screen, then we resize to the user-specific
    public int stdStatusImageHeight; //size based on their device screen height
    public int stdStatusImageX;  //coordinates on the standard size screen that our
    public int stdStatusImageY;  //statusImage and statusText should be placed
    public int stdStatusTextWidth;  //on standard size screen, then we resize to the user-specific
    public int stdStatusTextX;  //coordinates on the standard size screen that our
    public int stdStatusTextY;  //statusImage and statusText should be placed

    /**
     * The examine dialog passes this to the engine's vibratePhone on every click it handles.
     */
    public int defaultVibrateTime; //vibrate time on press

    public String defaultStatusText; //default values for the status text and image
    public int defaultStatusImageRes;

    //nav bar instantiation
    public int stdLeftRightNavWidth; //standard sizes for our navigation, will be resized
    public int stdLeftRightNavHeight; //based on target user's device screen size
    public int stdBottomNavWidth;
    public int stdBottomNavHeight;

    public int leftNavImgResource;
    public int rightNavImgResource;
    public int bottomNavImgResource;

    public int navBtnPressColor;

    public int stdBottomBarHeight;
    public int bottomBarImgResource;

    //Action bar instantiation (right and left side buttons)
    public int stdLeftActionBtnWidth; //standard sizes for our action buttons, will be resized
    public int stdLeftActionBtnHeight; //based on target user's device screen size
    public int stdRightActionBtnWidth;
    public int stdRightActionBtnHeight;

    public int leftActionBtnImgResource;
    public int rightActionBtnImgResource;

    public int leftActionBtnPressColor;
    public int rightActionBtnPressColor;

    /**
     * Both action buttons start off until a subclass turns them on.
     */
    public boolean rightActionBtnOn = false; //flags for right and left action buttons
    public boolean leftActionBtnOn = false;

    public int inventorySelectColor;

    //gets the default state of the player's inventory
    //stored in returned ArrayList, organised based on position in inventory
    public ArrayList<String> getDefaultInventoryState() {
        // Each index is an inventory slot position. The default empty list means the inventory
        // starts empty.
        ArrayList<String> defaultInventoryState = new ArrayList<String>();
        return defaultInventoryState;
    }

}
