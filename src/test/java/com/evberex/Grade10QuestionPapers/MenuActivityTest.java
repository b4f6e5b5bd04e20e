/*
 * Checks that MainActivity's MENU button starts MenuActivity and that the menu's interstitial
 * shows on Back and is then replaced. It also checks that MenuAdCallback clears the stored ad when
 * it shows and loads a new one on dismissal or on a failed show.
 */
package com.evberex.Grade10QuestionPapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Test
    public void menuButtonOpensTheMenuWhoseAdShowsOnBack() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.MENU).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, since Robolectric records started activities but does
        // not launch them.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        Object shown = menu.interstitial;
        assertNotNull(shown);
        menu.onBackPressed();
        assertEquals(1, MainActivityTest.logs("InterstitialAd", "shown"));
        // Show and dismissal are reported at once, so MenuAdCallback has already cleared the field
        // and a new load has refilled it.
        assertNotSame(shown, menu.interstitial);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuAdCallbackClearsOnShowAndReloadsOnDismissOrFailure() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        MenuAdCallback callback = new MenuAdCallback(new MenuActivity.InterstitialLoadCallback(menu));
        callback.onAdShowedFullScreenContent();
        assertNull(menu.interstitial);
        callback.onAdDismissedFullScreenContent();
        assertNotNull(menu.interstitial);
        // Cleared by hand so that a non-null value afterwards proves the failed show reloaded.
        menu.interstitial = null;
        callback.onAdFailedToShowFullScreenContent(new AdError());
        assertNotNull(menu.interstitial);
    }
}
