/*
 * Wraps the layout R.layout.item_image, a LinearLayout root holding an ImageView and a TextView.
 * Both inflate overloads inflate the layout and delegate to bind. bind finds the two children in a
 * fixed order and returns a binding with final references to them. It throws if either child is
 * missing.
 */
package com.lansalor.homeplanner.roomdecorator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansalor.homeplanner.roomdecorator.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvName;

  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // image_view is checked before tv_name. If both are missing, id is left at R.id.image_view and
    // only that one is reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root class throws ClassCastException here
      // even after both children were found.
      return new ItemImageBinding((LinearLayout) rootView, imageView, tvName);
    }
    // Resolves id to its full package:id/name form so the message shows which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
