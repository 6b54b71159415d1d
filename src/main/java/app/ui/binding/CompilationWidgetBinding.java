/*
 * Binds the widget_compilation layout, which has an image, a title, a subtitle and an overlay
 * view. inflate builds the tree detached, adds it to parent only when asked, and calls bind. bind
 * looks up the four children by id in a fixed order and either returns the binding or throws
 * naming the first id not found. The overlay is checked but not stored, so callers cannot reach it
 * through this class.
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

public final class CompilationWidgetBinding implements ViewBinding {
  @NonNull
  private final ARDConstraintLayout root;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ARDTextView subtitleTextView;

  @NonNull
  public final ARDTextView titleTextView;

  private CompilationWidgetBinding(@NonNull ARDConstraintLayout root,
      @NonNull ShapeableImageView imageView, @NonNull View overlay,
      @NonNull ARDTextView subtitleTextView, @NonNull ARDTextView titleTextView) {
    this.root = root;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ARDConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompilationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.widget_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompilationWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the view
    // that failed; for example, a layout without compilationSubtitleTextView fails after the image
    // and overlay were found.
    missingId: {
      id = ViewIds.compilationImageView;
      // findViewById searches rootView and its descendants; a view found with a different type
      // fails the implicit cast with ClassCastException rather than reaching the null check.
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.compilationOverlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.compilationSubtitleTextView;
      ARDTextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.compilationTitleTextView;
      ARDTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CompilationWidgetBinding((ARDConstraintLayout) rootView, imageView, overlay,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
