/*
 * Filters the sender's full file list by the search text on a background thread and appends the
 * matches to activity.searchResults. Items whose subtitle (the path) is already in selectedPaths
 * are marked enabled, and all other matches are marked disabled. SearchUiTask clears the list
 * before calling run, and run checks scope.isActive on each item so that a superseded search stops
 * early. Duplicates by path are removed only when the loop completes. Every path returns
 * "GotResult".
 */
package app.sender.listeners

import android.util.Log
import java.util.Locale

class SearchFilterTask(private val state: SearchTask) {
    fun run(): String {
        try {
            if (state.allPhoneList.isNotEmpty()) {
                val sizeData = state.allPhoneList.size
                if (sizeData > 0) {
                    // An early return from inside this loop skips the dedupe step, leaving partial
                    // results that the next search clears before it refills the list.
                    for (i in 0 until sizeData) {
                        // a search cancelled by the next keystroke adds nothing more
                        if (!state.scope.isActive) return "GotResult"
                        val imageData = state.allPhoneList[i]
                        // Matching ignores case, so the title "Song.MP3" matches the search text
                        // "mp3" or "Mp3".
                        if (imageData.title.lowercase(Locale.getDefault())
                                .contains(state.searchText, ignoreCase = true)
                        ) {
                            // matches stay selected only if their path was already picked
                            if (state.activity.selectedPaths.isNotEmpty()) {
                                // For example, with selectedPaths holding "/sdcard/a.mp3", a
                                // matching item with that subtitle is added enabled, and any other
                                // match is added disabled.
                                if (state.activity.selectedPaths.contains(imageData.subtitle)) {
                                    imageData.enabled = true
                                    if (imageData.type.equals("audio", ignoreCase = true)) {
                                        // For an audio item with a null category, the !! throws;
                                        // the outer catch logs it and the search ends with only
                                        // the results added so far.
                                        if (imageData.category!!.isNotEmpty()) {
                                            imageData.category = imageData.category!!
                                        }
                                    }
                                    state.activity.searchResults.add(imageData)
                                } else {
                                    if (imageData.type.equals(
                                            "audio",
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (imageData.category!!.isNotEmpty()) {
                                            imageData.category = imageData.category!!
                                        }
                                    }
                                    imageData.enabled = false
                                    state.activity.searchResults.add(imageData)
                                }
                            } else {
                                if (imageData.type.equals(
                                        "audio",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (imageData.category!!.isNotEmpty()) {
                                        imageData.category = imageData.category!!
                                    }
                                }
                                imageData.enabled = false
                                state.activity.searchResults.add(imageData)
                            }
                        }
                    }
                }
                // drop duplicate results with the same path
                state.activity.searchResults =
                    state.activity.searchResults.distinctBy { it.subtitle }
                        .toCollection(ArrayList())
            } else {
                // Reached only when the full list is empty; searchResults then stays as the caller
                // cleared it.
                Log.i("searchLogCat", "eventBusImage: 444 empty ")
            }
        } catch (e: java.lang.Exception) {
            // Any failure is logged, and the caller still gets "GotResult" and shows whatever was
            // collected.
            Log.i("exceptionImageAdapter", "doInBackground: SenderMain $e")
        }
        return "GotResult"
    }
}
