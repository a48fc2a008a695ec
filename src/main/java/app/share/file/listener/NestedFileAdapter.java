/*
 * Lists files in a RecyclerView in which each VideoItem with an empty title shows as a loading
 * spinner row and every other item as a file row with a placeholder icon, name, summary and the
 * file's modification date. The static NestedFilesFragment.fromRecSent chooses between two row
 * modes at bind time. When it is false, tapping the whole row toggles selection through
 * FileSelectToggleListener and a long press reports the path. When it is true, a separate select
 * area uses FileSelectListener and a preview area uses FilePreviewListener, and both the selected
 * and unselected icons are shown. Those listener classes read this adapter's public files list and
 * its two listener fields when clicked.
 */
package app.share.file.listener;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.nested.NestedFilesFragment;
import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class NestedFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<VideoItem> files;
    public final Context context;
    /**
     * Icon edge in pixels from the _55sdp dimension, used as a square size override for Glide.
     */
    public final int thumbSize;
    public final RequestOptions requestOptions;
    public OnItemCheckListener clickListener;
    public OnFileOpenListener deleteListener;
    /**
     * Type 1 marks loading rows; it has to differ from 0, which onCreateViewHolder treats as a
     * file row.
     */
    public final int loadingViewType;
    public final DateFormat dateFormat;

    public NestedFileAdapter(ArrayList<VideoItem> files, Context context) {
        this.files = files;
        this.context = context;
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._55sdp);
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.solfile_placehold)
                .fitCenter().override(thumbSize, thumbSize);
        this.loadingViewType = 1;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    /**
     * Receives row toggles in normal mode and file-path reports from a long press or a preview
     * click.
     */
    public interface OnItemCheckListener {
        void onItemChecked(int position, ArrayList<VideoItem> files, boolean isChecked);

        void onFileClicked(String subtitle);
    }

    /**
     * Receives select-area clicks in fromRecSent mode, with the item's path and the state the item
     * should take.
     */
    public interface OnFileOpenListener {
        void onSelectionChanged(
                int position,
                ArrayList<VideoItem> files,
                String subtitle,
                boolean isChecked
        );
    }

    /**
     * Loading progress bar view holder
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * File row view holder
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout fileRow;
        public RelativeLayout previewRow;
        public RelativeLayout selectRow;
        public ImageView fileIcon;
        public TextView nameText;
        public TextView dateText;
        public TextView sizeText;
        public ImageView selectedIcon;
        public ImageView unselectedIcon;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileRow = itemView.findViewById(R.id.fileRowRel);
            previewRow = itemView.findViewById(R.id.hisFilePreviewRel);
            selectRow = itemView.findViewById(R.id.hisFileSelectRel);
            fileIcon = itemView.findViewById(R.id.fileIcon);
            nameText = itemView.findViewById(R.id.fileName);
            dateText = itemView.findViewById(R.id.fileDate);
            sizeText = itemView.findViewById(R.id.fileSize);
            selectedIcon = itemView.findViewById(R.id.selectedFileIcon);
            unselectedIcon = itemView.findViewById(R.id.unSelectedFileIcon);
        }
    }

    /**
     * Loading view type for rows without a title, file row type otherwise
     */
    @Override
    public int getItemViewType(int position) {
        // A zero-length title marks a loading row; for example, an item with title "" gets type 1
        // and a spinner, and any other item gets 0.
        return files.get(position).title.length() == 0 ? loadingViewType : 0;
    }

    /**
     * Binds files details to views with its type
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The holder class, fixed by getItemViewType through onCreateViewHolder, decides how
            // the row is bound.
            if (holder instanceof FileViewHolder) {
                bindFileRow((FileViewHolder) holder, position);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills one file row and attaches its listeners according to the mode; any exception, such as
     * one from a stale position, is caught and leaves the row partly bound.
     */
    public final void bindFileRow(FileViewHolder fileViewHolder, int position) {
        try {
            RequestBuilder<?> glide;
            // Every file row shows the same placeholder drawable; no thumbnail specific to the
            // file is loaded.
            glide = Glide.with(context).load(R.drawable.solfile_placehold);
            glide.apply(requestOptions).into(fileViewHolder.fileIcon);
            // Normal mode only toggles the selected mark; unselectedIcon is not touched, so it
            // keeps the visibility set in the layout.
            if (!NestedFilesFragment.fromRecSent) {
                if (!files.get(position).enabled)
                    fileViewHolder.selectedIcon.setVisibility(View.GONE);
                else
                    fileViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // In fromRecSent mode the two icons are always set to opposite states, so exactly
                // one of them is visible.
                if (!files.get(position).enabled) {
                    fileViewHolder.unselectedIcon.setVisibility(View.VISIBLE);
                    fileViewHolder.selectedIcon.setVisibility(View.GONE);
                } else {
                    fileViewHolder.unselectedIcon.setVisibility(View.GONE);
                    fileViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                }
            }
            // subtitle holds the file path; File.lastModified gives 0 when the file is missing,
            // which formats as the epoch date.
            File file = new File(files.get(position).subtitle);
            Date lastModDate = new Date(file.lastModified());
            String date = dateFormat.format(lastModDate);

            fileViewHolder.dateText.setText(date);
            fileViewHolder.sizeText.setText(files.get(position).summary);
            fileViewHolder.nameText.setText(files.get(position).title);

            // Listeners are created on each bind with the current position, and the mode is read
            // again here, so rows bound before and after a mode change can carry different
            // handlers.
            if (!NestedFilesFragment.fromRecSent) {
                fileViewHolder.fileRow.setOnClickListener(
                        new FileSelectToggleListener(
                                this,
                                position,
                                fileViewHolder
                        )
                );
            } else
                fileViewHolder.selectRow.setOnClickListener(new FileSelectListener(this, position));
            // In normal mode a long press reports the path; in fromRecSent mode a click on the
            // preview area does the same.
            if (!NestedFilesFragment.fromRecSent)
                fileViewHolder.fileRow.setOnLongClickListener(new FileLongClickListener(this, position));
            else
                fileViewHolder.previewRow.setOnClickListener(new FilePreviewListener(this, position));
        } catch (Exception e) {
        }
    }

    /**
     * Creates a file row or loading view holder for the view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 builds a file row; any other type, including loadingViewType, inflates the
        // loading layout.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.solfiles_adapterrow, parent, false);
            return new FileViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.solitem_loading, parent, false);
            return new LoadingViewHolder(itemView);
        }
    }

    /**
     * Returns count of files for recyclerview to layout
     */
    @Override
    public int getItemCount() {
        // Loading rows are counted as items because they are entries in files.
        return files.size();
    }

    /**
     * Sets the listener for file clicks and selection toggles
     */
    public final void setClickListener(OnItemCheckListener filesClickInterface) {
        // Used by FileSelectToggleListener, FileLongClickListener and FilePreviewListener; it may
        // stay null, and each of them checks for that before calling it.
        this.clickListener = filesClickInterface;
    }

    /**
     * Sets the listener for selection changes in the select panel
     */
    public final void setDeleteListener(OnFileOpenListener deleteInterface) {
        // Used only by FileSelectListener, which returns early while this is null.
        this.deleteListener = deleteInterface;
    }
}
