/*
 * Each test starts a MockWebServer and points the library at it through a system property before
 * building the service, then clears the property and stops the server afterwards. The tests cover
 * a well-formed list, a body that is not a list, and a server that is already down.
 */
package com.jalveza.library.merchant.network.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalveza.library.merchant.network.exception.GenericException;
import com.jalveza.library.merchant.network.exception.NetworkException;
import com.jalveza.library.merchant.network.response.BankApp;
import com.jalveza.library.merchant.util.UserAgentProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankAppsServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The trailing slash is stripped, so an address ending in ":port/" is stored as ending in
        // ":port"; the request path checked later brings its own leading slash.
        System.setProperty(UserAgentProvider.ENDPOINT_PROPERTY, server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the property keeps later tests in the same JVM from reading this server's
        // address.
        System.clearProperty(UserAgentProvider.ENDPOINT_PROPERTY);
        server.shutdown();
    }

    @Test
    public void readsTheBankAppListInOrder() throws Exception {
        // The second entry has only a name, so its logo fields must come back null rather than
        // failing the parse.
        server.enqueue(new MockResponse().setBody(
                "[{\"name\":\"First Bank\",\"shortLogo\":\"s1\",\"longLogo\":\"l1\"},{\"name\":\"Second Bank\"}]"));

        List<BankApp> apps = NetworkServiceFactory.createService(context).getAvailableBankApps();

        assertEquals(2, apps.size());
        assertEquals("First Bank", apps.get(0).getName());
        assertEquals("l1", apps.get(0).getLongLogo());
        assertEquals("Second Bank", apps.get(1).getName());
        assertNull(apps.get(1).getLongLogo());
        // takeRequest returns the request the service made, which confirms it fetched the fixed
        // list path under the configured endpoint.
        assertEquals("/static/ml/pbba_mr-89c8e9372d52a80ed4f7244038c65904/merchant-lib/banks.json", server.takeRequest().getPath());
    }

    @Test
    public void aMalformedAnswerGivesAGenericZappError() throws Exception {
        // A JSON object where a list is expected must surface as GenericException carrying an
        // internal-error ZappError.
        server.enqueue(new MockResponse().setBody("{\"name\":\"not a list\"}"));
        try {
            NetworkServiceFactory.createService(context).getAvailableBankApps();
            fail("expected GenericException");
        } catch (GenericException e) {
            assertTrue(e.getError().toString().startsWith("ZappError[type:GENERIC_INTERNAL_ERROR"));
        }
    }

    @Test
    public void anUnreachableServerGivesANetworkZappError() throws Exception {
        server.shutdown();
        try {
            // With the server shut down, the loader reports a null list instead of throwing, while
            // the direct service call below throws NetworkException.
            assertNull(new BankAppsLoader(context).loadInBackground().getBankApps());
            NetworkServiceFactory.createService(context).getAvailableBankApps();
            fail("expected NetworkException");
        } catch (NetworkException e) {
            assertTrue(e.getError().toString().startsWith("ZappError[type:NETWORK_ERROR"));
        }
    }
}
