/*
 * Wraps a list of FileGroup entries as one value whose equals, hashCode and toString all go
 * through that list.
 */
package app.events.payload;

import app.transfer.session.FileGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NestedFilesEvent {
    public ArrayList<FileGroup> nestedFiles;

    public NestedFilesEvent(ArrayList<FileGroup> eventBusNestedFiles) {
        Intrinsics.checkNotNullParameter(eventBusNestedFiles, "eventBusNestedFiles");
        this.nestedFiles = eventBusNestedFiles;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NestedFilesEvent)) return false;

        NestedFilesEvent that = (NestedFilesEvent) other;
        // areEqual accepts a null on either side and otherwise calls ArrayList.equals, comparing
        // the groups pairwise in order.
        return Intrinsics.areEqual(this.nestedFiles, that.nestedFiles);
    }

    @Override
    public int hashCode() {
        return this.nestedFiles.hashCode();
    }

    public String toString() {
        // Printed under the EventBusNestedFiles label.
        return "EventBusNestedFiles(eventBusNestedFiles=" + this.nestedFiles + ')';
    }
}
