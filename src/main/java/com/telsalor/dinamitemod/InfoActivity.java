/*
 * Lists guide topics, and each button takes one string resource and opens the About screen with
 * that text, showing an interstitial on the way if one is ready. The interstitial is loaded in
 * onCreate and reloaded by its listener every time it closes, so later taps and the back press can
 * show a fresh one. A banner ad loads alongside.
 */
package com.telsalor.dinamitemod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InfoActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    /**
     * The About screen is started before the ad is checked; if no interstitial has loaded yet, the
     * user just goes there without one.
     */
    private void goActivity(String text) {
        Intent intent = new Intent(this, AboutActivity.class);
        intent.putExtra("text", text);
        startActivity(intent);
        // The listener set in onCreate loads the interstitial again once it is closed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void onClick1(View view) {
        String text = getResources().getString(R.string.activity_abouts_guide_1_text);
        goActivity(text);
    }

    public void onClick2(View view) {
        String text = getResources().getString(R.string.activity_abouts_guide_2_text);
        goActivity(text);
    }

    public void onClick3(View view) {
        String text = getResources().getString(R.string.activity_abouts_bonus_text);
        goActivity(text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        // Without this reload an interstitial could be shown only once per screen.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        AdView adView = findViewById(R.id.activity_3_ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
