package com.pridetia.frogprincefree;

public class AdventureGameScreen {

    /**
     * The nav flags and the screenTo* links are set separately from each other.
     */
    public boolean leftNavExists = false;  //default settings
    public boolean rightNavExists = false;
    public boolean bottomNavExists = false;
    public boolean locked = false;  //all screens start out unlocked
    /**
     * Links hold a screen name, or the NO_SCREEN constant name when there is no neighbour.
     */
    public String screenToRight = AdventureGameEngine.EngineConstants.NO_SCREEN.toString();  //no screen by default
    public String screenToLeft =  AdventureGameEngine.EngineConstants.NO_SCREEN.toString();
    public String screenToBottom =  AdventureGameEngine.EngineConstants.NO_SCREEN.toString();

    public int backgroundImgResource;  //resource file ID of background image

}
