// Stands in for the app's REST back end: what the server holds (retailers, outlets, menus, vouchers,
// points, seasons, help-centre articles, Pay by Bank banks from the data file; users, sessions, cards, baskets, orders
// and the activity feed made at run time) and the answers computed from it; also the competitions' game host (a page for
// each opened entry, naming its prize).
package com.norrarex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norrarex.backend.BackendServer.ApiError;
import com.norrarex.backend.BackendServer.Call;
import com.norrarex.backend.BackendServer.Raw;
import com.norrarex.lib.io.repository.ApiErrorCode;

/**
 * Reads the data file once at construction and signs up its users. After that, all state lives in
 * memory in this object, and `register` binds each route to a handler. A handler takes the
 * caller's `Account` from the `Call`, reads path, query and body values, and edits that account's
 * JSON in place. `seedList` gives each account deep copies of the data lists, so one user's
 * changes stay theirs. A single `nextId` counter numbers users, vouchers, cards, entries,
 * transactions and feed items alike.
 */
final class BackendStore {
    /** One signed-up user and everything the server keeps for them. */
    static final class Account {
        JsonObject user;
        String password, facebookToken;
        final List<JsonObject> cards = new ArrayList<>(), vouchers = new ArrayList<>(), stampCards = new ArrayList<>(),
                points = new ArrayList<>(), seasons = new ArrayList<>(), terms = new ArrayList<>(), feedback = new ArrayList<>(),
                contentFlags = new ArrayList<>(), entries = new ArrayList<>(), orders = new ArrayList<>(),
                transactions = new ArrayList<>(), activity = new ArrayList<>(), phones = new ArrayList<>();
        final Map<String, JsonObject> baskets = new HashMap<>();
        final Set<Integer> retailerSpaces = new LinkedHashSet<>(), retailerGroups = new LinkedHashSet<>();
        JsonArray preferences, balances, memberships;
        boolean marketingUndetermined = true, marketingOptedOut;
        String phoneCode;
        long id() { return user.get("id").getAsLong(); }
    }

    private final JsonObject seed;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> cardAliases = new HashMap<>();
    /** The devices (installation id and app version) that a log-in has already asked to update (a soft update). */
    private final Set<String> softPrompted = new HashSet<>();
    private long nextId = 1000;
    String baseUrl = "http://localhost:" + BackendServer.DEFAULT_PORT + "/";

