/*
 * Feeds a RecyclerView from the appsList, showing each VideoItem as an app row with icon, name,
 * size and selection mark or, when its title is empty, as a loading row with a progress bar.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills app rows through populateItemRows, which loads the icon with Glide and
 * attaches an AppSelectListener for the row. Selection state lives in each item's enabled flag,
 * and the list is shared by reference with the caller and the listener.
 */
package app.share.apps;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; AppSelectListener reads and passes on this same list.
     */
    @NotNull
    public final ArrayList<VideoItem> appsList;
    /**
     * May stay null; AppSelectListener checks for null, so a tap then only changes the selection
     * icon.
     */
    @Nullable
    public AppSelectionListener listener;

    @NotNull
    public final Context context;
    /**
     * Pixel size from the _55sdp dimension, truncated to int, e.g. 82.5 becomes 82; it is also the
     * Glide override size.
     */
    public final int iconSize;
    /**
     * Always 1; onCreateViewHolder treats 0 as an app row and any other type as loading.
     */
    public final int loadingViewType;

    @NotNull
    public final RequestOptions requestOptions;

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public ImageView appIcon;

        @NotNull
        public TextView nameView;

        @NotNull
        public RelativeLayout rowLayout;

        @NotNull
        public ImageView selectedIcon;

        @NotNull
        public TextView sizeView;

        /**
         * Looks up each child once so binding avoids repeated findViewById calls; the casts assume
         * the app row layout has these ids with these widget types.
         */
        public AppViewHolder(@NotNull View view) {
            super(view);
            View selectedIconView = view.findViewById(R.id.selectedApIcon);
            this.selectedIcon = (ImageView) selectedIconView;
            View appIconView = view.findViewById(R.id.appIcon);
            this.appIcon = (ImageView) appIconView;
            View appNameView = view.findViewById(R.id.appName);
            this.nameView = (TextView) appNameView;
            View appSizeView = view.findViewById(R.id.appSize);
            this.sizeView = (TextView) appSizeView;
            View rowView = view.findViewById(R.id.appMainRel);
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

    /**
     * Receives the row's position, the whole list and the requested new selection state after each
     * tap on an app row.
     */
    public interface AppSelectionListener {
        void onSelectionChanged(int position, @NotNull ArrayList<VideoItem> apps, boolean selected);
    }

    public AppsAdapter(@NotNull ArrayList<VideoItem> appsList, @NotNull Context context) {
        this.appsList = appsList;
        this.context = context;
        int dimension = (int) context.getResources().getDimension(R.dimen._55sdp);
        this.iconSize = dimension;
        // Caches source and transformed images on disk, shows the app placeholder while loading
        // and requests icons at iconSize by iconSize.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solapp_placehold).override(dimension, dimension);
        this.requestOptions = options;
        this.loadingViewType = 1;
    }

    /**
     * Creates a fresh click listener on each bind so that a recycled holder carries its current
     * position.
     */
    public final void populateItemRows(AppViewHolder appViewHolder, int i) {
        // The item's icon field is handed to Glide as the image source, with the shared sizing and
        // placeholder options.
        Glide.with(this.context).load(this.appsList.get(i).icon).apply(this.requestOptions).into(appViewHolder.appIcon);
        // Both branches are needed because holders are recycled; without the GONE case an earlier
        // item's mark would stay visible.
        if (this.appsList.get(i).enabled) {
            appViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            appViewHolder.selectedIcon.setVisibility(View.GONE);
        }
        appViewHolder.nameView.setText(this.appsList.get(i).title);
        appViewHolder.sizeView.setText(this.appsList.get(i).summary);
        appViewHolder.rowLayout.setOnClickListener(new AppSelectListener(this, i, appViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.appsList.size();
    }

    // Items with an empty title are shown as loading rows.
    @Override
    public int getItemViewType(int i) {
        boolean isEmpty = this.appsList.get(i).title.length() == 0;
        if (isEmpty) {
            return this.loadingViewType;
        }
        // 0 is the app row type that onCreateViewHolder expects.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        // Any exception while binding is caught and dropped, so a failing item leaves the row
        // showing its previous content.
        try {
            if (holder instanceof AppViewHolder) {
                populateItemRows((AppViewHolder) holder, i);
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
            View view = inflater.inflate(R.layout.solapps_adapterrow, parent, false);
            return new AppViewHolder(view);
        }
        LayoutInflater loadingInflater = LayoutInflater.from(parent.getContext());
        View loadingView = loadingInflater.inflate(R.layout.solitem_loading, parent, false);
        return new LoadingViewHolder(loadingView);
    }
}
