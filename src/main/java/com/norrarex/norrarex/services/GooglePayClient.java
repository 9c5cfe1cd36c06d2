/*
 * Wraps the Google Pay API: checkReadyToPay builds the readiness and payment data requests as
 * JSON, asks a payments client whether the user can pay, and if so opens the payment sheet through
 * AutoResolveHelper so the result returns to the activity. parsePaymentData then reads the
 * returned PaymentData and pulls the encrypted token, its intermediate signing key and the card's
 * network, billing country, postal code and description into a BodyGooglePay. The request JSON is
 * assembled by small builder methods on a shared base, with the tokenization specification
 * carrying the gateway parameters map.
 */
package com.norrarex.norrarex.services;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.norrarex.lib.io.model.yoyo.body.BodyAdditionalCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyEncryptedCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.body.BodyIntermediateSigningKey;
import com.norrarex.norrarex.app.AppSecrets;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayClient implements GooglePayGateway {
    private final Activity activity;
    /**
     * Holds the protocol version and public key put in by the PaymentParameters constructor;
     * buildTokenizationSpecification copies it into the request JSON.
     */
    private final Map<String, String> gatewayParameters = new PaymentParameters();

    @Override
    public final boolean isGooglePayInstalled() {
        Activity current = this.activity;
        // A null activity yields false instead of a call on null; isSamsungPayInstalled below does
        // the same for its package name.
        return current != null && ContextExtensionsKt.isAppInstalled(current, "com.google.android.apps.walletnfcrel");
    }

    @Override
    public final boolean isSamsungPayInstalled() {
        Activity current = this.activity;
        return current != null && ContextExtensionsKt.isAppInstalled(current, "com.samsung.android.spayfw");
    }

    @Override
    public BodyGooglePay parsePaymentData(PaymentData paymentData) {
        // Null payment data and any JSONException while reading it both give null, so callers must
        // handle a null body.
        if (paymentData == null) {
            return null;
        }
        String json = paymentData.toJson();
        BodyGooglePay bodyGooglePay = null;
        if (json != null) {
            try {
                // The token is itself a JSON string inside tokenizationData, and the intermediate
                // signing key is a JSON string inside the token, so each is parsed again with new
                // JSONObject before its fields can be read.
                JSONObject paymentMethodData = new JSONObject(json).getJSONObject("paymentMethodData");
                JSONObject token = new JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"));
                JSONObject intermediateSignedKey = new JSONObject(token.getString("intermediateSigningKey"));
                JSONArray signatures = intermediateSignedKey.getJSONArray("signatures");
                ArrayList<String> signatureList = new ArrayList<>();
                int length = signatures.length();
                // Each signature entry that is not a String is kept as an empty string rather than
                // dropped, so the list length matches the array length; for example ["s1", 7]
                // becomes ["s1", ""].
                for (int i = 0; i < length; i++) {
                    Object item = signatures.get(i);
                    if (!(item instanceof String)) {
                        item = null;
                    }
                    String value = (String) item;
                    if (value == null) {
                        value = "";
                    }
                    signatureList.add(value);
                }
                // getJSONObject and getString throw JSONException when a key is absent, so a
                // missing info, billingAddress or cardNetwork ends in the catch below and the
                // method returns null.
                JSONObject info = paymentMethodData.getJSONObject("info");
                JSONObject billingAddress = info.getJSONObject("billingAddress");
                String cardNetwork = info.getString("cardNetwork");
                String countryCode = billingAddress.getString("countryCode");
                if (countryCode == null) {
                    countryCode = "";
                }
                String postalCode = billingAddress.getString("postalCode");
                if (postalCode == null) {
                    postalCode = "";
                }
                String description = paymentMethodData.getString("description");
                if (description == null) {
                    description = "";
                }
                // The description is passed through stripCardMask before it is stored in the
                // additional card data.
                BodyAdditionalCardData bodyAdditionalCardData = new BodyAdditionalCardData(cardNetwork, countryCode, postalCode, stripCardMask(description));
                String protocolVersion = token.getString("protocolVersion");
                String tokenSignature = token.getString("signature");
                String signedMessage = token.getString("signedMessage");
                String signedKey = intermediateSignedKey.getString("signedKey");
                List<String> list = signatureList;
                // The encrypted card data holds the token's protocolVersion, signature and
                // signedMessage plus the signing key with its collected signatures; the additional
                // card data sits beside it in the body.
                bodyGooglePay = new BodyGooglePay(new BodyEncryptedCardData(protocolVersion, tokenSignature, signedMessage, new BodyIntermediateSigningKey(signedKey, list)), bodyAdditionalCardData);
            } catch (JSONException unused) {
                // malformed payment data yields null
            }
        }
        return bodyGooglePay;
    }

    // Removes the masked-digits prefix from the card description
    private final String stripCardMask(String str) {
        // contains is case-sensitive but replace is called with ignoreCase true; once the sequence
        // is found every occurrence is removed, and a description without it comes back unchanged.
        return StringsKt.contains(str, "\u2022\u2022\u2022\u2022\u2006", false)
                ? StringsKt.replace(str, "\u2022\u2022\u2022\u2022\u2006", "", true) : str;
    }

    private final JSONObject buildBaseRequest() throws JSONException {
        // Request format version 2.0; the readiness request and the payment data request both
        // start from this base.
        JSONObject put = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        return put;
    }

    private final JSONObject buildPaymentMethod() throws JSONException {
        JSONObject buildCardParameters = buildCardParameters();
        // The payment data request needs the card method plus its tokenization specification,
        // while buildIsReadyToPayRequest uses the card parameters alone.
        buildCardParameters.put("tokenizationSpecification", buildTokenizationSpecification());
        return buildCardParameters;
    }

    private final JSONObject buildCardParameters() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "CARD");
        JSONObject parameters = new JSONObject();
        // Both PAN_ONLY and CRYPTOGRAM_3DS authentication are allowed, across five card networks.
        JSONArray authMethods = new JSONArray(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
        JSONArray cardNetworks = new JSONArray(CollectionsKt.listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"));
        parameters.put("allowedAuthMethods", authMethods);
        parameters.put("allowedCardNetworks", cardNetworks);
        // parsePaymentData reads countryCode and postalCode from the returned billingAddress and
        // returns null when it is absent, so this request and that parsing depend on each other.
        parameters.put("billingAddressRequired", true);
        parameters.put("billingAddressParameters", new JSONObject().put("format", "MIN"));
        jsonObject.put("parameters", parameters);
        return jsonObject;
    }

    private final JSONObject buildTransactionInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("totalPrice", "0.00");
        jsonObject.put("totalPriceStatus", "FINAL");
        // Country and currency come from the device defaults; for a UK English default locale that
        // gives countryCode GB and currencyCode GBP.
        Locale locale = Locale.getDefault();
        jsonObject.put("countryCode", locale.getCountry());
        Currency currency = NumberFormat.getCurrencyInstance().getCurrency();
        // If no currency is found, putting null removes the currencyCode key instead of storing a
        // null value.
        jsonObject.put("currencyCode", currency != null ? currency.getCurrencyCode() : null);
        jsonObject.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return jsonObject;
    }

    private final JSONObject buildMerchantInfo() throws JSONException {
        JSONObject put = new JSONObject().put("merchantName", "Example Merchant");
        return put;
    }

    private final JSONObject buildIsReadyToPayRequest() {
        try {
            JSONObject buildBaseRequest = buildBaseRequest();
            // Unlike buildPaymentDataRequest, a JSON failure here is rethrown unchecked instead of
            // being replaced with an empty object.
            buildBaseRequest.put("allowedPaymentMethods", new JSONArray().put(buildCardParameters()));
            return buildBaseRequest;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword lets the compiler see that this
            // branch ends.
            throw rethrow(thrown);
        }
    }

    private final JSONObject buildPaymentDataRequest() {
        try {
            JSONObject buildBaseRequest = buildBaseRequest();
            buildBaseRequest.put("allowedPaymentMethods", new JSONArray().put(buildPaymentMethod()));
            buildBaseRequest.put("transactionInfo", buildTransactionInfo());
            buildBaseRequest.put("merchantInfo", buildMerchantInfo());
            return buildBaseRequest;
        } catch (Exception unused) {
            return new JSONObject();
        }
    }

    public final JSONObject buildTokenizationSpecification() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "DIRECT");
        // new JSONObject(map) copies each gateway parameter as a string field, so the protocol
        // version and public key end up under parameters.
        jsonObject.put("parameters", new JSONObject(this.gatewayParameters));
        return jsonObject;
    }

    @Override
    public void checkReadyToPay() {
        // Google Pay environment: 3 is the test environment, 1 production
        int environment = "production".equals(AppSecrets.ApiEnvironment.SANDBOX.getApiName()) ? 1 : 3;
        // A new payments client is created on every call, bound to the activity and the
        // environment chosen above.
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(this.activity, new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
        // The payment data request is built before the readiness check, and payment data is loaded
        // only if that check's task succeeds and reports the user ready to pay.
        JSONObject paymentDataJson = buildPaymentDataRequest();
        PaymentDataRequest paymentDataRequest = PaymentDataRequest.fromJson(paymentDataJson.toString());
        String isReadyToPayJson = buildIsReadyToPayRequest().toString();
        // The listener runs when the readiness task completes and uses the paymentsClient and
        // paymentDataRequest built earlier in this same call.
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayJson)).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task) {
                // Payment data is requested only when the task succeeded and its result is exactly
                // TRUE; a failed task, a false result or a null result does nothing and reports
                // nothing back.
                if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                    PaymentDataRequest request = paymentDataRequest;
                    if (request != null) {
                        // 1040 is the request code the payment data result comes back with
                        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), GooglePayClient.this.getActivity(), 1040);
                    }
                }
            }
        });
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * The injected activity serves both as the context for the install checks and as the host that
     * receives the payment result.
     */
    @Inject
    public GooglePayClient(Activity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable, checked or not, propagates
        // unchanged; at the call site T is inferred as an unchecked type, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
