/*
 * Runs FileRepository's device scan against the Media provider and two apps installed in the
 * shadow package manager. seed() writes files into a temporary folder and lists their paths per
 * table. Each test clears the sticky EventBus events, starts the fetcher and polls until its
 * condition holds. It then checks the sticky payloads, FileStore's date groups and the five static
 * scan states, which cancelJobs sets to "stop".
 */
package app.share.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import app.events.bucket.AlbumItem;
import app.events.payload.*;
import app.store.FileStore;
import app.transfer.session.FileGroup;
import app.transfer.share.VideoItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device scan: FileRepository.startFetcher over a MediaStore and PackageManager seeded here. */
@RunWith(RobolectricTestRunner.class)
public class FileRepositoryTest {
    /**
     * The column order matches each row that query() adds: path, bucket name, album and album id.
     */
    static final String[] COLS = {"_data", "bucket_display_name", "album", "album_id"};

    /** Stands for the MediaStore: serves each table (images, video, audio, file) from the files put in. */
    public static class Media extends ContentProvider {
        /**
         * Keyed by the URI's second path segment. For example, a URI with the path
         * /external/images/media is served from "images". Every table that gets queried must be
         * present here.
         */
        static final Map<String, String[]> tables = new HashMap<>();
        static String broken; // the table whose cursor fails to close
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            String name = u.getPathSegments().get(1);
            // For the broken table, the cursor throws when it is closed, after its rows have been
            // read.
            MatrixCursor c = !name.equals(broken) ? new MatrixCursor(COLS) : new MatrixCursor(COLS) {
                @Override public void close() { throw new IllegalStateException("media provider died"); }
            };
            // Every row carries album id 7. That is why the album-art URI checked later ends in
            // /7.
            for (String path : tables.get(name)) c.addRow(new Object[] {path, "bucket", "album", 7L});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Context ctx;

    @Before
    public void seed() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Aligns Robolectric's clock with the wall-clock time that the files' last-modified stamps
        // are based on.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // "Today" as the files' dates
        Robolectric.setupContentProvider(Media.class, "media");
        Media.broken = null;
        // Camera holds a.jpg and b.jpg from today, Shots holds c.png from 3 days ago, and the last
        // entry is an empty file.
        Media.tables.put("images", paths(file("Camera/a.jpg", 0), file("Camera/b.jpg", 0), file("Shots/c.png", 3),
                tmp.newFile("empty.jpg").getPath())); // a 0-byte last row is skipped
        Media.tables.put("video", paths(file("Movies/v.mp4", 0)));
        Media.tables.put("audio", paths(file("Music/s.mp3", 0)));
        Media.tables.put("file", paths(file("Docs/r.docx", 0), file("Docs/book.pdf", 0), file("Docs/z.zip", 0),
                file("Docs/x.bin", 0), tmp.newFile("empty.doc").getPath()));
        // Clock carries FLAG_SYSTEM. Only "Notes" is expected among the scanned apps.
        app("com.example.notes", "Notes", 0);
        app("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
    }

