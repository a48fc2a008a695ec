/*
 * Drives the sender screen under Robolectric through a SenderHost built on a temporary folder. The
 * tests check selection across the app, image, video and search lists, the footer and its send
 * text, the cancel and back dialogs, the drawer entries, the rate dialog, and the Wi-Fi and
 * location checks made before sending or receiving. Each test gets a fresh host in seed and closes
 * it in close, and most tests start with host.open before acting through host.tap, host.click and
 * dialog buttons. Results are read from the screen's fields, the next started activity, the sticky
 * ArrayList on EventBus and Robolectric's toast and dialog shadows. Background work is waited on
 * with SenderHost.settle and SenderHost.await before anything is asserted.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import app.transfer.item.FileItem;
import app.transfer.share.VideoItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sender screen's jobs: selection across tabs, cancel, search, send, receive. */
@RunWith(RobolectricTestRunner.class)
public class SenderScreenTest {
    /**
     * The rule makes a new folder before each test and deletes it afterwards, so files the host
     * lays down never leak into the next test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    SenderHost host;

    /**
     * A new host per test, so no selection, screen or list state carries over from one test to the
     * next.
     */
    @Before public void seed() throws Exception { host = new SenderHost(tmp.getRoot()); }

    /**
     * Runs after every test, a failing one included, so the host is released before the next test
     * builds its own.
     */
    @After public void close() { host.close(); }

    /** An app in the Apps tab and a photo in the Images tab. */
    void selectTwo() throws Exception {
        host.open();
        // The order of taps is the order of the selection: sendList later reads Notes before
        // cat.jpg, and the size test relies on the app being the first item.
        host.tap(R.id.appsRecyclerView, 0, R.id.appMainRel);
        host.tap(R.id.imagesRecyclerView, 1, R.id.imageItem);
    }

    String nextScreen() {
        // getNextStartedActivity takes an intent off the shadow's queue, so each call consumes one
        // start and a second call sees the one after it.
        Intent next = shadowOf(host.screen).getNextStartedActivity();
        // Null means no activity was started, which the send-refused and location tests assert.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void twoItemsFromTwoTabsShowInTheFooter() throws Exception {
        selectTwo();
        assertEquals("Send (2)", host.text(R.id.selectedSend));
        assertTrue(host.shown(R.id.senderFooter));
        assertFalse(host.shown(R.id.menuRel));
        assertEquals(List.of("Notes", "cat.jpg"), host.sendList());
    }

    @Test
    public void sendPostsTheSelectionAndOpensTheSendScreen() throws Exception {
        selectTwo();
        host.click(R.id.selectedSend);
        assertEquals(SolScanActivity.class.getName(), nextScreen());
        // getStickyEvent returns the last sticky event posted for that class, here the selection
        // handed on to the send screen.
        ArrayList<FileItem> posted = EventBus.getDefault().getStickyEvent(ArrayList.class);
        assertEquals(2, posted.size());
        // Index 1 is the photo because selectTwo taps the app first.
        assertTrue(posted.get(1).path.endsWith("cat.jpg"));
        assertTrue(host.screen.isFinishing());
    }

    @Test
    public void sendWithNothingSelectedSaysSo() throws Exception {
        host.open();
        host.click(R.id.selectedSend);
        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        assertNull(EventBus.getDefault().getStickyEvent(ArrayList.class));
    }

    @Test
    public void receiveOpensTheReceiveScreen() throws Exception {
        host.open();
        host.click(R.id.receiverButton);
        assertEquals(SolReceiverScan.class.getName(), nextScreen());
        assertFalse(host.screen.findViewById(R.id.receiverButton).isEnabled());
        // The shared preference flag is read back from the screen itself; false is the default
        // used when the key is absent.
        assertTrue(host.screen.getSharedPref().getBoolean("sendRecClick", false));
    }

