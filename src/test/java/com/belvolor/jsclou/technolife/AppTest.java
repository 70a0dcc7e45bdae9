/*
 * Before each test, starts a Python stub server on a free port, routes the JVM's HTTP and HTTPS
 * proxies to it, waits until it accepts connections and trusts the certificate whose path it is
 * given; after each test, stops the app's request queue and kills the process. The static helpers
 * build on waitFor, which idles the main looper until a condition holds: next rebuilds the screen
 * an activity launched, row finds displayed text, and login chains them.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Starts the stub server for each test and drives the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public abstract class AppTest {
    private Process server;

    @Before
    public void startServer() throws Exception {
        // Robolectric's clock starts at 1970; the screens' Time.setToNow() reads it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        int port;
        // Port 0 lets the OS pick a free port; the socket closes at once so the stub can bind that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File cert = File.createTempFile("school", ".pem");
        server = new ProcessBuilder("python3", new File("stubs/server.py").getAbsolutePath(), String.valueOf(port),
                cert.getPath()).inheritIO().start();
        // Cleartext requests reach the stub too, which refuses them.
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
        // Up to 101 connection attempts 50 ms apart, about five seconds, before the last failure
        // is rethrown.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i == 100) throw e;
                Thread.sleep(50);
            }
        }
        // The keystore starts empty and gets only the stub's certificate, so connections through
        // HttpsURLConnection's default factory trust that certificate alone.
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        try (FileInputStream in = new FileInputStream(cert)) {
            trusted.setCertificateEntry("school", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @After
    public void stopServer() {
        // The shared queue is stopped before the server process is destroyed, so its dispatcher
        // threads stop as well.
        AppController.getInstance().getRequestQueue().stop();
        server.destroy();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with 20 ms pauses, about ten seconds plus idling time; the condition
        // is checked after each idle, so callbacks posted by finished requests have already run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so requests sent
        // in onCreate are already queued on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that {@code from} started, which must be of the given type, opened as the app opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-slot array carries the result out of the lambda, which can only capture
        // effectively final variables.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each launch is consumed once.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Robolectric only records launches, so the next screen is built here from the same
        // intent, extras included.
        return start(type, started[0]);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All the text that a view and its children show. */
    public static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text and a newline; a row showing "Budi" over "0812" yields
        // "Budi\n0812\n".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits until the list shows a row with this text, and returns that row. */
    public static View row(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children currently laid out are searched, and the last match wins.
                if (shown(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void waitForToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Signs in through LoginActivity and returns the home that it opens. */
    public static <T extends Activity> T login(String nim, String password, Class<T> home) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etEmail, nim);
        type(login, R.id.etpassword, password);
        click(login, R.id.btnLogin);
        return next(login, home);
    }
}
