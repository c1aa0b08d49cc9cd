/*
 * Runs a timbal practice screen: touching any of 21 pads plays a one-shot sample from one
 * SoundPool and briefly shrinks or bounces the matching instrument picture, while four pattern
 * buttons loop longer recordings from a second pool. Pad volume, pattern volume and pattern
 * playback rate live in fields that each later play call reads, so slider changes take effect on
 * the next hit or the next pattern start, not on a loop already running. A settings popup holds
 * the sliders and saves their positions to SharedPreferences when a drag ends, and onResume reads
 * those saved values back into the fields. Starting a pattern stops the other three; the stop
 * buttons and onPause stop all four and restore the play buttons.
 */
package com.pelvoro.timbalesparatocarcumbia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Activity whose fields hold the two sound pools, the ids returned by their load and play calls,
 * and the current gains and rate that the touch listeners read at the moment they call play.
 */
public class TimbaleSecuencias extends AppCompatActivity {

    //Variables
    private SoundPool sp;
    /**
     * Pad pool, created with room for 99 streams so fast repeated hits can overlap instead of
     * cutting each other off.
     */
    private SoundPool sp2;
    private Button boton1, boton2, boton3, boton4, boton5, boton6, boton7, boton8, boton9, boton10;
    private Button boton11, boton12, boton13, boton14, boton15, boton16, boton17, boton18, boton19, boton20;
    private Button boton21, play0, play1, play2, play3, playStop0, playStop1, playStop2, playStop3;
    private LinearLayout timbalagudo, timbalgrave, hihat, campana, lataagudo, latagrave, cencerro;
    /**
     * sound1 to sound21 are sample ids from sp2, one per pad; each secuenciaNStreamId holds the
     * stream id returned by the last sp.play for pattern N, which is what sp.stop needs, and stays
     * 0 until that pattern has been started once.
     */
    private int sound1, secuencia1StreamId, sound2, secuencia2StreamId, sound3;
    private int secuencia3StreamId;
    private int sound4, sound5, sound6, sound7, sound8, sound9, sound10, sound11, sound12, sound13, sound14; //SoundPool Sound
    private int sound15, sound16, sound17, sound18, sound19, sound20, sound21, secuencia0, secuencia0StreamId;
    /**
     * Sample ids of the four pattern recordings in sp; these go to play, while stop takes the
     * stream ids above, so the two kinds of id must not be swapped.
     */
    private int secuencia3, secuencia1, secuencia2; //Secuencias
    private Button menosTempo, masTempo;
    private AdView mAdView;
    AudioManager audiocontrol;
    /**
     * Rate passed to sp.play for patterns, 1 meaning normal speed; the tempo bar sets it as
     * progress/50, so the middle position 50 gives 1.0 and the end 100 gives 2.0.
     */
    float playbackSpeed = 1; //por default
    /**
     * These listener fields are rebuilt each time the settings popup opens and then attached to
     * that popup's bars; local SeekBar variables inside onClick have the same names, which is why
     * the code reaches the fields through TimbaleSecuencias.this.
     */
    SeekBar.OnSeekBarChangeListener seekBarVolume1;
    SeekBar.OnSeekBarChangeListener seekBarVolume2;
    SeekBar.OnSeekBarChangeListener seekBarVolumeGeneral;
    SeekBar.OnSeekBarChangeListener seekBarTempo;
    public TextView textSpeed;
    /**
     * Per-channel gains from 0.0 to 1.0 for pattern loops (this pair) and pad hits (the next
     * pair); both channels of a pair always hold the same value because volumeControlSecuencias
     * and volumeControlToms write them together.
     */
    private float volumenDerechoSecuencias = 1;
    private float volumenIzquierdoSecuencias = 1;
    private float volumenDerechoToms = 1;
    private float volumenIzquierdoToms = 1;

