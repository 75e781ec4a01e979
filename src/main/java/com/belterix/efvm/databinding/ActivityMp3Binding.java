/*
 * Wraps the activity_mp3 layout, a LinearLayout root holding a title text view, an image, a nested
 * top LinearLayout and four buttons. inflate builds the tree detached, adds it to the parent only
 * when asked, and passes it to bind. bind resolves the seven children by id in a fixed order and
 * stops at the first one missing, so a returned binding always has every field set. Otherwise it
 * throws with that view's resource name.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belterix.efvm.R;

public final class ActivityMp3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aTitle;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * The four buttons are looked up one by one, and all are required; none has a default if its id
   * is absent.
   */
  @NonNull
  public final Button pause;

  @NonNull
  public final Button play;

  @NonNull
  public final Button replay;

  @NonNull
  public final Button stop;

  private ActivityMp3Binding(@NonNull LinearLayout rootView, @NonNull TextView aTitle,
      @NonNull ImageView imageView1, @NonNull LinearLayout linearTop, @NonNull Button pause,
      @NonNull Button play, @NonNull Button replay, @NonNull Button stop) {
    this.rootView = rootView;
    this.aTitle = aTitle;
    this.imageView1 = imageView1;
    this.linearTop = linearTop;
    this.pause = pause;
    this.play = play;
    this.replay = replay;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind receives the layout's own
    // LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMp3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The order is aTitle, imageView1, linear_top, pause, play, replay, stop, and the first null
    // exits the block. For example, if play and stop are both absent, only play is named.
    missingId: {
      id = R.id.aTitle;
      TextView aTitle = ViewBindings.findChildViewById(rootView, id);
      if (aTitle == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // linear_top is also looked up in the main layout; the search is confined to this root, so
      // the two layouts do not clash.
      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.replay;
      Button replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast here, so a root that is not
      // a LinearLayout fails with ClassCastException.
      return new ActivityMp3Binding((LinearLayout) rootView, aTitle, imageView1, linearTop, pause,
          play, replay, stop);
    }
    // The id left by the failed lookup resolves to a name such as com.belterix.efvm:id/stop, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
