/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit interface that Retrofit
 * turns into a working object at runtime. Each method maps its arguments onto one request whose
 * relative path starts with index.php/api/, resolved against the base URL of the Retrofit
 * instance. Most methods send form-encoded fields and declare the reply as String, so the caller
 * does the parsing; a few post a whole object as the body, upload images as multipart, or decode
 * into typed reply classes. A call sends nothing until the returned Call is executed or enqueued,
 * and each Call object runs once. The interface keeps no state; the user is identified by a dp_id
 * value passed into each method that needs it.
 */
package app.api;

import com.pritador.project.sm.DataModel.Root;
import com.pritador.project.sm.OtpVerify;
import com.pritador.project.sm.ResendCode;
import com.pritador.project.sm.pojo.ImageClass;
import com.pritador.project.sm.pojo.LoginResponse;
import com.pritador.project.sm.pojo.SaveBankData;
import com.pritador.project.sm.pojo.SaveData;
import com.pritador.project.sm.pojo.UserBid;
import com.pritador.project.sm.pojo.UserBidKing;
import com.pritador.project.sm.pojo.UserBidStarLine;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only signatures live here, so a bad annotation combination does not fail at compile time;
 * Retrofit raises the error when that method is first invoked through the generated object. One
 * example is a form-encoded method with no fields.
 */
public interface ApiService {

    /**
     * Sends a single ifsc_code field and returns the raw reply text, so the caller must parse out
     * the bank name. For example, fetchBankNameFromIfsc(code) sends the body ifsc_code=<code>.
     */
    @FormUrlEncoded
    @POST("index.php/api/automatic-bankname")
    Call<String> fetchBankNameFromIfsc(@Field("ifsc_code") String ifscCode);

    /**
     * Seven form fields go out in the order of the annotations, and the reply is decoded into
     * ImageClass rather than left as text. Every argument is a String, so the arguments are
     * matched by position only. Swapping two of them, such as date and amount, still compiles but
     * sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("index.php/api/fund-request")
    Call<ImageClass> manualDeposit(
            @Field("note") String note,
            @Field("get_way") String getWay,
            @Field("type") String type,
            @Field("dp_id") String dpId,
            @Field("mobile") String mobile,
            @Field("date") String date,
            @Field("amount") String amount);

    /**
     * Reports a cancelled payment by sending only a msg field, with no dp_id or order id alongside
     * it.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi-cancel-callback")
    Call<String> ourUpiCancelCallback(@Field("msg") String msg);

    @POST("index.php/api/state-list")
    Call<String> getStateList();

    /**
     * Sends dp_id under the logout path. A separate customer-signout endpoint further down also
     * takes macid.
     */
    @FormUrlEncoded
    @POST("index.php/api/logout")
    Call<String> logout(@Field("dp_id") String dpId);

    /**
     * The amount travels as text exactly as the caller formats it, for example "250" or "250.00",
     * because the interface does no numeric checks or conversion.
     */
    @FormUrlEncoded
    @POST("index.php/api/sabpaisa-payment")
    Call<String> sabpaisaPayment(@Field("dp_id") String dpId, @Field("amount") String amount, @Field("city") String city, @Field("address") String address,
                                       @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email,
                                       @Field("mobile") String mobile);

    /**
     * Looks up by bazar_name. getJodiDate below uses the same key under a different path.
     */
    @FormUrlEncoded
    @POST("index.php/api/bazar-date")
    Call<String> getBazarDate(@Field("bazar_name") String bazarName);

    /**
     * Sends a POST with no parameters; whatever rates come back are returned as text.
     */
    @POST("index.php/api/starline-bhav")
    Call<String> getStarlineBhav();

    /**
     * The reply is decoded into OtpVerify. The argument order is mobile, otp, app, so verifyOtp(m,
     * "1234", "a") sends mobile=m&otp=1234&app=a.
     */
    @FormUrlEncoded
    @POST("index.php/api/otp-verification")
    Call<OtpVerify> verifyOtp(@Field("mobile") String mobileNo, @Field("otp") String otp, @Field("app") String app);

