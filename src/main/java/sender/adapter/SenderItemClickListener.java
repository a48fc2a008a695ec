/*
 * Reports a click on a sender row to the adapter's listener with the row's index, the whole list
 * and a selected value of true.
 */
package sender.adapter;

import android.view.View;

import java.util.Objects;

public final class SenderItemClickListener implements View.OnClickListener {
    public final SenderAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View it) {
        SenderAdapter owner = adapter;
        int index = position;
        // Throws NullPointerException when the list holds null at this index, before the listener
        // is reached; an index past the end also throws here, since ArrayList.get checks bounds.
        // The index is the one fixed at bind time.
        Objects.requireNonNull(owner.senderList.get(index));
        SenderAdapter.SenderClickListener clickListener = owner.listener;
        if (clickListener != null) {
            clickListener.onItemClick(index, owner.senderList, true);
        }

    }

    public SenderItemClickListener(SenderAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
