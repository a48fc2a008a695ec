/*
 * Robolectric tests of the sender screen's tab at pager index 4, with SDK_INT forced to 29. Before
 * each test, static scan state is put in FileRepository, an OtherFilesPayload is posted sticky,
 * and SolSenderActivity is opened; setup then waits until the tab's document count is filled. Each
 * test opens a category by clicking its row, which adds a NestedFilesFragment tagged
 * "nestedFilesTag" under the tab. It then checks paging, ticks, select-all, search picks and the
 * footer's "Send (n)" text against the shared AlbumViewModel. clear resets every static set in
 * seedScan, so tests run in one JVM without seeing each other's scan or selection.
 */
package app.ui.nested;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.MainThreadSource;
import app.events.payload.EventBusAllFiles;
import app.events.payload.OtherFilesPayload;
import app.share.fetch.FileRepository;
import app.transfer.session.FileGroup;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import app.filetype.FileUriHelper;
import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sender "Others" tab below API 30 (the pager builds it from SDK_INT, set to 29 here): category counts
 * from the scan's OtherFilesPayload and the category list they open.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    /**
     * Holds every sender built, including the second one opened after a send, so clear can tear
     * all of them down; sender, vm and tab always refer to the latest one.
     */
    final List<ActivityController<SolSenderActivity>> screens = new ArrayList<>();
    SolSenderActivity sender;
    AlbumViewModel vm;
    NestedFilesFragment2 tab;

    /**
     * The subtitle is a path under the app's files directory in "Docs/", so the same name always
     * gives the same subtitle. Tests compare freshly built items against view model values, and
     * the long-press test writes a real file at exactly this path.
     */
    static VideoItem file(String name) {
        VideoItem v = new VideoItem();
        v.title = name;
        v.subtitle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Docs/" + name).getPath();
        v.summary = "2 KB";
        v.timestamp = 2048;
        return v;
    }

    /**
     * Builds one group: docs numbered items named with %03d ("doc000.docx" … ) go to pendingItems,
     * and each other name goes to failedItems if it ends in ".zip", else to doneItems. scan(150,
     * "b1.pdf", "b2.epub", "a.zip") gives 150 pending, 2 done and 1 failed, which the tab shows as
     * 150 documents, 2 ebooks and 1 archive.
     */
    static FileGroup scan(int docs, String... others) {
        FileGroup g = new FileGroup();
        for (int i = 0; i < docs; i++) g.pendingItems.add(file(String.format("doc%03d.docx", i)));
        for (String o : others) (o.endsWith(".zip") ? g.failedItems : g.doneItems).add(file(o));
        return g;
    }

    @Before
    public void seedScan() throws Exception {
        // Must be set before the activity is built because the pager picks the tab from SDK_INT;
        // clear puts it back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // Every scan state is set to "done" to match the finished payload posted below; clear sets
        // them all back to "stop".
        FileRepository.appState = FileRepository.imgState = FileRepository.vidState = "done";
        FileRepository.audState = FileRepository.otherState = "done";
        ArrayList<FileGroup> groups = new ArrayList<>(List.of(scan(150, "b1.pdf", "b2.epub", "a.zip")));
        FileRepository.otherItems = groups; // as the scan leaves them
        // Posted sticky so the tab, created later by openSender, still receives it when it
        // registers.
        EventBus.getDefault().postSticky(new OtherFilesPayload(groups));
        openSender();
    }

    void openSender() throws Exception {
        // setup() drives the activity through create, start, resume and visible before the test
        // touches its views.
        screens.add(Robolectric.buildActivity(SolSenderActivity.class).setup());
        sender = screens.get(screens.size() - 1).get();
        vm = sender.viewModel;
        // Index 4 is the tab this class tests.
        sender.viewPager.setCurrentItem(4);
        idle();
        // get() throws NoSuchElementException if the pager has not created the tab after the idle
        // above.
        tab = (NestedFilesFragment2) sender.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NestedFilesFragment2).findFirst().get();
        // Counts are filled asynchronously; waiting for a non-empty docSize means the payload was
        // handled before any test reads a count.
        await(() -> text(tab.requireView(), R.id.docSize).length() > 0);
    }

    @After
    public void clear() {
        FileRepository.otherItems = new ArrayList<>();
        FileRepository.appState = FileRepository.imgState = FileRepository.vidState = "stop";
        FileRepository.audState = FileRepository.otherState = "stop";
        // Destroys each screen, not only the last, since
        // afterASendTheNextSenderShowsTheCategoryUnselected opens two.
        for (ActivityController<SolSenderActivity> c : screens) c.pause().stop().destroy();
        // Without this, the next test's seedScan would post onto payloads left by this one,
        // including the replacement posted by emptyCategoryOnlySaysSo.
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        // FileProvider keeps the roots it resolved (this test's temporary folders) for the next tests
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Runs the main-looper tasks due within the next 200 ms of Robolectric's paused clock; nothing
     * waits in real time.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 250 times, sleeping 20 ms and idling 200 ms of looper time each round, which
        // is about 5 s real and 50 s looper time. It returns quietly on timeout, so the assertion
        // that follows reports the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) { Thread.sleep(20); idle(); }
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    String footer() {
        View f = sender.findViewById(R.id.senderFooter);
        // Maps both footer states onto one string, so a test can wait for "Send (2)" or for
        // "hidden" with the same equals check.
        return f.getVisibility() == View.VISIBLE ? text(sender.getWindow().getDecorView(), R.id.selectedSend) : "hidden";
    }

    @Test
    public void countsComeFromTheScanPayload() {
        // Counts are shown as the number in parentheses.
        assertEquals("(150)", text(tab.requireView(), R.id.docSize));
        assertEquals("(2)", text(tab.requireView(), R.id.ebookSize));
        assertEquals("(1)", text(tab.requireView(), R.id.archiveSize));
    }

    /**
     * Returns the list fragment once its first page is loaded and its adapter set. The lambda uses
     * the fragment found after a single idle, so if the click has not added it by then, the wait
     * throws a NullPointerException.
     */
    NestedFilesFragment open(int category) throws Exception {
        tab.requireView().findViewById(category).performClick();
        idle();
        NestedFilesFragment list = (NestedFilesFragment) tab.getChildFragmentManager().findFragmentByTag("nestedFilesTag");
        await(() -> list.pendingFiles.size() > 0 && list.recyclerView.getAdapter() != null);
        return list;
    }

    static View row(NestedFilesFragment list, int i) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions not
        // laid out.
        list.recyclerView.scrollToPosition(i);
        idle();
        return list.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    static boolean ticked(NestedFilesFragment list, int i) {
        // A row counts as ticked when its selectedFileIcon is visible.
        return row(list, i).findViewById(R.id.selectedFileIcon).getVisibility() == View.VISIBLE;
    }

    static List<String> titles(List<VideoItem> items) {
        List<String> t = new ArrayList<>();
        // Appends "+" for enabled and "-" otherwise, so one list equality checks the names, their
        // order and their selection.
        for (VideoItem i : items) t.add(i.title + (i.enabled ? "+" : "-"));
        return t;
    }

    @Test
    public void documentsOpenAPageAtATimeAndPageThroughAllFiles() throws Exception {
        NestedFilesFragment docs = open(R.id.docRel);
        assertEquals("Documents", text(docs.requireView(), R.id.nestedPath));
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.mainFilesLin).getVisibility());
        // Only the first page, 100 of the 150 documents, is loaded when the list opens.
        assertEquals(100, docs.pendingFiles.size());
        // Bringing row 99, the last row of the first page, on screen is what makes the remaining
        // 50 load; the wait below also needs selectionPending to clear.
        row(docs, 99);
        await(() -> docs.pendingFiles.size() == 150 && !docs.selectionPending);
        assertEquals(150, docs.recyclerView.getAdapter().getItemCount());
        assertEquals("doc149.docx", text(row(docs, 149), R.id.fileName));
        docs.requireView().findViewById(R.id.currentPath).performClick(); // back to the counts
        idle();
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.mainFilesLin).getVisibility());
        // The path click closed only the category; the activity stays open.
        assertFalse(sender.isFinishing());
    }

    /** The next page is copied where the adapter reads the shown list: on the main thread. */
    @Test
    public void documentsPageOnTheMainThread() throws Exception {
        NestedFilesFragment docs = open(R.id.docRel);
        // readOffMain must still be false once the second page has been copied in.
        MainThreadSource<?> all = MainThreadSource.watch(docs, "categoryFiles");
        row(docs, 99);
        await(() -> docs.pendingFiles.size() == 150 && !docs.selectionPending);
        assertFalse(all.readOffMain);
    }

    @Test
    public void ebookRowsAreSelectedByTapAndAllAtOnce() throws Exception {
        NestedFilesFragment books = open(R.id.ebookRel);
        // One tap selects the row and shows a one-file footer; the view model then holds the item
        // with enabled set.
        row(books, 0).performClick();
        await(() -> footer().equals("Send (1)"));
        assertEquals(List.of("b1.pdf+"), titles(vm.selectedItems.getValue()));
        assertTrue(ticked(books, 0));
        books.recFileSelectAll.performClick();
        await(() -> footer().equals("Send (2)"));
        assertTrue(ticked(books, 0) && ticked(books, 1));
        // The select-all button stores its icon's drawable id as its tag, so its state is read
        // through getTag.
        assertEquals(R.drawable.solselected_ico, books.recFileSelectAll.getTag());
        // Unticking one of the two moves it to deselectedItems with enabled false and switches
        // select-all back to the unselected icon.
        row(books, 1).performClick();
        await(() -> footer().equals("Send (1)"));
        assertEquals(List.of("b2.epub-"), titles(vm.deselectedItems.getValue()));
        assertEquals(R.drawable.solunselected_ico, books.recFileSelectAll.getTag());
        books.recFileSelectAll.performClick();
        await(() -> footer().equals("Send (2)"));
        // A click while everything is ticked clears the whole category and hides the footer.
        books.recFileSelectAll.performClick();
        await(() -> footer().equals("hidden"));
        assertFalse(ticked(books, 0) || ticked(books, 1));
    }

    /** Types the name into the sender's search box and ticks the one result. */
    void searchAndTick(String name) throws Exception {
        sender.findViewById(R.id.senderSearchIcon).performClick();
        sender.searchEditText.setText(name);
        RecyclerView results = sender.searchRecyclerView;
        // Waits until the results list is shown and its first row is bound before tapping it.
        await(() -> results.getVisibility() == View.VISIBLE && results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audioRowRel).performClick();
        sender.findViewById(R.id.searchBackPress).performClick(); // back to the tabs
        idle();
    }

    void scanFoundForSearch() {
        ArrayList<VideoItem> all = new ArrayList<>();
        // Two documents, one ebook and one archive; the search results in these tests are drawn
        // from this list.
        for (String n : new String[] {"doc000.docx", "doc001.docx", "b2.epub", "a.zip"}) all.add(file(n));
        EventBus.getDefault().postSticky(new EventBusAllFiles(all));
    }

    @Test
    public void searchPicksReachTheDocumentEbookAndArchiveLists() throws Exception {
        scanFoundForSearch();
        searchAndTick("doc000");
        // Each pick lands in the view-model field for its kind: the .docx in docsSearch, the .epub
        // in ebookSearch and the .zip in archiveSearch, compared by subtitle path.
        assertEquals(file("doc000.docx").subtitle, vm.docsSearch.getValue().subtitle);
        await(() -> footer().equals("Send (1)"));
        searchAndTick("b2.epub");
        assertEquals(file("b2.epub").subtitle, vm.ebookSearch.getValue().subtitle);
        await(() -> footer().equals("Send (2)"));
        searchAndTick("a.zip");
        assertEquals(file("a.zip").subtitle, vm.archiveSearch.getValue().subtitle);
        await(() -> footer().equals("Send (3)"));
        // The tab's single group is the seeded one. Search picks change the enabled flags in its
        // pending, done and failed lists.
        FileGroup shown = tab.fileItems.get(0);
        assertEquals("doc000.docx+", titles(shown.pendingItems).get(0));
        assertEquals(List.of("b1.pdf-", "b2.epub+"), titles(shown.doneItems));
        assertEquals(List.of("a.zip+"), titles(shown.failedItems));
        // The pick also reaches the category list opened afterwards: doc000 ticked, doc001 not.
        searchAndTick("b2.epub"); // ticked in the search list: this unticks it
        await(() -> footer().equals("Send (2)"));
        assertEquals(List.of("b1.pdf-", "b2.epub-"), titles(shown.doneItems));
        NestedFilesFragment docs = open(R.id.docRel); // the pick shows in the category list too
        assertTrue(ticked(docs, 0));
        assertFalse(ticked(docs, 1));
    }

    @Test
    public void searchPickTicksTheRowOfTheOpenCategory() throws Exception {
        scanFoundForSearch();
        NestedFilesFragment docs = open(R.id.docRel);
        searchAndTick("doc001");
        await(() -> footer().equals("Send (1)"));
        assertTrue(ticked(docs, 1));
        // checkedFiles is the open list's own selection; the pick from search shows up there as
        // well as on the row.
        assertEquals(List.of("doc001.docx+"), titles(docs.checkedFiles));
        searchAndTick("doc001"); // ticking it again in the search list unselects it
        await(() -> footer().equals("hidden"));
        assertFalse(ticked(docs, 1));
    }

    @Test
    public void searchPickAfterACategoryWasClosedStillReachesTheSendList() throws Exception {
        scanFoundForSearch();
        NestedFilesFragment books = open(R.id.ebookRel);
        // The category is closed first, so the pick below finds no open list.
        books.requireView().findViewById(R.id.currentPath).performClick();
        idle();
        searchAndTick("b2.epub");
        await(() -> footer().equals("Send (1)"));
        assertEquals("Send (1)", footer());
        // The pick still reaches the tab's data and the footer without an open category list.
        assertEquals(List.of("b1.pdf-", "b2.epub+"), titles(tab.fileItems.get(0).doneItems));
    }

    @Test
    public void selectAllTakesEveryDocumentAlsoThoseNotPagedInYet() throws Exception {
        NestedFilesFragment docs = open(R.id.docRel);
        // Selects all 150, including the 50 not paged in yet, as the view model's size shows.
        docs.recFileSelectAll.performClick();
        await(() -> footer().equals("Send (150)"));
        assertEquals(150, vm.selectedItems.getValue().size());
        assertTrue(ticked(docs, 0) && ticked(docs, 99));
        // Scrolling to row 149 loads the second page, and its rows arrive already ticked.
        assertTrue(ticked(docs, 149));
        docs.recFileSelectAll.performClick();
        await(() -> footer().equals("hidden"));
        assertFalse(ticked(docs, 149) || ticked(docs, 0));
    }

    @Test
    public void emptyCategoryOnlySaysSo() throws Exception {
        // A new sticky payload replaces the counts. One group with no documents and no other files
        // gives ebooks (0) and archives (0); the wait then reads a document count of (1).
        EventBus.getDefault().postSticky(new OtherFilesPayload(new ArrayList<>(List.of(scan(1)))));
        await(() -> text(tab.requireView(), R.id.ebookSize).equals("(0)"));
        tab.requireView().findViewById(R.id.archiveRel).performClick();
        idle();
        // An empty category only shows a toast and adds no list fragment.
        assertEquals("Folder is empty", ShadowToast.getTextOfLatestToast());
        assertNull(tab.getChildFragmentManager().findFragmentByTag("nestedFilesTag"));
        assertEquals("(1)", text(tab.requireView(), R.id.docSize));
    }

    @Test
    public void afterASendTheNextSenderShowsTheCategoryUnselected() throws Exception {
        NestedFilesFragment books = open(R.id.ebookRel);
        books.recFileSelectAll.performClick();
        await(() -> footer().equals("Send (2)"));
        // Location and storage permissions are granted before Send is clicked; with them the click
        // finishes the sender.
        shadowOf(sender.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sender.findViewById(R.id.selectedSend).performClick();
        assertTrue(sender.isFinishing());
        // A second sender built over the same static scan must not carry over the earlier
        // selection.
        openSender();
        books = open(R.id.ebookRel);
        assertFalse(ticked(books, 0) || ticked(books, 1));
        assertEquals("hidden", footer());
    }

    @Test
    public void longPressOpensAFileThatIsOnDisk() throws Exception {
        // Writes 2048 zero bytes at doc001's path so it exists on disk; doc000's path is left
        // without a file.
        File doc = new File(file("doc001.docx").subtitle);
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), new byte[2048]);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "View";
        Uri uri = FileUriHelper.getUriForFile(sender, doc);
        shadowOf(sender.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "*/*"), viewer);
        NestedFilesFragment docs = open(R.id.docRel);
        row(docs, 0).performLongClick(); // doc000 is not on disk: nothing opens
        assertNull(shadowOf(sender).getNextStartedActivity());
        row(docs, 1).performLongClick();
        // The long press starts a chooser whose EXTRA_INTENT carries the view intent for the
        // file's Uri.
        Intent chooser = shadowOf(sender).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertEquals("hidden", footer()); // opening does not select
    }

    @Test
    public void discardingTheSelectionShowsTheCategoryUnselected() throws Exception {
        NestedFilesFragment books = open(R.id.ebookRel);
        row(books, 1).performClick();
        await(() -> footer().equals("Send (1)"));
        sender.onBackPressed(); // closes the category
        idle();
        sender.onBackPressed(); // asks whether to drop the selection
        // Keeps the current list so the reload can be detected by reference.
        ArrayList<FileGroup> shown = tab.fileItems;
        ShadowDialog.getLatestDialog().findViewById(R.id.goBack).performClick();
        await(() -> tab.fileItems != shown); // the tab reloads the scan it is sent again
        assertEquals("hidden", footer());
        books = open(R.id.ebookRel);
        assertFalse(ticked(books, 0) || ticked(books, 1));
        // After the discard the select-all icon is back to unselected, and a tap still selects a
        // row.
        assertEquals(R.drawable.solunselected_ico, books.recFileSelectAll.getTag());
        row(books, 0).performClick();
        await(() -> footer().equals("Send (1)"));
    }
}
