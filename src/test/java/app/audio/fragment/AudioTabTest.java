/*
 * Runs the sender activity under Robolectric with the test media provider holding 107 audio files,
 * then checks the audio tab's list and folder fragments. Setup opens the tab and waits on the main
 * looper until the sticky buckets event arrives and both child fragments and their adapters exist.
 * Each test clicks rows or buttons, then polls with waitFor until the footer, view model, folders
 * and list agree. Teardown clears the FileProvider root cache, destroys the activity, cancels
 * repository jobs and drops sticky events, so the next test starts from an empty state.
 */
package app.audio.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.MainThreadSource;
import app.audio.album.bucket.AudioAlbumFragment;
import app.events.payload.AudioBucketsPayload;
import app.events.payload.AudiosPayload;
import app.share.fetch.FileRepository;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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

/** The sender screen's Audios tab: the list (AudioSelectFragment) and the folders (AudioAlbumFragment). */
@RunWith(RobolectricTestRunner.class)
public class AudioTabTest {
    /** Stands for the MediaStore: its audio table holds the files put in (a LIKE '%x%' selection filters by path). */
    public static class Media extends ContentProvider {
        /**
         * Static, so every test and provider instance shares it; setup clears it before adding
         * files. Rows are read at query time, so files added after install still appear.
         */
        public static final List<String> audio = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Each call builds a new cursor with these three columns, and every row gets the same
         * album name and album id 7. Projection, selection text and sort order are ignored; only
         * the first selection argument is used.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data", "album", "album_id"});
            if (!u.getPathSegments().get(1).equals("audio")) return c;
            for (String path : audio) {
                // Null arguments mean no filter. Otherwise the percent signs are stripped and a
                // substring test is used: "%Podcasts%" becomes "Podcasts" and matches only the two
                // talk files.
                if (a == null || path.contains(a[0].replace("%", ""))) c.addRow(new Object[] {path, "album", 7L});
            }
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Clears the FileProvider cache first, then registers this provider under the authority
         * "media" for the current test application.
         */
        public static void install() throws Exception {
            forgetFileRoots();
            Robolectric.setupContentProvider(Media.class, "media");
        }
    }

    /**
     * Set by openAudiosTab before each test; list and folders are the tab's two child fragments,
     * told apart by type.
     */
    ActivityController<SolSenderActivity> controller;
    SolSenderActivity activity;
    AudioSelectFragment list;
    AudioAlbumFragment folders;
    AlbumViewModel vm;

