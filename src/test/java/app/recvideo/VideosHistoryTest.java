/*
 * Robolectric tests for the Videos tab of the history screen, covering the Received page
 * (VideoListFragment) and the Sent page (RecVideoFragment). The nested Media provider answers
 * queries from a static path list. open() first writes files to external storage and history rows
 * through SenderViewModel. It then builds SolHistoryMain, switches to the third tab and waits
 * until both inner pages exist. Tests drive the real grids through cell(), which lays out the grid
 * before fetching a holder, and poll with await(), because loading runs off the main looper. The
 * static list, sticky EventBus events and the Room singleton outlive a test, so clean() resets all
 * three after each one.
 */
package app.recvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.MainThreadSource;
import app.history.videos.VideosAdapter;
import app.sender.data.SenderEntity;
import app.sender.data.SenderViewModel;
import app.transfer.share.VideoItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** History screen, Videos tab: Received (files in EASYSOLSHARE) and Sent (rows of the history table). */
@RunWith(RobolectricTestRunner.class)
public class VideosHistoryTest {
    /** The MediaStore's video table, answering the DATA-like query. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself from the class, so
         * open() can only reach the data through the class; clean() empties it after each test.
         */
        static final List<String> videos = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored; the only filter is the first selection
         * argument with its % signs removed, used as a substring test, so "%EASYSOLSHARE%" would
         * keep only paths containing EASYSOLSHARE. With no arguments every seeded path is
         * returned.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            for (String path : videos) if (a == null || path.contains(a[0].replace("%", ""))) c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Stays null if open() fails before the activity is built, which is why clean() checks it.
     */
    ActivityController<SolHistoryMain> screen;
    SolHistoryMain activity;
    VideoListFragment received;
    RecVideoFragment sent;