    /**
     * Needs a state_id, which a caller would take from the getStateList reply.
     */
    @FormUrlEncoded
    @POST("index.php/api/city-list")
    Call<String> getCityList(@Field("state_id") String stateId);

    /**
     * Sends bazar_name and bazar_type together, so the server can tell apart same-named bazars of
     * different types.
     */
    @FormUrlEncoded
    @POST("index.php/api/result-history")
    Call<String> ResultHistoryPoll(@Field("bazar_name") String bazar, @Field("bazar_type") String bazarType);

    /**
     * Returns the balance as raw text, and the caller converts it to a number if needed.
     */
    @FormUrlEncoded
    @POST("index.php/api/wallet-balance")
    Call<String> getWalletBalance(@Field("dp_id") String dpId);

    /**
     * The message text is sent under the key massage, spelled exactly as in the annotation. The
     * wire key comes from the annotation, not from the parameter name, so renaming the parameter
     * is harmless but editing the string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("index.php/api/feedback")
    Call<String> sendFeedback(@Field("dp_id") String dpId, @Field("name") String name, @Field("app") String app, @Field("massage") String massage);

    /**
     * Posts to update-bank-details, in the plural. updateBankDetail below uses the singular path,
     * takes extra wallet-number fields and returns a typed SaveBankData.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-details")
    Call<String> updateBankDetails(@Field("dp_id") String dpId, @Field("account_holder_name") String accountHolderName,
                                      @Field("account_number") String accountNumber, @Field("ifsc_code") String ifscCode,
                                      @Field("bank_name") String bankName);

    /**
     * Sends dp_id along with macid, so the sign-out is tied to one device identifier and not only
     * to the user.
     */
    @FormUrlEncoded
    @POST("index.php/api/customer-signout")
    Call<String> customerSignOut(@Field("dp_id") String dpId, @Field("macid") String macId);

    /**
     * Keyed by appname. Other app-scoped calls here use app or app_name, so each method must keep
     * its own key string.
     */
    @FormUrlEncoded
    @POST("index.php/api/notification-popup")
    Call<String> getNotificationPopup(@Field("appname") String appname);

    /**
     * A GET with no parameters, so nothing is added to the URL.
     */
    @GET("index.php/api/how-to-play")
    Call<String> getHowToPlay();

    @POST("index.php/api/fancy-game")
    Call<String> getFancyGame(@Body Root root);

    /**
     * Ten positional String fields. The field requestfor is separate from the requesttype key that
     * submitPayment uses further down.
     */
    @FormUrlEncoded
    @POST("index.php/api/ruppe-deposit-netbanking")
    Call<String> requestPaymentUrl(@Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email,
                                           @Field("amount") String amount, @Field("requestfor") String requestfor, @Field("mobile") String mobile, @Field("address") String address,
                                           @Field("city") String city, @Field("postcode") String postCode, @Field("dp_id") String dpId);

    @FormUrlEncoded
    @POST("index.php/api/app-download")
    Call<String> appDownloadPoll(@Field("appname") String appName);

    /**
     * A GET with no parameters. The returned bank list is the likely source for the subIssuingBank
     * value in the Paymero wallet and net-banking methods.
     */
    @GET("index.php/api/paymero-banks")
    Call<String> getBankList();

    /**
     * Sends only deviceid, without dp_id.
     */
    @FormUrlEncoded
    @POST("index.php/api/block-deviceid")
    Call<String> blockDeviceId(@Field("deviceid") String deviceId);

    /**
     * Records a gateway deposit with the caller-supplied date, status and payment_id. The
     * interface generates none of these values.
     */
    @FormUrlEncoded
    @POST("index.php/api/cashfree-request")
    Call<String> addGatewayDeposit(@Field("dp_id") String dpId, @Field("date") String date, @Field("amount") String amount,
                                    @Field("note") String note, @Field("status") String status, @Field("payment_id") String paymentId);

