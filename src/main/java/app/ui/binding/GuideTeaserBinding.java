/*
 * Binds the widget_guide_teaser layout, exposing its title, subtitle and time text views. inflate
 * builds the tree detached, adds it to parent only on request, and passes the root to bind. bind
 * looks up the three text views by id in the order subtitle, time, title and throws naming the
 * first one missing. The root must be a ConstraintLayout or a subclass for the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ViewIds;
import de.dradefen.ardmediathek.styling.widget.ARDTextView;

public final class GuideTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ARDTextView subtitleTextView;

  @NonNull
  public final ARDTextView timeTextView;

  @NonNull
  public final ARDTextView titleTextView;

  private GuideTeaserBinding(@NonNull ConstraintLayout root,
      @NonNull ARDTextView subtitleTextView, @NonNull ARDTextView timeTextView,
      @NonNull ARDTextView titleTextView) {
    this.root = root;
    this.subtitleTextView = subtitleTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, passing it with false gives the root layout params from parent
    // without attaching it; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.widget_guide_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTeaserBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = ViewIds.guideSubtitleTextView;
      // The explicit cast fails with ClassCastException if the id names a view of another type; a
      // null result passes through the cast and is caught below.
      ARDTextView subtitleTextView = (ARDTextView) rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.guideTimeTextView;
      ARDTextView timeTextView = (ARDTextView) rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = ViewIds.guideTitleTextView;
      ARDTextView titleTextView = (ARDTextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new GuideTeaserBinding((ConstraintLayout) rootView, subtitleTextView, timeTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
