package com.pridetia.frogprincefree;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The dialog is itself a RelativeLayout added to the engine's screenContainer. Call initialize()
 * once before open(), close() or the setters, since those use views created there. Each
 * initialize() call adds another copy and uses up more view IDs.
 */
public class AdventureGameOptionalExamineDialog extends RelativeLayout {

    public String actorInside;  //used to determine what actor we should set this dialog up for
    /**
     * Starts false. The display image ignores clicks while this is false.
     */
    protected boolean dialogOpen;  //flag for whether the dialog box is open

    protected ImageView background;  //the dialog box itself
    protected ScrollView scrollBox;
    protected LinearLayout contentContainer;  //linear layout parameter container
                                            //needed for so can add components to scrollView
    protected TextView heading;
    protected ImageView displayImage;
    protected TextView description;

    protected SimpleDialogBoxButton backButton;

    protected Context myContext;   //context taken from the game
    protected AdventureGame myGame;
    protected AdventureGameEngine myEngine;
    protected AdventureGameOptionalExamineDialogSettings mySettings; //layout and appearance settings of the dialog

    protected int stdScreenWidth;  //standard screen dimensions from the game UI
    protected int stdScreenHeight; //used for calculating scaled sizes

    //enum of constants
    public enum ExamineConstants {
        NO_ACTOR_INSIDE;
    }

    //inner class to define sub-widgets (buttons inside the dialog)
    protected class SimpleDialogBoxButton extends ImageView {

        protected int scaledWidth;
        protected int scaledHeight;

        protected int scaledLeftMargin;
        protected int scaledTopMargin;

        //in the constructor, set the context from the enclosing class
        public SimpleDialogBoxButton() {
            super(myContext);
        }

        /* helper methods */

        //scales the standard width and height to the current device screen
        public void setDimensions(int _standardWidth, int _standardHeight) {
            this.scaledWidth = myEngine.convertToScaledWidth(_standardWidth, stdScreenWidth);
            this.scaledHeight = myEngine.convertToScaledHeight(_standardHeight, stdScreenHeight);
        }

        //scales the standard left and top margins to the current device screen
        public void setScaledMargins(int _standardLeftMargin, int _standardTopMargin) {

            this.scaledLeftMargin = myEngine.convertToScaledWidth(_standardLeftMargin, stdScreenWidth);
            this.scaledTopMargin = myEngine.convertToScaledHeight(_standardTopMargin, stdScreenHeight);
        }

        /**
         * Call setDimensions and setScaledMargins first. Otherwise the button is added with zero
         * size and zero margins.
         */
        public void add() {
            //use layout parameters to give us the top margin and top left alignment
            RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(scaledWidth,scaledHeight);
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            btnParams.setMargins(scaledLeftMargin, scaledTopMargin, 0, 0);

            //assign layout parameters to the button, add to dialog layout
            this.setId(myEngine.viewId);
            myEngine.viewId++;
            this.setLayoutParams(btnParams);
            // ImageView has no addView, so this adds the button to the enclosing dialog. Its
            // margins are therefore relative to the dialog.
            addView(this);
        }

        //we can just re-assign color filter instead of clearing it
        public void tintMe(int colorResId) {
            // colorResId must be a color resource ID. It is resolved here to a color value.
            int tint = getResources().getColor(colorResId);
            ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY);
            //apply the tint color filter to the button
            this.setColorFilter(filter);
        }

