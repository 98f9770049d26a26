/*
 * Exercises the update service's APK download against a local HTTP server. The server serves a
 * fixed 300,000-byte payload at /app.apk and answers 404 for every other path. Setup starts the
 * server on a free loopback port, creates the service and assigns the static cache file. Tests
 * then call downloadFile, startDownload or onBind and check the file contents, the progress
 * messages or that the service stopped itself. Each test gets a fresh server, which tearDown
 * stops.
 */
package com.dalvevan.cleaner.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The URL and APK-name extras share one hidden key, so onBind's cache path never passes its check:
 * the tests hand the service its URL and cache file as onBind sets them.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private final byte[] apk = new byte[300_000];
    private HttpServer server;
    private UpdateService service;

    @Before
    public void setUp() throws Exception {
        // Each byte is i cast to byte, so the payload cycles 0, 1, ..., 127, -128, ... and a
        // reordered or truncated copy fails assertArrayEquals.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the OS pick a free port, which url() reads back through server.getAddress().
        // A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/app.apk");
            // A response length of -1 tells HttpServer that no body follows, which the 404 branch
            // needs because it writes nothing.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? apk.length : -1);
            if (found) {
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
            exchange.close();
        });
        server.start();
        service = Robolectric.buildService(UpdateService.class).create().get();
        // cacheFile is static, so every test that runs after setUp sees this path. It is set only
        // after the service exists because getCacheDir needs its context.
        UpdateService.cacheFile = new File(service.getCacheDir(), "app.apk");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadsTheApkIntoTheCacheFileReportingEachPercent() throws Exception {
        List<Integer> progress = new ArrayList<>();
        // The callback records msg.arg1 of each message the download posts. These messages sit in
        // the main looper's queue until the idle() call below delivers them.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> progress.add(msg.arg1));
        long size = UpdateService.downloadFile(service, handler, url("/app.apk"), UpdateService.cacheFile.getPath());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(apk.length, size);
        assertArrayEquals(apk, Files.readAllBytes(UpdateService.cacheFile.toPath()));
        // The first recorded value must be 1 and the last 100, with the payload's full 300,000
        // bytes on disk.
        assertEquals(Integer.valueOf(1), progress.get(0));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
    }

    @Test
    public void aFailedDownloadEndsTheService() throws Exception {
        service.url = url("/missing.apk");
        service.startDownload();
        // Polls for up to five real seconds. Each pass advances the main looper's fake clock by
        // one second and sleeps 20 ms, so work outside the main looper can progress. The loop
        // stops as soon as the service has called stopSelf.
        long end = System.currentTimeMillis() + 5000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bindWithoutExtrasEndsTheService() {
        service.onBind(new Intent());
        // Four seconds of fake time let a delayed stop posted to the main looper run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
