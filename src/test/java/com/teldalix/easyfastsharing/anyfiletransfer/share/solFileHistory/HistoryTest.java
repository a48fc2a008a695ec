/*
 * Robolectric tests that open the History screen through the home screen's button and drive its
 * tabs for received and sent apps and other files. Received files are real files in the receive
 * folder whose paths the Media provider returns to queries. Sent entries are rows written into the
 * Room history table off the main thread. Each test opens History, finds the wanted page fragment
 * by searching nested fragment managers, then polls with until while the main looper advances. It
 * checks counts, selection, deletion, paging and opening against the files on disk and the table's
 * rows.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.MainThreadSource;
import app.filetype.FileUriHelper;
import app.receive.apps.FileHistoryFragment;
import app.receive.apps.ReceiveAppsFragment;
import app.receive.apps.SentAppsFragment;
import app.received.ui.HistoryFragment;
import app.received.ui.ReceivedCategoryFragment;
import app.received.ui.RecentFilesFragment;
import app.sender.data.SenderEntity;
import app.sender.data.SenderRepository;
import app.share.history.apps.AppsAdapter;
import app.transfer.share.VideoItem;
import app.ui.nested.NestedFilesFragment;
import com.google.android.material.tabs.TabLayout;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** History (SolHistoryMain) as the home screen opens it: its Apps and Others tabs over the receive folder and the sent table. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The receive folder sits under the public Download directory, and seed points external
     * storage at that directory's parent.
     */
    final File recv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EASYSOLSHARE");
    /**
     * Paths of every file made by receive in this test; seed hands this same list to Media, so
     * files added later still show up in queries.
     */
    final List<String> received = new ArrayList<>();
    SolHistoryMain history;

    /** The MediaStore: its files table lists the received files whose path matches the query's "like" argument. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; seed reassigns it before each
         * test.
         */
        static List<String> files;
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one "_data" column and ignores the projection, selection and sort order. The
         * first argument must be present: its % signs are dropped and any listed path containing
         * the rest matches, so "%abc%" matches every path containing abc.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            for (String f : files) if (f.contains(a[0].replace("%", ""))) c.addRow(new Object[] {f});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void seed() throws Exception {
        recv.mkdirs();
        // Storage root is two levels up from the receive folder, so the receive folder becomes
        // Download/EASYSOLSHARE on that root.
        ShadowEnvironment.setExternalStorageDirectory(recv.getParentFile().getParentFile().toPath()); // Download lies in it, as on a device
        Field roots = FileProvider.class.getDeclaredField("sCache"); // FileProvider keeps the last test's storage root
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Media.files = received;
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @After
    public void tearDown() {
        // Sticky events outlive a test in the default bus; removing them keeps one test's posted
        // state from reaching the next.
        EventBus.getDefault().removeAllStickyEvents();
        // Closing and nulling the static database lets the next test build a fresh instance
        // instead of reusing this test's closed one.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    /** A file of 2 KB in the receive folder, listed by the MediaStore. */
    File receive(String name) throws Exception {
        // Content is 2048 zero bytes; the size matters because the apps list leaves out empty
        // files.
        File f = new File(recv, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        received.add(f.getPath());
        return f;
    }

    /** An APK in the receive folder: this app's own (installed) or, renamed to package ...other, one not installed. */
    File receiveApk(String name, boolean installed) throws Exception {
        File f = receive(name);
        // Copies every entry of the app's packaged archive into the new file, so the APK carries
        // this app's manifest and resources.
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile("target/resources.ap_");
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(f))) {
            for (java.util.zip.ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                // Only the manifest of a not-installed copy is changed; an installed copy stays
                // byte for byte the same, so it names this app's package.
                if (!installed && e.getName().equals("AndroidManifest.xml")) {
                    String m = new String(data, StandardCharsets.ISO_8859_1), pkg = app.getPackageName();
                    // Reading the bytes as ISO-8859-1 and back is lossless, so only the matched
                    // package string changes. "share" and "other" have the same length, which
                    // keeps the manifest's size and offsets unchanged.
                    data = m.replace(utf16(pkg), utf16(pkg.replace("share", "other"))).getBytes(StandardCharsets.ISO_8859_1);
                }
                out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                out.write(data);
            }
        }
        return f;
    }

    /**
     * Each UTF-16LE byte becomes one char, so a UTF-16 string can be searched for with
     * String.replace inside binary data read the same way.
     */
    static String utf16(String s) { return new String(s.getBytes(StandardCharsets.UTF_16LE), StandardCharsets.ISO_8859_1); }

    /** A sent file (on disk) and its row in the history table. */
    File sent(String name, String type) throws Exception {
        File f = new File(app.getFilesDir(), name);
        // The file on disk is empty; the row still records "2 KB" and 2048 whatever the file
        // holds.
        new FileOutputStream(f).close();
        sentRow(name, f.getPath(), type);
        return f;
    }

    void sentRow(String name, String path, String type) {
        SenderEntity row = new SenderEntity(name, path, type, "2 KB", false, false, false, 2048, "default");
        // The insert runs on its own thread and is joined, since Room refuses database calls on
        // the main thread by default.
        io(() -> new SenderRepository(app).dao.insert(row));
    }

    /** The paths in the history table. */
    List<String> sentPaths() {
        List<String> paths = new ArrayList<>();
        io(() -> {
            // Raw SQL against the static database instance, so something must already have opened
            // it, such as sentRow or the Sent page.
            try (Cursor c = SolSendRoomDb.instance.getOpenHelper().getReadableDatabase().query("SELECT imagePath FROM senderTable")) {
                while (c.moveToNext()) paths.add(c.getString(0));
            }
        });
        return paths;
    }

    static void io(Runnable r) {
        Thread t = new Thread(r);
        t.start();
        // Joining makes the call synchronous; an exception thrown inside r ends only that thread,
        // and the caller goes on to its assertions.
        try { t.join(); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds. Each sleeps 10 ms of real time so background work can progress and
        // then runs 50 ms of main-looper tasks, so the wait is bounded at 200 × 50 = 10 s of
        // looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Opens History from the home screen's History button, on the given tab. */
    void open(int tab) throws Exception {
        ActivityController<FirstActivity> home = Robolectric.buildActivity(FirstActivity.class).setup();
        // The click only records an intent; History is then built from that intent so it receives
        // whatever extras the home screen put in it.
        home.get().findViewById(R.id.startHistory).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // Moves home to stopped, as when a device shows the next activity.
        home.pause().stop();
        history = (SolHistoryMain) Robolectric.buildActivity(SolHistoryMain.class, next).setup().get();
        // Tab indexes follow the tab layout; index 4 is Others.
        history.getViewPager().setCurrentItem(tab);
    }

    /** The page fragment of a pager inside a page of History, once it is shown. */
    <T extends Fragment> T page(Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        // Retries until a matching fragment has a view. found.get(0) stays the first instance
        // found even if later rounds append more.
        until(() -> find(history.getSupportFragmentManager().getFragments(), type, found) && found.get(0).getView() != null);
        return found.get(0);
    }

    /**
     * Depth first through each fragment's child manager, returning on the first instance of the
     * type. Descends only into added fragments, whose child managers hold the pager pages.
     */
    static <T> boolean find(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) { found.add(type.cast(f)); return true; }
            if (f.isAdded() && find(f.getChildFragmentManager().getFragments(), type, found)) return true;
        }
        return false;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        // An exact 1080×1920 measure and layout makes the list bind its visible rows. Without it
        // findViewHolderForAdapterPosition returns null; it also returns null for a position
        // outside the laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i);
    }

    static void confirmDelete() {
        // Relies on the delete confirmation being the most recent dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesDelete).performClick();
    }

    @Test
    public void historyOpensFromHomeSwitchesTabsAndBackCloses() throws Exception {
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class); // nothing received yet
        // With nothing in the receive folder the Apps page shows its empty layout and message.
        until(() -> apps.getView().findViewById(R.id.emptyLinRecAp).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_app_available), text(apps, R.id.emptyRecAppText));
        TabLayout tabs = history.findViewById(R.id.historyTabLayout);
        // Five tabs, Others last at index 4; selecting it must move the pager to the same index.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Others", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        assertEquals(4, history.getViewPager().getCurrentItem());
        assertNotNull(page(RecentFilesFragment.class));
        // With no nested list open, History's back button finishes the activity.
        history.findViewById(R.id.histBackPress).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void receivedAppsAreListedSelectedAndDeleted() throws Exception {
        File a = receive("a.apk"), b = receive("b.apk");
        // notes.txt is not an APK and empty.apk has no bytes, so only a.apk and b.apk are listed.
        receive("notes.txt");
        new FileOutputStream(receive("empty.apk")).close(); // an empty file is left out
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.recAppRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View delete = apps.getView().findViewById(R.id.deleteApIcon);
        assertFalse(delete.isEnabled());
        // Tapping the same row selects, deselects, then selects it again; the delete icon is
        // enabled only while a row is selected.
        for (boolean selected : new boolean[] {true, false, true}) {
            row(list, 0).itemView.findViewById(R.id.appMainRel).performClick();
            assertEquals(selected, delete.isEnabled());
        }
        apps.getView().findViewById(R.id.recApSelectAll).performClick();
        until(() -> apps.selectedApps.size() == 2);
        delete.performClick();
        // Cancelling leaves both files on disk, and the same selection is deleted right after.
        ShadowDialog.getLatestDialog().findViewById(R.id.noDelete).performClick(); // "No" keeps them
        assertTrue(a.exists() && b.exists());
        delete.performClick();
        confirmDelete();
        // Confirmed deletion removes the files themselves, and the emptied list brings back the
        // empty layout.
        until(() -> !a.exists() && !b.exists() && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, apps.getView().findViewById(R.id.emptyLinRecAp).getVisibility());
    }

    @Test
    public void receivedApkPreviewOpensTheInstallerOrSaysItIsInstalled() throws Exception {
        File other = receiveApk("other.apk", false);
        receiveApk("self.apk", true);
        // A viewing app for the other APK's URI gives the chooser a target; no viewer is
        // registered for self.apk.
        viewer(other); // the package installer
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.recAppRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        for (VideoItem apk : apps.allApps) assertTrue(apk.icon instanceof BitmapDrawable); // parsed from the APK
        // Row order isn't assumed: the index of self.apk is found by title, and 1 - self is the
        // other one.
        int self = apps.allApps.get(0).title.equals("self.apk") ? 0 : 1;
        row(list, self).itemView.findViewById(R.id.hisPreviewIcon).performClick();
        // This app's own package is installed, so the preview shows a toast instead of opening
        // anything.
        assertEquals("App already installed", ShadowToast.getTextOfLatestToast());
        row(list, 1 - self).itemView.findViewById(R.id.hisPreviewIcon).performClick();
        assertOpened(other);
    }

    /** An app that views the file. */
    void viewer(File f) {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(FileUriHelper.getUriForFile(app, f), "*/*"), viewer);
    }

    /** History offered the apps that open the file. */
    void assertOpened(File f) {
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(FileUriHelper.getUriForFile(app, f), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void receivedAppsArePagedBy100() throws Exception {
        // 101 files a000.apk to a100.apk; the three-digit padding keeps their names in numeric
        // order.
        for (int i = 0; i < 101; i++) receive(String.format("a%03d.apk", i));
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class);
        pagesBy100(apps.getView().findViewById(R.id.recAppRecyclerView));
    }

    /** 100 of the 101 apps show; scrolling to the last brings the 101st in place of the loading row. */
    static void pagesBy100(RecyclerView list) throws Exception {
        // A first page holds 100 of the 101 entries.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 100);
        list.scrollToPosition(99);
        // Laying out with position 99 on screen binds the last row, which loads the next page.
        row(list, 99);
        // The list reaches 101 entries and the last one has a title, so it is the real 101st app
        // rather than an untitled loading row.
        until(() -> list.getAdapter().getItemCount() == 101 && !((AppsAdapter) list.getAdapter()).apps.get(100).title.isEmpty());
    }

    @Test
    public void sentAppsArePagedBy100() throws Exception {
        // Sent rows only need a path and type; /sdcard paths need not exist for the row to be
        // listed.
        for (int i = 0; i < 101; i++) sentRow(i + ".apk", "/sdcard/" + i + ".apk", "apps");
        sentTab(0);
        pagesBy100(page(SentAppsFragment.class).getView().findViewById(R.id.sentAppRecyclerView));
    }

    /** Received and sent apps copy their next page where the adapter reads the shown list: on the main thread. */
    @Test
    public void appsPageOnTheMainThread() throws Exception {
        for (int i = 0; i < 101; i++) receive(String.format("a%03d.apk", i));
        for (int i = 0; i < 101; i++) sentRow(i + ".apk", "/sdcard/" + i + ".apk", "apps");
        open(0);
        ReceiveAppsFragment received = page(ReceiveAppsFragment.class);
        // Both pages wait for all 101 entries before watching, so the watch covers only the paging
        // step.
        until(() -> received.allApps.size() == 101);
        MainThreadSource<?> receivedAll = MainThreadSource.watch(received, "allApps");
        pagesBy100(received.getView().findViewById(R.id.recAppRecyclerView));
        sentTab(0);
        SentAppsFragment sent = page(SentAppsFragment.class);
        until(() -> sent.allApps.size() == 101);
        MainThreadSource<?> sentAll = MainThreadSource.watch(sent, "allApps");
        pagesBy100(sent.getView().findViewById(R.id.sentAppRecyclerView));
        // Neither watched list may have been read off the main thread while the two lists paged.
        assertFalse(receivedAll.readOffMain || sentAll.readOffMain);
    }

    /** Opens History on a tab and there on its Sent page. */
    void sentTab(int tab) throws Exception {
        open(tab);
        // The Apps tab (0) hosts its received/sent pager in FileHistoryFragment; every other tab
        // uses HistoryFragment. Page 1 of either pager is Sent.
        Fragment host = tab == 0 ? page(FileHistoryFragment.class) : page(HistoryFragment.class);
        ViewPager pager = host.getView().findViewById(tab == 0 ? R.id.hisAppViewPager : R.id.hisFileViewPager);
        until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
    }

    @Test
    public void sentAppsAreListedSelectedAndOnlyTheirRowsDeleted() throws Exception {
        File a = sent("a.apk", "apps"), b = sent("b.apk", "apps");
        // The "others" row is left out of the Apps list, which shows only the two "apps" rows.
        sent("r.docx", "others");
        sentTab(0);
        SentAppsFragment apps = page(SentAppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.sentAppRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View delete = apps.getView().findViewById(R.id.sentDeleteApIcon);
        row(list, 0).itemView.findViewById(R.id.appMainRel).performClick();
        assertTrue(delete.isEnabled());
        View selectAll = apps.getView().findViewById(R.id.sentApSelectAll);
        selectAll.performClick();
        until(() -> apps.selectedApps.size() == 2);
        // A second Select all clears the selection and disables delete; a third selects both
        // again.
        selectAll.performClick(); // and none
        until(() -> apps.selectedApps.isEmpty() && !delete.isEnabled());
        selectAll.performClick();
        until(() -> apps.selectedApps.size() == 2 && delete.isEnabled());
        delete.performClick();
        confirmDelete();
        // Only the two "apps" rows leave the table; r.docx's row stays, and the asserted existence
        // shows the files themselves are kept.
        until(() -> sentPaths().size() == 1 && list.getAdapter().getItemCount() == 0);
        assertTrue(a.exists() && b.exists());
    }

    static String text(Fragment f, int id) { return ((TextView) f.getView().findViewById(id)).getText().toString(); }

    /**
     * Joins the document, ebook and archive counts into one string, so "(2)(1)(1)" means 2
     * documents, 1 ebook and 1 archive.
     */
    static String counts(Fragment f) { return text(f, R.id.recDocSize) + text(f, R.id.recEbookSize) + text(f, R.id.recArchiveSize); }

    /** Taps a category of an Others page and returns the list it opens (in delete mode) once it shows n files. */
    NestedFilesFragment category(Fragment page, int id, int n) throws Exception {
        page.getView().findViewById(id).performClick();
        NestedFilesFragment nested = page(NestedFilesFragment.class);
        until(() -> nested.recyclerView != null && nested.recyclerView.getAdapter().getItemCount() == n);
        // The category list replaces the page's main layout, which must be gone, and opens with
        // its delete icon shown.
        assertEquals(View.GONE, page.getView().findViewById(R.id.recFileMainLin).getVisibility());
        assertEquals(View.VISIBLE, nested.deleteFileIcon.getVisibility());
        return nested;
    }

    @Test
    public void receivedOthersCountedOpenedAndDeleted() throws Exception {
        File r = receive("r.docx"), s = receive("s.xlsx");
        viewer(s);
        receive("book.pdf");
        receive("z.zip");
        receive("a.apk");
        open(4);
        RecentFilesFragment others = page(RecentFilesFragment.class);
        // r.docx and s.xlsx count as documents, book.pdf as an ebook, z.zip as an archive; a.apk
        // counts in none of them.
        until(() -> counts(others).equals("(2)(1)(1)"));
        NestedFilesFragment docs = category(others, R.id.recDocRel, 2);
        // List order isn't assumed: first is r.docx's row, found by its path subtitle.
        int first = docs.categoryFiles.get(0).subtitle.equals(r.getPath()) ? 0 : 1;
        row(docs.recyclerView, first).itemView.findViewById(R.id.hisFileSelectRel).performClick();
        docs.deleteFileIcon.performClick();
        confirmDelete();
        // Deleting a received file removes it from disk, leaving s.xlsx as the one row.
        until(() -> !r.exists() && docs.recyclerView.getAdapter().getItemCount() == 1);
        row(docs.recyclerView, 0).itemView.findViewById(R.id.hisFilePreviewRel).performClick();
        assertOpened(s);
        // The breadcrumb pops the page's child back stack instead of finishing History.
        docs.getView().findViewById(R.id.currentPath).performClick(); // the breadcrumb goes back: closes the list, not History
        until(() -> others.getChildFragmentManager().getBackStackEntryCount() == 0);
        assertFalse(history.isFinishing());
        // Back on the page, the counts reflect the deletion: one document fewer.
        until(() -> counts(others).equals("(1)(1)(1)"));
        assertEquals(View.VISIBLE, others.getView().findViewById(R.id.recFileMainLin).getVisibility());
        assertEquals(s.getPath(), category(others, R.id.recDocRel, 1).categoryFiles.get(0).subtitle); // opens again
    }

    @Test
    public void sentOthersCountedOpenedAndTheirRowsDeleted() throws Exception {
        File r = sent("r.docx", "others"), s = sent("s.xlsx", "others");
        sent("book.pdf", "others");
        sent("a.apk", "apps");
        // The row's path is a content URI with no extension, so x.pdf's name makes it an ebook.
        sentRow("x.pdf", "content://com.android.providers.downloads.documents/document/9", "others"); // a picked file: its name tells the type
        sentTab(4);
        ReceivedCategoryFragment others = page(ReceivedCategoryFragment.class);
        // Documents r and s, ebooks book.pdf and x.pdf, no archives; a.apk is an "apps" row and
        // not counted.
        until(() -> counts(others).equals("(2)(2)(0)"));
        others.getView().findViewById(R.id.recArchiveRel).performClick();
        // An empty category shows a toast instead of opening a list.
        assertEquals("Folder is empty", ShadowToast.getTextOfLatestToast());
        NestedFilesFragment docs = category(others, R.id.recDocRel, 2);
        docs.recFileSelectAll.performClick();
        until(() -> docs.selectedForDelete.size() == 2);
        int keep = docs.categoryFiles.get(0).subtitle.equals(r.getPath()) ? 0 : 1;
        // Select all then tapping r.docx's row deselects it, leaving only s.xlsx selected.
        row(docs.recyclerView, keep).itemView.findViewById(R.id.hisFileSelectRel).performClick(); // all but r.docx
        docs.deleteFileIcon.performClick();
        confirmDelete();
        // Five rows become four: s.xlsx's row goes, r.docx's row stays, and s.xlsx stays on disk.
        until(() -> sentPaths().size() == 4 && docs.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(sentPaths().contains(r.getPath()) && !sentPaths().contains(s.getPath()) && s.exists());
        // With the category list open, History's back button returns to the page, whose document
        // count is then 1.
        history.findViewById(R.id.histBackPress).performClick();
        until(() -> counts(others).equals("(1)(2)(0)"));
    }
}
