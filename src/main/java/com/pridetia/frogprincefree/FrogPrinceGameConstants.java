/*
 * Names every actor, every screen and the states each actor can be in. The game keys its actor map
 * by ActorID names and holds each actor's current state as the name of a constant from its
 * matching state enum. A constant's name is what goes into saved games and into the test step
 * scripts, so renaming one breaks both.
 */
package com.pridetia.frogprincefree;

/**
 * The Frog Prince game's actor and screen IDs and each actor's states. States are saved by name
 * and read back with valueOf.
 */
public class FrogPrinceGameConstants {

    /**
     * Every constant here has a matching state enum below, CASTLE with CastleState and so on, and
     * the test scripts tap actors by these exact names.
     */
    public enum ActorID {
        CASTLE,
        CASTLE_DOOR,
        GUARD,
        LILY_PAD,
        GOLDEN_KEY,
        PRINCESS,
        GOLDEN_BALL,
        RED_VELVET_CAKE,
        SOIL,
        MUSHROOM,
        SHOVEL,
        HORSE,
        CARRIAGE,
        CARRIAGE_WHEEL,
        PRESENT,
        MINE_ENTRANCE,
        PANDA,
        HAND_ON_STICK,
        GOLD_NUGGET,
        GNOME,
        MAGIC_POTION,
        ARMY_KNIFE,
        VACATION_TICKET,
        BURIAL_SPOT,
        CHEST,
        JEWELS,
        KING,
        TABLE,
        GOLDEN_PLATE,
        BED,
        FROG,
        PRINCE,
        TREE_STUMP
    }

    /**
     * Declaration order is not map order. A new game starts at POND, one step left is GARDEN, and
     * five steps right reach BEACH, where the right arrow is hidden. CASTLE, CASTLE_DOOR and
     * MINE_ENTRANCE are both screens and actors, and because they sit in separate enums their
     * valueOf calls do not clash.
     */
    public enum ScreenID {
        CAVE,
        CASTLE_DINING_ROOM,
        GARDEN,
        CASTLE_BEDROOM,
        BEACH,
        ROAD,
        CASTLE,
        CASTLE_DOOR,
        POND,
        MINE_ENTRANCE
    }

    /**
     * A closed knife used on the present is refused. Opening the knife in the examine dialog moves
     * it to KNIFE, and in that state it unwraps the present.
     */
    public enum ArmyKnifeState {
        NOT_IN_INVENTORY,
        KNIFE,
        BOTTLE_OPENER,
        SCREWDRIVER,
        CORKSCREW,
        SCISSORS,
        CLOSED
    }

    public enum BedState {
        WAITING_FOR_FROG,
        FROG_TRANSFORMING,
        PRINCE_JUMPED_OFF
    }

    public enum BurialSpotState {
        UN_DUG,
        DUG
    }

    public enum CarriageState {
        STUCK,
        FINISHED,
        UNSTUCK_AND_WAITING_FOR_KING,
        DRIVING_AWAY
    }

    /**
     * After the route's CARRIAGE_WHEEL tap and a 3-second wait the wheel is RELEASED.
     */
    public enum CarriageWheelState {
        IN_MUD,
        RELEASED
    }

    public enum CastleDoorState {
        LOCKED,
        UNLOCKED
    }

    /**
     * With one constant, the castle's state can only ever be IN_SCENERY; KingState, TableState,
     * TreeStumpState and MineEntranceState work the same way.
     */
    public enum CastleState {
        IN_SCENERY
    }

    public enum ChestState {
        JUMPING_OUT_OF_HOLE,
        BURIED,
        OPEN_WITH_JEWELS,
        OPEN_EMPTY,
        CLOSED
    }

    // Declared in the order of the frog's story.
    public enum FrogState {
        HIDING_BEHIND_TREE,
        MOVING_TOWARD_TOADSTOOL,
        SITTING_ON_TOADSTOOL,
        IN_INVENTORY_HAPPY,
        JUMPING_IN_POND,
        JUMPING_OUT_OF_POND,
        RETRIEVED_BALL,
        WAITING_FOR_BALL_TO_BE_RETURNED,
        ON_LILY_PAD_SAD,
        IN_INVENTORY_SAD,
        EATING_DINNER,
        SLEEPING_ON_PLATE,
        IN_INVENTORY_SLEEPING,
        TRANSFORMING_INTO_PRINCE,
        IS_PRINCE
    }

