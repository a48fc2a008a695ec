package app.sol.video.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideosFragment host;

    public VideoSpanSizeLookup(VideosFragment host) {
        this.host = host;
    }

    // Rows with a non-empty title (and every row while the list is empty) take all four columns.
    @Override
    public int getSpanSize(int position) {
        // Adapter positions match dateList indexes; while a reload refills the lists, a position
        // past the end of dateList takes a full row.
        return (host.dateList.size() <= position || (host.dateList.get(position).title.length() != 0)) ? 4 : 1;
    }
}
