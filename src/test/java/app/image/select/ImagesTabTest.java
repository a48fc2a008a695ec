/*
 * Robolectric tests for the sender's Images tab, with Photos as a date grid and Albums as folders,
 * plus static helpers that HistoryImagesTest also uses. Media answers the app's media queries from
 * a static list of paths. open() empties external storage, registers Media under "media", writes
 * dated image files and builds SolSenderActivity. It then moves the pager to page 1 and finds
 * ImageSelectFragment2 and ImagesAlbumFragment as children of ImagesFragment. Tests act on grid
 * cells, folder rows and the AlbumViewModel, then wait through expect() until the model's image
 * count and the footer text agree. close() cancels repository jobs and clears static caches and
 * sticky events so each test starts fresh.
 */
package app.image.select;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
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
import androidx.viewpager.widget.ViewPager;
import app.MainThreadSource;
import app.imagealbum.bucket.ImagesAlbumFragment;
import app.share.fetch.FileRepository;
import app.share.grid.FileListAdapter;
import app.share.grid.ImageGridAdapter;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sender's Images tab: Photos (date grid) and Albums (folders), over a seeded MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTabTest {
    /** Stands for the MediaStore: its images table holds the paths put in; other tables are empty. */
    public static class Media extends ContentProvider {
        /**
         * Static so the test can fill it before the provider instance exists; open() clears it
         * each time.
         */
        public static final List<String> images = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Rows carry the path and its parent folder name as the bucket; projection, selection and
         * sort order are ignored, so rows come back in insertion order.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data", "bucket_display_name"});
            if (!u.getPathSegments().get(1).equals("images")) return c;
            for (String path : images) {
                // Only the first selection argument is used, as a substring after removing %
                // signs: "%Camera%" keeps the paths containing "Camera".
                if (a == null || path.contains(a[0].replace("%", ""))) c.addRow(new Object[] {path, new File(path).getParentFile().getName()});
            }
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    ActivityController<SolSenderActivity> controller;
    SolSenderActivity activity;
    ImageSelectFragment2 photos;
    ImagesAlbumFragment albums;
    AlbumViewModel vm;

    /** Opens the sender's Images tab over `camera` images of today in Camera and 2 of 3 days ago in Shots. */
    void open(int camera) throws Exception {
        sdcard();
        // Sets Robolectric's clock to wall time, since file() stamps times from
        // System.currentTimeMillis and the date headers are worked out against the clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Robolectric.setupContentProvider(Media.class, "media");
        Media.images.clear();
        // The Camera images are dated today and the two Shots images 3 days back, so Photos shows
        // two date groups.
        for (int i = 0; i < camera; i++) Media.images.add(file("Camera/p" + i + ".jpg", 0));
        Media.images.add(file("Shots/s1.png", 3));
        Media.images.add(file("Shots/s2.png", 3));
        controller = Robolectric.buildActivity(SolSenderActivity.class).setup();
        activity = controller.get();
        vm = new ViewModelProvider(activity).get(AlbumViewModel.class);
        ((ViewPager) activity.findViewById(R.id.senderViewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ImagesFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ImageSelectFragment2) photos = (ImageSelectFragment2) c;
                if (c instanceof ImagesAlbumFragment) albums = (ImagesAlbumFragment) c;
            }
        }
        // Both pages must have their adapters before any test reads or taps them.
        await(() -> photos.getImageAdapter() != null && albums.bucketAdapter != null);
    }

    @After
    public void close() throws Exception {
        forgetFileProviderRoots();
        // Cancels the repository's background loads so they cannot post into the next test.
        FileRepository.Companion.cancelJobs();
        if (controller != null) controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper (its clock too) until `ok` holds and both pages take taps again, for up to 5 s. */
    static void await(BooleanSupplier ok) throws InterruptedException {
        // Also waits for the two static ready flags, so a tap is never made while a page is still
        // loading.
        for (int i = 0; i < 250 && !(ok.getAsBoolean() && ImageSelectFragment2.firstLoad && ImagesAlbumFragment.isResumed); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** One external storage folder for every test (the file provider keeps the first root it sees), emptied. */
    public static void sdcard() throws Exception {
        // Resolved against the working directory, so every run reuses the same folder.
        File root = new File("target/sdcard").getAbsoluteFile();
        if (root.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(root.toPath())) {
                // Reverse path order deletes each folder's contents before the folder itself.
                all.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        root.mkdirs();
        // Points external storage at the emptied folder, so file() and the app write and read the
        // same place.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        forgetFileProviderRoots();
    }

    /** The file provider keeps the roots it first saw in a static cache: forget them (other tests use other folders). */
    public static void forgetFileProviderRoots() throws Exception {
        // Clears every static Map field of FileProvider by reflection, the only way to reach its
        // private cache.
        for (java.lang.reflect.Field f : androidx.core.content.FileProvider.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && java.util.Map.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                ((java.util.Map<?, ?>) f.get(null)).clear();
            }
        }
    }

    /** A 2 KB file under external storage (where the app's file provider serves from). */
    public static String file(String name, int daysAgo) throws Exception {
        // Relative to the external storage directory set by sdcard(), which must run first.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        // Moves the modified time back by whole days: 3 gives 3 × 86,400,000 = 259,200,000 ms; the
        // long literal keeps the product from overflowing int.
        f.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L);
        return f.getPath();
    }

    /**
     * Scrolls first, then measures and lays out at 480×800 so the holder at that position is
     * bound; positions not laid out give null.
     */
    FileListAdapter.FileViewHolder cell(int position) {
        RecyclerView grid = photos.getRecyclerView();
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return (FileListAdapter.FileViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    static List<String> names(List<VideoItem> items) {
        List<String> names = new ArrayList<>();
        // Null lists give no names, so an unset LiveData compares equal to an empty one.
        if (items != null) for (VideoItem i : items) names.add(new File(i.subtitle).getName());
        names.sort(null);
        return names;
    }

    /** Waits until the view model holds `count` images and the footer reads `footer`, then checks both. */
    void expect(int count, String footer) throws InterruptedException {
        // Both must match at once, since the count and the footer are updated in separate steps.
        await(() -> vmCount() == count && footer().equals(footer));
        assertEquals(count, vmCount());
        assertEquals(footer, footer());
    }

    String footer() {
        // An empty string stands for a hidden footer, so expect(0, "") checks that the footer
        // disappears.
        return activity.findViewById(R.id.senderFooter).getVisibility() != View.VISIBLE ? "" : ((TextView) activity.findViewById(R.id.selectedSend)).getText().toString();
    }

    /**
     * Reports -1 before the LiveData has a value, so "no value yet" differs from an empty
     * selection.
     */
    int vmCount() { return vm.imagesLiveData.getValue() == null ? -1 : vm.imagesLiveData.getValue().size(); }

    /**
     * The select-all icon carries the drawable id in its tag when on; any other tag counts as off.
     */
    boolean selectAllIconOn() { return Integer.valueOf(R.drawable.solselected_ico).equals(photos.getSelectAll().getTag()); }

    @Test
    public void photosShowsTheDateGridAHundredAtATime() throws Exception {
        open(102);
        // 102 Camera and 2 Shots images are 104, plus one header per date.
        assertEquals(106, photos.allImageList.size()); // 104 images under 2 date headers
        assertEquals(100, photos.imageList.size());
        // Header 0 carries the group title and the 102 images under it in width.
        assertEquals("Today 102", photos.dateGroups.get(0).title + " " + photos.dateGroups.get(0).width);
        // Index 103 is the second header: 0 is Today, 1 to 102 are Camera, 103 is the date row and
        // 104 to 105 are the Shots images.
        assertEquals(2, photos.dateGroups.get(103).width);
        assertEquals(View.VISIBLE, cell(0).dateLayout.getVisibility());
        assertEquals("Today", cell(0).dateText.getText().toString());

        // Binding row 99, the last of the first page, then scrolling past it loads the remaining
        // 6.
        cell(99);
        photos.getRecyclerView().scrollBy(0, 10_000);
        await(() -> photos.imageList.size() == 106);
        assertEquals(106, photos.getRecyclerView().getAdapter().getItemCount());
    }

    /** The next page is copied where the adapter reads the shown list: on the main thread. */
    @Test
    public void photosPageOnTheMainThread() throws Exception {
        open(102);
        // Flags any read of the full list made off the main thread while the next page is copied.
        MainThreadSource<?> all = MainThreadSource.watch(photos, "allImageList");
        cell(99);
        photos.getRecyclerView().scrollBy(0, 10_000);
        await(() -> photos.imageList.size() == 106);
        assertFalse(all.readOffMain);
    }

    @Test
    public void tappingImagesSelectsThemAndTheDateHeaderAndSelectAllFollow() throws Exception {
        open(2); // rows: 0 Today, 1-2 Camera, 3 date, 4-5 Shots
        // Selects s1.png, the first image under the older date.
        cell(4).thumbnail.performClick();
        expect(1, "Send (1)");
        assertEquals(View.VISIBLE, cell(4).selectedIcon.getVisibility());
        assertEquals("Select All", cell(4).selectAllText.getText().toString());

        cell(5).thumbnail.performClick();
        expect(2, "Send (2)");
        // With both Shots images ticked, their header row turns on and reads "Unselect All".
        assertTrue(photos.dateGroups.get(3).enabled);
        assertEquals("Unselect All", cell(3).selectAllText.getText().toString());
        // The top select-all stays off until all four images are selected.
        assertFalse(selectAllIconOn());
        for (int p : new int[] {1, 2}) {
            // p 1 and 2 are the Camera rows, taking the count to 3 and then 4.
            cell(p).thumbnail.performClick();
            expect(p + 2, "Send (" + (p + 2) + ")");
        }
        assertTrue(selectAllIconOn());

        // Unticking one Shots image turns off its date header and the top select-all.
        cell(4).thumbnail.performClick(); // unselect
        expect(3, "Send (3)");
        assertFalse(photos.dateGroups.get(3).enabled);
        assertFalse(selectAllIconOn());
        assertEquals(View.GONE, cell(4).selectedIcon.getVisibility());
    }

    @Test
    public void aDateHeadersSelectAllSelectsThatDateOnly() throws Exception {
        open(2);
        // The header at row 3 selects only the two Shots images under it.
        cell(3).selectAllText.performClick();
        expect(2, "Send (2)");
        assertEquals(List.of("s1.png", "s2.png"), names(vm.imagesLiveData.getValue()));
        assertTrue(photos.allImageList.get(4).enabled && photos.allImageList.get(5).enabled);
        assertFalse(photos.allImageList.get(1).enabled);
        assertEquals("Unselect All", cell(3).selectAllText.getText().toString());

        // Pressing it again clears those two, which leaves nothing to send.
        cell(3).selectAllText.performClick();
        expect(0, ""); // nothing left to send
        assertFalse(photos.allImageList.get(4).enabled);
    }

    @Test
    public void theTopSelectAllSelectsEveryImageThenNone() throws Exception {
        open(2);
        photos.getSelectAll().performClick();
        expect(4, "Send (4)");
        assertEquals(List.of("p0.jpg", "p1.jpg", "s1.png", "s2.png"), names(vm.imagesLiveData.getValue()));
        assertTrue(photos.dateGroups.get(0).enabled && photos.dateGroups.get(3).enabled);
        assertEquals(View.VISIBLE, cell(1).selectedIcon.getVisibility());
        assertNotNull(cell(1).selectedIcon.getDrawable()); // the tick shows
        assertFalse(photos.getProgressDialog().isShowing());

        photos.getSelectAll().performClick();
        expect(0, "");
        assertFalse(photos.dateGroups.get(0).enabled);
        assertFalse(selectAllIconOn());
    }

    @Test
    public void longPressOpensTheImageOrSaysNoAppCanShowIt() throws Exception {
        open(2);
        cell(1).thumbnail.performLongClick();
        // With no viewer installed, the long press shows a toast instead of starting an activity.
        assertEquals("No app found in this device to view this file", ShadowToast.getTextOfLatestToast());

        // Row 1 is p0.jpg, which the viewer is registered for.
        addViewer(activity, photos.allImageList.get(1).subtitle);
        cell(1).thumbnail.performLongClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent opened = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", opened.getType());
        assertTrue(opened.getData().toString().endsWith("p0.jpg"));
    }

    @Test
    public void aSelectionChangedElsewhereIsMirroredInPhotos() throws Exception {
        open(2);
        ArrayList<VideoItem> chosen = new ArrayList<>();
        // The copies carry only title and subtitle, so Photos has to match them to its own rows to
        // tick them.
        chosen.add(copy(photos.allImageList.get(1)));
        chosen.add(copy(photos.allImageList.get(2)));
        vm.setSelectedImages(chosen);
        // The sync also waits for Photos' firstLoad flag to come back.
        await(() -> photos.allImageList.get(1).enabled && ImageSelectFragment2.firstLoad);
        assertTrue(photos.allImageList.get(2).enabled);
        assertTrue(photos.dateGroups.get(0).enabled);
        assertEquals(View.VISIBLE, cell(2).selectedIcon.getVisibility());
        // The progress view is hidden once the sync is done.
        assertEquals(View.GONE, photos.requireView().findViewById(R.id.imgProgressView).getVisibility());

        vm.setSelectedImages(new ArrayList<>()); // e.g. the send list cancelled
        await(() -> !photos.allImageList.get(1).enabled);
        assertFalse(photos.dateGroups.get(0).enabled);
    }

    /** A folder row as the Albums list shows it. */
    View folder(int group) {
        // A null convertView makes the adapter build a fresh row, so each call reflects the
        // adapter's current state.
        ExpandableListView list = albums.getImageExpandableList();
        return albums.bucketAdapter.getGroupView(group, list.isGroupExpanded(group), null, list);
    }

    /** The image cell `index` (0-3) of a folder's first grid row. */
    ImageGridAdapter.ImageViewHolder folderImage(int group, int index) {
        // The first child row of a folder holds a grid of up to 4 images; it is laid out at
        // 480×400 so its holders are bound.
        RecyclerView grid = albums.bucketAdapter.getChildView(group, 0, false, null, albums.getImageExpandableList()).findViewById(R.id.gridRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        return (ImageGridAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(index);
    }

    @Test
    public void albumsListsTheFoldersWithCountsAndExpandsThem() throws Exception {
        open(3);
        // The folder name is followed by two spaces and the image count in brackets.
        assertEquals("Camera  (3)", ((TextView) folder(0).findViewById(R.id.bucketName)).getText().toString());
        assertEquals("Shots  (2)", ((TextView) folder(1).findViewById(R.id.bucketName)).getText().toString());
        assertEquals(1, albums.bucketAdapter.getChildrenCount(0)); // one grid row of up to 4
        // A click on the folder row toggles it open and shut.
        folder(1).findViewById(R.id.bucketRelClick).performClick();
        assertTrue(albums.getImageExpandableList().isGroupExpanded(1));
        folder(1).findViewById(R.id.bucketRelClick).performClick();
        assertFalse(albums.getImageExpandableList().isGroupExpanded(1));
    }

    @Test
    public void aFoldersCheckSelectsTheWholeFolderAndPhotosFollows() throws Exception {
        open(2);
        // The folder checkbox of Shots selects both its images, and Photos ticks them and their
        // date header.
        folder(1).findViewById(R.id.selectBucket).performClick();
        expect(2, "Send (2)");
        assertEquals(List.of("s1.png", "s2.png"), names(vm.imagesLiveData.getValue()));
        assertTrue(photos.allImageList.get(4).enabled && photos.allImageList.get(5).enabled);
        assertTrue(photos.dateGroups.get(3).enabled);
        assertFalse(photos.allImageList.get(1).enabled);

        // Unchecking the folder clears its images in both pages.
        folder(1).findViewById(R.id.selectBucket).performClick();
        expect(0, "");
        assertFalse(albums.bucketList.get(1).selected);
        assertFalse(photos.allImageList.get(4).enabled);
    }

    @Test
    public void tappingAnImageInAFolderSelectsItAndLongPressOpensIt() throws Exception {
        open(2);
        // Index 1 of the Camera grid is p1.jpg, which is row 2 in Photos.
        folderImage(0, 1).imgV.performClick();
        expect(1, "Send (1)");
        assertEquals(List.of("p1.jpg"), names(vm.imagesLiveData.getValue()));
        assertEquals(View.VISIBLE, folderImage(0, 1).selectedIcon.getVisibility());
        assertTrue(photos.allImageList.get(2).enabled);
        // Ticking p0.jpg too means every Camera image is selected, so the folder turns on.
        folderImage(0, 0).imgV.performClick();
        expect(2, "Send (2)");
        assertTrue(albums.bucketList.get(0).selected); // every image of Camera

        // Unticking one image turns the folder off again.
        folderImage(0, 1).imgV.performClick();
        expect(1, "Send (1)");
        assertFalse(albums.bucketList.get(0).selected);
        assertFalse(photos.allImageList.get(2).enabled);

        // The first image of the Shots folder is s1.png.
        addViewer(activity, albums.bucketList.get(1).items.get(0).subtitle);
        folderImage(1, 0).imgV.performLongClick();
        Intent opened = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(opened.getData().toString().endsWith("s1.png"));
    }

    @Test
    public void aSelectionMadeInPhotosShowsInAlbums() throws Exception {
        open(2);
        cell(3).selectAllText.performClick();
        expect(2, "Send (2)");
        assertTrue(albums.bucketList.get(1).selected);
        assertEquals(View.VISIBLE, folderImage(1, 1).selectedIcon.getVisibility());
        assertEquals(View.GONE, folderImage(0, 0).selectedIcon.getVisibility());
        cell(5).thumbnail.performClick();
        expect(1, "Send (1)");
        assertFalse(albums.bucketList.get(1).selected);
        assertEquals(View.GONE, folderImage(1, 1).selectedIcon.getVisibility());
    }

    /** Installs an app that views this image. */
    public static void addViewer(android.content.Context ctx, String path) {
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "com.example.gallery";
        viewer.activityInfo.name = "com.example.gallery.Viewer";
        // The uri comes from the app's own helper, so it must equal the uri the app puts in its
        // view intent for the entry to match.
        Uri uri = app.filetype.FileUriHelper.getUriForFile(ctx, new File(path));
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"), viewer);
    }

    @Test
    public void anImagePickedInSearchIsTickedInPhotos() throws Exception {
        open(2);
        // Row 5 is s2.png; an item sent with enabled true asks Photos to tick it.
        VideoItem pick = copy(photos.allImageList.get(5));
        pick.enabled = true;
        vm.imageSearch.setValue(pick);
        expect(1, "Send (1)");
        assertTrue(photos.allImageList.get(5).enabled);
        assertEquals(View.VISIBLE, cell(5).selectedIcon.getVisibility());

        // A fresh copy has enabled left false, so posting it unticks the image.
        pick = copy(pick);
        vm.imageSearch.setValue(pick); // unticked
        expect(0, "");
        assertFalse(photos.allImageList.get(5).enabled);
    }

    /**
     * Only title and subtitle are copied, so the copy's enabled and other fields keep their
     * defaults.
     */
    static VideoItem copy(VideoItem item) {
        VideoItem c = new VideoItem();
        c.title = item.title;
        c.subtitle = item.subtitle;
        return c;
    }
}
