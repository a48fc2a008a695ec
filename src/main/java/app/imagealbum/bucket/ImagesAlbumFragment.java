/*
 * Shows image buckets in an expandable list and tracks which images the user selects or deselects.
 * onCreate gets the activity-scoped AlbumViewModel, and onCreateView creates the progress dialog,
 * registers on the default EventBus and observes the view model's image list with ImgListObserver.
 * A sticky ImageBucketsPayload event stores a fresh copy in selectedBucket and posts
 * delayedRunnable 100 ms later. Adapter callbacks arrive through onStart for a whole bucket,
 * onFinish for a single image, onResult to expand or collapse a group, and onError to open an
 * image in a viewer. onDestroyView clears the lists and unregisters, and onDestroy drops pending
 * threadHandler work.
 */
package app.imagealbum.bucket;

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

import app.share.grid.ImageExpandableAdapter;
import app.events.receiver.ImageSelectionCallback;
import app.events.receiver.ImageSelectionSource;
import app.events.bucket.AlbumItem;
import app.events.payload.ImageBucketsPayload;
import app.transfer.share.VideoItem;
import app.filetype.FileUriHelper;
import app.viewmodel.AlbumViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class ImagesAlbumFragment extends Fragment implements ImageSelectionSource, ImageSelectionCallback {
    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so it is shared with other
     * fragments of the same activity; onCreateView reads it directly and needs onCreate to have
     * run first.
     */
    public AlbumViewModel viewModel;
    /**
     * The hosting activity, assigned in onCreateView; read through getFinalContext, which throws
     * while it is unset.
     */
    public Context context;
    public ExpandableListView imageExpandableList;
    public ProgressDialog progressDialog;
    /**
     * Created in onCreate, which runs on the main thread, so posts from onFinish run on the main
     * looper; onDestroy clears everything queued on it.
     */
    public Handler threadHandler;
    /**
     * The buckets handed to the adapter by setupAdapter; eventBusImage treats a non-empty list as
     * already loaded, and onDestroyView empties it.
     */
    public ArrayList<AlbumItem> bucketList = new ArrayList<>();
    public ImageExpandableAdapter bucketAdapter;
    public View rootView;
    /**
     * Replaced by a new payload built from the event's imageBuckets on every accepted sticky
     * event.
     */
    public ImageBucketsPayload selectedBucket;
    /**
     * Images ticked by the user, matched against other lists by subtitle rather than by reference.
     */
    public final ArrayList<VideoItem> selectedImages = new ArrayList<>();
    public final ArrayList<VideoItem> deselectedImages = new ArrayList<>();
    /**
     * Stays null until the first accepted sticky event, which is why onDestroyView tests the field
     * instead of calling getDelayHandler.
     */
    public Handler delayHandler;

    /**
     * A single shared instance, so removeCallbacks in onDestroyView can find and cancel the
     * pending post.
     */
    public final Runnable delayedRunnable = new LaunchDefListRunnable(this);
    /**
     * Static, so it is shared by every instance; each write shown here sets it to true.
     */
    public static boolean isResumed = true;

    // Binds a new bucket adapter to the list and registers this fragment as its expand and select listener
    public static final void setupAdapter(ImagesAlbumFragment fragment) {
        try {
            fragment.bucketAdapter = new ImageExpandableAdapter(fragment.bucketList, fragment.getFinalContext());
            fragment.getImageExpandableList().setAdapter(fragment.bucketAdapter);
            ImageExpandableAdapter adapter = fragment.bucketAdapter;
            // Both listener fields are set to the fragment itself, which implements
            // ImageSelectionSource and ImageSelectionCallback; the null checks only guard the
            // bucketAdapter field.
            if (adapter != null) {
                Intrinsics.checkNotNullParameter(fragment, "solImgExpandInterface");
                adapter.selectionSource = fragment;
            }
            ImageExpandableAdapter listenerAdapter = fragment.bucketAdapter;
            if (listenerAdapter != null) {
                Intrinsics.checkNotNullParameter(fragment, "solImgBucketSelectListener");
                listenerAdapter.callback = fragment;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Throws when called before onCreateView has set the context from the activity.
     */
    public final Context getFinalContext() {
        Context finalContext = this.context;
        if (finalContext != null) {
            return finalContext;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
        }
    }

    /**
     * Rethrows any Throwable unchanged without wrapping, so onCreate can pass on checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so any Throwable is thrown as it is, and
        // returning RuntimeException lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            this.selectedImages.clear();
            // Bound to the looper of the thread running onCreate, which is the main thread.
            Handler handler = new Handler();
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            this.threadHandler = handler;
            FragmentActivity activity = this.getActivity();
            AlbumViewModel model;
            // A fragment with no attached activity cannot get the view model, and creation is
            // aborted with an exception.
            if (activity == null) {
                model = null;
            } else {
                model = new ViewModelProvider(activity).get(AlbumViewModel.class);
            }

            if (model == null) {
                throw new Exception("Invalid Call");
            }

            this.viewModel = model;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            List<VideoItem> list = model.imagesLiveData.getValue();
            if (list != null) {
            }
        } catch (Throwable thrown) {
            // Any failure, including the Invalid Call exception, reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        // From here on getFinalContext succeeds; the dialog, the adapter and the image viewer all
        // use this activity as their context.
        this.context = activity;
        ProgressDialog dialog = new ProgressDialog(this.getFinalContext());
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.progressDialog = dialog;
        // Back presses cannot dismiss the dialog; onDestroyView dismisses it if it is still
        // showing.
        this.getProgressDialog().setCancelable(false);
        View view = inflater.inflate(com.teldalix.easyfastsharing.anyfiletransfer.share.R.layout.solimgs_album_frag,
                container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.solimgs_album_frag, container, false)");
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.rootView = view;
        // EventBus rejects registering the same subscriber twice, so the check keeps a re-created
        // view from failing; registering also delivers any stored sticky ImageBucketsPayload to
        // eventBusImage straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isResumed = true;
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }
        View listView = root.findViewById(com.teldalix.easyfastsharing.anyfiletransfer.share.R.id.imageExpandableList);
        Intrinsics.checkNotNullExpressionValue(listView, "viewFinal.findViewById(R.id.imageExpandableList)");
        ExpandableListView expandableList = (ExpandableListView) listView;
        Intrinsics.checkNotNullParameter(expandableList, "<set-?>");
        this.imageExpandableList = expandableList;
        // Tied to the view lifecycle, so the observer stops with the view and a new one is added
        // on each onCreateView.
        this.viewModel.imagesLiveData.observe(getViewLifecycleOwner(), new ImgListObserver(this));
        View finalRoot = this.rootView;
        if (finalRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }
        return finalRoot;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, so no delayed task runs after destroy.
        this.getThreadHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            isResumed = true;

            // Emptying the lists means that when the view is created again, eventBusImage takes
            // its first-load branch.
            this.bucketList.clear();
            this.selectedImages.clear();
            this.deselectedImages.clear();
            // Unregisters from the event bus, which the onCreateView registration requires before the view
            // goes away.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<File>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<VideoItem>();
            new ArrayList<VideoItem>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // Testing the field instead of calling the getter avoids a throw when no sticky event
            // has arrived yet.
            if (this.delayHandler != null) {
                this.getDelayHandler().removeCallbacks(this.delayedRunnable);
            }

            // progressDialog is tested first because onCreateView may never have run for this
            // instance.
            if (this.progressDialog != null && this.getProgressDialog().isShowing()) {
                this.getProgressDialog().dismiss();
            }
        } catch (Exception ex) {
        }

        // Cleanup errors are caught above, so this call is always reached.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStart(int position, ArrayList<VideoItem> solImgList, boolean selected) {
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");

        try {
            Log.i("totalDoneSize", "bucketItemClicked: position outside  " + position + " ");
            BucketClickScope scope = new BucketClickScope(this, position, solImgList, selected);
            scope.job = new SelectSingleBucketCoroutine2(scope, null).launch();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onError(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");

        File file = new File(imagePath);
        if (file.exists()) {
            Context finalContext = this.getFinalContext();

            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the URI.
                intent.setFlags(1);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileUriHelper.getUriForFile(finalContext, file);
                } else {
                    uri = Uri.fromFile(file);
                }

                intent.setDataAndType(uri, "image/*");
                // Starts the chooser only if some installed app can handle the intent; otherwise
                // it shows a toast.
                if (intent.resolveActivityInfo(finalContext.getPackageManager(), 0) != null) {
                    finalContext.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(finalContext.getApplicationContext(), "No app found in this device to view this file", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Throws rather than returning null until onCreate has assigned the handler.
     */
    public final Handler getThreadHandler() {
        Handler handler = this.threadHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
            throw null;
        }
    }

    /**
     * Throws until onCreateView has created the dialog.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    /**
     * Throws until the first accepted sticky event has created the handler.
     */
    public final Handler getDelayHandler() {
        Handler handler = this.delayHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("delayHandler");
            throw null;
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void eventBusImage(ImageBucketsPayload imagesBucketModel) {
        Intrinsics.checkNotNullParameter(imagesBucketModel, "imagesBucketModel");
        // requireParentFragment throws if this fragment is not nested in another fragment.
        if (this.requireParentFragment().requireActivity().isFinishing()) {
            return;
        }

        try {
            Handler handler;
            // Once buckets are loaded, a new payload is used only while at least one image is
            // selected. Example: 3 buckets loaded and no selection returns here, while an empty
            // bucketList always goes on to post.
            if (this.bucketList.size() > 0) {
                if (this.selectedImages.size() <= 0) {
                    return;
                }

                ImageBucketsPayload bucket = new ImageBucketsPayload(imagesBucketModel.imageBuckets);
                Intrinsics.checkNotNullParameter(bucket, "<set-?>");
                this.selectedBucket = bucket;
                handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
            } else {
                ImageBucketsPayload bucket = new ImageBucketsPayload(imagesBucketModel.imageBuckets);
                Intrinsics.checkNotNullParameter(bucket, "<set-?>");
                this.selectedBucket = bucket;
                handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
            }

            this.delayHandler = handler;
            // Runs the shared delayedRunnable 100 ms later on the main thread.
            this.getDelayHandler().postDelayed(this.delayedRunnable, 100L);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onFinish(int position, ArrayList<VideoItem> solImgList, boolean selected) {
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        int index = 0;

        try {
            Handler handler;
            Runnable runnable;
            if (selected) {
                // Adds the tapped image to selectedImages, then drops the first deselectedImages
                // entry with the same subtitle, if there is one.
                this.selectedImages.add(solImgList.get(position));
                Iterator<VideoItem> iterator = this.deselectedImages.iterator();

                // Linear search that leaves index at the first subtitle match, or -1 when there is
                // none. Example: deselected subtitles [a, b, c] and tapped b gives 1, and that
                // entry is removed.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    if (Intrinsics.areEqual(iterator.next().subtitle, solImgList.get(position).subtitle)) {
                        break;
                    }

                    ++index;
                }

                if (index != -1) {
                    this.deselectedImages.remove(index);
                }

                // The runnable gets a new list holding only the tapped image.
                ArrayList<VideoItem> selectListToSend = new ArrayList<>();
                selectListToSend.clear();
                selectListToSend.add(solImgList.get(position));
                handler = this.getThreadHandler();
                runnable = new SendSelectedListRunnable(this, selectListToSend);
            } else {
                // On deselect, a deselectedImages entry with the same subtitle is marked disabled,
                // or the image is added if none exists; then its first match is removed from
                // selectedImages.
                Iterator<VideoItem> iterator = this.deselectedImages.iterator();
                int deselectedIndex = 0;

                while (true) {
                    if (!iterator.hasNext()) {
                        deselectedIndex = -1;
                        break;
                    }

                    if (Intrinsics.areEqual(iterator.next().subtitle, solImgList.get(position).subtitle)) {
                        break;
                    }

                    ++deselectedIndex;
                }

                if (deselectedIndex != -1) {
                    this.deselectedImages.get(deselectedIndex).enabled = false;
                } else {
                    this.deselectedImages.add(solImgList.get(position));
                }

                // index still holds 0 from its declaration, because only the selected branch
                // changes it before this loop.
                Iterator<VideoItem> selectedIterator = this.selectedImages.iterator();

                while (true) {
                    if (!selectedIterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    if (Intrinsics.areEqual(selectedIterator.next().subtitle, solImgList.get(position).subtitle)) {
                        break;
                    }

                    ++index;
                }

                if (index != -1) {
                    this.selectedImages.remove(index);
                }

                handler = this.getThreadHandler();
                runnable = new ForwardCheckRunnable(this);
            }

            // Posting runs the follow-up in a later main-thread message, after both lists have
            // been updated.
            handler.post(runnable);
            Log.i("delImagesFragmentData", "singleItemClicked: check bucket data =  " + this.selectedImages.size());
        } catch (Exception ex) {
            Log.i("delImagesFragmentData", "singleItemClicked: " + ex + ' ');
        }

    }

    @Override
    public void onResult(boolean isExpandable, int groupPosition) {
        try {
            if (isExpandable) {
                getImageExpandableList().expandGroup(groupPosition, true);
            } else {
                getImageExpandableList().collapseGroup(groupPosition);
            }
        } catch (Exception ex) {

        }
    }

    public final ExpandableListView getImageExpandableList() {
        ExpandableListView list = this.imageExpandableList;
        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageExpandableList");
            throw null;
        }
    }
}
