/*
 * Lets the user choose a Bluetooth printer and print a receipt for either a Payment or a
 * ShippableOrderStatus, whichever the factory method placed in the arguments. The collaborator
 * fields are filled by ReceiptPrintingFragmentInjector in onInitialize. onCreateView tries to
 * restore a saved printer address, then onResume picks the print or no-printer layout from
 * printerManager.isReady(). A print click saves the address and logs analytics. It then runs an Rx
 * chain that loads receipt info, flat-maps it through ReceiptUserInfoFunc, and delivers results on
 * the main thread until the fragment is destroyed. The package-private helpers below are reachable
 * from the other classes in this package.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity;
import com.dorsarex.tappmarket.util.StringUtils;

import java.io.IOException;

import net.hockeyapp.android.ExceptionHandler;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment that allows users to print sale receipts using printers configured over bluetooth.
 */
public class ReceiptPrintingFragment extends BaseFragment {

    /**
     * Only activity results carrying this request code can update the shown printer.
     */
    private static final int REQUEST_CODE_CHOOSE_PRINTER = 321;

    /**
     * These four are set by inject() in onInitialize and are used from onCreateView onward, so
     * injection must happen before the view is created.
     */
    ReceiptInfoLoader receiptInfoLoader;
    BluetoothController bluetoothManager;
    ReceiptBuilder printerManager;
    AnalyticsTracker analytics;

    @BindView(R.id.viewAnimator) ViewAnimator viewAnimator;
    @BindView(R.id.printing_no_printers_layout) View printingNoPrintersLayout;
    @BindView(R.id.printing_print_layout) View printingPrintLayout;
    @BindView(R.id.printing_printer_name) TextView printerName;
    @BindView(R.id.printing_printer_address) TextView printerAddress;
    /**
     * Filled in onCreate from the arguments. newInstanceForPayment leaves orderStatus and saleId
     * null, and newInstanceForOrder leaves payment null.
     */
    private Payment payment;
    private ShippableOrderStatus orderStatus;
    private String saleId;

    public static ReceiptPrintingFragment newInstanceForOrder(
            final ShippableOrderStatus shippableOrderStatus,
            final String saleId
    ) {
        ReceiptPrintingFragment receiptPrintingFragment = new ReceiptPrintingFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate. A mismatch leaves the field null, and
        // printReceipt then finds nothing to print for that branch.
        bundle.putSerializable("ORDER", shippableOrderStatus);
        bundle.putString("SALE_ID", saleId);
        receiptPrintingFragment.setArguments(bundle);
        return receiptPrintingFragment;
    }

    public static ReceiptPrintingFragment newInstanceForPayment(final Payment payment) {
        ReceiptPrintingFragment retVal = new ReceiptPrintingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SALE", payment);
        retVal.setArguments(bundle);
        return retVal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_PRINTER) {
            // A cancelled chooser, or a result without EXTRA_BLUETOOTH_DEVICE, leaves the current
            // printer unchanged.
            if (resultCode == Activity.RESULT_OK) {
                BluetoothDevice bluetoothDevice = data.getParcelableExtra("EXTRA_BLUETOOTH_DEVICE");
                if (bluetoothDevice != null) {
                    showPrinter(bluetoothDevice);
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // getArguments() is dereferenced here, so a fragment created without arguments throws
        // NullPointerException. Keys absent from the bundle read back as null.
        payment = (Payment) getArguments().getSerializable("SALE");
        orderStatus = (ShippableOrderStatus) getArguments().getSerializable("ORDER");
        saleId = getArguments().getString("SALE_ID");

    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final View layout = inflater.inflate(R.layout.fragment_receipt_printing, container, false);
        bindViews(this, layout);

        // Restoring a printer is tried only when Bluetooth is present, switched on and permitted;
        // otherwise the no-printer layout is shown at once.
        if (bluetoothManager.isAvailable() &&
                bluetoothManager.isEnabled() &&
                !bluetoothManager.hasMissingPermissions(getActivity())) {
            String btAddress = printerManager.loadBluetoothAddress(getActivity());
            // With no saved address, or when findDevice returns null, the animator keeps its
            // current child until onActivityResult or onResume changes it.
            if (btAddress != null) {
                // registerReceiver precedes startDiscovery. The matching unregister is in
                // onDestroyView, and discovery is stopped in onPause.
                bluetoothManager.registerReceiver(getActivity());
                bluetoothManager.startDiscovery();
                final BluetoothDevice bluetoothDevice = bluetoothManager.findDevice(btAddress);
                if (bluetoothDevice != null) {
                    showPrinter(bluetoothDevice);
                    printerManager.setBluetoothDevice(bluetoothDevice);
                }
            }
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(printingNoPrintersLayout));
        }
        return layout;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        try {
            bluetoothManager.unregisterReceiver(getActivity());
        } catch (IllegalArgumentException e) {
            // The receiver is only registered when a saved printer address was found.
        }
    }

    @Override public void onPause() {
        super.onPause();
        bluetoothManager.stopDiscovery();
    }

    @OnClick(R.id.print_button)
    public void onPrintClicked() {
        // saveBluetoothAddress runs before the print chain starts, so it is not undone if printing
        // later fails.
        printerManager.saveBluetoothAddress(getActivity());
        // The analytics label depends only on whether a payment was passed; any order receipt
        // reports order_status.
        if (payment != null) {
            analytics.pushBluetoothReceiptRequested("payment_status");
        } else {
            analytics.pushBluetoothReceiptRequested("order_status");
        }
        // bindUntilEvent(DESTROY) unsubscribes the chain when the fragment is destroyed. observeOn
        // makes the success and error actions run on the main thread.
        receiptInfoLoader.loadInfo()
                .flatMap(ReceiptUserInfoFunc.create(this))
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReceiptFragmentAction.create(this))
                .subscribe(ReceiptVoidAction.create(this), ReceiptErrorAction.create(this));
    }

