/*
 * Wraps the activity_calendar layout, a RelativeLayout root with a ListView that carries the
 * platform's list id rather than an app id. inflate builds the tree detached, adds it to the
 * parent only when asked, and passes it to bind. bind looks the list up and either returns a
 * binding holding it or throws an exception naming the missing id.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belterix.efvm.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  private ActivityCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // The id comes from android.R, so the layout must give the list the framework id; a view
      // with an app-defined id named list would not match.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast happens only after the list is found; a root that is not a RelativeLayout
      // then fails with ClassCastException.
      return new ActivityCalendarBinding((RelativeLayout) rootView, list);
    }
    // For this framework id the resolved name takes the form android:id/list, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
