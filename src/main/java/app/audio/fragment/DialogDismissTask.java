/*
 * Moves the fragment's current selection into its AlbumViewModel and then dismisses the progress
 * dialog. It does this only while the fragment is attached and its activity is not finishing.
 * After the full selection is set, the holder's selecting flag picks one incremental step. When
 * true, the holder's tempList is added. When false, the fragment's unselectedAudios are removed. A
 * missing activity or viewModel throws before the dialog is touched, so the dialog stays open.
 */
package app.audio.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.viewmodel.AlbumViewModel;

public final class DialogDismissTask implements Runnable {
    /**
     * Provides the fragment, the selecting flag and the tempList that run() reads.
     */
    public final AudioSelector holder;

    public DialogDismissTask(AudioSelector audioSelector) {
        this.holder = audioSelector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null activity throws. A null getActivity() or a finishing requireActivity() makes the run a no-op, and the
        // dialog stays open.
        AudioSelectFragment host = this.holder.activity;
        if (host != null) {
            if (host.getActivity() != null) {
                AudioSelectFragment host2 = this.holder.activity;
                if (host2 != null) {
                    if (!host2.requireActivity().isFinishing()) {
                        AudioSelectFragment audioActivity = this.holder.activity;
                        if (audioActivity != null) {
                            AlbumViewModel albumViewModel = audioActivity.viewModel;
                            if (albumViewModel != null) {
                                // Sets the whole selection from selectedAudios first, so the add
                                // or remove call below is always issued after it.
                                albumViewModel.setSelectedAudios(audioActivity.selectedAudios);
                                AudioSelector audioSelector = this.holder;
                                // Only one branch runs. For example, with selecting true and three
                                // items in tempList, addSelectedItems gets those three items and
                                // unselectedAudios is not read at all.
                                if (audioSelector.selecting) {
                                    AudioSelectFragment audioActivity2 = audioSelector.activity;
                                    if (audioActivity2 != null) {
                                        AlbumViewModel albumViewModel2 = audioActivity2.viewModel;
                                        if (albumViewModel2 != null) {
                                            albumViewModel2.addSelectedItems(audioSelector.tempList);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                } else {
                                    AudioSelectFragment audioActivity3 = audioSelector.activity;
                                    if (audioActivity3 != null) {
                                        AlbumViewModel albumViewModel3 = audioActivity3.viewModel;
                                        if (albumViewModel3 != null) {
                                            // Passes a new ArrayList copied from unselectedAudios,
                                            // so later changes to the fragment's list do not
                                            // change the list handed to the view model.
                                            albumViewModel3.removeSelectedItems(new java.util.ArrayList<>(audioActivity3.unselectedAudios));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                }
                                AudioSelectFragment audioActivity4 = this.holder.activity;
                                if (audioActivity4 != null) {
                                    // Dismisses only a dialog that is still showing. The log line
                                    // is written only when a dismissal happens.
                                    if (audioActivity4.getProgressDialog().isShowing()) {
                                        Log.i("dialogDismiss", "onPostExecute: dismisss ");
                                        AudioSelectFragment audioActivity5 = this.holder.activity;
                                        if (audioActivity5 != null) {
                                            audioActivity5.getProgressDialog().dismiss();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                            } else {
                                // A missing viewModel throws here, before any selection reaches
                                // the model and before the dialog is checked.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
