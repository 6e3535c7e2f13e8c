/*
 * Wraps the layout R.layout.activity_get_premium_screen, exposing seventeen required child views
 * as typed final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by id in declaration order, then calls the private constructor with all of
 * them. If any child is missing, bind throws instead of returning a partly filled object. The
 * fields are final and set once, so the instance is only a fixed set of references into one view
 * tree.
 */
package com.lansalor.homeplanner.roomdecorator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansalor.homeplanner.roomdecorator.R;

public final class ActivityGetPremiumScreenBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot. bind casts the incoming view to ConstraintLayout,
   * so any other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView formattedPrice;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  @NonNull
  public final TextView limitedOfferText;

  /**
   * Declared as plain View, so bind accepts any view class under middle_line. The other fields
   * reject a mismatched class with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumFeatures;

  @NonNull
  public final TextView tvPremiumFeaturesDesc1;

  @NonNull
  public final TextView tvPremiumFeaturesDesc2;

  @NonNull
  public final TextView tvPremiumFeaturesDesc3;

  @NonNull
  public final TextView tvPremiumFeaturesDesc4;

  /**
   * Called only from bind after every lookup succeeded, so no argument reaching here is null.
   */
  private ActivityGetPremiumScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView close, @NonNull TextView formattedPrice,
      @NonNull ImageView ivPremium, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull LinearLayout l4, @NonNull TextView limitedOfferText,
      @NonNull View middleLine, @NonNull TextView oldPriceText, @NonNull TextView tvPremium,
      @NonNull TextView tvPremiumFeatures, @NonNull TextView tvPremiumFeaturesDesc1,
      @NonNull TextView tvPremiumFeaturesDesc2, @NonNull TextView tvPremiumFeaturesDesc3,
      @NonNull TextView tvPremiumFeaturesDesc4) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.close = close;
    this.formattedPrice = formattedPrice;
    this.ivPremium = ivPremium;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.limitedOfferText = limitedOfferText;
    this.middleLine = middleLine;
    this.oldPriceText = oldPriceText;
    this.tvPremium = tvPremium;
    this.tvPremiumFeatures = tvPremiumFeatures;
    this.tvPremiumFeaturesDesc1 = tvPremiumFeaturesDesc1;
    this.tvPremiumFeaturesDesc2 = tvPremiumFeaturesDesc2;
    this.tvPremiumFeaturesDesc3 = tvPremiumFeaturesDesc3;
    this.tvPremiumFeaturesDesc4 = tvPremiumFeaturesDesc4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityGetPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_get_premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPremiumScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first view that was not
    // found. With seventeen checks in a fixed order, a layout missing both l2 and old_price_text
    // reports only l2, because l2 is checked first.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns null when no descendant of rootView has this id, and that null
      // is what triggers the break.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.formattedPrice;
      TextView formattedPrice = ViewBindings.findChildViewById(rootView, id);
      if (formattedPrice == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      LinearLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.limited_offer_text;
      TextView limitedOfferText = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferText == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_features;
      TextView tvPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.tv_premium_features_desc1;
      TextView tvPremiumFeaturesDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeaturesDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_premium_features_desc2;
      TextView tvPremiumFeaturesDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeaturesDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_premium_features_desc3;
      TextView tvPremiumFeaturesDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeaturesDesc3 == null) {
        break missingId;
      }

      // Last of the checks, so reaching the return below proves all seventeen views exist.
      id = R.id.tv_premium_features_desc4;
      TextView tvPremiumFeaturesDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeaturesDesc4 == null) {
        break missingId;
      }

      return new ActivityGetPremiumScreenBinding((ConstraintLayout) rootView, btnNext, close,
          formattedPrice, ivPremium, l1, l2, l3, l4, limitedOfferText, middleLine, oldPriceText,
          tvPremium, tvPremiumFeatures, tvPremiumFeaturesDesc1, tvPremiumFeaturesDesc2,
          tvPremiumFeaturesDesc3, tvPremiumFeaturesDesc4);
    }
    // Turns the numeric id into its full package:id/name form so the exception message names the
    // missing view, for example ending in :id/tv_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
