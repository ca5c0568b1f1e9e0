/*
 * Serializable catalog item whose identity for equals and hashCode is productId alone. Price and
 * fee data come from the constructor, and getPrice picks between the int price and srp by
 * currency. Predicates classify the item by its form and type strings, with isPulsa also
 * consulting a ProductCatalog's category tree. withPrice makes a copy through the same constructor
 * with a different price.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.money.Money;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    private final Float agentCommissionPercentage;
    public long agentCommission;
    public long denominationAmount;
    public final Long fixedFee;
    /**
     * form is not a constructor argument, so it stays null until assigned; isBillPayment,
     * isDigital and isPhysical all read it.
     */
    public String form;
    public final long productId;
    public Long productCategoryId;
    public Resource res;
    public String details;
    public String type;
    public final String currency;
    public final int price;
    public final String localizedDescription;
    public final long productImageId;
    public final String productPromotionMessage;
    public long srp;
    public final List<Input> inputs;
    public final List<Input> dynamicInput;
    public final String header;
    public final String headerSecondary;
    public List<ProductCategory> parentCategories;
    public int rank;
    private final Float customerFeePercentage;
    private String billPaymentProcess;

    public Product(String currency,
                   int price,
                   String localizedDescription,
                   long productId,
                   long productImageId,
                   String details, String type,
                   String productPromotionMessage,
                   String billPaymentProcess,
                   long agentCommission,
                   long srp,
                   List<Input> inputs,
                   List<Input> dynamicInput,
                   String header,
                   String headerSecondary,
                   Long productCategoryId,
                   List<ProductCategory> parentCategories,
                   int rank,
                   Float customerFeePercentage,
                   Float agentCommissionPercentage,
                   Long fixedFee) {
        this.currency = currency;
        this.price = price;
        this.localizedDescription = localizedDescription;
        this.productId = productId;
        this.productImageId = productImageId;
        this.details = details;
        this.type = type;
        this.srp = srp;
        this.productPromotionMessage = productPromotionMessage;
        this.billPaymentProcess = billPaymentProcess;
        this.agentCommission = agentCommission;
        this.inputs = inputs;
        this.dynamicInput = dynamicInput;
        this.header = header;
        this.productCategoryId = productCategoryId;
        this.headerSecondary = headerSecondary;
        this.customerFeePercentage = customerFeePercentage;
        this.parentCategories = parentCategories;
        this.rank = rank;
        this.fixedFee = fixedFee;
        this.agentCommissionPercentage = agentCommissionPercentage;
    }

    /**
     * Two products are equal when they are the same class and share productId, whatever their
     * price or other fields; hashCode uses the same id, keeping the two consistent for hash-based
     * collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Product other = (Product) obj;
        if (productId != other.productId)
            return false;
        return true;
    }

    public Float getAgentCommissionPercentage() {
        return agentCommissionPercentage;
    }

    public List<Input> getDynamicInput() {
        return dynamicInput;
    }

    public Float getFeePercentage() {
        return customerFeePercentage;
    }

    public String getFormattedPrice() {
        return Money.formatAmount(currency, getPrice());
    }

    public List<Input> getInputs() {
        return inputs;
    }

    /**
     * IDR products use the int price field; any other or null currency uses srp. E.g. price 15000
     * with currency IDR returns 15000, while the same product in another currency returns srp.
     */
    public long getPrice() {
        return "IDR".equals(currency) ? (long) price : srp;
    }

    public long getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same result as
        // Long.hashCode(productId).
        return (int) (productId ^ (productId >>> 32));
    }

    public boolean isBillPayment() {
        return form != null && form.equals("billing");
    }

    public boolean isBusTicket() {
        return type.equals("bus-ticket");
    }

    public boolean isDigital() {
        return "digital".equals(form);
    }

    public boolean isElectricityProduct() {
        return "electricity".equals(type);
    }

    /**
     * Case-insensitive match on type, unlike most other type checks here, which are
     * case-sensitive.
     */
    public boolean isFixedAmountBillPayment() {
        return "payment-gateway.fixed-amount".equalsIgnoreCase(type);
    }

    public boolean isInsurance() {
        return isDigital() && "insurance".equals(type);
    }

    /**
     * Needs both form "billing" and billPaymentProcess "no-inquiry"; billPaymentProcess is set
     * only by the constructor.
     */
    public boolean isNoInquiryBillPayment() {
        return isBillPayment() && "no-inquiry".equals(billPaymentProcess);
    }

    public boolean isPhysical() {
        return "physical".equalsIgnoreCase(form);
    }

    /**
     * True for type "phone-credit" in any case; otherwise looks up the product's category in the
     * catalog, climbs to its top-level category and asks that category. A null catalog, a null
     * productCategoryId or an id the catalog cannot find all give false.
     */
    public boolean isPulsa(ProductCatalog catalog) {

        boolean isPulsa;

        if ("phone-credit".equalsIgnoreCase(this.type)) {
            isPulsa = true;
        } else if (productCategoryId != null && catalog != null) {
            ProductCategory productCategory = catalog.findCategory(productCategoryId);
            if (productCategory != null) {
                ProductCategory topLevelCategory = catalog.findTopLevelCategory(productCategory);
                isPulsa = topLevelCategory.isPulsa();
            } else {
                isPulsa = false;
            }
        } else {
            isPulsa = false;
        }

        return isPulsa;
    }


    public boolean isTuitionProduct() {
        return "tuition".equals(type);
    }

    /**
     * Copies every constructor argument with the new price; the lists are passed by reference, so
     * the copy shares them. Fields outside the constructor (form, res, denominationAmount) start
     * at their defaults in the copy.
     */
    public Product withPrice(int newPrice) {
        return new Product(currency, newPrice, localizedDescription, productId, productImageId, details, type, productPromotionMessage, billPaymentProcess, agentCommission, srp, inputs, dynamicInput, header, headerSecondary, productCategoryId, parentCategories, rank, customerFeePercentage, agentCommissionPercentage, fixedFee);
    }
}
