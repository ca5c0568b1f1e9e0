/*
 * Small view helpers: choosing the logo by API level, finding a descendant's vertical offset,
 * tinting drawables, images and button backgrounds, and testing how much of a container is on
 * screen. The resource-id variants resolve colors with ContextCompat and then share the same tint
 * code.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.TintableBackgroundView;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

public class ViewUtils {
  public static int getLogoResId() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? R.drawable.logo_trans_white : R.drawable.tapp_logo_40;
  }

  public static int findChildIndex(View parent, View child) {
    return ViewUtils.findChildIndexRecursive(parent, child, 0);
  }

  // Returns the summed y offset of child inside parent, or -1 if child is not a descendant.
  private static int findChildIndexRecursive(View parent, View child, int yOffset) {
    // Searches depth-first in child order, and the first match wins. Each level adds that child's
    // getY, which includes its translation, truncated to int. E.g. a group at y 40 holding the
    // child at y 100 gives 140, and the parent itself gives 0.
    if (parent == child) {
      return yOffset;
    }

    if (parent instanceof ViewGroup) {
      ViewGroup parentGroup = (ViewGroup) parent;
      for (int i = 0; i < parentGroup.getChildCount(); i++) {
        final View grandChild = parentGroup.getChildAt(i);
        final int grandChildYOffset = yOffset + (int) grandChild.getY();
        int childIndex = findChildIndexRecursive(grandChild, child, grandChildYOffset);
        if (childIndex != -1) {
          return childIndex;
        }
      }
    }

    return -1;
  }

  public static void applyColorResources(Context context, TextView button, int tintResId,
      int textResId) {
    int tintColor = ContextCompat.getColor(context, tintResId);
    int textColor = ContextCompat.getColor(context, textResId);
    ViewUtils.applyTintAndTextColor(button, tintColor, textColor);
  }

  public static void tintDrawable(Drawable drawable, int color) {
    Drawable drawableInner = DrawableCompat.wrap(drawable.mutate());
    // mutate keeps the tint from reaching other drawables that share the same constant state.
    // OR-ing in 0xFF000000 forces full alpha, so 0x00336699 tints as 0xFF336699.
    DrawableCompat.setTint(drawableInner, 0xFF000000 | color);
  }

  public static void setBackgroundCompat(View view, Drawable drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(drawable);
    } else {
      view.setBackgroundDrawable(drawable);
    }
  }

  public static void setImageTint(ImageView imageView, int tintColor) {
    // The single-int setColorFilter uses SRC_ATOP, so every opaque pixel is painted in tintColor.
    imageView.setColorFilter(tintColor);
  }

  public static void setImageTintRes(ImageView imageView, Context context, int tintColorResId) {
    int tintColor = ContextCompat.getColor(context, tintColorResId);
    ViewUtils.setImageTint(imageView, tintColor);
  }

  public static void applyTintAndTextColor(TextView button, int tint, int text) {
    // States are matched in order, so the disabled entry must come first. The empty set after it
    // matches every other state and gives the tint, while a disabled button shows grey.
    ColorStateList colorStateList = new ColorStateList(
        new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
        },
        new int[]{
            ContextCompat.getColor(button.getContext(), R.color.grey),
            tint
        }
    );
    // Support widgets take the list through TintableBackgroundView; other views go through
    // ViewCompat.
    if (button instanceof TintableBackgroundView) {
      ((TintableBackgroundView) button).setSupportBackgroundTintList(colorStateList);
    } else {
      ViewCompat.setBackgroundTintList(button, colorStateList);
    }

    button.setTextColor(text);
    button.invalidate();
  }

  public static void setTextOrHide(TextView textView, String text) {
    textView.setText(text);
    // Only null hides the view; an empty string still shows it.
    textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }

  public static boolean isMostlyVisible(View view, View container, float visibleFactor) {
    Rect scrollBounds = new Rect();
    view.getHitRect(scrollBounds);
    // This overwrites the hit rect, so only the container's visible rect is compared; a container
    // with no visible part gives false. It returns true when that visible height is at least
    // visibleFactor of the container's height, e.g. 0.5 with a height of 800 needs 400 pixels.
    boolean anyVisible = container.getLocalVisibleRect(scrollBounds); //The visible part that is visible on screen.
    // The visible height cannot exceed the container's height, so a visibleFactor above 1 never
    // returns true, and 0 accepts any visible part.
    return anyVisible && scrollBounds.height() >= container.getHeight() * visibleFactor;
  }
}
