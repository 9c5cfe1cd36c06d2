/*
 * Represents an entry in a competition, with its id, competition, open and expiry dates, prize and
 * game session URL, and moves it between JSON and Parcel forms. The Companion parses a JSON string
 * by hand. fromJson reads the id, then hands off to helpers for the nested competition (which in
 * turn reads the retailer), the dates and the prize, and builds the entry only if none of them
 * throws. Dates go through the shared date deserializer held by ApiClient. writeToParcel and
 * Creator must keep the same field order.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.gson.adapters.JsonElementKt;
import com.norrarex.lib.io.webservice.gson.adapters.JsonObjectKt;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionEntry implements Parcelable {
    /**
     * Holds the JSON parsing helpers; the static fromJson below forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator CREATOR = new Creator();
    @Expose
    private Competition competition;
    @Expose
    private String gameSessionUrl;
    @Expose
    private int id;
    @Expose
    private Date openedAt;
    @Expose
    private Date expiresAt;
    @Expose
    private Prize prize;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        // Returns null when the JSON lacks a required field or cannot be read.
        public final CompetitionEntry fromJson(String jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            JsonElement parse = new JsonParser().parse(jsonString);
            Intrinsics.checkExpressionValueIsNotNull(parse, "parser.parse(jsonString)");
            JsonObject asJsonObject = parse.getAsJsonObject();
            CompetitionEntry entry = null;
            try {
                // The id is required. A missing key fails the null check and a non-numeric value
                // fails getAsInt; either exception is swallowed below, which leaves entry null.
                JsonElement jsonElement = asJsonObject.get("id");
                Intrinsics.checkExpressionValueIsNotNull(jsonElement, "jsonObject.get(\"id\")");
                int asInt = jsonElement.getAsInt();
                // The nested parts are optional, and each helper returns null when its key is
                // absent. A helper that throws still aborts the whole entry.
                Competition competition = getCompetition(asJsonObject);
                Intrinsics.checkExpressionValueIsNotNull(asJsonObject, "jsonObject");
                Date openedAt = getOpenedAt(asJsonObject);
                Prize prize = getPrize(asJsonObject);
                JsonElement jsonElement2 = asJsonObject.get("gameSessionUrl");
                // A missing gameSessionUrl key gives null without calling the helper.
                String asStringOrNull = jsonElement2 != null ? JsonElementKt.asStringOrNull(jsonElement2) : null;
                Date expiresAt = getExpiresAt(asJsonObject);
                // Arguments follow the constructor order (id, competition, openedAt, prize, URL,
                // expiresAt), not the order the JSON was read in.
                entry = new CompetitionEntry(asInt, competition, openedAt, prize, asStringOrNull, expiresAt);
            } catch (Exception ignored) {
            }
            // Stays null if any step inside the try threw.
            return entry;
        }
        
        private final Prize getPrize(JsonObject jsonObject) {
            Prize prize = null;
            // Returns null when there is no prize object. Otherwise name, description, type and
            // image are each read on their own and left null when their key is absent.
            JsonObject asJsonObjectOrNull = jsonObject != null ? JsonObjectKt.getAsJsonObjectOrNull(jsonObject, "prize") : null;
            if (asJsonObjectOrNull != null) {
                JsonElement jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "name");
                // getAsString throws for values Gson cannot read as a string, such as a nested
                // object, and that makes fromJson return null.
                String asString = jsonElement != null ? jsonElement.getAsString() : null;
                jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "description");
                String asString2 = jsonElement != null ? jsonElement.getAsString() : null;
                jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "type");
                String asString3 = jsonElement != null ? jsonElement.getAsString() : null;
                jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "image");
                prize = new Prize(asString, asString2, asString3, jsonElement != null ? jsonElement.getAsString() : null);
            }
            return prize;
        }
        
        private final Competition getCompetition(JsonObject jsonObject) {
            JsonObject asJsonObjectOrNull = jsonObject != null ? JsonObjectKt.getAsJsonObjectOrNull(jsonObject, "competition") : null;
            if (asJsonObjectOrNull == null) {
                return null;
            }
            // The retailer is parsed before the scalar fields, so a retailer object missing one of
            // its keys throws before those fields are read.
            Retailer retailer = getRetailer(asJsonObjectOrNull);
            JsonElement jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "type");
            String asString = jsonElement != null ? jsonElement.getAsString() : null;
            jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "name");
            String asString2 = jsonElement != null ? jsonElement.getAsString() : null;
            jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "description");
            String asString3 = jsonElement != null ? jsonElement.getAsString() : null;
            jsonElement = JsonObjectKt.getOrNull(asJsonObjectOrNull, "termsAndConditionsUrl");
            // Same pattern as the prize: every key is optional and each is read as a plain string.
            return new Competition(retailer, asString, asString2, asString3, jsonElement != null ? jsonElement.getAsString() : null);
        }
        
        private final Date getOpenedAt(JsonObject jsonObject) {
            // An absent openedAt key gives a null date; otherwise the shared ApiClient date
            // deserializer converts the element.
            JsonElement jsonElement = jsonObject.get("openedAt");
            return jsonElement != null ? ApiClient.INSTANCE.getDateDeserializer().parseDate(jsonElement) : null;
        }
        
        private final Date getExpiresAt(JsonObject jsonObject) {
            // Optional: the entry keeps a null expiresAt when the key is missing.
            JsonElement orNull = JsonObjectKt.getOrNull(jsonObject, "expiresAt");
            return orNull != null ? ApiClient.INSTANCE.getDateDeserializer().parseDate(orNull) : null;
        }
        
        private final Retailer getRetailer(JsonObject jsonObject) {
            JsonObject asJsonObjectOrNull = JsonObjectKt.getAsJsonObjectOrNull(jsonObject, "retailer");
            if (asJsonObjectOrNull == null) {
                return null;
            }
            // Every retailer key (id, logo, name, secondaryLogoImage, primaryColor) must be
            // present. A missing one fails its null check, and fromJson then returns null for the
            // whole entry.
            JsonElement idElement = asJsonObjectOrNull.get("id");
            Intrinsics.checkExpressionValueIsNotNull(idElement, "retailerObject.get(\"id\")");
            Integer id = JsonElementKt.asIntOrNull(idElement);
            JsonElement logoElement = asJsonObjectOrNull.get("logo");
            Intrinsics.checkExpressionValueIsNotNull(logoElement, "retailerObject.get(\"logo\")");
            String logo = JsonElementKt.asStringOrNull(logoElement);
            JsonElement nameElement = asJsonObjectOrNull.get("name");
            Intrinsics.checkExpressionValueIsNotNull(nameElement, "retailerObject.get(\"name\")");
            String name = JsonElementKt.asStringOrNull(nameElement);
            JsonElement secondaryLogoElement = asJsonObjectOrNull.get("secondaryLogoImage");
            Intrinsics.checkExpressionValueIsNotNull(secondaryLogoElement, "retailerObject.get(\"secondaryLogoImage\")");
            String secondaryLogoImage = JsonElementKt.asStringOrNull(secondaryLogoElement);
            JsonElement primaryColorElement = asJsonObjectOrNull.get("primaryColor");
            Intrinsics.checkExpressionValueIsNotNull(primaryColorElement, "retailerObject.get(\"primaryColor\")");
            String primaryColor = JsonElementKt.asStringOrNull(primaryColorElement);
            // The values pass through the OrNull converters, so the id is held as a nullable
            // Integer.
            return new Retailer(id, logo, name, secondaryLogoImage, primaryColor);
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public CompetitionEntry(int id, Competition competition, Date openedAt, Prize prize, String gameSessionUrl, Date expiresAt) {
        super();
        this.id = id;
        this.competition = competition;
        this.openedAt = openedAt;
        this.prize = prize;
        this.gameSessionUrl = gameSessionUrl;
        this.expiresAt = expiresAt;
    }
    
    public final int getId() {
        return id;
    }
    
    public final void setId(int id) {
        this.id = id;
    }
    
    // Kotlin default-arguments constructor: each set bit in mask selects the default value.
    public CompetitionEntry(int id, Competition competition, Date openedAt, Prize prize, String gameSessionUrl, Date expiresAt, int mask, DefaultConstructorMarker marker) {
        // Bit 1 would be id, which has no default, so the mask starts at 2: competition 2,
        // openedAt 4, prize 8, URL 16, expiresAt 32. For example, mask 40 nulls prize and
        // expiresAt.
        this(id, (mask & 2) != 0 ? (Competition) null : competition, (mask & 4) != 0 ? (Date) null : openedAt, (mask & 8) != 0 ? (Prize) null : prize, (mask & 16) != 0 ? (String) null : gameSessionUrl, (mask & 32) != 0 ? (Date) null : expiresAt);
    }
    
    public final Competition getCompetition() {
        return competition;
    }
    
    public final void setCompetition(Competition competition) {
        this.competition = competition;
    }
    
    public final Date getOpenedAt() {
        return openedAt;
    }
    
    public final void setOpenedAt(Date openedAt) {
        this.openedAt = openedAt;
    }
    
    public final Prize getPrize() {
        return prize;
    }
    
    public final void setPrize(Prize prize) {
        this.prize = prize;
    }
    
    public final String getGameSessionUrl() {
        return gameSessionUrl;
    }
    
    public final void setGameSessionUrl(String gameSessionUrl) {
        this.gameSessionUrl = gameSessionUrl;
    }
    
    public final Date getExpiresAt() {
        return expiresAt;
    }
    
    public final void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }
    
    /**
     * Epoch milliseconds of openedAt, or 0 when it is null.
     */
    private final long getOpenedAtLong() {
        Date date = openedAt;
        return date != null ? date.getTime() : 0L;
    }
    
    /**
     * Static entry point, so Java callers need not go through Companion.
     */
    public static final CompetitionEntry fromJson(String jsonString) {
        return Companion.fromJson(jsonString);
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Parcel layout: id, competition marker and record, openedAt, prize, URL, expiresAt.
        // Creator reads in exactly this order.
        parcel.writeInt(id);
        if (competition != null) {
            parcel.writeInt(1);
            competition.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Dates go in as Serializable, which also writes a null date, so they need no marker.
        parcel.writeSerializable(openedAt);
        // writeParcelable stores the class name with the object and accepts null, so the prize
        // needs no marker either.
        parcel.writeParcelable(prize, flags);
        parcel.writeString(gameSessionUrl);
        parcel.writeSerializable(expiresAt);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            int readInt = parcel.readInt();
            // The cast is needed because the Creator returns Object.
            Competition competition = parcel.readInt() != 0 ? (Competition) Competition.CREATOR.createFromParcel(parcel) : null;
            Date openedAt = (Date) parcel.readSerializable();
            // Uses this class's loader to resolve the Prize class name stored by writeParcelable.
            Prize prize = (Prize) parcel.readParcelable(CompetitionEntry.class.getClassLoader());
            String readString = parcel.readString();
            Date expiresAt = (Date) parcel.readSerializable();
            return new CompetitionEntry(readInt, competition, openedAt, prize, readString, expiresAt);
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new CompetitionEntry[size];
        }
    }
}
