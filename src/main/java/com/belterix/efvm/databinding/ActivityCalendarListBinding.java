/*
 * Wraps the activity_calendar_list layout and exposes only its root, as a plain View with no child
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

public final class ActivityCalendarListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityCalendarListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarListBinding bind(@NonNull View rootView) {
    // This null check is all the validation bind does, because the root is stored with no cast and
    // no child search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCalendarListBinding(rootView);
  }
}
