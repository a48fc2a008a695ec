/*
 * Checks that the audio lists show the no-audio string when the fake media store has no audio and
 * nothing has been sent. The sender screen and the history screen are each moved to page 3, and
 * the test polls until the expected number of views carry that text. close() clears the shared
 * static state the screens use: file roots, repository jobs, sticky events and the Room singleton.
 */
package app.audio.fragment;

import static app.audio.fragment.AudioTabTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.share.fetch.FileRepository;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.util.List;
import java.util.function.Predicate;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no audio on the device and none sent, every audio list says so (read from the audio scan's state). */
@RunWith(RobolectricTestRunner.class)
public class NoAudioTest {
    @After
    public void close() throws Exception {
        AudioTabTest.forgetFileRoots();
        FileRepository.Companion.cancelJobs();
        EventBus.getDefault().removeAllStickyEvents();
        // The Room singleton is closed and set to null, so the next test builds its database again
        // instead of reusing this one.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    /** The texts with the given id that are shown. */
    static long shown(Activity activity, int id, String text) {
        // shown() counts the views under the decor view that have the id and whose text equals the
        // given string. It does not look at their visibility.
        List<View> views = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, views);
        // The cast assumes that every view with this id is a TextView, so any other view type
        // would throw ClassCastException.
        Predicate<View> says = v -> text.equals(((TextView) v).getText().toString());
        return views.stream().filter(says).count();
    }

    /**
     * Recurses through every ViewGroup and collects each match. When several pages of the pager
     * hold views with the same id, all of them are counted.
     */
    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void everyAudioListSaysNoAudio() throws Exception {
        AudioTabTest.Media.install();
        // The audio list is emptied after install, so the scan finds no audio at all.
        AudioTabTest.Media.audio.clear();
        // Removing sticky events drops payloads posted before this point, so the screens only
        // receive the empty scan.
        EventBus.getDefault().removeAllStickyEvents();
        SolSenderActivity sender = Robolectric.buildActivity(SolSenderActivity.class).setup().get();
        sender.viewPager.setCurrentItem(3);
        String none = sender.getString(R.string.no_audio_available);
        // Exactly one view of each id must show the text. A count of 2 for either id fails the
        // check.
        waitFor(() -> shown(sender, R.id.emptyAudioText, none) == 1 && shown(sender, R.id.emptyBucketTextAd, none) == 1);

        SolHistoryMain history = Robolectric.buildActivity(SolHistoryMain.class).setup().get();
        history.getViewPager().setCurrentItem(3);
        // On the history page, two views with this id must both show the text.
        waitFor(() -> shown(history, R.id.recAdEmptyText, none) == 2);
    }
}
