/*
 * Binds the poster widget layout. inflate builds the view tree from its layout resource, and bind
 * finds the expiration label, image and progress bar by ID and wraps them together with the root
 * container. A missing child stops the binding with an exception that names its resource, so a
 * mismatch between the layout and this class fails at bind time rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.id.LayoutIds;
import app.res.id.ViewIds;
import de.dradefen.ardmediathek.styling.widget.progress.ARDLiveProgressBar;
import de.dradefen.ardmediathek.styling.widget.teaser.LabelView;

public final class PosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LabelView posterExpirationTextView;
    @NonNull
    public final ShapeableImageView posterImageView;
    @NonNull
    public final ARDLiveProgressBar posterProgressBar;

    private PosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull LabelView posterExpirationTextView, @NonNull ShapeableImageView posterImageView,
            @NonNull ARDLiveProgressBar posterProgressBar) {
        this.rootView = rootView;
        this.posterExpirationTextView = posterExpirationTextView;
        this.posterImageView = posterImageView;
        this.posterProgressBar = posterProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PosterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.posterExpirationTextView;
            LabelView posterExpirationTextView = rootView.findViewById(id);
            if (posterExpirationTextView == null) {
                break missingId;
            }

            id = ViewIds.posterImageView;
            ShapeableImageView posterImageView = rootView.findViewById(id);
            if (posterImageView == null) {
                break missingId;
            }

            id = ViewIds.posterProgressBar;
            ARDLiveProgressBar posterProgressBar = rootView.findViewById(id);
            if (posterProgressBar == null) {
                break missingId;
            }

            return new PosterBinding((ConstraintLayout) rootView, posterExpirationTextView, posterImageView,
                    posterProgressBar);
        }
        // Reached only through a break, so exactly one lookup has failed and none of the lookups
        // after it were tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.widget_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
