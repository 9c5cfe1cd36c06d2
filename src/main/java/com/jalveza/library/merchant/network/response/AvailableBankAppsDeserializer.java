/*
 * Turns a JSON array of bank-app objects into a list of BankApp, reading name, shortLogo and
 * longLogo from each object through the inherited readString helper. NetworkServiceFactory
 * registers this class for List.class, so Gson routes list results through it.
 */
package com.jalveza.library.merchant.network.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AvailableBankAppsDeserializer extends ResponseParser implements JsonDeserializer {

    @Override
    public Object deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        return parseBankApps(json, typeOfT, context);
    }

    public List<BankApp> parseBankApps(
            JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The body must be a JSON array whose elements are objects; getAsJsonArray and
        // getAsJsonObject throw if they are not, which stops the whole parse.
        JsonArray arr = json.getAsJsonArray();
        List<BankApp> bankApps = new ArrayList<BankApp>();

        for (JsonElement bankAppDef : arr) {
            JsonObject appDefObj = bankAppDef.getAsJsonObject();

            BankApp bankApp = new BankApp();
            // A member missing from an object leaves that field null rather than failing.
            bankApp.setName(readString(appDefObj, "name"));
            bankApp.setShortLogo(readString(appDefObj, "shortLogo"));
            bankApp.setLongLogo(readString(appDefObj, "longLogo"));
            bankApps.add(bankApp);
        }

        return bankApps;
    }
}
