/*
 * Holds VideoItem and DateItem lists, shows them through a VideoDateAdapter in a four-column grid,
 * and tracks which videos the user has picked. A sticky VideosModel from EventBus is wrapped in a
 * new VideosModel and, after a 100 ms delay on delayHandler, pendingRunnable is run;
 * setupRecyclerView binds videoList and dateList to the adapter with this fragment as its
 * listener. Single-item changes arrive through onUpdate, toggleItemSelection or
 * updateItemSelection, which keep selectedVideos, unselectedVideos, per-date counters and the
 * select-all icon in step and then post a follow-up task on threadHandler. onSuccess hands a bulk
 * select or unselect to a SelectAllCoroutine2 job behind a progress dialog. The view fields must
 * be set in onCreateView before any of these run, and onDestroyView clears the lists, unregisters
 * from EventBus and cancels pending work.
 */
package app.sol.video.fragment;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.VideoDateAdapter;
import app.events.listener.gallery.VideoClickListener;
import app.transfer.share.DateItem;
import app.events.payload.VideosModel;
import app.transfer.share.VideoItem;
import app.filetype.FileUriHelper;
import app.viewmodel.AlbumViewModel;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VideoClickListener; setupRecyclerView hands this fragment to the adapter as its
 * dateSelectListener.
 */
public final class VideosFragment extends Fragment implements VideoClickListener {

    /**
     * Static, so the flag is shared by every instance of the fragment; onCreateView, onResume and
     * onDestroyView each set it back to true.
     */
    public static boolean firstLoad = true;
    /**
     * Set in onCreate from a ViewModelProvider built on the activity, so fragments of the same
     * activity asking for AlbumViewModel get the same instance.
     */
    public AlbumViewModel viewModel;
    /**
     * The hosting activity, captured in onCreateView and used for the progress dialog, the
     * adapter, the grid layout and launching the chooser in onError.
     */
    public Context finalContext;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public ImageView selectAll;
    public View rootView;
    public VideoDateAdapter videoAdapter;
    /**
     * Created in onCreateView on the main thread, so the follow-up tasks posted by the selection
     * methods run on the main thread after the current callback returns.
     */
    public Handler threadHandler;
    /**
     * The job launched by onSuccess, kept so onDestroyView can cancel it when the view goes away.
     */
    private Job selectionJob;
    public final RequestOptions requestOptions;
    public final Runnable pendingRunnable;
    /**
     * Indexed by adapter position in the selection methods; the count field of each entry gives
     * the index into the date list for that position.
     */
    public ArrayList<VideoItem> allVideoList = new ArrayList<>();
    /**
     * Passed to VideoDateAdapter in setupRecyclerView together with dateList.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Items are identified by subtitle; the selection methods check for an equal subtitle before
     * adding, so no subtitle is added twice through them.
     */
    public final ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    /**
     * A deselect adds the item here or, if an entry with the same subtitle is already present,
     * sets that entry's enabled flag to false; a select removes the matching entry.
     */
    public final ArrayList<VideoItem> unselectedVideos = new ArrayList<>();
    /**
     * Each DateItem's height is raised on select and lowered on deselect, and its enabled flag is
     * set once height equals width.
     */
    public ArrayList<DateItem> dateList = new ArrayList<>();
    public boolean isLoading = false;
    /**
     * Same 100 ms as the literal delay that eventBusImage passes to postDelayed.
     */
    public final int delayMillis = 100;
    /**
     * Read from a dimension resource in onCreateView; getDimension returns a float, which the cast
     * truncates to whole pixels.
     */
    public int thumbSize = 0;
    /**
     * Replaced by a fresh Handler on every accepted eventBusImage call and null until the first,
     * which is why onDestroyView checks the field rather than calling the throwing getter.
     */
    public Handler delayHandler = null;
    /**
     * A new VideosModel built from the last accepted event's videos field, rather than the event
     * object itself.
     */
    public VideosModel videosModel = null;

