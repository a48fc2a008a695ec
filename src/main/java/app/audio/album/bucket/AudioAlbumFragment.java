package app.audio.album.bucket;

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

import d.p.a0;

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
 * Shows audio albums in an ExpandableListView and keeps selectedItems and deselectedItems in step
 * with the shared AlbumViewModel.
 */
public final class AudioAlbumFragment extends d.n.b.m implements AudioListenerHolder, AudioSelectionCallback {
    public AudioBucketAdapter audioAdapter;
    public Context finalContext;
    public AlbumViewModel viewModel;
    public AudioBucketsPayload currentBucket;
    public Handler delayHandler;
    public ProgressDialog progressDialog;
    public View rootView;
    public ExpandableListView audioExpandableList;
    public Handler threadHandler;
    public ArrayList<AlbumItem> albumList = new ArrayList<>();
    public final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    public final ArrayList<VideoItem> deselectedItems = new ArrayList<>();
    public final Runnable delayedRefreshTask = new LaunchDefListRunnable(this);

    /**
     * Builds a new adapter over the current albumList, so it must run after albumList is replaced.
     * The fragment becomes both the expand listener and the selection listener. Any exception is
     * dropped, for example an unset list view, which leaves audioAdapter assigned but not
     * attached.
     */
    public static final void initAdapter(AudioAlbumFragment audioAlbumFragment) {
        try {
            audioAlbumFragment.audioAdapter = new AudioBucketAdapter(audioAlbumFragment.albumList, audioAlbumFragment.getFinalContext());
            audioAlbumFragment.getAudioExpandableList().setAdapter(audioAlbumFragment.audioAdapter);
            AudioBucketAdapter audioBucketAdapter = audioAlbumFragment.audioAdapter;
            if (audioBucketAdapter != null) {
                f.h.b.d_2.d(audioAlbumFragment, "solAudioExpandInterface");
                audioBucketAdapter.bucketItemListener = audioAlbumFragment;
            }
            AudioBucketAdapter audioBucketAdapter2 = audioAlbumFragment.audioAdapter;
            if (audioBucketAdapter2 != null) {
                f.h.b.d_2.d(audioAlbumFragment, "solAudioBucketSelectListener");
                audioBucketAdapter2.bucketSelectionCallback = audioAlbumFragment;
            }
        } catch (Exception unused) {
        }
    }

