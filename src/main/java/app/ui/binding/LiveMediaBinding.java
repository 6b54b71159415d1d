/*
 * Holds typed references to the views of the live media widget layout, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each required child by ID, stops at the first one it cannot find,
 * and otherwise passes all the results to the private constructor. The fields are final and set
 * once, and getRoot returns the container that bind was given.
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
import de.dradefen.ardmediathek.styling.widget.progress.ARDLiveProgressBar;
import de.dradefen.ardmediathek.styling.widget.teaser.ChannelView;
import de.dradefen.ardmediathek.styling.widget.teaser.LabelView;

public final class LiveMediaBinding implements ViewBinding {
    @NonNull
    private final ARDConstraintLayout rootView;
    @NonNull
    public final ChannelView liveChannelIconView;
    @NonNull
    public final ShapeableImageView liveMediaImageView;
    @NonNull
    public final LabelView liveMediaLabelTextView;
    @NonNull
    public final LabelView liveMediaLabelTimeTextView;
    @NonNull
    public final ARDLiveProgressBar liveMediaProgressBar;
    @NonNull
    public final ARDTextView titleTextView;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private LiveMediaBinding(@NonNull ARDConstraintLayout rootView,
                             @NonNull ChannelView liveChannelIconView, @NonNull ShapeableImageView liveMediaImageView,
                             @NonNull LabelView liveMediaLabelTextView, @NonNull LabelView liveMediaLabelTimeTextView,
                             @NonNull View liveMediaOverlay, @NonNull ARDLiveProgressBar liveMediaProgressBar,
                             @NonNull ARDTextView titleTextView) {
        this.rootView = rootView;
        this.liveChannelIconView = liveChannelIconView;
        this.liveMediaImageView = liveMediaImageView;
        this.liveMediaLabelTextView = liveMediaLabelTextView;
        this.liveMediaLabelTimeTextView = liveMediaLabelTimeTextView;
        this.liveMediaProgressBar = liveMediaProgressBar;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ARDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMediaBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        // id still holds the ID of the lookup that failed, because each step assigns id before
        // searching. Example: if the channel icon is found but the image view is not, id equals
        // ViewIds.liveMediaImageView when the block exits.
        missingId:
        {
            id = ViewIds.liveChannelIconView;
            ChannelView liveChannelIconView = rootView.findViewById(id);
            if (liveChannelIconView == null) {
                break missingId;
            }

            id = ViewIds.liveMediaImageView;
            ShapeableImageView liveMediaImageView = rootView.findViewById(id);
            if (liveMediaImageView == null) {
                break missingId;
            }

            id = ViewIds.liveMediaLabelTextView;
            LabelView liveMediaLabelTextView = rootView.findViewById(id);
            if (liveMediaLabelTextView == null) {
                break missingId;
            }

            id = ViewIds.liveMediaLabelTimeTextView;
            LabelView liveMediaLabelTimeTextView = rootView.findViewById(id);
            if (liveMediaLabelTimeTextView == null) {
                break missingId;
            }

            // The overlay is checked like the other children, so a layout without it fails to
            // bind.
            id = ViewIds.liveMediaOverlay;
            View liveMediaOverlay = rootView.findViewById(id);
            if (liveMediaOverlay == null) {
                break missingId;
            }

            id = ViewIds.liveMediaProgressBar;
            ARDLiveProgressBar liveMediaProgressBar = rootView.findViewById(id);
            if (liveMediaProgressBar == null) {
                break missingId;
            }

            id = ViewIds.liveMediaTitleTextView;
            ARDTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            return new LiveMediaBinding((ARDConstraintLayout) rootView, liveChannelIconView, liveMediaImageView,
                    liveMediaLabelTextView, liveMediaLabelTimeTextView, liveMediaOverlay, liveMediaProgressBar,
                    titleTextView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // can be read without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LiveMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.widget_media_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
