/*
 * Drives MainActivity under Robolectric, started from the package's launch intent, and checks its
 * screen and four buttons: mod text, guides through InfoActivity to AboutActivity, the daily bonus
 * and the website. It also checks the interstitial ad's reloading and the bonus lock kept in the
 * activity's shared preferences. Robolectric gives each test a fresh application, so every test
 * starts with empty preferences. clickButton and text are also used by BonusActivityTest.
 */
package com.telsalor.dinamitemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private SharedPreferences settings;

    /** Clicks the layout's button number {@code number}, counting from 1, as a tap would. */
    static void clickButton(Activity activity, int number) {
        // The content frame holds the setContentView layout as child 0; only that root's direct
        // children are scanned, so nested buttons are not counted.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0, seen = 0; i < layout.getChildCount(); i++) {
            // The && skips the increment for non-buttons; for number 3 the third Button found is
            // clicked, whatever views lie between.
            if (layout.getChildAt(i) instanceof Button && ++seen == number) {
                layout.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when the layout has fewer than number buttons, which fails the test.
        throw new AssertionError("no button " + number);
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing or its view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static InterstitialAd interstitial(Activity activity) throws Exception {
        // getDeclaredField looks only in the activity's own class and throws NoSuchFieldException
        // if the field is renamed or inherited.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Before
    public void startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher activity is not MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The same preferences file MainActivity writes, so tests can read and seed its counter
        // and timestamp.
        settings = activity.getSharedPreferences(MainActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsActionBarIntroBannerAndFourButtons() {
        assertTrue(activity.getSupportActionBar().isShowing());
        TextView intro = activity.findViewById(R.id.activity_1_text_1);
        assertEquals(activity.getString(R.string.activity_main_text), intro.getText().toString());
        assertTrue(intro.getMovementMethod() instanceof ScrollingMovementMethod);
        assertTrue(activity.findViewById(R.id.activity_1_ad_view) instanceof AdView);
        clickButton(activity, 4); // the fourth button is there and wired
    }

    @Test
    public void modButtonOpensModActivityWithItsText() {
        clickButton(activity, 1);
        // Returns started intents in order and null once none are left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModActivity.class.getName(), intent.getComponent().getClassName());
        ModActivity mod = Robolectric.buildActivity(ModActivity.class, intent).setup().get();
        assertEquals(mod.getString(R.string.activity_mod_text), text(mod, R.id.activity_5_text_1));
    }

    @Test
    public void guidesOpenAboutWithEachGuideText() throws Exception {
        clickButton(activity, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // The order must match InfoActivity's buttons 1 to 3.
        int[] guides = {R.string.activity_abouts_guide_1_text, R.string.activity_abouts_guide_2_text,
                R.string.activity_abouts_bonus_text};
        for (int i = 0; i < guides.length; i++) {
            clickButton(info, i + 1);
            Intent about = shadowOf(info).getNextStartedActivity();
            assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
            AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
            assertEquals(info.getString(guides[i]), text(screen, R.id.activity_4_text_1));
        }
        assertTrue(interstitial(info).isLoaded()); // loaded again after each showing
    }

    @Test
    public void websiteButtonOpensTheUrl() {
        clickButton(activity, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.main_activity_url), intent.getDataString());
    }

    @Test
    public void interstitialIsLoadedAgainOnceClosed() throws Exception {
        InterstitialAd interstitialAd = interstitial(activity);
        assertTrue(interstitialAd.isLoaded());
        clickButton(activity, 2);
        assertTrue(interstitialAd.isLoaded()); // shown and closed, then loaded for the next press
    }

    @Test
    public void dailyBonusOpensBonusOneAndLocksForADay() {
        // Seconds, the unit of the stored unlock timestamp.
        long now = System.currentTimeMillis() / 1000;
        clickButton(activity, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BonusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.bonus_1_description), intent.getStringExtra("description"));
        assertEquals(activity.getString(R.string.bonus_1_url), intent.getStringExtra("url"));
        assertEquals(R.drawable.bonus_1_image, intent.getIntExtra("image", 0));
        assertNull(ShadowToast.getTextOfLatestToast()); // the granted reward shows no "no reward" toast
        // From empty preferences the first claim sets the counter to 1.
        assertEquals(1, settings.getInt(MainActivity.APP_PREFERENCES_COUNTER, 0));
        long unlock = settings.getLong(MainActivity.APP_PREFERENCES_TIMESTAMP, 0);
        // The unlock is one day (86400 seconds) after the claim; the extra second allows the clock
        // to tick between reading now and the click, e.g. now 1000 accepts 87400 or 87401.
        assertTrue(unlock >= now + 86400 && unlock <= now + 86401);
    }

    @Test
    public void secondClaimWithinADayShowsTheDialogOnly() {
        clickButton(activity, 3);
        // Drains the first claim's intent so the next check sees only the second press.
        shadowOf(activity).getNextStartedActivity();
        clickButton(activity, 3);
        // Null means the second press started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view id comes from appcompat's alert dialog layout.
        assertEquals(activity.getString(R.string.dialog_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The refused claim leaves the counter unchanged.
        assertEquals(1, settings.getInt(MainActivity.APP_PREFERENCES_COUNTER, 0));
    }

    @Test
    public void afterTheLockCounterThreeWrapsToBonusOne() {
        // The timestamp one second in the past means the lock has expired; commit() writes
        // synchronously before the click.
        settings.edit().putInt(MainActivity.APP_PREFERENCES_COUNTER, 3)
                .putLong(MainActivity.APP_PREFERENCES_TIMESTAMP, System.currentTimeMillis() / 1000 - 1).commit();
        clickButton(activity, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.bonus_1_description), intent.getStringExtra("description"));
        // With counter 3 the next claim gives bonus 1 and stores 1, not 4.
        assertEquals(1, settings.getInt(MainActivity.APP_PREFERENCES_COUNTER, 0));
    }

    @Test
    public void closingTheVideoWithoutARewardOnlyShowsAToast() {
        // Calls the close callback directly, with no onRewarded before it.
        activity.onRewardedVideoAdClosed();
        assertEquals(activity.getString(R.string.pleas_white_2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The counter key is never written when no reward was granted.
        assertFalse(settings.contains(MainActivity.APP_PREFERENCES_COUNTER));
    }
}
