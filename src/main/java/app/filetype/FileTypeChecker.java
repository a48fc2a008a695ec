package app.filetype;

import app.shared.lib.text.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Classifies file paths by their extension. The lowercased path is compared against
 * each extension with AppUtils.endsWith(text, suffix, ignoreCase, defaultsMask), where
 * mask 2 means ignoreCase takes its default value.
 */
public final class FileTypeChecker {
    /**
     * Returns true when the path ends with one of six archive suffixes. Only the last suffix
     * counts: "a.zip.part" gives false, and an empty path gives false.
     */
    public static final boolean isArchive(String filePath) {
        Intrinsics.d(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.c(locale, "getDefault()");
        // The path is lowercased before each test, so with ignoreCase false the match still
        // ignores case. For example, "Backup.ZIP" becomes "backup.zip" and matches.
        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".rar", false, 2)) {
            locale = Locale.getDefault();
            Intrinsics.c(locale, "getDefault()");
            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".zip", false, 2)) {
                locale = Locale.getDefault();
                Intrinsics.c(locale, "getDefault()");
                if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".7z", false, 2)) {
                    locale = Locale.getDefault();
                    Intrinsics.c(locale, "getDefault()");
                    if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".iso", false, 2)) {
                        locale = Locale.getDefault();
                        Intrinsics.c(locale, "getDefault()");
                        // Compound suffixes are matched whole. "x.tar.gz" is an archive, but a
                        // plain "x.gz" or "x.bz2" is not.
                        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".tar.bz2", false, 2)) {
                            locale = Locale.getDefault();
                            Intrinsics.c(locale, "getDefault()");
                            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".tar.gz", false, 2)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true for the legacy and XML Office extensions. The suffix is all that is checked, so
     * a bare ".doc" path also counts.
     */
    public static final boolean isDocument(String filePath) {
        Intrinsics.d(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.c(locale, "getDefault()");
        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".doc", false, 2)) {
            locale = Locale.getDefault();
            Intrinsics.c(locale, "getDefault()");
            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".docx", false, 2)) {
                locale = Locale.getDefault();
                Intrinsics.c(locale, "getDefault()");
                if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".xls", false, 2)) {
                    locale = Locale.getDefault();
                    Intrinsics.c(locale, "getDefault()");
                    if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".xlsx", false, 2)) {
                        locale = Locale.getDefault();
                        Intrinsics.c(locale, "getDefault()");
                        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".ppt", false, 2)) {
                            locale = Locale.getDefault();
                            Intrinsics.c(locale, "getDefault()");
                            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".pptx", false, 2)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true for the six ebook suffixes. Plain ".txt" and ".pdf" count as ebooks, so a path
     * can match here and nowhere else.
     */
    public static final boolean isEbook(String filePath) {
        Intrinsics.d(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.c(locale, "getDefault()");
        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".txt", false, 2)) {
            locale = Locale.getDefault();
            Intrinsics.c(locale, "getDefault()");
            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".pdf", false, 2)) {
                locale = Locale.getDefault();
                Intrinsics.c(locale, "getDefault()");
                if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".epub", false, 2)) {
                    locale = Locale.getDefault();
                    Intrinsics.c(locale, "getDefault()");
                    if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".mobi", false, 2)) {
                        locale = Locale.getDefault();
                        Intrinsics.c(locale, "getDefault()");
                        if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".azw3", false, 2)) {
                            locale = Locale.getDefault();
                            Intrinsics.c(locale, "getDefault()");
                            // This is tested after ".azw3", but the order does not matter:
                            // "b.azw3" does not end with ".azw", so each suffix matches on its
                            // own.
                            if (!AppUtils.endsWith(filePath.toLowerCase(locale), ".azw", false, 2)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }
}
