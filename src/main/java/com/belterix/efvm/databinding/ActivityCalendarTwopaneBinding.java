/*
 * Wraps the activity_calendar_twopane layout: a LinearLayout root holding a FrameLayout found by
 * the calendar_detail_container id. inflate builds the tree detached, adds it to the parent only
 * when asked, and passes it to bind. bind looks the container up and either returns a binding with
 * a non-null container or throws an exception naming the missing id.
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

public final class ActivityCalendarTwopaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarDetailContainer;

  private ActivityCalendarTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarDetailContainer) {
    this.rootView = rootView;
    this.calendarDetailContainer = calendarDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is a separate step, so the
    // root passed to bind is the layout's own.
    View root = inflater.inflate(R.layout.activity_calendar_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarTwopaneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view,
    // skipping the return and reaching the throw below.
    missingId: {
      id = R.id.calendar_detail_container;
      FrameLayout calendarDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a wrong root type gives
      // ClassCastException, not the missing-view error.
      return new ActivityCalendarTwopaneBinding((LinearLayout) rootView, calendarDetailContainer);
    }
    // The name resolves to a form such as com.belterix.efvm:id/calendar_detail_container, which is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
