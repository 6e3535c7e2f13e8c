/*
 * Wraps the layout R.layout.activity_create_design_screen so callers reach its eleven required
 * child views through typed final fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and pass the resulting root to bind. bind finds every required child and
 * builds the instance through the private constructor. bind can also be called directly on a view
 * that was inflated elsewhere. No field changes after construction, and every field refers to a
 * view in the same tree as the root.
 */
package com.lansalor.homeplanner.roomdecorator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansalor.homeplanner.roomdecorator.R;

public final class ActivityCreateDesignScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final RecyclerView assetsList;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final SeekBar rotationSeekBar;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView tvRemove;

  /**
   * Only bind calls this, and only after it has checked that each child view was found, so the
   * NonNull annotations on the fields hold for every instance.
   */
  private ActivityCreateDesignScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull RecyclerView assetsList,
      @NonNull FrameLayout canvasContainer, @NonNull ConstraintLayout editLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull SeekBar rotationSeekBar,
      @NonNull SeekBar sizeSeekBar, @NonNull TextView title, @NonNull RelativeLayout topBar,
      @NonNull ImageView tvRemove) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.assetsList = assetsList;
    this.canvasContainer = canvasContainer;
    this.editLayout = editLayout;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.rotationSeekBar = rotationSeekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.title = title;
    this.topBar = topBar;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCreateDesignScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDesignScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params.
    // Attaching happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_design_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDesignScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching for it, so when a lookup returns null and breaks
    // out, id still names that view. Only the first missing view is reported. For example, if
    // assets_list is absent, id stays at R.id.assets_list, and canvas_container and the later
    // views are never checked.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.assets_list;
      RecyclerView assetsList = ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = R.id.canvas_container;
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rotation_seek_bar;
      SeekBar rotationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rotationSeekBar == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      ImageView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityCreateDesignScreenBinding((ConstraintLayout) rootView, adViewContainer,
          assetsList, canvasContainer, editLayout, ivBack, ivSave, rotationSeekBar, sizeSeekBar,
          title, topBar, tvRemove);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing assets_list
    // gives a message ending in :id/assets_list. An id unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
