/*
 * Keeps the basket as a map from product to quantity whose keys compare by product id, so a
 * catalog product and an order item with the same id share one entry. Most changes publish the
 * same map instance through a BehaviorSubject, so a new subscriber gets the latest state at once.
 * observeShippingFees turns each emission into a shipping request, fetches the requests one at a
 * time through the service, and pairs each fee list with a basket map to split the basket into fee
 * groups. Totals are computed on each call by iterating the map.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.models.products.ShoppingBasketItem;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ShoppingBasket {

    private TappMarketService service;
    private HashMap<ShoppingBasketProduct, Long> quantities;
    /**
     * Replays the latest map to new subscribers. The same map object is emitted every time, so a
     * held reference also shows later changes.
     */
    private BehaviorSubject<HashMap<ShoppingBasketProduct, Long>> subject;

    public ShoppingBasket(TappMarketService service) {
        this.service = service;
        this.quantities = new HashMap();
        this.subject = BehaviorSubject.create();
        // Publishes the empty map at construction so observers get a value straight away.
        notifyChanged();
    }

    private void replaceProduct(ShoppingBasketProduct newProduct, ShoppingBasketProduct currentProduct) {
        // Precondition: currentProduct is a key. It is removed before put because HashMap keeps
        // the old key object when an equal key is put, so the new instance would not be stored. A
        // quantity of 7 with a new maximum of 4 becomes 4.
        long currentQuantity = this.quantities.get(currentProduct).longValue();
        this.quantities.remove(currentProduct);
        if (currentQuantity > newProduct.getMaxQuantity()) {
            this.quantities.put(newProduct, Long.valueOf(newProduct.getMaxQuantity()));
        } else {
            this.quantities.put(newProduct, Long.valueOf(currentQuantity));
        }
    }

    private ShoppingBasketProduct findProductById(long productId) {
        ShoppingBasketProduct result = null;
        for (ShoppingBasketProduct p : this.quantities.keySet()) {
            if (p.getProductId() == productId) {
                result = p;
                break;
            }
        }
        return result;
    }

    private boolean tryAddProduct(ShoppingBasketProduct product) {
        boolean result = false;
        // A product with a maximum of 0, such as one out of stock, is not added, and false is
        // returned.
        if (product.getMaxQuantity() > 0) {
            this.quantities.put(product, Long.valueOf(1));
            result = true;
            notifyChanged();
        }
        return result;
    }

    // Limited by stock and by at most 10 pieces of one product.
    private boolean incrementQuantity(ShoppingBasketProduct product) {
        boolean result = false;
        long currentQuantity = this.quantities.get(product).longValue();
        // Stock 50 at quantity 10 gives false, and so does stock 3 at quantity 3; stock 5 at
        // quantity 2 becomes 3.
        if (currentQuantity < product.getMaxQuantity() && currentQuantity < 10) {
            this.quantities.put(product, Long.valueOf(currentQuantity + 1));
            result = true;
            notifyChanged();
        }
        return result;
    }

    /**
     * Does not notify, because its callers call notifyChanged once after all removals.
     */
    private void removeProduct(ShoppingBasketProduct product) {
        ShoppingBasketProduct currentProduct = findProductById(product.getProductId());
        if (currentProduct != null) {
            this.quantities.remove(currentProduct);
        }
    }

    private void notifyChanged() {
        this.subject.onNext(this.quantities);
    }

    Observable fetchShippingInfo(ShippingFeeRequest request) {
        return this.service.getShippingInfo(request);
    }

    public void clear() {
        this.quantities.clear();
        notifyChanged();
    }

    public void setQuantity(long productId, long quantity) {
        ShoppingBasketProduct product = findProductById(productId);
        // A quantity above the product's maximum, or an unknown id, leaves the map unchanged, yet
        // observers are still notified. A quantity of 0 is stored as given and the entry stays in
        // the map.
        if (product != null && quantity <= product.getMaxQuantity()) {
            this.quantities.put(product, Long.valueOf(quantity));
        }
        notifyChanged();
    }

    public void removeAll(List<ShoppingBasketProduct> products) {
        for (ShoppingBasketProduct product : products) {
            removeProduct(product);
        }
        notifyChanged();
    }

    public boolean containsProductId(long productId) {
        return findProductById(productId) != null;
    }

    public boolean add(ShoppingBasketProduct product) {
        boolean result;
        // containsKey uses id-based equality, so a different instance of the same product
        // increments the existing entry.
        if (this.quantities.containsKey(product)) {
            result = incrementQuantity(product);
        } else {
            result = tryAddProduct(product);
        }
        return result;
    }

    public int getTotalQuantity() {
        int result = 0;
        for (ShoppingBasketProduct p : this.quantities.keySet()) {
            // Adds up the quantities: {A:2, B:3} gives 5.
            result = (int) (((long) result) + this.quantities.get(p).longValue());
        }
        return result;
    }

    public void updateProduct(ShoppingBasketProduct product) {
        ShoppingBasketProduct currentProduct = findProductById(product.getProductId());
        if (currentProduct != null) {
            replaceProduct(product, currentProduct);
            notifyChanged();
        }
    }

    public long getTotalPrice() {
        long price = 0;
        for (ShoppingBasketProduct product : this.quantities.keySet()) {
            // Uses each product's effective price: discount 800 with quantity 2 adds 1600.
            price += product.getEffectivePrice() * this.quantities.get(product).longValue();
        }
        return price;
    }

    public void remove(ShoppingBasketProduct product) {
        removeProduct(product);
        notifyChanged();
    }

    public long getTotalListPrice() {
        long total = 0;
        for (ShoppingBasketProduct product : this.quantities.keySet()) {
            // Uses the plain price instead of the effective one, giving the total before any
            // discount.
            total += product.getPrice() * this.quantities.get(product).longValue();
        }
        return total;
    }

    public long getQuantity(ShoppingBasketProduct product) {
        // The map lookup works for any instance with the same id because keys compare by id.
        return containsProductId(product.getProductId()) ? this.quantities.get(product).longValue() : 0;
    }

    public HashMap<ShoppingBasketProduct, Long> getProductQuantities() {
        // Returns the live map; changes made through it bypass notifyChanged.
        return this.quantities;
    }

    public Observable<HashMap<ShoppingBasketProduct, Long>> observeProducts() {
        return this.subject.asObservable().share();
    }

    public Observable<List<ShoppingBasketItem>> observeShippingFees() {
        // concatMap keeps the fetches in emission order, one at a time. zipWith pairs each
        // resulting fee list with a basket map from a second observeProducts subscription, and
        // ShippingFeeZipper then splits that map by fee group.
        return observeProducts()
                .map(ShippingRequestMapper.getInstance())
                .concatMap(ShippingInfoFetcher.create(this))
                .map(ShippingFeeInfoListMapper.getInstance())
                .zipWith(observeProducts(), ShippingFeeZipper.getInstance());
    }
}
