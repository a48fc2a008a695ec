/*
 * Shows a small grid of up to four thumbnails taken from a shared video list: cells 0 to 3 display
 * the videos at indexes firstPosition to fourthPosition, and the caller-supplied count sets how
 * many cells exist. Each bound cell loads its thumbnail with Glide, shows the selected icon from
 * the video's enabled flag, and gets its own pair of click and long-click listeners.
 * toggleSelection flips a video's enabled flag only while VideosAlbumFragment.isActive is set,
 * rebinds the affected cell, and reports the change with bucketId to videoSelectListener.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.events.notifier.VideoSelectListener;
import app.transfer.share.VideoItem;
import app.video.album.VideosAlbumFragment;

import java.util.ArrayList;

public final class VideoGridAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller; the four position fields index into it, and toggleSelection writes
     * enabled flags back into it.
     */
    public final ArrayList<VideoItem> videos;
    public final RequestOptions requestOptions;
    public final Context context;
    public final int thumbSize;
    /**
     * Number of cells reported by getItemCount; cells at position 4 and beyond are hidden in
     * onBindViewHolder.
     */
    public int count;
    /**
     * Passed unchanged as the first argument of onProgress on every toggle.
     */
    public int bucketId;
    /**
     * Indexes into videos for cells 0 to 3 in order; an index at or past videos.size() leaves that
     * cell without a video.
     */
    public int firstPosition;
    public int secondPosition;
    public int thirdPosition;
    public int fourthPosition;
    public VideoSelectListener videoSelectListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only VideoGridHolder instances.
        VideoGridHolder holder = (VideoGridHolder) viewHolder;
        try {
            if (position != 0) {
                if (position == 1) {
                    // An out-of-range index returns before any binding, so unlike cell 0 this cell
                    // is not hidden and keeps what the holder last showed.
                    if (this.secondPosition >= this.videos.size()) {
                        return;
                    }
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.videos.get(this.secondPosition).subtitle);
                    requestBuilder.thumbnail(0.5F);
                    requestBuilder.apply(this.requestOptions).into(holder.thumbnail);
                    if (this.videos.get(this.secondPosition).enabled) {
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedIcon.setVisibility(View.GONE);
                    }

                    // Each of the four cells uses its own listener classes, built with this
                    // adapter and, for clicks, the holder and cell position.
                    holder.thumbnail.setOnClickListener(new FirstTypeClickListener(this, holder, position));
                    holder.thumbnail.setOnLongClickListener(new FirstTypeLongClickListener(this));
                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    holder.thumbIcon.bringToFront();
                    return;
                }
                if (position == 2) {
                    if (this.thirdPosition >= this.videos.size()) {
                        return;
                    }
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.videos.get(this.thirdPosition).subtitle);
                    requestBuilder.thumbnail(0.5F);
                    requestBuilder.apply(this.requestOptions).into(holder.thumbnail);
                    if (this.videos.get(this.thirdPosition).enabled) {
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedIcon.setVisibility(View.GONE);
                    }

                    holder.thumbnail.setOnClickListener(new SecondTypeClickListener(this, holder, position));
                    holder.thumbnail.setOnLongClickListener(new SecondTypeLongClickListener(this));
                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    holder.thumbIcon.bringToFront();
                    return;
                }
                if (position == 3) {
                    if (this.fourthPosition >= this.videos.size()) {
                        return;
                    }
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.videos.get(this.fourthPosition).subtitle);
                    requestBuilder.thumbnail(0.5F);
                    requestBuilder.apply(this.requestOptions).into(holder.thumbnail);
                    if (this.videos.get(this.fourthPosition).enabled) {
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedIcon.setVisibility(View.GONE);
                    }

                    holder.thumbnail.setOnClickListener(new ThirdTypeClickListener(this, holder, position));
                    holder.thumbnail.setOnLongClickListener(new ThirdTypeLongClickListener(this));
                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    holder.thumbIcon.bringToFront();
                    return;
                }
            } else if (this.firstPosition < this.videos.size()) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.videos.get(this.firstPosition).subtitle);
                requestBuilder.thumbnail(0.5F);
                requestBuilder.apply(this.requestOptions).into(holder.thumbnail);
                if (this.videos.get(this.firstPosition).enabled) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedIcon.setVisibility(View.GONE);
                }

                holder.thumbnail.setOnClickListener(new FixedItemClickListener(this, holder, position));
                holder.thumbnail.setOnLongClickListener(new FixedItemLongClickListener(this));
                holder.thumbIcon.setVisibility(View.VISIBLE);
                holder.thumbIcon.bringToFront();
                return;
            }

            // Any other cell is hidden.
            holder.itemLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // count is not checked against videos.size() or the four bound cells.
        return this.count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.solvid_griditemrow, parent, false);
        return new VideoGridHolder(view);
    }

    /**
     * variable is the cell position to rebind, and position is the index into videos; for example,
     * toggleSelection(h, 2, thirdPosition) flips videos.get(thirdPosition) and rebinds cell 2.
     * Nothing happens while VideosAlbumFragment.isActive is false.
     */
    public final void toggleSelection(VideoGridHolder holder, int variable, int position) {
        if (VideosAlbumFragment.isActive) {
            if (videos.get(position).enabled) {
                holder.selectedIcon.setVisibility(View.GONE);
                videos.get(position).enabled = false;
                // The icon is set directly, and the rebind then redraws the cell from the updated
                // enabled flag.
                this.notifyItemRangeChanged(variable, 1);
                VideoSelectListener listener = this.videoSelectListener;
                // With no listener set, only the local flag and icon change.
                if (listener != null) {
                    // onProgress receives bucketId, the whole list, the new state (false here) and
                    // the video index.
                    listener.onProgress(this.bucketId, this.videos, false, position);
                }
            } else {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                this.videos.get(position).enabled = true;
                this.notifyItemRangeChanged(variable, 1);
                VideoSelectListener listener = this.videoSelectListener;
                if (listener != null) {
                    listener.onProgress(this.bucketId, this.videos, true, position);
                }
            }

        }
    }

    public VideoGridAdapter(ArrayList<VideoItem> videosList, Context context, int count, int firstPosition, int secondPosition, int thirdPosition, int fourthPosition, int bucketId) {
        super();
        this.videos = videosList;
        this.context = context;
        this.count = count;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.thirdPosition = thirdPosition;
        this.fourthPosition = fourthPosition;
        this.bucketId = bucketId;
        // The _75sdp dimension in pixels, truncated to int, used as the square Glide override for
        // every cell.
        this.thumbSize = (int) this.context.getResources().getDimension(R.dimen._75sdp);
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .placeholder(R.drawable.solvideo_placehold).override(thumbSize, thumbSize);
    }

    /**
     * itemLayout is the view hidden for cells that show no video.
     */
    public static final class VideoGridHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public ImageView thumbnail;
        public ImageView thumbIcon;
        public ImageView selectedIcon;

        public VideoGridHolder(View view) {
            super(view);
            View v = view.findViewById(R.id.bucketVideoItem);
            this.thumbnail = (ImageView) v;
            v = view.findViewById(R.id.bucketVideoSelected);
            this.selectedIcon = (ImageView) v;
            v = view.findViewById(R.id.nestedItemRel);
            this.itemLayout = (RelativeLayout) v;
            v = view.findViewById(R.id.videoThumbIcon);
            this.thumbIcon = (ImageView) v;
        }
    }
}