    @OnClick({ R.id.printing_list_header, R.id.printing_no_printers_layout })
    public void onPrinterSearchClicked(View view) {
        BluetoothDiscoveryActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so this choice overrides the one made there: the print
        // layout shows only when printerManager reports ready.
        if (printerManager.isReady()) {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(printingPrintLayout));
        } else {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(printingNoPrintersLayout));
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        RetainedComponentFragment.getComponent(getActivity(), ReceiptPrintingFragmentInjector.class).inject(this);
    }

    private void showPrinter(final BluetoothDevice bluetoothDevice) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(printingPrintLayout));
        // A blank name hides the name label rather than showing an empty line, while the address
        // is set in every case.
        if (StringUtils.isBlank(bluetoothDevice.getName())) {
            printerName.setVisibility(View.GONE);
        } else {
            printerName.setText(bluetoothDevice.getName());
            printerName.setVisibility(View.VISIBLE);
        }
        printerAddress.setText(bluetoothDevice.getAddress());
        printerManager.setBluetoothDevice(bluetoothDevice);
    }

    /**
     * Uses the fragment's payment field; an order receipt is handled inside printReceipt through
     * the orderStatus field.
     */
    Observable buildPrintObservable(final ReceiptInfoLoader.UserInfo userInfo) {
        return createPrintObservable(getActivity(), payment, userInfo);
    }

    void printReceipt(
            final Payment payment,
            final Activity activity,
            final ReceiptInfoLoader.UserInfo userInfo,
            final Subscriber subscriber) {
        // Returns without calling the subscriber at all if it has already unsubscribed.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        try {
            // A payment takes precedence over orderStatus. If both are null, nothing is printed
            // and the subscriber still receives onNext(null) and onCompleted.
            if (payment != null) {
                printerManager.begin(activity)
                        .addHeader(userInfo.getCountry())
                        .addTin(userInfo.getCountry())
                        .addPayment(payment)
                        .addCustomer(payment.customerPhoneNumber, payment.customerEmailAddress)
                        .addTransaction(payment.getSaleTime(), payment.id)
                        .addAgent(userInfo.getDisplayName(), userInfo.getAddress())
                        .addFooter()
                        .print();
            } else if (orderStatus != null) {
                printerManager.begin(activity)
                        .addHeader(userInfo.getCountry())
                        .addTin(userInfo.getCountry())
                        .addShippableOrder(orderStatus)
                        .addCustomer(orderStatus.customer.customerPhone, orderStatus.customer.customerEmail)
                        .addTransaction(orderStatus.createdAt, saleId)
                        .addAgent(userInfo.getDisplayName(), userInfo.getAddress())
                        .addFooter()
                        .print();
            }
            // Success emits a single null item, matching Observable<Void>, and then completes. Any
            // Exception thrown while building or printing goes to onError instead.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception throwable) {
            subscriber.onError(throwable);
        }
    }

    private Observable<Void> createPrintObservable(
            final Activity activity,
            final Payment payment,
            final ReceiptInfoLoader.UserInfo userInfo) {
        // subscribeOn(Schedulers.io()) makes the subscription work of PrintOnSubscribe run on an
        // io thread rather than the subscribing thread.
        return Observable.create(PrintOnSubscribe.create(this, payment, activity, userInfo))
                .subscribeOn(Schedulers.io());
    }

    void handleError(final Throwable throwable) {
        Log.e("BluetoothPrinting", "handleError: ", throwable);
        // Only errors that are not ApiException are saved to HockeyApp, wrapped in a new Throwable
        // labelled as not a crash. An ApiException is shown to the user but not reported.
        if (!(throwable instanceof ApiException)) {
            ExceptionHandler.saveException(
                    new Throwable("Not a crash. Bluetooth printing error: " + throwable),
                    Thread.currentThread(), null);
        }
        // Dismissed first, so the alert replaces the progress dialog opened by showProgress.
        ProgressDialogFragment.dismissProgressDialog(getActivity().getSupportFragmentManager());
        String message;

        // IOException is tested first, so an error that is both an IOException and an ApiException
        // gets the printing message.
        if (throwable instanceof IOException) {
            message = getString(R.string.printing_io_error);
        } else if (throwable instanceof ApiException) {
            message = getString(R.string.generic_error_network_failed);
        } else {
            message = getString(R.string.printing_unknown_error);
        }

        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .show();
    }

    /**
     * The Void argument is unused; finishing a print only removes the progress dialog.
     */
    void onPrintFinished(final Void ignored) {
        ProgressDialogFragment.dismissProgressDialog(getActivity().getSupportFragmentManager());
    }

    void showProgress() {
        // The dialog is non-cancelable, so the user cannot close it; onPrintFinished and
        // handleError dismiss it.
        ProgressDialogFragment.showNonCancelableProgress(getActivity().getSupportFragmentManager());
    }
}