    /**
     * Builds the screen in one pass: requests the banner ad, looks up the pads, loads the pad
     * samples into sp2 and the pattern samples into sp, and attaches every listener. SoundPool
     * loads are asynchronous, so a pad touched before its sample has finished loading may play
     * nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timbale_secuencias);
        // The completion callback is empty, and the ad request below is issued right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The pads must be looked up before the listeners below capture them; boton1, boton6,
        // boton14, boton15 and boton16 animate themselves, while the others scale a shared
        // instrument layout.
        boton1 = findViewById(R.id.btn1);
        boton2 = findViewById(R.id.btn2);
        boton3 = findViewById(R.id.btn3);
        boton4 = findViewById(R.id.btn4);
        boton5 = findViewById(R.id.btn5);
        boton6 = findViewById(R.id.btn6);
        boton7 = findViewById(R.id.btn7);
        boton8 = findViewById(R.id.btn8);
        boton9 = findViewById(R.id.btn9);
        boton10 = findViewById(R.id.btn10);
        boton11 = findViewById(R.id.btn11);
        boton12 = findViewById(R.id.btn12);
        boton13 = findViewById(R.id.btn13);
        boton14 = findViewById(R.id.btn14);
        boton15 = findViewById(R.id.btn15);
        boton16 = findViewById(R.id.btn16);
        boton17 = findViewById(R.id.btn17);
        boton18 = findViewById(R.id.btn18);
        boton19 = findViewById(R.id.btn19);
        boton20 = findViewById(R.id.btn20);
        boton21 = findViewById(R.id.btn21);

        // Pad pool on STREAM_MUSIC, the same stream the general volume bar controls; each load
        // returns the sample id later passed to play, and soundN is always played by botonN.
        sp2 = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
        sound1 = sp2.load(getApplicationContext(), R.raw.splash, 1);
        sound2 = sp2.load(getApplicationContext(), R.raw.campana_1, 1);
        sound3 = sp2.load(getApplicationContext(), R.raw.campana, 1);
        sound4 = sp2.load(getApplicationContext(), R.raw.hihat_close, 1);
        sound5 = sp2.load(getApplicationContext(), R.raw.hihat_close2, 1);
        sound6 = sp2.load(getApplicationContext(), R.raw.yamblock_grave, 1);
        sound7 = sp2.load(getApplicationContext(), R.raw.timbal_hi_agudo, 1);
        sound8 = sp2.load(getApplicationContext(), R.raw.timbal_agudo_centro, 1);
        sound9 = sp2.load(getApplicationContext(), R.raw.timbal_hi, 1);
        sound10 = sp2.load(getApplicationContext(), R.raw.cascara_1, 1);
        sound11 = sp2.load(getApplicationContext(), R.raw.cascara_macho, 1);
        sound12 = sp2.load(getApplicationContext(), R.raw.cencerro_salsa, 1);
        sound13 = sp2.load(getApplicationContext(), R.raw.campana_2, 1);
        sound14 = sp2.load(getApplicationContext(), R.raw.crash, 1);
        sound15 = sp2.load(getApplicationContext(), R.raw.yamblock_agudo, 1);
        sound16 = sp2.load(getApplicationContext(), R.raw.china, 1);
        sound17 = sp2.load(getApplicationContext(), R.raw.timbal_grave_hi, 1);
        sound18 = sp2.load(getApplicationContext(), R.raw.timbal_grave_centro, 1);
        sound19 = sp2.load(getApplicationContext(), R.raw.timbal_grave_low, 1);
        sound20 = sp2.load(getApplicationContext(), R.raw.cascara_hembra, 1);
        sound21 = sp2.load(getApplicationContext(), R.raw.cascara_2, 1);

        //Botones secuencias
        play0 = findViewById(R.id.btn_sec0);
        playStop0 = findViewById(R.id.btn_stop0);
        play1 = findViewById(R.id.btn_sec1);
        playStop1 = findViewById(R.id.btn_stop1);
        play2 = findViewById(R.id.btn_sec2);
        playStop2 = findViewById(R.id.btn_stop2);
        play3 = findViewById(R.id.btn_sec3);
        playStop3 = findViewById(R.id.btn_stop3);
        // Layouts holding the instrument pictures; several pads share one layout, for example
        // boton7, boton8 and boton9 all press timbalagudo, so press feedback shows on the whole
        // drum rather than on the small hit area.
        timbalagudo = findViewById(R.id.timbalagudo);
        timbalgrave = findViewById(R.id.timbalgrave);
        lataagudo = findViewById(R.id.lataagudo);
        latagrave = findViewById(R.id.latagrave);
        hihat = findViewById(R.id.hihat);
        campana = findViewById(R.id.campana);
        cencerro = findViewById(R.id.cencerro);
        //SOUND POOL SECUENCIAS
        sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // The pattern pool created just above allows 2 streams; the play handlers stop the other
        // patterns around each start, so normally a single loop occupies it.
        secuencia0 = sp.load(getApplicationContext(), R.raw.patron0, 1);
        secuencia1 = sp.load(getApplicationContext(), R.raw.patron1, 1);
        secuencia2 = sp.load(getApplicationContext(), R.raw.patron2, 1);
        secuencia3 = sp.load(getApplicationContext(), R.raw.patron3, 1);

        // Settings button: each tap spins it and opens a popup with the general volume, pad
        // volume, pattern volume and tempo bars.
        final Button button = findViewById(R.id.btn_ajustes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Definir inflador de la ventana emergente
                LayoutInflater ventanaAjustes = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

                // A new view and PopupWindow are built on every click, so each opening reads fresh
                // values: the current system volume and the saved bar positions.
                View vista = ventanaAjustes.inflate(R.layout.menu_control, null);//vamos a crear la instancia al Popup Window
                PopupWindow popupWindow = new PopupWindow(vista, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                //ANIMACION de ROTACION
                Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                button.startAnimation(rotate);
                //Control del volumen general
                audiocontrol = (AudioManager) getSystemService(Context.AUDIO_SERVICE);  //AUDIO CONTROL
                // The general bar works in the device's own volume steps: its maximum is the
                // stream's max index and its start is the current index, so it needs no saved
                // value of its own.
                int maxvolume = audiocontrol.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentvolume = audiocontrol.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar seekBarVolumeGeneral = vista.findViewById(R.id.volumenGeneral);
                seekBarVolumeGeneral.setMax(maxvolume);
                seekBarVolumeGeneral.setProgress(currentvolume);
                seekBarVolumeGeneral.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Flag 0 changes the STREAM_MUSIC volume without showing the system volume
                        // panel; this changes the device's media volume, not just this screen's.
                        audiocontrol.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                //Aqui implementamos los listeners de las seekBar
                seekBarVolume1 = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Converts progress 0..100 to a 0.0..1.0 gain, e.g. 40 gives 0.4, which
                        // the next pad hit uses on both channels.
                        switch (seekBar.getId()) {
                            case R.id.volumenToms:
                                volumeControlToms((float) i / 100);
                                break;
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Saved only when the drag ends rather than on each change, using commit,
                        // which writes synchronously; onResume and the next popup read this key
                        // back.
                        int progress = seekBar.getProgress();
                        SharedPreferences savePrefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                        SharedPreferences.Editor editor = savePrefs.edit();
                        editor.putInt("seekBarValue", progress);
                        editor.commit();
                    }
                };
                // This local bar shadows the listener field of the same name; the field is the one
                // attached below.
                SeekBar seekBarVolume1 = vista.findViewById(R.id.volumenToms);
                seekBarVolume1.setMax(100);
                //para recuperar el volumen guardado
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                // The default of 100 means full gain when nothing is saved, which is also the case
                // after onPause has cleared this file.
                seekBarVolume1.setProgress(prefs.getInt("seekBarValue", 100));
                // The listener is attached after setProgress, so restoring the saved position does
                // not call volumeControlToms. onResume has already applied the same saved value (or
                // the default) to the playback volume.
                seekBarVolume1.setOnSeekBarChangeListener(TimbaleSecuencias.this.seekBarVolume1);
                //seekBar Volume 2
                seekBarVolume2 = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        switch (seekBar.getId()) {
                            case R.id.volumenSecuencias:
                                // Same scaling as the pad bar; the new gain applies the next time
                                // a pattern starts, since nothing here changes a loop already
                                // playing.
                                volumeControlSecuencias((float) i / 100);
                                break;
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Kept in its own file and key, apart from the pad volume, so onPause
                        // clearing the pad file leaves this value in place.
                        int progress2 = seekBar.getProgress();
                        SharedPreferences savePrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = savePrefs2.edit();
                        editor2.putInt("seekBarValue2", progress2);
                        editor2.commit();
                    }
                };
                SeekBar seekBarVolume2 = vista.findViewById(R.id.volumenSecuencias);
                seekBarVolume2.setMax(100);
                //para recuperar el volumen guardado
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                seekBarVolume2.setProgress(prefs2.getInt("seekBarValue2", 100));
                // The listener is attached after setProgress, so restoring the saved position does
                // not change volumenIzquierdoSecuencias or volumenDerechoSecuencias; onResume has
                // already set them from the same saved value.
                seekBarVolume2.setOnSeekBarChangeListener(TimbaleSecuencias.this.seekBarVolume2);

                //seekBar TEMPO
                seekBarTempo = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        switch (seekBar.getId()) {
                            case R.id.speedBar:
                                // Divides by 50 so progress 50 is normal speed 1.0 and, for
                                // instance, 75 gives 1.5 and 100 gives 2.0; only patterns started
                                // afterwards use it.
                                speedPitchControl((float) i / 50);
                                break;
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Saved to the third file under its own key, again only when the drag
                        // ends.
                        int progress2 = seekBar.getProgress();
                        SharedPreferences savePrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename3", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = savePrefs2.edit();
                        editor2.putInt("seekBarValue3", progress2);
                        editor2.commit();
                    }
                };
                SeekBar seekBarTempo = vista.findViewById(R.id.speedBar);
                seekBarTempo.setMax(100);
                //para recuperar el tempo guardado
                SharedPreferences prefs3 = getBaseContext().getSharedPreferences("mySharedPrefsFilename3", MODE_PRIVATE);
                // The default of 50 makes an unsaved tempo read back as rate 1.0.
                seekBarTempo.setProgress(prefs3.getInt("seekBarValue3", 50));
                // The listener is attached after setProgress, so restoring the saved tempo does
                // not update playbackSpeed; onResume has already set it from the same saved value.
                seekBarTempo.setOnSeekBarChangeListener(TimbaleSecuencias.this.seekBarTempo);

                // Outside-touchable plus focusable with a background set lets a touch outside the
                // popup dismiss it; showAsDropDown places it below the settings button, shifted by
                // 70 and 80 pixels.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                popupWindow.showAsDropDown(button, 70, 80);
            }
        });



        //SPLASH
        boton1.setOnTouchListener(new View.OnTouchListener() {
            // Every pad handler acts on ACTION_DOWN so the sound starts on first contact, and
            // returns false so the button's own touch handling still runs. Pads play once (loop 0)
            // at rate 1.0, so the tempo setting never affects them, and they use the pad gains
            // read at the moment of the hit.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound1, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    boton1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                return false;
            }
        });

        //CAMPANA_1
        boton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Two pads share the campana picture: it shrinks to 0.9 on ACTION_DOWN and returns
                // to 1.0 on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound2, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    campana.setScaleX(0.9f);
                    campana.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    campana.setScaleX(1.0f);
                    campana.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CAMPANA
        boton3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same picture and scale as boton2, so either bell sound gives identical
                    // feedback.
                    sp2.play(sound3, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    campana.setScaleX(0.9f);
                    campana.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    campana.setScaleX(1.0f);
                    campana.setScaleY(1.0f);
                }
                return false;
            }
        });

        //HIHAT
        boton4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound4, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    // The hi-hat uses a milder 0.95 scale; boton5 shares the same picture and
                    // values.
                    hihat.setScaleX(0.95f);
                    hihat.setScaleY(0.95f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    hihat.setScaleX(1.0f);
                    hihat.setScaleY(1.0f);
                }
                return false;
            }
        });

        //HIHAT2
        boton5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound5, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    hihat.setScaleX(0.95f);
                    hihat.setScaleY(0.95f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    hihat.setScaleX(1.0f);
                    hihat.setScaleY(1.0f);
                }
                return false;
            }
        });

        //YAMBLOCK GRAVE
        boton6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This block has no shared layout, so the button itself is scaled.
                    sp2.play(sound6, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    boton6.setScaleX(0.9f);
                    boton6.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    boton6.setScaleX(1.0f);
                    boton6.setScaleY(1.0f);
                }
                return false;
            }
        });

        //TIMBAL HI AGUDO
        boton7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound7, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    // The drum pictures use 0.98, a small press, and all three high-drum pads
                    // share timbalagudo.
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalagudo.setScaleX(1.0f);
                    timbalagudo.setScaleY(1.0f);
                }
                return false;
            }
        });

        //TIMBAL AGUDO_CENTRO
        boton8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound8, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalagudo.setScaleX(1.0f);
                    timbalagudo.setScaleY(1.0f);
                }
                return false;
            }
        });

        //TIMBAL HI
        boton9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound9, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    timbalagudo.setScaleX(0.98f);
                    timbalagudo.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalagudo.setScaleX(1.0f);
                    timbalagudo.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CASCARA_1 --> Lata Aguda
        boton10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // boton10 and boton11 both press lataagudo.
                    sp2.play(sound10, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    lataagudo.setScaleX(0.98f);
                    lataagudo.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lataagudo.setScaleX(1.0f);
                    lataagudo.setScaleY(1.0f);
                }
                return false;
            }
        });
        //CASCARA_MACHO
        boton11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound11, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    lataagudo.setScaleX(0.98f);
                    lataagudo.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lataagudo.setScaleX(1.0f);
                    lataagudo.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CENCERRO
        boton12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // boton12 and boton13 both press the cencerro picture at 0.9.
                    sp2.play(sound12, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    cencerro.setScaleX(0.9f);
                    cencerro.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cencerro.setScaleX(1.0f);
                    cencerro.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CAMPANA_2
        boton13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound13, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    cencerro.setScaleX(0.9f);
                    cencerro.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cencerro.setScaleX(1.0f);
                    cencerro.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CRASH
        boton14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Crash, like splash and china, plays a bounce animation instead of a scale,
                    // so ACTION_UP has nothing to restore.
                    sp2.play(sound14, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    boton14.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                return false;
            }
        });

        //YAMBLOCK AGUDO
        boton15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Scales itself the same way as boton6.
                    sp2.play(sound15, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    boton15.setScaleX(0.9f);
                    boton15.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    boton15.setScaleX(1.0f);
                    boton15.setScaleY(1.0f);
                }
                return false;
            }
        });

        //China
        boton16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Bounce animation, loaded anew on each hit, so repeated hits restart it.
                    sp2.play(sound16, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    boton16.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                return false;
            }
        });

        //TIMBAL GRAVE HI
        boton17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // boton17, boton18 and boton19 share timbalgrave with the same 0.98 press.
                    sp2.play(sound17, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalgrave.setScaleX(1.0f);
                    timbalgrave.setScaleY(1.0f);
                }
                return false;
            }
        });

        //TIMBAL GRAVE CENTRO
        boton18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound18, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalgrave.setScaleX(1.0f);
                    timbalgrave.setScaleY(1.0f);
                }
                return false;
            }
        });

        //TIMBAL GRAVE LOW
        boton19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound19, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    timbalgrave.setScaleX(0.98f);
                    timbalgrave.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    timbalgrave.setScaleX(1.0f);
                    timbalgrave.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CASCARA HEMBRA --> Lata Grave
        boton20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // boton20 and boton21 both press latagrave.
                    sp2.play(sound20, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    latagrave.setScaleX(0.98f);
                    latagrave.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    latagrave.setScaleX(1.0f);
                    latagrave.setScaleY(1.0f);
                }
                return false;
            }
        });

        //CASCARA_2 --> Lata Grave
        boton21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp2.play(sound21, volumenIzquierdoToms, volumenDerechoToms, 0, 0, 1.0f);
                    latagrave.setScaleX(0.98f);
                    latagrave.setScaleY(0.98f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    latagrave.setScaleX(1.0f);
                    latagrave.setScaleY(1.0f);
                }
                return false;
            }
        });

//FUNCIONES DE LOS BOTONES DE LAS SECUENCIAS

        //boton secuencia 0
        //1
        play0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All four loops are stopped before the new one starts so the pool's streams are
                // free; the other three are then stopped again by their last ids. Loop -1 repeats
                // until stopped, and the rate is the current playbackSpeed, which stays fixed for
                // the life of this stream.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loopSoundStop();
                    // The returned stream id replaces the earlier one for pattern 0, which is the
                    // id later stop calls use.
                    secuencia0StreamId = sp.play(secuencia0, volumenIzquierdoSecuencias, volumenDerechoSecuencias, 2, -1, playbackSpeed);
                    sp.stop(secuencia2StreamId);
                    sp.stop(secuencia3StreamId);
                    sp.stop(secuencia1StreamId);
                    // Hides this pattern's play button and shows its stop button in its place,
                    // while showing the other play buttons again in case a different pattern was
                    // running.
                    play0.setVisibility(View.GONE);
                    play1.setVisibility(View.VISIBLE);
                    play2.setVisibility(View.VISIBLE);
                    play3.setVisibility(View.VISIBLE);
                    playStop0.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        //2
        play1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loopSoundStop();
                    // Same sequence for pattern 1: stop all, start the loop, stop the other three,
                    // then swap the buttons.
                    secuencia1StreamId = sp.play(secuencia1, volumenIzquierdoSecuencias, volumenDerechoSecuencias, 2, -1, playbackSpeed);
                    sp.stop(secuencia2StreamId);
                    sp.stop(secuencia3StreamId);
                    sp.stop(secuencia0StreamId);
                    play0.setVisibility(View.VISIBLE);
                    play1.setVisibility(View.GONE);
                    play2.setVisibility(View.VISIBLE);
                    play3.setVisibility(View.VISIBLE);
                    playStop1.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        //3
        play2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loopSoundStop();
                    // Same sequence for pattern 2, with its own stream id saved for later stops.
                    secuencia2StreamId = sp.play(secuencia2, volumenIzquierdoSecuencias, volumenDerechoSecuencias, 2, -1, playbackSpeed);
                    sp.stop(secuencia1StreamId);
                    sp.stop(secuencia3StreamId);
                    sp.stop(secuencia0StreamId);
                    play0.setVisibility(View.VISIBLE);
                    play1.setVisibility(View.VISIBLE);
                    play2.setVisibility(View.GONE);
                    play3.setVisibility(View.VISIBLE);
                    playStop2.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        //4
        play3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loopSoundStop();
                    // Same sequence for pattern 3.
                    secuencia3StreamId = sp.play(secuencia3, volumenIzquierdoSecuencias, volumenDerechoSecuencias, 2, -1, playbackSpeed);
                    sp.stop(secuencia2StreamId);
                    sp.stop(secuencia1StreamId);
                    sp.stop(secuencia0StreamId);
                    play0.setVisibility(View.VISIBLE);
                    play1.setVisibility(View.VISIBLE);
                    play2.setVisibility(View.VISIBLE);
                    play3.setVisibility(View.GONE);
                    playStop3.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });



//BOTONES DE STOP
        //STOP0
        playStop0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // All four stop buttons run the same full reset, so whichever one is visible
                    // stops every loop.
                    stopBotones();
                }
                return false;
            }
        });

        //STOP1
        playStop1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    stopBotones();
                }
                return false;
            }
        });

        //STOP2
        playStop2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    stopBotones();
                }
                return false;
            }
        });

        //STOP3
        playStop3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    stopBotones();
                }
                return false;
            }
        });
    }

    /**
     * Stops the last stream of each pattern without touching the buttons; a pattern never started
     * still has stream id 0 here.
     */
    void loopSoundStop() {
        sp.stop(secuencia0StreamId);
        sp.stop(secuencia1StreamId);
        sp.stop(secuencia2StreamId);
        sp.stop(secuencia3StreamId);
    }

