/*
 * Binds a list of VideoItem entries into RecyclerView rows for audio search results, each showing
 * a thumbnail, name, modification date, size text and a selected mark. Each bound row gets an
 * AudioSelectClickListener holding this adapter, the row's position and its holder; that listener
 * reads the shared files list and reports selection changes through the public listener field. The
 * thumbnail source is chosen per item from its visible flag, type, category and shared flag, and
 * is loaded with Glide using one of three preset request options.
 */
package app.files.audiolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from outside after construction. While it is null, taps still toggle the icon but
     * report nothing.
     */
    public SearchClickListener listener;
    public final ArrayList<VideoItem> files;
    public final Context context;
    /**
     * Thumbnail edge in pixels, taken from the _50sdp dimension and used as both the Glide
     * override width and height.
     */
    public final int thumbSize;
    /**
     * The three option sets differ only in placeholder drawable. Each caches all data on disk,
     * fits the image to center and resizes it to a thumbSize square.
     */
    public final RequestOptions fileOptions;
    public final RequestOptions audioOptions;
    public final RequestOptions appOptions;
    public final DateFormat dateFormat;

    public SearchAdapter(ArrayList<VideoItem> searchList, Context context) {
        this.files = searchList;
        this.context = context;
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._50sdp);
        this.fileOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
            .placeholder(R.drawable.solfile_placehold).override(thumbSize, thumbSize);
        this.audioOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
            .placeholder(R.drawable.solaudio_placehold).override(thumbSize, thumbSize);
        this.appOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
            .placeholder(R.drawable.solapp_placehold).override(thumbSize, thumbSize);
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.solaudios_adapterrow, viewGroup, false);
        return new AudioViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        try {
            holder.thumbView.setVisibility(View.VISIBLE);
            // The subtitle is treated as a file path. If no file exists there, lastModified gives
            // 0 and the row shows the epoch start date.
            File file = new File(files.get(position).getSubtitle());
            long lastModDate = file.lastModified();
            Date date = new Date(lastModDate);
            String dateTaken = dateFormat.format(date);
            RequestBuilder creq;
            RequestOptions option;
            // Visible items load their icon with the app options. Otherwise audio items and all
            // other files take separate branches.
            if (files.get(position).getVisible()) {
                creq = Glide.with(context).load(files.get(position).getIcon());
                option = appOptions;
            } else {
                if ("audio".equalsIgnoreCase(files.get(position).getType())) {
                    // A non-empty category is used as the bitmap source; an empty one falls back
                    // to the audio placeholder drawable.
                    if (files.get(position).getCategory().length() > 0) {
                        creq = Glide.with(context).asBitmap();
                        creq.load(files.get(position).getCategory());
                    } else {
                        creq = Glide.with(context).load(R.drawable.solaudio_placehold);
                    }
                    option = audioOptions;
                } else {
                    // Shared non-audio items show only the file placeholder, while the rest load
                    // the file found at the subtitle path.
                    if (files.get(position).isShared()) {
                        creq = Glide.with(context).load(R.drawable.solfile_placehold);
                    } else {
                        creq = Glide.with(context).load(files.get(position).getSubtitle());
                        creq.thumbnail(0.3F);
                    }
                    option = fileOptions;
                }
            }
            creq.apply(option).into(holder.thumbView);
            // Set in both directions on every bind, because recycled holders keep the visibility
            // from their previous row.
            if (files.get(position).getEnabled()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            holder.nameView.setText(files.get(position).getTitle());
            holder.dateView.setText(dateTaken);
            holder.sizeView.setText(files.get(position).getSummary());
            // The listener captures the position at bind time, so it stays correct only until the
            // list changes and the row is rebound.
            holder.rowLayout.setOnClickListener(
                new AudioSelectClickListener(
                    this,
                    position,
                    holder
                )
            );
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so every position gets the same audio row layout
        // whatever value this returns.
        return files.size();
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView nameView;
        public TextView dateView;
        public TextView sizeView;
        public ImageView selectedIcon;
        public RelativeLayout rowLayout;

        public AudioViewHolder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.audioThumb);
            nameView = (TextView) view.findViewById(R.id.audioName);
            dateView = (TextView) view.findViewById(R.id.audioDate);
            sizeView = (TextView) view.findViewById(R.id.audioSize);
            selectedIcon = (ImageView) view.findViewById(R.id.audioSelected);
            rowLayout = (RelativeLayout) view.findViewById(R.id.audioRowRel);
        }
    }

    /**
     * Receives the tapped position, the whole files list, and true when the row is being selected
     * or false when it is being cleared.
     */
    public interface SearchClickListener {
        void onSelectionChanged(int position, ArrayList<VideoItem> selectedPaths, boolean included);
    }

}
