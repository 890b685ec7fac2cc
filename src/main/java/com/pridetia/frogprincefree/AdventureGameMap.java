package com.pridetia.frogprincefree;

import java.util.HashMap;

/**
 * Subclasses fill screens, keyed by screen name, and set defaultScreen.
 */
public abstract class AdventureGameMap {
    //holds all the map/screen info for your game

    public HashMap<String, AdventureGameScreen> screens = new HashMap<String, AdventureGameScreen>();

    public String defaultScreen;  //the screen that is drawn on screen when you start a new game

    //returns hashmap that tracks which screens are locked by default
    //definition for this would go in specific-game class
    public HashMap<String, Boolean> getDefaultLockedScreens() {
        // An empty map means no screen is locked by default.
        HashMap<String, Boolean> defaultLockedScreens = new HashMap<String, Boolean>();
        return defaultLockedScreens;
    }

}
