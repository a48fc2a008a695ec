/*
 * Binds a list of VideoItem entries to RecyclerView rows, drawing each as a video row or, when its
 * title is empty, as a spinner row. getItemViewType chooses the type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder dispatches to bindVideoHolder. bindVideoHolder loads
 * the subtitle through Glide, shows the overlay icon and sets the selection icons from enabled.
 * Per-row click listeners forward taps to the select and preview listeners, which do nothing until
 * the owner sets them.
 */
package app.history.videos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.events.listener.gallery.VideoClickListener;
import app.transfer.share.VideoItem;

public final class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so the click listeners read it as it stands when
     * tapped.
     */
    public final ArrayList<VideoItem> items;
    public final Context context;
    public VideosAdapter.AdapterListener selectListener;
    public VideoClickListener previewListener;
    /**
     * Side in pixels of the square Glide target, from the _75sdp dimension truncated to int, e.g.
     * 187.5 becomes 187.
     */
    public final int videoSize;
    public final RequestOptions requestOptions;
    /**
     * Type for spinner rows; video rows use 0, and onCreateViewHolder sends every non-zero type to
     * the loading layout.
     */
    public final int loadingViewType = 1;

    public VideosAdapter(ArrayList<VideoItem> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
        this.videoSize = (int) context.getResources().getDimension(R.dimen._75sdp);
        // Created once and reused for every row: it caches source and transformed images on disk,
        // fits inside the view, shows the video placeholder meanwhile and decodes at videoSize by
        // videoSize.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.solvideo_placehold).override(this.videoSize, this.videoSize);
        this.requestOptions = requestOptions;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Items with an empty title are shown as the loading row.
    @Override
    public int getItemViewType(int i) {
        // For example, a title of length 0 gives type 1, and any title with at least one character
        // gives type 0.
        return this.items.get(i).title.length() == 0 ? this.loadingViewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solhisvid_adapterrow, viewGroup, false);
            return new VideoViewHolder(inflate);
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solitem_loading, viewGroup, false);
            return new VideoLoadingViewHolder(inflate2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Errors while binding, such as a missing view or an index out of range, are swallowed, so
        // one failing row leaves the others drawing.
        try {
            if (viewHolder instanceof VideoViewHolder) {
                bindVideoHolder((VideoViewHolder) viewHolder, i);
            } else if (viewHolder instanceof VideoLoadingViewHolder) {
                ((VideoLoadingViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }




    public final void bindVideoHolder(VideoViewHolder videoViewHolder, int i) {
        try {
            // The date header is always hidden and the thumbnail shown, so a recycled holder never
            // keeps another row's visibility.
            videoViewHolder.dateLayout.setVisibility(View.GONE);
            videoViewHolder.thumbnail.setVisibility(View.VISIBLE);
            // The subtitle string is the load source. The 0.5 thumbnail first shows a copy at half
            // the target size, about 93 px when videoSize is 187, until the full frame arrives.
            RequestBuilder<Drawable> hisVidBitmap = Glide.with(this.context).load(this.items.get(i).subtitle);
            hisVidBitmap.thumbnail(0.5f);
            hisVidBitmap.apply(this.requestOptions).into(videoViewHolder.thumbnail);

            // Exactly one of the two icons ends up visible: the selected icon when enabled, the
            // unselected one otherwise.
            if (((VideoItem) this.items.get(i)).enabled) {
                videoViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                videoViewHolder.unselectedIcon.setVisibility(View.GONE);
            } else {
                videoViewHolder.selectedIcon.setVisibility(View.GONE);
                videoViewHolder.unselectedIcon.setVisibility(View.VISIBLE);
            }
            // The overlay icon is raised after the thumbnail load is started so it draws above the
            // thumbnail in its parent.
            videoViewHolder.thumbIcon.setVisibility(View.VISIBLE);
            videoViewHolder.thumbIcon.bringToFront();

            // New listeners are made on every bind and capture this index, replacing the ones left
            // from the holder's previous row.
            videoViewHolder.previewIcon.setOnClickListener(new VideoPreviewClickListener(this, i));
            videoViewHolder.thumbnail.setOnClickListener(new VideoSelectClickListener(this, i));
        } catch (Exception unused) {
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout dateLayout;
        public ImageView selectedIcon;
        public ImageView unselectedIcon;
        public ImageView previewIcon;
        public ImageView thumbIcon;
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.videoItem);
            this.thumbnail = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.videoDateRel);
            this.dateLayout = (RelativeLayout) findViewById2;
            View findViewById4 = view.findViewById(R.id.selectedIcon);
            this.selectedIcon = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.unSelectedIcon);
            this.unselectedIcon = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.hisPreviewIcon);
            this.previewIcon = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.videoThumbIcon);
            this.thumbIcon = (ImageView) findViewById7;
        }
    }

    public static final class VideoLoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public VideoLoadingViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) findViewById;
        }
    }


    /**
     * Receives the tapped index, the adapter's list, that item's subtitle and the state to switch
     * to, which is the inverse of its enabled flag.
     */
    public interface AdapterListener {
        void onItemSelected(int num, ArrayList<VideoItem> arrayList, String str, boolean z);
    }

    public final void setSelectListener(VideosAdapter.AdapterListener AdapterListener) {
        this.selectListener = AdapterListener;
    }

    public final void setPreviewListener(VideoClickListener videoClickListener) {
        this.previewListener = videoClickListener;
    }
}
