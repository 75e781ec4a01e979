/*
 * Wraps the activity_media_twopane layout: a LinearLayout root holding a FrameLayout found by the
 * media_detail_container id. inflate builds the tree detached, adds it to the parent only when
 * asked, and passes it to bind. bind looks the container up and either returns a binding with a
 * non-null container or throws an exception naming the missing id.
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

public final class ActivityMediaTwopaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mediaDetailContainer;

  private ActivityMediaTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mediaDetailContainer) {
    this.rootView = rootView;
    this.mediaDetailContainer = mediaDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching afterwards keeps bind
    // working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_media_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaTwopaneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // A failed lookup breaks out of the labeled block with id still set, skipping the return and
    // falling through to the throw.
    missingId: {
      id = R.id.media_detail_container;
      FrameLayout mediaDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaDetailContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the child is found, so a wrong root type gives
      // ClassCastException, not the missing-view error.
      return new ActivityMediaTwopaneBinding((LinearLayout) rootView, mediaDetailContainer);
    }
    // The name resolves to a form such as com.belterix.efvm:id/media_detail_container for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
