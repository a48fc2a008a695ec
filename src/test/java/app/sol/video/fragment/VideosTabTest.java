/*
 * Robolectric tests for the Videos tab of the sender screen, covering the by-date page
 * (VideosFragment) and the albums page (VideosAlbumFragment). The nested Media provider serves the
 * seeded paths for video queries and an empty cursor for other tables. open() builds
 * SolSenderActivity, fetches the AlbumViewModel from the activity's ViewModelProvider, switches to
 * the third tab and waits until the by-date page has an adapter or shows its empty text. A
 * selection is checked in up to three places: the page's selectedVideos, vm.videosLiveData, and
 * the footer text or activity.selectedFiles. The await conditions poll VideosFragment.firstLoad or
 * VideosAlbumFragment.isActive so results are read only after the pages have finished syncing.
 */
package app.sol.video.fragment;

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
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.MainThreadSource;
import app.gallery.adapters.VideoDateAdapter;
import app.share.fetch.FileRepository;
import app.transfer.share.VideoItem;
import app.video.album.VideosAlbumFragment;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Sender screen, Videos tab: by date (VideosFragment) and albums (VideosAlbumFragment). */
@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {
    /** The MediaStore: serves the seeded videos, and nothing for the other tables. */
    public static class Media extends ContentProvider {
        /**
         * Set by open() before the activity is built and read on every query, so each test sees
         * its own paths.
         */
        static String[] videos;
        @Override public boolean onCreate() { return true; }
        /**
         * For MediaStore-style URIs the second path segment names the media type, so only "video"
         * queries get rows. Every row has the same bucket, album and album_id, so any difference
         * between videos comes from the path alone.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data", "bucket_display_name", "album", "album_id"});
            if (u.getPathSegments().get(1).equals("video")) for (String path : videos) c.addRow(new Object[] {path, "b", "a", 7L});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Sets SystemClock to System.currentTimeMillis(), the clock file() uses for last-modified
     * times, so both clocks agree on which day is today and a file with 0 days ago is labelled
     * "Today".
     */
    @Before
    public void now() { SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); }

    ActivityController<SolSenderActivity> screen;
    SolSenderActivity activity;
    VideosFragment byDate;
    VideosAlbumFragment albums;
    /**
     * The AlbumViewModel from the activity's ViewModelProvider; tests read the shared selection
     * from it and push outside selections into it.
     */
    AlbumViewModel vm;

    /**
     * a.mp4 and b.mp4 are in Movies and dated today; c.mp4 is in Clips and dated three days ago.
     * That gives two date groups and two folders, with by-date positions 0 header, 1 a, 2 b, 3
     * header, 4 c.
     */
    String[] three() throws Exception {
        return new String[] {file("Movies/a.mp4", 0), file("Movies/b.mp4", 0), file("Clips/c.mp4", 3)};
    }

    void open(String[] videos) throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Media.videos = videos;
        screen = Robolectric.buildActivity(SolSenderActivity.class).setup();
        activity = screen.get();
        vm = new ViewModelProvider(activity).get(AlbumViewModel.class);
        activity.viewPager.setCurrentItem(2);
        // With videos, the wait ends once the by-date adapter exists. With none, no adapter is
        // expected, so it waits for the repository state "done" and a non-empty empty-list text.
        await(() -> page(0) instanceof VideosFragment && (((VideosFragment) page(0)).videoAdapter != null
                || videos.length == 0 && "done".equals(FileRepository.vidState) && ((TextView) page(0).requireView().findViewById(R.id.emptyVideoText)).getText().length() > 0));
        byDate = (VideosFragment) page(0);
        albums = (VideosAlbumFragment) page(1);
    }

    @After
    public void clean() {
        // cancelJobs() stops the repository's background loading so it cannot run into the next
        // test's activity.
        screen.pause().stop().destroy();
        FileRepository.Companion.cancelJobs();
        EventBus.getDefault().removeAllStickyEvents();
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    Fragment page(int i) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.senderViewPager + ":2");
        return tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.videosViewPager + ":" + i);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    String file(String name, int daysAgo) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        // Dates the file daysAgo whole days back; 3 gives 3 * 86,400,000 = 259,200,000 ms before
        // now.
        f.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L);
        return f.getPath();
    }

    // the row at an adapter position, laid out
    VideoDateAdapter.VideoDateHolder row(int position) {
        // Unlike cell() and album(), no fixed measure is forced here; the looper run after
        // scrolling lays the grid out, and the holder is null if the position is still not laid
        // out.
        RecyclerView rv = byDate.getRecyclerView();
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (VideoDateAdapter.VideoDateHolder) rv.findViewHolderForAdapterPosition(position);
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

    String footer() {
        TextView send = activity.findViewById(R.id.selectedSend);
        // Returns the send button's text while its parent bar is visible and "hidden" otherwise,
        // so tests can wait on a single string.
        return ((View) send.getParent()).getVisibility() == View.VISIBLE ? send.getText().toString() : "hidden";
    }

    List<String> picked() {
        List<String> names = new ArrayList<>();
        for (VideoItem v : byDate.selectedVideos) names.add(v.title);
        Collections.sort(names);
        return names;
    }

    // what the sender screen would send
    List<String> sendList() {
        // Names of the activity's selectedFiles, sorted, to check that a selection or untick
        // really reached what would be sent.
        List<String> names = new ArrayList<>();
        for (app.transfer.item.FileItem f : activity.selectedFiles) names.add(f.name);
        Collections.sort(names);
        return names;
    }

    static List<String> names(List<VideoItem> items) {
        List<String> names = new ArrayList<>();
        for (VideoItem v : items) names.add(v.title);
        Collections.sort(names);
        return names;
    }

    /**
     * Five items: today's header, a, b, the three-days-ago header, c. Header rows show dateLayout
     * and video rows hide it. dateList and videoList are parallel, so a video position has an
     * empty date title and the video at the same index.
     */
    @Test
    public void byDateGridShowsEachDateAboveItsVideos() throws Exception {
        open(three());
        assertEquals(5, byDate.getRecyclerView().getAdapter().getItemCount());
        assertEquals("Today", row(0).dateText.getText().toString());
        assertEquals(View.VISIBLE, row(0).dateLayout.getVisibility());
        assertEquals(View.VISIBLE, row(1).thumbnail.getVisibility());
        assertEquals(View.GONE, row(1).dateLayout.getVisibility());
        assertEquals(View.VISIBLE, row(3).dateLayout.getVisibility());
        assertEquals(List.of("", "a.mp4", "b.mp4", "", "c.mp4"), List.of(byDate.dateList.get(1).title, byDate.videoList.get(1).title,
                byDate.videoList.get(2).title, byDate.dateList.get(4).title, byDate.videoList.get(4).title));
    }

    /**
     * Each tap is followed by a wait for firstLoad and the footer count, so the next tap lands
     * after the re-sync the previous one started. Picking both of today's videos enables today's
     * header; unticking a removes it from the view model and the send list and disables the header
     * again.
     */
    @Test
    public void byDateTapSelectsAndReachesTheFooterAndTapsStillWorkAfterTheRefresh() throws Exception {
        open(three());
        row(1).thumbnail.performClick();
        await(() -> VideosFragment.firstLoad && "Send (1)".equals(footer()));
        assertEquals(List.of("a.mp4"), picked());
        assertEquals(List.of("a.mp4"), names(vm.videosLiveData.getValue()));
        assertEquals("Send (1)", footer());
        assertEquals(View.VISIBLE, row(1).selectedIcon.getVisibility());

        row(2).thumbnail.performClick(); // after the re-sync the first tap set off
        await(() -> VideosFragment.firstLoad && "Send (2)".equals(footer()));
        assertEquals(List.of("a.mp4", "b.mp4"), picked());
        assertTrue(byDate.dateList.get(0).enabled); // its date is whole now

        row(1).thumbnail.performClick();
        await(() -> VideosFragment.firstLoad && "Send (1)".equals(footer()));
        assertEquals(List.of("b.mp4"), names(vm.videosLiveData.getValue()));
        assertEquals("Send (1)", footer()); // the untick reaches the send list
        assertEquals(List.of("b.mp4"), sendList());
        assertFalse(byDate.dateList.get(0).enabled);
    }

    /**
     * The select-all text on today's header picks only a and b, not c from the other date, and
     * turns into "Unselect All". A second tap clears everything and hides the footer.
     */
    @Test
    public void byDateSelectAllOfADateTakesOnlyThatDate() throws Exception {
        open(three());
        row(0).selectAllText.performClick();
        await(() -> VideosFragment.firstLoad && "Send (2)".equals(footer()));
        assertEquals(List.of("a.mp4", "b.mp4"), picked());
        assertEquals(List.of("a.mp4", "b.mp4"), names(vm.videosLiveData.getValue()));
        assertEquals("Unselect All", row(0).selectAllText.getText().toString());

        row(0).selectAllText.performClick();
        await(() -> VideosFragment.firstLoad && "hidden".equals(footer()));
        assertEquals(List.of(), picked());
        assertEquals("hidden", footer());
        assertEquals(List.of(), sendList());
    }

    /**
     * The top select-all picks all three videos and marks itself with the solselected_ico tag; a
     * second tap clears the selection and switches the tag back to solunselected_ico.
     */
    @Test
    public void byDateTopSelectAllTakesEveryVideoAndGivesThemBack() throws Exception {
        open(three());
        byDate.getSelectAll().performClick();
        await(() -> VideosFragment.firstLoad && "Send (3)".equals(footer()));
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), picked());
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), names(vm.videosLiveData.getValue()));
        assertEquals(R.drawable.solselected_ico, byDate.getSelectAll().getTag());

        byDate.getSelectAll().performClick();
        await(() -> VideosFragment.firstLoad && "hidden".equals(footer()));
        assertEquals(List.of(), picked());
        assertEquals(R.drawable.solunselected_ico, byDate.getSelectAll().getTag());
    }

    @Test
    public void byDateLongPressPreviewsTheVideo() throws Exception {
        open(three());
        addPlayer();
        row(1).thumbnail.performLongClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertTrue(view.getData().getPath().endsWith("a.mp4"));
    }

    /**
     * 120 videos dated today give 121 entries in allVideoList: one header plus 120 videos. The
     * shown list starts with the first 100; scrolling to position 99 pages in the other 21, and
     * the last shown row must match the last source row.
     */
    @Test
    public void byDatePagesInTheNextHundredRowsAtTheEnd() throws Exception {
        String[] many = new String[120];
        for (int i = 0; i < many.length; i++) many[i] = file("Movies/v" + i + ".mp4", 0);
        open(many);
        assertEquals(121, byDate.allVideoList.size());
        assertEquals(100, byDate.videoList.size());
        byDate.getRecyclerView().scrollToPosition(99);
        await(() -> byDate.videoList.size() == 121 && !byDate.isLoading);
        assertEquals(121, byDate.getRecyclerView().getAdapter().getItemCount());
        assertEquals(byDate.allVideoList.get(120).subtitle, byDate.videoList.get(120).subtitle);
    }

    /** The next page is copied where the adapter reads the shown list: on the main thread. */
    @Test
    public void byDatePagesOnTheMainThread() throws Exception {
        // The watcher is set on the field "allVideoList"; after one page is loaded it must not
        // report a read off the main thread.
        String[] many = new String[120];
        for (int i = 0; i < many.length; i++) many[i] = file("Movies/v" + i + ".mp4", 0);
        open(many);
        MainThreadSource<?> all = MainThreadSource.watch(byDate, "allVideoList");
        byDate.getRecyclerView().scrollToPosition(99);
        await(() -> byDate.videoList.size() == 121 && !byDate.isLoading);
        assertFalse(all.readOffMain);
    }

    /**
     * 60 videos today and 60 dated two days ago give positions 0 header, 1-60 today, 61 header,
     * 62-121 older. The top select-all must take all 120 videos, including rows not paged in yet,
     * and mark both headers, 0 and 61.
     */
    @Test
    public void byDateTopSelectAllAlsoTakesPagesNotYetShown() throws Exception {
        String[] many = new String[120];
        for (int i = 0; i < many.length; i++) many[i] = file("Movies/v" + i + ".mp4", i < 60 ? 0 : 2);
        open(many);
        byDate.getSelectAll().performClick();
        await(() -> VideosFragment.firstLoad && "Send (120)".equals(footer()));
        assertEquals(120, byDate.selectedVideos.size());
        assertEquals(120, vm.videosLiveData.getValue().size());
        assertTrue(byDate.dateList.get(0).enabled && byDate.dateList.get(61).enabled);
    }

    /**
     * Selections arriving through the view model are followed. c.mp4 set through setSelectedVideos
     * enables its row 4 and header 3, since c is that date's only video. A search pick posted to
     * videoSearch with enabled set adds b to the selection.
     */
    @Test
    public void byDateFollowsASelectionMadeElsewhere() throws Exception {
        open(three());
        ArrayList<VideoItem> chosen = new ArrayList<>();
        chosen.add(byDate.allVideoList.get(4)); // c.mp4, as the Albums page would hand it on
        vm.setSelectedVideos(chosen);
        await(() -> VideosFragment.firstLoad && byDate.videoList.get(4).enabled);
        assertEquals(List.of("c.mp4"), picked());
        assertTrue(byDate.dateList.get(3).enabled);

        VideoItem b = byDate.allVideoList.get(2);
        b.enabled = true;
        vm.videoSearch.setValue(b); // a search pick
        await(() -> picked().size() == 2);
        assertEquals(List.of("b.mp4", "c.mp4"), picked());
    }

    // the Albums page shown; its list row at a flat position, laid out
    View album(int flat) {
        ((VideosFragment2) byDate.getParentFragment()).getPager().setCurrentItem(1);
        // The looper is run so the albums page shows before its list is measured at 1080x1920 and
        // laid out. A flat position counts group rows and expanded child rows, so with group 0
        // expanded, flat 1 is its grid and flat 2 is group 1. Subtracting the first visible
        // position turns it into a child index.
        ShadowLooper.idleMainLooper();
        ExpandableListView list = albums.getImageExpandableList();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    // the video cell of an expanded album's first grid row
    View cell(int flat, int i) {
        // The grid row is laid out at 1080x400 so its first holders exist before position i is
        // looked up.
        RecyclerView grid = album(flat).findViewById(R.id.gridRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 400);
        return grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.bucketVideoItem);
    }

    /**
     * The albums page's own selectedVideos, sorted, to compare with the by-date page's picked().
     */
    List<String> albumPicked() {
        return names(albums.selectedVideos);
    }

    /**
     * Folders are listed as name, two spaces and count, Movies first. Expanding Movies puts its
     * grid at flat 1 with two videos; a second tap collapses it.
     */
    @Test
    public void albumsListEachFolderAndExpandToItsVideos() throws Exception {
        open(three());
        await(() -> albums.adapter != null);
        assertEquals("Movies  (2)", ((TextView) album(0).findViewById(R.id.bucketName)).getText().toString());
        assertEquals("Clips  (1)", ((TextView) album(1).findViewById(R.id.bucketName)).getText().toString());
        album(0).findViewById(R.id.bucketRelClick).performClick();
        assertTrue(albums.getImageExpandableList().isGroupExpanded(0));
        RecyclerView grid = album(1).findViewById(R.id.gridRecyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        album(0).findViewById(R.id.bucketRelClick).performClick();
        assertFalse(albums.getImageExpandableList().isGroupExpanded(0));
    }

    /**
     * cell(1, 1) is b.mp4 in the expanded Movies grid. Checking it reaches the footer, the view
     * model and the by-date page, where b is row 2. Unchecking it after the re-sync empties both
     * pages' selections and the send list.
     */
    @Test
    public void albumsCheckOneVideoReachesTheFooterAndTheDatesPage() throws Exception {
        open(three());
        await(() -> albums.adapter != null);
        album(0).findViewById(R.id.bucketRelClick).performClick();
        cell(1, 1).performClick();
        await(() -> VideosFragment.firstLoad && "Send (1)".equals(footer()) && picked().size() == 1);
        assertEquals(List.of("b.mp4"), albumPicked());
        assertEquals(List.of("b.mp4"), names(vm.videosLiveData.getValue()));
        assertEquals(List.of("b.mp4"), picked()); // the dates page follows
        assertTrue(byDate.videoList.get(2).enabled);

        cell(1, 1).performClick(); // still answers after the re-sync
        await(() -> VideosFragment.firstLoad && "hidden".equals(footer()) && picked().isEmpty());
        assertEquals(List.of(), albumPicked());
        assertEquals(List.of(), sendList()); // the untick reaches the send list
    }

    /**
     * selectBucket on Movies picks a and b on both pages and marks album 0 selected; a second tap
     * clears both and the send list. A long press on a.mp4 in the expanded grid then opens it for
     * viewing.
     */
    @Test
    public void albumsSelectAWholeAlbumAndOpenAVideo() throws Exception {
        open(three());
        await(() -> albums.adapter != null);
        album(0).findViewById(R.id.selectBucket).performClick();
        await(() -> VideosAlbumFragment.isActive && "Send (2)".equals(footer()) && picked().size() == 2);
        assertEquals(List.of("a.mp4", "b.mp4"), albumPicked());
        assertEquals(List.of("a.mp4", "b.mp4"), picked());
        assertTrue(albums.albums.get(0).selected);
        album(0).findViewById(R.id.selectBucket).performClick(); // answers again once done
        await(() -> VideosAlbumFragment.isActive && "hidden".equals(footer()) && picked().isEmpty());
        assertEquals(List.of(), albumPicked());
        assertEquals(List.of(), sendList());

        addPlayer();
        album(0).findViewById(R.id.bucketRelClick).performClick();
        cell(1, 0).performLongClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getData().getPath().endsWith("a.mp4"));
    }

    /**
     * Row 4 on the dates page is c.mp4, the only video in Clips, so the albums page must mark
     * Clips, album 1, selected and leave Movies unselected.
     */
    @Test
    public void albumsFollowASelectionMadeOnTheDatesPage() throws Exception {
        open(three());
        await(() -> albums.adapter != null);
        row(4).thumbnail.performClick(); // c.mp4, alone in Clips
        await(() -> VideosAlbumFragment.isActive && VideosFragment.firstLoad && albumPicked().size() == 1);
        assertEquals(List.of("c.mp4"), albumPicked());
        assertTrue(albums.albums.get(1).selected);
        assertFalse(albums.albums.get(0).selected);
    }

    /**
     * With no videos the empty panel shows the no_video_available text and the top bar holding the
     * select-all control is gone.
     */
    @Test
    public void byDateWithNoVideosSaysSo() throws Exception {
        open(new String[0]);
        assertEquals(View.VISIBLE, byDate.requireView().findViewById(R.id.emptyLinVd).getVisibility());
        assertEquals(activity.getString(R.string.no_video_available),
                ((TextView) byDate.requireView().findViewById(R.id.emptyVideoText)).getText().toString());
        assertEquals(View.GONE, byDate.requireView().findViewById(R.id.topVdRel).getVisibility());
    }
}
