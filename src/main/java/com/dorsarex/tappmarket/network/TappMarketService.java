/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds an implementation in which
 * each method sends one request, with the verb, relative URL, path segments, query parameters and
 * body taken from the annotations. Most methods return RxJava 1 Observables, which send their
 * request on each subscription and deliver the converted response body or an error. The chat and
 * support paging and posting calls, plus createNewSupportIssue, return Call objects instead, and
 * these send nothing until executed or enqueued. Several resources share one path template and
 * differ only by verb, for example bank-transfers/{id}, which is posted, deleted and read.
 */
package com.dorsarex.tappmarket.network;

import com.dorsarex.tappmarket.agentHome.models.SaleSummary;
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryRequest;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.BusPaymentRequest;
import com.dorsarex.tappmarket.busTickets.models.BusPaymentResponse;
import com.dorsarex.tappmarket.busTickets.models.BusPreInquiryResponse;
import com.dorsarex.tappmarket.chat.models.Chat;
import com.dorsarex.tappmarket.chat.models.ChatMemberInfo;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.chat.models.ChatTextMessagePostBody;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.models.SupportMessage;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePayment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentConfirmation;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentRequest;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentSummary;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceRenewal;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceVerifiedPrice;
import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferRequest;
import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferResponse;
import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;
import com.dorsarex.tappmarket.models.country.CountryConfiguration;
import com.dorsarex.tappmarket.models.deposit.BankAccount;
import com.dorsarex.tappmarket.models.deposit.Deposit;
import com.dorsarex.tappmarket.models.deposit.DepositCancellation;
import com.dorsarex.tappmarket.models.deposit.DepositKinds;
import com.dorsarex.tappmarket.models.deposit.NewDeposit;
import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.map.AgentLocation;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.models.mobileOperatorRegex.MobileOperator;
import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.models.notification.InstanceId;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentSummary;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.products.AdvertisedProductsResponse;
import com.dorsarex.tappmarket.models.products.BillInquiryResponse;
import com.dorsarex.tappmarket.models.products.BillPaymentInquiryRequest;
import com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.models.products.OrderQrId;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.QrId;
import com.dorsarex.tappmarket.models.products.SalePurchaseRequest;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.products.ShippableProductsResponse;
import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;
import com.dorsarex.tappmarket.models.signIn.SignInResponse;
import com.dorsarex.tappmarket.models.signIn.SignInTokenCredentials;
import com.dorsarex.tappmarket.models.signIn.UserExistenceStatus;
import com.dorsarex.tappmarket.models.signIn.UsernameAndPasswordCredentials;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequest;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.PasswordReset;
import com.dorsarex.tappmarket.models.user.PromoCode;
import com.dorsarex.tappmarket.models.user.PromoCodeRedeemResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationRequest;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationResponse;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkImageResource;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitationAccept;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkMoneyTransferBody;
import com.dorsarex.tappmarket.supersearch.models.RecentSearch;
import com.dorsarex.tappmarket.supersearch.models.SearchObject;
import com.dorsarex.tappmarket.tuitionfee.models.ConfirmTuitionPaymentRequestBody;
import com.dorsarex.tappmarket.tuitionfee.models.InquiryResponse;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentRequestBody;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;
import com.dorsarex.tappmarket.tuitionfee.models.StudentInfoRequestBody;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TappMarketService {

    // Network

    @GET("networks/my")
    Observable<Network> loadNetwork();

    /**
     * Paging here is by page number and page size rather than by a timestamp cursor. A null
     * queryString drops the query-string parameter entirely, while the two int values are always
     * sent, including 0.
     */
    @GET("networks/{id}/members/list")
    Observable<LoadMembersResult> loadNetworkMembers(@Path("id") long networkId,
                                                     @Query("page-size") int pageSize,
                                                     @Query("page-number") int pageNumber,
                                                     @Query("query-string") String queryString);

    /**
     * Both ids are placed into the path, so network 5 and member 9 give networks/5/members/9.
     */
    @GET("networks/{id}/members/{memberId}")
    Observable<Member> loadMember(@Path("id") long networkId, @Path("memberId") long memberId);

    /**
     * The target network is chosen by the id in the URL, not by any field of the serialized
     * Network body.
     */
    @PUT("networks/{id}")
    Observable<Void> updateNetwork(@Path("id") long id, @Body Network network);

    /**
     * The part name closes the name quote and adds a filename, so Retrofit writes
     * Content-Disposition: form-data; name="picture"; filename="upload.png". The file name is
     * therefore upload.png whatever the RequestBody holds, and the part's media type comes from
     * the RequestBody.
     */
    @Multipart
    @POST("networks/my/picture")
    Observable<Void> updateNetworkPicture(@Part("picture\"; filename=\"upload.png\"") RequestBody file);

    /**
     * Unlike the networks/{id} calls above, the image is selected by a user id passed as a query
     * parameter.
     */
    @GET("networks/background-image")
    Observable<NetworkImageResource> loadNetworkBackground(@Query("user-id") long userId);

    /**
     * Create a network of the user.
     *
     * @param network The profile of the network.
     * @return Server response with no body.
     */
    @POST("networks")
    Observable<Void> createNetwork(@Body Network network);

    /**
     * Invitations are created at the top-level invitations path but read back below under
     * networks/invitations/{id} by a String code.
     */
    @POST("invitations")
    Observable<InvitationResponse> createInvitation(@Body InvitationRequest request);

    /**
     * The code is a String that Retrofit URL-encodes into one path segment, so characters such as
     * / or spaces do not split the path.
     */
    @GET("networks/invitations/{id}")
    Observable<NetworkInvitation> loadNetworkInvitation(@Path("id") String invitationCode);

    /**
     * The response body is discarded. With the RxJava adapter, a non-2xx status arrives through
     * onError as an HTTP exception rather than as an emitted value.
     */
    @POST("networks/membership")
    Observable<Void> acceptInvitation(@Body NetworkInvitationAccept request);


    /**
     * Request money from a network member.
     *
     * @param receiverId The member's user id.
     * @return The chat message of this money request.
     */
    @POST("balance-transfers/money-request/{userId}?compatibility-version=11")
    Observable<ChatMessage> networkRequestMoney(
            @Path("userId") long receiverId, @Body NetworkMoneyTransferBody polling);

    /**
     * Transfer money from the balance of the user to the network member.
     *
     * @param receiverId Receiver's user id.
     */
    @POST("balance-transfers/money-send/{userId}?compatibility-version=11")
    Observable<Void> networkSendMoney(
            @Path("userId") long receiverId, @Body NetworkMoneyTransferBody polling);


    // Notifications

    /**
     * Load the latest notifications.
     */
    @GET("notifications/?latest=10")
    Observable<List<AnnouncementNotification>> loadNotifications();

    /**
     * This id is a String, unlike the long ids used by most other resources here.
     */
    @GET("notifications/{id}")
    Observable<AnnouncementNotification> loadNotificationById(@Path("id") String id);


    /**
     * Because the Observable is cold, each subscription sends the POST again, so subscribing twice
     * registers the same instance id twice.
     */
    @POST("users/me/add-instance-id")
    Observable<Void> addNewInstanceId(@Body InstanceId instanceId);


    // Sales

    /**
     * Load a page of the sales history of the user.
     */
    @GET("sales/with-physical-product-orders")
    Observable<PaymentHistoryPage> loadSalesHistory(
            @Query("max-items") int maxItems, @Query("until") long untilWhen);


    // Balance trail

    /**
     * Load the balance history of the user, filtered with "show".
     */
    @GET("balance-trails/with-filter")
    Observable<List<AuditTrail>> getListBalanceTrailOfUser(
            @Query("show") String show,
            @Query("from-time") long fromTime,
            @Query("to-time") long toTime,
            @Query("limit") int maxItemCount,
            @Query("offset") int pageCount

    );

    /**
     * Takes the same show, from-time and to-time parameters as the balance-trail list query above.
     * Calling both with identical values asks for the list and the summary of one filter.
     */
    @GET("balance-trails/balance-summary")
    Observable<BalanceSummary> getBalanceTrailSummary(
            @Query("show") String show,
            @Query("from-time") long fromTime,
            @Query("to-time") long toTime);


    /**
     * The sale id goes into the path and device-id into the query. A null deviceId leaves the
     * device-id parameter out.
     */
    @GET("sales/{id}")
    Observable<Payment> loadSale(@Path("id") String id,
                                 @Query("device-id") String deviceId);

    /**
     * Physical-product sale status lives at its own path and returns ShippableOrderStatus, not
     * Payment, but is keyed the same way as loadSale.
     */
    @GET("sales/physical-product-order/{id}")
    Observable<ShippableOrderStatus> loadPhysicalProductSale(
            @Path("id") String id, @Query("device-id") String deviceId);

    /**
     * The sale id in the path picks the record, and the SaleRequest body carries the details. No
     * response body is kept.
     */
    @PUT("sales/{id}")
    Observable<Void> sellProduct(@Path("id") String id, @Body SaleRequest saleRequest);

    /**
     * The seven-day window is fixed in the path, unlike loadSalesSummary below, where the window
     * comes from a parameter.
     */
    @GET("sales-summary/last-7-days")
    Observable<SaleSummary> loadLast7DaysSales();

    /**
     * days is a primitive int and is always sent, so days=30 gives sales-summary?days=30, and 0 or
     * negative values reach the server unchanged.
     */
    @GET("sales-summary")
    Observable<PaymentSummary> loadSalesSummary(@Query("days") int days);


    // Products
    @GET("products/advertised?compatibility-version=11")
    Observable<AdvertisedProductsResponse> loadAdvertisedProducts();

    @GET("physical-product-categories/{id}/products?compatibility-version=11")
    Observable<ShippableProductsResponse> loadPhysicalProducts(@Path("id") long categoryId);

    /**
     * Overload of loadAdvertisedProducts. The no-argument form calls products/advertised, while
     * this one inserts a user id into the path. Both send compatibility-version=11.
     */
    @GET("products/advertised-for-user/{id}?compatibility-version=11")
    Observable<AdvertisedProductsResponse> loadAdvertisedProducts(@Path("id") long userId);

    /**
     * Returns the whole catalogue as a list of categories, with no paging parameters.
     */
    @GET("product-catalog?compatibility-version=11")
    Observable<List<ProductCategory>> loadProductCatalog();

    /**
     * Non-physical products use products/{id} and the Product type, while physical ones use
     * physical-products/{id} and ShippableProduct below.
     */
    @GET("products/{id}")
    Observable<Product> loadProduct(@Path("id") long productId);

    @GET("physical-products/{id}")
    Observable<ShippableProduct> loadPhysicalProduct(@Path("id") long productId);

    /**
     * The category id goes into the path ahead of the fixed compatibility-version query.
     */
    @GET("categories/{id}?compatibility-version=11")
    Observable<ProductCategory> loadProductCategoryById(@Path("id") long categoryId);

    @POST("users/me/recently/products/{id}")
    Observable<Void> viewedProduct(@Path("id") long productId);

    /**
     * Returns CombinedProduct entries rather than Product or ShippableProduct.
     */
    @GET("users/me/recently/products")
    Observable<List<CombinedProduct>> loadRecentlyViewedProducts();

    /**
     * Posts a ShippableOrder and gets a QrId back. sellUsingQrId posts an OrderQrId, and
     * decodePhysicalOrder reads an order from a code, so these three share the
     * qr/.../physical-products paths.
     */
    @POST("qr/encode/physical-products")
    Observable<QrId> encodePhysicalOrder(@Body ShippableOrder order);

    /**
     * Only success or failure is reported. There is no response body.
     */
    @POST("qr/sell/physical-products")
    Observable<Void> sellUsingQrId(@Body OrderQrId orderQrId);


    // User

    /**
     * Load the details of the user including name, phone number, etc.
     */
    @GET("users/me")
    Observable<User> loadUser();

    /**
     * The balance comes from its own endpoint rather than from the User returned by loadUser.
     */
    @GET("users/me/balance")
    Observable<Balance> loadBalance();

    /**
     * Check to see whether the given Facebook token has an associated user or not.
     */
    @GET("users")
    Observable<UserExistenceStatus> checkForFacebookUser(@Query("facebook-token") String token);

    /**
     * Check to see whether the given Google token has an associated user or not.
     */
    @GET("users")
    Observable<UserExistenceStatus> checkForGoogleUser(@Query("google-token") String token);

    /**
     * Update full name of the user.
     */
    @PUT("users/me/name")
    Observable<Void> updateUserName(@Body User.NameUpdate nameUpdate);

    /**
     * Update date of birth (DOB) of the user.
     */
    @PUT("users/me/date-of-birth")
    Observable<Void> updateDateOfBirth(@Body User.DateOfBirthUpdate dateOfBirthUpdate);

    /**
     * Update region of the user.
     */
    @PUT("users/me/region")
    Observable<Void> updateUserRegion(@Body User.RegionUpdate regionUpdate);

    /**
     * Update password of the user.
     */
    @PUT("users/me/password")
    Observable<Void> updateUserPassword(@Body User.PasswordUpdate passwordUpdate);

    /**
     * Update business name of the user.
     */
    @PUT("users/me/business-name")
    Observable<Void> updateUserBusinessName(@Body User.BusinessNameUpdate businessNameUpdate);

    /**
     * Update phone number of the user.
     */
    @PUT("users/me/phone-number")
    Observable<Void> updateUserPhoneNumber(@Body User.PhoneNumberUpdate phoneNumberUpdate);

    /**
     * Update profile image of the user.
     */
    @Multipart
    @POST("users/me/picture")
    Observable<Void> updateUserPicture(@Part("picture\"; filename=\"upload.png\"") RequestBody file);

    /**
     * Update Facebook token for the user.
     */
    @POST("users/me/facebook-token")
    Observable<Void> updateUserFacebookToken(@Body User.SocialNetworkToken facebookToken);

    /**
     * Update Google token for the user.
     */
    @POST("users/me/google-token")
    Observable<Void> updateUserGoogleToken(@Body User.SocialNetworkToken googleToken);

    /**
     * Update email address of the user.
     */
    @PUT("users/me/email-address")
    Observable<Void> updateUserEmailAddress(@Body User.EmailAddressUpdate emailAddressUpdate);

    /**
     * Update user location
     */
    @PUT("users/me/location")
    Observable<Void> updateUserLocation(@Body UserLocation userLocation);

    /**
     * Load user location
     */
    @GET("users/me/location")
    Observable<UserLocation> loadUserLocation();

    /**
     * Delete user location
     */
    @DELETE("users/me/location")
    Observable<Void> deleteUserLocation();

    /**
     * Register the user as an agent.
     */
    @PUT("users/me/agent-registration")
    Observable<User.AgentRegistrationResponse> registerAsAgent(@Body User.AgentRegistration registration);

    /**
     * Decode a purchase from its QR code.
     */
    @GET("qr/decode")
    Observable<Purchase> getPurchase(@Query("code") String code);


    // Map

    @GET("locations/in-polygon")
    Observable<List<AgentLocation>> loadAgentsLocations(
            @Query("lon0") double lon0, @Query("lat0") double lat0,
            @Query("lon1") double lon1, @Query("lat1") double lat1,
            @Query("lon2") double lon2, @Query("lat2") double lat2,
            @Query("lon3") double lon3, @Query("lat3") double lat3,
            @Query("max-agents") int maxAgents);

    /**
     * Reads a single location entry by long id. The polygon query above returns lists of
     * AgentLocation instead.
     */
    @GET("locations/{id}")
    Observable<AgentLocationHistoryItem> loadAgentLocationHistoryItem(@Path("id") long id);


    // Transfers

    @GET("deposit-kinds")
    Observable<DepositKinds> loadDepositKinds();

    /**
     * Returns every bank transfer account in one list, with no parameters.
     */
    @GET("bank-transfer-accounts")
    Observable<List<BankAccount>> loadBankAccounts();

    /**
     * The returned BankDepositTransferHistoryEntry is the same type that getBankTransfer and
     * getDepositInfo return.
     */
    @POST("bank-transfers")
    Observable<BankDepositTransferHistoryEntry> startBankTransfer(@Body Deposit deposit);

    /**
     * Confirming is a POST on bank-transfers/{id}. DELETE on the same path discards and GET reads,
     * so the verb alone selects the action.
     */
    @POST("bank-transfers/{id}")
    Observable<Void> confirmBankTransfer(@Path("id") String id,
                                         @Body SharedInstance sharedInstance);

    /**
     * Shares the bank-transfers/{id} template with the confirm and read calls. The response body
     * is discarded.
     */
    @DELETE("bank-transfers/{id}")
    Observable<Void> discardBankTransfer(@Path("id") String id);

    /**
     * Read-only view of a bank transfer by its String id.
     */
    @GET("bank-transfers/{id}")
    Observable<BankDepositTransferHistoryEntry> getBankTransfer(@Path("id") String id);

    /**
     * The same balance-transfers root is used by the network money calls, which add a userId
     * segment and a compatibility-version query.
     */
    @POST("balance-transfers")
    Observable<BalanceTransferResponse> startBalanceTransfer(@Body BalanceTransferRequest request);

    /**
     * Pending transfers use long ids, while bank transfers use String ids. Here POST confirms and
     * GET on the same path loads.
     */
    @POST("balance-transfers/pending/{id}")
    Observable<Void> confirmPendingDepositTransfer(
            @Path("id") long id, @Body SharedInstance sharedInstance);

    /**
     * Reads the pending transfer that confirmPendingDepositTransfer acts on, using the same long
     * id.
     */
    @GET("balance-transfers/pending/{id}")
    Observable<PendingBalanceTransfer> loadPendingBalanceTransfer(@Path("id") long id);

    /**
     * Takes no parameters, so the whole history comes back in one response.
     */
    @GET("transfer-history")
    Observable<List<TransferHistoryEntry>> loadTransferHistory();


    // Purchases and deposits

    @POST("qr/encode")
    Observable<QrId> createPurchase(@Body Purchase purchase);

    /**
     * The response body is converted into a String by whatever converter the Retrofit instance
     * has. createPurchase encodes a Purchase into a QrId, and getPurchase decodes a code back into
     * a Purchase.
     */
    @POST("qr/sell")
    Observable<String> confirmPurchase(@Body SalePurchaseRequest purchase);

    /**
     * The deposit kind string is URL-encoded into the path, so a kind k gives deposits/k.
     */
    @POST("deposits/{kind}")
    Observable<NewDepositResponse> startBalanceDeposit(
            @Path("kind") String kindUuid, @Body NewDeposit deposit);

    /**
     * Uses the same deposits/{...} template as startBalanceDeposit above. A GET reads a deposit by
     * id, while the POST there starts one for a kind.
     */
    @GET("deposits/{id}")
    Observable<BankDepositTransferHistoryEntry> getDepositInfo(@Path("id") String id);

    /**
     * The deposit to cancel is identified by the DepositCancellation body, not by the URL.
     */
    @PUT("deposits/cancel")
    Observable<Void> cancelDeposit(@Body DepositCancellation instance);


    // Purchase history

    @GET("customer/purchases-history-with-physical-products-active")
    Observable<PaymentHistoryPage> getActivePurchasesWithPhysicalProducts(
            @Query("max-items") int options, @Query("until") long when);

    /**
     * Sends the same parameter pair as the active-only variant above, with options carried as
     * max-items and when as until. For example, options 20 and when 5000 give
     * ?max-items=20&until=5000.
     */
    @GET("customer/purchases-history-with-physical-products")
    Observable<PaymentHistoryPage> getPurchasesWithPhysicalProducts(
            @Query("max-items") int options, @Query("until") long when);

    /**
     * The code travels as a query parameter and is URL-encoded by Retrofit.
     */
    @GET("qr/decode/physical-products")
    Observable<ShippableOrder> decodePhysicalOrder(@Query("code") String code);

    /**
     * Looks up an order by QR item id plus device id. Both are query parameters and are left out
     * when null.
     */
    @GET("customer/purchase-details-with-qr")
    Observable<ShippableOrderStatus> loadPhysicalProductQR(
            @Query("qr-item-id") String qrItemId, @Query("device-id") String deviceId);

    /**
     * Takes the sale id as a query parameter, unlike loadSale, which puts it in the path.
     */
    @GET("customer/purchase-details")
    Observable<Payment> getPurchaseById(
            @Query("sale-id") String saleId, @Query("device-id") String deviceId);

    /**
     * The order id in the path selects the order, and the ShippableOrder body supplies its
     * contents.
     */
    @PUT("orders/{id}")
    Observable<Void> placeOrder(@Path("id") String orderId, @Body ShippableOrder order);

    /**
     * The fee is computed from the posted ShippingFeeRequest and returned as ShippingFeeResponse.
     */
    @POST("orders/shipping-info")
    Observable<ShippingFeeResponse> getShippingInfo(@Body ShippingFeeRequest shippingFeeRequest);

    // Support

    @GET("support/instructions")
    Observable<SupportInstruction> getSupportInstructions(@Query("locale") String locale);

    /**
     * Reads one support issue by its String id.
     */
    @GET("support/issues/{id}")
    Observable<SupportIssue> loadSupportIssueById(@Path("id") String id);

    /**
     * The static search=single stays in the URL, and the transaction id is appended, giving
     * support/issues?search=single&transaction-id=X.
     */
    @GET("support/issues?search=single")
    Observable<SupportIssue> searchSupportIssueByTransactionId(@Query("transaction-id") String id);

    /**
     * Returns a Call, so nothing is sent until execute() or enqueue(). A Call runs only once, so a
     * retry needs clone().
     */
    @POST("support/issues")
    Call<SupportIssue> createNewSupportIssue(@Body CreateSupportIssueRequest request);


    /**
     * Promo code redemption.
     *
     * @return Redemption result.
     */
    @POST("users/me/top-up/promo-code-redemption")
    Observable<PromoCodeRedeemResult> redeem(@Body PromoCode promoCode);


    /**
     * Register a new user account.
     *
     * @return The sign-in response of the newly-created account.
     */
    @POST("users")
    Observable<SignInResponse> registerUser(@Body UserRegistration registration);


    // Sign in

    /**
     * Sign in the user by providing the username and password.
     */
    @POST("sign-in")
    Observable<SignInResponse> signInWithUsernameAndPassword(
            @Body UsernameAndPasswordCredentials credentials);

    /**
     * Sign in with Facebook or Google.
     */
    @POST("sign-in")
    Observable<SignInResponse> signInWithSocialToken(@Body SignInTokenCredentials credentials);

    /**
     * The response body is discarded. Only success or failure reaches the subscriber.
     */
    @POST("password-resets")
    Observable<Void> passwordReset(@Body PasswordReset passwordReset);


    // Chat


    @GET("chats/list/before")
    Call<List<Chat>> loadChatBefore(
            @Query("limit") Integer maxItemCount,
            @Query("timestamp") Long timeStamp);

    /**
     * Mirrors loadChatBefore. The boxed Integer and Long let a caller pass null to drop limit or
     * timestamp from the query.
     */
    @GET("chats/list/since")
    Call<List<Chat>> loadChatSince(
            @Query("limit") Integer maxItemCount,
            @Query("timestamp") Long timeStamp);

    /**
     * The chat is keyed by the other user's long id. This returns a Call rather than an
     * Observable.
     */
    @GET("chats/chat/{userId}")
    Call<Chat> getOrCreateChat(@Path("userId") long userId);

    /**
     * Returns an Observable, unlike the Call-based chat calls around it.
     */
    @GET("chats/info/{otherId}")
    Observable<ChatMemberInfo> getOtherMemberInfoInChat(@Path("otherId") long otherId);

    /**
     * The chat id goes into the path. Paging uses the same nullable limit and timestamp pair as
     * the chat list calls.
     */
    @GET("chats/{chatId}/messages/before")
    Call<List<ChatMessage>> loadChatMessagesBefore(
            @Path("chatId") String chatId,
            @Query("limit") Integer maxItemCount,
            @Query("timestamp") Long timeStamp);

    /**
     * Counterpart of loadChatMessagesBefore, reading messages since the timestamp instead.
     */
    @GET("chats/{chatId}/messages/since")
    Call<List<ChatMessage>> loadChatMessagesSince(
            @Path("chatId") String chatId,
            @Query("limit") Integer maxItemCount,
            @Query("timestamp") Long timeStamp);

    @PUT("chats/{chatId}/messages")
    Observable<Void> markChatAsRead(@Path("chatId") String chatId);

    /**
     * The ChatTextMessagePostBody is serialized by the configured converter, and the created
     * ChatMessage comes back.
     */
    @POST("chats/{chatId}/text")
    Call<ChatMessage> sendTextChatMessage(
            @Path("chatId") String chatId,
            @Body ChatTextMessagePostBody textMessagePostBody);

    /**
     * Sends two multipart parts. The picture uses the same filename trick as the profile picture
     * upload, and content carries its own media type from its RequestBody.
     */
    @Multipart
    @POST("chats/{chatId}/image")
    Call<ChatMessage> sendImageChatMessage(
            @Path("chatId") String chatId,
            @Part("picture\"; filename=\"upload.png\"") RequestBody pictureRequestBody,
            @Part("content") RequestBody contentRequestBody);


    // Support

    @GET("support/issues-before")
    Call<List<SupportIssue>> loadSupportIssuesBefore(
            @Query("limit") Integer maxItemCount, @Query("time") Long timeStamp);

    /**
     * Support paging names its timestamp parameter time, not timestamp as the chat calls do. Nulls
     * are omitted in the same way.
     */
    @GET("support/issues-since")
    Call<List<SupportIssue>> loadSupportIssuesSince(
            @Query("limit") Integer maxItemCount, @Query("time") Long timeStamp);

    /**
     * The issue id goes into the path, with the same nullable limit and time pair.
     */
    @GET("support/issues/{id}/messages-before")
    Call<List<SupportMessage>> loadSupportMessagesBefore(
            @Path("id") String issueId,
            @Query("limit") Integer maxItemCount,
            @Query("time") Long timeStamp);

    /**
     * Counterpart of loadSupportMessagesBefore, reading messages since the given time instead.
     */
    @GET("support/issues/{id}/messages-since")
    Call<List<SupportMessage>> loadSupportMessagesSince(
            @Path("id") String issueId,
            @Query("limit") Integer maxItemCount,
            @Query("time") Long timeStamp);

    /**
     * Posts a SupportMessage body and gets the stored SupportMessage back.
     */
    @POST("support/issues/{id}/messages")
    Call<SupportMessage> postSupportTextMessage(
            @Path("id") String issueId, @Body SupportMessage message);

    @Multipart
    @POST("support/issues/{issueId}/image-messages")
    Call<SupportMessage> postSupportImageMessage(
            @Path("issueId") String issueId,
            @Part("picture\"; filename=\"upload.png\"") RequestBody pictureRequestBody,
            @Part("content") RequestBody contentRequestBody);

    /**
     * The String body goes through the configured converter like any other body, so its encoding
     * on the wire depends on that converter.
     */
    @POST("support/issues/{id}/messages/read")
    Call<SupportMessage> setSupportIssueRead(@Path("id") String issueId, @Body String body);


    // ACE Page

    @GET("ace-insurances/ace-v4")
    Observable<List<AceInsuranceProduct>> loadAceInsuranceProducts();

    /**
     * Policies are read by String id.
     */
    @GET("ace-insurances/ace-v4/policies/{id}")
    Observable<AceInsuranceRenewal> loadAceInsurancePolicy(@Path("id") String id);

    /**
     * Takes the same AceInsurancePaymentConfirmation body type as confirmAceInsurancePayment
     * below.
     */
    @POST("ace-insurances/ace-v4/payment-price-verification")
    Observable<AceInsuranceVerifiedPrice> verifyPrice(@Body AceInsurancePaymentConfirmation confirmation);

    /**
     * Returns the AceInsurancePayment created from the request.
     */
    @POST("ace-insurances/ace-v4/payments")
    Observable<AceInsurancePayment> startAceInsurancePayment(@Body AceInsurancePaymentRequest request);

    /**
     * GET reads the summary, while PUT on the same payments/{id} path confirms. device-id is
     * dropped when null.
     */
    @GET("ace-insurances/ace-v4/payments/{id}")
    Observable<AceInsurancePaymentSummary> loadAceInsurancePaymentSummary(
            @Path("id") String id, @Query("device-id") String deviceId);

    /**
     * Shares its path with loadAceInsurancePaymentSummary, and the verb alone picks confirmation.
     * No response body is kept.
     */
    @PUT("ace-insurances/ace-v4/payments/{id}")
    Observable<Void> confirmAceInsurancePayment(
            @Path("id") String id, @Body AceInsurancePaymentConfirmation request);

    /**
     * Lists countries with no compatibility-version query, unlike the two country calls below.
     */
    @GET("countries")
    Observable<List<CountryConfiguration>> listAvailableCountries();

    /**
     * Both this call and the mobile-operator call send compatibility-version=11.
     */
    @GET("countries/my?compatibility-version=11")
    Observable<CountryConfiguration> getCurrentCountry();

    /**
     * Returns a list of MobileOperator entries.
     */
    @GET("countries/mobile-operator-regexp?compatibility-version=11")
    Observable<List<MobileOperator>> getMobileRegularExpression();


    // Chat transfer requests

    @POST("chats/{chatId}/{messageId}/accept")
    Observable<Void> acceptChatTransferRequest(
            @Path("chatId") String chatId, @Path("messageId") String messageId);

    @POST("chats/{chatId}/{messageId}/reject")
    Observable<Void> rejectChatTransferRequest(
            @Path("chatId") String chatId, @Path("messageId") String messageId);


    // for Super search
    @GET("search/products?compatibility-version=11")
    Observable<SearchObject> searchProduct(
            @Query("query-string") String query);

    /**
     * query is dropped when null, but limit and timestamp are primitives and are always sent,
     * including 0.
     */
    @GET("chats/messages/search")
    Observable<List<ChatMessage>> searchChatMessage(
            @Query("query") String query,
            @Query("limit") int limit,
            @Query("timestamp") long timeStamp);

    /**
     * Same parameters and null rules as searchChatMessage, but against support messages.
     */
    @GET("support/support-messages/search")
    Observable<List<SupportMessage>> searchSupportMessage(
            @Query("query") String query,
            @Query("limit") int limit,
            @Query("timestamp") long timeStamp);

    /**
     * GET on search/recent reads suggestions, while POST on the same path through search() stores
     * a RecentSearch.
     */
    @GET("search/recent")
    Observable<List<String>> loadRecentlySearch(@Query("query-string") String query);

    /**
     * Returns plain strings built from sale history for the given query.
     */
    @GET("search/sale-history-by-phone")
    Observable<List<String>> loadPhoneSuggestion(@Query("query-string") String query);

    /**
     * Stores a RecentSearch on the same path that loadRecentlySearch reads with GET.
     */
    @POST("search/recent")
    Observable<Void> search(@Body RecentSearch recentSearch);

    // Billing

    @GET("billing/{productId}/bill")
    Observable<BillInquiryResponse> getBillInquiry(
            @Path("productId") long productId,
            @Query("customer") String subscriberNumber);

    /**
     * Both payBill overloads send PUT to the same URL, and the compiler chooses one from the
     * static type of the body argument. A bare null body does not compile because the call is
     * ambiguous.
     */
    @PUT("billing/{productId}/payment/{paymentId}")
    Observable<Void> payBill(
            @Path("productId") long productId,
            @Path("paymentId") String paymentId,
            @Body BillPaymentInquiryRequest body);

    /**
     * Differs from the overload above only in its BillPaymentNoInquiryRequest body.
     */
    @PUT("billing/{productId}/payment/{paymentId}")
    Observable<Void> payBill(
            @Path("productId") long productId,
            @Path("paymentId") String paymentId,
            @Body BillPaymentNoInquiryRequest body);

    @POST("tickets/{productId}/pre-inquiry")
    Observable<BusPreInquiryResponse> getPreInquiry(
            @Path("productId") long productId);

    /**
     * Posts a BusInquiryRequest under the product id.
     */
    @POST("tickets/{productId}/inquiry")
    Observable<BusInquiryResponse> getBusInquiry(
            @Path("productId") long productId,
            @Body BusInquiryRequest body);

    /**
     * The first path segment is a long inquiry id, not a product id, so no product id is sent when
     * booking.
     */
    @POST("tickets/{inquiryId}/book/{paymentId}")
    Observable<BusPaymentResponse> payTicket(
            @Path("inquiryId") long inquiryId,
            @Path("paymentId") String paymentId,
            @Body BusPaymentRequest body);

    /**
     * The product id goes into the path, and the StartTuitionPaymentRequestBody is posted.
     */
    @POST("tuitions/{productId}/payments")
    Observable<StartTuitionPaymentResponse> startTuitionPayment(
            @Path("productId") long productId,
            @Body StartTuitionPaymentRequestBody body);

    /**
     * Despite the tuitions path, the response type is InquiryResponse from the tuition fee models.
     */
    @POST("tuitions/{productId}/bill-inquiry")
    Observable<InquiryResponse> createBillInquiry(
            @Path("productId") long productId,
            @Body StudentInfoRequestBody body);

    /**
     * Wrapping in Response means a non-2xx status is emitted through onNext with its code, not
     * raised as an error, so callers must check isSuccessful(). Network failures still arrive
     * through onError.
     */
    @PUT("tuitions/{productId}/payments/{paymentId}")
    Observable<retrofit2.Response<Void>> confirmTuitionPayment(
            @Path("productId") long productId,
            @Path("paymentId") String paymentId,
            @Body ConfirmTuitionPaymentRequestBody body);
}
