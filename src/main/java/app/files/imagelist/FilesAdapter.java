/*
 * Shows a list of VideoItem files in a RecyclerView with two row kinds. A file row has a
 * placeholder thumbnail, name, modification date, size text and selected mark; a loading row has a
 * progress bar and is used for items whose title is empty. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Each file row
 * gets an ImageSelectClickListener and an ImageLongClickListener, which read the shared files list
 * and report through the public listener field.
 */
package app.files.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<VideoItem> files;
    public final Context context;
    /**
     * Assigned from outside. While it is null, taps only change the icon and long presses do
     * nothing.
     */
    public FilesClickListener listener;
    public final int thumbSize;
    public final RequestOptions requestOptions;
    public final DateFormat dateFormat;
    /**
     * Fixed at 1 in the constructor and returned for loading rows; file rows use 0.
     */
    public final int viewType;

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    // An item with an empty title stands for the loading row
    @Override
    public int getItemViewType(int position) {
        // For example, a title of "" returns 1 and gets a LoadingViewHolder, while "song" returns
        // 0 and gets a file row.
        return this.files.get(position).getTitle().length() == 0 ? this.viewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The holder's class, fixed by onCreateViewHolder from the view type, decides how the
            // row is filled. Exceptions are swallowed, so a bad item leaves its row as it was
            // recycled.
            if (holder instanceof ImageViewHolder) {
                this.bindFileRow((ImageViewHolder) holder, position);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }

    public final void bindFileRow(ImageViewHolder holder, int position) {
        try {
            // Every file row shows the file placeholder drawable, whatever the item is.
            Glide.with(this.context).load(R.drawable.solfile_placehold).apply(this.requestOptions).into(holder.thumbView);
            // Reset in both directions on each bind, because recycled holders keep the previous
            // row's visibility.
            if (this.files.get(position).getEnabled()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            // The subtitle is read as a file path. A missing file gives lastModified 0, which is
            // shown as the epoch start date.
            File file = new File(this.files.get(position).getSubtitle());
            Date date = new Date(file.lastModified());
            String dateTaken = this.dateFormat.format(date);
            holder.dateView.setText(dateTaken);
            holder.sizeView.setText(this.files.get(position).getSummary());
            holder.nameView.setText(this.files.get(position).getTitle());
            // Both listeners capture the bind-time position, which stays valid only until the list
            // changes without a rebind.
            holder.rowLayout.setOnClickListener(new ImageSelectClickListener(this,
                position, holder));
            holder.rowLayout.setOnLongClickListener(new ImageLongClickListener(this,
                position));
        } catch (Exception unused) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Type 0 is a file row; any other value, here 1, gets the loading layout.
        if (itemViewType == 0) {
            View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.solfiles_adapterrow, viewGroup, false);
            return new ImageViewHolder(rowView);
        }
        View loadingView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.solitem_loading, viewGroup, false);
        return new LoadingViewHolder(loadingView);
    }

    public FilesAdapter(ArrayList<VideoItem> filesList, Context context) {
        this.files = filesList;
        this.context = context;
        // Thumbnail edge in pixels from the _55sdp dimension, applied as a square Glide override.
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._55sdp);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solfile_placehold).fitCenter();
        this.requestOptions = options.override(this.thumbSize, this.thumbSize);
        this.viewType = 1;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }


    public interface FilesClickListener {
        void onSelectionChanged(int position, ArrayList<VideoItem> selectedPaths, boolean included);

        /**
         * Receives the long-pressed item's subtitle, the same value that binding reads as a file
         * path.
         */
        void onFileLongClicked(String path);
    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ImageView selectedIcon;
        public TextView nameView;
        public TextView dateView;
        public TextView sizeView;
        public RelativeLayout rowLayout;

        public ImageViewHolder(View view) {
            super(view);
            View view1 = view.findViewById(R.id.selectedFileIcon);
            this.selectedIcon = (ImageView) view1;
            View view2 = view.findViewById(R.id.unSelectedFileIcon);
            ImageView unSelectedIcon = (ImageView) view2;
            View view3 = view.findViewById(R.id.fileIcon);
            this.thumbView = (ImageView) view3;
            View view4 = view.findViewById(R.id.fileName);
            this.nameView = (TextView) view4;
            View view6 = view.findViewById(R.id.fileDate);
            this.dateView = (TextView) view6;
            View view7 = view.findViewById(R.id.fileSize);
            this.sizeView = (TextView) view7;
            View view8 = view.findViewById(R.id.fileRowRel);
            this.rowLayout = (RelativeLayout) view8;
            View view9 = view.findViewById(R.id.hisFilePreviewRel);
            RelativeLayout previewRel = (RelativeLayout) view9;
            View view10 = view.findViewById(R.id.hisFileSelectRel);
            RelativeLayout selectRel = (RelativeLayout) view10;
        }
    }

    /**
     * Holds the progress bar that onBindViewHolder makes visible for loading rows.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            View view1 = view.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) view1;
        }
    }

}