    @FormUrlEncoded
    @POST("index.php/api/change-decimal")
    Call<String> changeDecimal(@Field("dp_id") String dpId);

    /**
     * Most keys here are camelCase, such as transactionStatus and orderId, while dp_id keeps
     * underscores. Each key must match the annotation exactly.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi-callback")
    Call<String> ourUpiCallback(@Field("transactionStatus") String status, @Field("amount") String amount, @Field("orderId") String orderId,
                                   @Field("transactionId") String transactionId, @Field("currency") String currency, @Field("dp_id") String dpId);

    /**
     * Takes a bazar and a date. getStarlineTimeList below sends the same pair of keys to a
     * different path.
     */
    @FormUrlEncoded
    @POST("index.php/api/starline-result-list")
    Call<String> getStarlineResultList(@Field("bazar") String bazar, @Field("date") String date);

    /**
     * A POST with no parameters, sent without form encoding because there are no fields.
     */
    @POST("index.php/api/king-bazar-bhav")
    Call<String> getKingBazarBhav();

    /**
     * Uses the test-view-profile path. updateProfile below uses test-update-profile, a path of the
     * same form.
     */
    @FormUrlEncoded
    @POST("index.php/api/test-view-profile")
    Call<String> viewProfile(@Field("dp_id") String dpId);

    /**
     * subIssuingBank is the last positional argument. Its camelCase key differs from the
     * underscore keys around it.
     */
    @FormUrlEncoded
    @POST("index.php/api/paymero-wallet")
    Call<String> createWalletPayment(@Field("dp_id") String dpId, @Field("amount") String amount, @Field("address") String address,
                                     @Field("city") String city, @Field("postcode") String postCode, @Field("firstname") String firstname,
                                     @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("subIssuingBank") String subIssuingBank);

    @FormUrlEncoded
    @POST("index.php/api/bazar-days")
    Call<String> getBazarDays(@Field("bazar") String bazar);

    /**
     * Identifies the user by mobile and app only, with no dp_id, since no login exists at that
     * point.
     */
    @FormUrlEncoded
    @POST("index.php/api/forget-password")
    Call<String> forgotPassword(@Field("mobile") String mobile, @Field("app") String app);

    /**
     * Uses the key app_name, with an underscore, unlike the appname key used elsewhere.
     */
    @FormUrlEncoded
    @POST("index.php/api/contact-number")
    Call<String> getContactNumber(@Field("app_name") String appname);

    /**
     * Serializes UserBidKing as the whole body. The bet data therefore follows that class's
     * structure, not form fields.
     */
    @POST("index.php/api/king-bazar-betting")
    Call<String> placeKingBazarBet(@Body UserBidKing root);

    @GET("index.php/api/ruppepaydeposit-account-get")
    Call<String> getDepositDetails(@Query("dp_id") String dpId);

    /**
     * The status field filters the returned list. Its meaning is whatever the server assigns to
     * the string.
     */
    @FormUrlEncoded
    @POST("index.php/api/king-bazar-game-list")
    Call<String> getKingBazarGameList(@Field("dp_id") String dpId, @Field("status") String status);

    /**
     * Eleven positional String fields, ending with currency. A mistake in argument order silently
     * moves values between keys.
     */
    @FormUrlEncoded
    @POST("index.php/api/ruppe-cod")
    Call<String> submitPayment(@Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email,
                                 @Field("amount") String amount, @Field("requesttype") String requestType, @Field("mobile") String mobile,
                                 @Field("address") String address, @Field("city") String city, @Field("postcode") String postCode,
                                 @Field("dp_id") String dpId, @Field("currency") String currency);