    public enum GnomeState {
        MINING,
        RECEIVED_TICKET,
        SURFING
    }

    public enum GoldNuggetState {
        ON_GROUND,
        IN_INVENTORY,
        WITH_GUARD
    }

    public enum GoldenBallState {
        IN_INVENTORY,
        BEING_THROWN,
        IN_POND,
        FALLING,
        RETURNED_TO_PRINCESS
    }

    public enum GoldenKeyState {
        CONSUMED,
        WITH_PRINCESS,
        ON_GROUND,
        IN_INVENTORY
    }

    public enum GoldenPlateState {
        FULL,
        FROG_EATING,
        EMPTY
    }

    public enum GuardState {
        GUARDING_DOOR,
        OFFERING_ARMY_KNIFE,
        IS_GIVEN_JEWELS,
        LEFT_FOR_LUNCH
    }

    public enum HandOnStickState {
        WITH_PANDA,
        ON_GROUND,
        IN_INVENTORY,
        BEING_THROWN
    }

    public enum HorseState {
        FINISHED,
        WAITING_FOR_KING,
        PAIN,
        GALLOPING_AWAY
    }

    public enum JewelsState {
        IN_INVENTORY,
        CONSUMED,
        IN_CHEST
    }

    public enum KingState {
        EATING_DINNER
    }

    public enum LilyPadState {
        FINAL_STATE,
        WAITING_FOR_FROG,
        BEING_USED_BY_FROG
    }

    public enum MagicPotionState {
        WAITING_FOR_GNOME_ANIMATION,
        ON_GROUND,
        WITH_GNOME,
        IN_INVENTORY_CLOSED,
        IN_INVENTORY_OPENED,
        CONSUMED
    }

    public enum MineEntranceState {
        IN_SCENERY
    }

    public enum MushroomState {
        BIG,
        SMALL,
        WAITING_FOR_FROG,
        GROWING
    }

    /**
     * Once the panda has been given the cake it is in EATING_CAKE, and it stays so across a save
     * and reload.
     */
    public enum PandaState {
        EATING_CAKE,
        EATING_STICK,
        THROWING_STICK
    }

    /**
     * When picked up the present is IN_INVENTORY_WRAPPED, and the opened knife blade turns it into
     * IN_INVENTORY_UNWRAPPED.
     */
    public enum PresentState {
        WAITING_TO_BE_PICKED_UP,
        BEING_DROPPED_BY_KING,
        INSIDE_CARRIAGE,
        IN_INVENTORY_UNWRAPPED,
        IN_INVENTORY_WRAPPED,
        WAITING_FOR_CARRIAGE_ANIMATION_TO_END,
        CONSUMED
    }

    public enum PrinceState {
        TRANSFORMING,
        STILL_A_FROG,
        RUNNING_TO_PRINCESS,
        LEAVING_BEDROOM,
        /**
         * At the end of the whole route the prince is in FINISHED_LEAVING_BEDROOM and the
         * game-over screen has been started.
         */
        FINISHED_LEAVING_BEDROOM
    }

    public enum PrincessState {
        SURPRISED_BY_PRINCE,
        CRYING_AFTER_BALL_LOST,
        DISGUSTED_BY_FROG_EATING,
        LEAVING_DINNER_TABLE,
        HAPPY_WITH_PRINCE,
        LEAVING_BEDROOM,
        FINISHED_LEAVING_BEDROOM,
        PLAYING_WITH_BALL,
        DROPPING_BALL,
        RUNNING_AWAY_AFTER_BALL_RETURNED,
        EATING_DINNER,
        UNHAPPY_IN_BEDROOM
    }

    /**
     * A new game, including one reset after game over, has the cake ON_GROUND.
     */
    public enum RedVelvetCakeState {
        WITH_PANDA,
        ON_GROUND,
        IN_INVENTORY
    }

    public enum ShovelState {
        ON_GROUND,
        IN_INVENTORY
    }

    public enum SoilState {
        FINISHED_DRINKING_POTION,
        WAITING_FOR_POTION,
        RECEIVING_POTION
    }

    public enum TableState {
        IN_DINING_ROOM
    }

    public enum TreeStumpState {
        IN_GARDEN
    }

    public enum VacationTicketState {
        GIVEN_TO_GNOME,
        IN_INVENTORY,
        INSIDE_PRESENT
    }
}