    @Before
    public void openAudiosTab() throws Exception {
        // Installed before the activity is built, so queries made during its setup reach this
        // provider.
        Media.install();
        Media.audio.clear();
        // 105 music files plus the 2 podcasts make 107, more than the 100 rows the tests expect on
        // the first page, so paging can be exercised. %03d keeps the names in order, song000 to
        // song104.
        for (int i = 0; i < 105; i++) Media.audio.add(file(String.format("Music/song%03d.mp3", i)));
        Media.audio.add(file("Podcasts/talk0.mp3"));
        Media.audio.add(file("Podcasts/talk1.mp3"));
        // A sticky event left by an earlier test would satisfy the wait at 121 too early.
        EventBus.getDefault().removeAllStickyEvents();

        controller = Robolectric.buildActivity(SolSenderActivity.class).setup();
        activity = controller.get();
        vm = activity.viewModel;
        // Selects pager page 3; the next lines find that page's host by its AudioFragment type.
        activity.viewPager.setCurrentItem(3);
        waitFor(() -> EventBus.getDefault().getStickyEvent(AudioBucketsPayload.class) != null);
        Fragment host = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AudioFragment).findFirst().get();
        // Expects exactly two children. Any child that is not the list is cast to
        // AudioAlbumFragment, so a third kind of child would throw ClassCastException.
        waitFor(() -> host.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof AudioSelectFragment) list = (AudioSelectFragment) f;
            else folders = (AudioAlbumFragment) f;
        }
        // Tests that click rows need both adapters, and the adapters are only non-null once
        // loading has set them.
        waitFor(() -> list.adapter != null && folders.audioAdapter != null);
    }

    @After
    public void close() throws Exception {
        // The next test may use another storage folder, so roots cached for this one must go.
        forgetFileRoots();
        controller.pause().stop().destroy();
        // Stops the repository's jobs before the next test builds a new activity.
        FileRepository.Companion.cancelJobs();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Creates the file under external storage, making its parent folders, and writes 2048 bytes so
     * it has a nonzero size. Returns the full path, the same value the provider puts in _data.
     */
    public static String file(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        return f.getPath();
    }

    /**
     * Polls up to 150 times, sleeping 20 ms and advancing the main looper by 50 ms each time,
     * which gives background work about 3 s of real time. The final idle runs even when the
     * condition held at once. The assert makes a condition that never holds fail here.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // the delayed dialog/overlay hiders
        assertTrue(done.getAsBoolean());
    }

    /**
     * Maps items to titles, so lists compare by title and not by item identity.
     */
    static List<String> titles(List<VideoItem> items) {
        List<String> t = new ArrayList<>();
        for (VideoItem i : items) t.add(i.title);
        return t;
    }

    /**
     * Text of the send footer, e.g. "Send (1)" after one pick.
     */
    String footer() { return ((TextView) activity.findViewById(R.id.selectedSend)).getText().toString(); }

    @Test
    public void listShowsAHundredThenPagesOnScroll() throws Exception {
        // All 107 are loaded, but only the first 100 are shown before scrolling.
        assertEquals(107, list.allAudios.size());
        assertEquals(100, list.filteredAudios.size());
        RecyclerView rv = list.recyclerView;
        assertEquals(100, rv.getAdapter().getItemCount());
        // Scrolling to the last shown row asks for the next page. The wait needs all 107 shown and
        // the load flag cleared.
        rv.scrollToPosition(99);
        waitFor(() -> list.filteredAudios.size() == 107 && !list.isLoadClean);
        // Same titles in the same order, so the page was appended with no duplicate or reordering.
        assertEquals(titles(list.allAudios), titles(list.filteredAudios));
    }

    /** The next page is copied where the adapter reads the shown list: on the main thread. */
    @Test
    public void pagesOnTheMainThread() throws Exception {
        // Must replace the field before scrolling, so the page copy reads through the watcher.
        MainThreadSource<?> all = MainThreadSource.watch(list, "allAudios");
        list.recyclerView.scrollToPosition(99);
        waitFor(() -> list.filteredAudios.size() == 107 && !list.isLoadClean);
        // Any get on allAudios from another thread during paging would have set the flag.
        assertFalse(all.readOffMain);
    }

    View row(int position) {
        // Only rows that are laid out have a holder; an off-screen position throws
        // NullPointerException, which is why the test at 354 scrolls first.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.audioRowRel);
    }

    /** The row the list shows for an audio (a re-sync shows every audio: copies past the first page). */
    VideoItem audio(String name) {
        // Looks in the shown list first, then in the full list; get throws if neither holds the
        // title.
        return list.filteredAudios.stream().filter(v -> v.title.equals(name)).findFirst()
                .orElseGet(() -> list.allAudios.stream().filter(v -> v.title.equals(name)).findFirst().get());
    }

    ExpandableListView folderList() throws Exception {
        ((AudioFragment) list.getParentFragment()).getViewPager().setCurrentItem(1);
        // Page 1 of the inner pager is the folders; the wait ends once the expandable list has
        // laid out rows.
        waitFor(() -> folders.getAudioExpandableList().getChildCount() > 0);
        return folders.getAudioExpandableList();
    }

    View listRow(ExpandableListView lv, long packed) {
        // Children are indexed from the first visible position: flat position 3 with first visible
        // 1 gives child 2. Returns null when the row is not laid out.
        return lv.getChildAt(lv.getFlatListPosition(packed) - lv.getFirstVisiblePosition());
    }

    /** The audio rows of folder g's first child row. */
    RecyclerView folderRow(int g) throws Exception {
        ExpandableListView lv = folderList();
        // Clicks only when the group is collapsed, since a click on an expanded group would
        // collapse it.
        if (!lv.isGroupExpanded(g)) listRow(lv, ExpandableListView.getPackedPositionForGroup(g)).findViewById(R.id.bucketRelClick).performClick();
        waitFor(() -> lv.isGroupExpanded(g) && listRow(lv, ExpandableListView.getPackedPositionForChild(g, 0)) != null);
        RecyclerView rv = listRow(lv, ExpandableListView.getPackedPositionForChild(g, 0)).findViewById(R.id.gridRecyclerView);
        // The grid binds its rows after the child row appears, so the first holder is awaited
        // before returning.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    void expectChooserFor(String path) {
        // getNextStartedActivity consumes the intent; if nothing was started it returns null and
        // the next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", view.getType());
        // Only the file name is compared, so the URI need not contain the raw path.
        assertTrue(view.getData().toString().endsWith(new File(path).getName()));
    }

    /** FileProvider caches its roots statically: forget those of another test's storage folder. */
    public static void forgetFileRoots() throws Exception {
        // sCache is a private static map, so get(null) reads it without an instance.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** An app that plays audio. */
    public static void installPlayer(android.content.Context activity) throws Exception {
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("audio/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    @Test
    public void tapSelectsAndReachesViewModelFooterAndFolders() throws Exception {
        // The first tap selects row 0 (song000.mp3). The selection must then reach the footer, the
        // view model and folder group 0.
        row(0).performClick();
        waitFor(() -> "Send (1)".equals(footer()));
        VideoItem first = list.filteredAudios.get(0);
        assertTrue(first.enabled);
        assertEquals(List.of(first.title), titles(vm.audiosLiveData.getValue()));
        waitFor(() -> folders.albumList.get(0).count == 1);
        assertTrue(folders.albumList.get(0).items.get(0).enabled);

        // A second tap on the same row unselects it: the footer hides, and both the view model and
        // the activity's selection are empty.
        row(0).performClick();
        waitFor(() -> activity.findViewById(R.id.senderFooter).getVisibility() == View.GONE);
        assertFalse(first.enabled);
        assertEquals(List.of(), titles(vm.audiosLiveData.getValue()));
        assertTrue(activity.selectedFiles.isEmpty());
    }

    @Test
    public void longPressOpensTheAudio() throws Exception {
        // Installed before the long press; otherwise no chooser is started.
        installPlayer(activity);
        row(1).performLongClick();
        expectChooserFor(list.filteredAudios.get(1).subtitle);
        // A long press opens the file without selecting it.
        assertFalse(list.filteredAudios.get(1).enabled);
    }

    @Test
    public void selectAllSelectsEveryAudioInBothTabsThenClears() throws Exception {
        // The first click selects all 107, including the 7 not yet paged in; the wait also needs
        // the progress dialog hidden.
        list.getSelectAllButton().performClick();
        waitFor(() -> "Send (107)".equals(footer()) && !list.getProgressDialog().isShowing());
        assertEquals(107, vm.audiosLiveData.getValue().size());
        waitFor(() -> folders.albumList.get(0).selected && folders.albumList.get(1).selected);

        // The same button clears the selection on its second click.
        list.getSelectAllButton().performClick();
        waitFor(() -> activity.selectedFiles.isEmpty());
        assertTrue(list.allAudios.stream().noneMatch(v -> v.enabled));
        waitFor(() -> !folders.albumList.get(0).selected && folders.albumList.get(1).count == 0);
    }

    @Test
    public void searchPickSelectsItsAudio() throws Exception {
        VideoItem pick = new VideoItem();
        pick.setType("audio");
        // talk1.mp3 is the last of the 107, past the first page, so audio() finds it through
        // allAudios.
        pick.setSubtitle(audio("talk1.mp3").subtitle);
        ArrayList<VideoItem> results = new ArrayList<>(List.of(pick));
        // The true flag selects the path; false unselects it (as at 330).
        activity.singleSearchItemClicked(0, results, true);
        waitFor(() -> "Send (1)".equals(footer()));
        assertTrue(audio("talk1.mp3").enabled);
        assertEquals(List.of("talk1.mp3"), titles(list.selectedAudios));
    }

    @Test
    public void folderExpandsAndSelectsWholeFolderShownInTheList() throws Exception {
        ExpandableListView lv = folderList();
        // Two groups, one for Music and one for Podcasts. The asserts below show group 1 holds the
        // two talk files.
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, lv.getVisibility());
        folderRow(1);
        assertTrue(lv.isGroupExpanded(1));
        listRow(lv, ExpandableListView.getPackedPositionForGroup(1)).findViewById(R.id.selectBucket).performClick();
        waitFor(() -> "Send (2)".equals(footer()) && !folders.getProgressDialog().isShowing());
        waitFor(() -> audio("talk0.mp3").enabled && audio("talk1.mp3").enabled);
        assertEquals(List.of("talk0.mp3", "talk1.mp3"), titles(vm.audiosLiveData.getValue()));
        // Selecting the Podcasts group leaves the other folder's audio unselected.
        assertFalse(audio("song000.mp3").enabled);

        // Collapses the group first, so the untick at 304 is made from the group row alone.
        listRow(lv, ExpandableListView.getPackedPositionForGroup(1)).findViewById(R.id.bucketRelClick).performClick();
        assertFalse(lv.isGroupExpanded(1));
        listRow(lv, ExpandableListView.getPackedPositionForGroup(1)).findViewById(R.id.selectBucket).performClick();
        waitFor(() -> activity.selectedFiles.isEmpty() && !audio("talk0.mp3").enabled && !audio("talk1.mp3").enabled);
    }

    @Test
    public void singleItemInFolderSelectsAndOpens() throws Exception {
        RecyclerView rv = folderRow(1);
        // Position 1 of the grid is talk1.mp3 and position 0 is talk0.mp3, as the asserts show.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.audioRowRel).performClick();
        waitFor(() -> "Send (1)".equals(footer()));
        assertEquals(List.of("talk1.mp3"), titles(folders.selectedItems));
        waitFor(() -> audio("talk1.mp3").enabled);
        // The group count drops to 1 of its 2 files once one item is picked.
        assertEquals(1, folders.albumList.get(1).count);

        installPlayer(activity);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audioRowRel).performLongClick();
        expectChooserFor(audio("talk0.mp3").subtitle);
    }

    @Test
    public void searchUntickLeavesTheSendListAndAnUnknownPathChangesNothing() throws Exception {
        VideoItem pick = new VideoItem();
        pick.setType("audio");
        pick.setSubtitle(list.filteredAudios.get(3).subtitle);
        ArrayList<VideoItem> results = new ArrayList<>(List.of(pick));
        activity.singleSearchItemClicked(0, results, true);
        waitFor(() -> "Send (1)".equals(footer()));
        // The same result with false unticks the path selected above.
        activity.singleSearchItemClicked(0, results, false);
        waitFor(() -> activity.selectedFiles.isEmpty() && !list.filteredAudios.get(3).enabled);

        // A path found in neither list: the untick and tick below must leave the selection empty
        // and the footer hidden.
        pick.setSubtitle("/nowhere/gone.mp3");
        activity.singleSearchItemClicked(0, results, false);
        activity.singleSearchItemClicked(0, results, true);
        waitFor(() -> activity.selectedFiles.isEmpty() && list.selectedAudios.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.senderFooter).getVisibility());
    }

    @Test
    public void longPressWithoutAPlayerSaysSo() throws Exception {
        row(0).performLongClick();
        // With no player installed, nothing is started and a toast is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app found in this device to view this file", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickingInTheListAnAudioOfASelectedFolderUnselectsTheFolder() throws Exception {
        ExpandableListView lv = folderList();
        // Ticks the whole group 1, then switches the inner pager back to the list.
        listRow(lv, ExpandableListView.getPackedPositionForGroup(1)).findViewById(R.id.selectBucket).performClick();
        waitFor(() -> "Send (2)".equals(footer()) && audio("talk0.mp3").enabled);
        ((AudioFragment) list.getParentFragment()).getViewPager().setCurrentItem(0);
        // Relies on the re-sync noted on audio() having put talk0 into the shown list; indexOf
        // returns -1 otherwise.
        int at = list.filteredAudios.indexOf(audio("talk0.mp3"));
        list.recyclerView.scrollToPosition(at);
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(at) != null);
        row(at).performClick();
        // Unticking one audio drops the group's count to 1 and clears its selected flag.
        waitFor(() -> "Send (1)".equals(footer()) && folders.albumList.get(1).count == 1);
        assertFalse(folders.albumList.get(1).selected);
        assertEquals(List.of("talk1.mp3"), titles(vm.audiosLiveData.getValue()));
    }
}