    /**
     * Full reset: stops every pattern stream, shows all four play buttons and hides all four stop
     * buttons, returning the screen to its no-pattern state; the stop buttons and onPause call it.
     */
    void stopBotones() {
        sp.stop(secuencia0StreamId);
        sp.stop(secuencia1StreamId);
        sp.stop(secuencia2StreamId);
        sp.stop(secuencia3StreamId);
        play0.setVisibility(View.VISIBLE);
        play1.setVisibility(View.VISIBLE);
        play2.setVisibility(View.VISIBLE);
        play3.setVisibility(View.VISIBLE);
        playStop0.setVisibility(View.GONE);
        playStop1.setVisibility(View.GONE);
        playStop2.setVisibility(View.GONE);
        playStop3.setVisibility(View.GONE);
    }

    //para parar los sonidos cuando regresamos a la pantalla anterior y no se queden en bucle los sonidos de las secuencias.
    @Override
    protected void onPause() {
        // The loops must be stopped here because a -1 loop would otherwise keep playing after the
        // screen is left. stopBotones also resets the buttons, so none shows a pattern playing on
        // return. The pad sounds in sp2 are one-shot and are left to finish.
        super.onPause();
        stopBotones();
        //borrar datos seekBarVolume

        SharedPreferences savePrefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
        SharedPreferences.Editor editor = savePrefs.edit();
        editor.clear();
        editor.commit();
        //borrar datos de mySharedPrefsFilename1
        SharedPreferences savePrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename1", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = savePrefs2.edit();
        editor2.clear();
        editor2.commit();
    }

