/*
 * Binds the widget_media layout, a media teaser with image, play icon, label, progress bar, image
 * button and several text views. inflate builds the tree detached, adds it to parent only when
 * asked, and hands the root to bind. bind checks ten child ids one after another and builds the
 * binding from them, or throws with the name of the first id it could not find. The root itself
 * doubles as the container argument, so it is never looked up and cannot be reported missing.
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
import de.dradefen.ardmediathek.styling.widget.teaser.LabelView;

public final class MediaWidgetBinding implements ViewBinding {
  @NonNull
  private final ARDConstraintLayout root;

  @NonNull
  public final ARDTextView addToWatchlistTextView;

  @NonNull
  public final ARDTextView availableUntilTextView;

  @NonNull
  public final ARDTextView durationTextView;

  @NonNull
  public final ARDImageButton imageButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final ShapeableImageView playIconView;

  @NonNull
  public final ARDLiveProgressBar progressBar;

  @NonNull
  public final ARDTextView subtitleTextView;

  @NonNull
  public final ARDTextView titleTextView;

  /**
   * container receives the same object as root and is not stored, so getRoot is the only way to
   * reach the root.
   */
  private MediaWidgetBinding(@NonNull ARDConstraintLayout root,
      @NonNull ARDTextView addToWatchlistTextView, @NonNull ARDConstraintLayout container,
      @NonNull ARDTextView availableUntilTextView, @NonNull ARDTextView durationTextView,
      @NonNull ARDImageButton imageButton, @NonNull ShapeableImageView imageView,
      @NonNull LabelView labelView, @NonNull ShapeableImageView playIconView,
      @NonNull ARDLiveProgressBar progressBar, @NonNull ARDTextView subtitleTextView,
      @NonNull ARDTextView titleTextView) {
    this.root = root;
    this.addToWatchlistTextView = addToWatchlistTextView;
    this.availableUntilTextView = availableUntilTextView;
    this.durationTextView = durationTextView;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.labelView = labelView;
    this.playIconView = playIconView;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ARDConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, passing it with false applies layout params from parent without
    // attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.widget_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the constructor's argument order, and each sets id first, so a break leaves
    // the id of the view that was absent.
    missingId: {
      // Checked first, so a layout missing both this view and a later one reports
      // add_to_watchlist.
      id = ViewIds.add_to_watchlist;
      ARDTextView addToWatchlistTextView = (ARDTextView) rootView.findViewById(id);
      if (addToWatchlistTextView == null) {
        break missingId;
      }

      // The root is cast here, after only the first lookup, so a root of another type fails with
      // ClassCastException before any video view is checked.
      ARDConstraintLayout container = (ARDConstraintLayout) rootView;

      id = ViewIds.videoAvailableUntilTextView;
      ARDTextView availableUntilTextView = (ARDTextView) rootView.findViewById(id);
      if (availableUntilTextView == null) {
        break missingId;
      }

      id = ViewIds.videoDurationTextView;
      ARDTextView durationTextView = (ARDTextView) rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = ViewIds.videoImageButton;
      ARDImageButton imageButton = (ARDImageButton) rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.videoImageView;
      ShapeableImageView imageView = (ShapeableImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.videoLabelView;
      LabelView labelView = (LabelView) rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.videoPlayIconView;
      ShapeableImageView playIconView = (ShapeableImageView) rootView.findViewById(id);
      if (playIconView == null) {
        break missingId;
      }

      id = ViewIds.videoProgressBar;
      ARDLiveProgressBar progressBar = (ARDLiveProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.videoSubtitleTextView;
      ARDTextView subtitleTextView = (ARDTextView) rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.videoTitleTextView;
      ARDTextView titleTextView = (ARDTextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts apply to the same object that the
      // container step has already cast.
      return new MediaWidgetBinding((ARDConstraintLayout) rootView, addToWatchlistTextView,
          container, availableUntilTextView, durationTextView, imageButton, imageView, labelView,
          playIconView, progressBar, subtitleTextView, titleTextView);
    }
    // Reached only through a break; the message reads Missing required view with ID: followed by
    // the resource name that getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
