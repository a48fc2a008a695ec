package app.image.select;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The position indexes dateGroups directly, so the adapter must show exactly that list. Four spans
 * make a full row.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final ImageSelectFragment2 fragment;

    public SpanSizeLookupImpl(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // With no date group at this position (none yet, or while a reload refills the list), the
        // cell takes a full row and no index lookup happens.
        if (this.fragment.dateGroups.size() <= position) {
            return 4;
        }
        // entries without a title take a single column, headers span the full row
        if (this.fragment.dateGroups.get(position).title.length() == 0) {
            return 1;
        }
        return 4;
    }
}