    @Test
    public void startFetcherScansEveryCategoryAndPostsItsPayloads() throws Exception {
        // The second run must replace the payloads from the first run rather than add to them.
        for (int run = 0; run < 2; run++) runFetcher(() -> sticky(EventBusAllFiles.class) != null); // a rescan replaces
        for (String s : states()) assertEquals("done", s);

        assertEquals(List.of("Notes"), titles(sticky(AppsPayload.class).apps));
        assertEquals(List.of("a.jpg", "a.jpg", "b.jpg", "c.png", "c.png"), titles(sticky(ImagesModel.class).images));
        assertEquals("Today", FileStore.imageDates.get(0).title);
        assertEquals(2, FileStore.imageDates.get(0).width);
        assertEquals(2, FileStore.imageDates.get(0).maxCount);
        AlbumItem camera = sticky(ImageBucketsPayload.class).imageBuckets.get(0);
        assertEquals("Camera 2 " + new File(tmp.getRoot(), "Camera"), camera.name + " " + camera.index + " " + camera.path);
        assertEquals(2, sticky(ImageBucketsPayload.class).imageBuckets.size());

        assertEquals(List.of("v.mp4", "v.mp4"), titles(sticky(VideosModel.class).videos));
        assertEquals("Today", FileStore.videoDates.get(0).title);
        assertEquals("Movies", sticky(SolDefList.class).videoBuckets.get(0).name);

        VideoItem song = sticky(AudiosPayload.class).audios.get(0);
        // A song's category holds the album-art URI built from the row's album id.
        assertEquals("s.mp3 content://media/external/audio/albumart/7", song.title + " " + song.category);
        List<AlbumItem> music = sticky(AudioBucketsPayload.class).audioBuckets;
        assertEquals("Music 1 1", music.get(0).name + " " + music.size() + " " + music.get(0).items.size());

        FileGroup others = sticky(OtherFilesPayload.class).otherFiles.get(0);
        // The three groups are checked one by one: r.docx is pending, book.pdf is done and z.zip
        // is failed.
        assertEquals(List.of("r.docx"), titles(others.pendingItems));
        assertEquals(List.of("book.pdf"), titles(others.doneItems));
        assertEquals(List.of("z.zip"), titles(others.failedItems));
        assertEquals(9, sticky(EventBusAllFiles.class).files.size()); // deduped: 1 app, 1 audio, 1 video, 3 images, 3 others

        FileRepository.Companion.cancelJobs();
        // cancelJobs puts every category's state back to "stop".
        for (String s : states()) assertEquals("stop", s);
    }

    @Test
    public void aFailingScanLeavesItsCategoryToTryAgainWhileTheOthersFinish() throws Exception {
        // Closing the video cursor throws, so that category ends in "Try again". The other
        // categories still reach "done", and the image count matches a full run.
        Media.broken = "video";
        runFetcher(() -> "Try again".equals(FileRepository.vidState) && sticky(AppsPayload.class) != null
                && sticky(ImageBucketsPayload.class) != null && sticky(AudioBucketsPayload.class) != null
                && sticky(OtherFilesPayload.class) != null);
        assertEquals(List.of("done", "done", "Try again", "done", "done"), states());
        assertEquals(5, sticky(ImagesModel.class).images.size());
        FileRepository.Companion.cancelJobs();
    }

    void runFetcher(BooleanSupplier finished) throws InterruptedException {
        EventBus.getDefault().removeAllStickyEvents();
        FileRepository.Companion.startFetcher(ctx);
        // Waits at most 400 × 25 ms, which is 10 s. It does not idle the looper, and on timeout it
        // returns quietly.
        for (int i = 0; i < 400 && !finished.getAsBoolean(); i++) Thread.sleep(25);
    }

    /**
     * Returns null for a type that has never been posted as a sticky event.
     */
    static <T> T sticky(Class<T> type) { return EventBus.getDefault().getStickyEvent(type); }

    static List<String> states() {
        return List.of(FileRepository.appState, FileRepository.imgState, FileRepository.vidState,
                FileRepository.audState, FileRepository.otherState);
    }

    static List<String> titles(List<VideoItem> items) {
        List<String> t = new ArrayList<>();
        for (VideoItem i : items) t.add(i.title);
        return t;
    }

    static String[] paths(String... paths) { return paths; }

    String file(String name, int daysAgo) throws Exception {
        File f = new File(tmp.getRoot(), name);
        f.getParentFile().mkdirs();
        // Each file holds 2048 zero bytes, so its size is not 0. Dates go back in steps of
        // 86,400,000 ms, for example daysAgo 3 gives 259,200,000 ms before now.
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        f.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L);
        return f.getPath();
    }

    void app(String pkg, String label, int flags) {
        installApp(ctx, pkg, label, flags);
    }

    /** Installs an app with a launcher activity in the host's package manager. */
    public static void installApp(android.content.Context ctx, String pkg, String label, int flags) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        ai.sourceDir = ai.publicSourceDir = "/data/app/" + pkg + "-1/base.apk";
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = ai;
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }
}
