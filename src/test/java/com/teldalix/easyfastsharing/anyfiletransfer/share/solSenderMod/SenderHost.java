/*
 * Builds a Robolectric host for the sender screen. The constructor grants storage and location
 * permissions, seeds a fake MediaStore provider with two photos, one video and one PDF written
 * under the given root, and installs three apps. open presses Start on the home screen and builds
 * SolSenderActivity from the intent it fired. It then waits until the app, image and video lists
 * and allFiles reach the expected counts. The other helpers click, read and wait on that screen,
 * pumping the main looper so work posted from background threads lands. close tears the screen
 * down and empties the static FileRepository lists and EventBus sticky events for the next test.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.share.fetch.FileRepository;
import app.transfer.item.FileItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The sender screen over a host seeded with three apps, two photos and a PDF, reached from FirstActivity's Start. */
public class SenderHost {
    /** The host's MediaStore: each table serves the files seeded into it. */
    public static class Media extends ContentProvider {
        static final Map<String, String[]> tables = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Every query returns these four columns, whatever projection, selection or order is
            // asked for. Each seeded path becomes one row with fixed bucket, album and album id
            // values. A table with nothing seeded yields an empty cursor.
            MatrixCursor c = new MatrixCursor(new String[] {"_data", "bucket_display_name", "album", "album_id"});
            for (String path : tables.getOrDefault(u.getPathSegments().get(1), new String[0])) c.addRow(new Object[] {path, "b", "a", 1L});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    final Context ctx = RuntimeEnvironment.getApplication();
    public ActivityController<SolSenderActivity> controller;
    public SolSenderActivity screen;

    public SenderHost(File root) throws Exception {
        // FileProvider keeps the roots of the first test's folders in a static cache
        ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Registers Media under the media authority, so MediaStore URIs resolve to it.
        Robolectric.setupContentProvider(Media.class, "media");
        Media.tables.put("images", new String[] {file(root, "Camera/cat.jpg"), file(root, "Camera/dog.jpg")});
        Media.tables.put("video", new String[] {file(root, "Movies/clip.mp4")});
        Media.tables.put("file", new String[] {file(root, "Docs/notes.pdf")});
        app("com.example.notes", "Notes");
        app("com.example.chess", "Chess");
        app("com.example.maps", "Maps");
    }

    /** Home's Start, then the sender screen it opens, once the apps and photos are listed. */
    public SenderHost open() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.startApp).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SolSenderActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(SolSenderActivity.class, next).setup();
        screen = controller.get();
        // Waits for 3 app rows, 3 image rows, 2 video rows and 7 entries in allFiles. await does
        // not fail on timeout, so a miss shows up only in later assertions.
        await(() -> rows(R.id.appsRecyclerView) == 3 && rows(R.id.imagesRecyclerView) == 3 && rows(R.id.videosRecyclerView) == 2 && screen.allFiles.size() == 7);
        return this;
    }

    public void close() {
        // The screen runs through pause, stop and destroy in lifecycle order before the repository
        // jobs are cancelled and the shared state is reset.
        if (controller != null) controller.pause().stop().destroy();
        FileRepository.Companion.cancelJobs();
        EventBus.getDefault().removeAllStickyEvents();
        FileRepository.appItems = new ArrayList<>(); // the scan's lists, which cancel posts again
        FileRepository.imageItems = new ArrayList<>();
        FileRepository.audioItems = new ArrayList<>();
        FileRepository.videoItems = new ArrayList<>();
        FileRepository.otherItems = new ArrayList<>();
        FileRepository.fileItems = new ArrayList<>();
    }

    public int rows(int list) {
        RecyclerView r = screen.findViewById(list);
        // -1 marks a list missing from the layout, distinct from an empty list's 0. getChildCount
        // counts attached row views, not the adapter's items.
        return r == null ? -1 : r.getChildCount();
    }

    /** Clicks the view {@code id} inside row {@code row} of the list {@code list}, then lets the screen settle. */
    public void tap(int list, int row, int id) throws InterruptedException {
        View v = ((RecyclerView) screen.findViewById(list)).getChildAt(row);
        (id == 0 ? v : v.findViewById(id)).performClick();
        settle();
    }

    public boolean ticked(int list, int row, int icon) {
        // A row counts as ticked only when the icon is VISIBLE. INVISIBLE and GONE both read as
        // not ticked.
        return ((RecyclerView) screen.findViewById(list)).getChildAt(row).findViewById(icon).getVisibility() == View.VISIBLE;
    }

    public void click(int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    public String text(int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

    public boolean shown(int id) { return screen.findViewById(id).getVisibility() == View.VISIBLE; }

    public List<String> sendList() {
        List<String> names = new ArrayList<>();
        // Names follow the order of screen.selectedFiles.
        for (FileItem f : screen.selectedFiles) names.add(f.name);
        return names;
    }

    public static void settle() throws InterruptedException {
        // Runs four rounds of a 30 ms real sleep followed by a 50 ms looper advance. Background
        // threads get real time to post, and main-thread work due within 200 ms of looper time
        // runs.
        for (int i = 0; i < 4; i++) { Thread.sleep(30); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Checks up to 200 times, 25 ms apart, about 5 seconds of real time. It ends with one last
        // full drain of the main looper whether or not the condition ever held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void dump(android.view.View v) { dump(v, ""); }
    static void dump(android.view.View v, String ind) {
        // Only positive ids are named, so views with View.NO_ID print no name. A visibility of 0
        // is VISIBLE, and any other value prints HIDDEN.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + (v.getVisibility() == 0 ? "" : "HIDDEN")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static String file(File root, String name) throws Exception {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        // Each seeded file holds 2048 zero bytes. Creating the parent first lets nested names such
        // as Camera/cat.jpg be written under root.
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        return f.getPath();
    }

    void app(String pkg, String label) {
        app.share.fetch.FileRepositoryTest.installApp(ctx, pkg, label, 0);
    }
}
