/*
 * Holds the views of one files screen as final fields, each set once by the constructor, so the
 * screen finds every view a single time and then reaches it by field. The archive, document and
 * ebook sections each have a heading text, an icon and a size text. Archive and ebook also expose
 * their row layout, and the frame, main linear layout, loading bar and other-files row sit beside
 * them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of glob_filesfrag_eleven, looked up by ElevenFilesFragment (written by hand: nothing generates it). */
public final class ElevenFilesBinding {
    public final LinearLayout rootView;
    public final TextView archiveHead;
    public final ImageView archiveIcon;
    public final RelativeLayout archiveRel;
    public final TextView archiveSize;
    public final TextView docHead;
    public final ImageView docIcon;
    public final TextView docSize;
    public final TextView ebookHead;
    public final ImageView ebookIcon;
    public final RelativeLayout ebookRel;
    public final TextView ebookSize;
    public final FrameLayout filesFrameLayout;
    public final ProgressBar loadingProgress;
    public final LinearLayout mainFilesLin;
    public final RelativeLayout otherFilesRel;

    /**
     * Only stores what it is given: no view is checked, so a null passed here stays null in its
     * field until something uses it.
     */
    public ElevenFilesBinding(LinearLayout rootView, TextView archiveHead, ImageView archiveIcon, RelativeLayout archiveRel,
                              TextView archiveSize, TextView docHead, ImageView docIcon, TextView docSize, TextView ebookHead,
                              ImageView ebookIcon, RelativeLayout ebookRel, TextView ebookSize, FrameLayout filesFrameLayout,
                              ProgressBar loadingProgress, LinearLayout mainFilesLin, RelativeLayout otherFilesRel) {
        this.rootView = rootView;
        this.archiveHead = archiveHead;
        this.archiveIcon = archiveIcon;
        this.archiveRel = archiveRel;
        this.archiveSize = archiveSize;
        this.docHead = docHead;
        this.docIcon = docIcon;
        this.docSize = docSize;
        this.ebookHead = ebookHead;
        this.ebookIcon = ebookIcon;
        this.ebookRel = ebookRel;
        this.ebookSize = ebookSize;
        this.filesFrameLayout = filesFrameLayout;
        this.loadingProgress = loadingProgress;
        this.mainFilesLin = mainFilesLin;
        this.otherFilesRel = otherFilesRel;
    }
}