    @Test
    public void cancelAsksThenClearsEveryTab() throws Exception {
        host.open();
        host.tap(R.id.appsRecyclerView, 0, R.id.appMainRel);
        host.tap(R.id.appsRecyclerView, 2, R.id.appMainRel);
        // Rows 0 and 2 are ticked and row 1 is left alone, so the cancel must clear rows that are
        // not next to each other.
        assertTrue(host.ticked(R.id.appsRecyclerView, 0, R.id.selectedApIcon) && host.ticked(R.id.appsRecyclerView, 2, R.id.selectedApIcon));
        host.click(R.id.cancelSend);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // noBack keeps the selection: both ticked apps are still in selectedFiles.
        dialog.findViewById(R.id.noBack).performClick();
        assertEquals(2, host.screen.selectedFiles.size());
        host.click(R.id.cancelSend);
        // goBack confirms the cancel; settle lets the work it posts run before the fields are
        // read.
        ShadowDialog.getLatestDialog().findViewById(R.id.goBack).performClick();
        SenderHost.settle();
        assertTrue(host.screen.selectedFiles.isEmpty());
        assertEquals("Send", host.text(R.id.selectedSend));
        assertFalse(host.shown(R.id.senderFooter));
        // The list is redrawn after the cancel, so this waits until it shows its three rows again
        // with row 0 unticked before the rows are asserted.
        SenderHost.await(() -> host.rows(R.id.appsRecyclerView) == 3 && !host.ticked(R.id.appsRecyclerView, 0, R.id.selectedApIcon));
        assertFalse(host.ticked(R.id.appsRecyclerView, 0, R.id.selectedApIcon));
        assertFalse(host.ticked(R.id.appsRecyclerView, 2, R.id.selectedApIcon));
    }

    @Test
    public void cancelAlsoClearsThePhotoGrid() throws Exception {
        selectTwo();
        host.click(R.id.cancelSend);
        ShadowDialog.getLatestDialog().findViewById(R.id.goBack).performClick();
        // The image grid holds three rows; row 1 is the photo ticked by selectTwo.
        SenderHost.await(() -> host.rows(R.id.imagesRecyclerView) == 3 && !host.ticked(R.id.imagesRecyclerView, 1, R.id.selectedIcon));
        assertTrue(host.screen.selectedFiles.isEmpty());
        assertFalse(host.ticked(R.id.imagesRecyclerView, 1, R.id.selectedIcon));
    }

    @Test
    public void cancelAlsoClearsTheVideoGrid() throws Exception {
        host.open();
        host.tap(R.id.videosRecyclerView, 1, R.id.videoItem);
        assertEquals("Send (1)", host.text(R.id.selectedSend));
        host.click(R.id.cancelSend);
        ShadowDialog.getLatestDialog().findViewById(R.id.goBack).performClick();
        // The video grid holds two rows; row 1 was ticked above and gave a count of one.
        SenderHost.await(() -> host.rows(R.id.videosRecyclerView) == 2 && !host.ticked(R.id.videosRecyclerView, 1, R.id.selectedIcon));
        assertTrue(host.screen.selectedFiles.isEmpty());
        assertFalse(host.ticked(R.id.videosRecyclerView, 1, R.id.selectedIcon));
    }

    @Test
    public void searchTicksAPhotoInItsTabAndBackClosesIt() throws Exception {
        host.open();
        host.click(R.id.senderSearchIcon);
        assertTrue(host.shown(R.id.searchArea));
        ((EditText) host.screen.findViewById(R.id.searchEditText)).setText("do");
        SenderHost.await(() -> host.rows(R.id.searchRecyclerView) == 1);
        // A row ticked in the search list joins the same selection as the tabs, so the footer
        // count and send list both change.
        host.tap(R.id.searchRecyclerView, 0, R.id.audioRowRel);
        assertEquals(List.of("dog.jpg"), host.sendList());
        assertEquals("Send (1)", host.text(R.id.selectedSend));
        host.click(R.id.searchBackPress);
        assertFalse(host.shown(R.id.searchArea));
        assertTrue(host.shown(R.id.mainArea));
    }

