/*
 * Wraps a FileGroup list in one object, with equality and hashing both taken from the list so they
 * stay consistent.
 */
package app.events.payload;

import app.transfer.session.FileGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OtherFilesPayload {
    public ArrayList<FileGroup> otherFiles;

    public OtherFilesPayload(ArrayList<FileGroup> eventBusFiles) {
        // Null lists are refused here.
        Intrinsics.checkNotNullParameter(eventBusFiles, "eventBusFiles");
        this.otherFiles = eventBusFiles;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtherFilesPayload)) return false;

        OtherFilesPayload that = (OtherFilesPayload) other;
        return Intrinsics.areEqual(this.otherFiles, that.otherFiles);
    }

    @Override
    public int hashCode() {
        return this.otherFiles.hashCode();
    }

    public String toString() {
        // The label names the field eventBusFiles, after the constructor parameter rather than the
        // otherFiles field.
        return "EventBusOtherFiles(eventBusFiles=" + this.otherFiles + ')';
    }
}
