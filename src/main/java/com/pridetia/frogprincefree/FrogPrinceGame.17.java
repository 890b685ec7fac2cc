package com.pridetia.frogprincefree;

public class FrogPrinceGame extends AdventureGame {
    public AdventureGameOptionalExamineDialog examineDialogBox;

    private class FrogPrinceVacationTicket extends AdventureGameActor {

        public FrogPrinceVacationTicket() {
            super(theContext);

            // States are stored as enum names so changeState can map them back with valueOf.
            defaultState = FrogPrinceGameConstants.VacationTicketState.INSIDE_PRESENT.toString();
            currentState = defaultState;
            inventoryBoxImgResource = R.drawable.frogprince_vacation_ticket_inventory_img;
        }


        public void changeState(String newState) {
            super.changeState(newState);

            // valueOf throws IllegalArgumentException for any string that is not a
            // VacationTicketState name, and NullPointerException for null, after super has already
            // recorded it.
            switch (FrogPrinceGameConstants.VacationTicketState.valueOf(newState)) {
                case IN_INVENTORY:
                    theEngine.theInventory.pickupItemAndPlaceInFirstEmptyBox(FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString());

                    theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_vacation_ticket_statusimg);
                    theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_VacationTicket_PickedUp));
                    // Loads the examine dialog with the pick-up text; examineWithMagnifyingGlass
                    // later swaps in the full description.
                    examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString();
                    examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineHeader));
                    examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_VacationTicket_PickedUp));
                    examineDialogBox.setImage(R.drawable.frogprince_vacation_ticket_examine);
                    break;
                case GIVEN_TO_GNOME:
                    theEngine.theInventory.dropFromInventory(FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString());
                    break;
                // Other states are only recorded by super, with no inventory or message change.
                default:
                    //do nothing
                    break;
            }
        }//end change state

        /**
         * Only updates the status bar; the ticket's state is left unchanged.
         */
        public void userSelectedFromInventory() {

            theEngine.theStatusMessage.setStatusImage(R.drawable.frogprince_vacation_ticket_statusimg);
            theEngine.theStatusMessage.setStatusText(theContext.getString(R.string.FrogPrince_VacationTicket_InventorySelect));
        }


        public void examineWithMagnifyingGlass() {
            examineDialogBox.actorInside = FrogPrinceGameConstants.ActorID.VACATION_TICKET.toString();
            examineDialogBox.setHeaderText(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineHeader));
            examineDialogBox.setDescription(theContext.getString(R.string.FrogPrince_VacationTicket_ExamineDescription));
            examineDialogBox.setImage(R.drawable.frogprince_vacation_ticket_examine);

        }


    }


}//end class
