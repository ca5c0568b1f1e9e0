package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Holds the latest form validity, Shipping and Customer in BehaviorSubjects. New subscribers get
 * the last value at once, and nothing until a first value is pushed.
 */
public class OrderFormState {

    private BehaviorSubject<Boolean> validitySubject;
    private BehaviorSubject<Shipping> shippingSubject;
    private BehaviorSubject<Customer> customerSubject;

    public OrderFormState() {
        validitySubject = BehaviorSubject.create();
        shippingSubject = BehaviorSubject.create();
        customerSubject = BehaviorSubject.create();
    }

    /**
     * The combined validity starts as false through replayLatest, so the form counts as invalid
     * until every field has reported.
     */
    private Observable<Boolean> combineValidity(List<Observable<Boolean>> validityList) {
        final Observable<Boolean> combined = BitmapLoader.combineAll(validityList);

        return BitmapLoader.replayLatest(combined, false);
    }

    /**
     * The subscriptions are kept for the lifetime of the source streams, and binding again adds
     * more pushers to the same subjects.
     */
    private void subscribeAll(Observable<Boolean> isValid,
                              Observable<Shipping> shipping,
                              Observable<Customer> customer) {

        isValid.subscribe(PushValidityAction.create(this));
        shipping.subscribe(ShippingAction.create(this));
        customer.subscribe(CustomerAction.create(this));
    }


    public Observable<Shipping> getShippingSubject() {
        return shippingSubject.asObservable();
    }

    void pushCustomer(Customer newValue) {
        customerSubject.onNext(newValue);
    }

    void pushShipping(Shipping newValue) {
        shippingSubject.onNext(newValue);
    }

    void pushValidity(Boolean isValid) {
        validitySubject.onNext(isValid);
    }

    public void bindShippingForm(Observable<String> address,
                                 Observable<String> postcode,
                                 Observable<String> city,
                                 Observable<Region> state,
                                 Observable<String> shippingFee) {

        // Each field maps to true when it is not blank, or for the region, when it is present. The
        // order in this list does not matter for the combined result.
        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                address.map(StringNotBlankMapper.getInstance()),
                postcode.map(ShippingPostcodeNotBlankMapper.getInstance()),
                city.map(ShippingCityNotBlankMapper.getInstance()),
                state.map(ShippingRegionPresentMapper.getInstance()),
                shippingFee.map(ShippingFeeNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // combineLatest emits nothing until every source has emitted once. Observable.just(null)
        // fills the last slot with a constant null.
        Observable<Shipping> shipping = Observable.combineLatest(address, postcode, city,
                shippingFee, state, Observable.just(null), ShippingFactoryThree.getInstance());

        // This form supplies no customer, so the customer subject keeps its previous value.
        subscribeAll(isValid, shipping, Observable.empty());
    }

    public void bindShippingFormWithState(Observable<String> name,
                                          Observable<String> phoneNumber,
                                          Observable<String> email,
                                          Observable<String> address,
                                          Observable<Region> state,
                                          Observable<String> shippingFee) {

        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                name.map(EmailNotBlankMapper.getInstance()),
                email.map(PhoneNotBlankMapper.getInstance()),
                address.map(NameNotBlankMapper.getInstance()),
                phoneNumber.map(PostcodeNotBlankMapper.getInstance()),
                state.map(RegionPresentMapper.getInstance()),
                shippingFee.map(AddressNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // The argument order must match the constructor order in ShippingCombiner: four strings, a
        // region, then the constant null.
        Observable<Shipping> shipping = Observable.combineLatest(name, email, address,
                shippingFee, state, Observable.just(null), ShippingCombiner.getInstance());

        // The customer is rebuilt from name and phone, with null as the third value.
        Observable<Customer> customer = Observable.combineLatest(name, phoneNumber, Observable.just(null), CustomerCombiner.getInstance());

        subscribeAll(isValid, shipping, customer);
    }

    public Observable<Customer> getCustomerSubject() {
        return customerSubject.asObservable();
    }

    public void bindCustomerForm(Observable<String> email,
                                 Observable<String> address,
                                 Observable<String> postcode,
                                 Observable<String> city,
                                 Observable<String> country) {


        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                email.map(CityNotBlankMapper.getInstance()),
                address.map(CountryNotBlankMapper.getInstance()),
                postcode.map(CustomerPostcodeNotBlankMapper.getInstance()),
                city.map(CustomerCityNotBlankMapper.getInstance()),
                country.map(CustomerCountryNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // City is passed after the null slot, so it lands in the last argument of the factory.
        Observable<Shipping> shipping = Observable.combineLatest(email, address, postcode, country,
                Observable.just(null), city, ShippingFactory.getInstance());

        subscribeAll(isValid, shipping, Observable.empty());
    }

    public void bindCustomerFormWithState(Observable<String> email,
                                          Observable<String> address,
                                          Observable<String> postcode,
                                          Observable<String> city,
                                          Observable<String> countryCode,
                                          Observable<String> state) {

        final List<Observable<Boolean>> presentAndValid = Arrays.<Observable<Boolean>>asList(
                email.map(StateFormEmailNotBlankMapper.getInstance()),
                address.map(StateFormAddressNotBlankMapper.getInstance()),
                postcode.map(StateFormPostcodeNotBlankMapper.getInstance()),
                city.map(StateFormCityNotBlankMapper.getInstance()),
                countryCode.map(StateFormCountryCodeNotBlankMapper.getInstance()),
                state.map(StateFormStateNotBlankMapper.getInstance())
        );
        Observable<Boolean> isValid = combineValidity(presentAndValid);

        // The shipping object leaves out address; address is used only for the customer below.
        Observable<Shipping> shipping = Observable.combineLatest(email, postcode, city, state,
                Observable.just(null), countryCode, ShippingFactoryTwo.getInstance());

        Observable<Customer> customer = Observable.combineLatest(email, address, Observable.just(null), CustomerFactory.getInstance());

        subscribeAll(isValid, shipping, customer);
    }

    public Observable<Boolean> getValiditySubject() {
        return validitySubject.asObservable();
    }

}
