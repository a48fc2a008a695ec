/*
 * Shows a four-column grid of images grouped into date sections, and keeps per-item and
 * per-section selection state for them. onCreate gets the activity-scoped AlbumViewModel and
 * observes its search LiveData, and onCreateView inflates the layout, registers on the EventBus,
 * wires the select-all button and observes the image list. A sticky ImagesModel event stores the
 * images and posts refreshTask after 100 ms. setupRecyclerView makes this fragment the adapter's
 * listener, so the ImageActionListener callbacks come back here and change the shared
 * selectedItems, deselectedItems and dateGroups lists, then post follow-up runnables on
 * threadHandler. onDestroyView clears those lists, unregisters from the bus and cancels the bulk
 * selection job.
 */
package app.image.select;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.payload.ImagesModel;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;
import app.events.listener.ImageActionListener;
import app.share.grid.FileListAdapter;
import app.filetype.FileUriHelper;
import app.viewmodel.AlbumViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public final class ImageSelectFragment2 extends Fragment implements ImageActionListener {

    /**
     * Static, so every instance of this fragment shares one flag.
     */
    public static boolean firstLoad = true;

    public View viewFinal;
    public RecyclerView recyclerView;
    public FileListAdapter imageAdapter;
    public Context finalContext;
    public boolean isBusy;
    public Handler delayHandler;
    public ImageView selectAll;
    public int thumbSize;
    /**
     * Rebuilt from the image list of each event that eventBusImage accepts, just before
     * refreshTask is scheduled.
     */
    public ImagesModel eventImages;
    public AlbumViewModel viewModel;
    public Handler threadHandler;
    public ProgressDialog progressDialog;
    /**
     * Job of the most recent bulk selection coroutine started by onSuccess; onDestroyView cancels
     * it.
     */
    private Job selectionJob;
    /**
     * Indexed by adapter position in the toggle methods; each item's count field is the index of
     * its section in the date list.
     */
    public ArrayList<VideoItem> allImageList = new ArrayList<>();
    /**
     * Handed to the adapter by reference, so changes made to this list in place are what the grid
     * shows.
     */
    public ArrayList<VideoItem> imageList = new ArrayList<>();
    /**
     * Selected items, matched by subtitle; the select branches check for a matching subtitle
     * before adding, so each subtitle is added at most once.
     */
    public final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * Items taken out of the selection; an item is dropped from here again when it is reselected.
     */
    public final ArrayList<VideoItem> deselectedItems = new ArrayList<>();
    /**
     * Per-section records, also shared with the adapter: height counts the selected items in a
     * section, width is the value height is compared with, and enabled marks the section as fully
     * selected.
     */
    public ArrayList<DateItem> dateGroups = new ArrayList<>();

    public final int batchSize;
    /*======= used for image thumb adjustments (glide call)   ========*/
    public final RequestOptions requestOptions;
    /*======= used for image thumb adjustments (glide call) ends  ========*/

    public final Runnable refreshTask;

    public ImageSelectFragment2() {
        batchSize = 100;
        // DiskCacheStrategy.ALL makes Glide cache both the source data and the transformed
        // thumbnail on disk.
        RequestOptions baseOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // thumbSize is not assigned yet when the constructor runs, so these options are built with
        // its default of 0. onCreateView sets thumbSize later but does not rebuild requestOptions.
        int size = this.thumbSize;
        RequestOptions sizedOptions = baseOptions.override(size, size);
        requestOptions = sizedOptions;
        // One Runnable instance is kept so that the same object can be posted and later removed by
        // identity in onDestroyView.
        refreshTask = new ThumbRefreshRunnable(this);
    }

    /**
     * This must run after onCreateView has inflated viewFinal. Any failure is ignored and leaves the grid
     * without an adapter.
     */
    public static final void setupRecyclerView(ImageSelectFragment2 fragment) {
        try {
            // A null viewFinal or a missing view makes a later line throw, and the empty catch
            // then leaves recyclerView without an adapter.
            fragment.recyclerView = (RecyclerView) fragment.getViewFinal().findViewById(R.id.imagesRecyclerView);
            // The adapter gets the fragment's own imageList and dateGroups objects, not copies, so
            // the in-place edits in the toggle methods reach it.
            fragment.imageAdapter = new FileListAdapter(fragment.imageList, fragment.dateGroups, fragment.getFinalContext());
            fragment.getRecyclerView().setDrawingCacheEnabled(true);
            fragment.getRecyclerView().setAdapter(fragment.getImageAdapter());
            FileListAdapter adapter = fragment.getImageAdapter();
            // Routes the adapter's callbacks (onUpdate, onSuccess, onError) to this fragment.
            adapter.listener = fragment;
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getFinalContext(), 4);
            // Each position's span is decided by SpanSizeLookupImpl, which is given this fragment.
            layoutManager.setSpanSizeLookup(new SpanSizeLookupImpl(fragment));
            fragment.getRecyclerView().setLayoutManager(layoutManager);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String imagePath) {
        // Opens the image at imagePath in an outside viewer app; a path to a file that does not
        // exist does nothing.
        File imgFile = new File(imagePath);
        if (imgFile.exists()) {
            Context context = getFinalContext();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Lets the receiving app read the content URI that is passed to it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileUriHelper.getUriForFile(context, imgFile)
                        : Uri.fromFile(imgFile);
                intent.setDataAndType(photoURI, "image/*");
                // Checking for a handling activity first avoids ActivityNotFoundException and
                // shows a toast instead.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(context.getApplicationContext(), "No app found in this device to view this file",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            FragmentActivity activity = getActivity();
            AlbumViewModel viewModelProvider;
            if (activity == null) {
                viewModelProvider = null;
            } else {
                // Scoping the provider to the activity gives every fragment of that activity the
                // same AlbumViewModel instance.
                viewModelProvider = new ViewModelProvider(activity).get(AlbumViewModel.class);
            }
            if (viewModelProvider == null) {
                // This is rethrown unchecked through sneakyThrow below, so the fragment cannot be
                // created without an activity.
                throw new Exception("Invalid Call");
            }
            viewModel = viewModelProvider;
            // Each creation starts with an empty selection.
            selectedItems.clear();
            AlbumViewModel model = viewModel;
            List<VideoItem> images = model.imagesLiveData.getValue();
            if (images != null) {
            }
            // The observer is bound to the fragment's lifecycle, not the view's, so it stays
            // active across view re-creation.
            viewModel.imageSearch.observe(this, new DateObserver(this));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void toggleSelectionAndRefresh(int position, ArrayList<VideoItem> imageItems, ArrayList<DateItem> dateItems,
            boolean selected) {
        // The item's count picks its date section. For example, if the item at position 5 has
        // count 2, section 2 of the date list is updated. allImageList and imageItems must line up
        // position for position.
        int imgDateRecord = allImageList.get(position).count;
        Handler handler;
        Runnable runnable;
        if (selected) {
            imageItems.get(position).enabled = selected;
            boolean itemPresent = false;
            // Items are compared by subtitle, not by object identity.
            for (VideoItem item : selectedItems) {
                if (Objects.equals(item.subtitle, imageItems.get(position).subtitle)) {
                    itemPresent = true;
                    break;
                }
            }
            // already selected: nothing to add
            if (itemPresent) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            selectedItems.add(imageItems.get(position));
            // One more selected item in this item's section.
            dateGroups.get(imgDateRecord).height++;
            // The select-all icon switches to selected once the selection size equals
            // allImageList's size minus maxCount of the first date item; for example, with 110
            // entries and a maxCount of 10 it switches at the 100th selection.
            if (selectedItems.size() == allImageList.size() - dateItems.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            // The section becomes fully selected when its selected count reaches width; with a
            // width of 4, the fourth selection sets enabled and redraws the section.
            if (dateGroups.get(imgDateRecord).height == dateGroups.get(imgDateRecord).width) {
                dateGroups.get(imgDateRecord).enabled = true;
                getImageAdapter().updateDateWiseSelectedDeselected(imgDateRecord);
            }
            getImageAdapter().notifyItemChanged(position);
            // Reselecting an item takes it back out of deselectedItems, so one subtitle is never
            // in both lists after this branch.
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            if (checkInDeselected != -1) {
                deselectedItems.remove(checkInDeselected);
            }
            // The follow-up gets a one-item list and is posted, so it runs on a later turn of the
            // handler's looper, after this method has returned.
            ArrayList<VideoItem> addedItems = new ArrayList<>();
            addedItems.add(imageItems.get(position));
            handler = getThreadHandler();
            runnable = new ItemSelectRunnable(this, addedItems);
        } else {
            int checkUnSelectedItem = -1;
            for (int index = 0; index < selectedItems.size(); index++) {
                if (Objects.equals(selectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkUnSelectedItem = index;
                    break;
                }
            }
            // Deselecting an item that is not selected changes nothing, including the icon and the
            // section counts.
            if (checkUnSelectedItem == -1) {
                return;
            }
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            // An item already listed as deselected only has its enabled flag cleared; otherwise it
            // is appended.
            if (checkInDeselected != -1) {
                deselectedItems.get(checkInDeselected).enabled = false;
            } else {
                deselectedItems.add(imageItems.get(position));
            }
            // remove(Object) uses equals and drops the first match, which here is the exact
            // element found by the subtitle search.
            selectedItems.remove(selectedItems.get(checkUnSelectedItem));
            imageItems.get(position).enabled = selected;
            // Any deselection means not everything is selected, so the select-all icon goes back
            // to unselected.
            Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions).into(getSelectAll());
            getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            // The section loses one selected item and, if it was full, is marked as not fully
            // selected.
            dateItems.get(imgDateRecord).height--;
            if (dateItems.get(imgDateRecord).enabled) {
                dateItems.get(imgDateRecord).enabled = false;
                getImageAdapter().updateDateWiseSelectedDeselected(imgDateRecord);
            }
            getImageAdapter().notifyItemChanged(position);
            handler = getThreadHandler();
            runnable = new ItemDeselectRunnable(this);
        }
        handler.post(runnable);
    }

    /**
     * The event is sticky, so the last posted ImagesModel is delivered right after register in onCreateView
     * as well as on later posts. It is handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(ImagesModel imagesModel) {
        // requireParentFragment throws if this fragment has no parent fragment, and that call sits
        // outside the try below.
        if (!requireParentFragment().requireActivity().isFinishing()) {
            try {
                Handler handler;
                // When images are already loaded and nothing is selected, the event is dropped.
                // For example, with 50 loaded images and an empty selection it returns here. With
                // an empty list, or with at least one selection, a refresh is scheduled.
                if (allImageList.size() > 0) {
                    if (selectedItems.size() <= 0) {
                        return;
                    }
                    eventImages = new ImagesModel(imagesModel.images);
                    // A fresh Handler replaces the old one on each event. Refresh runs already
                    // posted on an earlier handler are not cancelled by onDestroyView, which removes
                    // callbacks only from the latest handler.
                    delayHandler = new Handler();
                    handler = getDelayHandler();
                } else {
                    eventImages = new ImagesModel(imagesModel.images);
                    delayHandler = new Handler();
                    handler = getDelayHandler();
                }
                // The refresh runs 100 ms later on the main thread, because the handler was
                // created on it.
                handler.postDelayed(refreshTask, 100L);
            } catch (Exception e) {
                Log.i("insideYo", "eventBusImage: checkkk  " + e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the context for the dialog, the adapter and launching
        // intents.
        finalContext = requireActivity();
        // Not cancelable, so the user cannot dismiss it while a bulk selection is running.
        progressDialog = new ProgressDialog(getFinalContext());
        getProgressDialog().setCancelable(false);
        // Handler() binds to the current thread's Looper, the main thread here, so every runnable
        // posted from the toggle methods runs on the UI thread.
        threadHandler = new Handler();
        // firstLoad is static and shared by every instance. It is reset here, in onDestroyView and in onResume.
        firstLoad = true;
        thumbSize = (int) getResources().getDimension(R.dimen._17sdp);
        viewFinal = inflater.inflate(R.layout.solimgs_fragm, container, false);
        // EventBus throws if an object registers twice, so registration is checked first when the
        // view is re-created.
        if (!EventBus.getDefault().isRegistered(this)) {
            // A sticky ImagesModel can be delivered during this call, before selectAll is
            // assigned; eventBusImage only schedules work, so it does not touch the view yet.
            EventBus.getDefault().register(this);
        }
        selectAll = (ImageView) getViewFinal().findViewById(R.id.selectAll);
        getSelectAll().setOnClickListener(new SelectAllClickListener(this));
        // The observer is tied to the view's lifecycle, so it stops when onDestroyView clears the
        // lists.
        viewModel.imagesLiveData.observe(getViewLifecycleOwner(), new ImageListObserver(this));
        return getViewFinal();
    }

    public final void toggleSelection(int position, ArrayList<VideoItem> imageItems,
            ArrayList<DateItem> dateItems, boolean selected) {
        // Same state changes as toggleSelectionAndRefresh, but the adapter is not told which item
        // or section changed, and SelectTask or DeselectRunnable is posted instead.
        int imgDateRecord = allImageList.get(position).count;
        Handler handler;
        Runnable runnable;
        if (selected) {
            imageItems.get(position).enabled = selected;
            boolean itemPresent = false;
            for (VideoItem item : selectedItems) {
                if (Objects.equals(item.subtitle, imageItems.get(position).subtitle)) {
                    itemPresent = true;
                    break;
                }
            }
            // already selected: nothing to add
            if (itemPresent) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            selectedItems.add(imageItems.get(position));
            dateGroups.get(imgDateRecord).height++;
            if (selectedItems.size() == allImageList.size() - dateItems.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            if (dateGroups.get(imgDateRecord).height == dateGroups.get(imgDateRecord).width) {
                dateGroups.get(imgDateRecord).enabled = true;
            }
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            if (checkInDeselected != -1) {
                deselectedItems.remove(checkInDeselected);
            }
            ArrayList<VideoItem> addedItems = new ArrayList<>();
            addedItems.add(imageItems.get(position));
            handler = getThreadHandler();
            runnable = new SelectTask(this, addedItems);
        } else {
            int checkUnSelectedItem = -1;
            for (int index = 0; index < selectedItems.size(); index++) {
                if (Objects.equals(selectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkUnSelectedItem = index;
                    break;
                }
            }
            if (checkUnSelectedItem == -1) {
                return;
            }
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, imageItems.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            if (checkInDeselected != -1) {
                deselectedItems.get(checkInDeselected).enabled = false;
            } else {
                deselectedItems.add(imageItems.get(position));
            }
            selectedItems.remove(selectedItems.get(checkUnSelectedItem));
            imageItems.get(position).enabled = selected;
            Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions).into(getSelectAll());
            getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            dateItems.get(imgDateRecord).height--;
            if (dateItems.get(imgDateRecord).enabled) {
                dateItems.get(imgDateRecord).enabled = false;
            }
            handler = getThreadHandler();
            runnable = new DeselectRunnable(this);
        }
        handler.post(runnable);
    }

    @Override
    public void onSuccess(int position, ArrayList<VideoItem> solImgListAdapter,
            ArrayList<DateItem> solDateListAdapter, boolean selected) {
        Log.i("checkDateFewSize",
                "doInBackground: insideeeee nestedddd  " + solDateListAdapter.get(position).enabled + " ");
        // Bundles the inputs for the bulk selection coroutine: the position, the adapter's lists,
        // the full list, the direction and the fragment.
        ImageSelectState state = new ImageSelectState();
        state.index = position;
        state.position = position;
        state.solDateList = solDateListAdapter;
        state.newSolImgList = solImgListAdapter;
        state.allImageList = allImageList;
        state.selectAll = selected;
        state._activity = new WeakReference<>(this);
        // The activity field holds a direct reference to this fragment, taken from the weak
        // reference just created.
        state.activity = state._activity.get();
        state.selectedImages.clear();
        state.addedImages.clear();
        ProgressDialog dialog;
        String message;
        // The dialog message depends on whether the bulk action selects or unselects.
        if (state.selectAll) {
            dialog = state.activity.getProgressDialog();
            message = "Selecting files. Please wait...";
        } else {
            dialog = state.activity.getProgressDialog();
            message = "Unselecting files. Please wait...";
        }
        dialog.setMessage(message);
        state.activity.getProgressDialog().show();
        // The job is kept in selectionJob so that onDestroyView can cancel a run that is still
        // going.
        state.job = new SelectionCoroutine(state, null).launch();
        selectionJob = state.job;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, so no delayed task runs after destroy.
        getThreadHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // The adapter shares imageList and dateGroups, so clearing them here empties what it
            // holds as well.
            firstLoad = true;
            selectedItems.clear();
            dateGroups.clear();
            allImageList.clear();
            imageList.clear();
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            // Stops a bulk selection that is still running, so it does not touch the cleared
            // lists.
            if (selectionJob != null) {
                selectionJob.cancel((CancellationException) null);
            }
            ArrayList<ArrayList<VideoItem>> previousImageMasterList = new ArrayList<>();
            ArrayList<String> previousSentIds = new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            ArrayList<ArrayList<VideoItem>> clearedDuplicatesMainList = new ArrayList<>();
            ArrayList<ArrayList<VideoItem>> sendingSolImageList = new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            clearedDuplicatesMainList = new ArrayList<>();
            sendingSolImageList = new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // Both fields are set only in onCreateView or by an event, so each is checked for null before
            // use.
            if (delayHandler != null) {
                getDelayHandler().removeCallbacks(refreshTask);
            }
            if (progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception e) {
        }
        // Called outside the try, so the superclass teardown runs even if cleanup above failed.
        super.onDestroyView();
    }

    @Override
    public void onUpdate(int position, ArrayList<VideoItem> solImgListAdapter, ArrayList<DateItem> solDateListAdapter,
            boolean selected) {
        // Same state changes and adapter updates as toggleSelectionAndRefresh, with SelectRunnable
        // or DeselectTask posted as the follow-up.
        int imgDateRecord = allImageList.get(position).count;
        Handler handler;
        Runnable runnable;
        if (selected) {
            // Logs the subtitle of the item being selected.
            Log.i("singlePathCheck", "singleItemClicked: trueeee     " + solImgListAdapter.get(position).subtitle);
            solImgListAdapter.get(position).enabled = selected;
            boolean itemPresent = false;
            for (VideoItem item : selectedItems) {
                if (Objects.equals(item.subtitle, solImgListAdapter.get(position).subtitle)) {
                    itemPresent = true;
                    break;
                }
            }
            // already selected: nothing to add
            if (itemPresent) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            selectedItems.add(solImgListAdapter.get(position));
            dateGroups.get(imgDateRecord).height++;
            // Uses the same select-all threshold as the other toggle methods, taken from the first
            // element of solDateListAdapter.
            if (selectedItems.size() == allImageList.size() - solDateListAdapter.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            if (dateGroups.get(imgDateRecord).height == dateGroups.get(imgDateRecord).width) {
                dateGroups.get(imgDateRecord).enabled = true;
                getImageAdapter().updateDateWiseSelectedDeselected(imgDateRecord);
            }
            getImageAdapter().notifyItemChanged(position);
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, solImgListAdapter.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            if (checkInDeselected != -1) {
                deselectedItems.remove(checkInDeselected);
            }
            ArrayList<VideoItem> addedItems = new ArrayList<>();
            addedItems.add(solImgListAdapter.get(position));
            handler = getThreadHandler();
            runnable = new SelectRunnable(this, addedItems);
        } else {
            int checkUnSelectedItem = -1;
            for (int index = 0; index < selectedItems.size(); index++) {
                if (Objects.equals(selectedItems.get(index).subtitle, solImgListAdapter.get(position).subtitle)) {
                    checkUnSelectedItem = index;
                    break;
                }
            }
            if (checkUnSelectedItem == -1) {
                return;
            }
            int checkInDeselected = -1;
            for (int index = 0; index < deselectedItems.size(); index++) {
                if (Objects.equals(deselectedItems.get(index).subtitle, solImgListAdapter.get(position).subtitle)) {
                    checkInDeselected = index;
                    break;
                }
            }
            if (checkInDeselected != -1) {
                deselectedItems.get(checkInDeselected).enabled = false;
            } else {
                deselectedItems.add(solImgListAdapter.get(position));
            }
            selectedItems.remove(selectedItems.get(checkUnSelectedItem));
            solImgListAdapter.get(position).enabled = selected;
            Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions).into(getSelectAll());
            getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            // The decrement goes to the list passed in, while the select branch increments
            // dateGroups.
            solDateListAdapter.get(imgDateRecord).height--;
            if (solDateListAdapter.get(imgDateRecord).enabled) {
                solDateListAdapter.get(imgDateRecord).enabled = false;
                getImageAdapter().updateDateWiseSelectedDeselected(imgDateRecord);
            }
            getImageAdapter().notifyItemChanged(position);
            handler = getThreadHandler();
            runnable = new DeselectTask(this);
        }
        handler.post(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set back to true every time the fragment comes to the foreground.
        firstLoad = true;
    }

    public final Handler getDelayHandler() {
        return delayHandler;
    }

    public final Context getFinalContext() {
        return finalContext;
    }

    public final ArrayList<DateItem> getDateGroups() {
        return dateGroups;
    }

    public final ArrayList<VideoItem> getAllImageList() {
        return allImageList;
    }

    public final ArrayList<VideoItem> getImageList() {
        return imageList;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final ImageView getSelectAll() {
        return selectAll;
    }

    public final FileListAdapter getImageAdapter() {
        return imageAdapter;
    }

    /**
     * Assigned only in onCreateView, so it is null before the first view is created.
     */
    public final Handler getThreadHandler() {
        return threadHandler;
    }

    public final View getViewFinal() {
        return viewFinal;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this unchecked cast do nothing, so the original throwable is thrown
        // unchanged. Its RuntimeException return type lets callers write throw sneakyThrow(t) and
        // end the statement.
        throw (T) thrown;
    }
}
