/*
 * Wraps the activity_media layout, a LinearLayout root holding a GridView found by the
 * grid_products id. inflate builds the tree detached, adds it to the parent only when asked, and
 * passes it to bind. bind looks the grid up and either returns a binding holding it or throws an
 * exception whose message names the missing id.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belterix.efvm.R;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridProducts;

  private ActivityMediaBinding(@NonNull LinearLayout rootView, @NonNull GridView gridProducts) {
    this.rootView = rootView;
    this.gridProducts = gridProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the layout's own root as what bind
    // receives; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // On a null lookup, break leaves this labeled block with id still set, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.grid_products;
      GridView gridProducts = ViewBindings.findChildViewById(rootView, id);
      if (gridProducts == null) {
        break missingId;
      }

      // The root is cast only after the grid is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new ActivityMediaBinding((LinearLayout) rootView, gridProducts);
    }
    // The resolved name, such as com.belterix.efvm:id/grid_products, makes the exception point at
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
