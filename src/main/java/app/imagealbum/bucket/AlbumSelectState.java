/*
 * Shared state for the album bucket selection pass: the fragment, its image lists, and a job that,
 * combined with the main dispatcher, forms the coroutine context. Both tracking lists start empty,
 * and activity must be set before any pass reads it.
 */
package app.imagealbum.bucket;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.transfer.share.VideoItem;
import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

public final class AlbumSelectState implements CoroutineScope {
    public ArrayList<VideoItem> imageList;
    public WeakReference<ImagesAlbumFragment> fragmentRef;
    public ImagesAlbumFragment activity;
    public ArrayList<VideoItem> selectedImages = new ArrayList<>();
    public ArrayList<VideoItem> changedImages = new ArrayList<>();
    public Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) Dispatchers.getMain().plus((CoroutineContext) job);
    }

    public AlbumSelectState() {
        // A parentless job, created here so the context never holds null.
        job = JobKt.Job((Job) null);
    }
}
