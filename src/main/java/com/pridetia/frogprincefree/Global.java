/*
 * Holds app-wide constants and mutable static settings shared by the activities: the
 * SharedPreferences file name and its keys, ad unit and test device IDs, the analytics key, and
 * runtime flags such as vibrateIsOn, which the game-over button checks before vibrating.
 */
package com.pridetia.frogprincefree;

public class Global {

    public static final boolean DEBUGGING = false;

// CONSTANTS
    public final static String appPreferencesSavefile = "FrogPrinceFreeAppSupplementarySavedValues";
    public final static String savedVibrateKey = "SettingVibrateIsOn";
    public final static String savedSoundKey = "SettingSoundIsOn";
    /**
     * FrogPrinceGameOverActivity writes true under this key in onCreate and commits it at once.
     */
    public final static String savedResetGameKey = "ResetGame";
    public final static String savedHowToPlayKey = "HowToPlayCurrentSlide";
    public final static String savedWalkthroughKey = "WalkthroughCurrentSlide";
    public final static String savedWalkthroughInterstitialCountKey = "WalkthroughInterstitialCount";
    public final static String savedHaikuKey = "HaikuCurrentIndex";
    public final static String savedInterstitialIndex = "InterstitialAdIndex";

    public final static String TEST_DEVICE_SAMSUNG_PHONE = "YOUR_TEST_DEVICE_ID_1";
    public final static String TEST_DEVICE_NEXUS_7 = "YOUR_TEST_DEVICE_ID_2";
    public final static String TEST_DEVICE_ASUS_10INCH_TABLET = "YOUR_TEST_DEVICE_ID_3";

    /**
     * Static and not final, so a change is seen by every activity in the same process but reverts
     * to true when the process restarts.
     */
    public static boolean vibrateIsOn = true;
    public static boolean soundIsOn = true;

    /**
     * Stores the constant's name string, "GAME_ACTIVITY", not the enum value, so checks against it
     * must compare with toString() results.
     */
    public static String activityAfterInterstitial = Global.postInterstitialActivities.GAME_ACTIVITY.toString();


    // ADMOB ADVERTISING VARIABLES*********************************************************
    public final static String admobBannerID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public final static String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    // FLURRY LOGGING VARIABLES
    public final static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    //ENUMERATIONS
    public enum postInterstitialActivities {
        MAIN_MENU_ACTIVITY,
        GAME_ACTIVITY
    }

    public static int myInterstitialIndex = 0;

    // CHECK THIS VARIABLE BEFORE UPDATING TO GOOGLE PLAY **************************************
    public static final boolean hasGooglePlay = true;

}
