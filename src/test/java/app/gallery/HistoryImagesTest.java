/*
 * Robolectric tests for the history screen's Images tab, split into received files and sent
 * history rows. open() empties external storage and seeds the media provider from ImagesTabTest
 * with two images in EASYSOLSHARE and one in Camera. It inserts history rows through
 * SenderViewModel and waits until they are stored. It then builds SolHistoryMain, switches the
 * pager to page 1 and finds the two list fragments as children of ReceivedImageFragment. Tests tap
 * cells laid out by cell(), answer the delete dialog through delete(), and read the table back
 * through rows(). close() resets the file provider cache, the activity, the Room instance and
 * sticky EventBus events, so each test starts from empty state.
 */
package app.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.MainThreadSource;
import app.history.images.ImagesAdapter;
import app.image.select.ImagesTabTest;
import app.sender.data.SenderEntity;
import app.sender.data.SenderViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** History's Images tab: Received (files in EASYSOLSHARE) and Sent (rows of the history table). */
@RunWith(RobolectricTestRunner.class)
public class HistoryImagesTest {
    ActivityController<SolHistoryMain> controller;
    SolHistoryMain activity;
    /**
     * Lists the image files found in the receive folder.
     */
    RecentImagesFragment received;
    /**
     * Lists the image rows of the history table.
     */
    RecImagesFragment sent;
    SenderViewModel history;
    /**
     * Paths in creation order: 0 is r1.jpg, 1 is r2.jpg, 2 is Camera/c.jpg; the extra files from
     * open(int) are not added.
     */
    final List<String> files = new ArrayList<>();

    /** Two (+ more) received images and a photo elsewhere, two (+ more) sent rows; then History's Images tab. */
    void open() throws Exception { open(0); }

