/*
 * Drives the sender screen's document-picking list under Robolectric. Each test builds
 * SolSenderActivity, moves the pager to page 4 and taps the other-files row, which adds
 * NestedFilesFragment. It then feeds picker results whose URIs resolve through the Docs provider.
 * The assertions read the fragment's list, the shared AlbumViewModel's LiveData, the footer text
 * and FileRepository's static groups. The main looper stays paused, so every UI action is followed
 * by idle() or await() before anything is checked.
 */
package app.nestedfiles.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.share.fetch.FileRepository;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

/** Sender screen, "Others" tab (API 30+): documents picked through the system picker. */
@RunWith(RobolectricTestRunner.class)
public class OtherFilesTabTest {
    /** Stands for a documents provider: content://docs/<name>, size 2048 unless the name says "empty" (0) or "remote" (unknown). */
    public static class Docs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Returns one row per query, holding the display name and size for the URI's last path
            // segment.
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            String name = u.getLastPathSegment();
            // Three examples: "report.docx" gives size 2048, "empty.txt" gives 0, and "remote.pdf"
            // gives a null size.
            c.addRow(new Object[] {name, name.startsWith("remote") ? null : (Integer) (name.startsWith("empty") ? 0 : 2048)});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Every controller is kept, because a test can call openOthersTab again to build a second
     * screen, and clear() must tear each one down.
     */
    final List<ActivityController<SolSenderActivity>> screens = new ArrayList<>();
    SolSenderActivity sender;
    AlbumViewModel vm;
    NestedFilesFragment files;

    @Before
    public void openOthersTab() {
        Robolectric.setupContentProvider(Docs.class, "docs");
        // The scan states are set before the activity is built. clear() sets them back to "stop".
        FileRepository.appState = FileRepository.imgState = FileRepository.vidState = "done";
        FileRepository.audState = FileRepository.otherState = "done";
        screens.add(Robolectric.buildActivity(SolSenderActivity.class).setup());
        // The newest controller becomes the current screen, so a second call points sender, vm and
        // files at the new activity.
        sender = screens.get(screens.size() - 1).get();
        vm = sender.viewModel;
        // idle() runs the page change, so the page's fragment is attached before tab() looks for
        // it.
        sender.viewPager.setCurrentItem(4);
        idle();
        ElevenFilesFragment tab = tab();
        // The click commits NestedFilesFragment under the tag "nestedFilesTag". idle() lets that
        // transaction finish before the lookup.
        tab.binding.otherFilesRel.performClick();
        idle();
        files = (NestedFilesFragment) tab.getChildFragmentManager().findFragmentByTag("nestedFilesTag");
    }

