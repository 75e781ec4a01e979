/*
 * Wraps the activity_media_list layout and exposes only its root, as a plain View with no child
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

public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMediaListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // This null check is the whole of bind's validation, since the root is kept with no cast and
    // no child search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMediaListBinding(rootView);
  }
}
