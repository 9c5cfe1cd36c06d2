/*
 * Provides the body of a Single that downloads a JSON array of logo entries from a fixed HTTPS
 * address, parses it with Gson and emits the result as a list. The read blocks on the subscribing
 * thread. Any exception from the URL, the network read or parsing goes to onError and is not
 * thrown.
 */
package com.norrarex.norrarex.offersheet;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

final class LogoFetcher<T> implements SingleOnSubscribe<List<PBBALogo>> {
    /**
     * Shared instance: it keeps no fields, so one object can serve every subscription.
     */
    public static final LogoFetcher INSTANCE = new LogoFetcher();

    @Override
    public final void subscribe(SingleEmitter<List<PBBALogo>> subscriber) {
        try {
            URL url = new URL("https://paybybankappcdn.mastercard.co.uk/static/ml/pbba_mr-89c8e9372d52a80ed4f7244038c65904/merchant-lib/banks.json");
            Charset charset = Charsets.UTF_8;

            // Reads the whole response into memory and decodes it as UTF-8 before parsing it into
            // an array.
            PBBALogo[] pbbaLogoList = new Gson().fromJson(new String(TextStreamsKt.readBytes(url), charset), PBBALogo[].class);
            subscriber.onSuccess(kotlin.collections.ArraysKt.toList(pbbaLogoList));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    LogoFetcher() {
    }
}
