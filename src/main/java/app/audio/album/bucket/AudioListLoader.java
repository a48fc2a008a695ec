/*
 * Carries one bucket selection run's inputs and outputs between the fragment, its coroutine and
 * AlbumDismissTask: the fragment, the clicked index and list, and whether the run adds or removes
 * items.
 */
package app.audio.album.bucket;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State for one bucket selection run. getCoroutineContext() returns a context that includes job, and onStart
 * replaces job with the coroutine it launches.
 */
public final class AudioListLoader implements CoroutineScope {
    public AudioAlbumFragment activity;
    public int bucketIndex;
    public ArrayList<VideoItem> audiosList;
    public boolean fromSelection;
    public WeakReference<AudioAlbumFragment> contextRef;
    public ArrayList<VideoItem> selectedAudios = new ArrayList<>();
    /**
     * AlbumDismissTask adds the contents of this list to the view model when fromSelection is
     * true.
     */
    public final ArrayList<VideoItem> pendingAudios = new ArrayList<>();
    public Job job = JobKt.Job((Job) null);

    /**
     * Leaves activity and audiosList null, so getAudiosList then throws, while getCoroutineContext
     * still works.
     */
    public AudioListLoader() {
    }

    public final ArrayList<VideoItem> getAudiosList() {
        ArrayList<VideoItem> arrayList = this.audiosList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("solImgList");
        throw null;
    }

    public AudioListLoader(AudioAlbumFragment context, int bucketIndex, ArrayList<VideoItem> solImgList, boolean fromSelection) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        this.fromSelection = fromSelection;
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.bucketIndex = bucketIndex;
        Intrinsics.checkNotNullParameter(solImgList, "<set-?>");
        this.audiosList = solImgList;
        this.selectedAudios.clear();
        this.pendingAudios.clear();
        // The fragment is read back from the weak reference right away, while the caller still
        // holds it, so activity is non-null.
        this.contextRef = new WeakReference<>(context);
        AudioAlbumFragment audioAlbumFragment = this.contextRef.get();
        Intrinsics.checkNotNull(audioAlbumFragment);
        this.activity = audioAlbumFragment;
    }

    @Override // b.a.y
    public CoroutineContext getCoroutineContext() {
        Dispatchers c = Dispatchers.INSTANCE;
        // Coroutines launched in this scope run on the main thread and become children of job, so
        // cancelling job cancels them.
        return Dispatchers.getMain().plus(this.job);
    }
}
