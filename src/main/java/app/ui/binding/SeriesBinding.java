/*
 * Binds the series teaser layout. bind resolves the image, overlay, subtitle and title views under
 * a given root and returns them in one object; inflate first creates that root from the layout
 * resource. The title and subtitle fields are filled from IDs that carry a series prefix, so the
 * field names differ from the IDs they come from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.id.LayoutIds;
import app.res.id.ViewIds;
import de.dradefen.ardmediathek.styling.widget.ARDConstraintLayout;
import de.dradefen.ardmediathek.styling.widget.ARDTextView;

public final class SeriesBinding implements ViewBinding {
    @NonNull
    private final ARDConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView seriesImageView;
    @NonNull
    public final ARDTextView subtitleTextView;
    @NonNull
    public final ARDTextView titleTextView;

    /**
     * Called only from bind, once all four lookups have each returned a view.
     */
    private SeriesBinding(@NonNull ARDConstraintLayout rootView,
            @NonNull ShapeableImageView seriesImageView, @NonNull View seriesOverlay,
            @NonNull ARDTextView subtitleTextView, @NonNull ARDTextView titleTextView) {
        this.rootView = rootView;
        this.seriesImageView = seriesImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ARDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.seriesImageView;
            ShapeableImageView seriesImageView = rootView.findViewById(id);
            if (seriesImageView == null) {
                break missingId;
            }

            id = ViewIds.seriesOverlay;
            View seriesOverlay = rootView.findViewById(id);
            if (seriesOverlay == null) {
                break missingId;
            }

            // The field subtitleTextView is filled from seriesSubtitleTextView, and titleTextView
            // below is filled from seriesTitleTextView.
            id = ViewIds.seriesSubtitleTextView;
            ARDTextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.seriesTitleTextView;
            ARDTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be the custom constraint layout subclass; any other
            // root type throws ClassCastException here, after all the lookups have passed.
            return new SeriesBinding((ARDConstraintLayout) rootView, seriesImageView, seriesOverlay, subtitleTextView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.widget_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
