/*
 * Shows the result of an order to be paid in cash: the total amount, a QR code for the order, and
 * buttons to finish or to find an agent. The QR bitmap is generated on resume from an app URI that
 * carries the order id, and it is recycled in onDestroy. Finding an agent opens the agents map and
 * closes this activity.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentsMap.AgentsMapActivity;
import com.dorsarex.tappmarket.util.QrCodeGenerator;
import com.dorsarex.tappmarket.util.ScreenUtils;

public class OrderStatusConsumerCashFragment extends OrderStatusBaseFragment {

    @BindView(R.id.qr_code_image)
    ImageView qrCodeImage;

    @BindView(R.id.total_payment_amount)
    TextView totalPaymentAmount;

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.find_agent_button)
    Button findAgentButton;

    /**
     * Owned by this fragment: created in onResume and recycled in onDestroy.
     */
    private Bitmap qrCodeBitmap;

    public static Fragment newInstance(OrderEvent orderEvent, String orderId) {
        // A cash order carries no phone number, so null is passed.
        return withArguments(new OrderStatusConsumerCashFragment(), orderEvent, orderId, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qrCodeBitmap != null) {
            // Recycling frees the pixel memory, and clearing the field keeps the recycled bitmap
            // from being used again.
            qrCodeBitmap.recycle();
            qrCodeBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Plain string concatenation turns a null order id into the text "null"; the size
            // comes from ScreenUtils for the current activity.
            qrCodeBitmap = QrCodeGenerator.generateQrCode("tappmarket://order?" + getOrderId(),
                    ScreenUtils.getQrSize(getActivity()));
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            // the QR code is optional; the image stays empty
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrderEvent orderEvent = getViewModel();
        if (orderEvent != null) {
            totalPaymentAmount.setText(formatMoney(orderEvent.getCurrency(), orderEvent.getTotalPaymentAmount()));
        }
        btnDone.setOnClickListener(OrderStatusConsumerCashFragmentSecondaryClickListener.create(this));
        findAgentButton.setOnClickListener(OrderStatusConsumerCashFragmentPrimaryClickListener.create(this));
    }

    void onFindAgentClick(View view) {
        Intent intent = new Intent(getActivity(), AgentsMapActivity.class);
        // SINGLE_TOP reuses AgentsMapActivity if it is already on top; finishing afterwards means
        // Back does not return to this status screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status_consumer_cash;
    }

    void onDoneClick(View view) {
        goHome();
    }
}
