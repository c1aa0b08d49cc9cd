/*
 * Tests the Timbales pad screen and holds helpers that TimbaleSecuenciasTest reuses. PADS pairs
 * each pad with its sample and the view that must react, touch delivers a bare motion event, and
 * assertPadsPlayAt presses every pad against the private sp2 pool. The tests also check the
 * launcher entry, the move to TimbaleSecuencias and back, and full-screen mode on focus.
 */
package com.pelvoro.timbalesparatocarcumbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimbalesTest {

    /** Each pad, the sample it plays and the view that shrinks or bounces while it is held. */
    static final int[][] PADS = {
            {R.id.btn1, R.raw.splash, R.id.btn1},
            {R.id.btn2, R.raw.campana_1, R.id.campana},
            {R.id.btn3, R.raw.campana, R.id.campana},
            {R.id.btn4, R.raw.hihat_close, R.id.hihat},
            {R.id.btn5, R.raw.hihat_close2, R.id.hihat},
            {R.id.btn6, R.raw.yamblock_grave, R.id.btn6},
            {R.id.btn7, R.raw.timbal_hi_agudo, R.id.timbalagudo},
            {R.id.btn8, R.raw.timbal_agudo_centro, R.id.timbalagudo},
            {R.id.btn9, R.raw.timbal_hi, R.id.timbalagudo},
            {R.id.btn10, R.raw.cascara_1, R.id.lataagudo},
            {R.id.btn11, R.raw.cascara_macho, R.id.lataagudo},
            {R.id.btn12, R.raw.cencerro_salsa, R.id.cencerro},
            {R.id.btn13, R.raw.campana_2, R.id.cencerro},
            {R.id.btn14, R.raw.crash, R.id.btn14},
            {R.id.btn15, R.raw.yamblock_agudo, R.id.btn15},
            {R.id.btn16, R.raw.china, R.id.btn16},
            {R.id.btn17, R.raw.timbal_grave_hi, R.id.timbalgrave},
            {R.id.btn18, R.raw.timbal_grave_centro, R.id.timbalgrave},
            {R.id.btn19, R.raw.timbal_grave_low, R.id.timbalgrave},
            {R.id.btn20, R.raw.cascara_hembra, R.id.latagrave},
            {R.id.btn21, R.raw.cascara_2, R.id.latagrave},
    };

    static void touch(View view, int action) {
        // obtain takes down time, event time, action, x, y and meta state; the event goes straight
        // to the view, not through its window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Presses and releases every pad: its own sample once at that volume, shrunk or bouncing, then scale 1. */
    static void assertPadsPlayAt(Activity screen, float volume) {
        // One pool serves all pads; the count below is per resource, and each pad has a distinct
        // sample, so earlier presses never add to it.
        ShadowSoundPool pads = shadowOf((SoundPool) ReflectionHelpers.getField(screen, "sp2"));
        for (int[] pad : PADS) {
            View button = screen.findViewById(pad[0]);
            View shrinks = screen.findViewById(pad[2]);
            touch(button, MotionEvent.ACTION_DOWN);
            List<ShadowSoundPool.Playback> plays = pads.getResourcePlaybacks(pad[1]);
            // Exactly one play, so a pad that fires its sample twice per press fails.
            assertEquals(1, plays.size());
            assertEquals(volume, plays.get(0).leftVolume, 0.001f);
            assertEquals(volume, plays.get(0).rightVolume, 0.001f);
            // Either the view is scaled down or an animation is running on it; which one depends
            // on the pad.
            assertTrue(shrinks.getScaleY() < 1 || shrinks.getAnimation() != null);
            touch(button, MotionEvent.ACTION_UP);
            // Zero tolerance: release must restore a scale of exactly 1.
            assertEquals(1f, shrinks.getScaleX(), 0f);
            assertEquals(1f, shrinks.getScaleY(), 0f);
        }
    }

    @Test
    public void launcherOpensTimbalesWithPadsAndAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named, so this checks which
        // activity the app starts with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(screen instanceof Timbales);
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        for (int[] pad : PADS) {
            // True only if some part of the pad lies on screen.
            assertTrue(screen.findViewById(pad[0]).getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void padsPlayTheirOwnSampleAndShrinkWhileHeld() {
        // A fresh screen plays pads at full volume 1.
        assertPadsPlayAt(Robolectric.buildActivity(Timbales.class).setup().get(), 1f);
    }

    @Test
    public void siguienteOpensSecuenciasAndBackReturns() {
        ActivityController<Timbales> timbales = Robolectric.buildActivity(Timbales.class).setup();
        timbales.get().findViewById(R.id.btn_siguiente).performClick();
        // Robolectric only records the intent, so the next screen is built from it by hand.
        Intent next = shadowOf(timbales.get()).getNextStartedActivity();
        assertEquals(TimbaleSecuencias.class.getName(), next.getComponent().getClassName());

        TimbaleSecuencias secuencias = Robolectric.buildActivity(TimbaleSecuencias.class, next).setup().get();
        secuencias.onBackPressed();
        assertTrue(secuencias.isFinishing());
        // Back finishes only the second screen, leaving Timbales open.
        assertFalse(timbales.get().isFinishing());
    }

    @Test
    public void bothScreensHideSystemBarsWhenFocused() {
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        for (Class<? extends Activity> screen : Arrays.asList(Timbales.class, TimbaleSecuencias.class)) {
            // The flags are expected only after the window gains focus.
            Activity activity = Robolectric.buildActivity(screen).setup().windowFocusChanged(true).get();
            // The mask ignores any other flags the screen also sets.
            assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        }
    }
}
