/*
 * Binds a list of VideoItem entries to RecyclerView rows, each drawn either as an image row or,
 * when its title is empty, as a spinner row. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches to bindImageHolder.
 * bindImageHolder loads the subtitle through Glide and sets the selection icons from the enabled
 * flag. Taps reach the select and preview listeners through per-row click listeners, and they are
 * ignored until the owner calls the setters.
 */
package app.history.images;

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

import app.events.listener.ImageActionListener;
import app.transfer.share.VideoItem;

public final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so click listeners see the list as it is at tap
     * time.
     */
    public final ArrayList<VideoItem> items;
    public final Context context;
    public DateSelectionListener selectListener;
    public ImageActionListener previewListener;
    /**
     * Side in pixels of the square Glide target, taken from the _75sdp dimension and truncated to
     * int, e.g. 187.5 becomes 187.
     */
    public final int imageSize;
    public final RequestOptions requestOptions;
    /**
     * Type for spinner rows; image rows use 0, and onCreateViewHolder treats any non-zero type as
     * a spinner row.
     */
    public final int loadingViewType = 1;

    public ImagesAdapter(ArrayList<VideoItem> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
        this.imageSize = (int) context.getResources().getDimension(R.dimen._75sdp);
        // Built once and shared by every row: it caches both source and transformed images on
        // disk, fits the image inside the view, shows the placeholder while loading and decodes at
        // imageSize by imageSize.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .placeholder(R.drawable.solimg_placehold).
                        override(imageSize, imageSize);
        this.requestOptions = requestOptions;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.solhisimage_adapterrow, viewGroup, false);
            return new ImageViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.solitem_loading, viewGroup, false);
        return new ImageLoadingViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Errors while binding, such as a missing view or an index out of range, are swallowed, so
        // one bad row leaves the rest drawing.
        try {
            if (viewHolder instanceof ImageViewHolder) {
                bindImageHolder((ImageViewHolder) viewHolder, i);
            } else if (viewHolder instanceof ImageLoadingViewHolder) {
                ((ImageLoadingViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    // Items with an empty title are shown as the loading row.
    @Override
    public int getItemViewType(int i) {
        // For example, a title of length 0 gives type 1, and any title with at least one character
        // gives type 0.
        return (this.items.get(i).title.length() == 0 ? 1 : 0) != 0 ? this.loadingViewType : 0;
    }

    public final void bindImageHolder(ImageViewHolder imageViewHolder, int i) {
        try {
            // The date header is always hidden and the thumbnail shown, so a recycled holder never
            // keeps another row's visibility.
            imageViewHolder.dateLayout.setVisibility(View.GONE);
            imageViewHolder.thumbnail.setVisibility(View.VISIBLE);
            imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            // The subtitle string is the load source. The 0.3 thumbnail first shows a copy at 30%
            // of the target size, about 56 px when imageSize is 187, until the full image arrives.
            RequestBuilder<Drawable> hisVidBitmap = Glide.with(this.context).load(this.items.get(i).subtitle);
            hisVidBitmap.thumbnail(0.3f);
            hisVidBitmap.apply(this.requestOptions).into(imageViewHolder.thumbnail);
            // Exactly one of the two icons ends up visible: the selected icon when enabled, the
            // unselected one otherwise.
            if (((VideoItem) this.items.get(i)).enabled) {
                imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                imageViewHolder.unselectedIcon.setVisibility(View.GONE);
            } else {
                imageViewHolder.selectedIcon.setVisibility(View.GONE);
                imageViewHolder.unselectedIcon.setVisibility(View.VISIBLE);
            }

            // New listeners are made on every bind and capture this index, replacing those left
            // from the row the holder showed before.
            imageViewHolder.previewIcon.setOnClickListener(new ImagePreviewClickListener(this, i));
            imageViewHolder.thumbnail.setOnClickListener(new ImageSelectClickListener(this, i));
        } catch (Exception unused) {
        }
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout dateLayout;
        public ImageView selectedIcon;
        public ImageView unselectedIcon;
        public ImageView previewIcon;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imageItem);
            this.thumbnail = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.imageDateRel);
            this.dateLayout = (RelativeLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.selectedIcon);
            this.selectedIcon = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.unSelectedIcon);
            this.unselectedIcon = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.hisPreviewIcon);
            this.previewIcon = (ImageView) findViewById5;
        }
    }

    public static final class ImageLoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ImageLoadingViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) findViewById;
        }
    }


    /**
     * Receives the tapped index, the adapter's list, that item's subtitle and the state to switch
     * to, which is the inverse of its enabled flag.
     */
    public interface DateSelectionListener {
        void onItemSelected(int num, ArrayList<VideoItem> arrayList, String str, boolean z);
    }

    public final void setSelectListener(DateSelectionListener dateSelectionListener) {
        this.selectListener = dateSelectionListener;
    }

    public final void setPreviewListener(ImageActionListener imageActionListener) {
        this.previewListener = imageActionListener;
    }
}
