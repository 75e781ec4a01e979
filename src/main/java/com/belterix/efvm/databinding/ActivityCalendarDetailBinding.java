/*
 * Wraps the activity_calendar_detail layout, whose root is itself a FrameLayout, so
 * calendarDetailContainer and the root are the same view object. Callers either inflate the
 * layout, which builds it detached and adds it to a parent only when asked, or pass an existing
 * view to bind.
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

public final class ActivityCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarDetailContainer;

  private ActivityCalendarDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarDetailContainer) {
    this.rootView = rootView;
    this.calendarDetailContainer = calendarDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps bind working on the layout's own root; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the cast root is reused as the container, so a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout calendarDetailContainer = (FrameLayout) rootView;

    return new ActivityCalendarDetailBinding((FrameLayout) rootView, calendarDetailContainer);
  }
}
