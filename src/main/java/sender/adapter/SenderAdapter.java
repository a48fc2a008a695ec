/*
 * Binds a list of FileItem objects to rows that show a transfer status label, an icon loaded with
 * Glide, the item's name and its mimeType field. The constructor builds six Glide RequestOptions
 * up front, one per icon kind, all sized to the same square, and settingUpFile picks one per row
 * from the item's selected flag, its extension field and the MIME type that getMimeType guesses
 * from its path. Each bound row gets a SenderItemClickListener that reports clicks to the listener
 * field, which starts null and has to be assigned from outside for clicks to be reported.
 */
package sender.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.filetype.FileTypeChecker;
import app.transfer.item.FileItem;

import java.util.ArrayList;
import java.util.Objects;

public final class SenderAdapter extends RecyclerView.Adapter<SenderAdapter.SenderViewHolder> {
    /**
     * The constructor stores this reference as given, so changes made by the owner show at the
     * next bind; getItemCount reads its size each time.
     */
    public final ArrayList<FileItem> senderList;

    /**
     * Square edge in pixels from R.dimen._35sdp; the same value, dimenW, is passed to every
     * override in the constructor.
     */
    public final int thumbSize;

    /**
     * Null until assigned from outside; SenderItemClickListener checks it and drops the click when
     * it is null.
     */
    public SenderClickListener listener;

    public final RequestOptions appOptions;

    public final RequestOptions zipOptions;

    public final RequestOptions fileOptions;

    public final RequestOptions imageOptions;

    public final RequestOptions videoOptions;

    public final RequestOptions audioOptions;

    public final Context context;

    /**
     * Fills one row in three steps: status label and colors from progress, the icon request, then
     * text and click handler. Every value is read from senderList.get(position), so position must
     * be in range; onBindViewHolder catches whatever this throws.
     */
    public final void settingUpFile(SenderAdapter.SenderViewHolder holder, int position) {
        int progress = senderList.get(position).progress;
        // progress 0 shows Pending on white, 100 or more shows completed in the primary color, and
        // any other value, such as 40 or a negative number, shows the extension field instead.
        if (progress == 0) {
            holder.progressText.setText("Pending");
            holder.sendLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            holder.progressText.setTextColor(this.context.getResources().getColor(R.color.black));
        } else if (senderList.get(position).progress >= 100) {
            holder.progressText.setText("completed");
            holder.progressText.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            holder.sendLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            // For an in-between value the colors depend on what the recycled label showed before
            // this bind. E.g. progress 0 sets Pending; a bind at 40 finds Pending, shows the
            // extension on white; a bind at 60 then finds the extension and switches to the sender
            // background with white text.
            if (!Objects.equals(holder.progressText.getText(), "Pending")) {
                holder.progressText.setText(senderList.get(position).extension);
                holder.sendLayout.setBackgroundColor(this.context.getResources().getColor(R.color.backSenderColor));
                holder.progressText.setTextColor(this.context.getResources().getColor(R.color.white));
            } else {
                holder.progressText.setText(senderList.get(position).extension);
                holder.sendLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                holder.progressText.setTextColor(this.context.getResources().getColor(R.color.black));
            }

        }

        RequestBuilder<?> request;
        // Icon choice in order: a selected item loads its icon field with appOptions; an item
        // whose extension equals "100", ignoring case, gets a preview chosen by MIME type; every
        // other item gets a placeholder drawable.
        if (senderList.get(position).selected) {
            request = Glide.with(this.context).load(senderList.get(position).icon).apply(this.appOptions);
        } else if ("100".equalsIgnoreCase(senderList.get(position).extension)) {
            // getMimeType is called again for each test; an unknown extension yields the text
            // "null" and a path without a dot yields "", which match no prefix and fall through to
            // the archive check.
            if (this.getMimeType(senderList.get(position).path).startsWith("video/")) {
                RequestBuilder<?> videoRequest = Glide.with(this.context).load(senderList.get(position).path);
                videoRequest.thumbnail(0.5F);
                request = videoRequest.apply(this.videoOptions);
            } else if (this.getMimeType(senderList.get(position).path).startsWith("audio/")) {
                RequestManager requestManager = Glide.with(this.context);
                RequestBuilder<?> req;
                // An empty thumbnailPath falls back to the audio placeholder drawable; otherwise
                // the thumbnail file is loaded as a bitmap.
                if (senderList.get(position).thumbnailPath.length() <= 0) {
                    req = requestManager.load(R.drawable.solaudio_placehold);
                } else {
                    req = requestManager.asBitmap();
                    req.load(senderList.get(position).thumbnailPath);
                }

                request = req.apply(this.audioOptions);
            } else if (this.getMimeType(senderList.get(position).path).startsWith("image/")) {
                RequestBuilder<?> imageRequest = Glide.with(this.context).load(senderList.get(position).path);
                imageRequest.thumbnail(0.5F);
                request = imageRequest.apply(this.imageOptions);
            } else if (FileTypeChecker.isArchive(senderList.get(position).path)) {
                request = Glide.with(this.context).load(R.drawable.solzip_placehold).apply(this.zipOptions);
            } else {
                request = Glide.with(this.context).load(R.drawable.solfile_placehold).apply(this.fileOptions);
            }
        } else {
            // Without a preview, audio files still get the audio drawable, but with fileOptions,
            // and everything else the file drawable.
            if (this.getMimeType(senderList.get(position).path).startsWith("audio/")) {
                request = Glide.with(this.context).load(R.drawable.solaudio_placehold).apply(this.fileOptions);
            } else {
                request = Glide.with(this.context).load(R.drawable.solfile_placehold).apply(this.fileOptions);
            }
        }

        // The chosen request is only started here; the text fields follow, with the size view
        // showing the item's mimeType field.
        request.into(holder.fileIcon);
        holder.fileName.setText(senderList.get(position).name);
        holder.fileSize.setText(senderList.get(position).mimeType);
        // A new listener is made on each bind so it carries the position of this bind.
        holder.rowLayout.setOnClickListener(new SenderItemClickListener(this, position));
    }