        public void removeTint() {
            int tint = Color.WHITE;
            ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY);
            //multiplying by white leaves the image unchanged
            this.setColorFilter(filter);
        }
    }

    public AdventureGameOptionalExamineDialog(AdventureGameEngine _engine, AdventureGame _game,
                                              AdventureGameOptionalExamineDialogSettings _settings) {
        // The game's theContext and ui must already be set, because the constructor reads both.
        super(_game.theContext);

        //set engine object
        myEngine = _engine;
        myGame = _game;
        myContext = myGame.theContext;
        mySettings = _settings;

        //get our layout parameters from the game UI standard widths and heights
        stdScreenWidth = myGame.ui.standardScreenWidth;
        stdScreenHeight = myGame.ui.standardScreenHeight;
    }

    public void initialize() {
//        /* set up dialog fields */

        //used to determine what actor we should set this dialog up for
        dialogOpen = false;
        // The sentinel name means no actor. The display image click handler checks for it.
        actorInside = ExamineConstants.NO_ACTOR_INSIDE.toString();




        /** set up the context of the dialog box, first set up the dialog box as a whole **/

                //set up our layout parameters so that the box is at the very top, center, and also
                //set the dimensions
                int dialogBoxScaledWidth = myEngine.convertToScaledWidth(mySettings.stdDialogBoxWidth, stdScreenWidth);
                int dialogBoxScaledHeight = myEngine.convertToScaledHeight(mySettings.stdDialogBoxHeight, stdScreenHeight);

                //use layout parameters to give us the top margin and top left alignment
                RelativeLayout.LayoutParams dialogBoxParams =
                        new RelativeLayout.LayoutParams(dialogBoxScaledWidth,dialogBoxScaledHeight);
                dialogBoxParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                dialogBoxParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                //to center it (since it's still left aligned) - subtract its standard
                //width from the physical screen's standard width to get remainder, and then
                //divide that in half
                int dialogBoxStandardXcoord = (int) ((stdScreenWidth - mySettings.stdDialogBoxWidth) / 2.0f);

                //center it
                int dialogBoxXcoord = myEngine.getXOnDeviceScreen(dialogBoxStandardXcoord,stdScreenWidth);

                //set margins
                dialogBoxParams.setMargins(dialogBoxXcoord,0,0,0);

                //assign layout parameters to the dialog and then add to the display
                this.setId(myEngine.viewId);
                myEngine.viewId++;
                this.setLayoutParams(dialogBoxParams);
                // The dialog is added here, hidden, and stays in screenContainer. open() and
                // close() only toggle visibility.
                myEngine.screenContainer.addView(this);

                //set up the background image

                //instantiate an ImageView object with our specified context
                background = new ImageView(myContext);

                //set the height and width of the dialog, and set the left alignment and
                //vertical alignment - make sure that we use dialog itself as frame of reference
                RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(dialogBoxScaledWidth,dialogBoxScaledHeight);
                // Same size as the dialog, so the background image fills it.
                bgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                bgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                //assign layout parameters to the background, then add to the layout,
                //finally set the image for the box
                background.setId(myEngine.viewId);
                myEngine.viewId++;
                background.setLayoutParams(bgParams);
                background.setImageResource(mySettings.dialogBoxBackgroundImgResource);
                addView(background);
                // Every part starts GONE. open() shows them all and close() hides them again.
                background.setVisibility(View.GONE);


                /** use linear layout with scroll box to set this up, we have to have a linear layout
                 // so we can properly add other widgets to it (a scroll view only accepts ONE child view)
                 */


                //now do just the visible view (the scroll box and its components)

                //instantiate our scroll box so we can set it up, then place it
                scrollBox = new ScrollView(myContext);

                //set up the dimensions and place the scroll box in the middle top
                int scrollBoxScaledWidth = myEngine.convertToScaledWidth(mySettings.stdScrollViewWidth, stdScreenWidth);
                int scrollBoxScaledHeight = myEngine.convertToScaledHeight(mySettings.stdScrollViewHeight, stdScreenHeight);
                int scrollBoxTopMargin = myEngine.convertToScaledHeight(mySettings.stdScrollView_distanceFromDialogTop, stdScreenHeight);

                //scrollbox x coord is std dialog width - std scroll box width
                //to center it cut it in half
                //convert that value to scaled width before we setMargins
                int scrollBoxStandardLeftMargin = (int) ((mySettings.stdDialogBoxWidth - mySettings.stdScrollViewWidth) / 2.0f);
                int scrollBoxLeftMargin = myEngine.convertToScaledWidth(scrollBoxStandardLeftMargin,stdScreenWidth);

                //use layout parameters to give us the top margin and top left alignment
                RelativeLayout.LayoutParams scrollBoxParams =
                        new RelativeLayout.LayoutParams(scrollBoxScaledWidth,scrollBoxScaledHeight);
                scrollBoxParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                scrollBoxParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                //left margin used to center it within the dialog
                //top margin used to put the scroll box the desired distance from the top
                scrollBoxParams.setMargins(scrollBoxLeftMargin, scrollBoxTopMargin, 0, 0);
                scrollBox.setId(myEngine.viewId);
                myEngine.viewId++;
                scrollBox.setLayoutParams(scrollBoxParams);

                //add scrollBox to the dialog
                addView(scrollBox);
                scrollBox.setVisibility(View.GONE);

                //instantiate linear layout so we can set orientation, add components to the scroll box
                contentContainer = new LinearLayout(myContext);
                // ScrollView is a FrameLayout, so its child takes FrameLayout params.
                FrameLayout.LayoutParams contentContainerParams =
                        new FrameLayout.LayoutParams(scrollBoxScaledWidth,scrollBoxScaledHeight);
                contentContainer.setLayoutParams(contentContainerParams);
                contentContainer.setOrientation(LinearLayout.VERTICAL);
                scrollBox.addView(contentContainer);
                contentContainer.setVisibility(View.GONE);

                //now add components to the linearlayout
                //order does matter, we add them in the order we want them to appear


                //Heading text

                //use layout parameters to set width and wrap content height in scroll box
                heading = new TextView(myContext);
                LinearLayout.LayoutParams headingParams =
                        new LinearLayout.LayoutParams(scrollBoxScaledWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Width matches the scroll box, so setGravity(CENTER) centers the text across it.
                heading.setLayoutParams(headingParams);
                heading.setId(myEngine.viewId);
                myEngine.viewId++;

                //if there is a custom user-defined font to use, then set the typeface to be that font
                if (mySettings.usesCustomHeaderFont) {
                    heading.setTypeface(mySettings.headerTextFont);
                }

                //set the font size in px
                heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, mySettings.headerTextFontSize);

                //set the font color
                heading.setTextColor(mySettings.headerTextColor);

                //center the text
                heading.setGravity(Gravity.CENTER);

                //add the heading view to the scrollbox, hide it
                contentContainer.addView(heading);
                heading.setVisibility(View.GONE);


                //image, vibrates upon clicking it if an actor is inside when the dialog is open


                displayImage = new ImageView(myContext);

                //set up the dimensions and center the display image
                int displayImageScaledWidth = myEngine.convertToScaledWidth(mySettings.stdImageDisplayWidth, stdScreenWidth);
                int displayImageScaledHeight = myEngine.convertToScaledHeight(mySettings.stdImageDisplayHeight, stdScreenHeight);
                LinearLayout.LayoutParams displayImageParams =
                        new LinearLayout.LayoutParams(displayImageScaledWidth,displayImageScaledHeight);
                // Centers the image horizontally within the vertical container.
                displayImageParams.gravity = Gravity.CENTER;
                displayImage.setLayoutParams(displayImageParams);
                displayImage.setId(myEngine.viewId);
                myEngine.viewId++;
                contentContainer.addView(displayImage);
                displayImage.setVisibility(GONE);

                //make it clickable
                displayImage.setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {

                        //only works if an actor is inside and the dialog is open
                        if (!actorInside.equals(ExamineConstants.NO_ACTOR_INSIDE.toString()) && dialogOpen) {

                            //vibrate for the default time from the game UI
                            myEngine.vibratePhone(myGame.ui.defaultVibrateTime);

                            //let the actor inside handle the click
                            myGame.actors.get(actorInside).wasClickedInExamineDialog();

                        }
                    }
                });



                //description text

                //use layout parameters to set width and wrap content height in scroll box
                description = new TextView(myContext);
                LinearLayout.LayoutParams descriptionParams =
                        new LinearLayout.LayoutParams(scrollBoxScaledWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                description.setLayoutParams(descriptionParams);
                description.setId(myEngine.viewId);
                myEngine.viewId++;
                //if there is a custom user-defined font to use, then set the typeface to be that font
                if (mySettings.usesCustomDescriptionFont) {
                    description.setTypeface(mySettings.descriptionTextFont);
                }

                //set the font size in px
                description.setTextSize(TypedValue.COMPLEX_UNIT_PX, mySettings.descriptionTextFontSize);

                //set the font color
                description.setTextColor(mySettings.descriptionTextColor);

                //center the text
                description.setGravity(Gravity.CENTER);

                //add the description view to the scrollbox, hide it
                contentContainer.addView(description);
                description.setVisibility(View.GONE);


        //now set up our back button - use our inner class sub-widget which includes the
        //scaling and placement based on device size

                backButton = new SimpleDialogBoxButton();

                //just set the standard dimensions, let the class take care of converting for
                //the current scaled device
                backButton.setDimensions(mySettings.stdBackButtonWidth, mySettings.stdBackButtonHeight);

                //left margin used to center it within the dialog
                //top margin used to put the back button the desired distance from the top
                int backBtnStandardLeftMargin = (int) ((mySettings.stdDialogBoxWidth - mySettings.stdBackButtonWidth) / 2.0f);
                // Both values are in standard units, and setScaledMargins converts them. The top
                // distance is measured from the dialog's top, since the button sits inside the
                // dialog.
                backButton.setScaledMargins(backBtnStandardLeftMargin, mySettings.stdBackButton_distanceFromDialogTop);

                //set up image resource
                // and add to the dialog
                backButton.setImageResource(mySettings.backButtonImgResource);
                backButton.add();
                backButton.setVisibility(GONE);

                //define behavior of clicking back button
                backButton.setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        //vibrate so we feel the button
                        myEngine.vibratePhone(myGame.ui.defaultVibrateTime);

                        //tint button to the press color from the settings,
                        //then use a handler to delay putting it back to normal
                        //so that we can see the change
                        backButton.tintMe(mySettings.backButtonPressColor);

                        // A Handler created without a Looper binds to the current thread. Clicks
                        // arrive on the UI thread, so the runnable runs there too.
                        Handler btnHandler = new Handler(); //handler we use to schedule the delayed actions
                        // Milliseconds. The pressed tint stays visible this long before the dialog
                        // closes.
                        int btnUntintDelay = 50;

                        //untint the button, then close the dialog
                        btnHandler.postDelayed(new Runnable() {
                            public void run() {

                                //tint back to default color
                                backButton.removeTint();

                                //close dialog
                                close();

                                myGame.examineDialogBackButtonPressed();
                            }
                        }, btnUntintDelay);
                    }
                });

    }


    /**
     * This only shows the views. Set the heading, description, image and actorInside separately.
     * Navigation and scenery-actor clicks stay disabled until close().
     */
    public void open() {

        dialogOpen = true;  //sets that dialog box open

        //when the dialog open disable navigation
        myEngine.theNavigationState.disabled = true;

        //also we disable clicking for scenery actors
        myGame.sceneryActorsClickDisabled = true;

        background.setVisibility(VISIBLE);
        scrollBox.setVisibility(VISIBLE);
        contentContainer.setVisibility(VISIBLE);
        heading.setVisibility(VISIBLE);
        displayImage.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
    }

    /**
     * Clears the text, resets the image to blank_image and sets actorInside back to the sentinel.
     * The next open() shows empty content until the fields are set again.
     */
    public void close() {

        dialogOpen = false;  //sets that dialog box not open

        //re-enable navigation
        myEngine.theNavigationState.disabled = false;

        //re-enable clicking on scenery actors
        myGame.sceneryActorsClickDisabled = false;

        //reset all dialog fields to default displays
        this.setDescription("");
        this.setHeaderText("");
        this.setImage(R.drawable.blank_image);
        actorInside = ExamineConstants.NO_ACTOR_INSIDE.toString();

        background.setVisibility(GONE);
        scrollBox.setVisibility(GONE);
        contentContainer.setVisibility(GONE);
        heading.setVisibility(GONE);
        displayImage.setVisibility(GONE);
        description.setVisibility(GONE);
        backButton.setVisibility(GONE);
    }


    public boolean isOpen() {
        return dialogOpen;
    }

    public void setHeaderText(String _headerText) {
        heading.setText(_headerText);
    }

    public void setDescription(String _description) {
        description.setText(_description);
    }

    public void setImage(int _imageResourceID) {
        displayImage.setImageResource(_imageResourceID);
    }
}
