/*
 * Turns the observable fields of an order form into three shared streams: whether the whole form
 * is valid, the Shipping it describes and, for customer forms, the Customer. Each bind method maps
 * every field to a presence check, merges the checks into one validity stream, combines the fields
 * into Shipping and Customer values, and subscribes so that the results are pushed into
 * BehaviorSubjects. Callers read these through the getters. Agent forms pass an empty customer
 * stream, so they never feed the customer subject.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class OrderFormState {

    /**
     * Each subject keeps the latest pushed value, so a subscriber that arrives after binding still
     * gets the current state. The subjects start with no value.
     */
    private BehaviorSubject<Boolean> validitySubject;
    private BehaviorSubject<Shipping> shippingSubject;
    private BehaviorSubject<Customer> customerSubject;

    public OrderFormState() {
        validitySubject = BehaviorSubject.create();
        shippingSubject = BehaviorSubject.create();
        customerSubject = BehaviorSubject.create();
    }

    /**
     * Merges the per-field checks with BitmapLoader.combineAll, then wraps the result with
     * replayLatest, passing false as its second argument.
     */
    private Observable<Boolean> combineValidity(List<Observable<Boolean>> validityList) {
        final Observable<Boolean> combined = BitmapLoader.combineAll(validityList);

        return BitmapLoader.replayLatest(combined, false);
    }

    /**
     * The subscriptions are not stored. Each bind call adds its own set, and all of them push into
     * the same three subjects.
     */
    private void subscribeAll(Observable<Boolean> isValid,
                              Observable<Shipping> shipping,
                              Observable<Customer> customer) {

        isValid.subscribe(PushValidityAction.create(this));
        shipping.subscribe(ShippingAction.create(this));
        customer.subscribe(CustomerAction.create(this));
    }


    /**
     * asObservable hides onNext, so readers can observe the subject but cannot push into it.
     */
    public Observable<Shipping> getShippingSubject() {
        return shippingSubject.asObservable();
    }

    /**
     * Package-private entry point for the actions that subscribeAll attaches, like pushShipping
     * and pushValidity below.
     */
    void pushCustomer(Customer newValue) {
        customerSubject.onNext(newValue);
    }

    void pushShipping(Shipping newValue) {
        shippingSubject.onNext(newValue);
    }

    void pushValidity(Boolean isValid) {
        validitySubject.onNext(isValid);
    }

    /**
     * Binds an agent form keyed by region. ShippingFactoryThree builds the Shipping from the name,
     * both address lines, the postcode, the region and null, and no Customer is derived.
     */
    public void bindAgentFormWithRegion(Observable<String> name,
                                 Observable<String> address1,
                                 Observable<String> address2,
                                 Observable<Region> region,
                                 Observable<String> postcode) {

        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                name.map(ShippingNameNotBlankMapper.getInstance()),
                address1.map(ShippingAddress1NotBlankMapper.getInstance()),
                address2.map(ShippingAddress2NotBlankMapper.getInstance()),
                region.map(ShippingRegionPresentMapper.getInstance()),
                postcode.map(ShippingPostcodeNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // combineLatest emits only after every source has emitted once. Observable.just(null)
        // emits its null at once, so it fills that slot as a constant and never holds the result
        // back.
        Observable<Shipping> shipping = Observable.combineLatest(name, address1, address2,
                postcode, region, Observable.just(null), ShippingFactoryThree.getInstance());

        // Observable.empty completes without a value, so the customer subject keeps whatever it
        // held before.
        subscribeAll(isValid, shipping, Observable.empty());
    }

    public void bindCustomerFormWithRegion(Observable<String> name,
                                          Observable<String> phoneNumber,
                                          Observable<String> address1,
                                          Observable<String> address2,
                                          Observable<Region> region,
                                          Observable<String> postcode) {

        // Name, phone and postcode count as present when they are not blank, and the region when
        // it is non-null. The address lines use their own mappers.
        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                name.map(NameNotBlankMapper.getInstance()),
                address1.map(Address1NotBlankMapper.getInstance()),
                address2.map(Address2NotBlankMapper.getInstance()),
                phoneNumber.map(PhoneNotBlankMapper.getInstance()),
                region.map(RegionPresentMapper.getInstance()),
                postcode.map(PostcodeNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // Example: name N, lines A1 and A2, postcode P and region R give new Shipping(N, A1, A2,
        // P, R, null). Each later change to one field emits a fresh Shipping built with the latest
        // values of the others.
        Observable<Shipping> shipping = Observable.combineLatest(name, address1, address2,
                postcode, region, Observable.just(null), ShippingCombiner.getInstance());

        // The phone number goes only into the Customer. CustomerCombiner receives null as its
        // third value.
        Observable<Customer> customer = Observable.combineLatest(name, phoneNumber, Observable.just(null), CustomerCombiner.getInstance());

        subscribeAll(isValid, shipping, customer);
    }

    public Observable<Customer> getCustomerSubject() {
        return customerSubject.asObservable();
    }

    /**
     * Binds an agent form keyed by city. The Shipping arguments put null in the fifth slot, where
     * region forms pass the region, and the city in the sixth, and ShippingFactory builds the
     * value from them.
     */
    public void bindAgentFormWithCity(Observable<String> name,
                                 Observable<String> address1,
                                 Observable<String> address2,
                                 Observable<String> city,
                                 Observable<String> postcode) {


        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                name.map(CustomerNameNotBlankMapper.getInstance()),
                address1.map(CustomerAddress1NotBlankMapper.getInstance()),
                address2.map(CustomerAddress2NotBlankMapper.getInstance()),
                city.map(CustomerCityNotBlankMapper.getInstance()),
                postcode.map(CustomerPostcodeNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        Observable<Shipping> shipping = Observable.combineLatest(name, address1, address2, postcode,
                Observable.just(null), city, ShippingFactory.getInstance());

        subscribeAll(isValid, shipping, Observable.empty());
    }

    /**
     * Same shape as the region customer form, but a city string takes the place of the region, and
     * ShippingFactoryTwo and CustomerFactory build the values.
     */
    public void bindCustomerFormWithCity(Observable<String> name,
                                          Observable<String> phoneNumber,
                                          Observable<String> address1,
                                          Observable<String> address2,
                                          Observable<String> city,
                                          Observable<String> postcode) {

        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                name.map(StateFormNameNotBlankMapper.getInstance()),
                phoneNumber.map(StateFormPhoneNotBlankMapper.getInstance()),
                address1.map(StateFormAddress1NotBlankMapper.getInstance()),
                address2.map(StateFormAddress2NotBlankMapper.getInstance()),
                city.map(StateFormCityNotBlankMapper.getInstance()),
                postcode.map(StateFormPostcodeNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // The shipping object leaves out the phone number; it is used only for the customer below.
        Observable<Shipping> shipping = Observable.combineLatest(name, address1, address2, postcode,
                Observable.just(null), city, ShippingFactoryTwo.getInstance());

        // Emits only once both name and phone have produced a value, because of combineLatest.
        Observable<Customer> customer = Observable.combineLatest(name, phoneNumber, Observable.just(null), CustomerFactory.getInstance());

        subscribeAll(isValid, shipping, customer);
    }

    /**
     * Silent until a bind call pushes the first validity value, since the subject starts empty.
     */
    public Observable<Boolean> getValiditySubject() {
        return validitySubject.asObservable();
    }

}
