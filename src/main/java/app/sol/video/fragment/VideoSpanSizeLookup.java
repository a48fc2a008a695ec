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
        // Assumes adapter positions match dateList indexes; a position past the end of dateList
        // throws.
        return (host.dateList.size() <= 0 || (host.dateList.get(position).title.length() != 0)) ? 4 : 1;
    }
}