    /** The search for the old text is held on its first row while the new text is typed; its row must not join the new results. */
    @Test
    public void aQuickSecondSearchShowsOnlyItsOwnResults() throws Exception {
        host.open();
        host.click(R.id.senderSearchIcon);
        CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
        // allFiles is swapped for a list whose get parks the first read made off the main thread
        // until release is counted down, freezing the first search mid-way.
        host.screen.allFiles = new ArrayList<VideoItem>(host.screen.allFiles) {
            @Override public VideoItem get(int i) {
                // Only a background read, and only while held is still at one, is parked;
                // main-thread reads such as the two titles below pass straight through.
                if (Looper.myLooper() != Looper.getMainLooper() && held.getCount() > 0) {
                    held.countDown();
                    try { release.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { throw new RuntimeException(e); }
                }
                return super.get(i);
            }
        };
        // Titles of items 0 and 6 are read on the main thread, so the hold does not trigger here.
        String first = host.screen.allFiles.get(0).title, last = host.screen.allFiles.get(6).title;
        EditText search = host.screen.findViewById(R.id.searchEditText);
        search.setText(first);
        SenderHost.settle();
        // held reaching zero proves the first search is parked on its first row before the second
        // text is typed.
        assertTrue(held.await(5, TimeUnit.SECONDS));
        search.setText(last);
        SenderHost.settle();
        release.countDown(); // the held search ends at once
        SenderHost.settle();
        // The progress view hides when searching is done; only then are the results read.
        SenderHost.await(() -> !host.shown(R.id.searchProgress));
        List<String> titles = new ArrayList<>();
        for (VideoItem v : host.screen.searchResults) titles.add(v.title);
        // One title only: a row from the old search would make this a list of two.
        assertEquals(List.of(last), titles);
    }

    @Test
    public void menuOpensThePanelAndSendShowsTheFooter() throws Exception {
        host.open();
        // The panel's starting visibility is read rather than assumed, since the check is only
        // that the menu button flips it.
        boolean panel = host.shown(R.id.senderReceiveLin);
        host.click(R.id.menuOpen);
        assertNotEquals(panel, host.shown(R.id.senderReceiveLin));
        host.click(R.id.senderButton);
        assertFalse(host.shown(R.id.senderReceiveLin) || host.shown(R.id.menuRel));
        assertTrue(host.shown(R.id.senderFooter));
        host.click(R.id.cancelSend); // nothing selected: back to the menu, no dialog
        assertTrue(host.shown(R.id.menuRel));
        assertFalse(host.shown(R.id.senderFooter));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void historyIconOpensHistory() throws Exception {
        host.open();
        host.click(R.id.historyIcon);
        assertEquals(SolHistoryMain.class.getName(), nextScreen());
    }

    @Test
    public void drawerItems() throws Exception {
        host.open();
        NavigationView nav = host.screen.findViewById(R.id.navigationView);
        // performIdentifierAction runs the drawer's listener for that item as a tap would.
        nav.getMenu().performIdentifierAction(R.id.drawerShare, 0);
        Intent chooser = shadowOf(host.screen).getNextStartedActivity();
        // Sharing goes through a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + host.screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        nav.getMenu().performIdentifierAction(R.id.drawerPolicy, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.screen).getNextStartedActivity().getAction());
        nav.getMenu().performIdentifierAction(R.id.drawerStorage, 0);
        // The storage item opens a dialog naming the save folder.
        TextView path = ShadowDialog.getLatestDialog().findViewById(R.id.directoryPath);
        assertTrue(path.getText().toString().endsWith("/FASTSHAREFILES/"));
        // Waits until ShareAll.apk exists under the files directory, because the Bluetooth intent
        // below is checked to carry that file.
        SenderHost.await(() -> new java.io.File(host.screen.getFilesDir(), "apkShareAll/ShareAll.apk").exists());
        nav.getMenu().performIdentifierAction(R.id.drawerBluetooth, 0);
        Intent bluetooth = shadowOf(host.screen).getNextStartedActivity();
        // The Bluetooth intent is tied to one package and carries the apk as EXTRA_STREAM.
        assertEquals("com.android.bluetooth", bluetooth.getPackage());
        assertTrue(bluetooth.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("ShareAll.apk"));
        nav.getMenu().performIdentifierAction(R.id.drawerRate, 0);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rateStars));
    }

