/*
 * Extracts a card alias and a CVV alias from an alias service response and packs them into a
 * PciToken. The two aliases are found by separate scans, so they may come from different entries
 * in the list. A missing body, list or alias, or any exception thrown during the walk, ends in a
 * token with two empty strings. Callers therefore always get a token and must check for empty
 * values.
 */
package com.norrarex.lib.io.model.yoyo;

import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;
import com.norrarex.lib.io.model.yoyo.response.PciToken;
import com.norrarex.lib.io.model.yoyo.response.ResponseAlias;
import com.norrarex.lib.io.model.yoyo.response.ResponseAliasServiceBody;
import com.norrarex.lib.io.model.yoyo.response.ResponseAliasServiceResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PciProxyAliasServiceResponseExtKt {
    // Picks the first card alias and the first CVV alias; an empty token if either is missing.
    public static final PciToken getCardTokens(AliasServiceResponse aliasServiceResponse) {
        Intrinsics.checkParameterIsNotNull(aliasServiceResponse, "$this$cardTokens");
        try {
            ResponseAliasServiceBody body = aliasServiceResponse.getBody();
            if (body != null) {
                List<ResponseAlias> aliases = body.getAliases();
                if (aliases != null) {
                    ResponseAlias cardAliasEntry = null;
                    // The first entry whose response has a non-null card alias wins, and later
                    // ones are ignored.
                    for (ResponseAlias alias : aliases) {
                        ResponseAliasServiceResponse response = alias.getResponse();
                        if ((response != null ? response.getCardAlias() : null) != null) {
                            cardAliasEntry = alias;
                            break;
                        }
                    }
                    ResponseAliasServiceResponse cardResponse;
                    String cardAlias;
                    if (cardAliasEntry != null && (cardResponse = cardAliasEntry.getResponse()) != null) {
                        cardAlias = cardResponse.getCardAlias();
                    } else {
                        cardAlias = null;
                    }
                    ResponseAlias cvvAliasEntry = null;
                    // Scans the whole list again from the start, whatever entry held the card
                    // alias. For example, entries [card "a"] and [cvv "b"] give the token ("a",
                    // "b").
                    for (ResponseAlias alias : aliases) {
                        ResponseAliasServiceResponse response = alias.getResponse();
                        if ((response != null ? response.getCvvAlias() : null) != null) {
                            cvvAliasEntry = alias;
                            break;
                        }
                    }
                    ResponseAliasServiceResponse cvvResponse;
                    String cvvAlias;
                    if (cvvAliasEntry != null && (cvvResponse = cvvAliasEntry.getResponse()) != null) {
                        cvvAlias = cvvResponse.getCvvAlias();
                    } else {
                        cvvAlias = null;
                    }
                    // Both aliases are needed; one alone still produces the empty token.
                    if (cardAlias != null && cvvAlias != null) {
                        return new PciToken(cardAlias, cvvAlias);
                    }
                    // Both token fields take their defaults, empty strings.
                    return new PciToken("", "");
                }
            }
            return new PciToken("", "");
        } catch (Exception e) {
            return new PciToken("", "");
        }
    }
}
