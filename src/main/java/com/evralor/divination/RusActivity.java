/*
 * Shows a screen that draws one random string from a fixed list of 104 resources. onCreate loads
 * the banner ad and the fade animations, then hides the result text, btnoff and the other button.
 * onClickGetDv fades out the prompt and btn and fades in the result along with those two controls,
 * so one tap swaps which set of views is visible. The remaining handlers either finish this screen
 * or replace it with UkActivity.
 */
package com.evralor.divination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class RusActivity extends AppCompatActivity {

    /**
     * btn is visible at start and btnoff is hidden; onClickGetDv reverses the two.
     */
    private ImageView btn;
    private ImageView btnoff;
    private Button other;
    private TextView dvGet;
    private TextView divination;
    private Animation anim;
    private Animation anim1;

    private AdView mAdView;

    /**
     * 104 entries, r0 to r103.
     */
    private final int[] array = {
            R.string.r0, R.string.r1, R.string.r2, R.string.r3, R.string.r4, R.string.r5, R.string.r6,
            R.string.r7, R.string.r8, R.string.r9, R.string.r10, R.string.r11, R.string.r12,
            R.string.r13, R.string.r14, R.string.r15, R.string.r16, R.string.r17, R.string.r18,
            R.string.r19, R.string.r20, R.string.r21, R.string.r22, R.string.r23, R.string.r24,
            R.string.r25, R.string.r26, R.string.r27, R.string.r28, R.string.r29, R.string.r30,
            R.string.r31, R.string.r32, R.string.r33, R.string.r34, R.string.r35, R.string.r36,
            R.string.r37, R.string.r38, R.string.r39, R.string.r40, R.string.r41, R.string.r42,
            R.string.r43, R.string.r44, R.string.r45, R.string.r46, R.string.r47, R.string.r48,
            R.string.r49, R.string.r50, R.string.r51, R.string.r52, R.string.r53, R.string.r54,
            R.string.r55, R.string.r56, R.string.r57, R.string.r58, R.string.r59, R.string.r60,
            R.string.r61, R.string.r62, R.string.r63, R.string.r64, R.string.r65, R.string.r66,
            R.string.r67, R.string.r68, R.string.r69, R.string.r70, R.string.r71, R.string.r72,
            R.string.r73, R.string.r74, R.string.r75, R.string.r76, R.string.r77, R.string.r78,
            R.string.r79, R.string.r80, R.string.r81, R.string.r82, R.string.r83, R.string.r84,
            R.string.r85, R.string.r86, R.string.r87, R.string.r88, R.string.r89, R.string.r90,
            R.string.r91, R.string.r92, R.string.r93, R.string.r94, R.string.r95, R.string.r96,
            R.string.r97, R.string.r98, R.string.r99, R.string.r100, R.string.r101, R.string.r102,
            R.string.r103};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rus_layout);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // anim is used on every view being shown and anim1 on every view being hidden.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_anim);
        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_anim1);

        dvGet = findViewById(R.id.textDvGet);

        divination = findViewById(R.id.divination);
        // INVISIBLE rather than GONE keeps the view's space in the layout, so revealing it later
        // does not shift the surrounding views.
        divination.setVisibility(View.INVISIBLE);

        btn = findViewById(R.id.btn);

        btnoff = findViewById(R.id.btnoff);
        btnoff.setVisibility(View.INVISIBLE);

        other = findViewById(R.id.button);
        other.setVisibility(View.INVISIBLE);


    }

    /**
     * nextInt(array.length) yields 0 to 103, matching r0 to r103; for example, index 57 shows
     * R.string.r57. Each view being hidden plays anim1 and each view being shown plays anim before
     * its visibility changes. Nothing here hides divination or shows btn again, so later calls
     * only replace the text and replay the animations.
     */
    public void onClickGetDv (View v) {
        Random rand = new Random();
        int index = rand.nextInt(array.length);
        dvGet.startAnimation(anim1);
        dvGet.setVisibility(View.INVISIBLE);
        divination.setText(array[index]);
        divination.startAnimation(anim);
        divination.setVisibility(View.VISIBLE);
        btn.startAnimation(anim1);
        btn.setVisibility(View.INVISIBLE);
        btnoff.startAnimation(anim);
        btnoff.setVisibility(View.VISIBLE);
        other.startAnimation(anim);
        other.setVisibility(View.VISIBLE);
    }


    /**
     * Closes this screen without starting another one.
     */
    public void onClickOff(View v) {
        finish();
    }

    /**
     * Starts UkActivity with request code 1, applies the fade transition pair, then finishes this
     * activity so it is not returned to.
     */
    public void onClickOther(View v) {
        Intent intent = new Intent(this, UkActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.alpha_anim, R.anim.alpha_anim1);
        finish();
    }
}
