/*
 * Binds the two bottom sheet options, choose image and take photo, to the dialog's fields and
 * routes their clicks to the matching dialog methods. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops a click that follows too closely on one just handled.
 * unbind may be called only once.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SendPictureBottomSheetDialogBinding<T extends SendPictureBottomSheetDialog> implements Unbinder {
  /**
   * Kept apart from the target's fields so that unbind can still remove the listener after those
   * fields are nulled.
   */
  private View chooseImageClickView;

  private View takePhotoClickView;

  protected T target;

  public SendPictureBottomSheetDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bottom_sheet_choose_image, "field 'chooseImageView' and method 'onChooseImageClicked'");
    target.chooseImageView = view;
    chooseImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChooseImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_sheet_take_photo, "field 'takePhotoView' and method 'onTakePhotoClicked'");
    target.takePhotoView = view;
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTakePhotoClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseImageView = null;
    target.takePhotoView = null;

    // Removing the listeners breaks the link from the views back to the dialog, whose methods the
    // click handlers call.
    chooseImageClickView.setOnClickListener(null);
    chooseImageClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;

    this.target = null;
  }
}
