/*
 * Shows audio albums as an expandable list and tracks which items the user ticks or unticks. A
 * sticky bucket payload arrives over EventBus on the main thread and is stored in currentBucket,
 * and delayedRefreshTask runs 100 ms later. List clicks come back through onFinish and onStart.
 * These update selectedItems and deselectedItems, then post follow-up work to threadHandler or
 * launch a coroutine through AudioListLoader. State is shared with the activity-scoped
 * AlbumViewModel, and onCreate must run before onFinish because it creates threadHandler.
 */
package app.audio.album.bucket;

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

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.audio.adapter.AudioBucketAdapter;
import app.events.bucket.AlbumItem;
import app.events.payload.AudioBucketsPayload;
import app.events.sender.AudioListenerHolder;
import app.events.sender.AudioSelectionCallback;
import app.filetype.FileUriHelper;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's listener for both group expansion and item selection, as wired in
 * initAdapter.
 */
public final class AudioAlbumFragment extends Fragment implements AudioListenerHolder, AudioSelectionCallback {
    public AudioBucketAdapter audioAdapter;
    /**
     * Set in onCreateView to the host activity; the dialog, the adapter and the file opener all
     * use it.
     */
    public Context finalContext;
    public AlbumViewModel viewModel;
    public AudioBucketsPayload currentBucket;
    /**
     * Created anew on each payload in eventBusImage, on the main thread, because that subscriber
     * is delivered with ThreadMode.MAIN.
     */
    public Handler delayHandler;
    public ProgressDialog progressDialog;
    public View rootView;
    public ExpandableListView audioExpandableList;
    /**
     * Created in onCreate; onFinish posts its follow-up runnables here, so onFinish depends on
     * onCreate having run.
     */
    public Handler threadHandler;
    /**
     * Reassigned by SetListAtStartTask; initAdapter builds the adapter from whatever list this
     * field holds at that moment.
     */
    public ArrayList<AlbumItem> albumList = new ArrayList<>();
    /**
     * Items the user ticked; onFinish matches entries by their subtitle field, not by identity.
     */
    public final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * Items the user unticked; AlbumDismissTask sends a copy of this list to the view model for
     * removal.
     */
    public final ArrayList<VideoItem> deselectedItems = new ArrayList<>();
    /**
     * A single instance, so onDestroyView can cancel exactly the callback that eventBusImage
     * posted.
     */
    public final Runnable delayedRefreshTask = new LaunchDefListRunnable(this);

    /**
     * Builds the adapter over the current albumList and registers this fragment as both its expand
     * listener and its selection callback. Any exception is swallowed. If this runs before
     * onCreateView has set the list view, audioAdapter is built but never attached.
     */
    public static final void initAdapter(AudioAlbumFragment audioAlbumFragment) {
        try {
            audioAlbumFragment.audioAdapter = new AudioBucketAdapter(audioAlbumFragment.albumList, audioAlbumFragment.getFinalContext());
            audioAlbumFragment.getAudioExpandableList().setAdapter(audioAlbumFragment.audioAdapter);
            AudioBucketAdapter audioBucketAdapter = audioAlbumFragment.audioAdapter;
            if (audioBucketAdapter != null) {
                Intrinsics.checkNotNullParameter(audioAlbumFragment, "solAudioExpandInterface");
                audioBucketAdapter.bucketItemListener = audioAlbumFragment;
            }
            AudioBucketAdapter audioBucketAdapter2 = audioAlbumFragment.audioAdapter;
            if (audioBucketAdapter2 != null) {
                Intrinsics.checkNotNullParameter(audioAlbumFragment, "solAudioBucketSelectListener");
                audioBucketAdapter2.bucketSelectionCallback = audioAlbumFragment;
            }
        } catch (Exception unused) {
        }
    }

