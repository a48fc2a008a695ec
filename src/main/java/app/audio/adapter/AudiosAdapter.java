/*
 * Feeds a RecyclerView from the audios list, showing each VideoItem as a full audio row or, when
 * its title is empty, as a loading row with a progress bar. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills audio rows through
 * populateAudioRows. That method loads the artwork with Glide, shows the file's last-modified date
 * and attaches click and long-click listeners for the row's position. The list is shared by
 * reference with the caller and the listeners, and each item's enabled flag holds the selection
 * state that every bind reads.
 */
package app.audio.adapter;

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

import app.events.sender.AudioSelectionListener2;

import app.transfer.share.VideoItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AudiosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to items show on the next bind;
     * the row listeners read this same list.
     */
    @NotNull
    public final ArrayList<VideoItem> audios;
    /**
     * May stay null; both row listeners check for null before calling it, so a tap then only
     * changes the check mark.
     */
    @Nullable
    public AudioSelectionListener2 actionListener;

    @NotNull
    public final Context context;
    /**
     * Pixel size taken from the _35sdp dimension and also used as the Glide override, so
     * thumbnails are decoded at this size.
     */
    public final int iconSize;
    /**
     * Always 1; onCreateViewHolder treats 0 as an audio row and any other type as loading.
     */
    public final int loadingViewType;

    @NotNull
    public final RequestOptions requestOptions;

    /**
     * Date-only format for the default locale, created once and reused for every bind.
     */
    @NotNull
    public final DateFormat dateFormat;

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public TextView dateView;

        @NotNull
        public TextView nameView;

        @NotNull
        public RelativeLayout rowLayout;

        @NotNull
        public ImageView selectedView;

        @NotNull
        public TextView sizeView;

        @NotNull
        public ImageView thumb;

        /**
         * Looks up each child once so that binding avoids repeated findViewById calls; the casts
         * assume the row layout declares these ids with these widget types.
         */
        public AudioViewHolder(@NotNull View view) {
            super(view);
            View thumbView = view.findViewById(R.id.audioThumb);
            this.thumb = (ImageView) thumbView;
            View audioNameView = view.findViewById(R.id.audioName);
            this.nameView = (TextView) audioNameView;
            View audioDateView = view.findViewById(R.id.audioDate);
            this.dateView = (TextView) audioDateView;
            View audioSizeView = view.findViewById(R.id.audioSize);
            this.sizeView = (TextView) audioSizeView;
            View audioSelectedView = view.findViewById(R.id.audioSelected);
            this.selectedView = (ImageView) audioSelectedView;
            View rowView = view.findViewById(R.id.audioRowRel);
            this.rowLayout = (RelativeLayout) rowView;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public ProgressBar progressBar;

        public LoadingViewHolder(@NotNull View itemView) {
            super(itemView);
            View progressView = itemView.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar) progressView;
        }
    }

    public AudiosAdapter(@NotNull ArrayList<VideoItem> audiosList, @NotNull Context context) {
        this.audios = audiosList;
        this.context = context;
        // getDimension returns a float in pixels and the cast truncates it, e.g. 52.5 becomes 52.
        int dimension = (int) context.getResources().getDimension(R.dimen._35sdp);
        this.iconSize = dimension;
        // Caches both the source and the transformed images on disk, shows the placeholder while
        // loading and requests images at iconSize by iconSize.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.solaudio_placehold).override(dimension, dimension);
        this.requestOptions = options;
        this.loadingViewType = 1;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    /**
     * Listeners are created anew on each bind so that a recycled holder carries its current
     * position, not the position of a previous item.
     */
    public final void populateAudioRows(AudioViewHolder audioViewHolder, int i) {
        audioViewHolder.thumb.setVisibility(View.VISIBLE);
        // The subtitle is treated as a file path; a missing file gives lastModified 0, so the row
        // shows the epoch date.
        File file = new File(this.audios.get(i).subtitle);
        Date date = new Date(file.lastModified());
        String formattedDate = this.dateFormat.format(date);
        RequestBuilder request;
        // Use the item's artwork when present, otherwise a lightweight placeholder.
        if (this.audios.get(i).category.length() > 0) {
            // The category string is handed to Glide as the image source and decoded as a bitmap.
            request = Glide.with(this.context).asBitmap();
            request.load(this.audios.get(i).category);
        } else {
            request = Glide.with(this.context).load(R.drawable.solaudio_placehold);
            // Asks Glide for a first pass at 30 percent of the target size, e.g. about 15 pixels
            // when iconSize is 52.
            request.thumbnail(0.3f);
        }
        // The shared options apply to either branch, so both branches are sized to iconSize and
        // use the same placeholder.
        request.apply(this.requestOptions).into(audioViewHolder.thumb);
        // Both branches are needed because holders are recycled; without the GONE case a check
        // mark from an earlier item would stay visible.
        if (this.audios.get(i).enabled) {
            audioViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            audioViewHolder.selectedView.setVisibility(View.GONE);
        }
        audioViewHolder.nameView.setText(this.audios.get(i).title);
        audioViewHolder.dateView.setText(formattedDate);
        audioViewHolder.sizeView.setText(this.audios.get(i).summary);
        audioViewHolder.rowLayout.setOnLongClickListener(new AudioLongClickListener(this, i));
        audioViewHolder.rowLayout.setOnClickListener(new AudioClickListener(this, i, audioViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.audios.size();
    }

    // Items with an empty title are shown as loading rows.
    @Override
    public int getItemViewType(int i) {
        boolean isEmpty = this.audios.get(i).title.length() == 0;
        if (isEmpty) {
            return this.loadingViewType;
        }
        // 0 is the audio row type that onCreateViewHolder expects.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        // Any exception while binding is caught and dropped, so a failing item leaves the row
        // showing whatever it last displayed.
        try {
            if (holder instanceof AudioViewHolder) {
                populateAudioRows((AudioViewHolder) holder, i);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        if (i == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.solaudios_adapterrow, parent, false);
            return new AudioViewHolder(view);
        }
        LayoutInflater loadingInflater = LayoutInflater.from(parent.getContext());
        View loadingView = loadingInflater.inflate(R.layout.solitem_loading, parent, false);
        return new LoadingViewHolder(loadingView);
    }
}