    BackendStore(Path dataFile) {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read back-end data file " + dataFile, e);
        }
        for (JsonObject u : seedList("users")) {
            signUp(u.get("email").getAsString(), u.get("password").getAsString(), str(u, "firstName"), str(u, "lastName"), null, null);
        }
    }

    // region routes
    void register(BackendServer s) {
        String u = "/api/{v}/users/{user}";
        // session, sign-up, user
        s.open("POST", "/api/{v}/users", this::registerUser);
        s.open("POST", "/api/{v}/users/sessions", this::createSession);
        s.route("PUT", "/api/{v}/users/sessions/current", this::refreshSession);
        s.route("DELETE", "/api/{v}/users/sessions/{token}", this::deleteSession);
        s.open("POST", "/api/{v}/users/facebook/check-account-exists", this::facebookExists);
        s.open("POST", "/api/{v}/users/password-reset-request", this::passwordReset);
        s.open("GET", "/api/{v}/loyalty/barcode-user-stats", c -> loyaltyStats(c, null));
        s.route("POST", "/api/web/activate/{token}", c -> { if (!sessions.containsKey(c.p(0))) throw new ApiError(404, ApiErrorCode.EMAIL_TOKEN_EXPIRED, "Unknown token"); return null; });
        s.route("GET", u, c -> userData(c.account));
        s.route("PUT", u, this::updateUser);
        s.route("POST", u + "/verify-password", c -> { checkPassword(c.account, str(c.body, "password")); return null; });
        s.route("POST", u + "/verificationemail", c -> null);
        s.route("GET", u + "/balances", c -> obj("balances", c.account.balances));
        s.route("GET", u + "/memberships", c -> obj("memberships", c.account.memberships));
        s.route("GET", u + "/content-flags", c -> obj("contentFlags", arr(c.account.contentFlags)));
        s.route("DELETE", u + "/content-flags/{flag}", c -> {
            remove(c.account.contentFlags, f -> str(f, "id").equals(c.p(2)), "content flag");
            return obj("contentFlags", arr(c.account.contentFlags));
        });
        s.route("GET", u + "/announcements", c -> obj("announcements", seed.get("announcements")));
        s.route("GET", u + "/preferences", c -> obj("groups", c.account.preferences));
        s.route("POST", u + "/preferences/bulk-update", this::updatePreferences);
        s.route("GET", u + "/preferences/status", c -> marketing(c.account));
        s.route("PUT", u + "/preferences/opt-in-marketing", this::optInMarketing);
        s.route("GET", u + "/terms-and-conditions", c -> obj("terms", arr(c.account.terms)));
        s.route("POST", u + "/terms-and-conditions", this::acceptTermsV2);
        s.route("GET", u + "/terms-and-conditions/pending", c -> { checkAppVersion(c, 426); return pendingTerms(c.account); });
        s.route("POST", u + "/terms-and-conditions/accept", c -> { checkAppVersion(c, 426); return acceptTerms(c); });
        s.route("GET", u + "/phones", c -> { checkAppVersion(c, 426); return obj("phones", arr(c.account.phones)); });
        s.route("POST", u + "/phones", c -> { checkAppVersion(c, 426); return setPhone(c); });
        s.route("POST", u + "/phones/enter-code", c -> { checkAppVersion(c, 426); return enterPhoneCode(c); });
        s.route("GET", u + "/feedback", c -> obj("userFeedbacks", arr(c.account.feedback)));
        s.route("PUT", u + "/feedback/{id}", c -> { remove(c.account.feedback, f -> str(f, "id").equals(c.p(2)), "feedback"); return null; });
        s.route("DELETE", u + "/feedback/{id}", c -> { remove(c.account.feedback, f -> str(f, "id").equals(c.p(2)), "feedback"); return null; });
        s.route("GET", u + "/referral-campaigns", c -> obj("referralCampaigns", seed.get("referralCampaigns")));
        s.route("PUT", u + "/refer/{campaign}", this::referToCampaign);
        s.route("POST", u + "/referral", this::addReferral);
        s.route("POST", u + "/friends_on_yoyo", this::friendsOnYoyo);
        s.route("GET", u + "/competition-entries", c -> obj("entries", arr(c.account.entries)));
        s.route("POST", u + "/competition-entries/{entry}/open", this::openEntry);
        s.open("GET", "/games/{entry}", this::gamePage);
        // retailers and outlets
        s.route("GET", "/api/{v}/retailer-spaces", this::nearbyRetailers);
        s.route("GET", u + "/retailer-spaces", c -> userRetailers(c.account));
        s.route("POST", u + "/retailer-spaces/bulk-add", c -> { c.account.retailerSpaces.addAll(ids(c.body, "retailerIds")); return userRetailers(c.account); });
        s.route("DELETE", u + "/retailer-spaces/bulk-delete", c -> { c.account.retailerSpaces.removeAll(ids(c.body, "retailerIds")); return userRetailers(c.account); });
        s.route("GET", "/api/{v}/retailer-groups", c -> retailerGroups(c.account, c.q("type")));
        s.route("PUT", u + "/retailer-groups/{pk}", this::toggleRetailerGroup);
        s.route("GET", "/api/{v}/locations", this::outlets);
        // vouchers, rewards, points
        s.route("GET", u + "/vouchers", this::vouchers);
        s.route("POST", u + "/vouchers/{id}/share", this::shareVoucher);
        s.route("POST", u + "/vouchers/{id}/start-redemption-timer", this::startTimer);
        s.route("GET", u + "/points", c -> obj("points", arr(filter(c.account.points, "retailerId", c.q("retailer_pk")))));
        s.route("POST", u + "/points/{reward}/redeem", this::redeemPoints);
        s.route("GET", u + "/stamp-cards", c -> obj("stampCards", arr(filter(c.account.stampCards, "retailerId", c.q("retailer_pk")))));
        s.route("GET", u + "/discounts", c -> obj("discounts", arr(filter(seedList("discounts"), "retailerId", c.q("retailer_pk")))));
        s.route("GET", u + "/in-app-purchase-items", this::inAppPurchases);
        s.route("POST", u + "/in-app-purchase-items/{iap}/purchase", this::purchaseInApp);
        s.route("POST", "/api/{v}/integrations/pbba/payments", this::createPbba);
        s.route("GET", "/api/{v}/integrations/pbba/transactions/{id}", c -> obj("status", "DECLINED", "vouchers", new JsonArray()));
        // the Pay by Bank app's list of banks, with their logos, as its CDN serves it
        s.open("GET", "/static/ml/{build}/merchant-lib/banks.json", c -> new Raw("application/json", seed.get("pbbaBanks").toString()));
        s.route("POST", u + "/loyalty-cards/merge", c -> loyaltyStats(c, c.account));
        // seasons
        s.route("GET", u + "/retailers/{r}/seasons", c -> {
            JsonObject first = first(c.account.seasons, "retailerId", c.p(2));
            return obj("season", first == null ? null : season(c.account, str(first, "id")));
        });
        s.route("GET", u + "/retailers/{r}/seasons/{id}", c -> obj("season", season(c.account, c.p(3))));
        s.route("POST", u + "/retailers/{r}/seasons/{id}/claim/{reward}", this::claimSeasonReward);
        // wallet and cards
        s.open("GET", "/api/{v}/payments/providers", c -> seed.get("paymentProviders"));
        s.route("GET", u + "/payments/methods", c -> paymentSources(c.account, null));
        s.route("POST", u + "/payments/cards", this::addCard);
        s.route("POST", u + "/payments/cards/google-pay", this::addGooglePayCard);
        s.route("PUT", u + "/payments/cards/{card}", this::renameCard);
        s.route("DELETE", u + "/payments/cards/{card}", this::deleteCard);
        s.route("GET", "/api/{v}/android-pay/generate", c -> new Raw("text/plain", Base64.getEncoder().encodeToString((me(c).id() + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8))));
        s.open("POST", "/upp/jsp/XML_AliasGateway.jsp", this::aliasGateway);
        // ordering
        s.route("GET", u + "/retailers/{r}/menus", c -> obj("menus", arr(filter(seedList("menus"), "retailerId", c.p(2))), "retailerIds", arr(c.p(2))));
        s.route("GET", "/api/{v}/retailers/{r}/outlet/{o}/menus", this::orderingMenus);
        s.route("POST", "/api/{v}/generate-signed-uri", c -> obj("signedUri", str(c.body, "redirectUri") + "?signature=" + Integer.toHexString((c.token + str(c.body, "redirectUri")).hashCode())));
        s.route("GET", u + "/retailers/{r}/orderahead", this::orderAhead);
        s.route("POST", "/api/{v}/ordering/users/{user}/baskets", c -> basket(c, null));
        s.route("PUT", "/api/{v}/ordering/users/{user}/baskets/{basket}", c -> basket(c, c.p(2)));
        s.route("POST", "/api/{v}/ordering/users/{user}/orders", this::createOrder);
        s.route("GET", "/api/{v}/ordering/users/{user}/orders", this::orders);
        s.route("GET", "/api/{v}/ordering/users/{user}/orders/{order}", c -> find(c.account.orders, "uuid", c.p(2), "order"));
        // activity feed, transactions
        s.route("GET", u + "/activity-feed", c -> obj("activityFeed", arr(c.account.activity)));
        s.route("GET", u + "/transactions/{ref}", this::transaction);
        // help centre and app details
        s.route("GET", "/api/{v}/customer_support/categories", c -> obj("categories", help("categories")));
        s.route("GET", "/api/{v}/customer_support/tags", c -> obj("tags", help("tags")));
        s.route("GET", "/api/{v}/customer_support/popular_articles", c -> popularArticles());
        s.open("GET", "/api/{v}/api_client", c -> seed.get("appDetails"));
    }
    // endregion

    // region session and user
    Account authorise(String token, String userId) {
        Long owner = token == null || token.isEmpty() ? null : sessions.get(token);
        if (owner == null && (userId != null || (token != null && !token.isEmpty()))) throw new ApiError(401, "Session expired, please log in again");
        if (userId != null && !String.valueOf(owner).equals(userId)) throw new ApiError(403, "Not allowed for this user");
        return owner == null ? null : accounts.get(owner);
    }

    private Object registerUser(Call c) {
        String email = str(c.body, "email"), password = str(c.body, "password"), facebook = str(c.body, "facebook_token");
        if (email.isEmpty() || (password.isEmpty() && facebook.isEmpty())) throw bad("Email and password are required");
        if (byEmail(email) != null) throw new ApiError(409, ApiErrorCode.EMAIL_ALREADY_TAKEN_ERROR_CODE, "An account with this email already exists");
        checkDateOfBirth(c.body.get("dateOfBirth"));
        Account a = signUp(email, password, str(c.body, "firstName"), str(c.body, "lastName"), c.body.get("dateOfBirth"), str(c.body, "referralCode"));
        a.facebookToken = facebook.isEmpty() ? null : facebook;
        return sessionData(a, c, true);
    }

    private Account signUp(String email, String password, String first, String last, JsonElement dateOfBirth, String referralCode) {
        Account a = new Account();
        long id = ++nextId;
        a.password = password;
        a.user = obj("id", id, "email", email, "firstName", first, "lastName", last, "dateOfBirth", dateOfBirth,
                "phoneNumber", null, "inviteCode", referralCode == null || referralCode.isEmpty() ? null : referralCode,
                "referralCode", "REF" + id, "activated", true, "verified", false, "detailsConfirmed", !first.isEmpty(),
                "phoneVerificationStatus", "NOT_VERIFIED", "hasFundingSource", false,
                "autoTopup", obj("enabled", false), "paymentPolicy", null, "hasRetailerGroup", false, "discoverable", true,
                "social", new JsonArray(), "segments", new JsonArray(), "deviceToken", null,
                "loyaltyCode", obj("barcode", String.format("9%011d", id), "id", id), "createdAt", now(),
                "cachedMixpanelUuid", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString(), "updatedAt", now(), "hasStudentEmail", false);
        for (JsonObject v : seedList("vouchers")) a.vouchers.add(newVoucher(v, id));
        a.points.addAll(seedList("points"));
        a.stampCards.addAll(seedList("stampCards"));
        a.seasons.addAll(seedList("seasons"));
        a.terms.addAll(seedList("terms"));
        a.feedback.addAll(seedList("feedback"));
        a.contentFlags.addAll(seedList("contentFlags"));
        a.entries.addAll(seedList("competitionEntries"));
        a.preferences = seedArray("preferences");
        a.balances = seedArray("balances");
        a.memberships = seedArray("memberships");
        accounts.put(id, a);
        return a;
    }

    private Object createSession(Call c) {
        checkAppVersion(c, 401);
        Account a;
        String facebook = str(c.body, "facebook_token");
        if (!facebook.isEmpty()) {
            a = accounts.values().stream().filter(x -> facebook.equals(x.facebookToken)).findFirst().orElse(null);
            if (a == null) throw new ApiError(401, "No account is linked to this Facebook login");
        } else {
            a = byEmail(str(c.body, "email"));
            // 400, not 401: a log-in 401 is the app-update answer (AccountRepository), which the log-in screen leaves to that prompt
            if (a == null || !a.password.equals(str(c.body, "password"))) throw new ApiError(400, ApiErrorCode.INCORRECT_USER_PASSWORD, "Incorrect email or password");
        }
        return sessionData(a, c, false);
    }

    /** The caller's account, for routes that carry the session only in the Yoyo-Token header. */
    private static Account me(Call c) {
        if (c.account == null) throw new ApiError(401, "Session expired, please log in again");
        return c.account;
    }

    private Object refreshSession(Call c) {
        Account a = me(c);
        sessions.remove(c.token);
        return sessionData(a, c, false);
    }

    private Object deleteSession(Call c) {
        if (sessions.remove(c.p(1)) == null) throw notFound("No such session");
        return null;
    }

    private JsonObject sessionData(Account a, Call c, boolean registered) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, a.id());
        JsonObject session = obj("id", ++nextId, "expires", System.currentTimeMillis() / 1000 + 30L * 24 * 3600, "invalidated", false,
                "token", token, "userId", a.id(), "deviceId", str(c.body, "deviceId"),
                "barcodeOtpSeedBase64", Base64.getEncoder().encodeToString(token.substring(0, 20).getBytes(StandardCharsets.UTF_8)),
                "barcodeToken", Math.abs((long) token.hashCode()), "createdAt", now(), "updatedAt", now());
        return obj("balances", a.balances, "user", a.user, "session", session, "meta", obj("didRegister", registered));
    }

    private Object facebookExists(Call c) {
        String token = str(c.body, "access_token");
        return obj("accountExists", accounts.values().stream().anyMatch(a -> token.equals(a.facebookToken)));
    }

    private Object passwordReset(Call c) {
        if (byEmail(str(c.body, "email")) == null) throw notFound("No account with this email");
        return null;
    }

    private JsonObject userData(Account a) {
        a.user.addProperty("hasFundingSource", !a.cards.isEmpty());
        a.user.addProperty("hasRetailerGroup", !a.retailerGroups.isEmpty());
        return obj("user", a.user, "promoCodeType", null);
    }

    private Object updateUser(Call c) {
        Account a = c.account;
        JsonObject b = c.body;
        if (b.has("oldPassword")) {
            checkPassword(a, str(b, "oldPassword"));
            if (str(b, "password").length() < 6) throw bad(ApiErrorCode.PASSWORD_DOES_NOT_MEET_SECURITY_REQUIREMENTS, "The new password is too short");
            a.password = str(b, "password");
        }
        if (b.has("email") && !str(b, "email").equals(str(a.user, "email")) && byEmail(str(b, "email")) != null) throw new ApiError(409, ApiErrorCode.EMAIL_ALREADY_TAKEN_ERROR_CODE, "An account with this email already exists");
        for (String k : new String[]{"email", "firstName", "lastName", "dateOfBirth", "discoverable", "deviceToken"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) a.user.add(k, b.get(k));
        }
        if (!str(b, "referralCode").isEmpty()) a.user.addProperty("inviteCode", str(b, "referralCode"));
        if (b.has("firstName")) a.user.addProperty("detailsConfirmed", true);
        a.user.addProperty("updatedAt", now());
        return userData(a);
    }

    private void checkPassword(Account a, String password) {
        if (!a.password.equals(password)) throw new ApiError(401, ApiErrorCode.INCORRECT_USER_PASSWORD, "Incorrect password");
    }

    /** A date of birth younger than the minimum user age the back end gives the app (appDetails) is refused. */
    private void checkDateOfBirth(JsonElement dateOfBirth) {
        JsonElement minimum = seed.has("appDetails") ? seed.getAsJsonObject("appDetails").get("minimumUserAge") : null;
        if (dateOfBirth == null || dateOfBirth.isJsonNull() || minimum == null || minimum.isJsonNull()) return;
        LocalDate born = LocalDate.parse(dateOfBirth.getAsString().substring(0, 10));
        if (Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears() < minimum.getAsInt()) {
            throw bad(ApiErrorCode.DATE_OF_BIRTH, "You must be at least " + minimum.getAsInt() + " years old to sign up");
        }
    }

    /**
     * The app's version, from its Yoyo-Client header (Android/release/version/build/type), against the versions in the
     * data's appUpdate: below minimumVersion it must update (a hard update, refused every time), below
     * recommendedVersion it is asked to (a soft one). A soft update is a prompt, not a refusal: the log-in answers it
     * once to each device (the installation id its body carries) at that version, and lets that device in after; other
     * calls do not ask. The answer carries the title and text the app shows.
     */
    private void checkAppVersion(Call c, int http) {
        JsonObject update = seed.has("appUpdate") ? seed.getAsJsonObject("appUpdate") : null;
        String[] client = c.client == null ? new String[0] : c.client.split("/");
        if (update == null || client.length < 3) return;
        boolean hard = older(client[2], str(update, "minimumVersion"));
        if (!hard && (http != 401 || !older(client[2], str(update, "recommendedVersion")) || !softPrompted.add(str(c.body, "deviceId") + "/" + client[2]))) return;
        throw new ApiError(http, ApiErrorCode.APP_UPDATE_REQUIRED, str(update, "title"),
                obj("title", update.get("title"), "text", update.get("text"), "isSoft", !hard));
    }

    /** Whether dotted version a is below b (missing parts count as 0); a version that is not numbers is not. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) return p < q;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * While the user has a pending term that the data marks as required, the back end serves only the terms (and the
     * session): anything else is refused with USER_MUST_ACCEPT_TERMS_AND_CONDITIONS and the term's prompt.
     */
    void checkTerms(Account a, String path) {
        if (a == null || path.contains("/terms-and-conditions") || path.contains("/sessions")) return;
        for (JsonObject t : a.terms) {
            if ("pending".equals(str(t, "state")) && t.has("required") && t.get("required").getAsBoolean()) {
                throw new ApiError(401, ApiErrorCode.USER_MUST_ACCEPT_TERMS_AND_CONDITIONS, str(t, "promptMessage"));
            }
        }
    }

    private Object updatePreferences(Call c) {
        for (JsonElement sent : c.body.getAsJsonArray("preferences")) {
            for (JsonElement g : c.account.preferences) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("preferences")) {
                    if (str(p.getAsJsonObject(), "id").equals(str(sent.getAsJsonObject(), "id"))) {
                        p.getAsJsonObject().add("enabled", sent.getAsJsonObject().get("enabled"));
                    }
                }
            }
        }
        c.account.marketingUndetermined = false;
        return null;
    }

    private Object optInMarketing(Call c) {
        for (JsonElement g : c.account.preferences) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("preferences")) {
                if (str(p.getAsJsonObject(), "type").equalsIgnoreCase("marketing")) p.getAsJsonObject().addProperty("enabled", true);
            }
        }
        c.account.marketingUndetermined = false;
        c.account.marketingOptedOut = false;
        return marketing(c.account);
    }

    private JsonObject marketing(Account a) {
        boolean anyOn = false;
        for (JsonElement g : a.preferences) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("preferences")) {
                anyOn |= str(p.getAsJsonObject(), "type").equalsIgnoreCase("marketing") && p.getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        return obj("isUndetermined", a.marketingUndetermined, "isOptedOut", !a.marketingUndetermined && !anyOn);
    }

    private Object acceptTermsV2(Call c) {
        setTermStates(c.account, c.body.get("accept"), "accepted");
        setTermStates(c.account, c.body.get("withdraw"), "withdrawn");
        return obj("terms", arr(c.account.terms));
    }

    private void setTermStates(Account a, JsonElement ids, String state) {
        if (ids == null || !ids.isJsonArray()) return;
        for (JsonElement id : ids.getAsJsonArray()) find(a.terms, "id", id.getAsString(), "term").addProperty("state", state);
    }

    private JsonObject pendingTerms(Account a) {
        JsonArray pending = new JsonArray();
        for (JsonObject t : a.terms) if ("pending".equals(str(t, "state"))) pending.add(str(t, "title"));
        return obj("terms", pending, "state", pending.size() == 0 ? "accepted" : "pending");
    }

    private Object acceptTerms(Call c) {
        JsonArray sent = c.body.has("terms") ? c.body.getAsJsonArray("terms") : new JsonArray();
        for (JsonObject t : c.account.terms) {
            for (JsonElement name : sent) {
                if (name.getAsString().equals(str(t, "title")) || name.getAsString().equals(str(t, "id"))) t.addProperty("state", "accepted");
            }
        }
        return pendingTerms(c.account);
    }

    private Object setPhone(Call c) {
        Account a = c.account;
        String number = str(c.body, "number");
        if (c.body.has("password") && !c.body.get("password").isJsonNull()) checkPassword(a, str(c.body, "password"));
        // A number another user holds is moved only when the password is given (the app then asks for it).
        else if (accounts.values().stream().anyMatch(x -> x != a && number.equals(str(x.user, "phoneNumber")))) throw new ApiError(409, ApiErrorCode.INCORRECT_USER_PASSWORD, "This phone number is already registered");
        if (!number.matches("\\+?[0-9 ]{7,16}")) throw bad("This phone number is not valid");
        JsonObject phone = a.phones.stream().filter(p -> number.equals(str(p, "phoneNumber"))).findFirst().orElse(null);
        if (phone == null) {
            phone = obj("phoneNumber", number, "state", "PENDING", "leftSmsCount", 3, "codeEnterAttemptsLeft", 3);
            a.phones.add(phone);
        }
        if (phone.get("leftSmsCount").getAsInt() <= 0) throw new ApiError(429, "No more codes can be sent to this number");
        phone.addProperty("leftSmsCount", phone.get("leftSmsCount").getAsInt() - 1);
        a.phoneCode = String.format("%04d", Math.floorMod((number + UUID.randomUUID()).hashCode(), 10000));
        // This stub sends no text message: it only prints the verification code to standard
        // output, where whoever is testing reads it and enters it in the app.
        System.out.println("[backend] SMS code for " + number + ": " + a.phoneCode);
        return phone;
    }

    private Object enterPhoneCode(Call c) {
        Account a = c.account;
        JsonObject phone = a.phones.stream().filter(p -> "PENDING".equals(str(p, "state"))).reduce((x, y) -> y)
                .orElseThrow(() -> new ApiError(404, ApiErrorCode.NO_PHONE_TO_VERIFY, "No phone number is waiting for a code"));
        int left = phone.get("codeEnterAttemptsLeft").getAsInt();
        if (left <= 0) throw new ApiError(403, "Too many wrong codes");
        if (!str(c.body, "code").equals(a.phoneCode)) {
            phone.addProperty("codeEnterAttemptsLeft", left - 1);
            throw new ApiError(left - 1 <= 0 ? 403 : 400, "The code is not correct");
        }
        phone.addProperty("state", "VERIFIED");
        a.user.add("phoneNumber", phone.get("phoneNumber"));
        a.user.addProperty("phoneVerificationStatus", "VERIFIED");
        return phone;
    }

    private Object referToCampaign(Call c) {
        JsonObject campaign = find(seedList("referralCampaigns"), "campaignId", c.p(2), "referral campaign");
        return obj("branchUrl", baseUrl + "refer/" + c.p(2) + "?code=" + str(c.account.user, "referralCode"), "referralCampaign", campaign);
    }

    private Object addReferral(Call c) {
        String code = str(c.body, "code");
        Account referrer = accounts.values().stream().filter(x -> code.equalsIgnoreCase(str(x.user, "referralCode"))).findFirst().orElse(null);
        if (referrer == null) throw new ApiError(404, ApiErrorCode.REFERRAL_CAMPAIGN_EXPIRED, "This referral code is not valid");
        if (referrer == c.account || !str(c.account.user, "inviteCode").isEmpty()) throw bad(ApiErrorCode.REFERRAL_USER_NOT_ENTITLED, "A referral code cannot be used on this account");
        c.account.user.addProperty("inviteCode", code);
        return userData(c.account);
    }

    private Object friendsOnYoyo(Call c) {
        JsonArray found = new JsonArray();
        for (JsonElement t : c.body.getAsJsonArray("tokens")) {
            for (Account a : accounts.values()) {
                String hash = sha256(str(a.user, "phoneNumber"));
                // the app sends the first characters of each contact's number hash; a match gives back a longer prefix of it
                if (a != c.account && a.user.get("discoverable").getAsBoolean() && !str(a.user, "phoneNumber").isEmpty() && hash.startsWith(t.getAsString().toLowerCase(Locale.ROOT))) found.add(hash.substring(0, 6));
            }
        }
        return obj("tokens", found);
    }

    /** The SHA-256 of a phone number in hex, as the app hashes its contacts' numbers. */
    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user opens an entry: its prize vouchers go into the wallet; a prize of the "thirdParty" type is a third
     * party's (name and image), which sends it. The first opening leaves the earned prize in the activity feed.
     */
    private Object openEntry(Call c) {
        JsonObject entry = find(c.account.entries, "id", c.p(2), "competition entry");
        boolean first = !entry.has("openedAt") || entry.get("openedAt").isJsonNull();
        if (first) entry.addProperty("openedAt", now());
        JsonArray won = new JsonArray(), prizeVouchers = new JsonArray();
        for (JsonElement v : entry.has("prizeVouchers") && entry.get("prizeVouchers").isJsonArray() ? entry.getAsJsonArray("prizeVouchers") : new JsonArray()) {
            JsonObject voucher = newVoucher(v.getAsJsonObject(), c.account.id());
            c.account.vouchers.add(voucher);
            won.add(voucher.get("id"));
            prizeVouchers.add(obj("voucherId", voucher.get("id")));
        }
        entry.remove("prizeVouchers");
        JsonObject prize = child(entry, "prize");
        JsonObject thirdParty = "thirdParty".equalsIgnoreCase(str(prize, "type")) ? obj("name", prize.get("name"), "image", prize.get("image")) : null;
        if (first && (won.size() > 0 || thirdParty != null)) {
            JsonObject competition = entry.has("competition") ? entry.getAsJsonObject("competition") : new JsonObject();
            JsonObject retailer = competition.has("retailer") ? competition.getAsJsonObject("retailer") : new JsonObject();
            activity(c.account, "EARNED", obj("type", "USER PRIZE", "id", entry.get("id")), obj("type", "RETAILER", "id", retailer.get("id")),
                    obj("createdAt", now(), "retailerId", retailer.get("id"), "retailerName", retailer.get("name"), "prizeName", str(prize, "name"),
                            "competitionType", competition.get("type"), "vouchers", prizeVouchers, "thirdPartyPrize", thirdParty));
        }
        // the game host is this stand-in: an opened entry without a game of its own gets a page here that names its prize
        if (!entry.has("gameSessionUrl")) entry.addProperty("gameSessionUrl", gameUrl(str(entry, "id")));
        return obj("vouchers", won, "thirdPartyPrize", thirdParty, "gameSessionUrl", entry.get("gameSessionUrl"));
    }

    /** The game host's page at a game session URL this stand-in handed out: the competition and the entry's prize. */
    private Object gamePage(Call c) {
        for (Account a : accounts.values()) {
            for (JsonObject entry : a.entries) {
                if (!gameUrl(c.p(0)).equals(str(entry, "gameSessionUrl"))) continue;
                JsonObject prize = child(entry, "prize");
                String title = html(str(child(entry, "competition"), "name")), name = html(str(prize, "name"));
                return new Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + (name.isEmpty() ? "No prize this time." : "You won " + name + ".") + "</p><p>" + html(str(prize, "description")) + "</p></body></html>");
            }
        }
        throw new ApiError(404, "Unknown game session");
    }

    private String gameUrl(String entryId) {
        return baseUrl + "games/" + entryId;
    }

    /** The object under key, or null where there is none. */
    private static JsonObject child(JsonObject o, String key) {
        return o.get(key) instanceof JsonObject ? o.getAsJsonObject(key) : null;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
    // endregion

    // region retailers and outlets
    private Object nearbyRetailers(Call c) {
        List<JsonObject> spaces = new ArrayList<>();
        for (JsonObject r : seedList("retailerSpaces")) {
            if (r.get("invisible").getAsBoolean()) continue;
            if (c.q("lat") != null && c.q("long") != null) {
                double best = Double.MAX_VALUE;
                for (JsonObject o : filter(seedList("outlets"), "retailerId", str(r, "retailerId"))) best = Math.min(best, distance(o, c.q("lat"), c.q("long")));
                if (best < Double.MAX_VALUE) r.addProperty("closestOutletInKm", best);
            }
            spaces.add(r);
        }
        spaces.sort((x, y) -> Double.compare(num(x, "closestOutletInKm"), num(y, "closestOutletInKm")));
        return obj("retailerSpaces", arr(spaces));
    }

    private JsonObject userRetailers(Account a) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : seedList("retailerSpaces")) if (a.retailerSpaces.contains(r.get("retailerId").getAsInt())) mine.add(r);
        return obj("retailerSpaces", arr(mine));
    }

    private JsonObject retailerGroups(Account a, String type) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : seedList("retailerGroups")) {
            if (type != null && !type.equals(str(g, "type"))) continue;
            g.addProperty("isSelected", a != null && a.retailerGroups.contains(g.get("id").getAsInt()));
            groups.add(g);
        }
        return obj("retailerGroups", arr(groups));
    }

    private Object toggleRetailerGroup(Call c) {
        int pk = Integer.parseInt(c.p(2));
        find(seedList("retailerGroups"), "id", c.p(2), "retailer group");
        if (!c.account.retailerGroups.remove(pk)) c.account.retailerGroups.add(pk);
        return retailerGroups(c.account, null);
    }

    private Object outlets(Call c) {
        List<JsonObject> found = new ArrayList<>();
        String search = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
        for (JsonObject o : filter(seedList("outlets"), "retailerId", c.q("retailer_pk"))) {
            String retailer = str(find(seedList("retailerSpaces"), "retailerId", str(o, "retailerId"), "retailer"), "name");
            if (!(str(o, "name") + " " + str(o, "address") + " " + retailer).toLowerCase(Locale.ROOT).contains(search)) continue;
            double km = distance(o, c.q("user_lat") != null ? c.q("user_lat") : c.q("lat"), c.q("user_long") != null ? c.q("user_long") : c.q("long"));
            if (c.q("radius") != null && distance(o, c.q("lat"), c.q("long")) > Double.parseDouble(c.q("radius"))) continue;
            o.getAsJsonObject("location").addProperty("distance", km);
            o.addProperty("retailerName", retailer);
            found.add(o);
        }
        found.sort((x, y) -> Double.compare(x.getAsJsonObject("location").get("distance").getAsDouble(), y.getAsJsonObject("location").get("distance").getAsDouble()));
        return obj("outlets", arr(found));
    }

    /** Great-circle distance in km from the outlet to the given point (0 when none is given). */
    private static double distance(JsonObject outlet, String lat, String lng) {
        if (lat == null || lng == null) return 0;
        JsonObject l = outlet.getAsJsonObject("location");
        double la1 = Math.toRadians(l.get("lat").getAsDouble()), la2 = Math.toRadians(Double.parseDouble(lat));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(lng) - l.get("long").getAsDouble());
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 1000) / 1000.0;
    }

    private JsonObject retailer(String retailerId) {
        JsonObject r = find(seedList("retailerSpaces"), "retailerId", retailerId, "retailer");
        return obj("id", r.get("retailerId"), "logo", r.get("extraLogoImage"), "name", r.get("name"),
                "secondaryLogoImage", r.get("secondaryLogoImage"), "primaryColor", r.get("primaryColor"));
    }
    // endregion

    // region vouchers, rewards, points, seasons
    private JsonObject newVoucher(JsonObject template, long userId) {
        JsonObject v = template.deepCopy();
        long id = ++nextId;
        v.addProperty("id", id);
        v.addProperty("code", "V" + userId + "-" + id);
        if (!v.has("entityId")) v.addProperty("entityId", id); // the id its barcode carries
        v.addProperty("createdAt", now());
        v.addProperty("redemptions", 0);
        if (!v.has("isValid")) v.addProperty("isValid", true);
        for (String k : new String[]{"displayOutlets", "attributes"}) if (!v.has(k)) v.add(k, new JsonArray());
        for (String k : new String[]{"isAvailableForAllOutlets", "canShare"}) if (!v.has(k)) v.addProperty(k, true);
        return v;
    }

    private Object vouchers(Call c) {
        boolean all = "true".equalsIgnoreCase(c.q("includeInactive"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : filter(c.account.vouchers, "retailerId", c.q("retailer_pk"))) if (all || v.get("isValid").getAsBoolean()) list.add(v);
        return obj("vouchers", arr(list));
    }

    private Object shareVoucher(Call c) {
        Account a = c.account;
        JsonObject voucher = find(a.vouchers, "id", c.p(2), "voucher");
        if (!voucher.get("isValid").getAsBoolean() || !voucher.get("canShare").getAsBoolean()) throw bad("This voucher cannot be shared");
        if (c.body.size() == 0) {
            return obj("branchUrl", baseUrl + "vouchers/" + c.p(2) + "/claim?from=" + a.id());
        }
        String recipient = str(c.body, "recipient");
        Account to = byEmail(recipient);
        if (to == null) to = accounts.values().stream().filter(x -> recipient.equals(str(x.user, "phoneNumber"))).findFirst().orElse(null);
        // each share takes one of the voucher's uses; it leaves the wallet with its last
        voucher.addProperty("redemptions", voucher.get("redemptions").getAsInt() + 1);
        if (voucher.get("redemptions").getAsInt() >= Math.max(1, (int) num(voucher, "maxRedemptions"))) a.vouchers.remove(voucher);
        JsonObject mediator = obj("type", "USER", "id", to == null ? null : to.id());
        activity(a, "SHARED", obj("type", "VOUCHER", "id", voucher.get("id")), mediator,
                obj("parentVoucherId", voucher.get("id"), "createdAt", now(), "retailerName", retailerName(voucher), "voucherName", voucher.get("name"),
                        "source", "shared", "retailerId", voucher.get("retailerId"), "voucherId", voucher.get("id")));
        if (to != null) {
            JsonObject gift = newVoucher(voucher, to.id());
            gift.addProperty("canShare", false);
            gift.addProperty("maxRedemptions", 1);
            gift.add("userName", new JsonPrimitive(str(a.user, "firstName")));
            to.vouchers.add(gift);
        }
        return null;
    }

    private Object startTimer(Call c) {
        JsonObject voucher = find(c.account.vouchers, "id", c.p(2), "voucher");
        if (!voucher.get("isValid").getAsBoolean()) throw bad("This voucher has already been used");
        int seconds = voucher.has("redemption") && voucher.getAsJsonObject("redemption").has("countdown") ? voucher.getAsJsonObject("redemption").get("countdown").getAsInt() : 300;
        if (!voucher.has("timerExpiresAt") || voucher.get("timerExpiresAt").isJsonNull()) {
            voucher.addProperty("timerExpiresAt", iso(System.currentTimeMillis() + seconds * 1000L));
            redeem(voucher);
        }
        return voucher;
    }

    private static void redeem(JsonObject voucher) {
        int used = voucher.get("redemptions").getAsInt() + 1;
        voucher.addProperty("redemptions", used);
        voucher.addProperty("redeemedAt", now());
        if (used >= Math.max(1, (int) num(voucher, "maxRedemptions"))) voucher.addProperty("isValid", false);
    }

    private Object redeemPoints(Call c) {
        Account a = c.account;
        for (JsonObject scheme : a.points) {
            for (JsonElement r : scheme.getAsJsonArray("rewards")) {
                JsonObject reward = r.getAsJsonObject();
                if (!str(reward, "id").equals(c.p(2))) continue;
                int have = scheme.get("currentPoints").getAsInt(), price = reward.get("pointsPrice").getAsInt();
                if (have < price) throw bad("Not enough points for this reward");
                scheme.addProperty("currentPoints", have - price);
                JsonObject voucher = newVoucher(obj("name", reward.get("name"), "retailerId", Long.parseLong(str(scheme, "retailerId")),
                        "maxRedemptions", 1, "expiresAt", reward.get("endsAt"), "primaryColor", scheme.get("primaryColor"),
                        "secondaryLogoImage", scheme.get("secondaryLogoImage"), "secondaryAssetUrl", reward.get("secondaryAssetUrl"),
                        "category", "points", "rewardScheme", "points", "terms", reward.get("description")), a.id());
                voucher.addProperty("retailerName", retailerName(voucher));
                a.vouchers.add(voucher);
                activity(a, "EARNED", obj("type", "VOUCHER", "id", voucher.get("id")), obj("type", "RETAILER", "id", voucher.get("retailerId")),
                        obj("createdAt", now(), "retailerName", voucher.get("retailerName"), "voucherName", voucher.get("name"), "source", "points",
                                "retailerId", voucher.get("retailerId"), "voucherId", voucher.get("id"), "points", price));
                return obj("vouchers", arr(voucher));
            }
        }
        throw notFound("No such reward");
    }

    private Object inAppPurchases(Call c) {
        List<JsonObject> list = new ArrayList<>();
        List<String> tags = c.qs("tags");
        for (JsonObject i : filter(seedList("inAppPurchases"), "retailerId", c.q("retailer_pk"))) {
            boolean tagged = tags.isEmpty();
            for (JsonElement t : i.has("tags") ? i.getAsJsonArray("tags") : new JsonArray()) tagged |= tags.contains(t.getAsString());
            if (tagged) list.add(i);
        }
        return obj("inAppPurchases", arr(list));
    }

    private Object purchaseInApp(Call c) {
        Account a = c.account;
        JsonObject item = find(seedList("inAppPurchases"), "id", c.p(2), "offer");
        JsonObject card = find(a.cards, "id", str(c.body, "cardId"), "card");
        JsonArray bought = new JsonArray();
        for (int i = 0; i < Math.max(1, (int) num(item, "quantity")); i++) {
            JsonObject v = newVoucher(obj("name", item.get("name"), "retailerId", item.get("retailerId"), "maxRedemptions", 1,
                    "terms", item.get("terms"), "expiresAt", item.get("endsAt"), "eventDate", item.get("eventDate"), "primaryColor", item.get("primaryColor"),
                    "category", item.get("category"), "rewardScheme", "in-app-purchase", "currency", item.get("currency")), a.id());
            v.addProperty("retailerName", retailerName(v));
            a.vouchers.add(v);
            bought.add(v);
        }
        String ref = "IAP-" + (++nextId);
        double price = num(item, "price");
        addTransaction(a, ref, "in-app-purchase", str(item, "retailerId"), retailerName(item), price, 0, str(item, "currency"), card, arr(obj("name", item.get("name"), "price", price, "quantity", 1)), null);
        activity(a, "PURCHASED", obj("type", "USED BASKET", "id", nextId), obj("type", "RETAILER", "id", item.get("retailerId")),
                obj("currency", item.get("currency"), "createdAt", now(), "retailerName", retailerName(item), "amount", Math.round(price * 100),
                        "retailerId", item.get("retailerId"), "reference", ref, "type", "IAP", "inAppPurchase", obj("type", item.get("category")),
                        "loyalty", obj("points", 0, "vouchersUsed", 0, "stamps", new JsonArray())));
        purchased(a, str(item, "retailerId"));
        return obj("vouchers", bought);
    }

    private Object createPbba(Call c) {
        find(seedList("inAppPurchases"), "id", str(c.body, "inAppPurchaseId"), "offer");
        long id = ++nextId;
        return obj("transactionId", id, "brn", "BRN" + id, "aptrId", UUID.nameUUIDFromBytes(("" + id).getBytes(StandardCharsets.UTF_8)).toString(), "confirmationTimeoutSeconds", 60);
    }

    private Object loyaltyStats(Call c, Account mergeInto) {
        String barcode = mergeInto == null ? c.q("card_barcode") : str(c.body, "cardBarcode");
        String code = mergeInto == null ? c.q("card_verification_code") : str(c.body, "cardVerificationCode");
        JsonObject card = seedList("loyaltyCards").stream().filter(l -> str(l, "barcode").equals(barcode) && str(l, "verificationCode").equals(code))
                .findFirst().orElseThrow(() -> notFound("This loyalty card is not known"));
        if (card.has("mergedInto")) throw bad("This loyalty card has already been merged");
        // a card never used at a retailer holds no loyalty: its holder's stats are an empty list
        if (!card.has("retailerId")) return obj("retailerLoyaltyStats", new JsonArray());
        JsonObject space = find(seedList("retailerSpaces"), "retailerId", str(card, "retailerId"), "retailer");
        JsonObject stats = obj("retailerSpace", space, "points", card.get("points"), "vouchers", card.get("vouchers"), "stamps", card.get("stamps"));
        if (mergeInto != null) {
            JsonObject scheme = first(mergeInto.points, "retailerId", str(card, "retailerId"));
            if (scheme != null) scheme.addProperty("currentPoints", scheme.get("currentPoints").getAsInt() + card.get("points").getAsInt());
            JsonObject stampCard = first(mergeInto.stampCards, "retailerId", str(card, "retailerId"));
            if (stampCard != null) addStamps(stampCard, card.get("stamps").getAsInt());
            for (JsonElement l : seed.getAsJsonArray("loyaltyCards")) {
                if (str(l.getAsJsonObject(), "barcode").equals(barcode)) l.getAsJsonObject().addProperty("mergedInto", mergeInto.id());
            }
            activity(mergeInto, "TRANSFERRED", obj("type", "MERGE LOYALTY ENTRY", "id", nextId++), obj("type", "RETAILER", "id", card.get("retailerId")),
                    obj("createdAt", now(), "retailerId", card.get("retailerId"), "retailerName", space.get("name"), "stampCount", card.get("stamps"),
                            "voucherCount", card.get("vouchers"), "pointNumber", card.get("points"), "barcode", barcode));
        }
        return obj("retailerLoyaltyStats", arr(stats));
    }

    private JsonObject season(Account a, String id) {
        JsonObject season = find(a.seasons, "id", id, "season");
        int total = 0;
        for (JsonElement g : season.getAsJsonArray("groups")) {
            int done = 0, points = 0;
            for (JsonElement ch : g.getAsJsonObject().getAsJsonArray("challenges")) {
                JsonObject challenge = ch.getAsJsonObject();
                boolean complete = challenge.get("progress").getAsInt() >= challenge.get("target").getAsInt();
                challenge.addProperty("isComplete", complete);
                if (complete) { done++; points += challenge.get("points").getAsInt(); }
            }
            g.getAsJsonObject().addProperty("completedChallenges", done);
            g.getAsJsonObject().addProperty("points", points);
            total += points;
        }
        season.addProperty("totalPoints", total);
        return season;
    }

    private Object claimSeasonReward(Call c) {
        Account a = c.account;
        JsonObject season = season(a, c.p(3));
        JsonObject reward = find(list(season.getAsJsonArray("rewards")), "id", c.p(4), "season reward");
        if (reward.get("isClaimed").getAsBoolean()) throw bad("This reward has already been claimed");
        if (season.get("totalPoints").getAsInt() < reward.get("points").getAsInt()) throw bad("Not enough season points for this reward");
        JsonObject voucher = newVoucher(obj("name", reward.get("name"), "retailerId", season.get("retailerId"), "maxRedemptions", 1, "expiresAt", season.get("expiresAt"),
                "terms", reward.get("terms"), "fixedAmount", reward.get("fixedAmount"), "category", "season", "rewardScheme", "season"), a.id());
        voucher.addProperty("retailerName", retailerName(voucher));
        a.vouchers.add(voucher);
        long id = voucher.get("id").getAsLong();
        JsonObject claimed = obj("id", id, "name", reward.get("name"), "userId", a.id(), "barcode", String.format("8%011d", id), "templatedId", Math.abs(str(reward, "id").hashCode()),
                "createdAt", now(), "updateAt", now(), "redeemedAt", null, "startsAt", now(), "expiresAt", season.get("expiresAt"), "maximumRedemptions", 1,
                "discount", reward.get("discount"), "fixedPrice", reward.get("fixedPrice"), "fixedAmount", reward.get("fixedAmount"),
                "includeExclude", "include", "productCodeGroups", new JsonArray());
        reward.addProperty("isClaimed", true);
        reward.add("data", claimed);
        return obj("reward", claimed);
    }
    // endregion

    // region wallet and cards
    private JsonObject paymentSources(Account a, String cardId) {
        a.user.addProperty("hasFundingSource", !a.cards.isEmpty());
        return obj("user", a.user, "cards", arr(a.cards), "maxCardsNumber", seed.get("maxCardsNumber"), "cardId", cardId);
    }

    private JsonObject newCard(Account a, String type, String last4, JsonElement expMonth, JsonElement expYear, String nickname, String provider) {
        if (a.cards.size() >= seed.get("maxCardsNumber").getAsInt()) throw bad("You have reached the maximum number of cards");
        if (!last4.matches("\\d{4}")) throw bad("The card details are not valid");
        JsonObject card = obj("id", "card_" + (++nextId), "type", type, "last4", last4, "expMonth", expMonth, "expYear", expYear,
                "nickname", nickname.isEmpty() ? type + " " + last4 : nickname, "digitalPaymentProvider", provider, "isDefault", a.cards.isEmpty(), "features", arr("PAYMENT"));
        a.cards.add(card);
        return card;
    }

    private Object addCard(Call c) {
        JsonObject d = c.body.getAsJsonObject("cardDetails");
        String last4 = str(d, "last4");
        for (JsonElement p : c.body.has("providers") ? c.body.getAsJsonArray("providers") : new JsonArray()) {
            JsonObject details = p.getAsJsonObject().getAsJsonObject("paymentDetails");
            String number = details == null ? null : cardAliases.get(str(details, "cardToken"));
            if (number != null && !number.endsWith(last4)) throw bad("The card details do not match the card number");
        }
        JsonObject card = newCard(c.account, str(d, "type"), last4, d.get("expMonth"), d.get("expYear"), str(d, "nickname"), null);
        card.add("country", d.get("country"));
        card.add("postcode", d.get("postcode"));
        return paymentSources(c.account, str(card, "id"));
    }

    private Object addGooglePayCard(Call c) {
        JsonObject extra = c.body.getAsJsonObject("additionalCardData");
        String signed = str(c.body.getAsJsonObject("encryptedCardData"), "signedMessage");
        String last4 = String.format("%04d", Math.floorMod(signed.hashCode(), 10000));
        JsonObject card = newCard(c.account, str(extra, "type"), last4, null, null, str(extra, "nickname"), "GOOGLE_PAY");
        return paymentSources(c.account, str(card, "id"));
    }

    private Object renameCard(Call c) {
        find(c.account.cards, "id", c.p(2), "card").addProperty("nickname", str(c.body, "nickname"));
        return paymentSources(c.account, c.p(2));
    }

    private Object deleteCard(Call c) {
        remove(c.account.cards, card -> str(card, "id").equals(c.p(2)), "card");
        return paymentSources(c.account, null);
    }

    /** Card tokenizer of the payment proxy: hands back aliases for the card number and CVV it was given. */
    private Object aliasGateway(Call c) {
        StringBuilder aliases = new StringBuilder();
        Matcher m = Pattern.compile("<alias>(.*?)</alias>", Pattern.DOTALL).matcher(c.rawBody);
        while (m.find()) {
            String number = tag(m.group(1), "cardno"), cvv = tag(m.group(1), "cvv");
            boolean refused = number != null && !passesLuhn(number);
            aliases.append("<alias aliasStatus=\"").append(number == null && cvv == null || refused ? "error" : "ok").append("\"><request>");
            aliases.append(number == null ? "" : "<cardno>" + number + "</cardno>").append(cvv == null ? "" : "<cvv>" + cvv + "</cvv>").append("</request><response>");
            if (number != null && !refused) {
                String alias = "A" + UUID.nameUUIDFromBytes(number.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                cardAliases.put(alias, number);
                String masked = number.length() > 10 ? number.substring(0, 6) + number.substring(6, number.length() - 4).replaceAll(".", "x") + number.substring(number.length() - 4) : number;
                aliases.append("<aliasCC>").append(alias).append("</aliasCC><maskedCC>").append(masked).append("</maskedCC>");
            }
            if (cvv != null) aliases.append("<aliasCVV>C").append(UUID.randomUUID().toString().replace("-", "")).append("</aliasCVV>");
            aliases.append("</response>");
            if (refused) aliases.append("<error><errorCode>1001</errorCode><errorMessage>Invalid card number</errorMessage></error>");
            aliases.append("</alias>");
        }
        String merchant = tag(c.rawBody.replaceAll("<body merchantId=\"([^\"]*)\"", "<body><merchantId>$1</merchantId>"), "merchantId");
        return new Raw("text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><aliasCCService><body merchantId=\"" + (merchant == null ? "" : merchant)
                + "\" status=\"accepted\">" + aliases + "</body></aliasCCService>");
    }

    private static boolean passesLuhn(String number) {
        String digits = number.replaceAll("\\D", "");
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }
    // endregion

    // region ordering
    private Object orderingMenus(Call c) {
        List<JsonObject> menus = new ArrayList<>();
        find(seedList("outlets"), "id", c.p(2), "outlet");
        for (JsonObject m : filter(seedList("orderingMenus"), "retailerId", c.p(1))) {
            if (c.q("menu_type") == null || c.q("menu_type").equals(str(m, "menuType"))) menus.add(m);
        }
        return obj("menus", arr(menus));
    }

    private Object orderAhead(Call c) {
        JsonObject space = find(seedList("retailerSpaces"), "retailerId", c.p(2), "retailer");
        String url = space.has("shopOnlineUrl") && !space.get("shopOnlineUrl").isJsonNull() ? str(space, "shopOnlineUrl") : baseUrl + "order/" + c.p(2);
        String card = c.q("card_id") == null ? "" : "&card_id=" + c.q("card_id");
        return obj("url", url + "?user=" + c.account.id() + card, "ecommerceUrl", url);
    }

    /** Prices each item from the outlet's menu and sums them; vouchers with a fixed amount (in minor units) come off the total. */
    private Object basket(Call c, String basketId) {
        Account a = c.account;
        if (basketId != null && !a.baskets.containsKey(basketId)) throw notFound("No such basket");
        return obj("validatedBasket", validate(a, c.body, basketId == null ? UUID.randomUUID().toString() : basketId));
    }

    private JsonObject validate(Account a, JsonObject body, String basketId) {
        JsonObject outlet = find(seedList("outlets"), "id", str(body, "outletId"), "outlet");
        String service = str(body, "service"), menuType = str(body, "menuType");
        JsonObject menu = filter(seedList("orderingMenus"), "retailerId", str(outlet, "retailerId")).stream()
                .filter(m -> menuType.isEmpty() || menuType.equals(str(m, "menuType"))).findFirst().orElseThrow(() -> new ApiError(404, ApiErrorCode.STORE_NOT_SUPPORTING_ORDERING, "This outlet has no menu"));
        if (!outlet.get("isAcceptingOrderAhead").getAsBoolean()) throw bad(ApiErrorCode.STORE_NOT_CURRENTLY_ACCEPTING_ORDERS, "This outlet is not taking orders now");
        JsonArray invalid = new JsonArray(), items = new JsonArray();
        double total = 0;
        for (JsonElement e : body.getAsJsonArray("basketItems")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject item = first(list(menu.getAsJsonArray("items")), "id", str(sel, "menuItemId"));
            if (item == null || !item.get("inStock").getAsBoolean()) {
                invalid.add(obj("id", "ITEM_UNAVAILABLE", "menuItemId", sel.get("menuItemId"), "description", item == null ? "This item is not on the menu" : str(item, "name") + " is out of stock"));
                continue;
            }
            double unit = basePrice(item, service);
            for (JsonElement optionId : sel.getAsJsonArray("options")) {
                boolean known = false;
                for (JsonElement g : item.getAsJsonArray("optionGroups")) {
                    JsonObject option = first(list(g.getAsJsonObject().getAsJsonArray("options")), "id", optionId.getAsString());
                    if (option == null) continue;
                    known = true;
                    double price = 0;
                    for (JsonElement p : option.getAsJsonArray("prices")) if (service.equals(str(p.getAsJsonObject(), "service"))) price = num(p.getAsJsonObject(), "price");
                    unit = "OVERRIDES".equals(str(g.getAsJsonObject(), "priceModifier")) ? price : unit + price;
                }
                if (!known) invalid.add(obj("id", "OPTION_UNAVAILABLE", "menuItemId", sel.get("menuItemId"), "optionId", optionId, "description", "This option is not available"));
            }
            int quantity = sel.get("quantity").getAsInt();
            JsonObject line = sel.deepCopy();
            line.addProperty("price", round(unit * quantity));
            line.add("name", item.get("name"));
            items.add(line);
            total += unit * quantity;
        }
        double discount = 0;
        JsonArray applied = new JsonArray(), refused = new JsonArray(), eligible = new JsonArray();
        for (JsonObject v : a.vouchers) {
            if (v.get("isValid").getAsBoolean() && str(v, "retailerId").equals(str(outlet, "retailerId")) && num(v, "fixedAmount") > 0) eligible.add(voucherRef(v));
        }
        for (JsonElement id : body.has("vouchersToApply") && body.get("vouchersToApply").isJsonArray() ? body.getAsJsonArray("vouchersToApply") : new JsonArray()) {
            JsonObject v = first(a.vouchers, "id", id.getAsString());
            // a voucher's fixed amount is in minor units (pence), the basket's amounts in major units
            if (v != null && eligible.contains(voucherRef(v)) && discount + num(v, "fixedAmount") / 100 <= total) {
                discount += num(v, "fixedAmount") / 100;
                applied.add(voucherRef(v));
            } else refused.add(obj("id", id));
        }
        double points = 0;
        JsonObject scheme = first(a.points, "retailerId", str(outlet, "retailerId"));
        if (scheme != null) points = Math.floor(total - discount) * scheme.get("multiplier").getAsInt();
        int stamps = 0;
        for (JsonElement i : items) stamps += i.getAsJsonObject().get("quantity").getAsInt();
        JsonObject validated = obj("userId", a.id(), "basketId", basketId, "outletId", outlet.get("id"), "service", service, "menuType", menuType,
                "basketItems", items, "vouchers", obj("amountSaved", amount(discount), "eligibleVouchers", eligible, "vouchersApplied", applied, "vouchersUnableToApply", refused),
                "discounts", amount(discount), "loyalty", obj("points", (int) points, "stamps", first(a.stampCards, "retailerId", str(outlet, "retailerId")) == null ? 0 : stamps, "vouchers", applied.size()),
                "totalAmounts", amount(total), "totalToPay", amount(total - discount), "currency", menu.get("currency"));
        if (invalid.size() > 0) throw new ApiError(400, ApiErrorCode.INVALID_ITEMS, "Some items in the basket are not available", obj("title", "Basket changed", "text", "Some items are not available", "invalidElements", invalid, "newValidatedBasket", validated));
        a.baskets.put(basketId, validated);
        return validated;
    }

    private static double basePrice(JsonObject item, String service) {
        double price = 0;
        for (JsonElement m : item.getAsJsonArray("priceModifiers")) {
            if (!service.equals(str(m.getAsJsonObject(), "service"))) continue;
            for (JsonElement o : m.getAsJsonObject().getAsJsonArray("overridePriceModifiers")) {
                if (o.getAsJsonObject().getAsJsonArray("optionIds").size() == 0 && o.getAsJsonObject().has("price")) price = num(o.getAsJsonObject(), "price");
            }
            break;
        }
        return price;
    }

    private static JsonObject voucherRef(JsonObject v) { return obj("id", v.get("id"), "name", v.get("name"), "expiresAt", v.get("expiresAt")); }

    private JsonObject amount(double gross) {
        double rate = seed.has("taxRate") ? seed.get("taxRate").getAsDouble() : 0;
        double net = round(gross / (1 + rate));
        return obj("gross", round(gross), "net", net, "tax", round(gross - net));
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private Object createOrder(Call c) {
        Account a = c.account;
        JsonObject sent = c.body.getAsJsonObject("basket");
        JsonObject card = first(a.cards, "id", str(c.body.getAsJsonObject("payment"), "cardId"));
        if (card == null) throw new ApiError(402, ApiErrorCode.PAYMENT_FAILED, "Payment failed: the card is not in your wallet");
        String basketId = sent.has("basketId") && !sent.get("basketId").isJsonNull() ? str(sent, "basketId") : UUID.randomUUID().toString();
        JsonObject basket = validate(a, sent, basketId);
        a.baskets.remove(basketId);
        JsonObject outlet = find(seedList("outlets"), "id", str(basket, "outletId"), "outlet");
        String retailerId = str(outlet, "retailerId"), uuid = UUID.randomUUID().toString(), reference = "ORD-" + (++nextId);
        for (JsonElement v : basket.getAsJsonObject("vouchers").getAsJsonArray("vouchersApplied")) redeem(find(a.vouchers, "id", str(v.getAsJsonObject(), "id"), "voucher"));
        JsonObject loyalty = basket.getAsJsonObject("loyalty");
        JsonObject scheme = first(a.points, "retailerId", retailerId);
        if (scheme != null) scheme.addProperty("currentPoints", scheme.get("currentPoints").getAsInt() + loyalty.get("points").getAsInt());
        JsonObject stampCard = first(a.stampCards, "retailerId", retailerId);
        if (stampCard != null) addStamps(stampCard, loyalty.get("stamps").getAsInt());
        purchased(a, retailerId);
        JsonObject basketInfo = obj("uuid", basketId, "basketItems", basket.get("basketItems"), "currency", basket.get("currency"),
                "totalAmounts", basket.get("totalAmounts"), "totalToPay", basket.get("totalToPay"), "discounts", basket.get("discounts"));
        JsonObject retailer = retailer(retailerId);
        JsonObject outletInfo = obj("id", outlet.get("id"), "name", outlet.get("name"), "address", outlet.get("address"), "phone", outlet.get("phone"),
                "location", outlet.get("location"), "orderingTypes", outlet.get("orderingTypes"), "collectionNotes", outlet.get("collectionNotes"),
                "retailer", retailer, "isContactOrderingAllowed", true);
        double toPay = basket.getAsJsonObject("totalToPay").get("gross").getAsDouble();
        JsonObject order = obj("uuid", uuid, "orderReference", reference, "userId", String.valueOf(a.id()), "retailerId", Long.parseLong(retailerId),
                "outletId", outlet.get("id"), "menuService", basket.get("service"), "menuType", basket.get("menuType"), "status", "PENDING",
                "notes", c.body.has("notes") ? c.body.get("notes") : JsonNull.INSTANCE, "placedAt", now(), "collectedAt", null, "cancellationReason", null,
                "basket", basketInfo, "loyalty", loyalty, "transactionId", reference, "outlet", outletInfo,
                "orderLocation", obj("table", c.body.has("orderLocation") ? c.body.getAsJsonObject("orderLocation").get("table") : null));
        a.orders.add(0, order);
        addTransaction(a, reference, "order", retailerId, str(retailer, "name"), toPay, basket.getAsJsonObject("discounts").get("gross").getAsDouble(),
                str(basket, "currency"), card, basket.getAsJsonArray("basketItems"), outlet);
        a.transactions.get(0).add("ordering", obj("uuid", uuid, "orderReference", reference));
        // what the order earned, as its transaction's detail shows it
        a.transactions.get(0).add("pointsCount", loyalty.get("points"));
        a.transactions.get(0).add("stampsCount", loyalty.get("stamps"));
        activity(a, "PURCHASED", obj("type", "USED BASKET", "id", nextId), obj("type", "RETAILER", "id", Long.parseLong(retailerId)),
                obj("currency", basket.get("currency"), "createdAt", now(), "retailerName", retailer.get("name"), "amount", Math.round(toPay * 100),
                        "discount", Math.round(basket.getAsJsonObject("discounts").get("gross").getAsDouble() * 100), "amountNonYoyo", 0,
                        "outletName", outlet.get("name"), "basketId", basketId, "type", "ORDER", "retailerId", Long.parseLong(retailerId), "reference", reference,
                        "basketSource", "ordering", "loyalty", obj("points", loyalty.get("points"), "vouchersUsed", loyalty.get("vouchers"),
                                "stamps", arr(obj("stampCount", loyalty.get("stamps"), "stampType", "stamp")))));
        JsonObject payment = order.deepCopy();
        for (String k : new String[]{"totalAmounts", "totalToPay", "discounts"}) payment.add(k, basket.get(k));
        payment.add("vouchers", basket.get("vouchers"));
        payment.addProperty("status", "AUTHORISED");
        if (payment.get("notes").isJsonNull()) payment.addProperty("notes", "");
        return payment;
    }

    /**
     * What a payment at a retailer (an order or a bought offer) earns besides points and stamps: one step on each of the
     * retailer's season challenges counted in purchases, and an entry into each of the retailer's competitions.
     */
    private void purchased(Account a, String retailerId) {
        for (JsonObject s : filter(a.seasons, "retailerId", retailerId)) {
            for (JsonElement g : s.getAsJsonArray("groups")) {
                for (JsonElement ch : g.getAsJsonObject().getAsJsonArray("challenges")) {
                    JsonObject challenge = ch.getAsJsonObject();
                    // a challenge's progress stops at its target
                    if ("purchase".equalsIgnoreCase(str(challenge, "event")))
                        challenge.addProperty("progress", Math.min(challenge.get("progress").getAsInt() + 1, challenge.get("target").getAsInt()));
                }
            }
        }
        for (JsonObject competition : filter(seedList("competitions"), "retailerId", retailerId)) {
            long id = ++nextId;
            JsonObject entry = obj("id", id, "competition", obj("type", competition.get("type"), "name", competition.get("name"),
                    "description", competition.get("description"), "termsAndConditionsUrl", competition.get("termsAndConditionsUrl"), "retailer", retailer(retailerId)),
                    "prize", competition.get("prize"), "prizeVouchers", competition.get("prizeVouchers"), "openedAt", null, "expiresAt", competition.get("expiresAt"));
            a.entries.add(0, entry);
            activity(a, "QUALIFIED", obj("type", "ENTRY", "id", id), obj("type", "RETAILER", "id", Long.parseLong(retailerId)),
                    obj("createdAt", now(), "retailerId", Long.parseLong(retailerId), "retailerName", retailerName(competition), "competitionType", competition.get("type")));
        }
    }

    private Object orders(Call c) {
        boolean activeOnly = "true".equals(c.q("active_only"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : c.account.orders) {
            boolean done = str(o, "status").matches("COMPLETED|COLLECTED|CANCELLED|DECLINED");
            if (!activeOnly || !done) list.add(o);
        }
        return obj("orders", arr(list));
    }

    /** The outlet's side (its till): a placed order moves on, e.g. to ACCEPTED or READY. */
    void moveOrder(String uuid, String status) {
        for (Account a : accounts.values()) for (JsonObject o : a.orders) if (uuid.equals(str(o, "uuid"))) o.addProperty("status", status);
    }

    /** The outlet's side (its till): an item of the menus runs out or comes back. */
    void setInStock(int menuItemId, boolean inStock) {
        for (JsonElement m : seed.getAsJsonArray("orderingMenus")) {
            for (JsonElement i : m.getAsJsonObject().getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("id").getAsInt() == menuItemId) i.getAsJsonObject().addProperty("inStock", inStock);
            }
        }
    }
    // endregion

    // region activity feed and transactions
    private void addTransaction(Account a, String reference, String source, String retailerId, String name, double amount, double discount,
                                String currency, JsonObject card, JsonArray items, JsonObject outlet) {
        JsonObject space = find(seedList("retailerSpaces"), "retailerId", retailerId, "retailer");
        JsonArray lines = new JsonArray();
        int n = 0;
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject();
            lines.add(obj("description", str(item, "name"), "totalToPay", item.get("price"), "itemTax", 0, "lineNo", String.valueOf(++n), "quantity", item.get("quantity")));
        }
        JsonObject t = obj("id", ++nextId, "status", "COMPLETED", "reference", reference, "discount", discount, "value", amount, "amountBeforeDiscount", round(amount + discount),
                "currency", currency, "items", lines, "retailerId", retailerId, "outletReference", outlet == null ? null : str(outlet, "id"),
                "secondaryLogoImage", space.get("secondaryLogoImage"), "primaryColor", space.get("primaryColor"), "paymentMethod", str(card, "type") + " " + str(card, "last4"),
                "invoiceNumber", "INV-" + nextId, "outletName", outlet == null ? null : outlet.get("name"), "address", outlet == null ? null : outlet.get("address"),
                "outletId", outlet == null ? null : outlet.get("id"), "createdAt", now(), "name", name, "basketSource", source,
                "amountDetails", arr(obj("amountType", "yoyo", "amount", amount, "cardType", card.get("type"), "cardLast4", card.get("last4"))));
        a.transactions.add(0, t);
    }

    private Object transaction(Call c) {
        JsonObject t = find(c.account.transactions, "reference", c.p(2), "transaction");
        JsonObject outlet = t.get("outletId").isJsonNull() ? null : find(seedList("outlets"), "id", str(t, "outletId"), "outlet");
        // a purchase made in the app (no outlet) is placed at the retailer, with no address and no location (0, 0, outlet 0)
        JsonObject place = outlet == null ? obj("name", t.get("name"), "address", null, "postCode", null, "contactEmail", null, "contactName", null,
                "vatRegistrationNumber", seed.get("vatRegistrationNumber"), "timezone", "Europe/London", "location", obj("latitude", 0, "longitude", 0, "phone", null, "outletId", 0))
                : obj("name", outlet.get("name"), "address", outlet.get("address"), "postCode", outlet.get("postCode"),
                "contactEmail", null, "contactName", null, "vatRegistrationNumber", seed.get("vatRegistrationNumber"), "timezone", "Europe/London",
                "location", obj("latitude", outlet.getAsJsonObject("location").get("lat"), "longitude", outlet.getAsJsonObject("location").get("long"),
                        "phone", outlet.get("phone"), "outletId", outlet.get("id")));
        return obj("transaction", t, "retailer", retailer(str(t, "retailerId")), "outlet", place, "amountDetails", t.get("amountDetails"));
    }

    private void activity(Account a, String action, JsonObject entity, JsonObject target, JsonObject payload) {
        a.activity.add(0, obj("id", ++nextId, "actor", obj("type", "USER", "id", a.id()), "action", action, "entity", entity, "target", target,
                "generator", null, "payload", payload));
    }
    // endregion

    // region help centre
    private JsonArray help(String key) {
        return seed.getAsJsonObject("helpCentre").getAsJsonArray(key).deepCopy();
    }

    private Object popularArticles() {
        JsonArray ids = new JsonArray();
        for (JsonElement e : help("articles")) if (e.getAsJsonObject().has("popular") && e.getAsJsonObject().get("popular").getAsBoolean()) ids.add(obj("sourceId", e.getAsJsonObject().get("sourceId")));
        return obj("articles", ids);
    }
    // endregion

    // region JSON helpers
    static String now() { return iso(System.currentTimeMillis()); }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(json(i));
        return a;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array) l.add(e.getAsJsonObject());
        return l;
    }

    /** Fresh copies of a list in the data file, so what one user changes stays theirs. */
    private List<JsonObject> seedList(String key) {
        return seed.has(key) ? list(seed.getAsJsonArray(key).deepCopy()) : new ArrayList<>();
    }

    private JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** Items whose key equals value (a number and its text count as equal); all items when value is null. */
    private static List<JsonObject> filter(List<JsonObject> items, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : items) if (value == null || same(str(i, key), value)) l.add(i);
        return l;
    }

    private static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try { return Double.parseDouble(a) == Double.parseDouble(b); } catch (NumberFormatException e) { return false; }
    }

    private static JsonObject first(List<JsonObject> items, String key, String value) {
        List<JsonObject> l = filter(items, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject find(List<JsonObject> items, String key, String value, String what) {
        JsonObject o = first(items, key, value);
        if (o == null) throw notFound("No such " + what + ": " + value);
        return o;
    }

    private static void remove(List<JsonObject> items, Predicate<JsonObject> which, String what) {
        if (!items.removeIf(which)) throw notFound("No such " + what);
    }

    private static List<Integer> ids(JsonObject body, String key) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray(key)) l.add(e.getAsInt());
        return l;
    }

    private String retailerName(JsonObject withRetailerId) {
        JsonObject r = first(seedList("retailerSpaces"), "retailerId", str(withRetailerId, "retailerId"));
        return r == null ? null : str(r, "name");
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (str(a.user, "email").equalsIgnoreCase(email)) return a;
        return null;
    }

    private static ApiError bad(ApiErrorCode code, String message) { return new ApiError(400, code, message); }

    private static ApiError bad(String message) { return new ApiError(400, message); }

    private static ApiError notFound(String message) { return new ApiError(404, message); }
    // endregion

    /** Raises a stamp card's count, up to its maximum, with one stamp item for each stamp it holds. */
    private static void addStamps(JsonObject stampCard, int added) {
        int count = Math.min(stampCard.get("max").getAsInt(), stampCard.get("count").getAsInt() + added);
        stampCard.addProperty("count", count);
        JsonArray stamps = new JsonArray();
        for (int i = 0; i < count; i++) stamps.add(obj("type", "stamp"));
        stampCard.add("stamps", stamps);
    }
}