    @Override
    public void onBindViewHolder(SenderAdapter.SenderViewHolder holder, int position) {
        // A row that throws midway keeps, for the steps not reached, whatever the recycled view
        // showed before.
        try {
            this.settingUpFile(holder, position);
        } catch (Exception e) {
            // a row that fails to bind is left as it is
        }

    }

    @Override
    public SenderAdapter.SenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.solsender_adapterrow, parent, false);
        return new SenderAdapter.SenderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.senderList.size();
    }

    /**
     * Takes the text after the last dot, e.g. "/movies/clip.mp4" gives "mp4" and then "video/mp4".
     * An extension the platform map does not know gives null, which String.valueOf turns into
     * "null"; an empty path or one with no dot returns "". A dot in a folder name counts too, so
     * "/a.b/file" looks up "b/file". Exceptions, such as from a null path, are logged and also
     * return "".
     */
    public final String getMimeType(String url) {
        try {
            if (url.length() > 0 && url.lastIndexOf(".") != -1) {
                String extension = url.substring(url.lastIndexOf(".") + 1);
                return String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            }
        } catch (Exception e) {
            Log.i("mimeOthersExcept", "getFileMimeType:");
        }

        return "";
    }


    /**
     * Stores the list and context, then builds six RequestOptions that differ only in placeholder:
     * each uses DiskCacheStrategy.ALL, fit-center scaling and an override of dimenW by dimenW.
     */
    public SenderAdapter(ArrayList<FileItem> senderList, Context context) {
        super();

        this.senderList = senderList;

        this.context = context;

        // getDimension returns pixels as a float already scaled for the screen; the cast drops the
        // fraction, e.g. 52.7 becomes 52.
        int dimenW = (int) this.context.getResources().getDimension(R.dimen._35sdp);

        this.thumbSize = dimenW;

        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        RequestOptions options = new RequestOptions().diskCacheStrategy(diskCacheStrategy).placeholder(R.drawable.solimg_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.imageOptions = options;

        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
        options = options.placeholder(R.drawable.solvideo_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.videoOptions = options;

        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
        options = options.placeholder(R.drawable.solaudio_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.audioOptions = options;

        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
        options = options.placeholder(R.drawable.solapp_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.appOptions = options;

        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
        options = options.placeholder(R.drawable.solzip_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.zipOptions = options;

        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
        options = options.placeholder(R.drawable.solfile_placehold);
        options.fitCenter();
        options = options.override(dimenW, dimenW);
        this.fileOptions = options;
    }

    /**
     * Receives the clicked index, the adapter's whole list and a selection flag;
     * SenderItemClickListener always passes true.
     */
    public interface SenderClickListener {
        void onItemClick(int position, ArrayList<FileItem> items, boolean selected);
    }

    /**
     * Looks up the six child views once per inflated row so each bind can reuse them. A view of
     * another type makes its cast throw; an id not found leaves the field null.
     */
    public static final class SenderViewHolder extends RecyclerView.ViewHolder {

        public ImageView fileIcon;

        public TextView fileName;

        public TextView fileSize;

        public TextView progressText;

        public RelativeLayout rowLayout;

        public RelativeLayout sendLayout;

        public SenderViewHolder(View view) {
            super(view);

            View child = view.findViewById(R.id.senderFileIcon);

            this.fileIcon = (ImageView) child;
            child = view.findViewById(R.id.senderFileName);

            this.fileName = (TextView) child;
            child = view.findViewById(R.id.senderFileSize);

            this.fileSize = (TextView) child;
            child = view.findViewById(R.id.senderFileProgress);

            this.progressText = (TextView) child;
            child = view.findViewById(R.id.senderFilesRowRel);

            this.rowLayout = (RelativeLayout) child;
            child = view.findViewById(R.id.sendRel);

            this.sendLayout = (RelativeLayout) child;
        }
    }

}
