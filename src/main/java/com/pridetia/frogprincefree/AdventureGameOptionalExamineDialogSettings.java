package com.pridetia.frogprincefree;

import android.graphics.Typeface;

/**
 * Values prefixed std are in standard-screen units and get scaled. Font sizes are raw pixels.
 * headerTextColor and descriptionTextColor are color values. backButtonPressColor is a color
 * resource ID.
 */
public class AdventureGameOptionalExamineDialogSettings {

    public int stdDialogBoxWidth;  //on standard size screen (width of the dialog box itself)
    public int stdDialogBoxHeight;
    public int dialogBoxBackgroundImgResource;

    public int stdScrollViewWidth; //on standard size screen (width of the scroll box upon which
    public int stdScrollViewHeight; //the contents are displayed, horizontally centered in the dialog)
    public int stdScrollView_distanceFromDialogTop; //distance from top of dialog box for scrollbox

    public boolean usesCustomHeaderFont;
    /**
     * Read only when usesCustomHeaderFont is true.
     */
    public Typeface headerTextFont; //default system font is used if not using custom one
    public int headerTextFontSize;
    public int headerTextColor;

    public int stdImageDisplayWidth; //on standard size screen (width of the display image)
    public int stdImageDisplayHeight;

    public boolean usesCustomDescriptionFont;
    /**
     * Read only when usesCustomDescriptionFont is true.
     */
    public Typeface descriptionTextFont;  //default system font is used if not using custom one
    public int descriptionTextFontSize;
    public int descriptionTextColor;

    //back button members
    public int stdBackButtonWidth;  //on standard size screen (width of the back button)
    public int stdBackButtonHeight;
    public int stdBackButton_distanceFromDialogTop; //distance from top of dialog box for back button
    public int backButtonImgResource;
    /**
     * A resource ID, resolved through getColor by tintMe.
     */
    public int backButtonPressColor;

}
