/*
 * Binds the widget_channel layout: inflate builds it detached, optionally adds it to parent, and
 * hands the root to bind, which checks four child views by id in a fixed order and throws naming
 * the first missing one. Only the background and image views are kept as fields. The two
 * guidelines must exist for bind to succeed but are dropped by the constructor, and the root is
 * exposed through getRoot as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ViewIds;

public final class ChannelWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View channelBackgroundView;

  @NonNull
  public final ImageView channelImageView;

  /**
   * channelFirstGuideline and channelSecondGuideline are accepted only so that bind can require
   * them; no field holds them.
   */
  private ChannelWidgetBinding(@NonNull ConstraintLayout root, @NonNull View channelBackgroundView,
      @NonNull Guideline channelFirstGuideline, @NonNull ImageView channelImageView,
      @NonNull Guideline channelSecondGuideline) {
    this.root = root;
    this.channelBackgroundView = channelBackgroundView;
    this.channelImageView = channelImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflater is told false so that the
    // view is added once, by addView.
    View root = inflater.inflate(LayoutIds.widget_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = ViewIds.channelBackgroundView;
      View channelBackgroundView = rootView.findViewById(id);
      if (channelBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.channelFirstGuideline;
      Guideline channelFirstGuideline = rootView.findViewById(id);
      if (channelFirstGuideline == null) {
        break missingId;
      }

      id = ViewIds.channelImageView;
      ImageView channelImageView = rootView.findViewById(id);
      if (channelImageView == null) {
        break missingId;
      }

      id = ViewIds.channelSecondGuideline;
      Guideline channelSecondGuideline = rootView.findViewById(id);
      if (channelSecondGuideline == null) {
        break missingId;
      }

      return new ChannelWidgetBinding((ConstraintLayout) rootView, channelBackgroundView,
          channelFirstGuideline, channelImageView, channelSecondGuideline);
    }
    // getResourceName turns the missing id into its package:type/entry name for the message; this
    // throw is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
