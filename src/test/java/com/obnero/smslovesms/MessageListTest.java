/*
 * Drives the SMS list screen under Robolectric and checks its rows through their view holders: the
 * copy and share buttons on a message card, native ad rows mixed in among the messages, and a list
 * with no ads at all. Each test builds a fresh NariActivity and reaches every row through row,
 * which scrolls the list and drains the main looper. Expected texts come from activity.Item, the
 * messages the screen lists, so none are written out here.
 */
package com.obnero.smslovesms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdsManager;
import com.obnero.Model.ViewModel;
import com.obnero.adapter.RecyclerViewAdapter;
import com.obnero.adapter.UnifiedFbHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();
        View card = row(activity, 0).itemView;

        TextView copy = card.findViewById(R.id.sms_copy_Id);
        copy.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clipboard's primary clip must hold the first message's text exactly, read from its
        // first item.
        assertEquals(activity.Item.get(0).getSms(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // After a copy, the button's own label changes to end in a space and a tick.
        assertTrue(copy.getText().toString().endsWith(" ✔"));
    }

    @Test
    public void shareOffersTheMessageToAChooser() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();
        row(activity, 1).itemView.findViewById(R.id.asms_share_Id).performClick();

        // Share starts a chooser rather than the send intent itself, so the send intent is read
        // back out of the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.Item.get(1).getSms(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nativeAdsTakeEveryFifthRowAndTheMessagesKeepTheirOrder() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();

        // Position 5 is the first ad row, and the manager numbers its ads from 1, so the first ad
        // handed out reads "Advertiser 1".
        UnifiedFbHolder ad = (UnifiedFbHolder) row(activity, 5);
        String advertiser = ad.tvAdTitle.getText().toString();
        assertEquals("Advertiser 1", advertiser);
        assertEquals("Text of test ad 1", ad.tvAdBody.getText().toString());
        assertEquals("Test ad 1", ad.tvAdSocialContext.getText().toString());
        assertEquals("sponsored", ad.tvAdSponsorLebel.getText().toString());
        assertEquals("Learn More", ad.btnCallToAction.getText().toString());
        assertEquals(1, ad.adChoicesContainer.getChildCount());
        // The call-to-action, icon and media views must each answer clicks once the ad is bound.
        assertTrue(ad.btnCallToAction.hasOnClickListeners());
        assertTrue(ad.ivAdIcon.hasOnClickListeners());
        assertTrue(ad.mvAdMedia.hasOnClickListeners());

        List<String> shown = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.nari_recyclerViewId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = row(activity, position);
            // Ad rows sit at each positive multiple of 5 and never at 0: rows 0 to 4 are messages,
            // 5 is an ad, 6 to 9 are messages, 10 is an ad.
            assertEquals(position > 0 && position % 5 == 0, holder instanceof UnifiedFbHolder);
            if (!(holder instanceof UnifiedFbHolder)) {
                shown.add(((TextView) holder.itemView.findViewById(R.id.sms_Id)).getText().toString());
            }
        }
        List<String> messages = new ArrayList<>();
        for (ViewModel message : activity.Item) {
            messages.add(message.getSms());
        }
        // With the ad rows skipped, the texts must match activity.Item in order, so no message is
        // lost, repeated or shifted by the ads.
        assertEquals(messages, shown);
        // Scrolling back to row 5 after the whole list has been bound must still show the same
        // advertiser, not whatever a later nextNativeAd call would give.
        assertEquals(advertiser, ((UnifiedFbHolder) row(activity, 5)).tvAdTitle.getText().toString());
    }

    @Test
    public void withNoNativeAdsEveryRowIsAMessage() {
        NariActivity activity = Robolectric.buildActivity(NariActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.nari_recyclerViewId);
        // Replaces the screen's adapter with one whose manager is new; the test never calls
        // loadAds on it, and every row must then be a message.
        list.setAdapter(new RecyclerViewAdapter(activity, activity.Item, new NativeAdsManager(activity, "unloaded", 4)));

        List<String> shown = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = row(activity, position);
            assertFalse(holder instanceof UnifiedFbHolder);
            shown.add(((TextView) holder.itemView.findViewById(R.id.sms_Id)).getText().toString());
        }
        assertEquals(activity.Item.stream().map(ViewModel::getSms).collect(Collectors.toList()), shown);
    }

    /** Scrolls the screen's list to a row and gives that row's holder. */
    private static RecyclerView.ViewHolder row(NariActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.nari_recyclerViewId);
        // scrollToPosition only asks for a layout, so an off-screen row has no holder until that
        // layout runs.
        list.scrollToPosition(position);
        // Draining the main looper runs that layout pass and any callbacks posted there, such as
        // ad loads, before the holder is read.
        shadowOf(activity.getMainLooper()).idle();
        // This is null if the row still isn't laid out, and callers would then fail on it.
        return list.findViewHolderForAdapterPosition(position);
    }
}
