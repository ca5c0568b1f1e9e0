/*
 * Shopping basket screen. It lists basket items grouped in bundles, shows the order total and its
 * loading state, and decides where checkout goes. onInitialize injects dependencies and gives the
 * presenter the basket, and onViewCreated sets up the list and the view animator. onResume
 * subscribes, through transformer() and with errors ignored, to the presenter's totals and state
 * streams and to the basket's shipping-fee stream. Pressing proceed reloads the user and basket,
 * then opens sign-in, NotEnoughBalanceDialog or the order screen. Row actions come back through
 * ItemListener and the deposit choice through PaymentDialogListener.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.ShoppingBasketItem;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.ui.deposit.DepositActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.payment.PaymentDialogListener;
import com.dorsarex.tappmarket.ui.products.order.OrderActivity;
import com.dorsarex.tappmarket.ui.products.order.OrderEvent;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;
import com.dorsarex.tappmarket.ui.products.shippable.GridSpacingItemDecoration;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingBasketFragment extends BaseFragment implements ShoppingBasketAdapter.ItemListener, PaymentDialogListener {

    /**
     * These dependencies are filled by the component's inject call in onInitialize.
     */
    UserRepository userRepository;
    ShoppingBasket shoppingBasket;
    ShoppingBasketDataLoader dataLoader;
    OrderStatusPresenter presenter;
    AnalyticsTracker tracker;

    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.basket_order)
    Button proceedWithOrderButton;
    @BindView(R.id.products_browsing)
    Button productsBrowsing;
    @BindView(R.id.layout_empty_basket)
    View layoutEmptyBasket;
    @BindView(R.id.layout_shopping_basket)
    LinearLayout layoutShoppingBasket;
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shopping_basket_total_label)
    TextView shoppingBasketTotalLabel;
    @BindView(R.id.view_stub)
    View viewStubTotal;
    @BindView(R.id.progress_indicator)
    View progressIndicatorTotal;
    @BindView(R.id.shopping_basket_total)
    View totalLayout;
    @BindView(R.id.view_animator_total)
    ViewAnimator viewAnimatorTotalLayout;

    /**
     * The adapter holds this same list, so it is only changed in place, never reassigned.
     */
    private List<ShoppingBasketItem> basketItems = new ArrayList<>();
    private ShoppingBasketAdapter adapter;


    /**
     * Updates the empty or non-empty state first, then writes the total in the event's currency.
     * The label changes to say shipping is excluded when the event flags it.
     */
    void updateTotals(OrderEvent event) {
        updateBasketState();
        totalPrice.setText(Money.formatAmount(event.getCurrency(), (double) event.getTotalPrice()));
        if (event.isShippingExcluded())
            shoppingBasketTotalLabel.setText(getContext()
                    .getText(R.string.shopping_basket_total_exclude_shipping));
        else
            shoppingBasketTotalLabel.setText(getContext().getText(R.string.shopping_basket_total));
    }

    public static ShoppingBasketFragment newInstance() {
        return new ShoppingBasketFragment();
    }

    /**
     * Switches only when another child is displayed, so the fade animation does not replay for the
     * current child.
     */
    private void showChild(View view) {
        if (viewAnimator.getDisplayedChild() != viewAnimator.indexOfChild(view))
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(view));
    }

    private void updateBasketState() {
        // A total quantity of zero shows the empty-basket layout and disables proceeding; any
        // positive quantity shows the list.
        showChild(shoppingBasket.getTotalQuantity() > 0 ? layoutShoppingBasket : layoutEmptyBasket);
        proceedWithOrderButton.setEnabled(shoppingBasket.getTotalQuantity() > 0);
    }

    /**
     * Proceeding does not open the order screen directly; it reloads the user and basket and
     * decides in onOrderCheck.
     */
    void onProceedClick(View view) {
        loadBasket();
    }

    @Override
    public void onRemove(ShoppingBasketProduct shoppingBasketProduct) {
        // Removal needs confirmation: cancel only dismisses, and remove calls removeConfirmed.
        new AlertDialog.Builder(getActivity(), R.style.Theme_TappMarket_Dialog_Alert)
                .setTitle(R.string.remove_item)
                .setMessage(R.string.delete_basket_item_message)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.remove,
                        (dialogInterface, i) -> removeConfirmed(shoppingBasketProduct, dialogInterface, i))
                .show();
    }

    @Override
    public void onQuantityChanged(ShoppingBasketProduct shoppingBasketProduct, long quantity) {
        // The quantity is stored by product id.
        shoppingBasket.setQuantity(shoppingBasketProduct.getProductId(), quantity);
    }

    void removeConfirmed(ShoppingBasketProduct shoppingBasketProduct, DialogInterface dialogInterface, int i) {
        shoppingBasket.remove(shoppingBasketProduct);
    }

    /**
     * With no user, sign-in opens. An agent whose balance is below the total gets the deposit
     * prompt; for example, balance 50 against total 80 shows a gap of 30. Every other signed-in
     * case, including a non-agent with those same numbers, opens the order screen with the agent
     * flag.
     */
    void onOrderCheck(ShoppingBasketDataLoader.UserBasketPair userBasketPair) {
        if (userBasketPair.hasUser()) {
            if (userBasketPair.getBasket().getBalance() < userBasketPair.getBasket().getTotalPrice() && userBasketPair.isAgent()) {
                NotEnoughBalanceDialog fragment = new NotEnoughBalanceDialog();
                fragment.setOrder(userBasketPair.getBasket());
                // Shown through the child fragment manager so this fragment becomes the dialog's
                // parent, and is picked as its listener; onConfirm then opens the deposit screen.
                fragment.show(getChildFragmentManager(), "NotEnoughBalanceDialog");
            } else
                OrderActivity.start(getActivity(), userBasketPair.isAgent());
        } else
            SignInRegisterActivity.start(getActivity());
    }

    /**
     * STARTED shows the progress indicator, READY shows the totals, and any other state shows the
     * view stub.
     */
    void updateTotalsState(OrderStatusPresenter.OrderStatusState state) {
        switch (state) {
            case STARTED:
                viewAnimatorTotalLayout
                        .setDisplayedChild(viewAnimatorTotalLayout.indexOfChild(progressIndicatorTotal));
                break;
            case READY:
                viewAnimatorTotalLayout.setDisplayedChild(viewAnimatorTotalLayout.indexOfChild(totalLayout));
                break;
            default:
                viewAnimatorTotalLayout.setDisplayedChild(viewAnimatorTotalLayout.indexOfChild(viewStubTotal));
                break;
        }
    }

    void showItems(List<ShoppingBasketItem> allBundles) {
        // The list is cleared and refilled in place because the adapter reads this same list.
        this.basketItems.clear();
        this.basketItems.addAll(allBundles);
        adapter.notifyDataSetChanged();
    }

    void onBrowseClick(View view) {
        HomeActivity.Companion.launchProducts(getActivity());
    }

    @Override
    public void onOpenProduct(ShoppingBasketProduct shoppingBasketProduct) {
        ShippableProductActivity.launch(getActivity(), shoppingBasketProduct.getProductId());
    }

    /**
     * The presenter's status stream is passed to the data loader, and the result goes to
     * onOrderCheck. A failure is ignored, so nothing opens.
     */
    public void loadBasket() {
        dataLoader
                .loadUserAndBasket(presenter.loadStatus())
                .compose(transformer())
                .subscribe(this::onOrderCheck, throwable -> {});
    }

    @Override
    public void onConfirm() {
        startActivity(new Intent(getActivity(), DepositActivity.class));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_shopping_basket, container, false);
        bindViews(this, result);
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions are created again on each resume, each passed through transformer().
        updateBasketState();
        presenter.loadStatus()
                .compose(transformer())
                .subscribe(this::updateTotals, throwable -> {});

        presenter.observeState()
                .compose(transformer())
                .subscribe(this::updateTotalsState, throwable -> {});
        // The proceed click handler is attached here on resume.
        proceedWithOrderButton.setOnClickListener(this::onProceedClick);

        User user = userRepository.getCurrentUser();
        // With no signed-in user the button reads as checkout, the same as for a non-agent.
        boolean isAgent = user != null && user.isAgent();
        proceedWithOrderButton.setText(isAgent ? R.string.sell_items : R.string.checkout);
        shoppingBasket.observeShippingFees()
                .compose(transformer())
                .subscribe(this::showItems, throwable -> {});
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the basketItems reference that showItems later refills.
        adapter = new ShoppingBasketAdapter(getActivity(), basketItems);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), R.dimen.spacing_small, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewAnimator.setInAnimation(getActivity(), R.anim.fade_in);
        viewAnimator.setOutAnimation(getActivity(), R.anim.fade_out);
        // The first displayed child appears without the fade-in.
        viewAnimator.setAnimateFirstView(false);
        productsBrowsing.setOnClickListener(this::onBrowseClick);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        RetainedComponentFragment.getComponent(getActivity(), ShoppingBasketComponent.class).inject(this);
        // The presenter works on this basket for the loadStatus calls made in onResume and
        // loadBasket.
        presenter.setShoppingBasket(shoppingBasket);
    }
}
