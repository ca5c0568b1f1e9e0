/*
 * Shows a bottom sheet offering send money and request money, and passes the tapped choice to the
 * host it was attached to. onAttach keeps the host as the listener only if it implements
 * SendRequestListener. onCreateView inflates and binds the sheet's views, and onDestroyView
 * unbinds them. Each tap calls the listener, when there is one, and then closes the sheet.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;

/**
 * A convenience dialog fragment for opening up the bottom sheet when
 * a user wants to send money in chat.
 */
public class AttachMoneyBottomSheetDialog extends BottomSheetDialogFragment {
    private Unbinder unbinder;
    private SendRequestListener listener;

    public interface SendRequestListener {
        void onSendMoney();
        void onRequestMoney();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement the interface, listener stays null and both buttons only
        // dismiss the sheet.
        if (context instanceof SendRequestListener) {
            listener = (SendRequestListener)context;
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id; an unknown id skips the
     * switch but still dismisses.
     */
    @OnClick({R.id.bottom_sheet_send_money, R.id.bottom_sheet_request_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_sheet_send_money:
                if (listener != null)
                    listener.onSendMoney();
                break;
            case R.id.bottom_sheet_request_money:
                if (listener != null)
                    listener.onRequestMoney();
                break;
        }
        dismiss();
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_attach_money_bottom, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so it is null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
