/*
 * Checks configuration only: with no environment passed to initialize, the API base URL comes from
 * the properties asset. A properties config whose asset is absent yields no environment and no
 * certificate pins. No back end runs here.
 */
package com.norrarex.lib.app.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.webservice.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PropertiesConfigTest {

    @Test
    public void theBaseUrlIsTheSettingOfThePropertiesAsset() {
        // Null is passed where the environment goes, so the asset's settings decide the base URL.
        SessionManager.initialize(RuntimeEnvironment.getApplication(), BackendTestBase.KEYS, "Android/test", false, null, null, false, 0x10, null);

        assertEquals("http://localhost:8089/", ApiClient.getRetrofit().baseUrl().toString());
        assertTrue(DefaultEnvironment.instance.getCertPins().isEmpty());
        // An asset that does not exist gives nulls and empty pins rather than an exception.
        PropertiesConfig missing = new PropertiesConfig("missing.properties") { };
        assertNull(missing.getEnvironment());
        assertTrue(missing.getCertPins().isEmpty());
    }
}
