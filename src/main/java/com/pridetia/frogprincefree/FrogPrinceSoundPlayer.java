/*
 * Registers six raw sound clips with the MySoundPlayer base, each under the name of a Sounds
 * constant, so a caller plays a clip by passing that constant's toString() result, as the
 * game-over screen does with SOUND_BLIP.
 */
package com.pridetia.frogprincefree;

import android.content.Context;

public class FrogPrinceSoundPlayer extends MySoundPlayer {

    // SOUND CLIPS
    public enum Sounds {
        // COLOR & UI SOUNDS
        SOUND_BLIP,

        // GAME SOUNDS
        SOUND_PICKUP_CHIME,
        SOUND_MAGIC_CHIME,

        // TAP REACTION SOUNDS
        SOUND_HARP_TRANSFORM,
        SOUND_POKE,
        SOUND_MUNCH
    }

    public FrogPrinceSoundPlayer(Context thisContext) {
        super(thisContext);

        // Runs only after super(thisContext), so the base player is constructed before any
        // addSound call.
        addAllSounds();

    }

    private void addAllSounds() {
        // COLOR & UI SOUNDS
        addSound(Sounds.SOUND_BLIP.toString(), R.raw.blip);

        // GAME SOUNDS
        addSound(Sounds.SOUND_PICKUP_CHIME.toString(), R.raw.pickup_chime);
        addSound(Sounds.SOUND_MAGIC_CHIME.toString(), R.raw.magic_chime);

        // TAP REACTION SOUNDS
        addSound(Sounds.SOUND_HARP_TRANSFORM.toString(), R.raw.harp_transform);
        addSound(Sounds.SOUND_POKE.toString(), R.raw.poke);
        addSound(Sounds.SOUND_MUNCH.toString(), R.raw.munch);

    }
}
