/*
 * Runs a home screen with a banner ad and three tappable images that shrink, along with their
 * captions, while pressed. onCreate must run first, because it looks up every view and loads the
 * two fade animations that the click handlers and HideAnswerThread later read from fields. One
 * handler shows a random string from fastA, fades it in, and starts a thread that fades it out
 * about three seconds later on the main thread. The other two handlers start RusActivity or
 * UkActivity and finish this screen.
 */
package com.evralor.divination;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class MainActivity extends AppCompatActivity{

    /**
     * The images are paired one to one with textDv, textYn and textOth, and onTouch scales each
     * image together with its partner text.
     */
    private ImageView iDv;
    private ImageView iYn;
    private ImageView iOth;
    /**
     * anim is played when a view is shown and anim1 when it is hidden, and the two also serve as
     * the enter and exit pair given to overridePendingTransition.
     */
    private Animation anim;
    private Animation anim1;
    /**
     * Holds the random quick answer; it starts GONE so it takes no layout space until onClickYn
     * fills it.
     */
    private TextView fast;
    private TextView textDv;
    private TextView textYn;
    private TextView textOth;

    private AdView mAdView;

    /**
     * The 8 quick answers, f1 to f8.
     */
    private final int[] fastA = {
        R.string.f1, R.string.f8, R.string.f2, R.string.f3, R.string.f4, R.string.f5, R.string.f6,
        R.string.f7};

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // The completion callback is empty, so the ad request below is made without waiting
            // for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {


                }
            });

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            textDv = findViewById(R.id.textDv);
            textYn = findViewById(R.id.textYn);
            textOth = findViewById(R.id.textOth);
        //инициализируем объекты класса анимации
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_anim);
        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_anim1);
        fast = findViewById(R.id.textFast);

        fast.setVisibility(View.GONE);

        iDv = findViewById(R.id.dv);
        iYn = findViewById(R.id.yn);
        iOth = findViewById(R.id.oth);

        // All three images share one listener, which tells them apart by view id.
        iDv.setOnTouchListener(this::onTouch);

        iYn.setOnTouchListener(this::onTouch);

        iOth.setOnTouchListener(this::onTouch);

    }

    /**
     * ACTION_DOWN shrinks the touched image and its caption to 90 percent, ACTION_UP restores full
     * size, and other actions change nothing. Returning false leaves the event unconsumed, so the
     * view's own click handling still runs after the scale change.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.dv:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        iDv.setScaleX(0.9f);
                        iDv.setScaleY(0.9f);
                        textDv.setScaleX(0.9f);
                        textDv.setScaleY(0.9f);
                        break;

                    case MotionEvent.ACTION_UP: {
                        iDv.setScaleX(1f);
                        iDv.setScaleY(1f);
                        textDv.setScaleX(1f);
                        textDv.setScaleY(1f);
                        break;
                    }
                }
                break;
            case R.id.yn: switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    iYn.setScaleX(0.9f);
                    iYn.setScaleY(0.9f);
                    textYn.setScaleX(0.9f);
                    textYn.setScaleY(0.9f);
                    break;

                case MotionEvent.ACTION_UP: {
                    iYn.setScaleX(1f);
                    iYn.setScaleY(1f);
                    textYn.setScaleX(1f);
                    textYn.setScaleY(1f);
                    break;
                }
            }
                break;
            case R.id.oth: switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    iOth.setScaleX(0.9f);
                    iOth.setScaleY(0.9f);
                    textOth.setScaleX(0.9f);
                    textOth.setScaleY(0.9f);
                    break;

                case MotionEvent.ACTION_UP: {
                    iOth.setScaleX(1f);
                    iOth.setScaleY(1f);
                    textOth.setScaleX(1f);
                    textOth.setScaleY(1f);
                    break;
                }
            }
                break;
        }
        return false;
    }

    /**
     * Nothing in this class calls this. It starts UkActivity with request code 1, applies the fade
     * transition pair, and finishes this activity so it leaves the back stack.
     */
    public void onClickOth(View v) {
        Intent intent = new Intent(this, UkActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.alpha_anim, R.anim.alpha_anim1);
        finish();
    }

    /**
     * nextInt gives an index from 0 to fastA.length - 1, which is 0 to 7 for the eight entries;
     * because of the array's order, index 1 shows R.string.f8. The text is set before the fade-in,
     * and each tap starts its own HideAnswerThread.
     */
    public void onClickYn(View v) {
        Random random = new Random();
        fast.setText(fastA[random.nextInt(fastA.length)]);
        fast.startAnimation(anim);
        fast.setVisibility(View.VISIBLE);
        new HideAnswerThread().start();
    }

    /**
     * Waits on its own monitor, which requires holding it through synchronized. Nothing here calls
     * notify, so the wait ends when the 3000 ms timeout runs out.
     */
    class HideAnswerThread extends Thread{
        @Override
        public void run() {
            try {
                synchronized (this) {
                    wait(3000);
                    // Views may only be changed on the main thread, so the fade-out is posted
                    // there instead of running on this thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fast.startAnimation(anim1);
                            fast.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (InterruptedException e) {
                // An interrupt escapes the wait before runOnUiThread is reached, so the answer
                // then stays visible.
                e.printStackTrace();
            }
        }
    }


    /**
     * Works like onClickOth but opens RusActivity, again finishing this screen after the
     * transition is set.
     */
    public void onClickDv(View v) {
        Intent intent = new Intent(this, RusActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.alpha_anim, R.anim.alpha_anim1);
        finish();
    }

}
