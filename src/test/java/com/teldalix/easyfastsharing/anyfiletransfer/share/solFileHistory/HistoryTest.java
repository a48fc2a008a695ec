package com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.filetype.FileUriHelper;
import app.receive.apps.ReceiveAppsFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.google.android.material.tabs.TabLayout;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** History (SolHistoryMain) as the home screen opens it: its Apps and Others tabs over the receive folder and the sent table. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    final Application app = RuntimeEnvironment.getApplication();
    final File recv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EASYSOLSHARE");
    final List<String> received = new ArrayList<>();
    SolHistoryMain history;

    /** The MediaStore: its files table lists the received files whose path matches the query's "like" argument. */
    public static class Media extends ContentProvider {
        static List<String> files;
        @Override public boolean onCreate() { return true; }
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
    public void seed() {
        recv.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(recv.getParentFile().getParentFile().toPath()); // Download lies in it, as on a device
        Media.files = received;
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    /** A file of 2 KB in the receive folder, listed by the MediaStore. */
    File receive(String name) throws Exception {
        File f = new File(recv, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        received.add(f.getPath());
        return f;
    }

    /** An APK in the receive folder: this app's own (installed) or, renamed to package ...other, one not installed. */
    File receiveApk(String name, boolean installed) throws Exception {
        File f = receive(name);
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile("target/resources.ap_");
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(f))) {
            for (java.util.zip.ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                if (!installed && e.getName().equals("AndroidManifest.xml")) {
                    String m = new String(data, StandardCharsets.ISO_8859_1), pkg = app.getPackageName();
                    data = m.replace(utf16(pkg), utf16(pkg.replace("share", "other"))).getBytes(StandardCharsets.ISO_8859_1);
                }
                out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                out.write(data);
            }
        }
        return f;
    }

    static String utf16(String s) { return new String(s.getBytes(StandardCharsets.UTF_16LE), StandardCharsets.ISO_8859_1); }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens History from the home screen's History button, on the given tab. */
    SolHistoryMain open(int tab) throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.startHistory).performClick();
        history = (SolHistoryMain) Robolectric.buildActivity(SolHistoryMain.class, shadowOf(home).getNextStartedActivity()).setup().get();
        history.getViewPager().setCurrentItem(tab);
        return history;
    }

    /** The page fragment of a pager inside a page of History, once it is shown. */
    <T extends Fragment> T page(Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        until(() -> find(history.getSupportFragmentManager().getFragments(), type, found) && found.get(0).getView() != null);
        return found.get(0);
    }

    static <T> boolean find(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) { found.add(type.cast(f)); return true; }
            if (f.isAdded() && find(f.getChildFragmentManager().getFragments(), type, found)) return true;
        }
        return false;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i);
    }

    static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesDelete).performClick();
    }

    @Test
    public void historyOpensFromHomeSwitchesTabsAndBackCloses() throws Exception {
        open(0);
        TabLayout tabs = history.findViewById(R.id.historyTabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Others", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        assertEquals(4, history.getViewPager().getCurrentItem());
        assertNotNull(page(app.received.ui.RecentFilesFragment.class));
        history.findViewById(R.id.histBackPress).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void receivedAppsAreListedSelectedAndDeleted() throws Exception {
        File a = receive("a.apk"), b = receive("b.apk");
        receive("notes.txt");
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.recAppRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View delete = apps.getView().findViewById(R.id.deleteApIcon);
        assertFalse(delete.isEnabled());
        row(list, 0).itemView.findViewById(R.id.appMainRel).performClick();
        assertTrue(delete.isEnabled());
        apps.getView().findViewById(R.id.recApSelectAll).performClick();
        until(() -> apps.selectedApps.size() == 2);
        delete.performClick();
        confirmDelete();
        until(() -> !a.exists() && !b.exists() && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, apps.getView().findViewById(R.id.emptyLinRecAp).getVisibility());
    }

    @Test
    public void receivedApkPreviewOpensTheInstallerOrSaysItIsInstalled() throws Exception {
        File other = receiveApk("other.apk", false);
        receiveApk("self.apk", true);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(FileUriHelper.getUriForFile(app, other), "*/*");
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "Install";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, installer);
        open(0);
        ReceiveAppsFragment apps = page(ReceiveAppsFragment.class);
        RecyclerView list = apps.getView().findViewById(R.id.recAppRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(apps.allApps.get(0).icon instanceof BitmapDrawable); // parsed from the APK
        int self = apps.allApps.get(0).title.equals("self.apk") ? 0 : 1;
        row(list, self).itemView.findViewById(R.id.hisPreviewIcon).performClick();
        assertEquals("App already installed", ShadowToast.getTextOfLatestToast());
        row(list, 1 - self).itemView.findViewById(R.id.hisPreviewIcon).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
