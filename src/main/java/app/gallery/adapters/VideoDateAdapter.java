/*
 * Shows videos grouped by date in a RecyclerView, reading the videos and dateGroups lists at the
 * same adapter position. A video with an empty title turns its row into a loading row with a
 * spinner. Otherwise, a date entry with an empty title makes the row a Glide-loaded video
 * thumbnail, and a non-empty one makes it a date header. Each video's count field indexes the date
 * group whose enabled flag picks the "Select All" or "Unselect All" label. Every date row gets
 * click, long-click and select-all listeners at bind time, each built with this adapter and the
 * row position.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.events.listener.gallery.VideoClickListener;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.util.ArrayList;

public final class VideoDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for loading rows, set to 1 in the constructor so it differs from 0, the type
     * onCreateViewHolder maps to the date/video layout.
     */
    public final int headerViewType;
    public final ArrayList<VideoItem> videos;
    public final ArrayList<DateItem> dateGroups;
    public final RequestOptions requestOptions;
    public final Context context;
    public final int thumbSize;
    public VideoClickListener dateSelectListener;

    // An item without a name is shown as the loading row.
    @Override
    public int getItemViewType(int position) {
        boolean isLoadingItem;
        if (videos.get(position).title.length() == 0) {
            isLoadingItem = true;
        } else {
            isLoadingItem = false;
        }

        // Example: a video titled "" yields 1 and gets the loading layout; any non-empty title
        // yields 0.
        return isLoadingItem ? headerViewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An exception thrown while binding is caught and ignored, so the holder keeps whatever it
        // showed before.
        try {
            if (holder instanceof VideoDateHolder) {
                this.bindDateHolder((VideoDateHolder) holder, position);
            } else if (holder instanceof LoadingHolder) {
                ((LoadingHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    public final void bindDateHolder(VideoDateHolder holder, int position) {
        try {
            // With an empty dateGroups list nothing on the holder is changed, but the listeners at
            // the end of bindDateHolder are still attached.
            if (dateGroups.size() > 0) {
                boolean isVideoRow;
                // dateGroups is read at the adapter position, so it needs an entry for every
                // video; a position past its end throws and the catch below ends the binding.
                if (dateGroups.get(position).title.length() == 0) {
                    isVideoRow = true;
                } else {
                    isVideoRow = false;
                }

                if (isVideoRow) {
                    holder.dateLayout.setVisibility(View.GONE);
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    // The video's subtitle value is the Glide load model, and requestOptions caps
                    // the image at thumbSize square with a placeholder until it arrives.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(videos.get(position).subtitle);
                    requestBuilder.thumbnail(0.5f);
                    requestBuilder.apply(requestOptions).into(holder.thumbnail);
                    if (videos.get(position).enabled) {
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedIcon.setVisibility(View.GONE);
                    }

                    // The video's count is an index into dateGroups naming its group; for example,
                    // count 0 with dateGroups.get(0).enabled true shows "Unselect All".
                    if (dateGroups.get(videos.get(position).count).enabled) {
                        holder.selectAllText.setText("Unselect All");
                    } else {
                        holder.selectAllText.setText("Select All");
                    }

                    holder.thumbIcon.setVisibility(View.VISIBLE);
                    // bringToFront draws the thumb icon above the thumbnail within the row layout.
                    holder.thumbIcon.bringToFront();
                } else {
                    // A header is shown only when its width is above zero; at zero or below it
                    // stays hidden, although its text is still set.
                    if (dateGroups.get(position).width > 0) {
                        holder.dateLayout.setVisibility(View.VISIBLE);
                        holder.dateText.setText(dateGroups.get(position).title);
                    } else {
                        holder.dateLayout.setVisibility(View.GONE);
                        holder.dateText.setText(dateGroups.get(position).title);
                    }

                    holder.thumbnail.setVisibility(View.GONE);
                    holder.selectedIcon.setVisibility(View.GONE);
                    if (dateGroups.get(videos.get(position).count).enabled) {
                        holder.selectAllText.setText("Unselect All");
                    } else {
                        holder.selectAllText.setText("Select All");
                    }

                    holder.thumbIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

        // These run after the try, so every date row, even one whose binding failed, gets
        // listeners carrying its position and, for two of them, its holder.
        holder.thumbnail.setOnLongClickListener(new ItemLongClickListener(this, position));
        holder.thumbnail.setOnClickListener(new ExpandClickListener(this, position, holder));
        holder.selectAllText.setOnClickListener(new SelectAllClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        // The row count comes from videos alone; dateGroups is not counted here.
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 inflates the date/video row; any other type, here only headerViewType, inflates
        // the loading row.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.solvids_adapterrow, parent, false);
            return new VideoDateAdapter.VideoDateHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.solitem_loading, parent, false);
            return new VideoDateAdapter.LoadingHolder(view);
        }
    }

    public VideoDateAdapter(ArrayList<VideoItem> videosList, ArrayList<DateItem> videosSolDateList, Context context) {
        super();
        this.videos = videosList;
        this.dateGroups = videosSolDateList;
        this.context = context;
        // The _75sdp dimension in pixels, truncated to int, used as both width and height of the
        // Glide override.
        this.thumbSize = (int) this.context.getResources().getDimension(R.dimen._75sdp);
        // DiskCacheStrategy.ALL caches both the source and the resized image, and fitCenter scales
        // each thumbnail to fit inside the thumbSize square.
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .placeholder(R.drawable.solvideo_placehold).override(thumbSize, thumbSize);
        this.headerViewType = 1;
    }

    public static final class VideoDateHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public RelativeLayout dateLayout;
        public ImageView thumbnail;
        public ImageView thumbIcon;
        public TextView selectAllText;
        public ImageView selectedIcon;

        public VideoDateHolder(View view) {
            super(view);
            View v = view.findViewById(R.id.videoItem);
            this.thumbnail = (ImageView) v;
            v = view.findViewById(R.id.videoDate);
            this.dateText = (TextView) v;
            v = view.findViewById(R.id.videoDateRel);
            this.dateLayout = (RelativeLayout) v;
            v = view.findViewById(R.id.nestedSelect);
            this.selectAllText = (TextView) v;
            v = view.findViewById(R.id.selectedIcon);
            this.selectedIcon = (ImageView) v;
            v = view.findViewById(R.id.videoThumbIcon);
            this.thumbIcon = (ImageView) v;
        }
    }

    /**
     * Holds only the progress bar, which onBindViewHolder sets visible for loading rows.
     */
    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View itemView) {
            super(itemView);
            View progressView = itemView.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) progressView;
        }
    }
}
