/*
 * Shows counts of received files in three categories: documents, ebooks and archives. onCreateView
 * posts refreshTask 100 ms later. loadSharedFiles queries the shared-storage media index for paths
 * containing a share marker. It sorts the matches into one FileGroup: documents into pendingItems,
 * ebooks into doneItems and archives into failedItems. bindCategories writes the three counts,
 * attaches row click listeners and registers the fragment for back stack changes.
 * onBackStackChanged then switches between the summary layout and a frame used by child fragments.
 * The shared handler is cleared of refreshTask in onDestroyView.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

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

public final class RecentFilesFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {
    public static final int INDEX_ZERO = 0;
    /**
     * One instance per fragment, so onDestroyView removes exactly the object that onCreateView
     * posted.
     */
    public final Runnable refreshTask = new RecLoadRunnable(this);
    public Handler handler;
    public AlbumViewModel viewModel;
    public Context hostContext;
    public View rootView;
    /**
     * Created in the constructor, so onCreateView can clear it without a null check.
     */
    public ArrayList<FileGroup> items;


    public RecentFilesFragment() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        hostContext = requireActivity();
        View view = layoutInflater.inflate(R.layout.solrec_file_frag, viewGroup, false);
        rootView = view;
        Log.i("clearFiles", "onCreateView: runnnn ");
        // Emptied on each view creation, so a recreated view does not keep groups from an earlier
        // view.
        items.clear();
        handler = new Handler();
        // The handler is bound to the calling thread's looper, and the task runs only after this
        // method has returned the view.
        handler.postDelayed(refreshTask, 100L);
        return rootView;
    }

    @Override
    public void onBackStackChanged() {
        Activity activity = getActivity();
        Boolean b = activity == null ? null : activity.isFinishing();
        // Visibility is only toggled while the host activity is not finishing.
        if (!b) {
            // When getChildFragmentManager().getBackStackEntryCount() is above zero the frame layout replaces the main layout; otherwise the
            // main layout is shown and the frame is hidden.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                requireView()
                        .findViewById(R.id.recFileMainLin)
                        .setVisibility(View.GONE);
                requireView()
                        .findViewById(R.id.recFileFrameLayout)
                        .setVisibility(View.VISIBLE);
            } else {
                requireView()
                        .findViewById(R.id.recFileMainLin)
                        .setVisibility(View.VISIBLE);
                requireView()
                        .findViewById(R.id.recFileFrameLayout)
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            AlbumViewModel model;
            FragmentActivity activity = getActivity();
            // Without a host activity the model stays null, and the else branch throws into the
            // empty catch, leaving viewModel unset and nothing observed.
            if (activity == null) {
                model = null;
            } else {
                // The provider is scoped to the activity, so other fragments of the same activity
                // get the same AlbumViewModel instance.
                model = new ViewModelProvider(activity).get(AlbumViewModel.class);
            }
            if (model != null) {
                this.viewModel = model;
                // The observer is tied to this fragment's lifecycle, so it gets updates only while
                // the fragment is started and is removed when the fragment is destroyed.
                model.fromNested.observe(this, new RecVisibilityObserver(this));
            } else {
                throw new Exception("Invalid Call");
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Counts come only from the first group: a group with 2 pending, 0 done and 5 failed items
     * shows (2), (0) and (5). An empty list makes get(0) throw; the exception is caught, so no
     * labels, listeners or back stack listener are set. The same happens if requireView throws.
     */
    public static final void bindCategories(RecentFilesFragment fragment, ArrayList<FileGroup> groups) {
        try {
            ((TextView) fragment.requireView()
                    .findViewById(R.id.recDocSize))
                    .setText("(" + groups.get(INDEX_ZERO).pendingItems.size() + ")");
            ((TextView) fragment.requireView()
                    .findViewById(R.id.recEbookSize))
                    .setText("(" + groups.get(INDEX_ZERO).doneItems.size() + ")");
            ((TextView) fragment.requireView()
                    .findViewById(R.id.recArchiveSize))
                    .setText("(" + groups.get(INDEX_ZERO).failedItems.size() + ")");
            // Each row listener receives the same group list and fragment.
            fragment.requireView().findViewById(R.id.recDocRel)
                    .setOnClickListener(new RecDocsClickListener(groups, fragment));
            fragment.requireView().findViewById(R.id.recEbookRel)
                    .setOnClickListener(new RecEbooksClickListener(groups, fragment));
            fragment.requireView().findViewById(R.id.recArchiveRel)
                    .setOnClickListener(new RecArchivesClickListener(groups, fragment));
            // Registration happens here, so child back stack changes toggle the layouts only after
            // categories have been bound.
            fragment.getChildFragmentManager().addOnBackStackChangedListener(fragment);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDestroyView() {
        try {
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // Only refreshTask is removed; a run that has already started is not stopped.
            if (handler != null) handler.removeCallbacks(refreshTask);
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }


    /**
     * Queries the media store for files whose path contains the share folder
     * and sorts them into documents, ebooks and archives.
     */
    public static final ArrayList<FileGroup> loadSharedFiles(Context context) {

        // Stays empty if the cursor is null or an exception occurs, and otherwise ends with
        // exactly one FileGroup.
        ArrayList<FileGroup> groups = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            FileGroup con1 = new FileGroup();
            // LIKE with % on both sides matches the marker anywhere in the stored path. A null
            // projection returns all columns, with the most recently modified files first.
            cursor = context.getContentResolver()
                    .query(contentUri, null, "_data like ?", new String[]{"%EASYSOLSHARE%"}
                            , "date_modified DESC");

            if (cursor != null) {
                // The Video DATA constant names the same _data column used in the selection, so it
                // resolves on the generic files table.
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DATA);
                while (cursor.moveToNext()) {
                    String dataColumn = cursor.getString(columnIndexOrThrow);

                    VideoItem con = new VideoItem();

                    // The length is read from the file system, not from the media store;
                    // File.length returns 0 for a missing file.
                    File file = new File(dataColumn);

                    // Files whose short formatted size is "0 B" (compared ignoring case) are
                    // skipped, such as a missing file with length 0.
                    if (!StringsKt.equals(Formatter.formatShortFileSize(context,
                            file.length()), "0 B", true)) {
                        con.setTitle(file.getName());
                        con.setSubtitle(dataColumn);
                        con.enabled = false;
                        long fileSize = file.length();
                        con.setSummary(Formatter.formatShortFileSize(context, fileSize));
                        con.timestamp = fileSize;

                        ArrayList<VideoItem> targetList;
                        // The checks run in order, so a path matching several checkers goes only
                        // into the first matching list; a path matching none is skipped by
                        // continue.
                        if (FileTypeChecker.isDocument(dataColumn)) {
                            targetList = con1.pendingItems;
                        } else if (FileTypeChecker.isEbook(dataColumn)) {
                            targetList = con1.doneItems;
                        } else if (FileTypeChecker.isArchive(dataColumn)) {
                            targetList = con1.failedItems;
                        } else {
                            continue;
                        }

                        targetList.add(con);
                    }
                }
                // The group is added only after the cursor is fully read, so an exception partway
                // through discards the partial results.
                groups.add(con1);
            }
        } catch (Exception ex) {
            Log.i("exceptionOther", "getLockConfirm: video count " + ex);
        } finally {
            // Runs on both success and failure, so the cursor is always closed.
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
