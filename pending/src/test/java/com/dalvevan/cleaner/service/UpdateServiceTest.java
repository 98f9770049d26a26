package com.dalvevan.cleaner.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void downloadsTheApkIntoTheCacheWithProgressThenHandsItToTheInstaller() throws Exception {
        byte[] apk = new byte[50_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream out = exchange.getResponseBody();
            out.write(apk);
            out.close();
        });
        server.start();

        Context app = RuntimeEnvironment.getApplication();
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // The URL and APK-name extras share one hidden key, so the bound service gets its fields as onBind sets them
        service.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        UpdateService.cacheFile = new File(app.getCacheDir(), "app.apk");
        List<Integer> progress = new ArrayList<>();
        service.setListener(new UpdateService.UpdateListener() {
            public void onProgress(int p) { progress.add(p); }
            public void onDownloadDone() { progress.add(-1); }
        });
        service.showNotification();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        service.startDownload();

        long end = System.currentTimeMillis() + 10000;
        while (!progress.contains(-1) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(progress.toString(), progress.contains(-1));
        assertTrue(progress.size() > 2);
        assertArrayEquals(apk, Files.readAllBytes(UpdateService.cacheFile.toPath()));
        assertEquals(0, shadowOf(nm).size());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void bindWithoutExtrasTakesTheNotificationDownAndStops() {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        service.onBind(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
