/*
 * Home screen that links to the mod and info screens and hands out a daily bonus behind a rewarded
 * video. A tap on the bonus button checks the next allowed time kept in SharedPreferences, then
 * shows the video; onRewarded sets a flag, and the close callback, seeing it, advances the stored
 * counter, pushes the allowed time a day ahead and opens BonusActivity with resources named after
 * the counter. Interstitials load in onCreate, reload on each close and show on navigation and
 * back.
 */
package com.telsalor.dinamitemod;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Preference file name and keys: "bonus" holds the next allowed time in seconds since the
     * epoch, and "counter" holds the last bonus number given.
     */
    public static final String APP_PREFERENCES = "settings";
    public static final String APP_PREFERENCES_TIMESTAMP = "bonus";
    public static final String APP_PREFERENCES_COUNTER = "counter";

    private DialogHelper dialogHelper;
    private SharedPreferences settings;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;
    /**
     * True only between onRewarded and the following ad close, it tells the close handler whether
     * the video earned a bonus.
     */
    private boolean next = false;

    public void onClick1(View view) {
        startActivity(new Intent(this, ModActivity.class));
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void onClick2(View view) {
        startActivity(new Intent(this, InfoActivity.class));
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void onClick3(View view) {

        long currentTimestamp = System.currentTimeMillis() / 1000;

        // A missing key defaults to now, which is not greater than now, so a first run passes the
        // check; with a stored 87400 and now at 50000, the wait dialog shows instead.
        long activationTime = settings.getLong(APP_PREFERENCES_TIMESTAMP, currentTimestamp);

        if (activationTime > currentTimestamp) {
            dialogHelper.showAlertDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_description), getResources().getString(R.string.dialog_ok));
            return;
        }

        // If the video has not loaded yet, the user only gets a short toast; a load is started in
        // onCreate and after each close.
        if (!rewardedVideoAd.isLoaded()) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.pleas_white), Toast.LENGTH_SHORT).show();
            return;
        }
        rewardedVideoAd.show();
    }

    public void onClick4(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.main_activity_url))));
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next video right away so the button works on a later tap.
        rewardedVideoAd.loadAd(getResources().getString(R.string.rewarded_video_ad_id), new AdRequest.Builder().build());
        // Closed without a reward: only a toast, with no bonus and no change to the stored time or
        // counter.
        if (!next) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.pleas_white_2), Toast.LENGTH_SHORT).show();
        } else {
            next = false;

            // Example: a stored 3 becomes 4 and wraps to 1, and no stored value gives 0, then 1.
            int counter = settings.getInt(APP_PREFERENCES_COUNTER, 0);

            counter++;

            // Bonuses cycle through 1..3
            if (counter >= 4) {
                counter = 1;
            }

            // Next bonus becomes available after one day
            long currentTimestamp = System.currentTimeMillis() / 1000;
            SharedPreferences.Editor editor = settings.edit();
            // Example: now at 1000 stores 87400, which onClick3 later compares against.
            editor.putLong(APP_PREFERENCES_TIMESTAMP, (currentTimestamp + 86400));
            editor.putInt(APP_PREFERENCES_COUNTER, counter);
            editor.apply();

            Intent intent = new Intent(this, BonusActivity.class);

            String package_name = getPackageName();

            // Resource names are built from the counter, so counter 2 looks up string
            // bonus_2_description, string bonus_2_url and drawable bonus_2_image; each must exist
            // for 1 to 3, since getString throws on the id 0 that getIdentifier returns for a
            // missing name.
            intent.putExtra("description", getResources().getString(getResources().getIdentifier("bonus_" + counter + "_description", "string", package_name)));

            intent.putExtra("url", getResources().getString(getResources().getIdentifier("bonus_" + counter + "_url", "string", package_name)));

            // Passes the id itself, which BonusActivity reads with getInt.
            intent.putExtra("image", getResources().getIdentifier("bonus_" + counter + "_image", "drawable", package_name));

            startActivity(intent);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The ad's own closed callback follows and opens the bonus.
        next = true;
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
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        AdView adView = findViewById(R.id.activity_1_ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextView textView = findViewById(R.id.activity_1_text_1);
        textView.setMovementMethod(new ScrollingMovementMethod());

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(getResources().getString(R.string.rewarded_video_ad_id), new AdRequest.Builder().build());

        settings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);

        dialogHelper = new DialogHelper();

    }

    @Override
    protected void onDestroy() {
        // The rewarded ad is shared by the app; it lets this screen go as its listener.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