    public VideosFragment() {
        // Thumbnail request options are built here, before onCreateView sets thumbSize, so the override size
        // is always 0 in both dimensions.
        RequestOptions requestOptionsTemp = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions overridden = requestOptionsTemp.override(this.thumbSize, this.thumbSize);
        Intrinsics.checkNotNullExpressionValue(overridden, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .override(dimenW, dimenW)");
        this.requestOptions = overridden;
        // Created once per fragment so onDestroyView can cancel the same runnable that eventBusImage posts.
        this.pendingRunnable = new LoadDefListRunnable(this);
    }

    /**
     * The getters below throw if the field has not yet been set by onCreateView, setupRecyclerView or
     * eventBusImage.
     */
    public final Handler getDelayHandler() {
        Handler handler = this.delayHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delayHandler");
        throw null;
    }

    public final Context getFinalContext() {
        Context context = this.finalContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finalContext");
        throw null;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            return progressDialog2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            return recyclerView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public final ImageView getSelectAll() {
        ImageView imageView2 = this.selectAll;
        if (imageView2 != null) {
            return imageView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectAll");
        throw null;
    }

    public final VideoDateAdapter getVideoAdapter() {
        VideoDateAdapter videoDateAdapter2 = this.videoAdapter;
        if (videoDateAdapter2 != null) {
            return videoDateAdapter2;
        }
        // The exception message names solVideoAdapter rather than the field name videoAdapter, and
        // getRootView below reports viewFinal; search for those strings when tracing a crash.
        Intrinsics.throwUninitializedPropertyAccessException("solVideoAdapter");
        throw null;
    }

    /**
     * Unlike the view getters, this one, getDateList and getAllVideoList never throw, because the
     * lists are created together with the fragment.
     */
    public final ArrayList<VideoItem> getVideoList() {
        return this.videoList;
    }

    public final View getRootView() {
        View view2 = this.rootView;
        if (view2 != null) {
            return view2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        throw null;
    }

    public final ArrayList<DateItem> getDateList() {
        return this.dateList;
    }

    public final ArrayList<VideoItem> getAllVideoList() {
        return this.allVideoList;
    }

    public final Handler getThreadHandler() {
        Handler handler2 = this.threadHandler;
        if (handler2 != null) {
            return handler2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
        throw null;
    }

    /**
     * Selects or deselects the item at adapterPosition. The item is read from videosListAdapter
     * while its date index comes from allVideoList at the same position, so the two lists must
     * line up position by position; an index out of range throws IndexOutOfBoundsException.
     */
    @Override
    public void onUpdate(int adapterPosition, ArrayList<VideoItem> videosListAdapter, ArrayList<DateItem> solDateListAdapter, boolean isToSelect) {
        Intrinsics.checkNotNullParameter(videosListAdapter, "videosListAdapter");
        Intrinsics.checkNotNullParameter(solDateListAdapter, "solDateListAdapter");
        // The count of the entry at this position serves as the index into the date lists.
        int presentDateId = this.allVideoList.get(adapterPosition).count;
        if (isToSelect) {
            Log.i("singlePathCheck", Intrinsics.stringPlus("singleItemClicked: trueeee     ", videosListAdapter.get(adapterPosition).subtitle));
            // The enabled flag is set before the duplicate check, so a repeated select still
            // leaves the item marked even though no count changes.
            videosListAdapter.get(adapterPosition).enabled = isToSelect;
            boolean alreadySelected = false;
            // Duplicates are found by null-safe subtitle equality, so two different items with
            // equal subtitles count as one selection.
            Iterator<VideoItem> it = this.selectedVideos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VideoItem next = it.next();
                String str = next.subtitle;
                VideoItem videoItem = videosListAdapter.get(adapterPosition);
                if (Intrinsics.areEqual(str, videoItem.subtitle)) {
                    alreadySelected = true;
                    break;
                }
            }
            if (alreadySelected) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            ArrayList<VideoItem> arrayList = this.selectedVideos;
            VideoItem videoItem2 = videosListAdapter.get(adapterPosition);
            arrayList.add(videoItem2);
            DateItem dateItem = this.dateList.get(presentDateId);
            // height works as the number of selected items under this date and is compared with
            // width below.
            dateItem.height++;
            // The select-all icon turns selected when the selection size equals allVideoList size
            // minus maxCount of the first date entry; with 14 entries and maxCount 2 it switches
            // on exactly the 12th distinct selection.
            if (this.selectedVideos.size() == this.allVideoList.size() - solDateListAdapter.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(this.requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            // When height reaches width, the date entry itself is marked enabled and redrawn.
            if (this.dateList.get(presentDateId).height == this.dateList.get(presentDateId).width) {
                this.dateList.get(presentDateId).enabled = true;
                getVideoAdapter().notifyItemChanged(presentDateId);
            }
            // Redraws only the clicked cell.
            getVideoAdapter().notifyItemRangeChanged(adapterPosition, 1);
            // Finds the same subtitle in unselectedVideos, with -1 meaning absent, so an item
            // selected again stops being listed as deselected.
            Iterator<VideoItem> it2 = this.unselectedVideos.iterator();
            int indexOfObjectWhichExist = 0;
            while (true) {
                if (!it2.hasNext()) {
                    indexOfObjectWhichExist = -1;
                    break;
                }
                String str2 = it2.next().subtitle;
                VideoItem videoItem4 = videosListAdapter.get(adapterPosition);
                if (Intrinsics.areEqual(str2, videoItem4.subtitle)) {
                    break;
                } else {
                    indexOfObjectWhichExist++;
                }
            }
            if (indexOfObjectWhichExist != -1) {
                this.unselectedVideos.remove(indexOfObjectWhichExist);
            }
            // The posted task gets a one-item list and runs on the main looper after this method
            // returns.
            ArrayList<VideoItem> solSelectedVideosThread = new ArrayList();
            VideoItem videoItem5 = videosListAdapter.get(adapterPosition);
            solSelectedVideosThread.add(videoItem5);
            getThreadHandler().post(new SendSelectionRunnable(this, solSelectedVideosThread));
            return;
        }
        // Deselect path: find the item's position in selectedVideos by subtitle.
        Iterator<VideoItem> it3 = this.selectedVideos.iterator();
        int selectedIndex = 0;
        while (true) {
            if (!it3.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String str3 = it3.next().subtitle;
            VideoItem videoItem6 = videosListAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str3, videoItem6.subtitle)) {
                break;
            } else {
                selectedIndex++;
            }
        }
        // A path not in selectedVideos leaves every list and count unchanged, as in
        // toggleItemSelection and updateItemSelection.
        if (selectedIndex == -1) {
            return;
        }
        ArrayList<VideoItem> arrayList2 = this.selectedVideos;
        arrayList2.remove(arrayList2.get(selectedIndex));
        Iterator<VideoItem> it4 = this.unselectedVideos.iterator();
        int indexOfObjectWhichExist2 = 0;
        while (true) {
            if (!it4.hasNext()) {
                indexOfObjectWhichExist2 = -1;
                break;
            }
            String str4 = it4.next().subtitle;
            VideoItem videoItem7 = videosListAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str4, videoItem7.subtitle)) {
                break;
            } else {
                indexOfObjectWhichExist2++;
            }
        }
        // An existing deselected entry with this subtitle is marked disabled; otherwise the item
        // is appended, so this path never adds a second entry for one subtitle.
        if (indexOfObjectWhichExist2 != -1) {
            this.unselectedVideos.get(indexOfObjectWhichExist2).enabled = false;
        } else {
            ArrayList<VideoItem> arrayList3 = this.unselectedVideos;
            VideoItem videoItem8 = videosListAdapter.get(adapterPosition);
            arrayList3.add(videoItem8);
        }
        videosListAdapter.get(adapterPosition).enabled = isToSelect;
        // Any deselect means not every item is selected, so the select-all icon is reset without a
        // check; the view's tag records which drawable is shown.
        Glide.with(this).load(R.drawable.solunselected_ico).apply(this.requestOptions).into(getSelectAll());
        getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
        // The counter is lowered on the date list passed in, whereas the select path raised it on
        // this.dateList; a date that had been fully selected loses its enabled mark and is
        // redrawn.
        DateItem dateItem9 = solDateListAdapter.get(presentDateId);
        dateItem9.height--;
        if (solDateListAdapter.get(presentDateId).enabled) {
            solDateListAdapter.get(presentDateId).enabled = false;
            getVideoAdapter().notifyItemChanged(presentDateId);
        }
        getVideoAdapter().notifyItemRangeChanged(adapterPosition, 1);
        getThreadHandler().post(new UnselectTask(this));
    }

    /**
     * Obtains the activity-scoped AlbumViewModel and starts observing it; with no activity the
     * thrown Exception is caught below and rethrown unchecked, so creating the fragment fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            FragmentActivity activity = getActivity();
            AlbumViewModel provided;
            if (activity == null) {
                provided = null;
            } else {
                ViewModelProvider provider = new ViewModelProvider(activity);
                provided = (AlbumViewModel) provider.get(AlbumViewModel.class);
            }
            if (provided == null) {
                throw new Exception("Invalid Call");
            }
            this.viewModel = provided;
            // Each creation starts with an empty selection.
            this.selectedVideos.clear();
            AlbumViewModel videoViewModel = this.viewModel;
            if (videoViewModel != null) {
                List<VideoItem> currentVideos = videoViewModel.videosLiveData.getValue();
                // Observers are bound to the fragment's own lifecycle, not the view's, so they
                // stay registered past onDestroyView until the fragment is destroyed.
                videoViewModel.videosLiveData.observe(this, new ListObserver(this));
                // A failure to observe videoSearch is swallowed, leaving only the videos observer
                // active.
                try {
                    AlbumViewModel videoViewModel2 = this.viewModel;
                    if (videoViewModel2 != null) {
                        videoViewModel2.videoSearch.observe(this, new ViewModelObserver(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } catch (Exception exc) {
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement never executes; it only
            // tells the compiler that the method ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sets the per-view state that the throwing getters depend on; finalContext must be set before
     * the dialog is built, and rootView before the select-all view is looked up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.finalContext = activity;
        ProgressDialog progressDialog = new ProgressDialog(getFinalContext());
        Intrinsics.checkNotNullParameter(progressDialog, "<set-?>");
        this.progressDialog = progressDialog;
        // Non-cancelable, so the bulk selection dialog from onSuccess cannot be dismissed with the
        // back button.
        getProgressDialog().setCancelable(false);
        // The no-argument Handler binds to the calling thread's Looper, here the main thread.
        Handler newHandlerTemp = new Handler();
        Intrinsics.checkNotNullParameter(newHandlerTemp, "<set-?>");
        this.threadHandler = newHandlerTemp;
        firstLoad = true;
        this.thumbSize = (int) getResources().getDimension(R.dimen._17sdp);
        View inflate = inflater.inflate(R.layout.solvids_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solvids_frag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        // Guarded because EventBus throws when the same subscriber registers twice; registering
        // also delivers any stored sticky VideosModel to eventBusImage at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View findViewById = getRootView().findViewById(R.id.selectAllVd);
        Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.selectAllVd)");
        ImageView imageView = (ImageView) findViewById;
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.selectAll = imageView;
        getSelectAll().setOnClickListener(new SelectAllClickListener(this));
        return getRootView();
    }

    /**
     * Tears down view-level state; the body sits in a try that swallows exceptions, so
     * super.onDestroyView, which Fragment requires, is always reached.
     */
    @Override
    public void onDestroyView() {
        try {
            firstLoad = true;
            this.selectedVideos.clear();
            this.dateList.clear();
            this.allVideoList.clear();
            this.videoList.clear();
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            // Stops a bulk selection job still running from onSuccess.
            if (selectionJob != null) {
                selectionJob.cancel((CancellationException) null);
            }
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // removeCallbacks drops the delayed pendingRunnable if it has not yet run.
            if (this.delayHandler != null) {
                getDelayHandler().removeCallbacks(this.pendingRunnable);
            }
            // Dismisses the dialog only if it exists and is showing, avoiding the throwing getter
            // when onCreateView never ran.
            if (this.progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception exc) {
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Requires onCreateView to have run, since getThreadHandler throws otherwise.
        getThreadHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
    }

    @Override
    public void onError(String videoPath) {
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            Context context = getFinalContext();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app read the
                // content URI.
                intent.setFlags(1);
                // From API 24 a file URI in an intent is rejected for apps targeting that level,
                // so a content URI from FileUriHelper is used there and a plain file URI on older
                // versions.
                intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileUriHelper.getUriForFile(context, videoFile) : Uri.fromFile(videoFile), "video/*");
                // Checks that some app can handle the intent before starting the chooser;
                // otherwise a short toast (duration 0) informs the user.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(context.getApplicationContext(), "No app found in this device to view this file", 0).show();
                }
            } catch (Exception E) {
                // Any failure building or starting the intent is only printed.
                E.printStackTrace();
            }
        }
    }

    /**
     * Sticky and delivered on the main thread, so the latest VideosModel posted before
     * registration arrives when onCreateView registers. requireParentFragment throws if this
     * fragment has no parent fragment, and that call sits outside the try.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(VideosModel videosModel) {
        Intrinsics.checkNotNullParameter(videosModel, "videosModel");
        if (!requireParentFragment().requireActivity().isFinishing()) {
            try {
                // With entries already loaded, an event is acted on only while something is
                // selected; with none loaded every event is taken. With 30 entries loaded and 0
                // selected the event is dropped, while with 2 selected pendingRunnable is
                // scheduled.
                if (this.allVideoList.size() > 0) {
                    if (this.selectedVideos.size() <= 0) {
                        return;
                    }
                    VideosModel solVideosModel2 = new VideosModel(videosModel.videos);
                    Intrinsics.checkNotNullParameter(solVideosModel2, "<set-?>");
                    this.videosModel = solVideosModel2;
                    Handler newHandlerTemp = new Handler();
                    Intrinsics.checkNotNullParameter(newHandlerTemp, "<set-?>");
                    this.delayHandler = newHandlerTemp;
                } else {
                    VideosModel solVideosModel3 = new VideosModel(videosModel.videos);
                    Intrinsics.checkNotNullParameter(solVideosModel3, "<set-?>");
                    this.videosModel = solVideosModel3;
                    Handler newHandlerTemp2 = new Handler();
                    Intrinsics.checkNotNullParameter(newHandlerTemp2, "<set-?>");
                    this.delayHandler = newHandlerTemp2;
                }
                // Runs pendingRunnable 100 ms later on the main thread; since it is a single
                // instance, onDestroyView can remove it by reference.
                getDelayHandler().postDelayed(this.pendingRunnable, 100L);
            } catch (Exception exc) {
            }
        }
    }

    /**
     * Starts a bulk select or unselect by packing the arguments and this fragment into a fresh
     * SelectAllState, showing the progress dialog and launching SelectAllCoroutine2.
     * adapterPosition is stored as both dateIndex and videoIndex and must be a valid index into
     * solDateListAdapter, since the log line reads it first.
     */
    @Override
    public void onSuccess(int adapterPosition, ArrayList<VideoItem> videosListAdapter, ArrayList<DateItem> solDateListAdapter, boolean isToSelect) {
        Intrinsics.checkNotNullParameter(videosListAdapter, "videosListAdapter");
        Intrinsics.checkNotNullParameter(solDateListAdapter, "solDateListAdapter");
        Log.i("checkDateFewSize", "doInBackground: insideeeee nestedddd  " + solDateListAdapter.get(adapterPosition).enabled + " ");
        ArrayList<VideoItem> arrayList = this.allVideoList;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(arrayList, "allVideoList");
        Intrinsics.checkNotNullParameter(videosListAdapter, "videosListAdapter");
        Intrinsics.checkNotNullParameter(solDateListAdapter, "solDateListAdapter");
        // A new state object per call, so its selected and deselected lists start empty; they are
        // cleared again below.
        SelectAllState selectAllState = new SelectAllState();
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        selectAllState.dateIndex = adapterPosition;
        selectAllState.videoIndex = adapterPosition;
        Intrinsics.checkNotNullParameter(solDateListAdapter, "<set-?>");
        selectAllState.dateList = solDateListAdapter;
        Intrinsics.checkNotNullParameter(videosListAdapter, "<set-?>");
        selectAllState.newVideosList = videosListAdapter;
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        selectAllState.allVideoList = arrayList;
        selectAllState.selected = isToSelect;
        // The weak reference is read back at once, while this fragment is plainly alive, so the
        // null check after it passes.
        selectAllState.activityRef = new WeakReference<>(this);
        VideosFragment videosFragment = selectAllState.activityRef.get();
        Intrinsics.checkNotNull(videosFragment);
        selectAllState.activity = videosFragment;
        selectAllState.deselectedVideos.clear();
        selectAllState.selectedVideos.clear();
        // The message depends on the direction and is set before the dialog is shown.
        if (selectAllState.selected) {
            VideosFragment videosFragment2 = selectAllState.activity;
            if (videosFragment2 != null) {
                videosFragment2.getProgressDialog().setMessage("Selecting files. Please wait...");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            VideosFragment videosFragment3 = selectAllState.activity;
            if (videosFragment3 != null) {
                videosFragment3.getProgressDialog().setMessage("Unselecting files. Please wait...");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        VideosFragment videosFragment4 = selectAllState.activity;
        if (videosFragment4 != null) {
            videosFragment4.getProgressDialog().show();
            // The job is kept in selectionJob so onDestroyView can cancel it.
            selectAllState.job = new SelectAllCoroutine2(selectAllState, null).launch();
            selectionJob = selectAllState.job;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Same bookkeeping as onUpdate, differing only in the tasks posted afterwards: SelectTask on
     * select and RefreshRunnable on deselect.
     */
    public void toggleItemSelection(int adapterPosition, ArrayList<VideoItem> solVideoListToAdapter, ArrayList<DateItem> solDateListAdapter, boolean isToSelect) {
        VideoItem videoItem = this.allVideoList.get(adapterPosition);
        int dateIndex = videoItem.count;
        if (isToSelect) {
            VideoItem videoItem2 = solVideoListToAdapter.get(adapterPosition);
            videoItem2.enabled = isToSelect;
            boolean alreadySelected = false;
            Iterator<?> selectedIterator = this.selectedVideos.iterator();
            while (true) {
                if (selectedIterator.hasNext()) {
                    Object next = selectedIterator.next();
                    VideoItem videoItem3 = (VideoItem) next;
                    String str = videoItem3.subtitle;
                    VideoItem videoItem4 = solVideoListToAdapter.get(adapterPosition);
                    if (Intrinsics.areEqual(str, videoItem4.subtitle)) {
                        alreadySelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (alreadySelected) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            ArrayList<VideoItem> arrayList = this.selectedVideos;
            VideoItem videoItem5 = solVideoListToAdapter.get(adapterPosition);
            arrayList.add(videoItem5);
            DateItem dateItem6 = this.dateList.get(dateIndex);
            dateItem6.height++;
            // As in onUpdate, with 8 entries and maxCount 1 the icon turns selected at exactly 7
            // selections.
            if (this.selectedVideos.size() == this.allVideoList.size() - solDateListAdapter.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(this.requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            if (this.dateList.get(dateIndex).height == this.dateList.get(dateIndex).width) {
                this.dateList.get(dateIndex).enabled = true;
                getVideoAdapter().notifyItemChanged(dateIndex);
            }
            getVideoAdapter().notifyItemRangeChanged(adapterPosition, 1);
            Iterator<?> it2 = this.unselectedVideos.iterator();
            int unselectedIndex = 0;
            while (true) {
                if (!it2.hasNext()) {
                    unselectedIndex = -1;
                    break;
                }
                String str2 = ((VideoItem) it2.next()).subtitle;
                VideoItem videoItem7 = solVideoListToAdapter.get(adapterPosition);
                if (Intrinsics.areEqual(str2, videoItem7.subtitle)) {
                    break;
                } else {
                    unselectedIndex++;
                }
            }
            if (unselectedIndex != -1) {
                this.unselectedVideos.remove(unselectedIndex);
            }
            ArrayList<VideoItem> solSelectedVideosThread = new ArrayList();
            VideoItem videoItem8 = solVideoListToAdapter.get(adapterPosition);
            solSelectedVideosThread.add(videoItem8);
            getThreadHandler().post(new SelectTask(this, solSelectedVideosThread));
            return;
        }
        Iterator<?> it3 = this.selectedVideos.iterator();
        int selectedIndex = 0;
        while (true) {
            if (!it3.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String str3 = ((VideoItem) it3.next()).subtitle;
            VideoItem videoItem9 = solVideoListToAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str3, videoItem9.subtitle)) {
                break;
            } else {
                selectedIndex++;
            }
        }
        // Deselecting an item that is not selected changes nothing and posts no task.
        if (selectedIndex == -1) {
            return;
        }
        ArrayList<VideoItem> arrayList2 = this.selectedVideos;
        arrayList2.remove(arrayList2.get(selectedIndex));
        Iterator<?> it4 = this.unselectedVideos.iterator();
        int unselectedIndex2 = 0;
        while (true) {
            if (!it4.hasNext()) {
                unselectedIndex2 = -1;
                break;
            }
            String str4 = ((VideoItem) it4.next()).subtitle;
            VideoItem videoItem10 = solVideoListToAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str4, videoItem10.subtitle)) {
                break;
            } else {
                unselectedIndex2++;
            }
        }
        if (unselectedIndex2 != -1) {
            this.unselectedVideos.get(unselectedIndex2).enabled = false;
        } else {
            ArrayList<VideoItem> arrayList3 = this.unselectedVideos;
            VideoItem videoItem11 = solVideoListToAdapter.get(adapterPosition);
            arrayList3.add(videoItem11);
        }
        solVideoListToAdapter.get(adapterPosition).enabled = isToSelect;
        Glide.with(this).load(R.drawable.solunselected_ico).apply(this.requestOptions).into(getSelectAll());
        getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
        DateItem dateItem12 = solDateListAdapter.get(dateIndex);
        dateItem12.height--;
        if (solDateListAdapter.get(dateIndex).enabled) {
            solDateListAdapter.get(dateIndex).enabled = false;
            getVideoAdapter().notifyItemChanged(dateIndex);
        }
        getVideoAdapter().notifyItemRangeChanged(adapterPosition, 1);
        getThreadHandler().post(new RefreshRunnable(this));
    }

    // Same bookkeeping as toggleItemSelection, but without notifying the adapter.
    public void updateItemSelection(int adapterPosition, ArrayList<VideoItem> solVideoListToAdapter, ArrayList<DateItem> solDateListAdapter, boolean isToSelect) {
        VideoItem videoItem = this.allVideoList.get(adapterPosition);
        int dateIndex = videoItem.count;
        if (isToSelect) {
            VideoItem videoItem2 = solVideoListToAdapter.get(adapterPosition);
            videoItem2.enabled = isToSelect;
            boolean alreadySelected = false;
            Iterator<?> selectedIterator = this.selectedVideos.iterator();
            while (true) {
                if (selectedIterator.hasNext()) {
                    Object next = selectedIterator.next();
                    VideoItem videoItem3 = (VideoItem) next;
                    String str = videoItem3.subtitle;
                    VideoItem videoItem4 = solVideoListToAdapter.get(adapterPosition);
                    if (Intrinsics.areEqual(str, videoItem4.subtitle)) {
                        alreadySelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (alreadySelected) {
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ");
                return;
            }
            ArrayList<VideoItem> arrayList = this.selectedVideos;
            VideoItem videoItem5 = solVideoListToAdapter.get(adapterPosition);
            arrayList.add(videoItem5);
            DateItem dateItem6 = this.dateList.get(dateIndex);
            dateItem6.height++;
            if (this.selectedVideos.size() == this.allVideoList.size() - solDateListAdapter.get(0).maxCount) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(this.requestOptions).into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            // The date entry is marked enabled here but not redrawn by this method.
            if (this.dateList.get(dateIndex).height == this.dateList.get(dateIndex).width) {
                this.dateList.get(dateIndex).enabled = true;
            }
            Iterator<?> it2 = this.unselectedVideos.iterator();
            int unselectedIndex = 0;
            while (true) {
                if (!it2.hasNext()) {
                    unselectedIndex = -1;
                    break;
                }
                String str2 = ((VideoItem) it2.next()).subtitle;
                VideoItem videoItem7 = solVideoListToAdapter.get(adapterPosition);
                if (Intrinsics.areEqual(str2, videoItem7.subtitle)) {
                    break;
                } else {
                    unselectedIndex++;
                }
            }
            if (unselectedIndex != -1) {
                this.unselectedVideos.remove(unselectedIndex);
            }
            ArrayList<VideoItem> solSelectedVideosThread = new ArrayList();
            VideoItem videoItem8 = solVideoListToAdapter.get(adapterPosition);
            solSelectedVideosThread.add(videoItem8);
            // Posts SubmitSelectedTask with the one-item list; the deselect path posts
            // UpdateSingleItemTask instead.
            getThreadHandler().post(new SubmitSelectedTask(this, solSelectedVideosThread));
            return;
        }
        Iterator<?> it3 = this.selectedVideos.iterator();
        int selectedIndex = 0;
        while (true) {
            if (!it3.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String str3 = ((VideoItem) it3.next()).subtitle;
            VideoItem videoItem9 = solVideoListToAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str3, videoItem9.subtitle)) {
                break;
            } else {
                selectedIndex++;
            }
        }
        if (selectedIndex == -1) {
            return;
        }
        ArrayList<VideoItem> arrayList2 = this.selectedVideos;
        arrayList2.remove(arrayList2.get(selectedIndex));
        Iterator<?> it4 = this.unselectedVideos.iterator();
        int unselectedIndex2 = 0;
        while (true) {
            if (!it4.hasNext()) {
                unselectedIndex2 = -1;
                break;
            }
            String str4 = ((VideoItem) it4.next()).subtitle;
            VideoItem videoItem10 = solVideoListToAdapter.get(adapterPosition);
            if (Intrinsics.areEqual(str4, videoItem10.subtitle)) {
                break;
            } else {
                unselectedIndex2++;
            }
        }
        if (unselectedIndex2 != -1) {
            this.unselectedVideos.get(unselectedIndex2).enabled = false;
        } else {
            ArrayList<VideoItem> arrayList3 = this.unselectedVideos;
            VideoItem videoItem11 = solVideoListToAdapter.get(adapterPosition);
            arrayList3.add(videoItem11);
        }
        solVideoListToAdapter.get(adapterPosition).enabled = isToSelect;
        Glide.with(this).load(R.drawable.solunselected_ico).apply(this.requestOptions).into(getSelectAll());
        getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
        DateItem dateItem12 = solDateListAdapter.get(dateIndex);
        dateItem12.height--;
        if (solDateListAdapter.get(dateIndex).enabled) {
            solDateListAdapter.get(dateIndex).enabled = false;
        }
        getThreadHandler().post(new UpdateSingleItemTask(this));
    }

    // Binds the recycler view to the video adapter in a four-column grid.
    public static final void setupRecyclerView(VideosFragment fragment) {
        // Any failure, such as rootView not being set yet, is swallowed and may leave recyclerView
        // or videoAdapter unset, so their getters throw later.
        try {
            View findViewById = fragment.getRootView().findViewById(R.id.videosRecyclerView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.videosRecyclerView)");
            RecyclerView videosRecyclerView = (RecyclerView) findViewById;
            Intrinsics.checkNotNullParameter(videosRecyclerView, "<set-?>");
            fragment.recyclerView = videosRecyclerView;
            VideoDateAdapter videoDateAdapter = new VideoDateAdapter(fragment.videoList, fragment.dateList, fragment.getFinalContext());
            Intrinsics.checkNotNullParameter(videoDateAdapter, "<set-?>");
            fragment.videoAdapter = videoDateAdapter;
            fragment.getRecyclerView().setDrawingCacheEnabled(true);
            fragment.getRecyclerView().setAdapter(fragment.getVideoAdapter());
            VideoDateAdapter videoAdapter = fragment.getVideoAdapter();
            Intrinsics.checkNotNullParameter(fragment, "solNestVidSelectInterface");
            // This fragment becomes the adapter's listener for item events.
            videoAdapter.dateSelectListener = fragment;
            // Four spans per row; VideoSpanSizeLookup decides how many of them each position
            // takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getFinalContext(), 4);
            gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(fragment));
            fragment.getRecyclerView().setLayoutManager(gridLayoutManager);
        } catch (Exception exc) {
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so it never fails and checked exceptions pass through
        // unchanged.
        throw (T) thrown;
    }
}