    @Override // d.n.b.m
    public void c0(Bundle outState) {
        try {
            super.c0(outState);
            // Each creation starts with an empty selection.
            this.selectedItems.clear();
            Handler handler = new Handler();
            f.h.b.d_2.d(handler, "<set-?>");
            this.threadHandler = handler;
            d.n.b.p p1 = u();
            AlbumViewModel viewModel;
            if (p1 == null) {
                viewModel = null;
            } else {
                viewModel = (AlbumViewModel) new a0(p1).a(AlbumViewModel.class);
            }
            // Without a view model the method fails. sneakyThrow rethrows the exception unchanged,
            // checked or not.
            if (viewModel == null) {
                throw new Exception("Invalid Call");
            }
            this.viewModel = viewModel;
            List<VideoItem> audios = viewModel.audiosLiveData.d();
            if (audios != null) {
                f.e.b_2.a(audios);
            }
            viewModel.audiosLiveData.e(this, new BucketObserver(this));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.events.sender.AudioSelectionCallback
    public void onStart(int bucketIndex, ArrayList<VideoItem> audiosList, boolean dataBoolean) {
        f.h.b.d_2.d(audiosList, "audiosList");
        try {
            AudioListLoader audioListLoader = new AudioListLoader(this, bucketIndex, audiosList, dataBoolean);
            audioListLoader.job = e.e.b.c.a.V(audioListLoader, null, 0, new SelectSingleBucketCoroutine2(audioListLoader, null), 3, null);
        } catch (Exception unused) {
        }
    }

    @Override // app.events.sender.AudioListenerHolder
    public void onError(String audioPath) {
        // Opens audioPath in an app chosen through a chooser, but only when the file exists;
        // otherwise nothing happens.
        f.h.b.d_2.d(audioPath, "audioPath");
        File vid = new File(audioPath);
        if (vid.exists()) {
            Context context = getFinalContext();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the chosen app can read the URI.
                intent.setFlags(1);
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileUriHelper.getFileUri(context, vid) : Uri.fromFile(vid);
                intent.setDataAndType(uri, "audio/*");
                // A handler is checked for first, so startActivity is not reached when no app
                // matches; a short toast is shown instead (duration 0).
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

    @h.a.a.m(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(AudioBucketsPayload audiosBucketModel) {
        f.h.b.d_2.d(audiosBucketModel, "audiosBucketModel");
        if (D0().B0().isFinishing()) {
            return;
        }
        try {
            // With albums already loaded, a new payload triggers a refresh only while something is
            // selected; otherwise it is dropped. With no albums loaded, the refresh always runs.
            if (this.albumList.size() > 0) {
                if (this.selectedItems.size() <= 0) {
                    return;
                }
                // Wraps the payload's bucket list in a new payload stored as currentBucket for
                // delayedRefreshTask.
                AudioBucketsPayload audiosBucketModelLaunched = new AudioBucketsPayload(audiosBucketModel.audioBuckets);
                f.h.b.d_2.d(audiosBucketModelLaunched, "<set-?>");
                this.currentBucket = audiosBucketModelLaunched;
                Handler handler = new Handler();
                f.h.b.d_2.d(handler, "<set-?>");
                this.delayHandler = handler;
                // delayedRefreshTask runs 100 ms later on this thread's looper.
                getDelayHandler().postDelayed(this.delayedRefreshTask, 100L);
                return;
            }
            AudioBucketsPayload audiosBucketModelLaunched2 = new AudioBucketsPayload(audiosBucketModel.audioBuckets);
            f.h.b.d_2.d(audiosBucketModelLaunched2, "<set-?>");
            this.currentBucket = audiosBucketModelLaunched2;
            Handler handler2 = new Handler();
            f.h.b.d_2.d(handler2, "<set-?>");
            this.delayHandler = handler2;
            getDelayHandler().postDelayed(this.delayedRefreshTask, 100L);
        } catch (Exception unused) {
        }
    }

    @Override // d.n.b.m
    public void g0() {
        // Removes only the callbacks and messages whose token is this fragment; passing null would
        // remove them all.
        getThreadHandler().removeCallbacksAndMessages(this);
        this.J = true;
    }

    @Override // d.n.b.m
    public void h0() {
        try {
            firstStart = true;
            this.albumList.clear();
            this.selectedItems.clear();
            this.deselectedItems.clear();
            h.a.a.c_2.b().o(this);
            h.a.a.c_2.b().m(this);
            e.e.b.c.a.i(e.e.b.c.a.b(null, 1, null), null, 1, null);
            new ArrayList<>();
            new ArrayList<>();
            e.e.b.c.a.i(e.e.b.c.a.b(null, 1, null), null, 1, null);
            new ArrayList<>();
            new ArrayList<>();
            e.e.b.c.a.i(e.e.b.c.a.b(null, 1, null), null, 1, null);
            // delayHandler is set only after a payload arrives. Checking the field avoids the
            // getter, which never returns null.
            if (this.delayHandler != null) {
                getDelayHandler().removeCallbacks(this.delayedRefreshTask);
            }
            // The field is checked directly because getProgressDialog only ever returns a non-null
            // dialog or throws.
            if (this.progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception unused) {
        }
        // Placed outside the try so it still runs when cleanup throws.
        this.J = true;
    }

    @Override // d.n.b.m
    public void r0() {
        this.J = true;
        firstStart = true;
    }

    @Override // d.n.b.m
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.h.b.d_2.d(inflater, "inflater");
        // finalContext, progressDialog, rootView and audioExpandableList are all set here; the
        // getters used elsewhere rely on this having run.
        d.n.b.p p1 = B0();
        f.h.b.d_2.c(p1, "requireActivity()");
        f.h.b.d_2.d(p1, "<set-?>");
        this.finalContext = p1;
        ProgressDialog progressDialog = new ProgressDialog(getFinalContext());
        f.h.b.d_2.d(progressDialog, "<set-?>");
        this.progressDialog = progressDialog;
        // Not cancelable, so it stays open until code dismisses it, as AlbumDismissTask and h0 do.
        getProgressDialog().setCancelable(false);
        View viewInflated = inflater.inflate(R.layout.solaudios_albumfrag, container, false);
        f.h.b.d_2.c(viewInflated, "inflater.inflate(R.layout.solaudios_albumfrag, container, false)");
        f.h.b.d_2.d(viewInflated, "<set-?>");
        this.rootView = viewInflated;
        // Registration is skipped when f(this) is already true, so recreating the view does not
        // register twice.
        if (!h.a.a.c_2.b().f(this)) {
            h.a.a.c_2.b().l(this);
        }
        firstStart = true;
        View view = this.rootView;
        if (view != null) {
            View findViewById = view.findViewById(R.id.audioExpandableList);
            f.h.b.d_2.c(findViewById, "viewFinal.findViewById(R.id.audioExpandableList)");
            ExpandableListView expandableListView = (ExpandableListView) findViewById;
            f.h.b.d_2.d(expandableListView, "<set-?>");
            this.audioExpandableList = expandableListView;
            View view2 = this.rootView;
            if (view2 != null) {
                return view2;
            }
            f.h.b.d_2.h("viewFinal");
            throw null;
        }
        f.h.b.d_2.h("viewFinal");
        throw null;
    }

    /**
     * Like the other getters below, this never returns null: an unset field ends in a throw.
     */
    public final ExpandableListView getAudioExpandableList() {
        ExpandableListView expandableGrpList = this.audioExpandableList;
        if (expandableGrpList != null) {
            return expandableGrpList;
        }
        f.h.b.d_2.h("audioExpandableList");
        throw null;
    }

    public final Handler getDelayHandler() {
        Handler handler = this.delayHandler;
        if (handler != null) {
            return handler;
        }
        f.h.b.d_2.h("delayHandler");
        throw null;
    }

    public final Context getFinalContext() {
        Context context = this.finalContext;
        if (context != null) {
            return context;
        }
        f.h.b.d_2.h("finalContext");
        throw null;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        f.h.b.d_2.h("progressDialog");
        throw null;
    }

    public final Handler getThreadHandler() {
        Handler handler = this.threadHandler;
        if (handler != null) {
            return handler;
        }
        f.h.b.d_2.h("threadHandler");
        throw null;
    }

    @Override // app.events.sender.AudioSelectionCallback
    public void onFinish(int bucketIndex, ArrayList<VideoItem> audiosList, boolean audBucket) {
        f.h.b.d_2.d(audiosList, "audiosList");
        int imgCount = 0;
        try {
            if (audBucket) {
                // There is no duplicate check, so selecting the same item twice lists it twice.
                this.selectedItems.add((VideoItem) audiosList.get(bucketIndex));
                boolean itemFound = false;
                int index = 0;
                Iterator<VideoItem> it = this.deselectedItems.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (f.h.b.d_2.a(it.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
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
                // A one-item list of its own for SelectListRunnable, separate from audiosList.
                ArrayList<VideoItem> pendingList = new ArrayList<>();
                pendingList.clear();
                pendingList.add((VideoItem) audiosList.get(bucketIndex));
                getThreadHandler().post(new SelectListRunnable(this, pendingList));
            } else {
                boolean itemFound2 = false;
                int index2 = 0;
                Iterator<VideoItem> it2 = this.deselectedItems.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (f.h.b.d_2.a(it2.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
                            itemFound2 = true;
                            break;
                        }
                        index2++;
                    } else {
                        index2 = -1;
                        break;
                    }
                }
                // An item already in deselectedItems is not added again; its entry has enabled set
                // to false instead.
                if (itemFound2) {
                    ((VideoItem) this.deselectedItems.get(index2)).enabled = false;
                } else {
                    this.deselectedItems.add((VideoItem) audiosList.get(bucketIndex));
                }
                // Removes only the first selectedItems entry with a matching subtitle; imgCount is
                // -1 when there is none.
                Iterator<VideoItem> it3 = this.selectedItems.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        if (f.h.b.d_2.a(it3.next().subtitle, ((VideoItem) audiosList.get(bucketIndex)).subtitle)) {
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
            Log.i("delImagesFragmentData", f.h.b.d_2.g("singleItemClicked: check bucket data =  ", Integer.valueOf(this.selectedItems.size())));
        } catch (Exception ex) {
            e.b.a.a.a.t("singleItemClicked: ", ex, ' ', "delImagesFragmentData");
        }
    }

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
        throw (T) thrown;
    }

    /**
     * Static, so one value is shared across all instances. This class only ever sets it to true.
     */
    public static boolean firstStart = true;
}
