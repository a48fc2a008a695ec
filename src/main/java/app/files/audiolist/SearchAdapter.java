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

import e.c.a.b_2;
import e.c.a.g_2;
import e.c.a.l.u.k;
import e.c.a.p.e_2;

import app.transfer.share.VideoItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every row is an AudioViewHolder, whatever getItemViewType returns.
 */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SearchClickListener listener;
    public final ArrayList<VideoItem> files;
    public final Context context;
    public final int thumbSize;
    public final e_2 fileOptions;
    public final e_2 audioOptions;
    public final e_2 appOptions;
    public final DateFormat dateFormat;

    public SearchAdapter(ArrayList<VideoItem> searchList, Context context) {
        this.files = searchList;
        this.context = context;
        // The three option sets differ only in placeholder: generic file, audio, and app.
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._50sdp);
        this.fileOptions = (e_2) new e_2().e(
            k.a_3).f()
            .j(R.drawable.solfile_placehold)
            .i(thumbSize, thumbSize);
        this.audioOptions = (e_2) ((e_2) new e_2().e(
            k.a_3).f()
            .j(R.drawable.solaudio_placehold))
            .i(thumbSize, thumbSize);
        this.appOptions = (e_2) ((e_2) new e_2().e(
            k.a_3).f()
            .j(R.drawable.solapp_placehold))
            .i(thumbSize, thumbSize);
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
        // This cast cannot fail, because onCreateViewHolder only builds AudioViewHolder.
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        try {
            holder.thumbView.setVisibility(View.VISIBLE);
            File file = new File(files.get(position).getSubtitle());
            long lastModDate = file.lastModified();
            Date date = new Date(lastModDate);
            String dateTaken = dateFormat.format(date);
            g_2 creq;
            e_2 option;
            // Check order matters. A visible item uses its icon and appOptions even if its type is
            // "audio".
            if (files.get(position).getVisible()) {
                creq = e.c.a.b_2.e(context)
                    .l(files.get(position).getIcon());
                option = appOptions;
            } else {
                // The type match ignores case. A non-empty category becomes the request source,
                // and an empty one falls back to the audio placeholder.
                if ("audio".equalsIgnoreCase(files.get(position).getType())) {
                    if (files.get(position).getCategory().length() > 0) {
                        creq = b_2.e(context).i();
                        creq.A(files.get(position).getCategory());
                    } else {
                        creq = e.c.a.b_2.e(context)
                            .m(R.drawable.solaudio_placehold);
                    }
                    option = audioOptions;
                } else {
                    // Shared items get the generic placeholder, so no request is made for their
                    // path.
                    if (files.get(position).isShared()) {
                        creq = e.c.a.b_2.e(context)
                            .m(R.drawable.solfile_placehold);
                    } else {
                        creq = e.c.a.b_2.e(context)
                            .n(files.get(position).getSubtitle());
                        creq.C(0.3F);
                    }
                    option = fileOptions;
                }
            }
            // An exception before this point leaves a recycled holder showing the previous bind's
            // thumb, text and click listener.
            creq.a(option).y(holder.thumbView);
            if (files.get(position).getEnabled()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            holder.nameView.setText(files.get(position).getTitle());
            holder.dateView.setText(dateTaken);
            holder.sizeView.setText(files.get(position).getSummary());
            // Audio rows get no long-click listener. The captured position is the one from this
            // bind.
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

    public interface SearchClickListener {
        void onSelectionChanged(int position, ArrayList<VideoItem> selectedPaths, boolean included);
    }

}
