/*
 * Binds a list of audio items to a RecyclerView. Each item appears either as a row with thumbnail,
 * title, file date, size and selection mark, or, when its title is empty, as a spinner row. The
 * item's subtitle serves as a file path, both for the date shown and for the two click listeners
 * created on each bind. A non-empty category is the thumbnail source. Preview taps go to
 * audioClickListener and selection taps to deleteListener; both are set later through setters and
 * ignored while unset. Any exception during binding ends that bind silently.
 */
package app.share.history.audio;

import kotlin.jvm.internal.Intrinsics;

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


import app.events.sender.AudioSelectionListener2;
import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. Listeners index into it by the position captured
     * at bind time, so they act on whatever item sits at that index when tapped.
     */
    public final ArrayList<VideoItem> audios;
    public AdapterCallback deleteListener;
    public final Context context;
    /**
     * A date-only format for the default locale, created once and shared by every bind.
     */
    public final DateFormat dateFormat;
    /**
     * Always 1. onCreateViewHolder gives the loading layout to any type other than 0.
     */
    public final int loadingViewType;
    public final RequestOptions requestOptions;
    public AudioSelectionListener2 audioClickListener;
    /**
     * Thumbnail edge in pixels, truncated from the dimension resource; for example, 35.5 px
     * becomes 35.
     */
    public final int thumbSize;

    /**
     * Holds the views of one audio row. Each findViewById result is checked for null, so a layout
     * that lacks any of these ids throws here.
     */
    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView nameText;
        public RelativeLayout previewLayout;
        public TextView sizeText;
        public RelativeLayout selectLayout;
        public ImageView selectedIcon;
        public ImageView thumbIcon;
        public ImageView unselectedIcon;

        public AudioViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View thumbView = view.findViewById(R.id.audioThumb);
            Intrinsics.checkNotNullExpressionValue(thumbView, "view.findViewById(R.id.audioThumb)");
            this.thumbIcon = (ImageView) thumbView;
            View nameView = view.findViewById(R.id.audioName);
            Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.audioName)");
            this.nameText = (TextView) nameView;
            View dateView = view.findViewById(R.id.audioDate);
            Intrinsics.checkNotNullExpressionValue(dateView, "view.findViewById(R.id.audioDate)");
            this.dateText = (TextView) dateView;
            View sizeView = view.findViewById(R.id.audioSize);
            Intrinsics.checkNotNullExpressionValue(sizeView, "view.findViewById(R.id.audioSize)");
            this.sizeText = (TextView) sizeView;
            View selectedView = view.findViewById(R.id.audioSelected);
            Intrinsics.checkNotNullExpressionValue(selectedView, "view.findViewById(R.id.audioSelected)");
            this.selectedIcon = (ImageView) selectedView;
            View unselectedView = view.findViewById(R.id.audioUnSelected);
            Intrinsics.checkNotNullExpressionValue(unselectedView, "view.findViewById(R.id.audioUnSelected)");
            this.unselectedIcon = (ImageView) unselectedView;
            View previewView = view.findViewById(R.id.hisAudioPreviewRel);
            Intrinsics.checkNotNullExpressionValue(previewView, "view.findViewById(R.id.hisAudioPreviewRel)");
            this.previewLayout = (RelativeLayout) previewView;
            View selectView = view.findViewById(R.id.hisAudioSelectRel);
            Intrinsics.checkNotNullExpressionValue(selectView, "view.findViewById(R.id.hisAudioSelectRel)");
            this.selectLayout = (RelativeLayout) selectView;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View progressView = itemView.findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressView, "itemView.findViewById(R.id.progressBarAd)");
            this.progressBar = (ProgressBar) progressView;
        }
    }

    public interface AdapterCallback {
        void onSelectionChanged(int position, ArrayList<VideoItem> items, String path, boolean selected);
    }

    public AudioListAdapter(ArrayList<VideoItem> audiosList, Context context) {
        Intrinsics.checkNotNullParameter(audiosList, "audiosList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.audios = audiosList;
        this.context = context;
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._35sdp);
        // Reused for every thumbnail. It disk-caches source and result, scales the image to fit
        // inside a thumbSize square and shows the audio placeholder while loading.
        RequestOptions placeholder = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.solaudio_placehold).override(this.thumbSize, this.thumbSize);
        Intrinsics.checkNotNullExpressionValue(placeholder, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .fitCenter()\n        .placeholder(R.drawable.solaudio_placehold)\n        .override(dimenW, dimenW)");
        this.requestOptions = placeholder;
        this.loadingViewType = 1;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    @Override
    public int getItemCount() {
        return this.audios.size();
    }

    // Items with an empty title are shown as a loading row
    @Override
    public int getItemViewType(int i) {
        // For example, title "" gives 1 and a spinner row, while any non-empty title gives 0 and
        // an audio row.
        return this.audios.get(i).title.length() == 0 ? this.loadingViewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 gets the audio row layout; every other value gets the loading layout.
        if (i == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solhisaudio_adapterrow, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n                .inflate(R.layout.solhisaudio_adapterrow, parent, false)");
            return new AudioViewHolder(itemView);
        }
        View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solitem_loading, parent, false);
        Intrinsics.checkNotNullExpressionValue(loadingView, "from(parent.context)\n                .inflate(R.layout.solitem_loading, parent, false)");
        return new LoadingViewHolder(loadingView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            // Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
            if (holder instanceof AudioViewHolder) {
                bindAudio((AudioViewHolder) holder, i);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills one audio row in a fixed order. The first exception ends the bind, so later views keep
     * whatever the recycled holder showed before.
     */
    public final void bindAudio(AudioViewHolder holder, int i) {
        try {
            // Made visible again on every bind, because holders are reused across items.
            holder.thumbIcon.setVisibility(View.VISIBLE);
            // lastModified returns 0 for a missing or unreadable file, so such a row shows the
            // epoch date instead of failing.
            Date date = new Date(new File(this.audios.get(i).subtitle).lastModified());
            String dateString = this.dateFormat.format(date);
            // A non-empty category is loaded as a bitmap from whatever path or URI it holds.
            // Otherwise the placeholder drawable itself is loaded.
            if (this.audios.get(i).category.length() > 0) {
                Glide.with(this.context).asBitmap().load(this.audios.get(i).category).apply(this.requestOptions).into(holder.thumbIcon);
            } else {
                // thumbnail(30 / 100 = 0.3f) first shows a copy at 0.3 of the target size, then
                // the full image replaces it.
                Glide.with(this.context).load(R.drawable.solaudio_placehold).thumbnail(((float) 30) / 100.0f).apply(this.requestOptions).into(holder.thumbIcon);
            }
            // The enabled flag decides which of the two marks is visible, and exactly one of them
            // is shown.
            if (this.audios.get(i).enabled) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.unselectedIcon.setVisibility(View.GONE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.unselectedIcon.setVisibility(View.VISIBLE);
            }
            holder.nameText.setText(this.audios.get(i).title);
            holder.dateText.setText(dateString);
            holder.sizeText.setText(this.audios.get(i).summary);
            // New listeners are attached on each bind so they carry this position, replacing the
            // ones left from the holder's previous item.
            holder.previewLayout.setOnClickListener(new AudioOpenClickListener(this, i));
            holder.selectLayout.setOnClickListener(new AudioSelectClickListener(this, i));
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier listener. AudioOpenClickListener reads this field when a row is tapped,
     * so rows already bound use the new one.
     */
    public final void setAudioClickListener(AudioSelectionListener2 solAudioClickInterface) {
        Intrinsics.checkNotNullParameter(solAudioClickInterface, "solAudioClickInterface");
        this.audioClickListener = solAudioClickInterface;
    }

    /**
     * Replaces any earlier callback. AudioSelectClickListener reads this field when a row is
     * tapped, so rows already bound use the new one.
     */
    public final void setDeleteListener(AdapterCallback deleteInterface) {
        Intrinsics.checkNotNullParameter(deleteInterface, "deleteInterface");
        this.deleteListener = deleteInterface;
    }
}
