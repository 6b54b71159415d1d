/*
 * Binds the premium_teaser_band layout, exposing its title and description text views. inflate
 * builds the tree detached, adds it to parent only on request, and passes the root to bind. bind
 * looks up the description view, then the title view, and either returns the binding or throws
 * naming the first id it could not find.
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

public final class PremiumTeaserBandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ARDTextView descriptionTextView;

  @NonNull
  public final ARDTextView titleTextView;

  private PremiumTeaserBandBinding(@NonNull ConstraintLayout root,
      @NonNull ARDTextView descriptionTextView, @NonNull ARDTextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumTeaserBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; the inflater itself never attaches,
    // so the root is added at most once.
    View root = inflater.inflate(LayoutIds.premium_teaser_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumTeaserBandBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With two lookups, a missing description reports premiumTeaserBandDescriptionTextView even if
    // the title is also absent; otherwise a missing title reports premiumTeaserBandTitleTextView.
    missingId: {
      id = ViewIds.premiumTeaserBandDescriptionTextView;
      ARDTextView descriptionTextView = (ARDTextView) rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.premiumTeaserBandTitleTextView;
      ARDTextView titleTextView = (ARDTextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PremiumTeaserBandBinding((ConstraintLayout) rootView, descriptionTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
