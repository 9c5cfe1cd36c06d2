package com.norrarex.zendeskportal;

import com.norrarex.backend.BackendServer;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.repository.ContentRepository;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.connectivity.support.HelpCentreService;
import com.norrarex.norrarex.connectivity.support.ZendeskSupportClient;
import com.norrarex.norrarex.connectivity.support.ZendeskSupportService;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.utils.DeviceLocaleProvider;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Path;
import java.nio.file.Paths;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import zendesk.support.Request;

/**
 * A signed-up user, the help centre set up as the app does it (ZendeskSupportService) and the
 * Zendesk stand-in holding its data file's content (stubs/zendesk-data): sections 70 "Cards" (articles 9001,
 * 9003) and 71 of category 900, 72 (9002) and 73 of category 901.
 */
public abstract class HelpCentreTestBase extends BackendTestBase {
    private static int users;
    protected final PublishSubject<Lifecycle.Event> lifecycle = PublishSubject.create();
    protected HelpCentreService helpCentre;
    protected ZendeskSupportService support;
    protected ZendeskSupportClient requests;
    protected String email;

    /** Starts the back end on the data of seed() instead of the default file, then sets up the help centre. */
    @Before
    @Override
    public void startBackend() throws Exception {
        backend = new BackendServer(seed());
        backend.start(8089);
        SessionManager.initialize(context, KEYS, "Android/test", false, DefaultEnvironment.instance, null, false);
        SessionManager.clearSession(SessionManager.INSTANCE);
        YoyoSQLiteOpenHelper tables = YoyoSQLiteOpenHelper.Companion.getInstance();
        tables.clearAllTables(tables.getWritableDatabase());
        LocalDataCache.INSTANCE.setUserSubject(BehaviorSubject.create());
        ViewRecorder.runRxInLine();
        email = "help" + (++users) + "-" + System.nanoTime() + "@example.com";
        signUp(email, "secret-1");
        helpCentre = new HelpCentreService(context, new ContentRepository());
        requests = new ZendeskSupportClient(context, new ContentRepository());
        support = new ZendeskSupportService(context, new SessionStoreImpl(context),
                ViewRecorder.of(ExperimentService.class, new ViewRecorder()), new DeviceLocaleProvider(context),
                new AppConfigService(), ViewRecorder.of(Navigator.class, new ViewRecorder()), helpCentre);
        support.refreshSupportSetup();
    }

    /** The back end's data file; a test may change a copy of it (see withSeed). */
    protected Path seed() throws Exception {
        return Paths.get("stubs/backend-data/seed.json");
    }

    /** A ticket the user sent as the create-ticket screen sends it. */
    protected Request ticket(String message) {
        ZendeskSupportClient client = new ZendeskSupportClient(context, new ContentRepository());
        client.submitRequest(message, "card", null, "");
        return client.createRequest().blockingFirst();
    }

    @After
    public void resetRx() {
        ViewRecorder.resetRx();
    }
}
