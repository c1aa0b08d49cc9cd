/*
 * Records which SoundPool streams are live so tests can ask whether a sample is sounding. Each
 * play maps a fresh stream id to its sound id, stop drops that mapping, and isPlaying joins the
 * parent's per-resource play log with the live mappings.
 */
package com.pelvoro.timbalesparatocarcumbia;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Test shadow of SoundPool: Robolectric's own returns stream 1 for every play and ignores stop, so
 * this one gives each play its own stream and forgets the streams that are stopped.
 */
@Implements(SoundPool.class)
public class PatternStreams extends ShadowSoundPool {

    private final Map<Integer, Integer> soundOfStream = new HashMap<>();
    private int lastStreamId;

    @Override
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        // Keeps the parent's playback log, which getResourcePlaybacks and isPlaying read.
        super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
        soundOfStream.put(++lastStreamId, soundID);
        return lastStreamId;
    }

    @Implementation
    protected void stop(int streamID) {
        soundOfStream.remove(streamID);
    }

    boolean isPlaying(int resId) {
        for (Playback playback : getResourcePlaybacks(resId)) {
            // Matched by sound id, so a second stream of the same sound keeps this true after the
            // first is stopped.
            if (soundOfStream.containsValue(playback.soundId)) {
                return true;
            }
        }
        return false;
    }
}
