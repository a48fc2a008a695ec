/*
 * Sorts file paths into archive, office-document and ebook groups by their trailing extension
 * alone, without opening any file. Each of the three static checks works on its own with no shared
 * state. It lowercases the path with the default locale, tests a fixed list of suffixes in turn
 * and answers true at the first match. No suffix in one list ends another list's suffix, so any
 * path is reported by at most one check.
 */
package app.filetype;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Classifies file paths by their extension. The lowercased path is compared against
 * each extension with StringsKt.endsWith(text, suffix, ignoreCase).
 */
public final class FileTypeChecker {
    /**
     * Recognises the compound endings ".tar.bz2" and ".tar.gz" whole, but a bare ".gz", ".bz2" or
     * ".tar" path matches nothing here and gives false.
     */
    public static final boolean isArchive(String filePath) {
        // A null path fails here before any comparison, so no check ever treats null as "not this
        // type".
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Case is handled only by lowercasing with the default locale, because ignoreCase is
        // false. "Backup.RAR" becomes "backup.rar" and matches, so the result follows that
        // locale's case rules.
        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".rar", false)) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".zip", false)) {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".7z", false)) {
                    locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".iso", false)) {
                        locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".tar.bz2", false)) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            // Nothing in this chain depends on the order of the tests, since any
                            // single match ends in true. For example, "logs.tar.gz" fails the five
                            // earlier suffixes and matches here.
                            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".tar.gz", false)) {
                                // Reached only when all six suffixes miss, including for an empty
                                // path.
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
     * The ".pdf" and ".txt" endings are not in this list, so those paths give false here and are
     * reported by isEbook instead.
     */
    public static final boolean isDocument(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".doc", false)) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Tested after ".doc", which cannot end "report.docx", so the longer suffix still gets
            // its turn. The same holds for ".xlsx" and ".pptx".
            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".docx", false)) {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".xls", false)) {
                    locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".xlsx", false)) {
                        locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".ppt", false)) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".pptx", false)) {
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
     * Groups plain text and PDF with the ebook formats, so "notes.txt" is an ebook by this check.
     */
    public static final boolean isEbook(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".txt", false)) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".pdf", false)) {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".epub", false)) {
                    locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".mobi", false)) {
                        locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        // ".azw3" and ".azw" are separate suffixes because neither ends the other.
                        // "book.azw3" matches here, and "book.azw" fails here but matches the next
                        // test.
                        if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".azw3", false)) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            if (!StringsKt.endsWith(filePath.toLowerCase(locale), ".azw", false)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        // Any one of the six suffixes leads here.
        return true;
    }
}
