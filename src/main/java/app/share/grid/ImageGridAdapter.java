/*
 * Shows one row of an image album grid. getItemCount reports count cells, and positions 0 to 3
 * each display the image at firstIndex, secondIndex, thirdIndex or fourthIndex of the shared
 * images list. Later positions, and indexes past the list end, are hidden. Glide loads each item's
 * subtitle with one set of square RequestOptions built in the constructor. Selection state lives
 * in each VideoItem's enabled flag: onBindViewHolder draws it, and toggleSelection flips it,
 * redraws the cell and reports the change to selectionListener.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.events.receiver.ImageSelectionListener;
import app.transfer.share.VideoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.imagealbum.bucket.ImagesAlbumFragment;


import java.util.ArrayList;

public final class ImageGridAdapter extends RecyclerView.Adapter {
    /**
     * Cell count returned by getItemCount; it is not checked against the list, so with count 6
     * positions 4 and 5 are bound but always hidden.
     */
    public int count;
    /**
     * Index into images shown at position 0; secondIndex, thirdIndex and fourthIndex serve
     * positions 1, 2 and 3 the same way.
     */
    public int firstIndex;
    /**
     * Passed unchanged as the first argument of every onProgress call.
     */
    public int folderId;
    public int fourthIndex;
    /**
     * Held by reference and mutated in place: toggleSelection writes enabled on its items, and
     * this same list object is handed to the listener.
     */
    public final ArrayList<VideoItem> images;
    public final RequestOptions requestOptions;
    public int secondIndex;
    public int thirdIndex;
    public final int thumbSize;
    public final Context context;
    /**
     * Stays null until assigned from outside; each call site checks for null, so with no listener
     * a toggle still updates the item and its icon.
     */
    public ImageSelectionListener selectionListener;

    public ImageGridAdapter(ArrayList<VideoItem> solImgList, Context context, int count, int firstIndex, int secondIndex, int thirdIndex, int fourthIndex, int folderId) {
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.images = solImgList;
        this.context = context;
        this.count = count;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
        this.folderId = folderId;
        // getDimension returns pixels as a float, truncated here; the value is used for both width
        // and height, so every thumbnail is decoded into the same square.
        int dimension = (int) context.getResources().getDimension(R.dimen._75sdp);
        this.thumbSize = dimension;
        // ALL keeps both the source and the resized result in the disk cache, fitCenter scales the
        // image to fit inside the square without cropping, and the placeholder shows until the
        // load finishes.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.solimg_placehold)
                .override(dimension, dimension);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .fitCenter()\n        .placeholder(R.drawable.solimg_placehold)\n        .override(dimenW, dimenW)");
        this.requestOptions = options;
    }

    /* Flips the selected state of the image at the given index and reports it to the listener. */
    public final void toggleSelection(ImageViewHolder imageViewHolder, int position, int index) {
        // A static flag on the album fragment gates every toggle; while it is false a tap changes
        // nothing and the listener is not called.
        if (ImagesAlbumFragment.isResumed) {
            if (this.images.get(index).enabled) {
                // The icon is set directly for immediate feedback, and notifyItemChanged then
                // rebinds the cell, which redraws the icon from the new enabled value.
                imageViewHolder.selectedIcon.setVisibility(View.GONE);
                this.images.get(index).enabled = false;
                // position names the adapter cell to refresh and index the list entry whose flag
                // changes; they differ because each cell's list entry comes from the index fields.
                notifyItemChanged(position);
                ImageSelectionListener listener = this.selectionListener;
                if (listener != null) {
                    // The listener receives the whole list, the changed index and the new state,
                    // false on this branch and true on the other.
                    listener.onProgress(this.folderId, this.images, false, index);
                }
            } else {
                imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                this.images.get(index).enabled = true;
                notifyItemChanged(position);
                ImageSelectionListener listener = this.selectionListener;
                if (listener != null) {
                    listener.onProgress(this.folderId, this.images, true, index);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Taken from the constructor rather than the list size: images of size 6 with indexes 4,
        // 5, 6, 7 and count 4 gives four cells, of which positions 2 and 3 are hidden by the
        // bounds checks.
        return this.count;
    }

    /* Each position shows the image at one of the four stored indexes; any other position hides the cell. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        // Any exception during binding is dropped, leaving the cell in whatever state the earlier
        // steps had set.
        try {
            // a holder hidden for a short row may come back from the shared pool for a full one
            imageViewHolder.nestedLayout.setVisibility(View.VISIBLE);
            // The nested checks act as a switch on position: 0 to 3 each reach their own block,
            // and every other position falls to the hide branch.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            imageViewHolder.nestedLayout.setVisibility(View.GONE);
                            return;
                        }
                        // An index past the end of the list hides the cell, so a recycled holder
                        // never shows its previous image, icon or click listeners.
                        if (this.fourthIndex >= this.images.size()) {
                            imageViewHolder.nestedLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The item's subtitle field is the load source passed to Glide.
                        RequestBuilder<Drawable> fourthRequest = Glide.with(this.context).load(this.images.get(this.fourthIndex).subtitle);
                        fourthRequest.thumbnail(0.3f);
                        fourthRequest.apply(this.requestOptions).into(imageViewHolder.imgV);
                        // Both branches set the icon, because a recycled holder may still show the
                        // selection of the image it displayed before.
                        if (this.images.get(this.fourthIndex).enabled) {
                            imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            imageViewHolder.selectedIcon.setVisibility(View.GONE);
                        }
                        // New listeners are created on every bind and replace the previous ones;
                        // the click handler gets the adapter, holder and position, the long-click
                        // one only the adapter.
                        imageViewHolder.imgV.setOnClickListener(new ItemClickFourth(this, imageViewHolder, position));
                        imageViewHolder.imgV.setOnLongClickListener(new LongClickFourth(this));
                        return;
                    }
                    if (this.thirdIndex >= this.images.size()) {
                        imageViewHolder.nestedLayout.setVisibility(View.GONE);
                        return;
                    }
                    RequestBuilder<Drawable> thirdRequest = Glide.with(this.context).load(this.images.get(this.thirdIndex).subtitle);
                    thirdRequest.thumbnail(0.3f);
                    thirdRequest.apply(this.requestOptions).into(imageViewHolder.imgV);
                    if (this.images.get(this.thirdIndex).enabled) {
                        imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        imageViewHolder.selectedIcon.setVisibility(View.GONE);
                    }
                    imageViewHolder.imgV.setOnClickListener(new ItemClickThird(this, imageViewHolder, position));
                    imageViewHolder.imgV.setOnLongClickListener(new LongClickThird(this));
                    return;
                }
                if (this.secondIndex >= this.images.size()) {
                    imageViewHolder.nestedLayout.setVisibility(View.GONE);
                    return;
                }
                RequestBuilder<Drawable> secondRequest = Glide.with(this.context).load(this.images.get(this.secondIndex).subtitle);
                secondRequest.thumbnail(0.3f);
                secondRequest.apply(this.requestOptions).into(imageViewHolder.imgV);
                if (this.images.get(this.secondIndex).enabled) {
                    imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.selectedIcon.setVisibility(View.GONE);
                }
                imageViewHolder.imgV.setOnClickListener(new ItemClickSecond(this, imageViewHolder, position));
                imageViewHolder.imgV.setOnLongClickListener(new LongClickSecond(this));
                return;
            }
            if (this.firstIndex >= this.images.size()) {
                // As with the other three slots, a missing first image also hides the cell.
                imageViewHolder.nestedLayout.setVisibility(View.GONE);
                return;
            }
            RequestBuilder<Drawable> firstRequest = Glide.with(this.context).load(this.images.get(this.firstIndex).subtitle);
            firstRequest.thumbnail(0.3f);
            firstRequest.apply(this.requestOptions).into(imageViewHolder.imgV);
            if (this.images.get(this.firstIndex).enabled) {
                imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.selectedIcon.setVisibility(View.GONE);
            }
            imageViewHolder.imgV.setOnClickListener(new ItemClickFirst(this, imageViewHolder, position));
            imageViewHolder.imgV.setOnLongClickListener(new LongClickFirst(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solimg_griditemrow, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.solimg_griditemrow, parent, false)");
        return new ImageViewHolder(inflate);
    }

    /**
     * Looks up the three views once per inflated row: imgV is the image and tap target,
     * selectedIcon the selection overlay, and nestedLayout the container hidden for empty slots.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgV;
        public RelativeLayout nestedLayout;
        public ImageView selectedIcon;

        public ImageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.bucketImageItem);
            // Intrinsics throws a NullPointerException here if the layout lacks the id, so a
            // missing view fails when the holder is created rather than during binding.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bucketImageItem)");
            this.imgV = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.bucketImageSelected);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.bucketImageSelected)");
            this.selectedIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.nestedItemRel);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.nestedItemRel)");
            this.nestedLayout = (RelativeLayout) findViewById3;
        }
    }
}
