package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.welrilia.suncoast_wholesale.api.RetroUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Shared by the tests: a MockWebServer standing in for the wholesale web service (every base URL
 * points at it), the caller's activity, callbacks that record what reached them, and the wait
 * for Retrofit's callback on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WholesaleServer {
    /** The first calls in a JVM load many classes, which takes seconds on a busy machine. */
    private static final long CALL_WAIT = 10000;
    private static final long NO_CALL_WAIT = 1500;

    protected MockWebServer server;
    protected FragmentActivity activity;
    protected final List<Call> calls = new ArrayList<>();

    /** One call that reached a callback; a list argument shows as its size. */
    protected static final class Call {
        public final String method;
        public final Object[] args;

        Call(String method, Object[] args) {
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(method).append('(');
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                text.append(i > 0 ? ", " : "").append(arg instanceof List ? ((List<?>) arg).size() + " items" : arg);
            }
            return text.append(')').toString();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(RetroUtils.BASE_URL_PROPERTY, server.url("/").toString());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(RetroUtils.BASE_URL_PROPERTY);
        server.shutdown();
    }

    protected static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** A callback of the given type that records each call on it. */
    protected <T> T callback(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            synchronized (calls) {
                calls.add(new Call(method.getName(), args));
            }
            return null;
        }));
    }

    /** Queues the reply, runs the call with a recording callback and returns what reached it. */
    protected <T> Call call(int code, String body, Class<T> type, Consumer<T> call) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        return run(type, call, CALL_WAIT);
    }

    /** As call(), for a reply that should reach no callback: waits a shorter time. */
    protected <T> Call noCall(int code, String body, Class<T> type, Consumer<T> call) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        return run(type, call, NO_CALL_WAIT);
    }

    private <T> Call run(Class<T> type, Consumer<T> call, long wait) {
        calls.clear();
        call.accept(callback(type));
        return awaitCall(wait);
    }

    protected <T> Call call(String body, Class<T> type, Consumer<T> call) {
        return call(200, body, type, call);
    }

    /** Runs the call against a server that is gone, so the failure carries no response. */
    protected <T> Call callWithoutServer(Class<T> type, Consumer<T> call, boolean expectCall) throws Exception {
        server.shutdown();
        return run(type, call, expectCall ? CALL_WAIT : NO_CALL_WAIT);
    }

    /** Waits, looping the main looper, until a call reached the callback; null if none did. */
    protected Call awaitCall(long wait) {
        loopUntil(() -> !calls.isEmpty(), wait);
        loopUntil(() -> false, 50);
        synchronized (calls) {
            if (calls.size() > 1) throw new AssertionError("more than one callback: " + calls);
            return calls.isEmpty() ? null : calls.get(0);
        }
    }

    /** No callback was called within the wait. */
    protected void assertNoCall(Call call) {
        assertEquals(null, call);
    }

    protected AlertDialog awaitDialog() {
        loopUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, CALL_WAIT);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected RecordedRequest request() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null) throw new AssertionError("no request reached the server");
        return request;
    }

    protected String string(int id) {
        return activity.getString(id);
    }

    protected static void assertCall(String expected, Call actual) {
        assertEquals(expected, String.valueOf(actual));
    }

    private static void loopUntil(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
