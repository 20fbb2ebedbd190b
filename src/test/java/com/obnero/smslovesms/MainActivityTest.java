/*
 * Robolectric tests for the home screen: its banner and one-time push setup log, the screen each
 * button opens, and the confirmation asked before the app closes. collect walks the view tree so
 * the tests can find buttons and lists without knowing their ids.
 */
package com.obnero.smslovesms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.obnero.Model.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheBannerAndSetsUpPushNotifications() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        LinearLayout container = activity.findViewById(R.id.main_banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // Exactly one log line under the OneSignal tag is taken to mean push setup ran once.
        assertEquals(1, ShadowLog.getLogsForTag("OneSignal").size());
    }

    @Test
    public void everyHomeButtonOpensAScreenListingItsMessages() throws Exception {
        // This order must match the order in which collect finds the buttons: the first button
        // must open JonmodinActivity, and so on for all seventeen.
        List<Class<?>> screens = List.of(JonmodinActivity.class, NoboborshoActivity.class,
                LoveActivity.class, PremActivity.class, BondhuActivity.class, BondhuttoActivity.class,
                OnuparonaActivity.class, NariActivity.class, IslamActivity.class, EidActivity.class,
                BabaActivity.class, AkakittoActivity.class, ShadhinotaActivity.class,
                RajnityActivity.class, SomajActivity.class, SongskityActivity.class,
                DukkhoActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Button> buttons = new ArrayList<>();
        collect(home.getWindow().getDecorView(), Button.class, buttons);
        assertEquals(screens.size(), buttons.size());

        for (int i = 0; i < screens.size(); i++) {
            assertTrue(buttons.get(i).performClick());
            // Pops the intent this click just recorded, so each check sees only its own button's
            // launch.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());

            Activity screen = Robolectric.buildActivity(screens.get(i).asSubclass(Activity.class), started).setup().get();
            @SuppressWarnings("unchecked")
            List<ViewModel> messages = (List<ViewModel>) screens.get(i).getDeclaredField("Item").get(screen);
            // A distinct count equal to the size means no two messages match after trimming; six
            // messages must give six distinct texts.
            assertEquals(messages.size(), messages.stream().map(m -> m.getSms().trim()).distinct().count());
            List<RecyclerView> lists = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), RecyclerView.class, lists);
            // Row 0 must hold a view with id sms_Id showing the first entry's text.
            TextView first = lists.get(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sms_Id);
            assertEquals(messages.get(0).getSms(), first.getText().toString());
        }
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("আপনার দিনটি সুন্দর হোক...", shadowOf(dialog).getTitle().toString());
        Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("না", no.getText().toString());
        // Pressing the negative button must leave the activity running; idling lets the click's
        // posted work finish first.
        no.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("হ্যা", yes.getText().toString());
        yes.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks depth-first in child order and does not look inside a view that already matches. For a
     * root holding a Button and then a layout with two Buttons, found gets all three in that
     * order.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
