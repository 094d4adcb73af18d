package com.telravio.fantasy11proteam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves out, and nothing of the app's: it creates the providers
 * the manifest declares, starts activities from the intents the app (or the launcher) gives,
 * and runs the main looper while the app waits for the stub server.
 */
public final class AppHost {

    /** The app's host names, as the stub server's hosts file maps them. */
    private static final String NAMES = "config.example fantasy-data.example";

    static {
        pointAppAt("127.0.0.1");
    }

    private AppHost() {
    }

    /** A loopback address where no server listens. */
    public static final String NO_SERVER = "127.0.0.9";

    /**
     * Writes the hosts file that the test JVM resolves names from (target/hosts): stubs/hosts,
     * with the app's host names on the given loopback address.
     */
    public static void pointAppAt(String address) {
        try {
            StringBuilder hosts = new StringBuilder();
            for (String line : Files.readAllLines(Paths.get("stubs", "hosts"))) {
                hosts.append(line.replace(" " + NAMES, "")).append('\n');
            }
            hosts.append(address).append(' ').append(NAMES).append('\n');
            Files.write(Paths.get("target", "hosts"), hosts.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a second stub server on another loopback address with the given data folder, and
     * points the app at it; stop it with stopServer.
     */
    public static Process startServer(Path data, String address) throws Exception {
        Process server = new ProcessBuilder("python3", "stubs/server/server.py", "--data", data.toString(),
                "--host", address, "--cert", "stubs/tls/server.crt", "--key", "stubs/tls/server.key")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket socket = new Socket(address, 80)) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    server.destroy();
                    fail("the second stub server did not start");
                }
                Thread.sleep(50);
            }
        }
        pointAppAt(address);
        return server;
    }

    public static void stopServer(Process server) throws InterruptedException {
        pointAppAt("127.0.0.1");
        server.destroy();
        server.waitFor();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the content providers that the manifest declares, as Android does at start. */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        createProviders();
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts a screen the way its caller does, with no extras. */
    public static <T extends Activity> T start(Class<T> type) throws Exception {
        return start(new Intent(app(), type));
    }

    /** Waits until the list has an adapter, then returns how many items it holds. */
    public static int waitForList(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        waitFor("the list", () -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    /** Clicks the view with the given id inside the list's item at position. */
    public static void clickItem(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** A copy of the stub server's data folder, for a test to change. */
    public static Path copyOfData() throws IOException {
        Path copy = Files.createTempDirectory("stub-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs", "data"), "*.json")) {
            for (Path file : files) {
                Files.copy(file, copy.resolve(file.getFileName()));
            }
        }
        return copy;
    }

    /** Cuts a data file's JSON array down to its first entries. */
    public static void keepFirst(Path data, String file, int count) throws Exception {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8));
        JSONArray first = new JSONArray();
        for (int i = 0; i < count; i++) {
            first.put(all.get(i));
        }
        Files.write(data.resolve(file), first.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The intent the activity started last and nobody has taken yet, or null; it stays. */
    public static Intent nextIntent(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Takes the intent the activity started last, or null. */
    public static Intent takeIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the activity asked for last. */
    public static <T extends Activity> T next(Activity activity) throws Exception {
        Intent intent = takeIntent(activity);
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    /** Advances the clock of the main looper, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the splash post for its settings and hand over, advancing the clock as time passes. */
    public static void passSplash(Activity splash) throws InterruptedException {
        waitFor("the splash to hand over", () -> {
            advance(100);
            return nextIntent(splash) != null || splash.isFinishing();
        });
    }

    /** Runs the main looper until the condition holds, while replies arrive in the background. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