    @Test
    public void rateDialogShowsByItselfOnTheSecondPlainLaunchOnly() throws Exception {
        host.open();
        assertNull(ShadowDialog.getLatestDialog());
        // Closing and reopening the same host counts as a second launch; the rate dialog shows on
        // its own then but not on the first.
        host.close();
        host.open();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.noThanks).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void lowRatingOnAPhoneWithNoMailAppJustCloses() throws Exception {
        host.open();
        ((NavigationView) host.screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawerRate, 0);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((me.zhanghai.android.materialratingbar.MaterialRatingBar) rate.findViewById(R.id.rateStars)).setRating(3);
        shadowOf(host.screen.getApplication()).checkActivities(true); // nothing handles mailto:
        // With no app for mailto the dialog simply closes and no activity is expected.
        rate.findViewById(R.id.rateUsAllow).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void wifiOffAsksToTurnItOnInsteadOfSending() throws Exception {
        selectTwo();
        ((WifiManager) host.screen.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        host.click(R.id.selectedSend);
        // The turn-on dialog replaces sending: no screen opens and no sticky list is posted.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.turnWifiOn));
        assertNull(nextScreen());
        assertNull(EventBus.getDefault().getStickyEvent(ArrayList.class));
    }

    @Test
    public void backWithASelectionAsksBeforeLeaving() throws Exception {
        selectTwo();
        // Back with items selected shows the goBack dialog and leaves the screen open.
        host.screen.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.goBack));
        assertFalse(host.screen.isFinishing());
    }

    @Test
    public void theTotalSizeSurvivesUntickingTheFirstItem() throws Exception {
        selectTwo(); // an app of 0 bytes, then a photo of 2048
        assertEquals(2048, host.screen.selectedFiles.get(0).downloadedBytes); // the total rides on the first item
        // Tapping row 0 again unticks the app; the total was 0 + 2048 = 2048 on the app, and after
        // the app leaves it must sit on cat.jpg, now first.
        host.tap(R.id.appsRecyclerView, 0, R.id.appMainRel);
        assertEquals(List.of("cat.jpg"), host.sendList());
        assertEquals(2048, host.screen.selectedFiles.get(0).downloadedBytes);
    }

    @Test
    public void locationOffAsksForItBeforeReceiving() throws Exception {
        host.open();
        LocationManager location = (LocationManager) host.screen.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off, which the screen takes as location off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        host.click(R.id.receiverButton);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to the location settings; settle lets that start happen.
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SenderHost.settle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(host.screen).getNextStartedActivity().getAction());
        // The settings intent was taken by the line above, so null here shows the receive screen
        // never opened.
        assertNull(nextScreen());
    }

    @Test
    public void typingOnShowsOnlyTheLastQuerysMatches() throws Exception {
        host.open();
        host.click(R.id.senderSearchIcon);
        EditText box = host.screen.findViewById(R.id.searchEditText);
        // Two texts typed back to back: only results for "ch" may remain, not any left over from
        // "c".
        box.setText("c");
        box.setText("ch");
        SenderHost.await(() -> host.shown(R.id.searchRecyclerView));
        // The extra settle gives a late result of the first query time to land before the lists
        // are compared.
        SenderHost.settle();
        assertEquals(List.of("Chess"), titles(host.screen.searchResults));
        assertEquals(1, host.rows(R.id.searchRecyclerView));
    }

    /**
     * Keeps list order; an empty list gives an empty result.
     */
    static List<String> titles(List<app.transfer.share.VideoItem> items) {
        List<String> t = new ArrayList<>();
        for (app.transfer.share.VideoItem i : items) t.add(i.title);
        return t;
    }
}
