/*
 * Inflates the files screen, binds its views by hand and switches between the main list and a
 * frame for nested pages as the child back stack changes. onCreateView builds the binding and
 * registers the fragment as a listener on its child fragment manager. onBackStackChanged then
 * reads that binding each time the stack changes. onViewCreated starts a list coroutine on a
 * FileScope when FileRepository.mediaItems has entries, and attaches a click listener to the
 * other-files row. The binding is shared state that exists only between onCreateView and
 * onDestroyView, so every method that reads it must run inside that window.
 */
package app.nestedfiles.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import java.util.ArrayList;

import app.databinding.ElevenFilesBinding;
import app.share.fetch.FileRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ElevenFilesFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access calls checkNotNull, so any use outside that window
     * throws.
     */
    public ElevenFilesBinding binding;

    /**
     * Each lookup first stores its id in i, so when a findViewById returns null, i still names the
     * view that was missing. For example, if archiveIcon is absent, i holds R.id.archiveIcon when
     * the lookups stop, and the exception below reports that resource name. The binding is built
     * only after all fifteen views are found.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.glob_filesfrag_eleven, viewGroup, false);
        int i = R.id.archiveHead;
        TextView textView = inflate.findViewById(R.id.archiveHead);
        if (textView != null) {
            i = R.id.archiveIcon;
            ImageView imageView = inflate.findViewById(R.id.archiveIcon);
            if (imageView != null) {
                i = R.id.archiveRel;
                RelativeLayout relativeLayout = inflate.findViewById(R.id.archiveRel);
                if (relativeLayout != null) {
                    i = R.id.archiveSize;
                    TextView textView2 = inflate.findViewById(R.id.archiveSize);
                    if (textView2 != null) {
                        i = R.id.docHead;
                        TextView textView3 = inflate.findViewById(R.id.docHead);
                        if (textView3 != null) {
                            i = R.id.docIcon;
                            ImageView imageView2 = inflate.findViewById(R.id.docIcon);
                            if (imageView2 != null) {
                                i = R.id.docSize;
                                TextView textView4 = inflate.findViewById(R.id.docSize);
                                if (textView4 != null) {
                                    i = R.id.ebookHead;
                                    TextView textView5 = inflate.findViewById(R.id.ebookHead);
                                    if (textView5 != null) {
                                        i = R.id.ebookIcon;
                                        ImageView imageView3 = inflate.findViewById(R.id.ebookIcon);
                                        if (imageView3 != null) {
                                            i = R.id.ebookRel;
                                            RelativeLayout relativeLayout2 = inflate.findViewById(R.id.ebookRel);
                                            if (relativeLayout2 != null) {
                                                i = R.id.ebookSize;
                                                TextView textView6 = inflate.findViewById(R.id.ebookSize);
                                                if (textView6 != null) {
                                                    i = R.id.filesFrameLayout;
                                                    FrameLayout frameLayout = inflate.findViewById(R.id.filesFrameLayout);
                                                    if (frameLayout != null) {
                                                        i = R.id.loadingProgress;
                                                        ProgressBar progressBar = inflate.findViewById(R.id.loadingProgress);
                                                        if (progressBar != null) {
                                                            i = R.id.mainFilesLin;
                                                            LinearLayout linearLayout = inflate.findViewById(R.id.mainFilesLin);
                                                            if (linearLayout != null) {
                                                                i = R.id.otherFilesRel;
                                                                RelativeLayout relativeLayout3 = inflate.findViewById(R.id.otherFilesRel);
                                                                if (relativeLayout3 != null) {
                                                                    // The cast needs the layout's root element to be a
                                                                    // LinearLayout; any other root throws
                                                                    // ClassCastException here.
                                                                    LinearLayout root = (LinearLayout) inflate;
                                                                    ElevenFilesBinding kotlinFilesFragBinding = new ElevenFilesBinding(root,textView,imageView,relativeLayout,textView2,textView3,imageView2,textView4,textView5,imageView3,relativeLayout2,textView6,frameLayout,progressBar,linearLayout,relativeLayout3);
                                                                    this.binding = kotlinFilesFragBinding;
                                                                    Intrinsics.checkNotNull(kotlinFilesFragBinding);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                    // The listener is registered only once the binding
                                                                    // is assigned, because onBackStackChanged reads the
                                                                    // binding as soon as the child stack changes.
                                                                    getChildFragmentManager().addOnBackStackChangedListener(this);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the nested null checks failed; a full set of views
        // returns from inside the innermost branch.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the binding checks fail until onCreateView runs again.
        this.binding = null;
    }

    /**
     * Shows the file container while a nested page is on the back stack, otherwise the main list.
     */
    @Override
    public void onBackStackChanged() {
        // When the fragment is detached, getActivity returns null, which leaves isFinishing null,
        // and checkNotNull then throws NullPointerException.
        Activity activity = getActivity();
        Boolean isFinishing;
        if (activity == null) {
            isFinishing = null;
        } else {
            isFinishing = activity.isFinishing();
        }
        Intrinsics.checkNotNull(isFinishing);
        // Nothing is toggled while the activity is finishing, so no binding access happens during
        // teardown.
        if (!isFinishing) {
            // With at least one entry the frame is shown and the main list hidden. With none,
            // the reverse.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                ElevenFilesBinding kotlinFilesFragBinding = this.binding;
                Intrinsics.checkNotNull(kotlinFilesFragBinding);
                kotlinFilesFragBinding.mainFilesLin.setVisibility(View.GONE);
                ElevenFilesBinding kotlinFilesFragBinding2 = this.binding;
                Intrinsics.checkNotNull(kotlinFilesFragBinding2);
                kotlinFilesFragBinding2.filesFrameLayout.setVisibility(View.VISIBLE);
                return;
            }
            ElevenFilesBinding kotlinFilesFragBinding3 = this.binding;
            Intrinsics.checkNotNull(kotlinFilesFragBinding3);
            kotlinFilesFragBinding3.mainFilesLin.setVisibility(View.VISIBLE);
            ElevenFilesBinding kotlinFilesFragBinding4 = this.binding;
            Intrinsics.checkNotNull(kotlinFilesFragBinding4);
            kotlinFilesFragBinding4.filesFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The coroutine starts only when the shared repository list has entries. With an empty list no
     * FileScope is created, and only the click listener is set up.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every exception in this body is caught and dropped. If the binding check fails, for
        // example, the click listener is never attached and nothing is logged.
        try {
            if (!FileRepository.mediaItems.isEmpty() && FileRepository.mediaItems.size() > 0) {
                FileScope fileScope = new FileScope(this, FileRepository.mediaItems);
                GlobalSetListAtStartCoroutine startListCoroutine = new GlobalSetListAtStartCoroutine(fileScope, null);
                // The job returned by launch replaces the scope's initial job. Because FileScope
                // builds its coroutine context from this field, later launches in the scope run
                // under the launched job.
                fileScope.job = startListCoroutine.launch();
            }
            Log.i("checkDDone", "onViewCreated: Inside OnCreateView ");
            ElevenFilesBinding kotlinFilesFragBinding = this.binding;
            Intrinsics.checkNotNull(kotlinFilesFragBinding);
            // The listener receives this fragment, so it can act on the fragment when the
            // other-files row is tapped.
            kotlinFilesFragBinding.otherFilesRel.setOnClickListener(new DocumentsClickListener(this));
        } catch (Exception e) {
        }
    }

    public ElevenFilesFragment() {
        new ArrayList<>();
    }
}
