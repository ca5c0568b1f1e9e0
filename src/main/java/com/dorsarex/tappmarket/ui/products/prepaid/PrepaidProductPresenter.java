/*
 * Drives the prepaid product screen: loadProduct fetches a product through TappMarketService, and
 * generateQrCode sends a purchase for the current user, turns the returned QR id into a bitmap and
 * hands it to the view. Results arrive on the Android main thread. The presenter caches the last
 * product and bitmap, so a view attached later is shown them again without another request. The
 * on-callbacks skip the view while none is attached, and detachView cancels work in flight.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.WriterException;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.QrId;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.QrCodeGenerator;
import com.dorsarex.tappmarket.util.ScreenUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

class PrepaidProductPresenter implements PrepaidContract.Presenter {

  private static final String TAG = PrepaidProductPresenter.class.getSimpleName();
  private TappMarketService service;
  private UserRepository session;
  private Context context;
  private PrepaidContract.View view;
  private Bitmap bitmap;
  private Product product;
  /**
   * Holds the product-load and purchase subscriptions so detachView can cancel them together.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  PrepaidProductPresenter(Context context, UserRepository session, TappMarketService service) {
    this.service = service;
    this.session = session;
    this.context = context;

  }

  private Observable<Bitmap> createQrObservable(final long productId, final String email, final String phone, final ArrayList<DynamicInput> dynamicInputs) {
    // The current user is read once, when this method is called, not when the stream is
    // subscribed.
    return Observable.just(session.getCurrentUser())
        .flatMap(new Func1<User, Observable<QrId>>() {
          @Override
          public Observable<QrId> call(User user) {
            // With no signed-in user the stream completes empty, so no purchase is sent and the
            // view gets neither a QR code nor an error.
            if(user == null) {
              return Observable.empty();
            }

            return service.createPurchase(buildPurchase(user, productId, phone,email, dynamicInputs));
          }
        })
        .map(QrIdMapper.create(this))
        .observeOn(AndroidSchedulers.mainThread());
  }

  private Purchase buildPurchase(User user, long productId, String email, String phone, ArrayList<DynamicInput> dynamicInputs) {
    Purchase purchase = new Purchase();
    purchase.setProductId(productId);
    purchase.setBuyerEmail(email);
    purchase.setBuyerPhone(phone);
    purchase.setBuyerId(Long.toString(user.userId));
    // A null or empty list leaves the purchase's dynamic input unset instead of setting it to an
    // empty list.
    if (dynamicInputs != null && !dynamicInputs.isEmpty()) {
      purchase.setDynamicInput(dynamicInputs);
    }

    return purchase;

  }

  /**
   * Encodes a fixed prefix followed by the QR id at a size ScreenUtils gives for this context.
   * Returns null when no view is attached, or when encoding throws WriterException, which is only
   * logged.
   */
  Bitmap toQrBitmap(QrId qrId) {
    Bitmap target = null;
    if(view != null) {
      String code = "tappmarket://purchase?" + qrId.getId();
      try {
        target = QrCodeGenerator.generateQrCode(code, ScreenUtils.getQrSize(context));
      } catch (WriterException e) {
        Log.e(TAG, "creating QR code failed ", e);
      }
    }
    return target;
  }


  /**
   * Caches the bitmap even with no view attached, so a later generateQrCode can show it. A null
   * bitmap leaves the cache empty, so the next generateQrCode call sends a new purchase.
   */
  void onQrBitmapReady(Bitmap bitmap) {
    this.bitmap = bitmap;
    if(this.view != null) {
      this.view.showQrCode(bitmap);
    }
  }

  /**
   * Caches the product for later loadProduct calls and shows it only if a view is attached.
   */
  void onProductLoaded(Product product) {
    this.product = product;
    if(this.view != null) {
      this.view.showProduct(product);
    }
  }

  /**
   * Errors are not cached; with no view attached they are dropped.
   */
  void onProductError(Throwable throwable) {
    if(view != null) {
      view.showProductError(throwable);
    }
  }

  void onQrError(Throwable throwable) {
    if(view != null) {
      view.showQrError(throwable);
    }
  }

  @Override
  public void attachView(PrepaidContract.View view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    // The cached product and bitmap survive detaching.
    this.view = null;
    if(!subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
    }
    // Once a CompositeSubscription is unsubscribed, it unsubscribes anything added to it later, so
    // a fresh one is needed for work started after the next attach.
    subscriptions = new CompositeSubscription();
  }

  @Override
  public void loadProduct(long productId) {
    // After a product has loaded, later calls reshow it whatever productId they pass. A call made
    // while the first load is still running starts a second request.
    if(product == null) {
      Observable<Product> observable = service.loadProduct(productId)
          .observeOn(AndroidSchedulers.mainThread());

      subscriptions.add(observable.subscribe(ProductLoadedAction.create(this), ProductErrorAction.create(this)));
    } else if (view != null) {
      view.showProduct(product);
    }
  }

  @Override
  public void generateQrCode(long productId, String email, String phone, ArrayList<DynamicInput> dynamicInputs) {
    // After a bitmap is cached, later calls reshow it and ignore their arguments, so no second
    // purchase is sent. Calls made before the first bitmap arrives each start their own purchase.
    if(bitmap == null) {
      Observable<Bitmap> qrCodePurchaseObservable = createQrObservable(productId, email, phone, dynamicInputs);
      subscriptions.add(qrCodePurchaseObservable.subscribe(QrBitmapAction.create(this), QrErrorAction.create(this)));
    } else if (view != null) {
      view.showQrCode(bitmap);
    }
  }
}
