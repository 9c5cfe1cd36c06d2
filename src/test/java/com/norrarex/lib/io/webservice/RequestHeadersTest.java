/*
 * Starts a MockWebServer on port 8089 before each test and initialises SessionManager with the
 * test keys, a client name and a fixed locale. Requests from ApiClient services and from the card
 * proxy tokenizer then arrive there with the headers the interceptors add. One test rebuilds the
 * HMAC-SHA1 signature from the recorded request and compares it to the Authorization header. The
 * other checks the proxy's Basic credentials.
 */
package com.norrarex.lib.io.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.io.cardtoken.PciProxyCardTokenizer;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.provider.LocaleData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What the interceptors put on the wire, seen by a plain server on the port the properties asset names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestHeadersTest {
    /**
     * Enqueued responses are served in order, one per request, and takeRequest returns requests in
     * arrival order.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(8089);
        SessionManager.initialize(RuntimeEnvironment.getApplication(), BackendTestBase.KEYS, "Android/test", false, DefaultEnvironment.instance, null, false);
        SessionManager.INSTANCE.setLocaleData(new LocaleData("GB", "en-GB", "Europe/London"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the expected Authorization value: an HMAC-SHA1 over the string to sign,
     * Base64-encoded and prefixed with the public key and a colon.
     */
    private static String hmac(String stringToSign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret-key".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return "HMAC public-key:" + Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void apiRequestsAreHeadedAndSignedOverTheirBodyAndToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse());
        UserSessionApi api = ApiClient.createService(UserSessionApi.class);

        // Truncated to whole seconds because the timestamp header has second precision, so 12345
        // ms becomes 12000 ms, and a request sent in the same second does not compare as earlier.
        long before = System.currentTimeMillis() / 1000 * 1000;
        api.requestPasswordReset("v5", new BodyEmail("ann@example.com")).blockingAwait();
        api.deleteSession("tok-1", "v5", "tok-1").blockingAwait();

        RecordedRequest post = server.takeRequest();
        assertEquals("/api/v5/users/password-reset-request", post.getPath());
        assertEquals("Android/test", post.getHeader("Yoyo-Client"));
        assertEquals("GB", post.getHeader("Yoyo-Country"));
        assertEquals("en-GB", post.getHeader("Accept-Language"));
        assertEquals("Europe/London", post.getHeader("Yoyo-Timezone"));
        long sentAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(post.getHeader("Yoyo-Device-Timestamp")).getTime();
        assertTrue(sentAt >= before && sentAt <= System.currentTimeMillis());
        // The signed string is the method, the body length, an empty line, the content type,
        // another empty line and the token; this POST carries no token, so the string ends empty.
        assertEquals(hmac("POST\n" + post.getBodySize() + "\n\n" + post.getHeader("Content-Type") + "\n\n"), post.getHeader("Authorization"));
        RecordedRequest delete = server.takeRequest();
        // The DELETE has no body, so its length is 0, and its JSON content type and token "tok-1"
        // complete the signed string.
        assertEquals(hmac("DELETE\n0\n\napplication/json\n\ntok-1"), delete.getHeader("Authorization"));
    }

    @Test
    public void theCardProxyIsCalledWithBasicCredentials() throws Exception {
        // A minimal accepted reply lets the proxy call complete; only the request it sent is
        // checked.
        server.enqueue(new MockResponse().setBody("<aliasCCService><body merchantId=\"local\" status=\"accepted\"></body></aliasCCService>"));

        // test().await() waits without throwing, since the tokenizer's result is not asserted
        // here.
        PciProxyCardTokenizer.INSTANCE.tokenizeCard("4242424242424242", "123", DefaultEnvironment.instance).test().await();

        RecordedRequest request = server.takeRequest();
        assertEquals("/upp/jsp/XML_AliasGateway.jsp", request.getPath());
        // The proxy expects "local:local" Base64-encoded under the Basic scheme.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("local:local".getBytes(StandardCharsets.UTF_8)), request.getHeader("Authorization"));
    }
}
