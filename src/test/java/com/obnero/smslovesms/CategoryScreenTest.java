/*
 * Robolectric tests that run one category screen, NariActivity, through its lifecycle and check
 * its banner, interstitial, offline warning and back behaviour. Each test builds a fresh activity
 * with setup(), which takes it through create, start and resume, so everything onCreate starts has
 * already run before the assertions.
 */
package com.obnero.smslovesms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    @Test
    public void bannerLoadsAndGoesWithTheScreen() {
        ActivityController<NariActivity> controller = Robolectric.buildActivity(NariActivity.class).setup();
        LinearLayout container = controller.get().findViewById(R.id.nari_banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        // One child inside the AdView marks a loaded banner; zero after destroy shows onDestroy
        // released it.
        assertEquals(1, banner.getChildCount());

        controller.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnOpenButNotOnceTheScreenIsLeftOrGone() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();
        // With Robolectric's default active network no warning is shown, so the latest dialog is
        // taken to be the interstitial shown on open.
        Dialog onOpen = ShadowDialog.getLatestDialog();
        assertTrue(onOpen.isShowing());

        activity.onBackPressed();
        // Idling runs pending main-thread work, so a late onAdLoaded from the reload on back would
        // have shown a new dialog by now.
        shadowOf(activity.getMainLooper()).idle();
        assertSame(onOpen, ShadowDialog.getLatestDialog());

        ActivityController<NariActivity> other = Robolectric.buildActivity(NariActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        // A direct reload just before destroy must not show anything once its load completes.
        other.get().fbIniNari();
        other.destroy();
        shadowOf(activity.getMainLooper()).idle();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoNetworkTheScreenWarnsAndStillLists() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();

        androidx.appcompat.app.AlertDialog warning = null;
        // The interstitial may also be among the shown dialogs, so only an appcompat AlertDialog
        // counts; if none is found, warning stays null and the test fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                warning = (androidx.appcompat.app.AlertDialog) dialog;
            }
        }
        TextView message = warning.findViewById(android.R.id.message);
        assertEquals("Please check data connections", message.getText().toString());
        assertEquals("Ok", warning.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        RecyclerView list = activity.findViewById(R.id.nari_recyclerViewId);
        // Rows exist, so the adapter was bound even though the warning was shown.
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void backClosesTheScreenWithoutAnimation() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
