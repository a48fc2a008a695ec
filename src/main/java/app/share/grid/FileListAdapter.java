/*
 * Binds a RecyclerView in which each position is a date header, an image thumbnail or a loading
 * spinner. Two lists run in parallel by position: images decides the view type, where an empty
 * title means a loading row, and dateGroups decides whether a regular row is a header (non-empty
 * title) or an image. Each VideoItem's count points at its own header in dateGroups. bindImage
 * fills the cell and attaches ItemLongClick, RowExpandClick and SelectAllClick, which report back
 * through the public listener field.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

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

import app.events.listener.ImageActionListener;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;


import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from outside after construction and null until then; the click helpers that read it
     * check for null before calling it.
     */
    public ImageActionListener listener;
    /**
     * Held by reference, not copied, so the caller and any listener that gets this list through
     * onUpdate or onSuccess see the same entries the adapter binds.
     */
    public final ArrayList<VideoItem> images;
    /**
     * Indexed both by adapter position and by VideoItem.count; it must be at least as long as
     * images for bindImage to fill every row.
     */
    public final ArrayList<DateItem> dateGroups;
    public final Context context;
    /**
     * Pixel size of the _75sdp dimension, used as both the width and the height of each decoded
     * thumbnail.
     */
    public final int thumbSize;
    public final RequestOptions requestOptions;
    /**
     * View type for rows whose VideoItem title is empty; 0 is the type for every other row.
     */
    public final int loadingViewType = 1;

    /**
     * Holder for a loading row; onBindViewHolder only makes its progress bar visible.
     */
    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;

        public LoadingHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.progressBar)");
            this.progress = (ProgressBar) findViewById;
        }
    }

    /**
     * Holds the views of one regular row. The same holder shows either a header or an image, so
     * bindImage sets each view's visibility on every bind to undo what a recycled row showed.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView dateText;
        public RelativeLayout dateLayout;
        public TextView selectAllText;
        public ImageView selectedIcon;

        public FileViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View imageItemView = view.findViewById(R.id.imageItem);
            Intrinsics.checkNotNullExpressionValue(imageItemView, "view.findViewById(R.id.imageItem)");
            this.thumbnail = (ImageView) imageItemView;
            View imageDateView = view.findViewById(R.id.imageDate);
            Intrinsics.checkNotNullExpressionValue(imageDateView, "view.findViewById(R.id.imageDate)");
            this.dateText = (TextView) imageDateView;
            View imageDateRelView = view.findViewById(R.id.imageDateRel);
            Intrinsics.checkNotNullExpressionValue(imageDateRelView, "view.findViewById(R.id.imageDateRel)");
            this.dateLayout = (RelativeLayout) imageDateRelView;
            View nestedSelectView = view.findViewById(R.id.nestedSelect);
            Intrinsics.checkNotNullExpressionValue(nestedSelectView, "view.findViewById(R.id.nestedSelect)");
            this.selectAllText = (TextView) nestedSelectView;
            View selectedIconView = view.findViewById(R.id.selectedIcon);
            Intrinsics.checkNotNullExpressionValue(selectedIconView, "view.findViewById(R.id.selectedIcon)");
            this.selectedIcon = (ImageView) selectedIconView;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Example: an item with title "" gives 1 and gets a LoadingHolder, and any non-empty title
        // gives 0 and a FileViewHolder.
        return ((VideoItem) this.images.get(i)).title.length() == 0 ? this.loadingViewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            // The catch below swallows any failure, so a bad index leaves the row showing whatever
            // it held before.
            if (holder instanceof FileViewHolder) {
                bindImage((FileViewHolder) holder, i);
            } else if (holder instanceof LoadingHolder) {
                ((LoadingHolder) holder).progress.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }

    public final void bindImage(FileViewHolder fileViewHolder, int i) {
        RequestBuilder<Drawable> request;
        boolean z = true;
        try {
            // With no date groups nothing is bound; only the click listeners below are attached.
            if (this.dateGroups.size() > 0) {
                // z stays true only for an empty header title, which marks the row as an image
                // rather than a date header.
                if (((DateItem) this.dateGroups.get(i)).title.length() != 0) {
                    z = false;
                }
                if (z) {
                    fileViewHolder.dateLayout.setVisibility(View.GONE);
                    fileViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    fileViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    // The item's subtitle is the Glide load source; requestOptions sizes the
                    // decode to thumbSize square and shows a placeholder while it loads.
                    request = Glide.with(this.context).load(((VideoItem) this.images.get(i)).subtitle);
                    request.thumbnail(0.3f);
                    request.apply(this.requestOptions).into(fileViewHolder.thumbnail);
                    // enabled marks the item as picked, and the check icon follows it.
                    if (((VideoItem) this.images.get(i)).enabled) {
                        fileViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        fileViewHolder.selectedIcon.setVisibility(View.GONE);
                    }
                    // count is the index of this item's header in dateGroups, so the label
                    // reflects the whole group's state; for example, an item at position 5 with
                    // count 2 reads dateGroups[2].enabled.
                    if (!((DateItem) this.dateGroups.get(((VideoItem) this.images.get(i)).count)).enabled) {
                        fileViewHolder.selectAllText.setText("Select All");
                    } else {
                        fileViewHolder.selectAllText.setText("Unselect All");
                    }
                } else {
                    // A header with width 0 keeps its text but hides the date bar.
                    if (((DateItem) this.dateGroups.get(i)).width > 0) {
                        fileViewHolder.dateLayout.setVisibility(View.VISIBLE);
                        fileViewHolder.dateText.setText(((DateItem) this.dateGroups.get(i)).title);
                    } else {
                        fileViewHolder.dateLayout.setVisibility(View.GONE);
                        fileViewHolder.dateText.setText(((DateItem) this.dateGroups.get(i)).title);
                    }
                    // Header rows hide the image and the check icon, since a recycled holder may
                    // still show them from an image row.
                    fileViewHolder.thumbnail.setVisibility(View.GONE);
                    fileViewHolder.selectedIcon.setVisibility(View.GONE);
                    if (!((DateItem) this.dateGroups.get(((VideoItem) this.images.get(i)).count)).enabled) {
                        fileViewHolder.selectAllText.setText("Select All");
                    } else {
                        fileViewHolder.selectAllText.setText("Unselect All");
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Attached outside the try, so each row gets fresh listeners capturing this position even
        // when binding threw.
        fileViewHolder.thumbnail.setOnLongClickListener(new ItemLongClick(this, i));
        fileViewHolder.thumbnail.setOnClickListener(new RowExpandClick(this, i, fileViewHolder));
        fileViewHolder.selectAllText.setOnClickListener(new SelectAllClick(this, i, fileViewHolder));
    }

    public FileListAdapter(ArrayList<VideoItem> solImgList, ArrayList<DateItem> imagesSolDateList, Context context) {
        super();
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        Intrinsics.checkNotNullParameter(imagesSolDateList, "imagesSolDateList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.images = solImgList;
        this.dateGroups = imagesSolDateList;
        this.context = context;
        // getDimension returns pixels as a float, and the cast truncates, so 112.5 becomes 112.
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._75sdp);
        // Built once and reused for every row: cache on disk with DiskCacheStrategy.ALL, fit the
        // image inside the box, show the placeholder while loading, and decode at thumbSize by
        // thumbSize.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.solimg_placehold).override(this.thumbSize, this.thumbSize);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .fitCenter()\n        .placeholder(R.drawable.solimg_placehold)\n        .override(dimenW, dimenW)");
        this.requestOptions = options;
    }

    // redraws the date header at dateIndex after its select-all state changed
    public final void updateDateWiseSelectedDeselected(int dateIndex) {
        notifyItemChanged(dateIndex);
    }

    @Override
    public int getItemCount() {
        // The row count follows images alone; dateGroups is read at the same positions with no
        // size check of its own.
        return this.images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 0, which here means loadingViewType, gets the loading layout.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solimgs_adapterrow, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                .inflate(R.layout.solimgs_adapterrow, parent, false)");
            return new FileViewHolder(view);
        }
        View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solitem_loading, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(loadingView, "from(parent.context)\n                .inflate(R.layout.solitem_loading, parent, false)");
        return new LoadingHolder(loadingView);
    }
}
