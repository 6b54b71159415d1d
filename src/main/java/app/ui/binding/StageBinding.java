/*
 * Binds the stage widget layout, whose root is a FrameLayout and whose descendants include a
 * content layout, an image, a progress bar, a text column and four text views. bind looks up eight
 * children by ID, throws a NullPointerException naming the first one that is absent, and otherwise
 * builds the binding. inflate creates the tree from the layout resource and then delegates to
 * bind. The fields are final and public, so callers read the views directly and use getRoot for
 * the widget as a whole.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ViewIds;
import de.dradefen.ardmediathek.styling.widget.ARDTextView;
import de.dradefen.ardmediathek.styling.widget.progress.ARDLiveProgressBar;

public final class StageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ARDTextView durationTextView;
    @NonNull
    public final ARDTextView expirationTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ARDLiveProgressBar progressBar;
    @NonNull
    public final ARDTextView subtitleTextView;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final ARDTextView titleTextView;

    /**
     * Only bind calls this, with all eight looked-up views already non-null.
     */
    private StageBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout stageContentLayout, @NonNull ARDTextView durationTextView,
            @NonNull ARDTextView expirationTextView, @NonNull ImageView imageView,
            @NonNull ARDLiveProgressBar progressBar, @NonNull ARDTextView subtitleTextView,
            @NonNull LinearLayout textLayout, @NonNull ARDTextView titleTextView) {
        this.rootView = rootView;
        this.durationTextView = durationTextView;
        this.expirationTextView = expirationTextView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.subtitleTextView = subtitleTextView;
        this.textLayout = textLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The content layout is required; if it is absent, bind fails before any other child
            // is checked.
            id = ViewIds.stageContentLayout;
            ConstraintLayout stageContentLayout = rootView.findViewById(id);
            if (stageContentLayout == null) {
                break missingId;
            }

            id = ViewIds.stageDurationTextView;
            ARDTextView durationTextView = rootView.findViewById(id);
            if (durationTextView == null) {
                break missingId;
            }

            id = ViewIds.stageExpirationTextView;
            ARDTextView expirationTextView = rootView.findViewById(id);
            if (expirationTextView == null) {
                break missingId;
            }

            id = ViewIds.stageImageView;
            // Typed as a plain ImageView, so any ImageView subclass under this ID binds.
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.stageProgressBar;
            ARDLiveProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.stageSubtitleTextView;
            ARDTextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.stageTextLayout;
            LinearLayout textLayout = rootView.findViewById(id);
            if (textLayout == null) {
                break missingId;
            }

            id = ViewIds.stageTitleTextView;
            ARDTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new StageBinding((FrameLayout) rootView, stageContentLayout, durationTextView, expirationTextView,
                    imageView, progressBar, subtitleTextView, textLayout, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.widget_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
