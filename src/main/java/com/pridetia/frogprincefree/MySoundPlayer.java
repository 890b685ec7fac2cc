/*
 * Wraps a SoundPool of ten streams on the music stream. Sounds are registered by name with
 * addSound and played by name only while Global.soundIsOn is set, at the device's current music
 * volume. Each returned stream id is kept in a small ring so stopSounds can stop them.
 * releaseSoundResources frees the pool, so it belongs at the end of the owner's life.
 */
package com.pridetia.frogprincefree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class MySoundPlayer
{    
    private SoundPool mySoundPool;
    private HashMap<String, Integer> mySoundPoolMap;
    private AudioManager myAudioManager;
    private Context myContext;
    /**
     * Sets both the pool's stream limit and the size of the id ring.
     */
    private int numStreams = 10;
    private int[] myStreams = new int[numStreams];
    private int streamCount = 0;
  
    public MySoundPlayer(Context _context)
    {
    	mySoundPoolMap = new HashMap<String, Integer>();         
        myContext = _context;
        mySoundPool = new SoundPool(numStreams, AudioManager.STREAM_MUSIC, 0);
        myAudioManager = (AudioManager) myContext.getSystemService(Context.AUDIO_SERVICE);
    }
  
    public void addSound(String soundName, int soundResId)
    {
        mySoundPoolMap.put(soundName, mySoundPool.load(myContext, soundResId, 1));
    }
  
    public void playSound(String soundName)
    {
    	if (Global.soundIsOn)
    	{
    		// Get the current volume
    		float streamVolume = myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		
    		// Scale it by the max volume
    		streamVolume = streamVolume / myAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    		
    		// Priority 1, no loop, normal playback rate.
    		int streamToPlay = mySoundPool.play(mySoundPoolMap.get(soundName), streamVolume, streamVolume, 1, 0, 1f);
			
    		myStreams[streamCount] = streamToPlay;
    		streamCount++;
    		if (streamCount == numStreams - 1)
    			streamCount = 0; 		
    	}
    }
    
    public void stopSounds()
    {
    	for (int i = 0; i < myStreams.length; i++)
    	{	
    		mySoundPool.stop(myStreams[i]);
    	}
    }
    
    public void releaseSoundResources()
    {   	
    	mySoundPool.release();
    }
}
