/*
 * Drives the TimbaleSecuencias screen under Robolectric, with PatternStreams shadowing every
 * SoundPool. Each test gets a fresh activity from start, presses buttons with a bare ACTION_DOWN,
 * and moves bars in a settings popup that is reopened for every read or drag. Results are checked
 * through the playbacks of the private pools sp and sp2, the SharedPreferences files and button
 * visibility. Pad checks reuse the helpers of TimbalesTest.
 */
package com.pelvoro.timbalesparatocarcumbia;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PatternStreams.class)
public class TimbaleSecuenciasTest {

    /**
     * Indexed by pattern number, so PLAY[n], STOP[n] and PATRON[n] must name the same pattern.
     */
    private static final int[] PLAY = {R.id.btn_sec0, R.id.btn_sec1, R.id.btn_sec2, R.id.btn_sec3};
    private static final int[] STOP = {R.id.btn_stop0, R.id.btn_stop1, R.id.btn_stop2, R.id.btn_stop3};
    private static final int[] PATRON = {R.raw.patron0, R.raw.patron1, R.raw.patron2, R.raw.patron3};

    private ActivityController<TimbaleSecuencias> controller;
    private TimbaleSecuencias screen;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume; the controller is kept so a
        // test can pause it later.
        controller = Robolectric.buildActivity(TimbaleSecuencias.class).setup();
        screen = controller.get();
    }

    /**
     * Only the press is sent; the tests expect the screen to act on it without a release.
     */
    private void touch(int id) {
        TimbalesTest.touch(screen.findViewById(id), MotionEvent.ACTION_DOWN);
    }

    private View openSettings() {
        screen.findViewById(R.id.btn_ajustes).performClick();
        // Reads the newest popup, so each call sees the values the screen puts into a freshly
        // opened settings panel.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private int bar(int id) {
        return ((SeekBar) openSettings().findViewById(id)).getProgress();
    }

    /** Moves a settings bar as a finger does: starts the drag, moves it, lets go. */
    private void drag(int id, int progress) {
        SeekBar bar = openSettings().findViewById(id);
        // setProgress alone reports the change with fromUser false; the start and stop callbacks
        // around it let code tied to a real drag run too.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private int saved(String file, String key) {
        // The default -1 shows the key is absent, as the pause test expects for the pad volume.
        return screen.getSharedPreferences(file, MODE_PRIVATE).getInt(key, -1);
    }

    private Playback lastPlay(int raw) {
        List<Playback> plays = patterns().getResourcePlaybacks(raw);
        // Newest playback of that resource; if it never played, get(-1) throws
        // IndexOutOfBoundsException.
        return plays.get(plays.size() - 1);
    }

    private PatternStreams patterns() {
        // Reads the private field sp by name, so renaming it breaks these tests; the shadow is a
        // PatternStreams because of the Config annotation.
        return Shadow.extract(ReflectionHelpers.getField(screen, "sp"));
    }

    /** Pattern n alone is playing (none when n is -1), its play button hidden and its stop button shown. */
    private void assertOnlyPlaying(int n) {
        for (int i = 0; i < 4; i++) {
            // All four are checked each time, so a pattern left running by an earlier press fails
            // the test.
            assertEquals(i == n, patterns().isPlaying(PATRON[i]));
            assertEquals(i == n ? View.GONE : View.VISIBLE, screen.findViewById(PLAY[i]).getVisibility());
        }
        if (n >= 0) {
            assertEquals(View.VISIBLE, screen.findViewById(STOP[n]).getVisibility());
        }
    }

    @Test
    public void padsPlayTheirOwnSampleAtThePadVolumeSet() {
        // 70 of the bar's 100 should give pad volume 0.7.
        drag(R.id.volumenToms, 70);
        TimbalesTest.assertPadsPlayAt(screen, 0.7f);
    }

    @Test
    public void patternPlayLoopsItAndStopsTheOthers() {
        // The order 2, 0, 3, 1 makes each press stop patterns on both sides of its own index.
        for (int n : new int[] {2, 0, 3, 1}) {
            touch(PLAY[n]);
            Playback play = lastPlay(PATRON[n]);
            // -1 asks SoundPool to loop without end.
            assertEquals(-1, play.loop);
            assertEquals(1f, play.leftVolume, 0f);
            assertEquals(1f, play.rate, 0f);
            assertOnlyPlaying(n);
        }
    }

    @Test
    public void everyStopButtonStopsThePatternAndResetsTheButtons() {
        for (int n = 0; n < 4; n++) {
            assertEquals(View.GONE, screen.findViewById(STOP[n]).getVisibility());
        }
        for (int n = 0; n < 4; n++) {
            touch(PLAY[n]);
            touch(STOP[n]);
            assertOnlyPlaying(-1);
            for (int stop : STOP) {
                assertEquals(View.GONE, screen.findViewById(stop).getVisibility());
            }
        }
    }

    @Test
    public void settingsOpenRotatingTheButtonWithDefaultsAndDeviceVolume() {
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Set before opening, so progress 5 proves the bar reads the music volume when the panel
        // opens.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        View settings = openSettings();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(screen.findViewById(R.id.btn_ajustes).getAnimation());
        SeekBar general = settings.findViewById(R.id.volumenGeneral);
        assertEquals(5, general.getProgress());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), general.getMax());
        // Fresh preferences give these defaults; 50 is the tempo at which patterns play at rate 1.
        assertEquals(100, ((SeekBar) settings.findViewById(R.id.volumenToms)).getProgress());
        assertEquals(100, ((SeekBar) settings.findViewById(R.id.volumenSecuencias)).getProgress());
        assertEquals(50, ((SeekBar) settings.findViewById(R.id.speedBar)).getProgress());
    }

    @Test
    public void generalBarSetsTheMusicVolume() {
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Guards against the volume already being 3, which would let the later check pass
        // untouched.
        assertNotEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) openSettings().findViewById(R.id.volumenGeneral)).setProgress(3);
        // No drag callbacks are sent here, so the volume follows the progress change alone.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void padBarSetsTheNextHitVolumeAndIsSaved() {
        drag(R.id.volumenToms, 40);
        touch(R.id.btn7);
        // Fresh activity, so the first playback of this sample is the one just triggered.
        Playback hit = shadowOf((SoundPool) ReflectionHelpers.getField(screen, "sp2"))
                .getResourcePlaybacks(R.raw.timbal_hi_agudo).get(0);
        // Progress 40 of 100 gives volume 0.4 on both channels.
        assertEquals(0.4f, hit.leftVolume, 0.001f);
        assertEquals(0.4f, hit.rightVolume, 0.001f);
        assertEquals(40, saved("mySharedPrefsFilename", "seekBarValue"));
        assertEquals(40, bar(R.id.volumenToms));
    }

    @Test
    public void patternBarSetsTheNextPatternVolumeAndIsSaved() {
        drag(R.id.volumenSecuencias, 30);
        touch(R.id.btn_sec3);
        assertEquals(0.3f, lastPlay(R.raw.patron3).leftVolume, 0.001f);
        assertEquals(0.3f, lastPlay(R.raw.patron3).rightVolume, 0.001f);
        assertEquals(30, saved("mySharedPrefsFilename2", "seekBarValue2"));
        assertEquals(30, bar(R.id.volumenSecuencias));

        // A second activity reads the saved 30 back; screen now points to it, so patterns()
        // follows its pool while controller still holds the first.
        screen = Robolectric.buildActivity(TimbaleSecuencias.class).setup().get();
        touch(R.id.btn_sec3);
        assertEquals(0.3f, lastPlay(R.raw.patron3).leftVolume, 0.001f);
    }

    @Test
    public void tempoBarSetsTheNextPatternRateAndIsSaved() {
        drag(R.id.speedBar, 75);
        touch(R.id.btn_sec1);
        // 75 gives rate 1.5 where the default 50 gives 1.
        assertEquals(1.5f, lastPlay(R.raw.patron1).rate, 0.001f);
        assertEquals(75, saved("mySharedPrefsFilename3", "seekBarValue3"));
        assertEquals(75, bar(R.id.speedBar));

        screen = Robolectric.buildActivity(TimbaleSecuencias.class).setup().get();
        touch(R.id.btn_sec1);
        assertEquals(1.5f, lastPlay(R.raw.patron1).rate, 0.001f);
    }

    @Test
    public void leavingStopsThePatternAndClearsOnlyThePadVolume() {
        drag(R.id.volumenToms, 40);
        drag(R.id.volumenSecuencias, 30);
        drag(R.id.speedBar, 75);
        touch(R.id.btn_sec0);
        controller.pause();

        assertFalse(patterns().isPlaying(R.raw.patron0));
        // -1 means pausing removed the pad volume key, while the pattern volume and tempo keys
        // keep their values.
        assertEquals(-1, saved("mySharedPrefsFilename", "seekBarValue"));
        assertEquals(30, saved("mySharedPrefsFilename2", "seekBarValue2"));
        assertEquals(75, saved("mySharedPrefsFilename3", "seekBarValue3"));
    }
}
