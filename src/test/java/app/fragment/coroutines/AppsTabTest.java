/*
 * Robolectric tests that open the sender screen through a SenderHost built over a temporary
 * folder. Each test finds the AppsFragment among the screen's fragments and reads the
 * AlbumViewModel from the screen's store. It then taps rows and buttons, and checks the tab's
 * lists, the model's LiveData, the host's send list and the footer text. seed() only builds the
 * host, so each test calls open() itself, after any change to the installed apps. close() then
 * tears the host down.
 */
package app.fragment.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.MainThreadSource;
import app.share.fetch.FileRepository;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SenderHost;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Apps tab of the sender screen, over three apps installed in the host. */
@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {
    /**
     * A fresh root for each test, so files the host writes never reach the next test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    SenderHost host;
    AppsFragment tab;
    AlbumViewModel model;

    /**
     * The host is built but not opened here, so a test can still install or remove apps before
     * calling open().
     */
    @Before public void seed() throws Exception { host = new SenderHost(tmp.getRoot()); }

    void open() throws Exception {
        host.open();
        // Keeps the last AppsFragment found; if none is attached, tab stays null and the tests
        // fail on their first use of it.
        for (Fragment f : host.screen.getSupportFragmentManager().getFragments()) if (f instanceof AppsFragment) tab = (AppsFragment) f;
        // Taken from the screen as owner, the same store the tab's selection reaches in the
        // assertions below.
        model = new ViewModelProvider(host.screen).get(AlbumViewModel.class);
    }

    @After public void close() { host.close(); }

    /**
     * Keeps the list's order, so the assertions also check the order the tab produced.
     */
    static List<String> titles(List<VideoItem> items) {
        List<String> t = new ArrayList<>();
        for (VideoItem i : items) t.add(i.title);
        return t;
    }

    /**
     * True when the host reports the selectedApIcon of that row of the apps list as ticked.
     */
    boolean ticked(int row) { return host.ticked(R.id.appsRecyclerView, row, R.id.selectedApIcon); }

    @Test
    public void listsTheInstalledApps() throws Exception {
        open();
        assertEquals(List.of("Notes", "Chess", "Maps"), titles(tab.appsList));
        assertTrue(host.shown(R.id.topApRel));
        assertFalse(host.shown(R.id.emptyLinAp));
    }

    /** With 101 apps the next page is copied where the adapter reads the shown list: on the main thread. */
    @Test
    public void moreThanAHundredAppsPageOnTheMainThread() throws Exception {
        // Adds 98 apps to the three already installed, making 101, one more than the first page of
        // 100 shown.
        for (int i = 0; i < 98; i++) app.share.fetch.FileRepositoryTest.installApp(RuntimeEnvironment.getApplication(), "com.example.app" + i, "App " + i, 0);
        open();
        // All 101 are scanned but only the first 100 are shown until the list pages.
        SenderHost.await(() -> tab.allApps.size() == 101 && tab.appsList.size() == 100);
        MainThreadSource<?> all = MainThreadSource.watch(tab, "allApps");
        RecyclerView list = host.screen.findViewById(R.id.appsRecyclerView);
        // Scrolls to the last shown row, 99, and lays the list out at 1080×1920, so the adapter
        // binds it and asks for the next page.
        list.scrollToPosition(99);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Waits for the 101st row and for the tab's flag to clear again before reading the
        // adapter.
        SenderHost.await(() -> tab.appsList.size() == 101 && !tab.flag);
        assertEquals(101, list.getAdapter().getItemCount());
        assertFalse(all.readOffMain);
    }

    @Test
    public void selectTwoThenUnselectOne() throws Exception {
        open();
        host.tap(R.id.appsRecyclerView, 0, R.id.appMainRel);
        host.tap(R.id.appsRecyclerView, 1, R.id.appMainRel);
        // Only the latest pick, Chess, is in selectedItems, while the footer counts both selected
        // apps.
        assertEquals(List.of("Chess"), titles(model.selectedItems.getValue()));
        assertEquals("Send (2)", host.text(R.id.selectedSend));
        // Tapping Notes a second time unselects it and posts it to deselectedItems.
        host.tap(R.id.appsRecyclerView, 0, R.id.appMainRel);
        assertEquals(List.of("Notes"), titles(model.deselectedItems.getValue()));
        assertEquals(List.of("Chess"), titles(tab.selectedApps));
        assertEquals(List.of("Chess"), host.sendList());
        assertEquals("Send (1)", host.text(R.id.selectedSend));
        assertFalse(ticked(0));
        assertTrue(ticked(1));
    }

    void selectAll() throws InterruptedException {
        host.click(R.id.selectAllAp);
        // Runs a second of main-looper time so the progress dialog's timer fires before its state
        // is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the progress dialog stays up a second
        SenderHost.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selectAllThenUnselectAll() throws Exception {
        open();
        // Chess is ticked by hand first, so select all must add the other two rather than toggle
        // Chess off.
        host.tap(R.id.appsRecyclerView, 1, R.id.appMainRel);
        selectAll();
        assertEquals(List.of("Notes", "Chess", "Maps"), titles(model.appsLiveData.getValue()));
        // Sorted because the order apps join the send list is not checked.
        assertEquals(List.of("Chess", "Maps", "Notes"), host.sendList().stream().sorted().collect(Collectors.toList()));
        assertEquals("Send (3)", host.text(R.id.selectedSend));
        assertTrue(ticked(0) && ticked(1) && ticked(2));
        // A second press on the same button unselects all three and hides the footer.
        selectAll();
        assertTrue(model.appsLiveData.getValue().isEmpty());
        assertEquals(3, model.deselectedItems.getValue().size());
        assertTrue(host.sendList().isEmpty());
        assertFalse(host.shown(R.id.senderFooter));
        assertFalse(ticked(0) || ticked(1) || ticked(2));
    }

    @Test
    public void aSearchPickSelectsItsApp() throws Exception {
        open();
        host.click(R.id.senderSearchIcon);
        ((EditText) host.screen.findViewById(R.id.searchEditText)).setText("chess");
        SenderHost.await(() -> host.rows(R.id.searchRecyclerView) == 1);
        host.tap(R.id.searchRecyclerView, 0, R.id.audioRowRel);
        assertEquals(List.of("Chess"), titles(tab.selectedApps));
        assertEquals(List.of("Chess"), host.sendList());
        assertEquals("Send (1)", host.text(R.id.selectedSend));
        // Leaving search returns to the list, where Chess (row 1) must now be ticked.
        host.click(R.id.searchBackPress);
        assertTrue(ticked(1));
    }

    @Test
    public void noAppsSaysSoOnceTheScanIsDone() throws Exception {
        // Removing the launcher entries of the three seeded packages leaves the scan with no apps
        // to list.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String app : new String[] {"notes", "chess", "maps"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(launcher, "com.example." + app);
        }
        open(); // waits its 5 s for apps that never come
        // The repository's state reads "done" once the scan has finished with nothing found.
        assertEquals("done", FileRepository.appState);
        assertEquals(host.screen.getString(R.string.no_app_available), host.text(R.id.emptyAppText));
        assertTrue(host.shown(R.id.emptyLinAp));
        assertFalse(host.shown(R.id.topApRel));
    }
}
