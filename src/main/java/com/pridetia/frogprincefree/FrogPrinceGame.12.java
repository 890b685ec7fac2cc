package com.pridetia.frogprincefree;
import android.view.View;

import java.util.ArrayList;

public class FrogPrinceGame extends AdventureGame
{
    /**
     * Panda actor: starts eating a stick, takes the red velvet cake in exchange for the stick
     * (THROWING_STICK), and can be clicked again once EATING_CAKE.
     */
    private class FrogPrincePanda extends AdventureGameActor
    {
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
                    // Clicks are ignored while the actor is busy, not clickable, or scenery clicks
                    // are off.
                    if(busy || !canBeClicked || sceneryActorsClickDisabled) return;

                    receiveEvent(AdventureGameEngine.Event.CLICKABLE_ACTOR_CLICKED);

                    // valueOf throws IllegalArgumentException if currentState is not a PandaState
                    // name.
                    switch(FrogPrinceGameConstants.PandaState.valueOf(currentState))
                    {
                        case EATING_STICK:
                            // Only the red velvet cake triggers the trade; any other item or none
                            // just shows the stick message.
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
                case THROWING_STICK:
                    soundPlayer.playSound(FrogPrinceSoundPlayer.Sounds.SOUND_MAGIC_CHIME.toString());
                    actors.get(FrogPrinceGameConstants.ActorID.RED_VELVET_CAKE.toString()).changeState(FrogPrinceGameConstants.RedVelvetCakeState.WITH_PANDA.toString());
                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_panda_cake_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_Panda_ReceivingCake));
                    setImageResource(R.drawable.frogprince_panda_with_cake);

                    // Clicks stay off for the whole throw; only EATING_CAKE turns them back on.
                    canBeClicked = false;
                    actors.get(FrogPrinceGameConstants.ActorID.HAND_ON_STICK.toString()).changeState(FrogPrinceGameConstants.HandOnStickState.BEING_THROWN.toString());

                    break;

                case EATING_CAKE:

                    canBeClicked = true;

                    break;

                default:
                    break;
            }
        }

        @Override
        public void wasDrawnOnScreen()
        {
            switch(FrogPrinceGameConstants.PandaState.valueOf(currentState))
            {
                case EATING_STICK:
                    // All three states share the same position and size values, so swapping images
                    // does not move the panda.
                    drawActorInScenery(this, 70, 115, 24, 218, R.drawable.frogprince_panda_with_stick);
                    canBeClicked = true;
                    break;

                // Redrawing mid-throw repeats the BEING_THROWN change made in changeState, so the
                // hand's throw still happens when the screen is redrawn in this state.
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

            // The panda appears only on the mine entrance screen.
            screensVI.add(FrogPrinceGameConstants.ScreenID.MINE_ENTRANCE.toString());

            return screensVI;
        }
    }

}
