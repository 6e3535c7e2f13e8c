/*
 * Wraps the layout R.layout.activity_sample_create, exposing a CustomCanvasView, a Button and the
 * root ConstraintLayout as final fields. inflate inflates the layout and passes the root to bind.
 * bind looks up the two children, then reuses the root itself as main. As a result, main and
 * getRoot() return the same view.
 */
package com.lansalor.homeplanner.roomdecorator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansalor.homeplanner.roomdecorator.R;
import com.lansalor.homeplanner.roomdecorator.utils.CustomCanvasView;

public final class ActivitySampleCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCanvasView canvasView;

  @NonNull
  public final Button drawRectBtn;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySampleCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCanvasView canvasView, @NonNull Button drawRectBtn,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.canvasView = canvasView;
    this.drawRectBtn = drawRectBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only receives parent for layout params. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sample_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id under lookup, so a break reports the first missing child. If canvasView is
    // absent, drawRectBtn is never checked.
    missingId: {
      id = R.id.canvasView;
      CustomCanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.drawRectBtn;
      Button drawRectBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawRectBtn == null) {
        break missingId;
      }

      // main is not searched for, because findChildViewById looks only below the root. This cast,
      // like the one in the constructor call, requires the root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySampleCreateBinding((ConstraintLayout) rootView, canvasView, drawRectBtn,
          main);
    }
    // Builds the message from the full resource name of whichever id was left in id when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
