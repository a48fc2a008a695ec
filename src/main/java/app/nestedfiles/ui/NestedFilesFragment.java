/*
 * Lists document files the user picks with the system document picker or receives in a sticky
 * NestedFilesEvent, and tracks which of them are selected for sending. For each picked uri the
 * code queries the display name and size, wraps them in a VideoItem and adds it to allFiles and
 * selectedFiles. The item is also filed into group 0 of the shared FileRepository.mediaItems,
 * under pendingItems, doneItems or failedItems according to FileTypeChecker. Row checkbox changes
 * from FilesAdapter move items between selectedFiles and unselectedFiles and post AddFilesRunnable
 * or DeselectRunnable on threadHandler. Views, context and handlers are created in onCreateView,
 * and the getters throw until then, so every UI path needs onCreateView to have run first.
 */
package app.nestedfiles.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.JobKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.files.imagelist.FilesAdapter;
import app.share.fetch.FileRepository;
import app.events.payload.NestedFilesEvent;
import app.transfer.share.VideoItem;
import app.transfer.session.FileGroup;
import app.sender.data.SenderViewModel;
import app.filetype.FileTypeChecker;
import app.filetype.FileUriHelper;
import app.viewmodel.AlbumViewModel;
import app.nestedfiles.ui.AddFilesRunnable;
import app.nestedfiles.ui.RefreshRunnable;
import app.nestedfiles.ui.DeselectRunnable;
import app.nestedfiles.ui.ShowFilesRunnable;
import app.nestedfiles.ui.ClipDataLoader;
import app.nestedfiles.ui.FilesObserver;
import app.nestedfiles.ui.OpenFileClickListener;
import app.nestedfiles.ui.SelectAllClickListener;
import app.nestedfiles.ui.OpenDocumentClickListener;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

/**
 * Receives row selection changes and long clicks from FilesAdapter through FilesClickListener;
 * initRecyclerView sets the adapter's listener to this fragment.
 */
