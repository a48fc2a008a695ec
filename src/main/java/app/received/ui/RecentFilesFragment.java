package app.received.ui;

import java.util.concurrent.CancellationException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import d.n.b.c0;
import d.n.b.m;
import d.n.b.p;
import d.p.a0;

import app.filetype.FileTypeChecker;
import app.transfer.session.FileGroup;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a summary of received files grouped by category (documents, ebooks,
 * archives) and displays the count of each category.
 */

public final class RecentFilesFragment extends m implements c0.l {
    public static final int INDEX_ZERO = 0;
    /**
     * A single instance is kept so removeCallbacks can find the same Runnable that was posted.
     */
    public final Runnable refreshTask = new RecLoadRunnable(this);
    public Handler handler;
    public AlbumViewModel viewModel;
    public Context hostContext;
    public View rootView;
    public ArrayList<FileGroup> items;


    public RecentFilesFragment() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public View f0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        hostContext = B0();
        View view = layoutInflater.inflate(R.layout.solrec_file_frag, viewGroup, false);
        rootView = view;
        Log.i("clearFiles", "onCreateView: runnnn ");
        // Cleared on every inflate so repeated view creation does not accumulate entries.
        items.clear();
        handler = new Handler();
        handler.postDelayed(refreshTask, 100L);
        return rootView;
    }

    @Override
    public void o() {
        Activity activity = u();
        Boolean b = activity == null ? null : activity.isFinishing();
        if (!b) {
            // When w().K() is above zero the frame layout replaces the main layout; otherwise the
            // main layout is shown and the frame is hidden.
            if (w().K() > 0) {
                L
                        .findViewById(R.id.recFileMainLin)
                        .setVisibility(View.GONE);
                L
                        .findViewById(R.id.recFileFrameLayout)
                        .setVisibility(View.VISIBLE);
            } else {
                L
                        .findViewById(R.id.recFileMainLin)
                        .setVisibility(View.VISIBLE);
                L
                        .findViewById(R.id.recFileFrameLayout)
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void c0(Bundle bundle) {
        super.c0(bundle);
        try {
            AlbumViewModel model;
            p activity = u();
            if (activity == null) {
                model = null;
            } else {
                model = new a0(activity).a(AlbumViewModel.class);
            }
            if (model != null) {
                this.viewModel = model;
                model.visibilityState.e(this, new RecVisibilityObserver(this));
            } else {
                // Reached only when there is no activity; the exception is swallowed, so viewModel
                // stays null and no observer is registered.
                throw new Exception("Invalid Call");
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Only the first group is read; its three lists map documents to pendingItems, ebooks to
     * doneItems and archives to failedItems, matching how loadSharedFiles fills them. An empty
     * list throws on get, which is caught, so no counts are shown and no click listeners are set.
     */
    public static final void bindCategories(RecentFilesFragment fragment, ArrayList<FileGroup> groups) {
        try {
            ((TextView) fragment.L
                    .findViewById(R.id.recDocSize))
                    .setText("(" + groups.get(INDEX_ZERO).pendingItems.size() + ")");
            ((TextView) fragment.L
                    .findViewById(R.id.recEbookSize))
                    .setText("(" + groups.get(INDEX_ZERO).doneItems.size() + ")");
            ((TextView) fragment.L
                    .findViewById(R.id.recArchiveSize))
                    .setText("(" + groups.get(INDEX_ZERO).failedItems.size() + ")");
            fragment.L.findViewById(R.id.recDocRel)
                    .setOnClickListener(new RecDocsClickListener(groups, fragment));
            fragment.L.findViewById(R.id.recEbookRel)
                    .setOnClickListener(new RecEbooksClickListener(groups, fragment));
            fragment.L.findViewById(R.id.recArchiveRel)
                    .setOnClickListener(new RecArchivesClickListener(groups, fragment));
            fragment.w().b(fragment);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void h0() {
        try {
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // Drops a pending refreshTask so it cannot run after this method.
            if (handler != null) handler.removeCallbacks(refreshTask);
        } catch (Exception ignored) {
        }
        J = true;
    }


    /**
     * Queries the media store for files whose path contains the share folder
     * and sorts them into documents, ebooks and archives.
     */
    public static final ArrayList<FileGroup> loadSharedFiles(Context context) {

        ArrayList<FileGroup> groups = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            FileGroup con1 = new FileGroup();
            cursor = context.getContentResolver()
                    .query(contentUri, null, "_data like ?", new String[]{"%EASYSOLSHARE%"}
                            , "date_modified DESC");

            if (cursor != null) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DATA);
                while (cursor.moveToNext()) {
                    String dataColumn = cursor.getString(columnIndexOrThrow);

                    VideoItem con = new VideoItem();

                    File file = new File(dataColumn);

                    // File.length() is 0 for a path that no longer exists, and that formats to the
                    // zero-byte text tested here.
                    if (!StringsKt.equals(Formatter.formatShortFileSize(context,
                            file.length()), "0 B", true)) {
                        con.setName(file.getName());
                        con.setPath(dataColumn);
                        con.enabled = false;
                        long fileSize = file.length();
                        con.setSizeText(Formatter.formatShortFileSize(context, fileSize));
                        // timestamp receives the raw byte length, e.g. 2048, while the formatted
                        // text goes to the size field.
                        con.timestamp = fileSize;

                        ArrayList<VideoItem> targetList;
                        // The checks run in this order, so a path that matches more than one
                        // category lands in the first one that matches.
                        if (FileTypeChecker.isDocument(dataColumn)) {
                            targetList = con1.pendingItems;
                        } else if (FileTypeChecker.isEbook(dataColumn)) {
                            targetList = con1.doneItems;
                        } else if (FileTypeChecker.isArchive(dataColumn)) {
                            targetList = con1.failedItems;
                        } else {
                            // Files of any other type are dropped, and the loop moves on to the
                            // next row.
                            continue;
                        }

                        targetList.add(con);
                    }
                }
                // At most one group is returned, and only when the cursor was non-null and the
                // loop finished. A null cursor or an exception mid-loop leaves the list empty, so
                // callers indexing 0 must allow for that.
                groups.add(con1);
            }
        } catch (Exception ex) {
            Log.i("exceptionOther", "getLockConfirm: video count " + ex);
        } finally {
            // Runs on both success and exception, so the cursor is closed on every path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return groups;
    }

    public final Context getHostContext() {
        return hostContext;
    }


}
