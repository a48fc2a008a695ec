/*
 * Opens the history activity on its audio tab. The test media provider holds 103 files in the
 * receive folder plus one elsewhere, and the history table holds 103 sent audio rows plus one
 * image row. Setup writes the rows through a SenderViewModel, waits until the DAO's LiveData
 * reports the 103 audio rows, then builds the activity and finds the Received and Sent child
 * fragments. Tests page both lists past 100 rows, open files through a chooser, and delete through
 * a confirm dialog: Received removes files, Sent removes only rows. Teardown closes and nulls the
 * static Room database, so each test gets a new one.
 */
package app.audio.share.fragment;

import static app.audio.fragment.AudioTabTest.file;
import static app.audio.fragment.AudioTabTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.MainThreadSource;
import app.audio.fragment.AudioTabTest;
import app.sender.data.SenderEntity;
import app.sender.data.SenderViewModel;
import app.transfer.share.VideoItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** History > Audios: Received (files in the receive folder EASYSOLSHARE) and Sent (audio rows of the history table). */
@RunWith(RobolectricTestRunner.class)
public class HistoryAudioTest {
    ActivityController<SolHistoryMain> controller;
    SolHistoryMain activity;
    AudioListFragment received;
    AudioFragment sent;
    SenderViewModel history;
    /**
     * Insertion order sent000 to sent102 equals sorted order, which the compare at 523 relies on.
     */
    final List<String> sentPaths = new ArrayList<>();
    /**
     * Kept so the observer is attached only once however often rows() is polled.
     */
    LiveData<List<SenderEntity>> data;

    @Before
    public void openAudiosTab() throws Exception {
        AudioTabTest.Media.install();
        AudioTabTest.Media.audio.clear();
        // 103 files, more than the 100-row first page.
        for (int i = 0; i < 103; i++) AudioTabTest.Media.audio.add(file(String.format("EASYSOLSHARE/got%03d.mp3", i)));
        // Outside the receive folder, so the Received list must not show it (checked at 486).
        AudioTabTest.Media.audio.add(file("Music/mine.mp3")); // not received
        // Built on the test application, outside the activity, so rows exist before the activity
        // reads them.
        history = new SenderViewModel(RuntimeEnvironment.getApplication());
        history.init();
        for (int i = 0; i < 103; i++) {
            String path = file(String.format("Music/sent%03d.mp3", i));
            sentPaths.add(path);
            history.insert(new SenderEntity(new File(path).getName(), path, "audios", "2 KB", false, false, false, 2048, "default"));
        }
        // A non-audio row; the wait for exactly 103 audio rows shows the audio query leaves it
        // out.
        history.insert(new SenderEntity("a.jpg", file("DCIM/a.jpg"), "images", "2 KB", false, false, false, 2048, "default"));
        // Inserts complete asynchronously, so the test waits until all 103 rows are visible.
        waitFor(() -> rows().size() == 103);

        controller = Robolectric.buildActivity(SolHistoryMain.class).setup();
        activity = controller.get();
        activity.getViewPager().setCurrentItem(3);
        // tab() is null until the pager attaches page 3's fragment.
        waitFor(() -> tab() != null && tab().getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : tab().getChildFragmentManager().getFragments()) {
            if (f instanceof AudioListFragment) received = (AudioListFragment) f;
            else sent = (AudioFragment) f;
        }
        // Both lists start with a first page of 100.
        waitFor(() -> received.audioItems.size() == 100 && sent.filteredAudios.size() == 100);
    }

    @After
    public void close() throws Exception {
        AudioTabTest.forgetFileRoots();
        // The controller is null when setup failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        // The database instance is static; closing and nulling it keeps rows from leaking into the
        // next test.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    Fragment tab() {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HisAudioTabFragment).findFirst().orElse(null);
    }

    /** The paths of the audio rows in the history table. */
    List<String> rows() {
        if (data == null) {
            data = history.repository.dao.getAudios();
            // A Room LiveData only loads while it has an active observer; the empty observer keeps
            // it active.
            data.observeForever(l -> { });
        }
        List<String> paths = new ArrayList<>();
        // getValue stays null until the first load, which yields an empty list.
        if (data.getValue() != null) for (SenderEntity e : data.getValue()) paths.add(e.imagePath);
        return paths;
    }