    ElevenFilesFragment tab() {
        // get() throws NoSuchElementException when no ElevenFilesFragment is attached to the
        // activity.
        return (ElevenFilesFragment) sender.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ElevenFilesFragment).findFirst().get();
    }

    @After
    public void clear() {
        // Each screen is paused, stopped and destroyed in lifecycle order, including one that has
        // already finished.
        for (ActivityController<SolSenderActivity> c : screens) c.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        // mediaItems is static, so groups filled in one test would otherwise still be there in the
        // next.
        FileRepository.mediaItems.clear();
        FileRepository.appState = FileRepository.imgState = FileRepository.vidState = "stop";
        FileRepository.audState = FileRepository.otherState = "stop";
    }

    /**
     * Moves the paused main looper's clock forward by 200 ms and runs every task that falls due,
     * including delayed posts.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times. Each round sleeps 20 ms so background threads can progress,
        // then idles the looper. On timeout it returns quietly, so the assertion that follows is
        // what fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) { Thread.sleep(20); idle(); }
    }

    /**
     * Precondition: names is not empty. One name is sent as the intent's data. Several names are
     * sent as ClipData instead, for example pick("a.pdf", "b.pdf") gives two clip items and no
     * data URI.
     */
    void pick(String... names) throws InterruptedException {
        ShadowActivity.IntentForResult request = openPicker();
        Intent data = new Intent();
        if (names.length == 1) data.setData(Uri.parse("content://docs/" + names[0]));
        else {
            data.setClipData(ClipData.newRawUri("", Uri.parse("content://docs/" + names[0])));
            for (int i = 1; i < names.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.parse("content://docs/" + names[i])));
        }
        // Hands the result to the activity as the answer to the request the picker started.
        shadowOf(sender).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    ShadowActivity.IntentForResult openPicker() {
        // the big "add" icon while the list is empty, the small one once files are listed
        (files.bottomAdIcon.getVisibility() == View.VISIBLE ? files.bottomAdIcon : files.centerAddIcon).performClick();
        // Takes the request started by the click, then checks that it opens documents, allows
        // several files and lists PDF among its MIME types.
        ShadowActivity.IntentForResult request = shadowOf(sender).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(List.of(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/pdf"));
        return request;
    }

    /**
     * Adds "+" to an enabled item's title and "-" to a disabled one. For example, an unselected
     * a.pdf becomes "a.pdf-".
     */
    static List<String> titles(List<VideoItem> items) {
        List<String> t = new ArrayList<>();
        for (VideoItem i : items) t.add(i.title + (i.enabled ? "+" : "-"));
        return t;
    }

    String footer() {
        View f = sender.findViewById(R.id.senderFooter);
        // Returns "hidden" while the footer is not visible. Otherwise it returns the send button's
        // text, such as "Send (2)".
        return f.getVisibility() == View.VISIBLE ? ((TextView) sender.findViewById(R.id.selectedSend)).getText().toString() : "hidden";
    }

    /**
     * The row must already be bound. If it is not, findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    View row(int i) { return files.recyclerView.findViewHolderForAdapterPosition(i).itemView; }

    /**
     * A row counts as ticked when its selected icon is visible.
     */
    boolean ticked(int i) { return row(i).findViewById(R.id.selectedFileIcon).getVisibility() == View.VISIBLE; }

    @Test
    public void pickOneDocumentListsItSelected() throws Exception {
        assertEquals(View.VISIBLE, files.centerAddIcon.getVisibility()); // nothing picked yet
        pick("report.docx");
        await(() -> footer().equals("Send (1)"));
        // The one picked file shows as enabled in the fragment's list and in the view model's
        // selection. Its subtitle holds its URI.
        assertEquals(List.of("report.docx+"), titles(files.allFiles));
        assertEquals(List.of("report.docx+"), titles(vm.selectedItems.getValue()));
        assertEquals("content://docs/report.docx", vm.selectedItems.getValue().get(0).subtitle);
        assertTrue(ticked(0));
        assertEquals(View.GONE, files.centerAddIcon.getVisibility());
        assertEquals(R.drawable.solselected_ico, files.selectAllIcon.getTag());
        assertEquals(List.of("report.docx+"), titles(FileRepository.mediaItems.get(0).pendingItems));
    }

    @Test
    public void pickSeveralAddsEachNewFileOnceAndSkipsEmptyOnes() throws Exception {
        pick("report.docx");
        await(() -> footer().equals("Send (1)"));
        // report.docx comes again and is not added a second time. empty.txt has size 0 and is left
        // out. That leaves three listed files, which gives "Send (3)".
        pick("report.docx", "book.pdf", "empty.txt", "pack.zip");
        await(() -> footer().equals("Send (3)"));
        assertEquals(List.of("report.docx+", "book.pdf+", "pack.zip+"), titles(files.allFiles));
        // The view model's selection holds only the two files added by this second pick.
        assertEquals(List.of("book.pdf+", "pack.zip+"), titles(vm.selectedItems.getValue()));
        assertTrue(ticked(1) && ticked(2));
        assertEquals(List.of("book.pdf+"), titles(FileRepository.mediaItems.get(0).doneItems));
        assertEquals(List.of("pack.zip+"), titles(FileRepository.mediaItems.get(0).failedItems));
    }

    @Test
    public void pickDocumentsOfUnknownSizeListsThem() throws Exception {
        pick("remote.pdf");
        await(() -> footer().equals("Send (1)"));
        pick("remote.zip", "remote.txt");
        await(() -> footer().equals("Send (3)"));
        assertEquals(List.of("remote.pdf+", "remote.zip+", "remote.txt+"), titles(files.allFiles));
    }

    @Test
    public void tapUnselectsAndSelectsAgain() throws Exception {
        pick("a.pdf", "b.pdf");
        await(() -> footer().equals("Send (2)"));
        // Tapping a row switches its selection. Once any file is unselected, the select-all icon's
        // tag changes to the unselected drawable.
        row(0).performClick();
        idle();
        await(() -> footer().equals("Send (1)"));
        assertFalse(ticked(0));
        assertEquals(List.of("a.pdf-"), titles(vm.deselectedItems.getValue()));
        assertEquals(R.drawable.solunselected_ico, files.selectAllIcon.getTag());
        row(0).performClick();
        idle();
        await(() -> footer().equals("Send (2)"));
        assertTrue(ticked(0));
        assertEquals(List.of("a.pdf+"), titles(vm.selectedItems.getValue()));
        assertEquals(R.drawable.solselected_ico, files.selectAllIcon.getTag());
    }

    @Test
    public void selectAllIconUnselectsThenSelectsEveryFile() throws Exception {
        pick("a.pdf", "b.pdf");
        await(() -> footer().equals("Send (2)"));
        // The first tap unselects every file and the footer hides, because nothing is left
        // selected. The second tap selects every file again.
        files.selectAllIcon.performClick();
        await(() -> footer().equals("hidden"));
        assertEquals(List.of("a.pdf-", "b.pdf-"), titles(vm.deselectedItems.getValue()));
        assertFalse(ticked(0) || ticked(1));
        files.selectAllIcon.performClick();
        await(() -> footer().equals("Send (2)"));
        assertEquals(List.of("a.pdf+", "b.pdf+"), titles(vm.selectedItems.getValue()));
        assertTrue(ticked(0) && ticked(1));
    }

    @Test
    public void longPressOpensThePickedFileWithAChooser() throws Exception {
        pick("a.pdf");
        await(() -> footer().equals("Send (1)"));
        // Clears the started activities so that the check on the next line sees only what the long
        // press starts, not the earlier picker request.
        shadowOf(sender).clearNextStartedActivities();
        row(0).performLongClick();
        assertNull(shadowOf(sender).getNextStartedActivity()); // no viewer installed: a toast only
        assertEquals("No app found in this device to view this file", ShadowToast.getTextOfLatestToast());
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "View";
        shadowOf(sender.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://docs/a.pdf"), "*/*"), viewer);
        row(0).performLongClick();
        Intent chooser = shadowOf(sender).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://docs/a.pdf", view.getDataString());
    }

    @Test
    public void afterASendTheNextSenderShowsEveryFileUnselected() throws Exception {
        pick("a.pdf", "b.zip");
        await(() -> footer().equals("Send (2)"));
        // With these permissions granted, tapping send starts SolScanActivity and finishes the
        // sender.
        shadowOf(sender.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sender.findViewById(R.id.selectedSend).performClick();
        assertEquals(SolScanActivity.class.getName(), shadowOf(sender).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sender.isFinishing());
        // Builds a second sender, which is added to screens. Its list shows the files picked in
        // the first sender, all unselected.
        openOthersTab(); // the sender opened again, e.g. to send more
        await(() -> files.recyclerView != null);
        assertEquals(List.of("a.pdf-", "b.zip-"), titles(files.allFiles));
        assertFalse(ticked(0) || ticked(1));
        assertEquals("hidden", footer());
        assertEquals(R.drawable.solunselected_ico, files.selectAllIcon.getTag());
    }

    @Test
    public void backLabelClosesTheListAndShowsTheOthersRowAgain() throws Exception {
        pick("a.pdf");
        // Tapping the path label removes the list fragment and shows the main rows again, while
        // the activity stays open.
        files.requireView().findViewById(R.id.currentPath).performClick();
        idle();
        assertFalse(files.isAdded());
        assertEquals(View.VISIBLE, tab().binding.mainFilesLin.getVisibility());
        assertEquals(View.GONE, tab().binding.filesFrameLayout.getVisibility());
        assertFalse(sender.isFinishing());
    }

    @Test
    public void discardingTheSelectionShowsPickedFilesUnselected() throws Exception {
        pick("a.pdf", "b.zip");
        await(() -> footer().equals("Send (2)"));
        // The first back press closes the list. The second back press opens a dialog, and its
        // goBack button drops the selection.
        sender.onBackPressed(); // closes the list
        idle();
        sender.onBackPressed(); // asks whether to drop the selection
        ShadowDialog.getLatestDialog().findViewById(R.id.goBack).performClick();
        idle();
        assertEquals("hidden", footer());
        tab().binding.otherFilesRel.performClick();
        idle();
        files = (NestedFilesFragment) tab().getChildFragmentManager().findFragmentByTag("nestedFilesTag");
        // Waits until the recycler has laid out its rows, so that row() finds bound view holders.
        await(() -> files.recyclerView != null && !files.recyclerView.isDirty());
        assertEquals(List.of("a.pdf-", "b.zip-"), titles(files.allFiles));
        assertFalse(ticked(0) || ticked(1));
        assertEquals(R.drawable.solunselected_ico, files.selectAllIcon.getTag());
        assertEquals(Boolean.FALSE, vm.selectionCleared.getValue()); // taken once
        // Once the cleared selection has been applied, tapping a single row selects only that
        // file.
        row(1).performClick();
        await(() -> footer().equals("Send (1)"));
        assertTrue(ticked(1));
    }

    @Test
    public void cancelledPickerAddsNothing() throws Exception {
        // A cancelled result carries no data. The list stays empty and selectedItems is never set,
        // so it stays null.
        shadowOf(sender).receiveResult(openPicker().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(files.allFiles.isEmpty());
        assertEquals(View.VISIBLE, files.centerAddIcon.getVisibility());
        assertEquals("hidden", footer());
        assertNull(vm.selectedItems.getValue());
    }
}
