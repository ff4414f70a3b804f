package com.jq.mz.testsupport;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import com.jq.mz.manager.RequestTimesManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.utils.GreenDaoUtils;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.ChatServer;
import standin.ShopApiServer;

/**
 * Starts the stand-in API server (and the chat server when asked) on the addresses that
 * stubs/hosts gives the app's hosts, serving a data folder (a temporary one unless given), and
 * stops them after the test.
 */
public class StandInServers extends ExternalResource {
    public static final String API_HOST = "api.example";
    public static final String CHAT_HOST = "chat.example";

    private final boolean withChat;
    private final boolean temporary;
    private File folder;
    public ShopApiServer api;
    public ChatServer chat;

    public StandInServers(boolean withChat) {
        this(null, withChat);
    }

    public StandInServers(File folder, boolean withChat) {
        this.folder = folder;
        this.withChat = withChat;
        this.temporary = folder == null;
    }

    @Override
    protected void before() throws Throwable {
        // The app opens its database once per process; each test has a new app, so it opens it anew.
        Field database = GreenDaoUtils.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // Screens of earlier tests stay registered on the app's event bus; each test gets a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The app refuses a repeated request within one second, remembered for the process; each
        // test starts with nothing remembered.
        Field lastUrl = UserManager.class.getDeclaredField("lastUrl");
        lastUrl.setAccessible(true);
        lastUrl.set(null, "");
        Field lastMethod = RequestTimesManager.class.getDeclaredField("lastMethod");
        lastMethod.setAccessible(true);
        lastMethod.set(RequestTimesManager.getInstance(), "");
        if (temporary) {
            folder = Files.createTempDirectory("shop-data").toFile();
        }
        api = new ShopApiServer(folder);
        api.start(InetAddress.getByName(API_HOST), 80);
        if (withChat) {
            chat = new ChatServer(new InetSocketAddress(InetAddress.getByName(CHAT_HOST), 80));
            chat.startAndWait();
        }
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
        try {
            api.stop();
            if (chat != null) {
                chat.stop();
            }
            if (temporary) {
                try (Stream<Path> files = Files.walk(folder.toPath())) {
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes what the API answers for a path, e.g. json("api/n/getHomeCategory", "{...}"). */
    public void json(String path, String json) throws IOException {
        File file = new File(folder, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a successful reply (returnCode 0000) carrying returnData for a path. */
    public void reply(String path, String returnData) throws IOException {
        json(path, "{\"returnCode\":\"0000\",\"returnMsg\":\"\",\"returnSize\":\"10\",\"returnData\":" + returnData + "}");
    }

    /** A slow network: the requests the app sends from here on go out only when the returned action runs. */
    public Runnable slowNetwork() {
        List<Runnable> held = new CopyOnWriteArrayList<>();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        return () -> {
            RxJavaHooks.reset();
            held.forEach(request -> new Thread(request).start());
        };
    }
}
