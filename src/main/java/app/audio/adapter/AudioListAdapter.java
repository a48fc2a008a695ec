/*
 * Shows up to four audio rows in a RecyclerView, where each row takes its item from a shared
 * VideoItem list through one of four index fields rather than from its own position.
 * onBindViewHolder fills a row with a Glide thumbnail, the item's title, a date read from the file
 * at the item's subtitle path, the summary text and a selection mark, then attaches that row's
 * click and long-click listeners. A click goes through bindAudioRow, which flips the item's
 * enabled flag and reports the change to the AudioSelectionListener together with audioType. A
 * long press passes the item's subtitle path to the same listener's onError. The number of rows
 * comes from itemCount, not from the list size.
 */
package app.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.events.sender.AudioSelectionListener;
import app.audio.album.bucket.AudioAlbumFragment;
import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AudioListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller; bindAudioRow writes the enabled flag of these items in place and
     * passes this same list to the listener.
     */
    public final ArrayList<VideoItem> audios;
    public final Context context;
    /**
     * Thumbnail edge in pixels, taken from the _35sdp dimension and truncated to int; Glide uses
     * it for both width and height.
     */
    public final int thumbSize;
    public final RequestOptions requestOptions;
    public final DateFormat dateFormat;

    /**
     * Public and not set by the constructor, so it may stay null; clicks then still toggle
     * selection, but nothing is reported.
     */
    public AudioSelectionListener listener;
    /**
     * Returned by getItemCount and not tied to audios.size(), so the index checks in
     * onBindViewHolder are what guard rows past the end of the list.
     */
    public int itemCount;
    /**
     * Each index maps one row to a list item: row 0 shows audios.get(firstIndex), row 1 uses
     * secondIndex, row 2 thirdIndex and row 3 fourthIndex. For example, firstIndex 7 makes row 0
     * show the eighth audio.
     */
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    public int fourthIndex;
    /**
     * Passed back unchanged as the first argument of every onProgress report, so the listener can
     * tell which adapter sent it.
     */
    public int audioType;

    public AudioListAdapter(
            ArrayList<VideoItem> audiosList,
            Context context,
            int itemCount,
            int firstIndex,
            int secondIndex,
            int thirdIndex,
            int fourthIndex,
            int audioType
    ) {
        this.audios = audiosList;
        this.context = context;
        this.itemCount = itemCount;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
        this.audioType = audioType;
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._35sdp);
        // Caches both the source and the resized image, fits the image inside the square and shows
        // the audio placeholder while loading; it is built once and applied to every thumbnail.
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .placeholder(R.drawable.solaudio_placehold).override(thumbSize, thumbSize);
        // Date-only format for the default locale, reused for the modification date on every row.
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    /**
     * Looks up the row views from solaudios_adapterrow once, so binding does not search the layout
     * again.
     */
    public static final class AudioViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rowLayout;
        public ImageView thumbImage;
        public TextView nameText;
        public TextView dateText;
        public TextView sizeText;
        public ImageView selectedIcon;

        public AudioViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.audioRowRel);
            thumbImage = itemView.findViewById(R.id.audioThumb);
            nameText = itemView.findViewById(R.id.audioName);
            dateText = itemView.findViewById(R.id.audioDate);
            sizeText = itemView.findViewById(R.id.audioSize);
            selectedIcon = itemView.findViewById(R.id.audioSelected);
        }

    }

    /**
     * Binds given item at position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's onCreateViewHolder only ever creates
        // AudioViewHolder.
        AudioViewHolder audioHolder = (AudioViewHolder) holder;
        // Any exception while binding, such as one from a negative index, is caught and ignored,
        // which leaves the row partly filled.
        try {
            // Only positions 0 to 3 match a case; when itemCount is above 4, the extra rows fall
            // through and keep whatever they had when created or recycled.
            switch (position) {
                case 0: {
                    // An index at or past the list size returns before any view is touched; for
                    // example, firstIndex 5 with 5 audios leaves row 0 unbound.
                    if (firstIndex >= audios.size()) return;
                    RequestBuilder<?> glide;
                    // A non-empty category string is used as the thumbnail source and loaded as a
                    // bitmap; an empty one loads the placeholder drawable directly.
                    if (audios.get(firstIndex).category.length() > 0) {
                        glide = Glide.with(context).asBitmap();
                        glide.load(audios.get(firstIndex).category);
                    } else {
                        glide = Glide.with(context).load(R.drawable.solaudio_placehold);
                    }
                    // requestOptions sizes the image to a thumbSize square and supplies the
                    // placeholder while the image loads.
                    glide.apply(requestOptions).into(audioHolder.thumbImage);
                    // The mark is set explicitly in both directions because a recycled holder may
                    // still carry the visibility left by another item.
                    if (audios.get(firstIndex).enabled)
                        audioHolder.selectedIcon.setVisibility(View.VISIBLE);
                    else
                        audioHolder.selectedIcon.setVisibility(View.GONE);
                    // The subtitle holds the file path; File.lastModified returns 0 for a missing
                    // file, so such a row shows the epoch date in the local time zone.
                    File file = new File(audios.get(firstIndex).subtitle);
                    Date lastModDate = new Date(file.lastModified());
                    String date = dateFormat.format(lastModDate);
                    audioHolder.nameText.setText(audios.get(firstIndex).title);
                    audioHolder.dateText.setText(date);
                    // summary is shown as it is in the size field; no size is computed here.
                    audioHolder.sizeText.setText(audios.get(firstIndex).summary);
                    // The listener captures this holder and position at bind time but reads
                    // firstIndex when clicked, so changing the index later changes which item
                    // toggles.
                    audioHolder.rowLayout.setOnClickListener(
                            new BucketHolderClickListener(
                                    this,
                                    audioHolder,
                                    position
                            )
                    );
                    // The long press opens the item and is consumed, so it does not also fire the
                    // click.
                    audioHolder.rowLayout.setOnLongClickListener(new BucketPanelLongClickListener(this));
                    break;
                }
                // Same steps as row 0, keyed by secondIndex and using its own click and long-click
                // listeners.
                case 1: {
                    if (secondIndex >= audios.size()) return;
                    RequestBuilder<?> glide;
                    if (audios.get(secondIndex).category.length() > 0) {
                        glide = Glide.with(context).asBitmap();
                        glide.load(audios.get(secondIndex).category);
                    } else {
                        glide = Glide.with(context).load(R.drawable.solaudio_placehold);
                    }
                    glide.apply(requestOptions).into(audioHolder.thumbImage);
                    if (audios.get(secondIndex).enabled)
                        audioHolder.selectedIcon.setVisibility(View.VISIBLE);
                    else
                        audioHolder.selectedIcon.setVisibility(View.GONE);
                    File file = new File(audios.get(secondIndex).subtitle);
                    Date lastModDate = new Date(file.lastModified());
                    String date = dateFormat.format(lastModDate);
                    audioHolder.nameText.setText(audios.get(secondIndex).title);
                    audioHolder.dateText.setText(date);
                    audioHolder.sizeText.setText(audios.get(secondIndex).summary);
                    audioHolder.rowLayout.setOnClickListener(
                            new BucketHolderAltClickListener(
                                    this,
                                    audioHolder,
                                    position
                            )
                    );
                    // BucketFirstLongClickListener reads secondIndex, which matches this row.
                    audioHolder.rowLayout.setOnLongClickListener(new BucketFirstLongClickListener(this));
                    break;
                }
                // Same steps for row 2, keyed by thirdIndex.
                case 2: {
                    if (thirdIndex >= audios.size()) return;
                    RequestBuilder<?> glide;
                    if (audios.get(thirdIndex).category.length() > 0) {
                        glide = Glide.with(context).asBitmap();
                        glide.load(audios.get(thirdIndex).category);
                    } else {
                        glide = Glide.with(context).load(R.drawable.solaudio_placehold);
                    }
                    glide.apply(requestOptions).into(audioHolder.thumbImage);
                    if (audios.get(thirdIndex).enabled)
                        audioHolder.selectedIcon.setVisibility(View.VISIBLE);
                    else
                        audioHolder.selectedIcon.setVisibility(View.GONE);
                    File file = new File(audios.get(thirdIndex).subtitle);
                    Date lastModDate = new Date(file.lastModified());
                    String date = dateFormat.format(lastModDate);
                    audioHolder.nameText.setText(audios.get(thirdIndex).title);
                    audioHolder.dateText.setText(date);
                    audioHolder.sizeText.setText(audios.get(thirdIndex).summary);
                    audioHolder.rowLayout.setOnClickListener(
                            new BucketThirdClickListener(
                                    this,
                                    audioHolder,
                                    position
                            )
                    );
                    audioHolder.rowLayout.setOnLongClickListener(new BucketHeaderLongClickListener(this));
                    break;
                }
                // Same steps for row 3, keyed by fourthIndex.
                case 3: {
                    if (fourthIndex >= audios.size()) return;
                    RequestBuilder<?> glide;
                    if (audios.get(fourthIndex).category.length() > 0) {
                        glide = Glide.with(context).asBitmap();
                        glide.load(audios.get(fourthIndex).category);
                    } else {
                        glide = Glide.with(context).load(R.drawable.solaudio_placehold);
                    }
                    glide.apply(requestOptions).into(audioHolder.thumbImage);
                    if (audios.get(fourthIndex).enabled)
                        audioHolder.selectedIcon.setVisibility(View.VISIBLE);
                    else
                        audioHolder.selectedIcon.setVisibility(View.GONE);
                    File file = new File(audios.get(fourthIndex).subtitle);
                    Date lastModDate = new Date(file.lastModified());
                    String date = dateFormat.format(lastModDate);
                    audioHolder.nameText.setText(audios.get(fourthIndex).title);
                    audioHolder.dateText.setText(date);
                    audioHolder.sizeText.setText(audios.get(fourthIndex).summary);
                    audioHolder.rowLayout.setOnClickListener(
                            new BucketSlotClickListener(
                                    this,
                                    audioHolder,
                                    position
                            )
                    );
                    audioHolder.rowLayout.setOnLongClickListener(new BucketSlotLongClickListener(this));
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the view holder for an audio row
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solaudios_adapterrow, parent, false);
        return new AudioViewHolder(itemView);
    }

    /**
     * Toggles the selection of the audio at index and reports it to the listener
     */
    public final void bindAudioRow(
            AudioViewHolder audioHolder,
            int position,
            int index
    ) {
        // Toggling does nothing while the album tab is busy (AudioAlbumFragment.firstStart false).
        if (!AudioAlbumFragment.firstStart) return;
        // The flag changes before notifyItemChanged so that the rebind reads the new state; the
        // icon is also set directly so the change shows before that rebind runs.
        if (audios.get(index).enabled) {
            audioHolder.selectedIcon.setVisibility(View.GONE);
            audios.get(index).enabled = false;
            notifyItemChanged(position);
            if (listener != null) {
                // Reports the cleared state with the full list and the item's list index, not the
                // row position.
                listener.onProgress(audioType, audios, false, index);
            }
        } else {
            audioHolder.selectedIcon.setVisibility(View.VISIBLE);
            audios.get(index).enabled = true;
            notifyItemChanged(position);
            if (listener != null) {
                // Reports the selected state; the list passed here already has enabled set to
                // true.
                listener.onProgress(audioType, audios, true, index);
            }
        }
    }

    /**
     * Click handler for row 0; it toggles the item at firstIndex through bindAudioRow.
     */
    private static final class BucketHolderClickListener implements View.OnClickListener {
        private final AudioListAdapter owner;
        private final AudioViewHolder holder;
        private final int position;

        BucketHolderClickListener(AudioListAdapter owner, AudioViewHolder holder, int position) {
            this.owner = owner;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            owner.bindAudioRow(holder, position, owner.firstIndex);
        }

    }

    /**
     * Click handler for row 3; it toggles the item at fourthIndex.
     */
    private static final class BucketSlotClickListener implements View.OnClickListener {
        private final AudioListAdapter owner;
        private final AudioViewHolder holder;
        private final int position;

        BucketSlotClickListener(AudioListAdapter owner, AudioViewHolder holder, int position) {
            this.owner = owner;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            owner.bindAudioRow(holder, position, owner.fourthIndex);
        }

    }

    /**
     * Click handler for row 2; it toggles the item at thirdIndex.
     */
    private static final class BucketThirdClickListener implements View.OnClickListener {
        private final AudioListAdapter owner;
        private final AudioViewHolder holder;
        private final int position;

        BucketThirdClickListener(AudioListAdapter owner, AudioViewHolder holder, int position) {
            this.owner = owner;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            owner.bindAudioRow(holder, position, owner.thirdIndex);
        }

    }


    /**
     * Click handler for row 1; it toggles the item at secondIndex.
     */
    private static final class BucketHolderAltClickListener implements View.OnClickListener {
        private final AudioListAdapter owner;
        private final AudioViewHolder holder;
        private final int position;

        BucketHolderAltClickListener(AudioListAdapter owner, AudioViewHolder holder, int position) {
            this.owner = owner;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            owner.bindAudioRow(holder, position, owner.secondIndex);
        }

    }

    /**
     * Each long-press listener reports its item's path (opened by the fragment) and returns true.
     */
    private static final class BucketFirstLongClickListener implements View.OnLongClickListener {
        private final AudioListAdapter owner;

        BucketFirstLongClickListener(AudioListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLongClick(View v) {
            // The index is read when the press happens, so it reflects secondIndex at that moment
            // rather than at bind time.
            if (owner.listener != null) owner.listener.onError(owner.audios.get(owner.secondIndex).subtitle);
            return true;
        }
    }


    /**
     * Long-press handler for row 0; it reports the path at firstIndex.
     */
    private static final class BucketPanelLongClickListener implements View.OnLongClickListener {
        private final AudioListAdapter owner;

        BucketPanelLongClickListener(AudioListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLongClick(View v) {
            if (owner.listener != null) owner.listener.onError(owner.audios.get(owner.firstIndex).subtitle);
            return true;
        }
    }

    /**
     * Long-press handler for row 2; it reports the path at thirdIndex.
     */
    private static final class BucketHeaderLongClickListener implements View.OnLongClickListener {
        private final AudioListAdapter owner;

        BucketHeaderLongClickListener(AudioListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLongClick(View v) {
            if (owner.listener != null) owner.listener.onError(owner.audios.get(owner.thirdIndex).subtitle);
            return true;
        }
    }

    /**
     * Long-press handler for row 3; it reports the path at fourthIndex.
     */
    private static final class BucketSlotLongClickListener implements View.OnLongClickListener {
        private final AudioListAdapter owner;

        BucketSlotLongClickListener(AudioListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLongClick(View v) {
            if (owner.listener != null) owner.listener.onError(owner.audios.get(owner.fourthIndex).subtitle);
            return true;
        }
    }

    /**
     * Returns count of items for recyclerview to layout
     */
    @Override
    public int getItemCount() {
        // Returns the fixed count set in the constructor, so RecyclerView asks for this many
        // positions however many audios exist.
        return itemCount;
    }

}