    /**
     * The user id is sent under DP_id in upper case, where the other methods use dp_id. Changing
     * the annotation string changes the key the server reads.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-game-launchurl")
    Call<String> getGameLaunchUrl(@Field("id") String id, @Field("parent") String parent,
                                     @Field("provider") String provider, @Field("DP_id") String dpId);

    /**
     * The amount is sent under the key value, not amount, and the payment method under
     * paymentName.
     */
    @FormUrlEncoded
    @POST("index.php/api/apcopaydeposit")
    Call<String> apcoPayDeposit(@Field("dp_id") String dpId, @Field("value") String value,
                                   @Field("address") String address, @Field("firstname") String firstname,
                                   @Field("lastname") String lastname, @Field("email") String email,
                                   @Field("mobile") String mobile, @Field("city") String city,
                                   @Field("postcode") String postCode, @Field("paymentName") String paymentName);

    /**
     * Cancels a withdrawal, and needs both payment_id and w_id besides dp_id.
     */
    @FormUrlEncoded
    @POST("index.php/api/cancel-withdraw")
    Call<String> cancelWithdraw(@Field("dp_id") String dpId, @Field("payment_id") String paymentId, @Field("w_id") String wId);

    /**
     * Sends name, mobile, referral_code, state and city in one request.
     */
    @FormUrlEncoded
    @POST("index.php/api/test-update-profile")
    Call<String> updateProfile(@Field("dp_id") String dpId, @Field("name") String name, @Field("mobile") String mobile,
                                  @Field("referral_code") String referralCode, @Field("state") String state,
                                  @Field("city") String city);

    @FormUrlEncoded
    @POST("index.php/api/check-kyc")
    Call<String> checkKyc(@Field("dp_id") String dpId);

    /**
     * The nine fields come in the order dp_id, amount, address, firstname, lastname, email,
     * mobile, city, postcode. Several other gateway methods here use another order, with city
     * before the name fields, so call sites cannot be copied between them unchanged.
     */
    @FormUrlEncoded
    @POST("index.php/api/payfive-payment")
    Call<String> payfivePayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * Sends a single dp_id field.
     */
    @FormUrlEncoded
    @POST("index.php/api/fund-request-list")
    Call<String> getFundRequestList(
            @Field("dp_id") String dpId
    );

    /**
     * Argument order is dp_id, amount, address, city, postcode, then the name, email and mobile
     * fields, which differs from payfivePayment even though the keys overlap.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi")
    Call<String> ourUpiPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile
    );

    /**
     * The status string filters the history the server returns.
     */
    @FormUrlEncoded
    @POST("index.php/api/wac-casino-history")
    Call<String> getWacCasinoHistory(
            @Field("dp_id") String dpId,
            @Field("status") String status
    );

    /**
     * The parameter is called status but is sent under the key mobile. Only the annotation decides
     * the key on the wire.
     */
    @FormUrlEncoded
    @POST("index.php/api/block-mobile")
    Call<String> blockMobile(@Field("mobile") String status);

    /**
     * Takes the same nine fields in the same order as payfivePayment.
     */
    @FormUrlEncoded
    @POST("index.php/api/atom-payment")
    Call<String> atomPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * Takes the same bazar and date keys as getStarlineResultList, so the two can be called with
     * the same pair of values.
     */
    @FormUrlEncoded
    @POST("index.php/api/starline-time-list")
    Call<String> getStarlineTimeList(
            @Field("bazar") String bazar,
            @Field("date") String date
    );

    /**
     * A POST with no parameters.
     */
    @POST("index.php/api/starline-bazar-list")
    Call<String> getStarlineBazarList();

    /**
     * Keyed by app, so different apps can get different rates from the same endpoint.
     */
    @FormUrlEncoded
    @POST("index.php/api/games-bhav")
    Call<String> getDailyBhav(@Field("app") String app);

    /**
     * Sends orderId, orderAmount and orderCurrency to the cashfree-verify-token path, and returns
     * whatever text the server produces for that order.
     */
    @FormUrlEncoded
    @POST("index.php/api/cashfree-verify-token")
    Call<String> createOrder(
            @Field("orderId") String orderId,
            @Field("orderAmount") String orderAmount,
            @Field("orderCurrency") String orderCurrency
    );

