package com.selvivex.videomate;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.selvivex.videomate.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.VideoApiServer;

/**
 * Runs the stub API server at the app's base URL for each test, and drives the main looper.
 */
public abstract class AppTestBase {

    protected VideoApiServer server;
    private HttpServer errorServer;

    /**
     * The port comes from the app's own base URL, so the stub listens where Retrofit sends its
     * requests.
     */
    private static int port() {
        return Uri.parse(app().getString(R.string.api_base_url)).getPort();
    }

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh stub server.
        server = VideoApiServer.start(port());
    }

    @After
    public void stopServer() {
        server.stop();
        // Only set after serveErrors has run.
        if (errorServer != null) {
            errorServer.stop(0);
        }
    }

    /** Puts a server that answers every request with status 500 in the stub's place. */
    protected void serveErrors() throws IOException {
        // The stub must release the port before the error server can bind it.
        server.stop();
        // A backlog of 0 lets the system choose its default.
        errorServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        errorServer.createContext("/", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errorServer.start();
    }

    /** Stops any server and starts the stub again. */
    protected void serveVideos() throws IOException {
        stopServer();
        server = VideoApiServer.start(port());
    }

    /** Scrolls up a little and back to the end until the list holds the count of items. */
    protected static void scrollUntil(RecyclerView list, int count) {
        // At the end of the list a downward scroll does not move, so scroll listeners would not
        // fire. Stepping up 1 pixel first makes each round's downward scroll a real move.
        waitFor(() -> {
            list.scrollBy(0, -1);
            list.scrollBy(0, 100_000);
            // Holds once at least count items are present, not exactly count.
            return list.getAdapter().getItemCount() >= count;
        });
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What signing in leaves in the session: user u1 of the stub data, a token and a profile. */
    protected static void signIn() {
        // commit() writes synchronously, so the id and token are in place before any activity
        // reads them.
        app().getSharedPreferences(SessionManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.KEY_USER_ID, "u1")
                .putString(SessionManager.KEY_TOKEN, "token-u1")
                .commit();
        new SessionManager(app()).saveProfile("Ann", "", "Films the city", "555 0100", "example.org/ann");
    }

    protected static MainActivity startMain(int tab) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        idle();
        return activity;
    }

    /** Runs the main looper, letting its clock and the real one move on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s limit on the real clock, since HTTP replies are produced on other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Moves the paused looper's clock on by 50 ms and runs what is due, including Retrofit
            // callbacks posted there.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Gives the server and HTTP client threads real time to work.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity's feed, once its first page has come and been laid out. */
    protected static RecyclerView loadedFeed(MainActivity activity) {
        RecyclerView feed = activity.findViewById(R.id.recyclerview);
        // The adapter stays null until the fragment sets it, so that is checked before the count.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // Lets layout run after the data has arrived.
        idle();
        return feed;
    }

    /** Scrolls to the end of the list and gives the title shown last. */
    protected static String lastShown(RecyclerView list) {
        list.scrollBy(0, 100_000);
        idle();
        List<String> shown = texts(list);
        // Throws if the list shows no text at all.
        return shown.get(shown.size() - 1);
    }

    /** Pulls down to refresh: runs the listener the screen set on the layout. */
    protected static void refresh(SwipeRefreshLayout layout) {
        try {
            // Reads SwipeRefreshLayout's private field by name; if the library names it
            // differently, the test fails with an AssertionError. Calling onRefresh directly does
            // not show the spinner.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Advances the looper clock 2 s and runs what is posted or falls due in that time; it does
        // not wait for network replies.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The texts of the shown TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children; the visibility of
        // the view's own parents is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // TextViews with empty text are left out; texts come depth-first, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
