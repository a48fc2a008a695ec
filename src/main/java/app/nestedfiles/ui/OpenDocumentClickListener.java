/*
 * Opens the system document picker for the fragment, limited to the fragment's mimeTypes and
 * allowing several files; the result is delivered back to the fragment under its requestCode.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class OpenDocumentClickListener implements View.OnClickListener {

    public final NestedFilesFragment owner;

    public OpenDocumentClickListener(NestedFilesFragment owner){
        this.owner=owner;
    }

    @Override
    public final void onClick(View v) {

        final NestedFilesFragment this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, this$0.mimeTypes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);

            this$0.startActivityForResult(intent, this$0.requestCode);
        } catch (Exception ex) {
            // Failures such as no activity able to handle the intent are only logged, and no
            // picker appears.
            Log.i("checkEFile", "initData: exception = " + ex);
        }

    }
}