    /**
     * Sends a single game field.
     */
    @FormUrlEncoded
    @POST("index.php/api/games-patti")
    Call<String> getGamesPatti(@Field("game") String game);

    /**
     * A GET with no parameters.
     */
    @GET("index.php/api/paymero-walletbanks")
    Call<String> paymeroWalletBankApi();

    /**
     * Posts the same dp_id field to the same bank-detail path as getBankDetailInfo below, so both
     * produce identical requests.
     */
    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> getBankDetail(@Field("dp_id") String dpId);

    @Multipart
    @POST("index.php/api/save-pancards")
    Call<String> savePanCard(
            @Part("dp_id") RequestBody dpId,
            @Part MultipartBody.Part panCardImage);

    /**
     * Keyed by app.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-appmsg")
    Call<String> getAppMessage(@Field("app") String app);

    /**
     * The reply is decoded into ResendCode. The argument order is app then mobile, the reverse of
     * verifyOtp. Both are Strings, so passing them in verifyOtp's order compiles and sends each
     * value under the other key.
     */
    @FormUrlEncoded
    @POST("index.php/api/resend-otp")
    Call<ResendCode> resendOtp(@Field("app") String app,@Field("mobile") String mobileNo);

    /**
     * Sends the app name under the key appname, although the parameter is called app.
     */
    @FormUrlEncoded
    @POST("index.php/api/main-banner")
    Call<String> getMainBanner(@Field("appname") String app);

    @FormUrlEncoded
    @POST("index.php/api/wallet-history")
    Call<String> getWalletHistory(@Field("dp_id") String dpId);

    @FormUrlEncoded
    @POST("index.php/api/app-result-sites")
    Call<String> getAppResultSites(@Field("appname") String appname);

    /**
     * Like the other history calls, it pairs dp_id with a status filter string.
     */
    @FormUrlEncoded
    @POST("index.php/api/bet-history")
    Call<String> getBetHistory(@Field("dp_id") String dpId, @Field("status") String status);

    /**
     * A POST with no parameters.
     */
    @POST("index.php/api/upi-list")
    Call<String> getUpiDetails();

    @FormUrlEncoded
    @POST("index.php/api/app-screen")
    Call<String> getAppScreen(@Field("appname") String appname);

    /**
     * Named getWithdrawList but posted to wallet-withdraw with only dp_id, so the server decides
     * what the call returns.
     */
    @FormUrlEncoded
    @POST("index.php/api/wallet-withdraw")
    Call<String> getWithdrawList(@Field("dp_id") String dpId);

    /**
     * Keyed by app.
     */
    @FormUrlEncoded
    @POST("index.php/api/todays-player")
    Call<String> todaysPlayerRequestName(@Field("app") String app);

    /**
     * Sends start_date and end_date as plain text. The caller must format them the way the server
     * expects, since no conversion happens here.
     */
    @FormUrlEncoded
    @POST("index.php/api/monthly-bet-report")
    Call<String> montlyBetReportReqName(@Field("dp_id") String dp_id, @Field("start_date") String startDate,
                                           @Field("end_date") String endDate);

    @FormUrlEncoded
    @POST("index.php/api/check-state")
    Call<String> checkState(@Field("dp_id") String dp_id);

    /**
     * Sends id and type.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-providers")
    Call<String> getProviders(@Field("id") String id, @Field("type") String type);

    /**
     * A GET with no parameters.
     */
    @GET("index.php/api/ssg-selection")
    Call<String> getSsgSelection();

