/*
 * Builds a screen of tappable percussion pads that play short samples with visual feedback, shows
 * a banner ad, and offers a button that opens TimbaleSecuencias. onCreate does all setup in this
 * order: layout, ads, the 21 pad buttons, one SoundPool (sp2) loaded with 21 samples, the
 * instrument group layouts, then the listeners. Each pad's listener plays the sample whose field
 * number matches the button's number (sound7 for boton7) at the current tom volumes, then either
 * runs a bounce animation or shrinks a view while it is pressed. The tom volume fields are read at
 * every tap, so a call to volumeControlToms takes effect on the next hit. onDestroy releases sp2,
 * and focus changes keep the window in immersive full screen.
 */
package com.pelvoro.timbalesparatocarcumbia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Timbales extends AppCompatActivity {

    AudioManager audiocontrol;
    float playbackSpeed=1;
    private Button boton1,boton2,boton3,boton4,boton5,boton6,boton7,boton8,boton9,boton10,boton11,boton12,boton13,boton14,boton15,boton16,boton17,boton18;
    private Button boton19,boton20,boton21,botonsiguiente;
    private Button masTempo,menosTempo;
    public TextView textSpeed;
    private LinearLayout timbalagudo,timbalgrave,lataagudo,latagrave,hihat,campana,cencerro;
    private int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10;
    private int sound11,sound12,sound13,sound14,sound15,sound16,sound17,sound18,sound19,sound20,sound21;
    /**
     * Stereo volumes passed to SoundPool.play, which accepts 0.0 to 1.0 per channel, so starting
     * at 1f means full level until a volume method is called. The pad listeners read the Toms
     * pair, and the Secuencias pair is set by volumeControlSecuencias.
     */
    private float volumenDerechoSecuencias = 1f,volumenIzquierdoSecuencias=1f,volumenDerechoToms = 1f,
            volumenIzquierdoToms=1f;

    /**
     * sp2 holds every sample on this screen; it is created in onCreate and released in onDestroy,
     * so it must not be played outside that span.
     */
    private SoundPool sp,sp2;
    private AdView mAdView;

    SeekBar.OnSeekBarChangeListener seekBarVolumeGeneral;
    SeekBar.OnSeekBarChangeListener seekBarVolume1;
    SeekBar.OnSeekBarChangeListener seekBarVolume2;
    SeekBar.OnSeekBarChangeListener seekBarTempo;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise each lookup returns
        // null and the first setOnTouchListener call throws.
        setContentView(R.layout.timbales);


        // The completion callback does nothing, so the ad request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is requested once per onCreate, so a recreated activity, for example after
        // rotation, makes a new request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Each boton field is paired by number with a sound field loaded below and a listener
        // further down; keep the ids, fields and listeners in step when a pad is added or removed.
        boton1 =  findViewById(R.id.btn1);
        boton2 =  findViewById(R.id.btn2);
        boton3 =  findViewById(R.id.btn3);
        boton4 =  findViewById(R.id.btn4);
        boton5 =  findViewById(R.id.btn5);
        boton6 =  findViewById(R.id.btn6);
        boton7 =  findViewById(R.id.btn7);
        boton8 =  findViewById(R.id.btn8);
        boton9 =  findViewById(R.id.btn9);

        boton10 =  findViewById(R.id.btn10);
        boton11 =  findViewById(R.id.btn11);
        boton12 =  findViewById(R.id.btn12);
        boton13 =  findViewById(R.id.btn13);
        boton14 =  findViewById(R.id.btn14);
        boton15 =  findViewById(R.id.btn15);
        boton16 =  findViewById(R.id.btn16);
        boton17 =  findViewById(R.id.btn17);
        boton18 =  findViewById(R.id.btn18);
        boton19 =  findViewById(R.id.btn19);
        boton20 =  findViewById(R.id.btn20);
        boton21 =  findViewById(R.id.btn21);

        // Up to 99 streams may sound at once, so fast rolls and overlapping decays are not cut
        // short; past that limit SoundPool stops the lowest-priority stream, and every play call
        // here uses priority 0.
        int maxStreams = 99;  // Máximo número de sonidos
        // STREAM_MUSIC ties playback to the device's media volume, which scales every pad on top
        // of the per-tap values; the last argument is the sample-rate converter quality, where 0
        // is the default.
        sp2=new SoundPool(maxStreams, AudioManager.STREAM_MUSIC,0);


        // load decodes each sample in the background and returns its sound ID at once; a play call
        // for a sample that has not finished loading produces no sound, so taps made right after
        // the screen opens can be silent.
        sound1 =sp2.load(getApplicationContext(),R.raw.splash,1);
        sound2 =sp2.load(getApplicationContext(),R.raw.campana_1,1);
        sound3 =sp2.load(getApplicationContext(),R.raw.campana,1);


        sound4 =sp2.load(getApplicationContext(),R.raw.hihat_close,1);
        sound5 =sp2.load(getApplicationContext(),R.raw.hihat_close2,1);
        sound6 =sp2.load(getApplicationContext(),R.raw.yamblock_grave,1);


        sound7 =sp2.load(getApplicationContext(),R.raw.timbal_hi_agudo,1);
        sound8 =sp2.load(getApplicationContext(),R.raw.timbal_agudo_centro,1);
        sound9 =sp2.load(getApplicationContext(),R.raw.timbal_hi,1);

        sound10 =sp2.load(getApplicationContext(),R.raw.cascara_1,1);
        sound11 =sp2.load(getApplicationContext(),R.raw.cascara_macho,1);
        sound12 =sp2.load(getApplicationContext(),R.raw.cencerro_salsa,1);

        sound13 =sp2.load(getApplicationContext(),R.raw.campana_2,1);
        sound14 =sp2.load(getApplicationContext(),R.raw.crash,1);
        sound15=sp2.load(getApplicationContext(),R.raw.yamblock_agudo,1);

        sound16 =sp2.load(getApplicationContext(),R.raw.china,1);
        sound17 =sp2.load(getApplicationContext(),R.raw.timbal_grave_hi,1);
        sound18 =sp2.load(getApplicationContext(),R.raw.timbal_grave_centro,1);

        sound19 =sp2.load(getApplicationContext(),R.raw.timbal_grave_low,1);
        sound20 =sp2.load(getApplicationContext(),R.raw.cascara_hembra,1);
        sound21 =sp2.load(getApplicationContext(),R.raw.cascara_2,1);

        /**
         * ******  DECLARACION DE OBJETOS LINEARLAYOUT*******
         */
        timbalagudo = findViewById(R.id.timbalagudo);
        // These group layouts are what the pads shrink when pressed, and several pads share one
        // group: boton7, boton8 and boton9 all press timbalagudo, and boton2 and boton3 both press
        // campana.
        timbalgrave = findViewById(R.id.timbalgrave);
        lataagudo = findViewById(R.id.lataagudo);
        latagrave = findViewById(R.id.latagrave);
        hihat = findViewById(R.id.hihat);
        campana = findViewById(R.id.campana);
        cencerro = findViewById(R.id.cencerro);


        /**
         * ******  PANTALLA NUEVA *******
         */
        botonsiguiente=findViewById(R.id.btn_siguiente);
        // Starts TimbaleSecuencias on top of this activity without finishing it, so Back returns
        // here with sp2 and its loaded samples still in place unless the system destroyed the
        // activity in the meantime.
        botonsiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent SiguienteIntent = new Intent(Timbales.this, TimbaleSecuencias.class);
                startActivity(SiguienteIntent);
            }
        });


        /**
         * ******  AUDIOS BOTONES *******
         */

        boton1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers sound, so a hit sounds the moment the finger lands
                // rather than on release, and sliding the finger does not retrigger it. Returning
                // false leaves the event to the Button's own handling; since a Button is clickable
                // it accepts the gesture, so the later ACTION_UP still reaches this listener.
                if(event.getAction()== MotionEvent.ACTION_DOWN){

                    // Arguments are sound ID, left volume, right volume, priority 0, loop 0 (play
                    // once) and rate 1 (normal speed and pitch). The volumes are read at tap time,
                    // so a stream already sounding keeps the level it started with.
                    sp2.play(sound1,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    // loadAnimation builds a fresh bounce animation on each tap and startAnimation
                    // replaces any that is running, so rapid taps restart the bounce from its
                    // beginning; with nothing left to undo, the ACTION_UP branch stays empty.
                    boton1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce));

                }else if(event.getAction()==MotionEvent.ACTION_UP){

                }
                return false;
            }
        });
        boton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound2,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    // The whole campana group shrinks to 90 percent around its centre, the default
                    // pivot: a 200 px wide group draws at 180 px, 10 px in from each side, until
                    // ACTION_UP restores it. Scaling changes only how the view is drawn, not the
                    // layout, so neighbouring views do not move.
                    campana.setScaleX(0.9f);
                    campana.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    // Setting exactly 1f rather than scaling back by a factor keeps repeated taps
                    // from compounding the size.
                    campana.setScaleX(1f);
                    campana.setScaleY(1f);
                }
                return false;
            }
        });

        // boton3 shares the campana group with boton2 but plays sound3, so the two pads look the
        // same when pressed and differ only in sample.
        boton3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound3,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    campana.setScaleX(0.9f);
                    campana.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    campana.setScaleX(1f);
                    campana.setScaleY(1f);
                }
                return false;
            }
        });

        boton4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound4,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    // The hihat group uses 0.95, between the 0.9 of the bell groups and the 0.98
                    // of the drum groups; a 400 px wide group draws at 380 px.
                    hihat.setScaleX(0.95f);
                    hihat.setScaleY(0.95f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    hihat.setScaleX(1f);
                    hihat.setScaleY(1f);
                }
                return false;
            }
        });
        boton5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound5,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    hihat.setScaleX(0.95f);
                    hihat.setScaleY(0.95f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    hihat.setScaleX(1f);
                    hihat.setScaleY(1f);
                }
                return false;
            }
        });


        boton6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound6,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    // This pad scales the button itself instead of a group, so only its own view
                    // visibly presses.
                    boton6.setScaleX(0.9f);
                    boton6.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    boton6.setScaleX(1f);
                    boton6.setScaleY(1f);
                }
                return false;
            }
        });


        boton7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound7,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    // The large drum groups shrink by only 2 percent: a 500 px wide timbalagudo
                    // draws at 490 px, 5 px in from each edge.
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalagudo.setScaleX(1f);
                    timbalagudo.setScaleY(1f);
                }
                return false;
            }
        });


        // Same group and factor as boton7, playing sound8.
        boton8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound8,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalagudo.setScaleX(1f);
                    timbalagudo.setScaleY(1f);
                }
                return false;
            }
        });


        // Third pad on timbalagudo, playing sound9.
        boton9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound9,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalagudo.setScaleX(1f);
                    timbalagudo.setScaleY(1f);
                }
                return false;
            }
        });


        // boton10 and boton11 both press lataagudo at 0.98, the same way boton20 and boton21 press
        // latagrave further down.
        boton10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound10,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    lataagudo.setScaleX(0.98f);
                    lataagudo.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    lataagudo.setScaleX(1f);
                    lataagudo.setScaleY(1f);
                }
                return false;
            }
        });


        boton11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound11,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    lataagudo.setScaleX(0.98f);
                    lataagudo.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    lataagudo.setScaleX(1f);
                    lataagudo.setScaleY(1f);
                }
                return false;
            }
        });
        // cencerro uses the same 0.9 factor as campana and is shared by boton12 and boton13.
        boton12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound12,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    cencerro.setScaleX(0.9f);
                    cencerro.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    cencerro.setScaleX(1f);
                    cencerro.setScaleY(1f);
                }
                return false;
            }
        });



        boton13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound13,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    cencerro.setScaleX(0.9f);
                    cencerro.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    cencerro.setScaleX(1f);
                    cencerro.setScaleY(1f);
                }
                return false;
            }
        });

        // Like boton1, this pad bounces instead of scaling, so its ACTION_UP branch is empty.
        boton14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound14,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    boton14.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce));

                }else if(event.getAction()==MotionEvent.ACTION_UP){

                }
                return false;
            }
        });



        // Scales itself like boton6, with the same 0.9 factor.
        boton15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound15,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    boton15.setScaleX(0.9f);
                    boton15.setScaleY(0.9f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    boton15.setScaleX(1f);
                    boton15.setScaleY(1f);
                }
                return false;
            }
        });


        // Third bounce pad, after boton1 and boton14, playing sound16.
        boton16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound16,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    boton16.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce));

                }else if(event.getAction()==MotionEvent.ACTION_UP){

                }
                return false;
            }
        });


        // boton17 to boton19 press the timbalgrave group with sound17 to sound19, matching the
        // three timbalagudo pads.
        boton17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound17,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalgrave.setScaleX(1f);
                    timbalgrave.setScaleY(1f);
                }
                return false;
            }
        });

        boton18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound18,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalgrave.setScaleX(1f);
                    timbalgrave.setScaleY(1f);
                }
                return false;
            }
        });

        boton19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound19,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    timbalgrave.setScaleX(1f);
                    timbalgrave.setScaleY(1f);
                }
                return false;
            }
        });

        // boton20 and boton21 share latagrave, playing sound20 and sound21 respectively.
        boton20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound20,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    latagrave.setScaleX(0.98f);
                    latagrave.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    latagrave.setScaleX(1f);
                    latagrave.setScaleY(1f);
                }
                return false;
            }
        });


        boton21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    sp2.play(sound21,volumenIzquierdoToms,volumenDerechoToms,0,0,1);
                    latagrave.setScaleX(0.98f);
                    latagrave.setScaleY(0.98f);

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    latagrave.setScaleX(1f);
                    latagrave.setScaleY(1f);
                }
                return false;
            }
        });

    }



    /**
     * ******  METODO VOLUMEN CONTROL *******
     */

    public final void volumeControlSecuencias(float volume) {

        // Both channels get the same value, so the sound stays centred; values outside 0.0 to 1.0
        // are not checked here.
        volumenDerechoSecuencias = volume;
        volumenIzquierdoSecuencias = volume;
    }

    /**
     * ******  METODO VOLUMEN CONTROL *******
     */

    public final void volumeControlToms(float volume) {

        // Sets both tom channels together, and every pad reads them on its next ACTION_DOWN: after
        // volumeControlToms(0.5f) the next hit plays at half level on each side, while streams
        // already playing keep the level they started with.
        volumenDerechoToms = volume;
        volumenIzquierdoToms = volume;
    }

    public final void speedPitchControl(float speed){

        playbackSpeed=speed;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing sp2 frees the decoded samples and stops its streams; this must stay the last
        // use of sp2, since the listeners that play it belong to views destroyed with the
        // activity.
        sp2.release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus returns after dialogs, the notification shade or coming back from
        // TimbaleSecuencias, and the bars may have been shown in the meantime, so they are hidden
        // again every time the window regains focus.
        if (hasFocus) {
            hideSystemUI();
        }

    }

    private void hideSystemUI() {
        // Without the sticky flag the hide flags are cleared by the next touch on the screen,
        // which here would be the first pad tap.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                // Sticky immersive mode: swiped-in bars hide again on their own.
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }
}