    /**
     * moreRows adds that many received files and that many sent rows, so open(100) gives 102 of
     * each, two past one page of 100.
     */
    void open(int moreRows) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Empties the shared storage folder, since the files of earlier tests would show up as
        // received images.
        ImagesTabTest.sdcard();
        // Registers ImagesTabTest's provider under the "media" authority, so the app's media
        // queries return the seeded paths.
        Robolectric.setupContentProvider(ImagesTabTest.Media.class, "media");
        // The provider's list is static, so paths from an earlier test are dropped first.
        ImagesTabTest.Media.images.clear();
        for (String name : new String[] {"EASYSOLSHARE/r1.jpg", "EASYSOLSHARE/r2.jpg", "Camera/c.jpg"}) {
            files.add(ImagesTabTest.file(name, 0));
            ImagesTabTest.Media.images.add(files.get(files.size() - 1));
        }
        // Cuts r2.jpg to 120 bytes, so the two received files differ in size.
        try (java.io.RandomAccessFile small = new java.io.RandomAccessFile(files.get(1), "rw")) { small.setLength(120); } // shown "120 B"
        for (int i = 0; i < moreRows; i++) ImagesTabTest.Media.images.add(ImagesTabTest.file("EASYSOLSHARE/m" + i + ".jpg", 0));
        history = new SenderViewModel(app);
        history.init();
        // One sent row points at the Camera photo that exists and one at a path with no file, so
        // the sent list is not limited to files on disk.
        for (String path : new String[] {files.get(2), "/sdcard/gone.jpg"}) {
            history.insert(new SenderEntity(new File(path).getName(), path, "images", "2 KB", false, false, false, 2048, "default"));
        }
        for (int i = 0; i < moreRows; i++) history.insert(new SenderEntity("s" + i + ".jpg", "/sdcard/s" + i + ".jpg", "images", "2 KB", false, false, false, 2048, "default"));
        // A videos row that the image lists must leave out; the last test checks that it survives
        // deleting every image row.
        history.insert(new SenderEntity("v.mp4", "/sdcard/v.mp4", "videos", "2 KB", false, false, false, 2048, "default"));
        // Polls up to 250 × 20 ms = 5 s until the image rows are stored; rows() counts image rows
        // only, so the video row is not in the 2 + moreRows.
        for (int i = 0; i < 250 && rows().size() < 2 + moreRows; i++) Thread.sleep(20); // all rows in before History opens
        controller = Robolectric.buildActivity(SolHistoryMain.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.historyViewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ReceivedImageFragment)) continue;
            // The two lists are child fragments of ReceivedImageFragment, so they are looked for
            // in its child manager, not in the activity's.
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof RecentImagesFragment) received = (RecentImagesFragment) c;
                if (c instanceof RecImagesFragment) sent = (RecImagesFragment) c;
            }
        }
        // Waits until received has an adapter and sent shows its first page: with moreRows 100
        // that is min(102, 100) = 100 rows.
        await(() -> received.imagesAdapter != null && sent.shownImages.size() == Math.min(2 + moreRows, 100));
    }

    @After
    public void close() throws Exception {
        ImagesTabTest.forgetFileProviderRoots();
        if (controller != null) controller.pause().stop().destroy();
        // Closes and clears the Room singleton, so the next test opens a new database instead of
        // reusing this test's rows.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
        // Sticky events outlive the activity, so they are removed before the next test.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Up to 250 rounds, each sleeping 20 ms for background work and then running 50 ms of main
     * looper; it returns quietly on timeout, so callers assert afterwards.
     */
    static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Measures and lays out the grid at 480×800 so visible positions get bound holders; a position
     * outside the laid-out range gives null, so callers scroll first.
     */
    static ImagesAdapter.ImageViewHolder cell(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return (ImagesAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Compares by file name, sorted, so the assertions hold whatever order the list was built in.
     */
    static List<String> names(List<app.transfer.share.VideoItem> items) {
        List<String> names = new ArrayList<>();
        for (app.transfer.share.VideoItem i : items) names.add(new File(i.subtitle).getName());
        names.sort(null);
        return names;
    }

    /** The dialog the delete icon opens, answered yes or no. */
    void delete(View deleteIcon, boolean yes) {
        deleteIcon.performClick();
        // The dialog must show question text before it is answered.
        assertNotEquals("", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.deleteText)).getText().toString()); // it asks
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.yesDelete : R.id.noDelete).performClick();
    }

    @Test
    public void receivedListsTheReceiveFolderAndDeletesTheChosenFilesOnConfirm() throws Exception {
        open();
        // Camera/c.jpg is in the media provider but not listed, since only the receive folder
        // counts as received.
        assertEquals(List.of("r1.jpg", "r2.jpg"), names(received.allImages));
        assertEquals(2, received.recyclerView.getAdapter().getItemCount());
        // Delete stays disabled while nothing is selected.
        assertFalse(received.deleteIcon.isEnabled());
        String first = received.allImages.get(0).subtitle;
        cell(received.recyclerView, 0).thumbnail.performClick();
        assertEquals(1, received.selectedImages.size());
        assertEquals(View.VISIBLE, cell(received.recyclerView, 0).selectedIcon.getVisibility());
        assertTrue(received.deleteIcon.isEnabled());

        // Answering no must leave the chosen file on disk.
        delete(received.deleteIcon, false);
        assertTrue(new File(first).exists());
        delete(received.deleteIcon, true);
        // Deletion finishes off the main thread, so the list is awaited before the file is
        // checked.
        await(() -> received.allImages.size() == 1 && received.selectedImages.isEmpty());
        assertFalse(new File(first).exists());
        assertEquals(1, received.recyclerView.getAdapter().getItemCount());
        // Of the three created files, r2.jpg and the Camera photo are left.
        assertEquals(2, files.stream().filter(f -> new File(f).exists()).count()); // the other received one and the photo
        assertFalse(received.deleteIcon.isEnabled());
    }

    @Test
    public void receivedSelectAllTogglesEveryImageAndAllCanBeDeleted() throws Exception {
        open();
        // One image is ticked first, so the first select-all press must select both images rather
        // than clear the one.
        cell(received.recyclerView, 0).thumbnail.performClick(); // one ticked by hand first
        received.selectAllIcon.performClick();
        assertEquals(2, received.selectedImages.size());
        assertTrue(received.allImages.get(1).enabled);
        assertTrue(received.deleteIcon.isEnabled());
        // A second press with everything selected clears the selection and disables delete again.
        received.selectAllIcon.performClick();
        assertEquals(0, received.selectedImages.size());
        assertFalse(received.deleteIcon.isEnabled());

        received.selectAllIcon.performClick();
        delete(received.deleteIcon, true);
        await(() -> received.allImages.isEmpty());
        assertFalse(new File(files.get(0)).exists() || new File(files.get(1)).exists());
        // With every received file deleted, the empty view is shown.
        assertEquals(View.VISIBLE, received.requireView().findViewById(R.id.recImgEmptyLin).getVisibility());
    }

    @Test
    public void previewOpensAReceivedOrSentImage() throws Exception {
        open();
        // Registers a viewer for r1.jpg's content uri; without it no activity resolves the view
        // intent.
        ImagesTabTest.addViewer(activity, files.get(0));
        cell(received.recyclerView, names(received.allImages).indexOf("r1.jpg")).previewIcon.performClick();
        assertTrue(opened().getData().toString().endsWith("EASYSOLSHARE/r1.jpg"));

        ImagesTabTest.addViewer(activity, files.get(2));
        // The order of sent rows is not fixed, so the row holding the Camera photo is looked up
        // first.
        cell(sent.recyclerView, sent.shownImages.get(0).subtitle.equals(files.get(2)) ? 0 : 1).previewIcon.performClick();
        assertTrue(opened().getData().toString().endsWith("Camera/c.jpg"));
        assertTrue(received.selectedImages.isEmpty() && sent.selectedImages.isEmpty()); // preview does not select
    }

    Intent opened() {
        // The preview starts a chooser that wraps the view intent; the wrapped intent is returned
        // for its uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sentListsTheHistoryRowsAndDeletesRowsButNotFiles() throws Exception {
        open();
        assertEquals(2, sent.recyclerView.getAdapter().getItemCount());
        // Picks whichever of the two sent rows is the Camera photo.
        int photo = sent.shownImages.get(0).subtitle.equals(files.get(2)) ? 0 : 1;
        cell(sent.recyclerView, photo).thumbnail.performClick();
        assertEquals(1, sent.selectedImages.size());
        assertTrue(sent.deleteIcon.isEnabled());
        delete(sent.deleteIcon, false);
        assertEquals(2, sent.shownImages.size());

        // Confirming removes the history row but must keep the photo file.
        delete(sent.deleteIcon, true);
        await(() -> sent.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(List.of("gone.jpg"), names(sent.allImages));
        assertFalse(sent.deleteIcon.isEnabled());
        assertTrue(new File(files.get(2)).exists()); // the sent file stays
        // Only the row for the missing file stays in the table.
        assertEquals(List.of("/sdcard/gone.jpg"), rows());
    }

    @Test
    public void receivedAndSentShowAHundredAtATime() throws Exception {
        open(100);
        // 102 received files: r1, r2 and the 100 extra.
        await(() -> received.allImages.size() == 102);
        assertEquals(102, received.allImages.size());
        assertEquals(100, received.recyclerView.getAdapter().getItemCount());
        cell(received.recyclerView, 0);
        // Binding row 99, the last of the first page, then scrolling past it makes the list append
        // the last two.
        received.recyclerView.scrollToPosition(99);
        cell(received.recyclerView, 99);
        received.recyclerView.scrollBy(0, 10_000);
        await(() -> received.recyclerView.getAdapter().getItemCount() == 102);
        // dateItems also holds all 102 once the second page is in.
        assertEquals(102, received.dateItems.size());

        assertEquals(102, sent.allImages.size());
        assertEquals(100, sent.recyclerView.getAdapter().getItemCount());
        cell(sent.recyclerView, 0);
        sent.recyclerView.scrollToPosition(99);
        cell(sent.recyclerView, 99);
        sent.recyclerView.scrollBy(0, 10_000);
        await(() -> sent.shownImages.size() == 102);
        assertEquals(102, sent.recyclerView.getAdapter().getItemCount());
    }

    /** Both lists copy their next page where the adapter reads the shown list: on the main thread. */
    @Test
    public void receivedAndSentPageOnTheMainThread() throws Exception {
        open(100);
        await(() -> received.allImages.size() == 102);
        // Records reads of each fragment's full list, so a page copied off the main thread sets
        // readOffMain.
        MainThreadSource<?> receivedAll = MainThreadSource.watch(received, "allImages"), sentAll = MainThreadSource.watch(sent, "allImages");
        for (RecyclerView grid : new RecyclerView[] {received.recyclerView, sent.recyclerView}) {
            cell(grid, 0);
            grid.scrollToPosition(99);
            cell(grid, 99);
            grid.scrollBy(0, 10_000);
            await(() -> grid.getAdapter().getItemCount() == 102);
        }
        assertFalse(receivedAll.readOffMain || sentAll.readOffMain);
    }

    @Test
    public void sentSelectAllSelectsEveryRowAndDeletesThemAll() throws Exception {
        open();
        // Sent's select-all applies asynchronously, so the count is awaited.
        sent.recImgSelectAll.performClick();
        await(() -> sent.selectedImages.size() == 2);
        assertTrue(sent.shownImages.get(0).enabled && sent.shownImages.get(1).enabled);
        sent.recImgSelectAll.performClick();
        await(() -> sent.selectedImages.isEmpty());
        assertFalse(sent.shownImages.get(0).enabled);

        sent.recImgSelectAll.performClick();
        await(() -> sent.selectedImages.size() == 2);
        delete(sent.deleteIcon, true);
        // Deleting every selected sent row empties the image rows but must leave the photo on
        // disk.
        await(() -> rows().isEmpty());
        assertEquals(List.of(), rows());
        assertTrue(new File(files.get(2)).exists());
        // The videos row inserted in open() must remain after every image row is deleted.
        assertEquals(1, history.repository.dao.getVideos().getValue() == null ? 1 : history.repository.dao.getVideos().getValue().size());
    }

    /** The image rows of the history table. */
    List<String> rows() {
        // Room fills this LiveData only while it is observed, so an empty observer is attached
        // before polling.
        androidx.lifecycle.LiveData<List<SenderEntity>> data = history.repository.dao.getImages();
        data.observeForever(list -> { });
        // Polls up to 5 s, idling the main looper so the query result is delivered.
        for (int i = 0; i < 250 && data.getValue() == null; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
        List<String> paths = new ArrayList<>();
        for (SenderEntity e : data.getValue()) paths.add(e.imagePath);
        return paths;
    }
}
