/*
 * Fragment that shows the insurance products in a vertical RecyclerView, followed by one renewal
 * card and one disclaimer row. onAttach takes the host context as ProductsFragmentListener when it
 * implements that interface. It also asks the host's AceInsurance component to inject this
 * fragment. onViewCreated binds the views and installs the adapter, which reads the products list
 * directly, so products must be set before the list lays out. A product selection or a submitted
 * policy id goes to the host listener, and the policy details button opens the product's URL in
 * another app.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

public class AceInsuranceProductsFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * This field is not assigned in this class. The adapter calls size() and get() on it, so it
     * must be non-null by the time the RecyclerView asks for items.
     */
    List<AceInsuranceProduct> products;
    private ProductsFragmentListener listener;

    /**
     * A new listener is built on every bind and captures the product bound at that moment. A
     * recycled card therefore reports the product it currently shows, not the one it showed
     * before.
     */
    private AceInsuranceProductCard.AceInsuranceProductCardListener createCardListener(final AceInsuranceProduct product) {
        return new AceInsuranceProductCard.AceInsuranceProductCardListener() {
            public void onSelect() {
                if (AceInsuranceProductsFragment.this.listener != null) {
                    AceInsuranceProductsFragment.this.listener.onProductSelected(product);
                }

            }

            public void onPolicyDetails() {
                try {
                    // The product URL is wrapped in an ACTION_VIEW intent. When no installed app
                    // can handle it, startActivity throws ActivityNotFoundException, which is
                    // shown as a short toast instead of crashing.
                    AceInsuranceProductsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(product.getPolicyDetailsUrl())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AceInsuranceProductsFragment.this.getActivity(), R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

    /**
     * A fresh renewal listener is built for this fragment each time the renewal row is bound.
     */
    private AceInsuranceProductRenewalCard.AceRenewalCardListener createRenewalListener() {
        return ProductsFragmentRenewalListener.create(this);
    }

    private RecyclerView.Adapter<?> createAdapter() {
        return new AceInsuranceProductsFragment.ProductsAdapter();
    }

    /**
     * This is a no-op once onDetach has cleared the listener, or if the host never implemented
     * ProductsFragmentListener.
     */
    void onPolicyIdEntered(String policyId) {
        if (this.listener != null) {
            this.listener.onPolicyIdEntered(policyId);
        }

    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, so selections and
        // policy ids are silently dropped.
        if (context instanceof ProductsFragmentListener) {
            this.listener = (ProductsFragmentListener)context;
        }

        if (context instanceof HasAceInsuranceComponent) {
            ((HasAceInsuranceComponent)context).getAceInsuranceComponent().inject(this);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ace_insurance, container, false);
    }

    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes callbacks that arrive after detach do nothing, rather than
        // reach the old host.
        this.listener = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before recyclerView is used below.
        this.bindViews(this, view);
        if (this.getActivity() instanceof AceInsuranceActivity) {
            ((AceInsuranceActivity)this.getActivity()).setTitleRes(-1);
        }

        LinearLayoutManager llm = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(llm);
        this.recyclerView.setAdapter(this.createAdapter());
        // The decoration adds spacing only above the first row (see SpacingItemDecoration).
        this.recyclerView.addItemDecoration(new AceInsuranceProductsFragment.SpacingItemDecoration(this.getContext()));
    }

    private static class RenewalCardViewHolder extends RecyclerView.ViewHolder {
        private final AceInsuranceProductRenewalCard card;

        RenewalCardViewHolder(AceInsuranceProductRenewalCard itemView) {
            super(itemView);
            this.card = itemView;
        }

        public void setCardListener(AceInsuranceProductRenewalCard.AceRenewalCardListener listener) {
            this.card.setAceRenewalCardListener(listener);
        }
    }

    private static class ProductCardViewHolder extends RecyclerView.ViewHolder {
        private final AceInsuranceProductCard card;

        public ProductCardViewHolder(AceInsuranceProductCard itemView) {
            super(itemView);
            this.card = itemView;
        }

        public void bindProduct(AceInsuranceProduct product) {
            this.card.setTitle(LocalizedText.getLocalizedText(this.card.getContext(), product.getLocalizedTitle()));
            this.card.setDescription(LocalizedText.getLocalizedText(this.card.getContext(), product.getLocalizedDescription()));
            // -16777216 is 0xFF000000, so the OR forces full alpha. For example, a product color
            // of 0x336699 becomes 0xFF336699 and draws opaque, even if the model value carries no
            // alpha byte.
            this.card.setTitleBackgroundColor(-16777216 | product.getTitleBackgroundColor());
        }

        public void setCardListener(AceInsuranceProductCard.AceInsuranceProductCardListener listener) {
            this.card.setAceInsuranceProductCardListener(listener);
        }
    }

    private static class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        DisclaimerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the view at adapter position 0 gets a top offset of spacing_small pixels. Every other
     * view, including one whose position is NO_POSITION during removal, gets an empty rect.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingItemDecoration(Context context) {
            this.spacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, this.spacing, 0, 0);
            } else {
                outRect.setEmpty();
            }

        }
    }

    /**
     * Row layout: positions 0 to n-1 are products, n is the renewal card and n+1 is the
     * disclaimer, where n is products.size(). With 3 products, getItemCount is 5, rows 0 to 2 are
     * products, row 3 is renewal and row 4 is disclaimer. With no products, row 0 is renewal and
     * row 1 is disclaimer.
     */
    private class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getItemViewType and onCreateViewHolder use the literals 0, 1 and 2 rather than these
         * fields, so any change must be made in all three places.
         */
        private final int viewTypeProduct;
        private final int viewTypeRenewal;
        private final int viewTypeDisclaimer;

        private ProductsAdapter() {
            this.viewTypeProduct = 0;
            this.viewTypeRenewal = 1;
            this.viewTypeDisclaimer = 2;
        }

        private boolean isDisclaimerPosition(int position) {
            return position == this.getItemCount() - 1;
        }

        private boolean isRenewalPosition(int position) {
            return position == this.getItemCount() - 2;
        }

        public int getItemCount() {
            // products, followed by the renewal card and the disclaimer
            return AceInsuranceProductsFragment.this.products.size() + 2;
        }

        public int getItemViewType(int position) {
            // The disclaimer test runs first, and both special rows are measured from the end, so
            // they stay last however many products there are.
            return this.isDisclaimerPosition(position) ? 2 : (this.isRenewalPosition(position) ? 1 : 0);
        }

        /**
         * The holder class decides how to bind. A product row's position equals its index in
         * products because products come first. The disclaimer needs no binding, and any other
         * holder type throws.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AceInsuranceProductsFragment.ProductCardViewHolder) {
                AceInsuranceProduct product = AceInsuranceProductsFragment.this.products.get(position);
                ((AceInsuranceProductsFragment.ProductCardViewHolder)holder).bindProduct(product);
                ((AceInsuranceProductsFragment.ProductCardViewHolder)holder).setCardListener(AceInsuranceProductsFragment.this.createCardListener(product));
            } else if (holder instanceof AceInsuranceProductsFragment.RenewalCardViewHolder) {
                ((AceInsuranceProductsFragment.RenewalCardViewHolder)holder).setCardListener(AceInsuranceProductsFragment.this.createRenewalListener());
            } else if (!(holder instanceof AceInsuranceProductsFragment.DisclaimerViewHolder)) {
                throw new IllegalStateException("Unexpected ViewHolder type with class name" + holder.getClass().getSimpleName());
            }

        }

        /**
         * Both card types are created in code with the fragment's context instead of being
         * inflated against parent. setUseCompatPadding adds CardView's shadow padding on every API
         * level. The disclaimer is inflated with attachToRoot false because the RecyclerView
         * attaches rows itself. An unknown viewType throws.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch(viewType) {
                case 0:
                    AceInsuranceProductCard card = new AceInsuranceProductCard(AceInsuranceProductsFragment.this.getContext());
                    card.setUseCompatPadding(true);
                    holder = new AceInsuranceProductsFragment.ProductCardViewHolder(card);
                    break;
                case 1:
                    AceInsuranceProductRenewalCard renewalCard = new AceInsuranceProductRenewalCard(AceInsuranceProductsFragment.this.getContext());
                    renewalCard.setUseCompatPadding(true);
                    holder = new AceInsuranceProductsFragment.RenewalCardViewHolder(renewalCard);
                    break;
                case 2:
                    View disclaimerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ace_products_disclaimer, parent, false);
                    holder = new AceInsuranceProductsFragment.DisclaimerViewHolder(disclaimerView);
                    break;
                default:
                    throw new IllegalStateException("Unexpected view type with code " + viewType);
            }

            return holder;
        }
    }

    /**
     * Implemented by the host activity. onAttach picks it up only when the context implements it.
     */
    public interface ProductsFragmentListener {
        void onProductSelected(AceInsuranceProduct product);

        void onPolicyIdEntered(String policyId);
    }
}
