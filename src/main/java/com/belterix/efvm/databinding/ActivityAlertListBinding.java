/*
 * Wraps the activity_alert_list layout and exposes only its root, as a plain View with no child
 * lookups. inflate builds the layout detached, adds it to the given parent only when asked, and
 * passes it to bind.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belterix.efvm.R;

public final class ActivityAlertListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityAlertListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertListBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs, since the root is kept with no cast
    // and no child search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAlertListBinding(rootView);
  }
}
