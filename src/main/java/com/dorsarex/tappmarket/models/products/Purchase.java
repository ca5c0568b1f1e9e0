/*
 * Mutable record of a completed purchase: buyer contact details, creation time, status, the
 * dynamic inputs sent with it and the product, given either as a full object or as an id. Every
 * field is boxed or an object, so each getter can return null until its setter has been called.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.models.specificInput.DynamicInput;

import java.io.Serializable;
import java.util.ArrayList;

public class Purchase implements Serializable {
    private String buyerEmail;
    private String buyerId;
    private String buyerPhone;
    /**
     * Boxed Long, so null means not set rather than zero.
     */
    private Long created;
    private ArrayList<DynamicInput> dynamicInput;
    private String id;
    private Product product;
    private Long productId;
    private String status;

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public Long getCreated() {
        return created;
    }

    public ArrayList<DynamicInput> getDynamicInput() {
        return dynamicInput;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * An embedded product takes priority: its id wins over the stored productId. While product is
     * non-null, setProductId has no visible effect; with no product, the raw field is returned and
     * may be null.
     */
    public Long getProductId() {
        return product != null ? Long.valueOf(product.productId) : productId;
    }

    public String getStatus() {
        return status;
    }

    public void setBuyerEmail(final String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public void setBuyerId(final String buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerPhone(final String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setCreated(final Long created) {
        this.created = created;
    }

    public void setDynamicInput(final ArrayList<DynamicInput> dynamicInput) {
        this.dynamicInput = dynamicInput;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    public void setProductId(final Long productId) {
        this.productId = productId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }
}
