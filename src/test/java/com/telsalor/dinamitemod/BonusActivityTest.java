/*
 * Starts BonusActivity with description, url and image extras and checks that it shows that image
 * and description, and that its first button starts a view intent for the url.
 */
package com.telsalor.dinamitemod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {
    @Test
    public void showsImageAndDescriptionAndOpensTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonusActivity.class)
                .putExtra("description", "Bonus two").putExtra("url", "https://example.com/bonus/2")
                .putExtra("image", R.drawable.bonus_2_image);
        BonusActivity activity = Robolectric.buildActivity(BonusActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.activity_2_img_1);
        // Drawables are compared through the resource id Robolectric records on creation.
        assertEquals(R.drawable.bonus_2_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Bonus two", MainActivityTest.text(activity, R.id.activity_2_text_1));
        // The button number counts only Button children of the layout root, from 1.
        MainActivityTest.clickButton(activity, 1);
        // The started intent is recorded, not run, so its action and data can be read.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/bonus/2", view.getDataString());
    }
}
