/*
 * Shows one bonus chosen by the caller, taking its image, description and link from the launching
 * intent's extras, with a banner ad on screen and an interstitial loaded once for leaving.
 */
package com.telsalor.dinamitemod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BonusActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    /**
     * Reads the "url" extra again from the launching intent and hands it to any app that handles a
     * view intent.
     */
    public void onClick1(View view) {
        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.get("url").toString()));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The screen is finished by super first; the interstitial shows only if the single load
        // started in onCreate has finished, and it is never reloaded here.
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);


        Bundle bundle = getIntent().getExtras();

        AdView adView = findViewById(R.id.activity_2_ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ImageView imageView = findViewById(R.id.activity_2_img_1);
        // The "image" extra holds a drawable resource id, not image data.
        imageView.setImageResource(bundle.getInt("image"));


        TextView textView = findViewById(R.id.activity_2_text_1);
        textView.setText(bundle.get("description").toString());
        textView.setMovementMethod(new ScrollingMovementMethod());

    }

}
