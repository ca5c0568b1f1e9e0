/*
 * Holds the state of an insurance purchase: the contract being built, a payment id and the
 * available products. It round-trips through an Android Bundle, with the products stored as a Gson
 * JSON string. Prices are derived on each call and never cached. findSelectedProduct matches the
 * contract's cover id against the products, getConfigurationPricing builds a PriceCalculator from
 * that product's options, and getPrice applies it to the contract's configuration. Selecting a
 * product only copies its cover id into the contract.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentConfirmation;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentRequest;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.GsonFactory;

import java.util.ArrayList;
import java.util.List;

public class AceInsuranceState {

    /**
     * Contract being created
     */
    private AceInsuranceContract contract;

    /**
     * May be null, both in the empty state and when the bundle has no "paymentId" entry.
     */
    private String paymentId;

    /**
     * List of available products
     */
    final List<AceInsuranceProduct> products;

    public AceInsuranceState(AceInsuranceContract contract, String paymentId, List<AceInsuranceProduct> products) {
        this.contract = contract;
        this.paymentId = paymentId;
        this.products = products;
    }

    public List<AceInsuranceProduct> getProducts() {
        return products;
    }

    private static AceInsuranceState empty() {
        AceInsuranceContract contract = AceInsuranceContract.empty();
        String paymentId = null;
        List<AceInsuranceProduct> products = new ArrayList<>();

        return new AceInsuranceState(contract, paymentId, products);
    }

    /**
     * A null bundle gives AceInsuranceContract.empty(), a null payment id and an empty mutable
     * list.
     */
    public static AceInsuranceState fromBundle(Bundle bundle) {
        return bundle != null ? parseBundle(bundle) : empty();
    }

    /**
     * The keys "contract", "paymentId" and "products" must match the ones written by toBundle. A
     * missing "products" entry leaves the list empty.
     */
    private static AceInsuranceState parseBundle(Bundle bundle) {
        AceInsuranceContract contract = AceInsuranceContract.fromBundle(bundle.getBundle("contract"));
        String paymentId = bundle.getString("paymentId");
        List<AceInsuranceProduct> products = new ArrayList<>();
        String productVal = bundle.getString("products");
        if (productVal != null) {
            products.clear();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds AceInsuranceProduct objects rather than generic maps.
            List<AceInsuranceProduct> list = GsonFactory.createGson()
                    .fromJson(productVal, new TypeToken<List<AceInsuranceProduct>>(){}.getType());
            products.addAll(list);
        }

        return new AceInsuranceState(contract, paymentId, products);
    }

    public void setContract(AceInsuranceContract contract) {
        this.contract = contract;
    }

    void selectProduct(AceInsuranceProduct product) {
        getContract().setCoverId(product.getCoverId());
    }

    void setCoverId(String coverId) {
        getContract().setCoverId(coverId);
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * The list is changed in place rather than replaced because the field is final. Passing the
     * list returned by getProducts empties it, since clear runs before addAll.
     */
    public void replaceProducts(List<AceInsuranceProduct> products) {
        this.products.clear();
        this.products.addAll(products);
    }

    /**
     * With no selected product the price is null and the result is false. A balance exactly equal
     * to the cost is affordable.
     */
    public boolean canAfford(Balance balance) {
        Money cost = getPrice();
        return cost != null && balance.balance >= cost.getAmount();
    }

    public AceInsuranceContract getContract() {
        return contract;
    }

    /**
     * Uses the paymentId argument, not the stored field, together with the contract's email
     * address and mobile number.
     */
    public AceInsurancePaymentRequest createPaymentRequest(String paymentId) {
        return new AceInsurancePaymentRequest(
                paymentId,
                getContract().getEmailAddress(),
                getContract().getMobilePhoneNumber());
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle("contract", contract.toBundle());
        bundle.putString("products", GsonFactory.createGson().toJson(products));
        bundle.putString("paymentId", getPaymentId());
        return bundle;
    }

    public AceInsurancePaymentConfirmation createPaymentConfirmation(String paymentId) {
        return new AceInsurancePaymentConfirmation(paymentId, getContract());
    }

    /**
     * A null cover id matches nothing, because it is passed to equals rather than called on. Every
     * product's cover id must be non-null.
     */
    public AceInsuranceProduct findSelectedProduct() {
        AceInsuranceProduct selected = null;
        String coverId = getContract().getCoverId();
        // the last product with the contract's cover id wins
        for(AceInsuranceProduct product : getProducts()) {
            if(product.getCoverId().equals(coverId)) {
                selected = product;
            }
        }
        return selected;
    }

    public PriceCalculator getConfigurationPricing() {
        AceInsuranceProduct product = findSelectedProduct();
        return product != null
                ? PriceCalculator.fromOptions(product.getConfigurationOptions())
                : null;
    }

    /**
     * Null when no product matches the contract's cover id.
     */
    public Money getPrice() {
        PriceCalculator calc = getConfigurationPricing();
        Money price = calc !=  null
                ? calc.calculatePrice(getContract().getConfiguration())
                : null;
        return price;
    }

    /**
     * Shows an en dash when no price can be computed.
     */
    public String getPriceText() {
        Money price = getPrice();
        return price != null
                ? price.formatDisplay()
                : "\u2013";
    }

    public boolean hasSpouse() {
        return getContract().getConfiguration().hasSpouseInInsuredPersons();
    }

    /**
     * Drops the stored spouse once the configuration no longer lists a spouse among the insured
     * persons.
     */
    public void clearSpouseIfNotAllowed() {
        if(!hasSpouse()) {
            getContract().setSpouse(null);
        }
    }
}