    static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void confirmDelete(View deleteIcon) {
        // The delete icon must be enabled by a selection before it is clicked; the latest dialog
        // is then confirmed with its yes button.
        assertTrue(deleteIcon.isEnabled());
        deleteIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesDelete).performClick();
    }

    void expectChooserFor(String path) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", view.getType());
        assertTrue(view.getData().toString().endsWith(new File(path).getName()));
    }

    static long selected(List<VideoItem> items) {
        // Counts the items whose enabled flag marks them selected.
        return items.stream().filter(v -> v.enabled).count();
    }

    @Test
    public void receivedListsTheReceiveFolderAndPages() throws Exception {
        assertEquals(103, received.allAudios.size());
        // Only the receive-folder files, so mine.mp3 is excluded.
        assertTrue(received.allAudios.stream().allMatch(v -> v.subtitle.contains("/EASYSOLSHARE/")));
        RecyclerView rv = received.recyclerView;
        assertEquals(100, rv.getAdapter().getItemCount());
        rv.scrollToPosition(99);
        waitFor(() -> received.audioItems.size() == 103 && rv.getAdapter().getItemCount() == 103);
        // After paging, the shown list matches the full list path for path and in order.
        assertEquals(received.allAudios.stream().map(v -> v.subtitle).toList(), received.audioItems.stream().map(v -> v.subtitle).toList());
    }

    @Test
    public void receivedOpensSelectsAndDeletesTheFileOnConfirm() throws Exception {
        RecyclerView rv = received.recyclerView;
        AudioTabTest.installPlayer(activity);
        // The preview area opens the file, while the select area at 502 toggles selection.
        row(rv, 0, R.id.hisAudioPreviewRel).performClick();
        expectChooserFor(received.audioItems.get(0).subtitle);

        String doomed = received.audioItems.get(1).subtitle;
        row(rv, 1, R.id.hisAudioSelectRel).performClick();
        assertEquals(1, received.selectedAudios.size());
        confirmDelete(received.deleteAdIcon);
        // The file leaves both the disk and the list, 103 becoming 102.
        waitFor(() -> !new File(doomed).exists() && received.allAudios.size() == 102);
        assertTrue(new File(received.allAudios.get(0).subtitle).exists());
        // With the selection emptied by the delete, the icon is disabled again.
        assertFalse(received.deleteAdIcon.isEnabled());
    }

    @Test
    public void receivedSelectAllThenDeleteRemovesEveryFile() throws Exception {
        received.recAdSelectAll.performClick();
        waitFor(() -> received.selectedAudios.size() == 103);
        assertEquals(103, selected(received.allAudios));
        confirmDelete(received.deleteAdIcon);
        waitFor(() -> received.allAudios.isEmpty());
        // sentPaths.get(0) is Music/sent000.mp3, so its parent's parent is the storage root, where
        // the receive folder must now be empty.
        assertEquals(0, new File(new File(sentPaths.get(0)).getParentFile().getParentFile(), "EASYSOLSHARE").list().length);
        // The Music folder still holds files.
        assertTrue(new File(sentPaths.get(0)).getParentFile().list().length > 0); // other folders untouched
    }

    @Test
    public void sentListsTheAudioRowsAndPages() throws Exception {
        // Sorted first because the display order need not match insertion.
        assertEquals(sentPaths, sent.allAudios.stream().map(v -> v.subtitle).sorted().toList());
        RecyclerView rv = sent.recyclerView;
        assertEquals(100, rv.getAdapter().getItemCount());
        rv.scrollToPosition(99);
        waitFor(() -> sent.filteredAudios.size() == 103 && rv.getAdapter().getItemCount() == 103);
    }

    /** Received and sent audio copy their next page where the adapter reads the shown list: on the main thread. */
    @Test
    public void receivedAndSentPageOnTheMainThread() throws Exception {
        // Both watchers replace their fields before either scroll.
        MainThreadSource<?> receivedAll = MainThreadSource.watch(received, "allAudios"), sentAll = MainThreadSource.watch(sent, "allAudios");
        received.recyclerView.scrollToPosition(99);
        waitFor(() -> received.audioItems.size() == 103);
        sent.recyclerView.scrollToPosition(99);
        waitFor(() -> sent.filteredAudios.size() == 103);
        assertFalse(receivedAll.readOffMain || sentAll.readOffMain);
    }

    @Test
    public void sentOpensSelectsAndDeletesOnlyTheRow() throws Exception {
        RecyclerView rv = sent.recyclerView;
        AudioTabTest.installPlayer(activity);
        row(rv, 0, R.id.hisAudioPreviewRel).performClick();
        expectChooserFor(sent.filteredAudios.get(0).subtitle);

        String doomed = sent.filteredAudios.get(2).subtitle;
        row(rv, 2, R.id.hisAudioSelectRel).performClick();
        assertEquals(1, sent.selectedAudios.size());
        confirmDelete(sent.deleteIcon);
        waitFor(() -> rows().size() == 102 && sent.allAudios.size() == 102);
        assertFalse(rows().contains(doomed));
        // The file stays on disk: a Sent delete removes only the table row.
        assertTrue(new File(doomed).exists());
    }

    @Test
    public void sentSelectAllThenDeleteEmptiesTheAudioRows() throws Exception {
        sent.selectAllIcon.performClick();
        waitFor(() -> sent.selectedAudios.size() == 103);
        confirmDelete(sent.deleteIcon);
        waitFor(() -> rows().isEmpty() && sent.allAudios.isEmpty());
        // Every sent file still exists after all rows are removed.
        assertTrue(sentPaths.stream().allMatch(p -> new File(p).exists()));
    }

    @Test
    public void declinedDeleteAndUntickedRowKeepFilesAndRows() throws Exception {
        String kept = received.audioItems.get(0).subtitle;
        row(received.recyclerView, 0, R.id.hisAudioSelectRel).performClick();
        received.deleteAdIcon.performClick();
        // The no button dismisses the dialog without deleting.
        ShadowDialog.getLatestDialog().findViewById(R.id.noDelete).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second tap unticks the row, so the delete icon turns off.
        row(received.recyclerView, 0, R.id.hisAudioSelectRel).performClick();
        assertFalse(received.deleteAdIcon.isEnabled());
        assertTrue(received.selectedAudios.isEmpty());

        row(sent.recyclerView, 0, R.id.hisAudioSelectRel).performClick();
        sent.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.noDelete).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The table keeps all 103 rows after the declined delete.
        waitFor(() -> rows().size() == 103);
        assertTrue(new File(kept).exists());
        assertEquals(103, received.allAudios.size());
        assertEquals(103, sent.allAudios.size());
    }
}
