/*
 * Builds an open-document intent from the fragment's settings and starts it for a result.
 */
package app.nestedfiles.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the system document picker so that several files can be chosen at once.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment fragment = this.fragment;
        try {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", fragment.mimeTypes);
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            // The picked uris come back to the fragment's activity-result handling, marked with
            // the fragment's requestCode.
            fragment.startActivityForResult(intent, fragment.requestCode);
        } catch (Exception e) {
            Log.i("checkEFile", Intrinsics.stringPlus("initData: exception = ", e));
        }
    }

    public SelectAllClickListener(NestedFilesFragment fragment) {
        this.fragment = fragment;
    }
}
