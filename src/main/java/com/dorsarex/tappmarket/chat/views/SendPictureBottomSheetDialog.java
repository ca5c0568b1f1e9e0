/*
 * Bottom sheet offering "choose image" and "take photo", reporting the choice to its host and then
 * dismissing itself. onAttach picks up the listener when the host context implements it, and
 * onCreateView inflates the sheet, binds its views and hides "take photo" on devices without a
 * camera. onDestroyView releases the binding. Each click handler notifies the listener if one is
 * present and always dismisses.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.HardwareFeatures;

public class SendPictureBottomSheetDialog extends BottomSheetDialogFragment {
    @BindView(R.id.bottom_sheet_choose_image)
    View chooseImageView;
    @BindView(R.id.bottom_sheet_take_photo)
    View takePhotoView;

    private SendPictureBottomSheetListener listener;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement the listener, listener stays null, and clicks then only
        // dismiss the sheet.
        if (context instanceof SendPictureBottomSheetListener) {
            listener = (SendPictureBottomSheetListener) context;
        }
    }

    @OnClick(R.id.bottom_sheet_choose_image)
    public void onChooseImageClicked() {
        if (listener != null) {
            listener.onChooseImage();
        }
        // Dismissal runs whether or not a listener received the choice.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_send_picture_bottom, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        // Without a camera the take-photo option is removed entirely, so onTakePhotoClicked cannot
        // be triggered from the UI.
        if (!HardwareFeatures.hasCamera(getActivity())) {
            takePhotoView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers destruction when onCreateView never bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.bottom_sheet_take_photo)
    public void onTakePhotoClicked() {
        if (listener != null) {
            listener.onTakePhoto();
        }
        // The sheet closes after the photo action as well, even without a listener.
        dismiss();
    }

    public interface SendPictureBottomSheetListener {
        void onChooseImage();
        void onTakePhoto();
    }
}
