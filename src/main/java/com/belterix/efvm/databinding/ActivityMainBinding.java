/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, and exposes its child views as
 * fields for a caller to use after one bind. inflate builds the tree detached, adds it to a parent
 * only when asked, and passes it to bind. bind resolves fourteen children by id in a fixed order
 * and stops at the first one missing, throwing with that view's resource name. The root is exposed
 * twice, through getRoot and as drawerLayout, and both refer to one object.
 */
package com.belterix.efvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belterix.efvm.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView drawerButton;

  /**
   * Same object as rootView; it comes from a cast in bind, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout drawerPane;

  @NonNull
  public final RelativeLayout enclosingRl;

  /**
   * Each of item1 to item8 has its own id and its own required lookup in bind; none may be missing
   * from the layout.
   */
  @NonNull
  public final ImageButton item1;

  @NonNull
  public final ImageButton item2;

  @NonNull
  public final ImageButton item3;

  @NonNull
  public final ImageButton item4;

  @NonNull
  public final ImageButton item5;

  @NonNull
  public final ImageButton item6;

  @NonNull
  public final ImageButton item7;

  @NonNull
  public final ImageButton item8;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ListView navList;

  /**
   * Parameters follow field order; bind is the only caller, and it passes the root twice, as
   * rootView and as drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView background,
      @NonNull ImageView drawerButton, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout drawerPane, @NonNull RelativeLayout enclosingRl,
      @NonNull ImageButton item1, @NonNull ImageButton item2, @NonNull ImageButton item3,
      @NonNull ImageButton item4, @NonNull ImageButton item5, @NonNull ImageButton item6,
      @NonNull ImageButton item7, @NonNull ImageButton item8, @NonNull LinearLayout linearTop,
      @NonNull ListView navList) {
    this.rootView = rootView;
    this.background = background;
    this.drawerButton = drawerButton;
    this.drawerLayout = drawerLayout;
    this.drawerPane = drawerPane;
    this.enclosingRl = enclosingRl;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.linearTop = linearTop;
    this.navList = navList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means the root handed to bind is the
    // DrawerLayout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups run in the order written, and the first null exits the block, so only the first
    // missing view is reported. For example, if both item3 and navList are absent, the message
    // names item3 and navList is never searched.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only if background and drawerButton were both found first; otherwise
      // the missing-view error comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // drawerPane is required like the others; the drawer root itself is not enough to build a
      // binding.
      id = R.id.drawerPane;
      RelativeLayout drawerPane = ViewBindings.findChildViewById(rootView, id);
      if (drawerPane == null) {
        break missingId;
      }

      id = R.id.enclosing_rl;
      RelativeLayout enclosingRl = ViewBindings.findChildViewById(rootView, id);
      if (enclosingRl == null) {
        break missingId;
      }

      // The eight button lookups have the same form; adding or removing a button in the layout
      // needs a matching field, lookup and constructor argument.
      id = R.id.item1;
      ImageButton item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ImageButton item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ImageButton item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ImageButton item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ImageButton item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ImageButton item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ImageButton item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      ImageButton item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      // The linear_top id is also looked up in the mp3 layout; each search is confined to its own
      // root, so the two do not clash.
      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.navList;
      ListView navList = ViewBindings.findChildViewById(rootView, id);
      if (navList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so every field of the binding is non-null.
      return new ActivityMainBinding((DrawerLayout) rootView, background, drawerButton, drawerLayout,
          drawerPane, enclosingRl, item1, item2, item3, item4, item5, item6, item7, item8, linearTop,
          navList);
    }
    // The id left by the last lookup is turned into a name such as com.belterix.efvm:id/navList
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
