/*
 * Builds the insurance configuration step as three groups of selectable cards (benefits, insured
 * persons, durations), all driven by one shared selection state. onAttach gets the contract and
 * product list by injection from the host. onCreate builds the selection state from the product
 * whose cover id matches the contract. onViewCreated binds the views, adds the cards and finally
 * calls refresh so each card can bind its checked state and price. Each card pushes its checks
 * into the state and registers a callback so the state can redraw it. The next button's enabled
 * flag follows the configuration's isComplete each time updateNextButton runs.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfiguration;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.aceInsurance.Benefit;
import com.dorsarex.tappmarket.models.aceInsurance.Duration;
import com.dorsarex.tappmarket.models.aceInsurance.InsuredPersons;
import com.dorsarex.tappmarket.money.Money;

import java.util.List;

public class AceInsuranceConfigurationFragment extends BaseFragment {


    /**
     * Injected in onAttach and read in onCreate, so the host must inject before onCreate runs; it
     * receives the configuration on next and on save.
     */
    AceInsuranceContract contract;
    /**
     * Searched by cover id to find the product whose options drive the selection state and every
     * price.
     */
    List<AceInsuranceProduct> products;


    @BindView(R.id.benefitsLayout)
    LinearLayout benefitsLayout;

    @BindView(R.id.insuredPersonsLayout)
    LinearLayout insuredPersonsLayout;

    @BindView(R.id.durationsLayout)
    LinearLayout durationsLayout;

    /**
     * Created in onCreate and used by every card factory and bind method, so it must exist before
     * onViewCreated adds cards.
     */
    AceInsuranceConfigurationState selection;

    @BindView(R.id.ace_insurance_next_button)
    View nextButton;

    /**
     * Set only when the host implements ConfigurationStepListener, and cleared in onDetach so
     * callbacks after detaching do nothing.
     */
    private ConfigurationStepListener stepListener;


    /**
     * Looks up the product and builds a new calculator on every call, so each price uses the
     * product's current options; it throws IllegalStateException through findSelectedProduct when
     * no product matches.
     */
    private Money calculatePrice(AceInsuranceConfiguration configuration) {

        final AceInsuranceProduct product = findSelectedProduct();
        final PriceCalculator calculator = PriceCalculator.fromOptions(product.getConfigurationOptions());
        final Money price = calculator.calculatePrice(configuration);
        return price;
    }


    /**
     * The starting-from price is fixed at creation from this benefit plus the default insured
     * persons and default duration, so it does not follow the other two groups' current choices.
     */
    private AceInsurancePlanCard createBenefitCard(final Benefit benefit) {

        final AceInsurancePlanCard card = new AceInsurancePlanCard(getContext());
        card.setPlan(benefit, selection.getCurrency());
        card.setDescriptions(selection.getLocalizedBenefitLabel1(), selection.getLocalizedBenefitLabel2());

        // Checks on this card flow into the selection, and the callback registered next lets later
        // selection changes re-bind this card's checked state.
        card.setOnCheckedChangeListener(BenefitCheckedListener.create(this, benefit));
        selection.addListener(PlanCardCallback.create(this, card, benefit));

        final AceInsuranceConfiguration newConfig = new AceInsuranceConfiguration(benefit.getId(),
                selection.getDefaultInsuredPersonsId(), selection.getDefaultDurationId());

        final Money price = calculatePrice(newConfig);
        card.setStartingFromValue(price);
        return card;
    }

    /**
     * The card gets no price here; bindDurationCard adds one once a benefit and insured persons
     * are both selected.
     */
    @NonNull
    private AceInsuranceSingleLineConfigurationCard createDurationCard(final Duration duration) {
        final AceInsuranceSingleLineConfigurationCard card = new AceInsuranceSingleLineConfigurationCard(getContext());
        card.setTitle(LocalizedText.getLocalizedText(getContext(), duration.getLocalizedTitle()));
        card.setOnCheckedChangeListener(DurationCheckedListener.create(this, duration));
        selection.addListener(DurationCardAction.create(this, card, duration));
        return card;
    }


    /**
     * The card gets no price here; bindInsuredPersonsCard adds one once a benefit is selected.
     */
    @NonNull
    private AceInsuranceSingleLineConfigurationCard createInsuredPersonsCard(final InsuredPersons persons) {

        final AceInsuranceSingleLineConfigurationCard card = new AceInsuranceSingleLineConfigurationCard(getContext());
        card.setTitle(LocalizedText.getLocalizedText(getContext(), persons.getLocalizedTitle()));
        card.setOnCheckedChangeListener(PersonsCheckedListener.create(this, persons));
        selection.addListener(SingleLineCardCallback.create(this, card, persons));
        return card;
    }

    /**
     * The assert only runs with assertions enabled, so this must still be called after views are
     * bound or setEnabled fails on null.
     */
    final void updateNextButton() {
        assert nextButton != null;
        final boolean isComplete = selection.getConfiguration().isComplete();
        nextButton.setEnabled(isComplete);
    }


    /**
     * Linear search in list order; the first product with an equal cover id wins, and an empty
     * list or no match throws.
     */
    private AceInsuranceProduct findSelectedProduct() {
        final String coverId = contract.getCoverId();
        for (AceInsuranceProduct aceInsuranceProduct : products) {
            if (aceInsuranceProduct.getCoverId().equals(coverId)) {
                return aceInsuranceProduct;
            }
        }
        throw new IllegalStateException("Product id not found");
    }


    private void notifyStepListener() {
        if (stepListener != null) {
            stepListener.onConfigurationSaved();
        }
    }


    /**
     * Puts a divider between consecutive cards but not before the first; three benefits give card,
     * divider, card, divider, card, and an empty list adds nothing.
     */
    private void addBenefitCards() {

        boolean isFirst = true;
        for (final Benefit benefit : selection.getBenefits()) {

            if (!isFirst) {
                benefitsLayout.addView(createDivider());
            } else {
                isFirst = false;
            }
            final AceInsurancePlanCard card = createBenefitCard(benefit);
            benefitsLayout.addView(card);
        }
    }

    private Divider createDivider() {
        final Divider divider = new Divider(getContext());
        // A width of -1 is LayoutParams.MATCH_PARENT; the height comes from the divider_height
        // dimension resource.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                getResources().getDimensionPixelSize(R.dimen.divider_height));
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * Same divider pattern as addBenefitCards, applied to the insured persons group.
     */
    private void addInsuredPersonsCards() {
        boolean isFirst = true;

        for (InsuredPersons person : selection.getInsuredPersons()) {

            if (!isFirst) {
                insuredPersonsLayout.addView(createDivider());
            } else {
                isFirst = false;
            }

            final AceInsuranceSingleLineConfigurationCard optionView = createInsuredPersonsCard(person);
            insuredPersonsLayout.addView(optionView);
        }
    }

    /**
     * Same divider pattern as addBenefitCards, applied to the durations group.
     */
    private void addDurationCards() {
        boolean isFirst = true;

        for (Duration duration : selection.getDurations()) {
            if (!isFirst) {
                durationsLayout.addView(createDivider());
            } else {
                isFirst = false;
            }
            final AceInsuranceSingleLineConfigurationCard optionView = createDurationCard(duration);
            durationsLayout.addView(optionView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConfigurationStepListener) {
            stepListener = (ConfigurationStepListener) context;
        }

        // Injection happens only for hosts providing the component; onCreate needs contract and
        // products, so the host must implement this.
        if (context instanceof HasAceInsuranceComponent) {
            final HasAceInsuranceComponent hasComponent = (HasAceInsuranceComponent) context;
            final AceInsuranceComponent component = hasComponent.getAceInsuranceComponent();
            component.inject(this);
        }
    }


    public interface ConfigurationStepListener {
        void nextStepButtonClicked(View view);

        void onConfigurationSaved();
    }


    /**
     * The state is seeded with the selected product's options and the configuration already stored
     * in the contract.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AceInsuranceProduct selectedProduct = findSelectedProduct();
        selection = new AceInsuranceConfigurationState(selectedProduct.getConfigurationOptions(),
                contract.getConfiguration());
        selection.addListener(ConfigurationChangedListener.create(this));
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ace_insurance_configuration, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since the listener setup, updateNextButton and the card
        // builders all use the bound layouts and button.
        bindViews(this, view);

        if (getActivity() instanceof AceInsuranceActivity) {
            final AceInsuranceActivity activity = (AceInsuranceActivity) getActivity();
            activity.setTitleRes(R.string.activity_ace_configuration);
        }

        nextButton.setOnClickListener(ConfigurationClickListener.create(this));
        selection.addListener(ConfigurationCallback.create(this));
        updateNextButton();
        addBenefitCards();
        addInsuredPersonsCards();
        addDurationCards();
        // Runs after every card has registered its callback, so refresh reaches all of them at
        // once.
        selection.refresh();
    }

    /**
     * Does nothing when no host listener is attached; in that case the configuration is not copied
     * into the contract either.
     */
    void onNextClicked(View b) {

        if (stepListener != null) {
            final AceInsuranceConfiguration configuration = selection.getConfiguration();
            contract.setConfiguration(configuration);
            stepListener.nextStepButtonClicked(null);
        }
    }

    void onBenefitChecked(Benefit benefit, boolean b) {
        // Uncheck events are ignored, so a selection changes only when another card in the group
        // is checked.
        if (b) {
            selection.selectBenefit(benefit);
        }
    }

    void onDurationChecked(Duration duration, boolean b) {
        if (b) {
            selection.selectDuration(duration);
        }
    }

    void onInsuredPersonsChecked(InsuredPersons insuredPersons, boolean b) {
        if (b) {
            selection.selectInsuredPersons(insuredPersons);
        }
    }

    void bindBenefitChecked(AceInsurancePlanCard cardView, Benefit benefit) {
        final boolean isSelected = selection.isBenefitSelected(benefit);
        cardView.setChecked(isSelected);
    }

    /**
     * With benefit B1 and insured persons P2 selected, the card for duration D3 is priced as (B1,
     * P2, D3); if either is missing, the existing price text is left as it is.
     */
    void bindDurationCard(AceInsuranceSingleLineConfigurationCard durationView, Duration duration) {

        final boolean isSelected = selection.isDurationSelected(duration);
        durationView.setChecked(isSelected);

        if (selection.hasBenefitSelected() && selection.hasInsuredPersonsSelected()) {
            final String benefitId = selection.getBenefitId();
            final String insuredPersonsId = selection.getInsuredPersonsId();
            final AceInsuranceConfiguration newConfig = new AceInsuranceConfiguration(benefitId,
                    insuredPersonsId, duration.getId());
            final Money price = calculatePrice(newConfig);
            durationView.setStartingFromValue(price, true);
        }
    }

    /**
     * Prices this option with the current benefit, this person and the default duration, so the
     * shown price does not depend on the chosen duration.
     */
    void bindInsuredPersonsCard(AceInsuranceSingleLineConfigurationCard optionView, InsuredPersons person) {

        final boolean isSelected = selection.isInsuredPersonsSelected(person);
        optionView.setChecked(isSelected);

        if (selection.hasBenefitSelected()) {
            final String benefitId = selection.getBenefitId();
            final String insuredPersonsId = person.getId();

            final AceInsuranceConfiguration newConfig = new AceInsuranceConfiguration(benefitId,
                    insuredPersonsId, selection.getDefaultDurationId());

            final Money price = calculatePrice(newConfig);
            optionView.setStartingFromValue(price, false);
        }
    }


    /**
     * Stores the selection in the contract and then reports it saved, unlike next, which moves on
     * a step.
     */
    void saveConfiguration() {
        // The contract is updated even when no step listener is attached; only the notification
        // depends on it.
        contract.setConfiguration(selection.getConfiguration());
        notifyStepListener();

    }
}
