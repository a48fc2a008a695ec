/*
 * Holds the selection state for an image-selection screen: three VideoItem lists and the
 * ImageSelectFragment2 they belong to. It also serves as a coroutine scope whose context is the
 * main dispatcher plus its own Job. The two-argument constructor first runs the no-argument one,
 * which creates empty lists and a Job with no parent, and then stores the buffer and the fragment.
 */
package app.image.select;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.transfer.share.VideoItem;

public final class ImageSelectFragment implements CoroutineScope {
    public ArrayList<VideoItem> selectionBuffer;
    /**
     * activity is read from this reference right after it is created, so both fields point to the
     * same object.
     */
    public WeakReference<ImageSelectFragment2> activityRef;
    public ImageSelectFragment2 activity;
    public ArrayList<VideoItem> selectedImages;
    public ArrayList<VideoItem> tempImages;
    public Job job;

    public static final ImageSelectFragment2 getActivityFragment(ImageSelectFragment obj) {
    return obj.activity;

    }

    public final ArrayList<VideoItem> getSelectedItems() {
        return this.selectedImages;

    }

    public final ArrayList<VideoItem> getSelectedVideos() {
        return this.tempImages;

    }
    @Override
    public CoroutineContext getCoroutineContext() {
        // main dispatcher combined with this scope's job
        return Dispatchers.getMain().plus(this.job);
    }


    public ImageSelectFragment() {
        this.selectedImages = new ArrayList<>();
        this.tempImages = new ArrayList<>();
        // Passing null gives a Job with no parent, so cancelling it affects only coroutines
        // launched in this scope.
        this.job = JobKt.Job((Job) null);
    }

    // selectionBuffer is the view model's current list of selected images
    public ImageSelectFragment(ImageSelectFragment2 activity, ArrayList<VideoItem> selectionBuffer) {
        // This runs first so that the lists and the job exist before the fields below are set.
        this();
        this.selectionBuffer = selectionBuffer;
        this.activityRef = new WeakReference<>(activity);
        this.activity = activityRef.get();
    }

}
