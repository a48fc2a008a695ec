/*
 * Observes changes to single VideoItem values and copies each one's enabled state onto the
 * fragment's matching app entry. Matching is by subtitle: appsList is searched first, and allApps
 * is searched only if there is no match there. A match in appsList goes through updateSelection
 * and a match in allApps through updateSelectionQuiet; the fragment defines what each of these
 * does.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.transfer.share.VideoItem;

import java.util.Iterator;

public final class SelectionObserver implements Observer {
    public final AppsFragment fragment;

    public SelectionObserver(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AppsFragment fragment = this.fragment;
        VideoItem videoItem = (VideoItem) value;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null values, empty subtitles and an empty allApps or appsList are all ignored.
        if (videoItem != null) {
            if (videoItem.subtitle.length() > 0 && fragment.allApps.size() > 0 && fragment.appsList.size() > 0) {
                // The two branches are the same except for the true or false passed as the new
                // state.
                if (videoItem.enabled) {
                    // Finds the first appsList entry with the same subtitle, with listIndex -1 if
                    // none matches. Example: subtitles [a, b, c] and value b give 1.
                    Iterator<VideoItem> listIterator = fragment.appsList.iterator();
                    int listIndex = 0;

                    while (true) {
                        if (!listIterator.hasNext()) {
                            listIndex = -1;
                            break;
                        }

                        if (Intrinsics.areEqual(listIterator.next().subtitle, videoItem.subtitle)) {
                            break;
                        }

                        ++listIndex;
                    }

                    if (listIndex != -1) {
                        // Only the first match is updated; later entries with the same subtitle
                        // keep their state.
                        fragment.updateSelection(listIndex, fragment.appsList, true);
                    } else {
                        // If the app is not in appsList, allApps is searched next, so the change
                        // is still applied.
                        Iterator<VideoItem> allIterator = fragment.allApps.iterator();
                        int allIndex = 0;

                        while (true) {
                            if (allIterator.hasNext()) {
                                if (Intrinsics.areEqual(allIterator.next().subtitle, videoItem.subtitle)) {
                                    break;
                                }

                                ++allIndex;
                                continue;
                            }

                            allIndex = -1;
                            break;
                        }

                        // allIndex is -1 here when the subtitle is in neither list, and
                        // then there is no app to update.
                        if (allIndex != -1) fragment.updateSelectionQuiet(allIndex, fragment.allApps, true);
                    }
                } else {
                    Iterator<VideoItem> listIterator = fragment.appsList.iterator();
                    int listIndex = 0;

                    while (true) {
                        if (listIterator.hasNext()) {
                            if (Intrinsics.areEqual(listIterator.next().subtitle, videoItem.subtitle)) {
                                break;
                            }

                            ++listIndex;
                            continue;
                        }

                        listIndex = -1;
                        break;
                    }

                    // Same lookup order as above, with false as the new state.
                    if (listIndex != -1) {
                        fragment.updateSelection(listIndex, fragment.appsList, false);
                    } else {
                        Iterator<VideoItem> allIterator = fragment.allApps.iterator();
                        int allIndex = 0;

                        while (true) {
                            if (allIterator.hasNext()) {
                                if (Intrinsics.areEqual(allIterator.next().subtitle, videoItem.subtitle)) {
                                    break;
                                }

                                ++allIndex;
                                continue;
                            }

                            allIndex = -1;
                            break;
                        }

                        if (allIndex != -1) fragment.updateSelectionQuiet(allIndex, fragment.allApps, false);
                    }
                }
            }
        }
    }
}
