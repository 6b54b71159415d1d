/*
 * Binds the TV episode teaser layout and exposes nine child views: text views for availability,
 * duration, episode number and title, an image button, the teaser and play icon images, an overlay
 * and a progress bar. inflate creates the tree from its layout resource and calls bind. bind
 * resolves each child by ID in order and throws a NullPointerException naming the first ID it does
 * not find. Every view that bind resolves, the overlay included, ends up in a public final field.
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
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton;
import de.dradefen.ardmediathek.styling.widget.progress.ARDLiveProgressBar;

public final class TvEpisodeTeaserBinding implements ViewBinding {
    @NonNull
    private final ARDConstraintLayout rootView;
    @NonNull
    public final ARDTextView tvEpisodeAvailabilityTextView;
    @NonNull
    public final ARDTextView tvEpisodeDurationTextView;
    @NonNull
    public final ARDImageButton tvEpisodeImageButton;
    @NonNull
    public final ShapeableImageView tvEpisodeImageView;
    @NonNull
    public final ARDTextView tvEpisodeNumberTextView;
    /**
     * Declared as a plain View, so callers get only View methods on the overlay unless they cast
     * it.
     */
    @NonNull
    public final View tvEpisodeOverlay;
    @NonNull
    public final ShapeableImageView tvEpisodePlayIconView;
    @NonNull
    public final ARDLiveProgressBar tvEpisodeProgressBar;
    @NonNull
    public final ARDTextView tvEpisodeTitleTextView;

    /**
     * Called only by bind, with ten non-null views, the root first; the arguments follow the order
     * in which the fields are declared.
     */
    private TvEpisodeTeaserBinding(@NonNull ARDConstraintLayout rootView,
                                   @NonNull ARDTextView tvEpisodeAvailabilityTextView,
                                   @NonNull ARDTextView tvEpisodeDurationTextView,
                                   @NonNull ARDImageButton tvEpisodeImageButton,
                                   @NonNull ShapeableImageView tvEpisodeImageView,
                                   @NonNull ARDTextView tvEpisodeNumberTextView, @NonNull View tvEpisodeOverlay,
                                   @NonNull ShapeableImageView tvEpisodePlayIconView,
                                   @NonNull ARDLiveProgressBar tvEpisodeProgressBar,
                                   @NonNull ARDTextView tvEpisodeTitleTextView) {
        this.rootView = rootView;
        this.tvEpisodeAvailabilityTextView = tvEpisodeAvailabilityTextView;
        this.tvEpisodeDurationTextView = tvEpisodeDurationTextView;
        this.tvEpisodeImageButton = tvEpisodeImageButton;
        this.tvEpisodeImageView = tvEpisodeImageView;
        this.tvEpisodeNumberTextView = tvEpisodeNumberTextView;
        this.tvEpisodeOverlay = tvEpisodeOverlay;
        this.tvEpisodePlayIconView = tvEpisodePlayIconView;
        this.tvEpisodeProgressBar = tvEpisodeProgressBar;
        this.tvEpisodeTitleTextView = tvEpisodeTitleTextView;
    }

    @Override
    @NonNull
    public ARDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvEpisodeTeaserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.tvEpisodeAvailabilityTextView;
            ARDTextView tvEpisodeAvailabilityTextView = rootView.findViewById(id);
            if (tvEpisodeAvailabilityTextView == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeDurationTextView;
            ARDTextView tvEpisodeDurationTextView = rootView.findViewById(id);
            if (tvEpisodeDurationTextView == null) {
                break missingId;
            }

            // The image button and the two shapeable images have separate IDs, so the layout must
            // contain all three as distinct views.
            id = ViewIds.tvEpisodeImageButton;
            ARDImageButton tvEpisodeImageButton = rootView.findViewById(id);
            if (tvEpisodeImageButton == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeImageView;
            ShapeableImageView tvEpisodeImageView = rootView.findViewById(id);
            if (tvEpisodeImageView == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeNumberTextView;
            ARDTextView tvEpisodeNumberTextView = rootView.findViewById(id);
            if (tvEpisodeNumberTextView == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeOverlay;
            View tvEpisodeOverlay = rootView.findViewById(id);
            if (tvEpisodeOverlay == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodePlayIconView;
            ShapeableImageView tvEpisodePlayIconView = rootView.findViewById(id);
            if (tvEpisodePlayIconView == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeProgressBar;
            ARDLiveProgressBar tvEpisodeProgressBar = rootView.findViewById(id);
            if (tvEpisodeProgressBar == null) {
                break missingId;
            }

            id = ViewIds.tvEpisodeTitleTextView;
            ARDTextView tvEpisodeTitleTextView = rootView.findViewById(id);
            if (tvEpisodeTitleTextView == null) {
                break missingId;
            }

            // The cast requires the root to be the custom constraint layout subclass; any other
            // type throws ClassCastException even when every child was found.
            return new TvEpisodeTeaserBinding((ARDConstraintLayout) rootView, tvEpisodeAvailabilityTextView,
                    tvEpisodeDurationTextView, tvEpisodeImageButton, tvEpisodeImageView, tvEpisodeNumberTextView,
                    tvEpisodeOverlay, tvEpisodePlayIconView, tvEpisodeProgressBar, tvEpisodeTitleTextView);
        }
        // The thrown NullPointerException is unchecked, so callers that do not catch it see the
        // failure at the bind or inflate call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TvEpisodeTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.widget_tv_episode_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