    @Override // d.n.b.m
    public void onCreate(Bundle outState) {
        // Any failure, including the one thrown below, is rethrown unchanged through sneakyThrow,
        // so a checked Exception leaves this override without a throws clause.
        try {
            super.onCreate(outState);
            this.selectedItems.clear();
            // Handler() binds to the current thread's Looper, here the main thread that runs
            // lifecycle calls.
            Handler handler = new Handler();
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            this.threadHandler = handler;
            FragmentActivity p1 = getActivity();
            AlbumViewModel viewModel;
            if (p1 == null) {
                viewModel = null;
            } else {
                // Scoped to the host activity, so every fragment of that activity gets the same
                // AlbumViewModel instance.
                viewModel = (AlbumViewModel) new ViewModelProvider(p1).get(AlbumViewModel.class);
            }
            // A detached fragment has no activity, so onCreate stops with an exception instead of
            // running without a view model.
            if (viewModel == null) {
                throw new Exception("Invalid Call");
            }
            this.viewModel = viewModel;
            List<VideoItem> audios = viewModel.audiosLiveData.getValue();
            // The fragment is the lifecycle owner, so BucketObserver is called only while the
            // fragment is at least started and is removed when the fragment is destroyed.
            viewModel.audiosLiveData.observe(this, new BucketObserver(this));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Starts a selection run for one bucket; the launched coroutine's Job is stored back into the
     * loader. Failures to build the loader or launch the coroutine are ignored.
     */
    @Override // app.events.sender.AudioSelectionCallback
    public void onStart(int bucketIndex, ArrayList<VideoItem> audiosList, boolean dataBoolean) {
        Intrinsics.checkNotNullParameter(audiosList, "audiosList");
        try {
            AudioListLoader audioListLoader = new AudioListLoader(this, bucketIndex, audiosList, dataBoolean);
            audioListLoader.job = new SelectSingleBucketCoroutine2(audioListLoader, null).launch();
        } catch (Exception unused) {
        }
    }

    @Override // app.events.sender.AudioListenerHolder
    public void onError(String audioPath) {
        Intrinsics.checkNotNullParameter(audioPath, "audioPath");
        File vid = new File(audioPath);
        if (vid.exists()) {
            Context context = getFinalContext();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(1);
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileUriHelper.getUriForFile(context, vid) : Uri.fromFile(vid);
                intent.setDataAndType(uri, "audio/*");
                // resolveActivityInfo returns null when no installed activity accepts the intent,
                // which avoids ActivityNotFoundException on startActivity.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(context.getApplicationContext(), "No app found in this device to view this file", 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sticky, so registering in onCreateView delivers the last posted payload at once; MAIN makes
     * the method run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(AudioBucketsPayload audiosBucketModel) {
        Intrinsics.checkNotNullParameter(audiosBucketModel, "audiosBucketModel");
        // This call sits outside the try, and requireParentFragment throws IllegalStateException
        // if this fragment is not nested in another fragment.
        if (requireParentFragment().requireActivity().isFinishing()) {
            return;
        }
        try {
            // The payload is dropped only when albumList already has entries and nothing is
            // selected; every other case stores it and schedules the refresh. For example, 5
            // albums with 0 selected returns here, while 5 albums with 2 selected, or 0 albums,
            // schedules the refresh.
            if (this.albumList.size() > 0) {
                if (this.selectedItems.size() <= 0) {
                    return;
                }
                // Only the audioBuckets field is carried into the new payload object.
                AudioBucketsPayload audiosBucketModelLaunched = new AudioBucketsPayload(audiosBucketModel.audioBuckets);
                Intrinsics.checkNotNullParameter(audiosBucketModelLaunched, "<set-?>");
                this.currentBucket = audiosBucketModelLaunched;
                Handler handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
                this.delayHandler = handler;
                // delayedRefreshTask runs on the main looper 100 ms after this event handler
                // returns.
                getDelayHandler().postDelayed(this.delayedRefreshTask, 100L);
                return;
            }
            AudioBucketsPayload audiosBucketModelLaunched2 = new AudioBucketsPayload(audiosBucketModel.audioBuckets);
            Intrinsics.checkNotNullParameter(audiosBucketModelLaunched2, "<set-?>");
            this.currentBucket = audiosBucketModelLaunched2;
            Handler handler2 = new Handler();
            Intrinsics.checkNotNullParameter(handler2, "<set-?>");
            this.delayHandler = handler2;
            getDelayHandler().postDelayed(this.delayedRefreshTask, 100L);
        } catch (Exception unused) {
        }
    }

    @Override // d.n.b.m
    public void onDestroy() {
        getThreadHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    @Override // d.n.b.m
    public void onDestroyView() {
        try {
            // Resets per-view state, so a recreated view starts from empty lists and registers
            // with EventBus again in onCreateView.
            firstStart = true;
            this.albumList.clear();
            this.selectedItems.clear();
            this.deselectedItems.clear();
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // The field is checked first because getDelayHandler throws when no payload has ever
            // arrived.
            if (this.delayHandler != null) {
                getDelayHandler().removeCallbacks(this.delayedRefreshTask);
            }
            // Same guard: getProgressDialog throws if onCreateView never ran.
            if (this.progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception unused) {
        }
        super.onDestroyView();
    }

    @Override // d.n.b.m
    public void onResume() {
        super.onResume();
        firstStart = true;
    }

    @Override // d.n.b.m
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireActivity throws if the fragment is detached; the activity becomes the context for
        // the dialog and for opening files.
        FragmentActivity p1 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(p1, "requireActivity()");
        Intrinsics.checkNotNullParameter(p1, "<set-?>");
        this.finalContext = p1;
        ProgressDialog progressDialog = new ProgressDialog(getFinalContext());
        Intrinsics.checkNotNullParameter(progressDialog, "<set-?>");
        this.progressDialog = progressDialog;
        // Not cancelable, so it stays open until code dismisses it, as AlbumDismissTask and onDestroyView do.
        getProgressDialog().setCancelable(false);
        View viewInflated = inflater.inflate(R.layout.solaudios_albumfrag, container, false);
        Intrinsics.checkNotNullExpressionValue(viewInflated, "inflater.inflate(R.layout.solaudios_albumfrag, container, false)");
        Intrinsics.checkNotNullParameter(viewInflated, "<set-?>");
        this.rootView = viewInflated;
        // EventBus throws if the same subscriber registers twice, hence the check; registering
        // here also delivers any sticky payload right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        firstStart = true;
        // The throw branches mirror Kotlin lateinit checks; with rootView just assigned, they are
        // not reached.
        View view = this.rootView;
        if (view != null) {
            View findViewById = view.findViewById(R.id.audioExpandableList);
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.audioExpandableList)");
            ExpandableListView expandableListView = (ExpandableListView) findViewById;
            Intrinsics.checkNotNullParameter(expandableListView, "<set-?>");
            this.audioExpandableList = expandableListView;
            View view2 = this.rootView;
            if (view2 != null) {
                return view2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        throw null;
    }

    /**
     * Each getter below returns its field or throws UninitializedPropertyAccessException, the way
     * a Kotlin lateinit property fails, so using one before its setup step fails loudly.
     */
    public final ExpandableListView getAudioExpandableList() {
        ExpandableListView expandableGrpList = this.audioExpandableList;
        if (expandableGrpList != null) {
            return expandableGrpList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioExpandableList");
        throw null;
    }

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
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        throw null;
    }

    public final Handler getThreadHandler() {
        Handler handler = this.threadHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
        throw null;
    }

    /**
     * Applies one tick or untick of audiosList[bucketIndex]. At most the first match by subtitle
     * is removed from each list. Any exception, such as an out-of-range bucketIndex, is logged and
     * leaves the lists as they stood at that point.
     */
    @Override // app.events.sender.AudioSelectionCallback
    public void onFinish(int bucketIndex, ArrayList<VideoItem> audiosList, boolean audBucket) {
        Intrinsics.checkNotNullParameter(audiosList, "audiosList");
        int imgCount = 0;
        try {
            if (audBucket) {
                // Ticking: the item joins selectedItems, and any earlier untick of the same
                // subtitle is dropped from deselectedItems.
                this.selectedItems.add((VideoItem) audiosList.get(bucketIndex));
                boolean itemFound = false;
                int index = 0;
                // Linear search for the first deselected item with the same subtitle; index ends
                // at its position, or at -1 if there is none. For example, deselected subtitles
                // [a, b, c] with clicked subtitle b stops with index 1.
                Iterator<VideoItem> it = this.deselectedItems.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
                            itemFound = true;
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (itemFound && index != -1) {
                    this.deselectedItems.remove(index);
                }
                // A one-item list is handed to SelectListRunnable, which runs later on
                // threadHandler's looper.
                ArrayList<VideoItem> pendingList = new ArrayList<>();
                pendingList.clear();
                pendingList.add((VideoItem) audiosList.get(bucketIndex));
                getThreadHandler().post(new SelectListRunnable(this, pendingList));
            } else {
                // Unticking: the item goes into deselectedItems, unless an entry with the same
                // subtitle is already there, in which case that entry's enabled flag is set false
                // instead.
                boolean itemFound2 = false;
                int index2 = 0;
                Iterator<VideoItem> it2 = this.deselectedItems.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (Intrinsics.areEqual(it2.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
                            itemFound2 = true;
                            break;
                        }
                        index2++;
                    } else {
                        index2 = -1;
                        break;
                    }
                }
                if (itemFound2) {
                    ((VideoItem) this.deselectedItems.get(index2)).enabled = false;
                } else {
                    this.deselectedItems.add((VideoItem) audiosList.get(bucketIndex));
                }
                // imgCount counts up to the first selected item with this subtitle, or becomes -1;
                // only that one entry is removed. For example, selected [x, y] with clicked
                // subtitle y removes index 1.
                Iterator<VideoItem> it3 = this.selectedItems.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        if (Intrinsics.areEqual(it3.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
                            break;
                        }
                        imgCount++;
                    } else {
                        imgCount = -1;
                        break;
                    }
                }
                if (imgCount != -1) {
                    this.selectedItems.remove(imgCount);
                }
                getThreadHandler().post(new RefreshSingleCheckRunnable(this));
            }
            Log.i("delImagesFragmentData", Intrinsics.stringPlus("singleItemClicked: check bucket data =  ", Integer.valueOf(this.selectedItems.size())));
        } catch (Exception ex) {
            Log.i("delImagesFragmentData", "singleItemClicked: " + ex + ' ');
        }
    }

    /**
     * Expands the group at getParentPosition with animation, or collapses it; failures such as an
     * unset list view are ignored.
     */
    @Override // app.events.sender.AudioListenerHolder
    public void onResult(boolean expandBool, int getParentPosition) {
        try {
            if (expandBool) {
                getAudioExpandableList().expandGroup(getParentPosition, true);
            } else {
                getAudioExpandableList().collapseGroup(getParentPosition);
            }
        } catch (Exception unused) {
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, while
        // the RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /**
     * Static, so one flag is shared by every instance and outlives fragment recreation; this class
     * only ever sets it to true, in onCreateView, onResume and onDestroyView.
     */
    public static boolean firstStart = true;
}
