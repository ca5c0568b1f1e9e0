/*
 * Shows a prepaid product with its QR code. The user can finish, find an agent, retry after a
 * failure, or open the QR code full screen. All request data lives in the fragment arguments. Each
 * resume reads them again, attaches to the injected presenter and asks for both the product and
 * the QR code, and pause detaches. The presenter answers through the PrepaidContract.View methods,
 * which switch two view animators: one for the whole screen and one for the QR area only.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentsMap.AgentsMapActivity;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.views.ProductView;

import java.util.ArrayList;

public class ProductConsumerQRFragment extends BaseFragment implements PrepaidContract.View {

    /**
     * qrCodeViewAnimator switches only the QR area. viewAnimator switches the whole screen between
     * loading, content and error.
     */
    @BindView(R.id.view_animator)
    ViewAnimator qrCodeViewAnimator;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;
    @BindView(R.id.done)
    AppCompatButton done;
    @BindView(R.id.locate_agent)
    View locateAgent;
    @BindView(R.id.product_view)
    ProductView productView;
    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.qrCodeDescription)
    View vQrCodeDescription;
    @BindView(R.id.button_try_again)
    Button tryAgainButton;

    /**
     * Set by injection in onInitialize. It must be set before onResume calls it.
     */
    PrepaidContract.Presenter presenter;

    /**
     * Arguments survive recreation, which is why the getters below read them instead of keeping
     * fields.
     */
    public static ProductConsumerQRFragment newInstance(
            long productId, String phoneNumber,
            String email, ArrayList<DynamicInput> dynamicInputs, Resource resource) {
        ProductConsumerQRFragment fragment = new ProductConsumerQRFragment();
        Bundle args = new Bundle();
        args.putLong("KEY_PRODUCT_ID", productId);
        args.putString("KEY_EMAIL", email);
        args.putString("KEY_PHONE", phoneNumber);
        args.putSerializable("KEY_DYNAMIC_INPUT", dynamicInputs);
        args.putSerializable("RESOURCE", resource);
        fragment.setArguments(args);
        return fragment;
    }

    private long getProductId() {
        return getArguments().getLong("KEY_PRODUCT_ID");
    }

    private void bindProduct(Product product) {
        productView.setProduct(product);
        productView.setIconBackgroundColor(getResource());
    }

    private String getPhone() {
        return getArguments().getString("KEY_PHONE");
    }

    private String getEmail() {
        return getArguments().getString("KEY_EMAIL");
    }

    private Resource getResource() {
        return (Resource) getArguments().getSerializable("RESOURCE");
    }

    private ArrayList<DynamicInput> getDynamicInputs() {
        // This is an unchecked cast, and it gives null if no list was passed.
        return (ArrayList<DynamicInput>) getArguments().getSerializable("KEY_DYNAMIC_INPUT");
    }

    /**
     * This runs on every resume, so each listener is replaced rather than added again. From API 21
     * the button keeps its background drawable and only has it tinted. Older versions replace the
     * background with a plain colour.
     */
    private void setupButtons() {
        tryAgainButton.setOnClickListener(ProductConsumerQRFragmentTryAgainClickListener.create(this));
        locateAgent.setOnClickListener(ProductConsumerQRFragmentLocateAgentClickListener.create(this));
        done.setOnClickListener(ProductConsumerQRFragmentDoneClickListener.create(this));
        if (Build.VERSION.SDK_INT >= 21) {
            done.setBackgroundTintList(ColorStateList.valueOf(ProductViewHelper.secondaryColorOf(getResource())));
            done.setTextColor(ProductViewHelper.secondaryTextColorOf(getResource()));
        } else {
            done.setBackgroundColor(ProductViewHelper.secondaryColorOf(getResource()));
            done.setTextColor(ProductViewHelper.secondaryTextColorOf(getResource()));
        }
    }

    /**
     * Both product and QR failures come here, so either one hides all the content behind the same
     * network-error text. The local errorView is the text view inside the errorView field.
     */
    private void showError() {
        TextView errorView = (TextView) this.errorView.findViewById(R.id.errorTextView);
        errorView.setText(getResources().getString(R.string.generic_error_network_failed));
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(this.errorView));
    }

    @Override
    public void showQrCode(Bitmap qrBitmap) {
        qrCodeViewAnimator.setDisplayedChild(qrCodeViewAnimator.indexOfChild(qrCode));
        qrCode.setImageBitmap(qrBitmap);
    }

    void onDoneClicked(View view) {
        HomeActivity.Companion.launchDefault(getActivity());
    }

    @Override
    public void showProduct(Product product) {
        // The content becomes visible as soon as the product arrives. The QR area has its own
        // animator and may still be waiting.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
        bindProduct(product);
    }

    @Override
    public void showProductError(Throwable e) {
        showError();
    }

    void onLocateAgentClicked(View view) {
        AgentsMapActivity.launchLocateAgent(getActivity());
    }

    @Override
    public void showQrError(Throwable e) {
        showError();
    }

    /**
     * Shows the loading view, then repeats the same two presenter requests that onResume makes.
     */
    void onTryAgainClicked(View view) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(loadingView));
        presenter.loadProduct(getProductId());
        presenter.generateQrCode(getProductId(), getPhone(), getEmail(), getDynamicInputs());
    }

    void onQrCodeClicked(View view) {
        // replace takes this fragment out of the container, and addToBackStack lets back bring it
        // again. The viewer gets the same arguments so it can ask for the same QR code on its own.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container,
                        ProductConsumerQrViewerFragment.newInstance(
                                getProductId(), getPhone(), getEmail(), getDynamicInputs(), getResource()),
                        "ProductConsumerQrViewerFragment")
                .addToBackStack("ProductConsumerQrViewerFragment")
                .commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_consumer_qr, container, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the attachView call in onResume.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the two requests are made.
        presenter.attachView(this);
        presenter.loadProduct(getProductId());
        presenter.generateQrCode(getProductId(), getPhone(), getEmail(), getDynamicInputs());
        setupButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before the QR click listener is set, because qrCode is one of the
        // bound views.
        setHasOptionsMenu(true);
        bindViews(this, view);
        qrCode.setOnClickListener(ProductConsumerQRFragmentQrCodeClickListener.create(this));
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Looks up the ProductQrInjector component for the host activity by type, and uses it to
        // set the presenter.
        RetainedComponentFragment.getComponent(getActivity(), ProductQrInjector.class).inject(this);
    }
}