    @After
    public void clean() {
        // The activity is torn down before the statics are reset, so its fragments no longer
        // observe the database that is about to be closed.
        if (screen != null) screen.pause().stop().destroy();
        Media.videos.clear();
        // Sticky events survive in the default bus, so without this a later test's subscribers
        // would receive events posted during this one.
        EventBus.getDefault().removeAllStickyEvents();
        // Closing and nulling the Room singleton makes the next test open a fresh database instead
        // of reusing one tied to the previous test's application.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    /**
     * Writes 2048 zero bytes so the file has a non-zero length; parent folders are created first,
     * so any nested name works.
     */
    static File file(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        return f;
    }

    // received: EASYSOLSHARE/r<i>.mp4 (and one video elsewhere); sent: the history rows given
    void open(int receivedCount, String... sentPaths) throws Exception {
        // Registered under the authority "media" before the activity is built, so the screen's
        // first query already reaches this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        for (int i = 0; i < receivedCount; i++) Media.videos.add(file("EASYSOLSHARE/r" + i + ".mp4").getPath());
        // One video outside the receive folder, so the Received assertions prove the page filters
        // by folder and shows exactly receivedCount files.
        Media.videos.add(file("Movies/elsewhere.mp4").getPath());
        // file() writes 2048 bytes; reopening the stream without append truncates the file to 0
        // bytes, giving an empty.mp4 that the provider still reports.
        File empty = file("EASYSOLSHARE/empty.mp4"); // a 0-byte file is left out
        new FileOutputStream(empty).close();
        Media.videos.add(empty.getPath());
        SenderViewModel rows = new SenderViewModel(RuntimeEnvironment.getApplication());
        rows.init();
        for (String path : sentPaths) rows.insert(new SenderEntity(new File(path).getName(), path, "videos", "2 KB", false, false, false, 2048, "default"));
        // An image row that the sent page must leave out; the await below counts only sentPaths,
        // so it passes only if the "images" row is excluded.
        rows.insert(new SenderEntity("p.jpg", file("p.jpg").getPath(), "images", "2 KB", false, false, false, 2048, "default"));
        // An empty observer keeps the LiveData active so its value gets computed and getValue()
        // stops returning null.
        rows.videosItems.observeForever(list -> { });
        // With no sent paths this waits for a non-null empty list, so the table is known to be
        // read before the screen opens.
        await(() -> rows.videosItems.getValue() != null && rows.videosItems.getValue().size() == sentPaths.length);
        screen = Robolectric.buildActivity(SolHistoryMain.class).setup();
        activity = screen.get();
        // Position 2 is the Videos tab; its inner pages are only created once this tab is shown.
        activity.getViewPager().setCurrentItem(2);
        // A non-null recyclerView shows the Received page has created its view, not just been
        // attached.
        await(() -> page(0) != null && page(1) != null && ((VideoListFragment) page(0)).recyclerView != null);
        received = (VideoListFragment) page(0);
        sent = (RecVideoFragment) page(1);
        // The Sent page first shows at most 100 rows: 110 paths wait for 100, two paths wait for
        // 2.
        await(() -> sent.videoItems.size() == Math.min(sentPaths.length, 100));
    }

    Fragment page(int i) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; null is returned until both the outer tab and the inner page are added, so
        // await() can poll it.
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.historyViewPager + ":2");
        return tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.hisVideoViewPager + ":" + i);
    }

    /**
     * Up to 250 rounds, each advancing the main looper 50 ms and sleeping 20 ms of real time so
     * background work can post its results. A timeout does not fail here; the caller's assertions
     * catch it. The final idle runs tasks posted during the last round.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static VideosAdapter.VideoViewHolder cell(RecyclerView grid, int position) {
        // The grid is measured and laid out at a fixed 1080x1920, and the looper run after
        // scrolling, so holders exist for the positions in view; the result is null if the
        // position still has no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (VideosAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Sorted so assertions do not depend on the order in which the screen lists videos.
     */
    static List<String> names(List<VideoItem> items) {
        List<String> names = new ArrayList<>();
        for (VideoItem v : items) names.add(v.title);
        Collections.sort(names);
        return names;
    }

    static List<String> shown(RecyclerView grid) {
        return names(((VideosAdapter) grid.getAdapter()).items);
    }

    void addPlayer() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true); // FileProvider keeps the roots of the first test's storage folder
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    // the file a preview tap hands to the chooser
    String previewed(View icon) throws Exception {
        // The started intent is a chooser; the VIEW intent sits in its EXTRA_INTENT, and only the
        // file name of its data path is returned.
        addPlayer();
        icon.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", view.getType());
        return new File(view.getData().getPath()).getName();
    }

    void confirmDelete(View deleteIcon) {
        // The confirmation dialog is taken as the most recently shown dialog, so nothing else may
        // open one between the tap and the answer.
        deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesDelete).performClick();
    }

    /**
     * With three received files, only r0..r2 appear: elsewhere.mp4 lies outside the folder and
     * empty.mp4 has no bytes. Selecting cell 1 enables delete; deleting removes only that file
     * from disk and the grid, sends a MEDIA_SCANNER_SCAN_FILE broadcast for it, and leaves the
     * video outside the folder alone.
     */
    @Test
    public void receivedShowsTheReceiveFolderSelectsPreviewsAndDeletesFiles() throws Exception {
        open(3);
        assertEquals(List.of("r0.mp4", "r1.mp4", "r2.mp4"), names(received.sourceVideos));
        RecyclerView grid = received.recyclerView;
        assertFalse(received.deleteVdIcon.isEnabled());
        cell(grid, 1).thumbnail.performClick();
        assertEquals(1, received.selectedVideos.size());
        assertTrue(received.deleteVdIcon.isEnabled());
        String picked = received.selectedVideos.get(0).title;
        assertEquals(received.sourceVideos.get(0).title, previewed(cell(grid, 0).previewIcon));

        confirmDelete(received.deleteVdIcon);
        await(() -> shown(received.recyclerView).size() == 2);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "EASYSOLSHARE/" + picked).exists());
        assertFalse(shown(received.recyclerView).contains(picked));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0); // the MediaStore is told
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(picked, scan.getData().getLastPathSegment());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Movies/elsewhere.mp4").exists());
    }

    /**
     * The folder holds r0, r1 and empty.mp4. Answering no closes the dialog and leaves 3 files,
     * counted as 3 - 1 = 2 videos. Answering yes after select-all deletes both, and only the
     * never-listed empty.mp4 remains.
     */
    @Test
    public void receivedSelectAllThenDeleteEmptiesTheFolder() throws Exception {
        open(2);
        received.recVdSelectAll.performClick();
        await(() -> received.selectedVideos.size() == 2);
        assertEquals(Integer.valueOf(R.drawable.solselected_ico), received.recVdSelectAll.getTag());
        received.deleteVdIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.noDelete).performClick(); // changed their mind
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "EASYSOLSHARE").list().length - 1);
        confirmDelete(received.deleteVdIcon);
        await(() -> shown(received.recyclerView).isEmpty());
        assertEquals(List.of("empty.mp4"), List.of(new File(Environment.getExternalStorageDirectory(), "EASYSOLSHARE").list()));
    }

    /**
     * All 120 files are loaded into videos, but the shown list starts with at most 101 entries;
     * scrolling to its last position pages in the rest until the adapter counts 120.
     */
    @Test
    public void receivedPagesInTheRestAtTheEnd() throws Exception {
        open(120);
        assertEquals(120, received.videos.size());
        assertTrue(received.sourceVideos.size() <= 101);
        cell(received.recyclerView, received.sourceVideos.size() - 1);
        await(() -> received.sourceVideos.size() == 120);
        assertEquals(120, received.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Two sent rows point at real files; previewing cell 0 opens that file, and tapping it selects
     * it. Deleting removes the row from the table and the grid, while both files stay on disk.
     */
    @Test
    public void sentShowsTheVideoRowsSelectsPreviewsAndDeletesRowsOnly() throws Exception {
        String s1 = file("Movies/s1.mp4").getPath(), s2 = file("Movies/s2.mp4").getPath();
        open(0, s1, s2);
        assertEquals(List.of("s1.mp4", "s2.mp4"), names(sent.videoItems));
        RecyclerView grid = sent.recyclerView;
        String first = sent.videoItems.get(0).title;
        assertEquals(first, previewed(cell(grid, 0).previewIcon));
        cell(grid, 0).thumbnail.performClick();
        assertEquals(List.of(first), names(sent.selectedVideos));

        confirmDelete(sent.deleteVdIcon);
        await(() -> shown(sent.recyclerView).size() == 1 && sent.solSendViewModel.videosItems.getValue().size() == 1);
        assertFalse(shown(sent.recyclerView).contains(first));
        // The single row left in the table must be the other video, not the deleted one.
        assertNotEquals(first, sent.solSendViewModel.videosItems.getValue().get(0).imageName);
        assertTrue(new File(s1).exists() && new File(s2).exists());
    }

    /**
     * Select-all then delete empties the video rows of the table and the grid, while the files
     * themselves stay on disk.
     */
    @Test
    public void sentSelectAllThenDeleteClearsTheTableButKeepsTheFiles() throws Exception {
        String s1 = file("Movies/s1.mp4").getPath(), s2 = file("Movies/s2.mp4").getPath();
        open(0, s1, s2);
        sent.recVdSelectAll.performClick();
        await(() -> sent.selectedVideos.size() == 2);
        confirmDelete(sent.deleteVdIcon);
        await(() -> sent.solSendViewModel.videosItems.getValue().isEmpty());
        assertEquals(List.of(), shown(sent.recyclerView));
        assertTrue(new File(s1).exists() && new File(s2).exists());
    }

    /**
     * Rows only: these 110 paths are never written to disk. The first page shows 100, and
     * scrolling to position 99 pages in the remaining 10.
     */
    @Test
    public void sentPagesInTheRestAtTheEnd() throws Exception {
        String[] paths = new String[110];
        for (int i = 0; i < paths.length; i++) paths[i] = "/sdcard/Movies/s" + i + ".mp4";
        open(0, paths);
        assertEquals(100, shown(sent.recyclerView).size());
        cell(sent.recyclerView, 99);
        await(() -> sent.videoItems.size() == 110);
        assertEquals(110, sent.recyclerView.getAdapter().getItemCount());
    }

    /** Received and sent videos copy their next page where the adapter reads the shown list: on the main thread. */
    @Test
    public void receivedAndSentPageOnTheMainThread() throws Exception {
        // Both pages are filled past their first page: 120 received files, 110 sent rows. The
        // watchers are set on the fields "videos" and "allVideos", and after both pages page in,
        // neither may report a read off the main thread.
        String[] paths = new String[110];
        for (int i = 0; i < paths.length; i++) paths[i] = "/sdcard/Movies/s" + i + ".mp4";
        open(120, paths);
        MainThreadSource<?> receivedAll = MainThreadSource.watch(received, "videos"), sentAll = MainThreadSource.watch(sent, "allVideos");
        cell(received.recyclerView, received.sourceVideos.size() - 1);
        await(() -> received.sourceVideos.size() == 120);
        cell(sent.recyclerView, 99);
        await(() -> sent.videoItems.size() == 110);
        assertFalse(receivedAll.readOffMain || sentAll.readOffMain);
    }
}