    /**
     * Nine fields, decoded into SaveBankData. airtail_money_number and the three other wallet
     * numbers are sent alongside the bank account fields in the same request.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-detail")
    Call<SaveBankData> updateBankDetail(@Field("dp_id") String dp_id, @Field("bank_name") String bankName, @Field("account_holder_name") String accountHolderName,
                                               @Field("account_number") String accountNumber, @Field("ifsc_code") String ifscCode, @Field("airtail_money_number") String airTailMoneyNumber,
                                               @Field("phone_pay_number") String phonePayNumber, @Field("paytm_number") String paytmNumber, @Field("google_pay_number") String googlePayNumber);

    /**
     * Nine fields, with postcode last.
     */
    @FormUrlEncoded
    @POST("index.php/api/zaak-payment")
    Call<String> zaakPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postCode
    );

    /**
     * Ends with the upi field after the same leading order as ourUpiPayment.
     */
    @FormUrlEncoded
    @POST("index.php/api/paymero-upi")
    Call<String> createUpiPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("upi") String upi
    );

    /**
     * Adds a state field after postcode, making ten fields.
     */
    @FormUrlEncoded
    @POST("index.php/api/grezpay")
    Call<String> grezPay(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("state") String state
    );

    /**
     * Keyed by app.
     */
    @FormUrlEncoded
    @POST("index.php/api/bazar-list")
    Call<String> getBazarList(@Field("app") String app);

    /**
     * Sends account and IFSC details with camelCase keys such as accountNo and ifscCode, next to
     * dp_id and state with their own spelling.
     */
    @FormUrlEncoded
    @POST("index.php/api/yaarpay-withdrawal")
    Call<String> yaarPayWithdrawal(
            @Field("accountName") String accountName,
            @Field("accountNo") String accountNo,
            @Field("ifscCode") String ifscCode,
            @Field("payoutBankCode") String payoutBankCode,
            @Field("amount") String amount,
            @Field("dp_id") String dpId,
            @Field("state") String state
    );

    /**
     * A GET with no parameters.
     */
    @GET("index.php/api/payment-gateways")
    Call<String> getPaymentGateways();

    // AppWebView's game link (SSG): encrypted fields, encrypted reply
    @FormUrlEncoded
    @POST("index.php/api/get-game-link")
    Call<String> getGameLink(@Field("id") String id, @Field("parent") String parent, @Field("provider") String provider,
                             @Field("dp_id") String dpId);

    // ActivityWebViewPaymentGateway: the OurUPI gateway's details, the deposit guide (encrypted) and the
    // payment request (encrypted fields, encrypted reply holding the gateway page)
    @POST("index.php/api/fetch-gateway-config")
    Call<String> fetchGatewayConfig();

    /**
     * Selects the guide by a single type field.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-deposit-guide")
    Call<String> getDepositGuide(@Field("type") String type);

    /**
     * Sends location fields (latitude, longitude, city, state, country, postal_code) with the
     * payment request. The same six keys appear in saveLocation below.
     */
    @FormUrlEncoded
    @POST("index.php/api/request-payment")
    Call<String> requestPayment(@Field("dp_id") String dpId, @Field("amount") String amount, @Field("app") String app,
                                @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("city") String city,
                                @Field("state") String state, @Field("country") String country, @Field("postal_code") String postalCode);

    /**
     * Nine fields in the same order as payfivePayment.
     */
    @FormUrlEncoded
    @POST("index.php/api/zenpay-payment")
    Call<String> zenPayPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * Filters by txnsubtypeid instead of the status key used by the other history calls.
     */
    @FormUrlEncoded
    @POST("index.php/api/casino-history")
    Call<String> getCasinoHistory(
            @Field("dp_id") String dpId,
            @Field("txnsubtypeid") String txnSubtypeId
    );

    /**
     * Same six keys and order as addGatewayDeposit, sent to a different path.
     */
    @FormUrlEncoded
    @POST("index.php/api/upi-request")
    Call<String> addUpiDeposit(
            @Field("dp_id") String dpId,
            @Field("date") String date,
            @Field("amount") String amount,
            @Field("note") String note,
            @Field("status") String status,
            @Field("payment_id") String payment_id
    );

    /**
     * Serializes UserBidStarLine as the whole body.
     */
    @POST("index.php/api/starline-betting")
    Call<String> placeStarlineBet(@Body UserBidStarLine root);

    /**
     * Named getHistory but posts to starline-game-list with dp_id and status.
     */
    @FormUrlEncoded
    @POST("index.php/api/starline-game-list")
    Call<String> getHistory(@Field("dp_id") String dpId, @Field("status") String status);

    /**
     * Five text parts plus the cheque image. Each RequestBody part is named by its annotation, and
     * the image part carries its own name.
     */
    @Multipart
    @POST("index.php/api/save-kyc-document")
    Call<String> saveKycDocument(
            @Part("dp_id") RequestBody dpId,
            @Part("account_name") RequestBody accountName,
            @Part("account_number") RequestBody accountNumber,
            @Part("ifsc_code") RequestBody ifscCode,
            @Part("bank_name") RequestBody bankName,
            @Part MultipartBody.Part chequeImage
    );

    /**
     * A GET with no parameters.
     */
    @GET("index.php/api/terms-condition")
    Call<String> getTermsCondition();

    /**
     * Keyed by app.
     */
    @FormUrlEncoded
    @POST("index.php/api/notice")
    Call<String> getNotice(@Field("app") String app);

    /**
     * Thirteen positional fields. Location and mode go under PaymentType, lat, lng and prod, each
     * spelled exactly as written.
     */
    @FormUrlEncoded
    @POST("index.php/api/payg-payment")
    Call<String> paygPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("PaymentType") String paymentType,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("prod") String prod
    );

    /**
     * Same keys and order as createUpiPayment, except that the last field is subIssuingBank
     * instead of upi.
     */
    @FormUrlEncoded
    @POST("index.php/api/paymero-deposit-netbanking")
    Call<String> createNetBankingPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("subIssuingBank") String subIssuingBank
    );

    /**
     * Serializes Root as the body, the same class that getFancyGame sends.
     */
    @POST("index.php/api/get-ssg-game-list")
    Call<String> getSsgGameList(@Body Root root);

    /**
     * Produces the same request as getBankDetail above: the same path and the same single dp_id
     * field.
     */
    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> getBankDetailInfo(@Field("dp_id") String dpId);

    /**
     * Nine fields in the same order as payfivePayment.
     */
    @FormUrlEncoded
    @POST("index.php/api/instamojo-payment")
    Call<String> instamojoPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * Uses the same bazar_name key as getBazarDate.
     */
    @FormUrlEncoded
    @POST("index.php/api/jodi-date")
    Call<String> getJodiDate(@Field("bazar_name") String bazarName);

    /**
     * A POST with no parameters.
     */
    @POST("index.php/api/king-bazar-list")
    Call<String> getKingBazarList();

    /**
     * Sends both provider_id and provider_name.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-game-list")
    Call<String> getGameList(
            @Field("provider_id") String providerId,
            @Field("provider_name") String providerName
    );

    /**
     * Eight fields, with no postcode, unlike the other gateway methods.
     */
    @FormUrlEncoded
    @POST("index.php/api/rush-payment")
    Call<String> rushPayment(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city
    );

    /**
     * Sends a single dp_id field, like checkKyc.
     */
    @FormUrlEncoded
    @POST("index.php/api/check-pan")
    Call<String> checkPan(@Field("dp_id") String dpId);

    /**
     * Thirteen positional fields, decoded into SaveData. The account password is sent as a plain
     * form field, and macid and deviceid go along with the firebase_token.
     */
    @FormUrlEncoded
    @POST("index.php/api/signup")
    Call<SaveData> signUp(@Field("name") String name, @Field("last_name") String lastName, @Field("email") String email,
                                 @Field("password") String password, @Field("mobile") String mobileNo, @Field("app") String app,
                                 @Field("firebase_token") String firebaseToken, @Field("version") String version, @Field("state") String state,
                                 @Field("city") String city, @Field("referral_code") String referralCode, @Field("macid") String macId,
                                 @Field("deviceid") String deviceId);

    /**
     * Sends dp_id and email.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-profileps")
    Call<String> updateProfilePs(@Field("dp_id") String dpId,@Field("email") String email);

    /**
     * The path is spelled resate-password exactly as the server route reads it. The user is
     * identified by dp_id, not by mobile.
     */
    @FormUrlEncoded
    @POST("index.php/api/resate-password")
    Call<String> resetPassword(@Field("dp_id") String dpId, @Field("new_password") String newPassword);

    /**
     * Serializes UserBid as the whole body.
     */
    @POST("index.php/api/users-bet")
    Call<String> placeUserBet(@Body UserBid root);

    /**
     * Sends the client version with app, and returns the server's text reply.
     */
    @FormUrlEncoded
    @POST("index.php/api/check-version")
    Call<String> checkVersion(@Field("version") String version, @Field("app") String app);

    /**
     * The reply is decoded into LoginResponse. The seven positional fields include status, macid
     * and deviceid, so the caller must supply device identifiers at login.
     */
    @FormUrlEncoded
    @POST("index.php/api/login")
    Call<LoginResponse> login
            (@Field("username") String userName,
             @Field("password") String password,
             @Field("version") String version,
             @Field("app") String app,@Field("macid") String macId
            ,@Field("status") String status,@Field("deviceid") String deviceId);


    /**
     * Sends location only, with no dp_id in the fields.
     */
    @FormUrlEncoded
    @POST("index.php/api/save-location")
    Call<String> saveLocation(@Field("latitude") String latitude, @Field("longitude") String longitude, @Field("city") String city,
                              @Field("state") String state, @Field("country") String country, @Field("postal_code") String postalCode);

    /**
     * A POST with no parameters.
     */
    @POST("index.php/api/get-history-tabs")
    Call<String> getHistoryTabs();

    @POST("index.php/api/get-profile-settings")
    Call<String> getProfileSettings();

    /**
     * Keyed by app.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-share-link")
    Call<String> getShareLink(@Field("app") String app);

    /**
     * Sends a single dp_id.
     */
    @FormUrlEncoded
    @POST("index.php/api/switch-user")
    Call<String> switchUser(@Field("dp_id") String dpId);

    @FormUrlEncoded
    @POST("index.php/api/get-bank-account-details")
    Call<String> getBankAccountDetails(@Field("dp_id") String dpId);

    /**
     * Sends bank details together with upiid and adharnumber, keyed exactly as annotated.
     */
    @FormUrlEncoded
    @POST("index.php/api/submit-bank-account-change")
    Call<String> submitBankAccountChange(@Field("dp_id") String dpId, @Field("account_holder_name") String accountHolderName,
                                         @Field("account_number") String accountNumber, @Field("ifsc_code") String ifscCode,
                                         @Field("bank_name") String bankName, @Field("upiid") String upiId,
                                         @Field("adharnumber") String aadhaarNumber);

    @POST("index.php/api/get-highest-winners")
    Call<String> getHighestWinners();

    @POST("index.php/api/get-tutorials")
    Call<String> getTutorials();

    /**
     * Adds a game field to the usual dp_id and status pair.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-game-history")
    Call<String> getGameHistory(@Field("dp_id") String dpId, @Field("game") String game, @Field("status") String status);

    /**
     * A POST with no parameters.
     */
    @POST("index.php/api/get-sports-book-tabs")
    Call<String> getSportsBookTabs();

    /**
     * Sends a single dp_id.
     */
    @FormUrlEncoded
    @POST("index.php/api/open-jetfair")
    Call<String> openJetfair(@Field("dp_id") String dpId);

    @FormUrlEncoded
    @POST("index.php/api/open-falcon")
    Call<String> openFalcon(@Field("dp_id") String dpId);

    /**
     * Like openJetfair and openFalcon, it sends only dp_id and returns the raw reply text.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-lottery-link")
    Call<String> getLotteryLink(@Field("dp_id") String dpId);
}
