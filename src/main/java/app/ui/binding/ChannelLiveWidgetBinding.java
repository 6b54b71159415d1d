/*
 * Binds the widget_channel_live layout to typed fields so callers reach its child views without
 * their own lookups. inflate builds the view tree detached from the parent, adds it to the parent
 * only on request, and passes the root to bind. bind finds the channel icon, label and live image
 * views by id in that order and builds the binding, or throws naming the first id it could not
 * find.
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
import de.dradefen.ardmediathek.styling.widget.teaser.ChannelView;
import de.dradefen.ardmediathek.styling.widget.teaser.LabelView;

public final class ChannelLiveWidgetBinding implements ViewBinding {
  @NonNull
  private final ARDConstraintLayout root;

  @NonNull
  public final ChannelView channelView;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final ShapeableImageView liveImageView;

  private ChannelLiveWidgetBinding(@NonNull ARDConstraintLayout root,
      @NonNull ChannelView channelView, @NonNull LabelView labelView,
      @NonNull ShapeableImageView liveImageView) {
    this.root = root;
    this.channelView = channelView;
    this.labelView = labelView;
    this.liveImageView = liveImageView;
  }

  @Override
  @NonNull
  public ARDConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelLiveWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, passing it with false gives the root layout params generated by parent
    // without attaching it; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.widget_channel_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLiveWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still set
    // to the view that was missing.
    missingId: {
      id = ViewIds.channelIconView;
      ChannelView channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      id = ViewIds.channelLabelView;
      LabelView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.channelLiveImageView;
      ShapeableImageView liveImageView = rootView.findViewById(id);
      if (liveImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an ARDConstraintLayout; any other root type
      // fails with ClassCastException.
      return new ChannelLiveWidgetBinding((ARDConstraintLayout) rootView, channelView, labelView,
          liveImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