    /**
     * Sets both pattern channels to one gain; callers pass progress/100, and only streams started
     * after this call use it.
     */
    public final void volumeControlSecuencias(float audioVolumeSecuencias) {
        volumenDerechoSecuencias = audioVolumeSecuencias;
        volumenIzquierdoSecuencias = audioVolumeSecuencias;
    }

    /**
     * Sets both pad channels to one gain, which every pad handler reads at the moment of a hit.
     */
    public final void volumeControlToms(float audioVolumeToms) {
        volumenDerechoToms = audioVolumeToms;
        volumenIzquierdoToms = audioVolumeToms;
    }

    /**
     * Stores the rate only; a loop already playing keeps the rate it was started with until it is
     * started again.
     */
    public final void speedPitchControl(float speed) {
        playbackSpeed = speed;
    }

    /**
     * Runs after onCreate and after each return from onPause, so the fields match the saved bar
     * values even if the popup is never opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The saved bar values, or their defaults after onPause has cleared the pad volume, are
        // what the pads and the next pattern play at, as the settings bars show.
        SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
        // Same scaling as the bars: a saved 60 gives gain 0.6, and a missing key gives 100 and so
        // 1.0.
        volumeControlToms((float) prefs.getInt("seekBarValue", 100) / 100);
        SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
        volumeControlSecuencias((float) prefs2.getInt("seekBarValue2", 100) / 100);
        SharedPreferences prefs3 = getBaseContext().getSharedPreferences("mySharedPrefsFilename3", MODE_PRIVATE);
        // A saved tempo of 75 gives playbackSpeed 1.5; a missing key gives 50 and so 1.0.
        speedPitchControl((float) prefs3.getInt("seekBarValue3", 50) / 50);
    }

    /**
     * Both pools belong to this activity and are released here; onPause, which runs before this,
     * has already stopped the pattern loops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp.release();
        sp2.release();
    }

    /**
     * Re-applies the immersive flags each time the window regains focus, for example after the
     * settings popup closes or the system bars were swiped in, since those flags can be cleared
     * while focus is away.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) { //para quitar navigationBar
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * Sticky immersive mode: bars shown by a swipe hide again on their own, and the LAYOUT flags
     * keep the content laid out as if the bars were absent, so it does not jump when they appear.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // Set the content to appear under the system bars
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