public final class NestedFilesFragment extends Fragment implements FilesAdapter.FilesClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Request code the picker result must carry; onActivityResult ignores results with any other
     * code.
     */
    public final int requestCode = 367;
    /**
     * MIME type strings grouped by file kind, with each group labelled by its trailing comment.
     */
    public final String[] mimeTypes = {
            "application/doc", "application/docx",   //doc
            "application/xls", "application/xlsx",  //excel
            "application/ppt", "application/pptx",  //ppt
            "text/plain", "application/txt",  //txt
            "application/pdf",  //pdf
            "application/epub",  //epub
            "application/mobi",  //mobi
            "application/azw3",   //azw3
            "application/azw",  //azw
            "application/rar",  //rar
            "application/zip",  //zip
            "application/7z",  //7z
            "application/iso",  //iso
            "application/tar.bz2", //tar.bz2
            "application/tar.gz"  //tar.gz
    };
    /**
     * Guards eventBusApps so that only the first NestedFilesEvent is processed; onDestroy resets
     * it to false.
     */
    public boolean isLoading;
    /**
     * Activity-scoped AlbumViewModel set in onCreate; it supplies the selectionCleared live data.
     */
    public AlbumViewModel viewModel;
    /**
     * Every listed item, in display order. eventBusApps replaces this reference with a new list,
     * while the uri loaders append to the current list in place.
     */
    public ArrayList<VideoItem> allFiles = new ArrayList<>();
    /**
     * Items currently selected; duplicates are avoided by matching subtitle, which holds the uri
     * string.
     */
    public final ArrayList<VideoItem> selectedFiles = new ArrayList<>();
    /**
     * Items the user has unchecked, kept so that a later check can remove them again by subtitle.
     */
    public final ArrayList<VideoItem> unselectedFiles = new ArrayList<>();
    // read uri permission (a read-only provider refuses a persistable write grant)
    public final int permissionFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
    /**
     * Set to "Documents" when an event supplies items, and back to "Unknown" in onDestroy.
     */
    public String sourceLabel = "Unknown";
    /**
     * Created once per fragment so that delayHandler.postDelayed and removeCallbacks refer to the
     * same Runnable instance.
     */
    public final Runnable refreshTask = new RefreshRunnable(this);
    /**
     * Runs refreshTask shortly after a NestedFilesEvent arrives; created in onCreateView.
     */
    public Handler delayHandler;
    public ImageView centerAddIcon;
    public ImageView selectAllIcon;
    /**
     * Built only by initRecyclerView, over whichever allFiles list is current at that moment.
     */
    public FilesAdapter files11Adapter;
    public TextView nestedPath;
    public ProgressDialog progressDialog;
    /**
     * Main-thread handler from onCreateView that runs ShowFilesRunnable, AddFilesRunnable and
     * DeselectRunnable after the current call returns.
     */
    public Handler threadHandler;
    public RecyclerView recyclerView;
    public View viewFinal;
    /**
     * Host activity, stored in onCreateView and used for Glide, the adapter and content resolver
     * queries.
     */
    public Context finalContext;
    public ImageView bottomAdIcon;

    /**
     * Static variant of loadFileFromUri. It updates the fragment's lists and the shared repository
     * and appends new items to the caller's list, but touches no view, so the caller must refresh
     * the UI. Any exception, including a size that Long.parseLong rejects, is swallowed and the
     * uri is dropped silently.
     */
    public static final void addFileFromUri(NestedFilesFragment fragment, Uri uri, Context context, ArrayList<VideoItem> list) {
        try {
            // A query with no projection returns all columns, including the OpenableColumns
            // display name and size.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
            if (cursor != null) {
                try (Cursor c = cursor) {
                    // An empty cursor adds nothing.
                    if (c.moveToFirst()) {
                        // Note it's called "Display Name".  This is
                        // provider-specific, and might not necessarily be the file name.
                        String displayName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        Log.i("uriGot", "Display Name: " + displayName + " = " + uri);
                        int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);

                        // If the size is unknown, the value stored is null.
                        String size;
                        if (!c.isNull(sizeIndex)) {
                            // Technically the column stores an int, but cursor.getString()
                            // will do the conversion automatically.
                            size = c.getString(sizeIndex);
                        } else {
                            size = "Unknown";
                        }
                        // A size of "0", or one that formats to "0 B", is skipped. A size the
                        // provider leaves null is shown as "Unknown".
                        boolean sizeUnknown = c.isNull(sizeIndex);
                        if (sizeUnknown || (!size.equals("0") && !Formatter.formatShortFileSize(context, Long.parseLong(size)).equals("0 B"))) {
                            VideoItem vi = new VideoItem();
                            vi.setTitle(displayName);
                            vi.setSubtitle(uri.toString());
                            // Worked example: a provider size of "2048" passes the filter, the
                            // summary becomes the short formatted size and timestamp holds 2048. A
                            // null size gives the summary "Unknown" and a timestamp of 0.
                            vi.setSummary(sizeUnknown ? size : Formatter.formatShortFileSize(context, Long.parseLong(size)));
                            vi.timestamp = sizeUnknown ? 0L : Long.parseLong(size);
                            vi.shared = true;
                            vi.enabled = true;
                            // When allFiles already has items, the uri string in subtitle is
                            // compared against them, so picking the same document twice adds it
                            // only once.
                            if (!fragment.allFiles.isEmpty()) {
                                if (fragment.allFiles.size() > 0) {
                                    // indexOfPath returns -1 when no item carries this uri string.
                                    boolean isExist = indexOfPath(fragment.allFiles, vi.subtitle) != -1;
                                    if (!isExist) {
                                        fragment.allFiles.add(vi);
                                        // Group 0 of the shared repository receives every new
                                        // item. When the repository is empty, a new FileGroup is
                                        // created and, being the only entry, becomes group 0.
                                        if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                            // Archives are tested before ebooks, and anything that is
                                            // neither goes to pendingItems.
                                            if (FileTypeChecker.isArchive(displayName)) {
                                                FileRepository.mediaItems.get(0).failedItems.add(vi);
                                            } else if (FileTypeChecker.isEbook(displayName)) {
                                                FileRepository.mediaItems.get(0).doneItems.add(vi);
                                            } else {
                                                FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                            }
                                        } else {
                                            // With an empty repository the item becomes the first
                                            // entry of a fresh group, using the same routing as
                                            // the branch above.
                                            FileGroup fileGroup1 = new FileGroup();
                                            if (FileTypeChecker.isArchive(displayName)) {
                                                fileGroup1.failedItems.add(vi);
                                            } else if (FileTypeChecker.isEbook(displayName)) {
                                                fileGroup1.doneItems.add(vi);
                                            } else {
                                                fileGroup1.pendingItems.add(vi);
                                            }
                                            FileRepository.mediaItems.add(fileGroup1);
                                        }
                                        // The new item starts selected, matching enabled = true
                                        // above.
                                        fragment.selectedFiles.add(vi);
                                        // Only items actually added reach the caller's list, so a
                                        // duplicate uri leaves it unchanged.
                                        list.add(vi);
                                        Log.i("uriGot", "Size: " + size);
                                    }
                                } else {
                                    fragment.allFiles.add(vi);
                                    if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                        if (FileTypeChecker.isArchive(displayName)) {
                                            FileRepository.mediaItems.get(0).failedItems.add(vi);
                                        } else if (FileTypeChecker.isEbook(displayName)) {
                                            FileRepository.mediaItems.get(0).doneItems.add(vi);
                                        } else {
                                            FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                        }
                                    } else {
                                        FileGroup fileGroup1 = new FileGroup();
                                        if (FileTypeChecker.isArchive(displayName)) {
                                            fileGroup1.failedItems.add(vi);
                                        } else if (FileTypeChecker.isEbook(displayName)) {
                                            fileGroup1.doneItems.add(vi);
                                        } else {
                                            fileGroup1.pendingItems.add(vi);
                                        }
                                        FileRepository.mediaItems.add(fileGroup1);
                                    }
                                    fragment.selectedFiles.add(vi);
                                    list.add(vi);
                                    Log.i("uriGot", "Size: " + size);
                                }
                            } else {
                                fragment.allFiles.add(vi);
                                if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                    if (FileTypeChecker.isArchive(displayName)) {
                                        FileRepository.mediaItems.get(0).failedItems.add(vi);
                                    } else if (FileTypeChecker.isEbook(displayName)) {
                                        FileRepository.mediaItems.get(0).doneItems.add(vi);
                                    } else {
                                        FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                    }
                                } else {
                                    FileGroup fileGroup1 = new FileGroup();
                                    if (FileTypeChecker.isArchive(displayName)) {
                                        fileGroup1.failedItems.add(vi);
                                    } else if (FileTypeChecker.isEbook(displayName)) {
                                        fileGroup1.doneItems.add(vi);
                                    } else {
                                        fileGroup1.pendingItems.add(vi);
                                    }
                                    FileRepository.mediaItems.add(fileGroup1);
                                }
                                fragment.selectedFiles.add(vi);
                                list.add(vi);
                                Log.i("uriGot", "Size: " + size);
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads one picked uri. It queries the name and size, applies the same zero-size filter,
     * duplicate check and repository filing as addFileFromUri, then brings the list UI up to date.
     * It must run after onCreateView because the UI part goes through the lateinit getters. Any
     * exception is logged and the rest of the method is skipped.
     */
    public final void loadFileFromUri(Uri uri, Context context) {
        try {
            // Collects only the item added by this call and is handed to ShowFilesRunnable at the
            // end.
            ArrayList<VideoItem> list = new ArrayList<>();
            list.clear();
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
            if (cursor != null) {
                try (Cursor c = cursor) {
                    if (c.moveToFirst()) {
                        // Note it's called "Display Name".  This is
                        // provider-specific, and might not necessarily be the file name.
                        String displayName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        Log.i("uriGot", "Display Name: " + displayName + " = " + uri);
                        int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);

                        // If the size is unknown, the value stored is null.  But since an
                        // int can't be null in Java, the behavior is implementation-specific,
                        // which is just a fancy term for "unpredictable".  So as
                        // a rule, check if it's null before assigning to an int.  This will
                        // happen often:  The storage API allows for remote files, whose
                        // size might not be locally known.
                        String size;
                        if (!c.isNull(sizeIndex)) {
                            // Technically the column stores an int, but cursor.getString()
                            // will do the conversion automatically.
                            size = c.getString(sizeIndex);
                        } else {
                            size = "Unknown";
                        }
                        boolean sizeUnknown = c.isNull(sizeIndex);
                        // Worked example: size "0" is rejected directly. A positive size such as
                        // "2048" formats to a non-zero short size and is kept. A null size skips
                        // the parse entirely and is kept as "Unknown".
                        if (sizeUnknown || (!size.equals("0") && !Formatter.formatShortFileSize(context, Long.parseLong(size)).equals("0 B"))) {
                            VideoItem vi = new VideoItem();
                            vi.setTitle(displayName);
                            vi.setSubtitle(uri.toString());
                            vi.setSummary(sizeUnknown ? size : Formatter.formatShortFileSize(context, Long.parseLong(size)));
                            vi.timestamp = sizeUnknown ? 0L : Long.parseLong(size);
                            vi.shared = true;
                            vi.enabled = true;
                            if (!allFiles.isEmpty()) {
                                if (allFiles.size() > 0) {
                                    // Duplicate detection relies on subtitle holding
                                    // uri.toString(), so two different uri strings are treated as
                                    // different items.
                                    boolean isExist = indexOfPath(allFiles, vi.subtitle) != -1;
                                    if (!isExist) {
                                        allFiles.add(vi);
                                        selectedFiles.add(vi);
                                        if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                            if (FileTypeChecker.isArchive(displayName)) {
                                                FileRepository.mediaItems.get(0).failedItems.add(vi);
                                            } else if (FileTypeChecker.isEbook(displayName)) {
                                                FileRepository.mediaItems.get(0).doneItems.add(vi);
                                            } else {
                                                FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                            }
                                        } else {
                                            FileGroup fileGroup1 = new FileGroup();
                                            if (FileTypeChecker.isArchive(displayName)) {
                                                fileGroup1.failedItems.add(vi);
                                            } else if (FileTypeChecker.isEbook(displayName)) {
                                                fileGroup1.doneItems.add(vi);
                                            } else {
                                                fileGroup1.pendingItems.add(vi);
                                            }
                                            FileRepository.mediaItems.add(fileGroup1);
                                        }
                                        list.add(vi);
                                        Log.i("uriGot", "Size: " + size);
                                    }
                                } else {
                                    allFiles.add(vi);
                                    if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                        if (FileTypeChecker.isArchive(displayName)) {
                                            FileRepository.mediaItems.get(0).failedItems.add(vi);
                                        } else if (FileTypeChecker.isEbook(displayName)) {
                                            FileRepository.mediaItems.get(0).doneItems.add(vi);
                                        } else {
                                            FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                        }
                                    } else {
                                        FileGroup fileGroup1 = new FileGroup();
                                        if (FileTypeChecker.isArchive(displayName)) {
                                            fileGroup1.failedItems.add(vi);
                                        } else if (FileTypeChecker.isEbook(displayName)) {
                                            fileGroup1.doneItems.add(vi);
                                        } else {
                                            fileGroup1.pendingItems.add(vi);
                                        }
                                        FileRepository.mediaItems.add(fileGroup1);
                                    }

                                    selectedFiles.add(vi);
                                    list.add(vi);
                                    Log.i("uriGot", "Size: " + size);
                                }
                            } else {
                                allFiles.add(vi);
                                if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                                    if (FileTypeChecker.isArchive(displayName)) {
                                        FileRepository.mediaItems.get(0).failedItems.add(vi);
                                    } else if (FileTypeChecker.isEbook(displayName)) {
                                        FileRepository.mediaItems.get(0).doneItems.add(vi);
                                    } else {
                                        FileRepository.mediaItems.get(0).pendingItems.add(vi);
                                    }
                                } else {
                                    FileGroup fileGroup1 = new FileGroup();
                                    if (FileTypeChecker.isArchive(displayName)) {
                                        fileGroup1.failedItems.add(vi);
                                    } else if (FileTypeChecker.isEbook(displayName)) {
                                        fileGroup1.doneItems.add(vi);
                                    } else {
                                        fileGroup1.pendingItems.add(vi);
                                    }
                                    FileRepository.mediaItems.add(fileGroup1);
                                }

                                selectedFiles.add(vi);
                                list.add(vi);
                                Log.i("uriGot", "Size: " + size);
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // The UI refresh runs whenever allFiles has any item, even if this call added nothing
            // new.
            if (allFiles.size() > 0) {
                // The adapter is created on the first successful pick; later picks only notify the
                // existing one.
                if (recyclerView != null && files11Adapter != null) {
                    getFiles11Adapter().notifyDataSetChanged();
                    getRecyclerView().setVisibility(View.VISIBLE);
                    getCenterAddIcon().setVisibility(View.GONE);
                    getRecFileSelectAll().setVisibility(View.VISIBLE);
                } else {
                    initRecyclerView();
                    getRecyclerView().setVisibility(View.VISIBLE);
                    getCenterAddIcon().setVisibility(View.GONE);
                    getRecFileSelectAll().setVisibility(View.VISIBLE);
                }
                // Once there is at least one item, the empty-state add icon is hidden and the
                // bottom icon, which has the same OpenDocumentClickListener, is shown instead.
                getBottomAdIcon().setVisibility(View.VISIBLE);
                // The select-all icon switches to the selected drawable only when every item is
                // selected; the tag records which drawable is showing.
                if (selectedFiles.size() == allFiles.size()) {
                    Glide.with(getFinalContext()).load(R.drawable.solselected_ico).into(getRecFileSelectAll());
                    getRecFileSelectAll().setTag(R.drawable.solselected_ico);
                }
                // Posted to run on a later pass of the main looper with only the items this call
                // added. The list is empty when the uri was a duplicate or was filtered out.
                getThreadHandler().post(new ShowFilesRunnable(this, list));
            }
        } catch (Exception e) {
            Log.i("uriGot", "Size: Error " + e);
        }
    }

    // Position of the first item with the given path, or -1
    private static int indexOfPath(ArrayList<VideoItem> items, String path) {
        // Linear scan, so each call costs time proportional to the list size; Objects.equals lets
        // a null subtitle match a null path.
        int index = 0;
        for (VideoItem item : items) {
            if (Objects.equals(item.subtitle, path)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Called by FilesAdapter when a row is checked or unchecked; position indexes
     * filesListAdapter.
     */
    @Override
    public void onSelectionChanged(int position, ArrayList<VideoItem> filesListAdapter, boolean isChecked) {
        if (isChecked) {
            //true == check click
            filesListAdapter.get(position).enabled = isChecked;
            // Checking an item that is already in selectedFiles returns early: enabled has been
            // set, but the row is not redrawn and no runnable is posted.
            boolean isExist = indexOfPath(selectedFiles, filesListAdapter.get(position).subtitle) != -1;
            if (isExist) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            // Worked example: with 3 items in allFiles and 2 selected, checking the third makes
            // selectedFiles size 3. That equals the allFiles size, so the select-all icon turns to
            // the selected drawable.
            selectedFiles.add(filesListAdapter.get(position));
            if (selectedFiles.size() == allFiles.size()) {
                Glide.with(getFinalContext()).load(R.drawable.solselected_ico).into(getRecFileSelectAll());
                getRecFileSelectAll().setTag(R.drawable.solselected_ico);
            }
            getFiles11Adapter().notifyItemChanged(position);

            // The item leaves unselectedFiles so that, on this path, an item is never in both
            // lists.
            int indexPosition = indexOfPath(unselectedFiles, filesListAdapter.get(position).subtitle);
            if (indexPosition != -1) {
                unselectedFiles.remove(indexPosition);
            }
            ArrayList<VideoItem> tempTemp = new ArrayList<>();
            tempTemp.add(filesListAdapter.get(position));
            // AddFilesRunnable receives a one-item list, so only the newly checked file is handed
            // on.
            getThreadHandler().post(new AddFilesRunnable(this, tempTemp));
        } else {
            //False == check remove
            int indexPosition = indexOfPath(selectedFiles, filesListAdapter.get(position).subtitle);
            // The item is found by matching path rather than by identity, so a different VideoItem
            // instance with the same uri is still removed.
            if (indexPosition != -1) {
                selectedFiles.remove(selectedFiles.get(indexPosition));
            }
            // An item already recorded as unselected is only re-marked disabled, so repeated
            // unchecks add no duplicates.
            indexPosition = indexOfPath(unselectedFiles, filesListAdapter.get(position).subtitle);
            if (indexPosition != -1) {
                unselectedFiles.get(indexPosition).enabled = false;
            } else {
                unselectedFiles.add(filesListAdapter.get(position));
            }
            // enabled is cleared before notifyItemChanged, so the row rebinds as unchecked.
            filesListAdapter.get(position).enabled = isChecked;

            getFiles11Adapter().notifyItemChanged(position);
            // Any uncheck means not all items are selected, so the select-all icon and its tag
            // return to the unselected drawable unconditionally.
            getRecFileSelectAll().setTag(R.drawable.solunselected_ico);
            Glide.with(getFinalContext()).load(R.drawable.solunselected_ico).into(getRecFileSelectAll());
            // DeselectRunnable is constructed with only the fragment, not the unchecked item.
            getThreadHandler().post(new DeselectRunnable(this));
        }
    }

    /**
     * Opens the long-clicked file in another app. filePath may be a path on disk or a content uri
     * string; anything else is ignored.
     */
    @Override
    public void onFileLongClicked(String filePath) {
        File file = new File(filePath);
        // picked files are content:// uris, not paths on disk
        if (file.exists() || filePath.startsWith("content:")) {
            Context context = getFinalContext();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri;
                if (!file.exists()) {
                    uri = Uri.parse(filePath);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileUriHelper.getUriForFile(context, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                // The wildcard type leaves the choice of viewer to the resolver and the chooser.
                intent.setDataAndType(uri, "*/*");
                // Checking for a resolving activity first avoids an ActivityNotFoundException from
                // startActivity and shows a toast instead.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(
                            context.getApplicationContext(),
                            "No app found in this device to view this file",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches activity-scoped view models, so their state is shared with other fragments of the
     * same activity. When there is no activity, sneakyThrow raises a checked Exception without a
     * throws clause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        AlbumViewModel albumViewModel = activity == null ? null
                : new ViewModelProvider(activity).get(AlbumViewModel.class);
        if (albumViewModel == null) {
            throw sneakyThrow(new Exception("Invalid Call"));
        }
        viewModel = albumViewModel;
        // SenderViewModel is obtained only to confirm that it can be created; the instance is not
        // kept.
        FragmentActivity activity1 = getActivity();
        SenderViewModel soloCameraViewModel1 = activity1 == null ? null
                : new ViewModelProvider(activity1).get(SenderViewModel.class);
        if (soloCameraViewModel1 == null) {
            throw sneakyThrow(new Exception("Invalid Call"));
        }
        // Starts each fragment instance with an empty selection.
        selectedFiles.clear();
        // the sender clears its whole selection (discard dialog) through selectionCleared
        viewModel.selectionCleared.observe(this, new FilesObserver(this));
    }

    /**
     * Needs viewFinal and finalContext from onCreateView. Exceptions are swallowed, so a failure
     * after findViewById leaves recyclerView set and files11Adapter null. Callers check both
     * fields and call this method again in that case.
     */
    public final void initRecyclerView() {
        try {
            recyclerView = getViewFinal().findViewById(R.id.filesRecyclerView);
            // The adapter holds the allFiles list that is current now; if eventBusApps later
            // assigns a new list, this adapter keeps the earlier one.
            files11Adapter = new FilesAdapter(allFiles, getFinalContext());
            getRecyclerView().setDrawingCacheEnabled(true);
            getRecyclerView().setAdapter(getFiles11Adapter());
            getFiles11Adapter().listener = this;
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getFinalContext(), RecyclerView.VERTICAL, false);
            getRecyclerView().setLayoutManager(verticalLayoutManager);
        } catch (Exception e) {
        }
    }

    /**
     * Sticky subscription on the main thread: EventBus delivers the last posted NestedFilesEvent
     * as soon as onCreateView registers, and later events as they are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void eventBusApps(NestedFilesEvent eventBusNestedFiles) {
        // A second event that arrives while isLoading is true is ignored entirely.
        if (!isLoading) {
            isLoading = true;
            // requireParentFragment throws unless this fragment is nested in another fragment, so
            // it is meant to be hosted as a child.
            if (isAdded() && !requireParentFragment().requireActivity().isFinishing()) {
                try {
                    // An event with no groups leaves allFiles untouched but still sets isLoading,
                    // so no later event is processed until onDestroy.
                    if (!eventBusNestedFiles.nestedFiles.isEmpty() && eventBusNestedFiles.nestedFiles.size() > 0) {
                        sourceLabel = "Documents";
                        ArrayList<VideoItem> flattened = new ArrayList<>();
                        // Only group 0 is read. The order pending, done, failed items sets the display
                        // order.
                        for (ArrayList<VideoItem> items : Arrays.asList(
                                eventBusNestedFiles.nestedFiles.get(0).pendingItems,
                                eventBusNestedFiles.nestedFiles.get(0).doneItems,
                                eventBusNestedFiles.nestedFiles.get(0).failedItems)) {
                            flattened.addAll(items);
                        }
                        // allFiles now points to a fresh list. The adapter, selectedFiles and the
                        // repository are not changed here.
                        allFiles = flattened;
                        // delayHandler is created in onCreateView before EventBus registration, so
                        // the sticky delivery inside register already finds it set.
                        Handler delayHandler = this.delayHandler;
                        if (delayHandler == null) {
                            throw new UninitializedPropertyAccessException("lateinit property delayHandler has not been initialized");
                        }
                        // The 100 ms delay runs the refresh after the current event dispatch;
                        // onDestroy removes it if it is still pending.
                        delayHandler.postDelayed(refreshTask, 100L);
                    }
                } catch (Exception e) {
                    Log.i("userVisible", "setUserVisibleHint: erroror " + e);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException when there is no host activity, which stops
        // view creation.
        finalContext = Objects.requireNonNull(getActivity());
        progressDialog = new ProgressDialog(getFinalContext());
        getProgressDialog().setMessage("Processing...");
        getProgressDialog().setCancelable(true);
        // Both handlers use the looper of the thread calling onCreateView, which is the main
        // thread, so posted runnables run on the UI thread.
        threadHandler = new Handler();
        delayHandler = new Handler();
        getResources().getDimension(R.dimen._17sdp);
        // Inflated without attaching; the fragment manager adds the view to container.
        viewFinal = inflater.inflate(R.layout.nest_file11_fragment, container, false);
        try {
            getViewFinal().findViewById(R.id.topFilesRel);
            nestedPath = getViewFinal().findViewById(R.id.nestedPath);
            selectAllIcon = getViewFinal().findViewById(R.id.recFileSelectAll);
            centerAddIcon = getViewFinal().findViewById(R.id.centerAddIcon);
            bottomAdIcon = getViewFinal().findViewById(R.id.bottomAdIcon);
            nestedPath.setText("Other Files");
            // Registration comes after the views and handlers exist because a sticky event is
            // delivered inside register. The isRegistered check prevents a duplicate registration
            // when the view is recreated.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The select-all icon gets OpenFileClickListener, while the bottom and center icons
            // share OpenDocumentClickListener.
            getRecFileSelectAll().setOnClickListener(new OpenFileClickListener(this));
            getBottomAdIcon().setOnClickListener(new OpenDocumentClickListener(this));
            getCenterAddIcon().setOnClickListener(new OpenDocumentClickListener(this));
        } catch (Exception e) {
            Log.i("checkEFile", "initData: exception Out 12 = " + e);
        }
        return getViewFinal();
    }

    @Override
    public void onPause() {
        // Only callbacks and messages whose token is this fragment are removed from threadHandler.
        getThreadHandler().removeCallbacksAndMessages(this);
        super.onPause();
    }

    /**
     * Resets the loading state, source label and selection, unregisters from EventBus, cancels a
     * pending refreshTask and dismisses the progress dialog. Failures are swallowed so that
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            Log.i("userVisible", "setUserVisibleHint: done destroyed nested ");
            isLoading = false;
            sourceLabel = "Unknown";
            selectedFiles.clear();
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job(null).cancel((CancellationException) null);
            new ArrayList<VideoItem>();
            JobKt.Job(null).cancel((CancellationException) null);
            new ArrayList<VideoItem>();
            JobKt.Job(null).cancel((CancellationException) null);
            // delayHandler is null if onCreateView never ran, hence the direct field check instead
            // of the getter.
            if (delayHandler != null) {
                delayHandler.removeCallbacks(refreshTask);
            }
            // The field is checked directly for the same reason before the getter is used.
            if (progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Lateinit-style getter: it throws UninitializedPropertyAccessException while the field is
     * null, that is, before onCreateView stores the view. The other getters below follow the same
     * pattern.
     */
    public final ImageView getBottomAdIcon() {
        ImageView bottomAdIcon = this.bottomAdIcon;
        if (bottomAdIcon == null) {
            throw new UninitializedPropertyAccessException("lateinit property bottomAdIcon has not been initialized");
        }
        return bottomAdIcon;
    }

    /**
     * Empty-state icon that opens the picker; loadFileFromUri hides it once the list has items.
     */
    public final ImageView getCenterAddIcon() {
        ImageView centerAddIcon = this.centerAddIcon;
        if (centerAddIcon == null) {
            throw new UninitializedPropertyAccessException("lateinit property centerAddIcon has not been initialized");
        }
        return centerAddIcon;
    }

    /**
     * Non-null only after initRecyclerView has completed without an exception.
     */
    public final FilesAdapter getFiles11Adapter() {
        FilesAdapter files11Adapter = this.files11Adapter;
        if (files11Adapter == null) {
            throw new UninitializedPropertyAccessException("lateinit property files11Adapter has not been initialized");
        }
        return files11Adapter;
    }

    /**
     * Handles the picker result for requestCode only when the result is RESULT_OK. Several picked
     * documents arrive as ClipData and go to ClipDataLoader; a single document arrives through
     * getData and is loaded here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        // Results with another request code, and cancelled picks, go only to super.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Uri uriData = null;
            try {
                ClipData clipData = intentData == null ? null : intentData.getClipData();
                if (clipData != null) {
                    if (clipData.getItemCount() > 0) {
                        // The existing recycler view and adapter are passed only when both exist;
                        // otherwise ClipDataLoader receives nulls.
                        if (recyclerView != null && files11Adapter != null) {
                            new ClipDataLoader(
                                    this,
                                    clipData,
                                    getRecyclerView(),
                                    getFiles11Adapter()
                            ).load();
                        } else {
                            new ClipDataLoader(this, clipData, null, null).load();
                        }
                    }
                } else {
                    if (intentData != null) {
                        uriData = intentData.getData();
                    }
                    // A result with neither ClipData nor a data uri is ignored.
                    if (uriData == null) {
                        return;
                    }
                    // Keeps read access across restarts. takePersistableUriPermission throws
                    // SecurityException when the grant is not persistable; the catch then logs it
                    // and the file is not loaded.
                    getFinalContext().getContentResolver()
                            .takePersistableUriPermission(uriData, permissionFlags);
                    // Runs synchronously on the main thread, including the provider query.
                    loadFileFromUri(uriData, getFinalContext());
                    Log.i("uriGot", "onActivityResult: Final URI = " + uriData + " ");
                }
            } catch (Exception e) {
                Log.i("uriGot", "onActivityResult: Error = " + e);
            }
        }
    }

    /**
     * Set in onCreateView to the host activity.
     */
    public final Context getFinalContext() {
        Context finalContext = this.finalContext;
        if (finalContext == null) {
            throw new UninitializedPropertyAccessException("lateinit property finalContext has not been initialized");
        }
        return finalContext;
    }

    /**
     * Created in onCreateView with a cancellable "Processing..." message; in this class it is only
     * ever dismissed.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog == null) {
            throw new UninitializedPropertyAccessException("lateinit property progressDialog has not been initialized");
        }
        return progressDialog;
    }

    /**
     * Returns selectAllIcon; the exception message uses the name recFileSelectAll.
     */
    public final ImageView getRecFileSelectAll() {
        ImageView recFileSelectAll = this.selectAllIcon;
        if (recFileSelectAll == null) {
            throw new UninitializedPropertyAccessException("lateinit property recFileSelectAll has not been initialized");
        }
        return recFileSelectAll;
    }

    /**
     * Set only by initRecyclerView, so this throws until that method has found the view.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            throw new UninitializedPropertyAccessException("lateinit property recyclerView has not been initialized");
        }
        return recyclerView;
    }

    /**
     * Posting through this getter before onCreateView throws instead of queuing the work.
     */
    public final Handler getThreadHandler() {
        Handler threadHandler = this.threadHandler;
        if (threadHandler == null) {
            throw new UninitializedPropertyAccessException("lateinit property threadHandler has not been initialized");
        }
        return threadHandler;
    }

    /**
     * Root view inflated in onCreateView; initRecyclerView looks up the recycler view inside it.
     */
    public final View getViewFinal() {
        View viewFinal = this.viewFinal;
        if (viewFinal == null) {
            throw new UninitializedPropertyAccessException("lateinit property viewFinal has not been initialized");
        }
        return viewFinal;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
