/*
 * Wraps the activity_alert_twopane layout: a LinearLayout root holding a FrameLayout found by the
 * alert_detail_container id. inflate builds the tree detached, adds it to the parent only when
 * asked, and hands it to bind. bind looks the container up and throws at once if the layout lacks
 * it, so a returned binding always holds a non-null container.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belterix.efvm.R;

public final class ActivityAlertTwopaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alertDetailContainer;

  private ActivityAlertTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alertDetailContainer) {
    this.rootView = rootView;
    this.alertDetailContainer = alertDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is a separate step, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_alert_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertTwopaneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves it with id still set, and
    // control falls through to the throw below.
    missingId: {
      id = R.id.alert_detail_container;
      FrameLayout alertDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityAlertTwopaneBinding((LinearLayout) rootView, alertDetailContainer);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.belterix.efvm:id/alert_detail_container, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
