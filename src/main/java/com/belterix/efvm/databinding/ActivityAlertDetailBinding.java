/*
 * Wraps the activity_alert_detail layout, whose root is itself a FrameLayout, so the one exposed
 * container and the root are the same view object. Callers either inflate the layout through
 * inflate, which builds it detached and then adds it to a parent only when asked, or pass an
 * existing view to bind.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belterix.efvm.R;

public final class ActivityAlertDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alertDetailContainer;

  private ActivityAlertDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alertDetailContainer) {
    this.rootView = rootView;
    this.alertDetailContainer = alertDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the value handed to bind is the
    // layout's own root, not the parent; a non-null parent still supplies the layout params used
    // while inflating.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the cast root is reused as alertDetailContainer, so a root of any
    // other type fails here with a ClassCastException.
    FrameLayout alertDetailContainer = (FrameLayout) rootView;

    return new ActivityAlertDetailBinding((FrameLayout) rootView, alertDetailContainer);
  }
}
