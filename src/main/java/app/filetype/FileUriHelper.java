package app.filetype;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for files shared with other apps, through the FileProvider the manifest declares
 * under "<package>.provider" (paths in res/xml/provider_paths.xml).
 */
public final class FileUriHelper {
    private FileUriHelper() {
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the manifest's provider entry exactly. FileProvider throws
        // IllegalArgumentException for a file outside the configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    // true when the package is installed on this device
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0: only the package's presence is checked.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
