/*
 * Shows only the QR code, large, for the product given in its arguments. Each resume attaches to
 * the presenter and asks again for the QR code for the same product, phone, email and inputs;
 * pause detaches. Product callbacks do nothing here because this screen has no product area. A QR
 * failure still shows the image slot and adds a short toast.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;

import java.util.ArrayList;

public class ProductConsumerQrViewerFragment extends BaseFragment implements PrepaidContract.View {

    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.qr_code_image)
    ImageView qrCodeImage;
    PrepaidContract.Presenter presenter;

    public static ProductConsumerQrViewerFragment newInstance(
            long productId, String phoneNumber, String email,
            ArrayList<DynamicInput> dynamicInputs, Resource resource) {
        ProductConsumerQrViewerFragment fragment = new ProductConsumerQrViewerFragment();
        Bundle args = new Bundle();
        args.putLong("KEY_PRODUCT_ID", productId);
        args.putString("KEY_EMAIL", email);
        args.putString("KEY_PHONE", phoneNumber);
        args.putSerializable("KEY_DYNAMIC_INPUT", dynamicInputs);
        args.putSerializable("RESOURCE", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showQrCode(Bitmap qrBitmap) {
        // The bitmap is set before the image is revealed, so a successful result never shows an
        // empty image first.
        qrCodeImage.setImageBitmap(qrBitmap);
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(qrCodeImage));
    }

    @Override
    public void showProduct(Product product) {
    }

    @Override
    public void showQrError(Throwable e) {
        // On failure the animator still moves to the image view, which keeps any earlier bitmap or
        // stays blank. A short toast reports the network error.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(qrCodeImage));
        Toast.makeText(getActivity(), R.string.generic_error_network_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProductError(Throwable e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_qr_viewer, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Falls back to 0 when the id is missing. The keys match the ones newInstance writes.
        long productId = getArguments().getLong("KEY_PRODUCT_ID", 0);
        String phoneNumber = getArguments().getString("KEY_PHONE");
        @SuppressWarnings("unchecked") ArrayList<DynamicInput> dynamicInputs = (ArrayList<DynamicInput>) getArguments().getSerializable("KEY_DYNAMIC_INPUT");
        presenter.generateQrCode(productId, phoneNumber, getArguments().getString("KEY_EMAIL"), dynamicInputs);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Asks for the same component type as the QR fragment. When it is the same component
        // instance, both fragments get its one cached presenter.
        RetainedComponentFragment.getComponent(getActivity(), ProductQrInjector.class).inject(this);
    }
}
