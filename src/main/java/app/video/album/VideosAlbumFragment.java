/*
 * Shows video albums in an expandable list and tracks which videos the user picks. onCreate sets
 * threadHandler and observes an activity-scoped AlbumViewModel; onCreateView builds the view and
 * registers with EventBus, whose sticky SolDefList events may store a copy of the albums and post
 * delayedUpdate about 100 ms later. initAdapter wires an adapter over albums back to this
 * fragment, whose callbacks open a video, expand or collapse a group, start a per-bucket task, or
 * move a video between selectedVideos and deselectedVideos. onCreate must come before onFinish and
 * onDestroy, and onCreateView before initAdapter.
 */
package app.video.album;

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
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.gallery.adapters.VideoExpandableAdapter;
import app.filetype.FileUriHelper;
import app.events.notifier.VideoSelectionCallback;
import app.events.notifier.VideoSelectionSource;
import app.events.bucket.AlbumItem;
import app.events.payload.SolDefList;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

/**
 * A Fragment that shows the device's videos grouped into albums in an expandable list
 */
public final class VideosAlbumFragment extends Fragment implements
        VideoSelectionSource, VideoSelectionCallback {

    /**
     * Shared by every instance; onCreateView, onResume and onDestroyView each set it to true.
     */
    public static boolean isActive = true;

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity get the same
     * instance.
     */
    public AlbumViewModel viewModel;
    /**
     * The list initAdapter hands to the adapter; SetListCoroutine clears it and then points this
     * field at a new list.
     */
    public ArrayList<AlbumItem> albums = new ArrayList<AlbumItem>();
    public View rootView;
    public ProgressDialog progressDialog;
    public ExpandableListView videoExpandableList;
    public Context context;
    public VideoExpandableAdapter adapter;
    /**
     * Videos currently picked, appended and removed by onFinish; onCreate clears it, and
     * eventBusImage ignores events while it is empty and albums is not.
     */
    public final ArrayList<VideoItem> selectedVideos = new ArrayList<VideoItem>();
    /**
     * Copy of the last accepted event's album list, set just before delayedUpdate is posted.
     */
    public SolDefList bucketModel;
    /**
     * Videos the user has unpicked; onFinish matches entries to videos by subtitle, not by
     * identity.
     */
    public final ArrayList<VideoItem> deselectedVideos = new ArrayList();
    /**
     * Replaced by a new handler on each accepted event; null until the first one.
     */
    public Handler delayHandler;
    /**
     * Created in onCreate on the main thread, so runnables posted from onFinish run on the main
     * looper.
     */
    public Handler threadHandler;
    /**
     * One shared instance, so onDestroyView can cancel it with removeCallbacks by identity.
     */
    public final Runnable delayedUpdate = new StartDefListRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Each creation starts with no picked videos.
            selectedVideos.clear();
            Handler handler = new Handler();
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            threadHandler = handler;
            FragmentActivity activity = getActivity();
            AlbumViewModel viewModel = null;
            if (activity != null) {
                // Without an attached activity there is no view model, and the exception below
                // ends onCreate.
                viewModel = new ViewModelProvider(activity).get(AlbumViewModel.class);
            }
            if (viewModel == null) {
                throw new Exception("Invalid Call");
            }
            this.viewModel = viewModel;
            List<VideoItem> videos = viewModel.videosLiveData.getValue();
            // With the fragment as lifecycle owner, changes arrive only while it is started and
            // the observer is dropped when it is destroyed.
            viewModel.videosLiveData.observe(this, new RefreshBucketObserver(this));
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked exception leave onCreate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStart(final int pos, final ArrayList<VideoItem> videosList, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(videosList, "videosList");
        try {
            Log.i("totalDoneSize", "bucketItemClicked: position outside  " + pos + " ");
            SingleBucketTask task = new SingleBucketTask(this, pos, videosList, isChecked);
            task.job = new SingleBucketCoroutine(task, null).launch();
        } catch (Exception exception) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.context = activity;
        // Relies on the context set just above, since getFinalContext throws while it is null.
        ProgressDialog dialog = new ProgressDialog(this.getFinalContext());
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.progressDialog = dialog;
        // The dialog cannot be closed by the back key or by touching outside it.
        this.getProgressDialog().setCancelable(false);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.solvids_albumfrag, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solvids_albumfrag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // because eventBusImage is sticky, registering delivers the latest posted SolDefList right
        // away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isActive = true;
        View rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }
        View findViewById = rootView.findViewById(R.id.videoExpandableList);
        Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.videoExpandableList)");
        ExpandableListView expandableListView = (ExpandableListView) findViewById;
        Intrinsics.checkNotNullParameter(expandableListView, "<set-?>");
        this.videoExpandableList = expandableListView;
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        throw null;
    }

    /**
     * Runs on the main thread; sticky means the last posted SolDefList also arrives at
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void eventBusImage(SolDefList videosBucketModel) {
        Intrinsics.checkNotNullParameter(videosBucketModel, "videosBucketModel");
        // Needs a parent fragment: requireParentFragment throws IllegalStateException otherwise,
        // and this call is outside the try.
        if (this.requireParentFragment().requireActivity().isFinishing()) {
            return;
        }
        try {
            // Example: with 5 albums and 0 picked videos the event is ignored; with 5 albums and 2
            // picked, or with 0 albums, a copy is stored and the update is scheduled.
            if (this.albums.size() > 0) {
                if (this.selectedVideos.size() <= 0)
                    return;
                SolDefList buckets = new SolDefList(videosBucketModel.videoBuckets);
                Intrinsics.checkNotNullParameter(buckets, "<set-?>");
                this.bucketModel = buckets;
                Handler handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
                this.delayHandler = handler;
                // The update runs about 100 ms later. A new handler replaces the old one, so
                // callbacks posted on the old handler are not removed by onDestroyView.
                this.getDelayHandler().postDelayed(this.delayedUpdate, 100L);
            } else {
                SolDefList buckets = new SolDefList(videosBucketModel.videoBuckets);
                Intrinsics.checkNotNullParameter(buckets, "<set-?>");
                this.bucketModel = buckets;
                Handler handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
                this.delayHandler = handler;
                this.getDelayHandler().postDelayed(this.delayedUpdate, 100L);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Needs onCreateView to have run, since getFinalContext and getImageExpandableList throw on
     * unset fields; the adapter is built over whatever list albums holds at this moment.
     */
    public static final void initAdapter(VideosAlbumFragment fragment) {
        try {
            VideoExpandableAdapter videoExpandableAdapter = new VideoExpandableAdapter(fragment.albums, fragment.getFinalContext());
            fragment.adapter = videoExpandableAdapter;
            ExpandableListView imageExpandableList = fragment.getImageExpandableList();
            videoExpandableAdapter = fragment.adapter;
            imageExpandableList.setAdapter(videoExpandableAdapter);
            if (videoExpandableAdapter != null) {
                Intrinsics.checkNotNullParameter(fragment, "solVidExpandInterface");
                // Registers this fragment so the adapter can call back into its interface methods.
                videoExpandableAdapter.selectionSource = fragment;
            }

            videoExpandableAdapter = fragment.adapter;
            if (videoExpandableAdapter != null) {
                Intrinsics.checkNotNullParameter(fragment, "solVidBucketSelectListener");
                videoExpandableAdapter.callback = fragment;
            }

        } catch (Exception exception) {
        }
    }

    @Override
    public void onError(String videoPath) {
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        File file = new File(videoPath);
        // A path with no file behind it does nothing.
        if (file.exists()) {
            Context finalContext = this.getFinalContext();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces any existing flags; the read grant lets the chosen app open a
                // content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ?
                        FileUriHelper.getUriForFile(finalContext, file) : Uri.fromFile(file), "video/*");
                if (intent.resolveActivityInfo(finalContext.getPackageManager(), 0) != null) {
                    finalContext.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(finalContext.getApplicationContext(), "No app found in this device to view this file", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Moves videosList.get(pos) between the picked and unpicked lists, matching entries by
     * subtitle with null-safe equality; a pos outside the list throws IndexOutOfBoundsException,
     * which is caught and logged.
     */
    @Override
    public void onFinish(final int pos, final ArrayList<VideoItem> videosList, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(videosList, "videosList");
        try {
            if (isChecked) {
                // Added to selectedVideos before any unpicked entry with the same subtitle is
                // looked up and removed.
                selectedVideos.add(videosList.get(pos));
                Iterator<VideoItem> iter = deselectedVideos.iterator();
                int eleIndex = 0;
                int position = -1;
                while (iter.hasNext()) {
                    VideoItem next = iter.next();

                    if (Intrinsics.areEqual(next.subtitle, videosList.get(pos).subtitle)) {
                        position = eleIndex;
                        break;
                    }
                    eleIndex++;
                }

                // The match is removed after the loop, by the index recorded; -1 means no entry
                // had that subtitle.
                if (position != -1) {
                    deselectedVideos.remove(position);
                }
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                // The runnable gets a new one-element list holding only this video.
                arrayList.add(videosList.get(pos));
                getThreadHandler().post(new SelectListRunnable(this, arrayList));

            } else {
                Iterator<VideoItem> iter = deselectedVideos.iterator();
                int eleIndex = 0;
                int position = -1;
                while (iter.hasNext()) {
                    VideoItem next = iter.next();

                    if (Intrinsics.areEqual(next.subtitle, videosList.get(pos).subtitle)) {
                        position = eleIndex;
                        break;
                    }
                    eleIndex++;
                }

                // An unpicked video already listed is marked disabled rather than added again;
                // example: unpicking a video whose subtitle is already in deselectedVideos leaves
                // that list's size unchanged.
                if (position != -1) {
                    deselectedVideos.get(position).enabled = false;
                } else {
                    deselectedVideos.add(videosList.get(pos));
                }
                iter = selectedVideos.iterator();
                eleIndex = 0;
                position = -1;
                while (iter.hasNext()) {
                    VideoItem next = iter.next();

                    if (Intrinsics.areEqual(next.subtitle, videosList.get(pos).subtitle)) {
                        position = eleIndex;
                        break;
                    }
                    eleIndex++;
                }

                // Only the first picked entry with that subtitle is removed.
                if (position != -1) {
                    selectedVideos.remove(position);
                }
                // Posted after both lists are updated, so the runnable runs on the main looper
                // against the new state.
                getThreadHandler().post(new RefreshRunnable(this));
            }

            Log.i("delImagesFragmentData", Intrinsics.stringPlus("singleItemClicked: check bucket data =  ", (selectedVideos.size())));
        } catch (Exception exception) {
            final StringBuilder sb = new StringBuilder();
            sb.append("singleItemClicked: ");
            sb.append(exception);
            sb.append(' ');
            Log.i("delImagesFragmentData", sb.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Removes only callbacks and messages whose token is this fragment; needs onCreate to have
        // set threadHandler, or getThreadHandler throws.
        getThreadHandler().removeCallbacksAndMessages(this);
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        try {
            VideosAlbumFragment.isActive = true;
            // Stops further SolDefList deliveries once the view is gone.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);

            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList();
            new ArrayList();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList();
            new ArrayList();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // delayHandler stays null until an event is accepted, and getDelayHandler would throw,
            // so it is checked first.
            if (this.delayHandler != null) {
                // Cancels a pending delayedUpdate on the current handler so it does not run
                // without a view.
                this.getDelayHandler().removeCallbacks(this.delayedUpdate);
            }
            // A showing dialog is dismissed so its window does not outlive the view.
            if (this.progressDialog != null) {
                if (this.getProgressDialog().isShowing()) {
                    this.getProgressDialog().dismiss();
                }
            }
        } catch (Exception exception) {

        }
        // Called after the try so the superclass runs even when cleanup throws.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideosAlbumFragment.isActive = true;
    }

    @Override
    public void onResult(boolean expand, int groupPosition) {
        try {
            if (expand) {
                // The second argument animates the expansion.
                this.getImageExpandableList().expandGroup(groupPosition, true);
            } else {
                this.getImageExpandableList().collapseGroup(groupPosition);
            }

        } catch (Exception exception) {
        }
    }

    /**
     * Non-null only after eventBusImage has accepted an event; before that it throws
     * UninitializedPropertyAccessException.
     */
    public final Handler getDelayHandler() {
        Handler handler = delayHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("delayHandler");
            throw null;
        }
    }

    /**
     * Set in onCreateView to the hosting activity.
     */
    public final Context getFinalContext() {
        Context finalContext = context;
        if (finalContext != null) {
            return finalContext;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
        }
    }

    /**
     * Set in onCreateView; the exception message names the property imageExpandableList.
     */
    public final ExpandableListView getImageExpandableList() {
        ExpandableListView listView = videoExpandableList;
        if (listView != null) {
            return listView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageExpandableList");
            throw null;
        }
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    /**
     * Set in onCreate; throws before that.
     */
    public final Handler getThreadHandler() {
        Handler handler = threadHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
            throw null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; T is
        // inferred as RuntimeException at the call site, letting checked exceptions pass without a
        // throws clause, and the return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


}
