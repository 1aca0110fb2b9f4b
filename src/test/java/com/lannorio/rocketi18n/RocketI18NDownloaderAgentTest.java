/*
 * Tests the downloader agent against a local HTTP server on a free port that serves a fixed binary
 * pack and a short text file. Each test builds a one-entry batch as JSON with url, target path and
 * md5, starts it, and then waits on the global listener for the onComplete call carrying that
 * batch id. A successful batch must write the exact bytes to disk and emit start and progress
 * events. A 404 must fail the batch, report the status as errCode and leave no file behind.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannorio.downloader.DownloaderAgent;
import com.lannorio.downloader.GlobalDownloaderListener;
import com.lannorio.downloader.ReadContentListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

public class RocketI18NDownloaderAgentTest extends Started {
    /**
     * Filled with one repeated byte in serve(), so the downloaded file and its md5 can be compared
     * exactly.
     */
    private final byte[] pack = new byte[50000];
    private final Recorder events = new Recorder();
    private HttpServer server;
    private DownloaderAgent agent;

    @Before
    public void serve() throws Exception {
        Arrays.fill(pack, (byte) 7);
        // Port 0 lets the system choose a free port, which url() reads back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/pack.bin", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            exchange.getResponseBody().write(pack);
            exchange.close();
        });
        server.createContext("/notes.txt", exchange -> {
            byte[] text = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, text.length);
            exchange.getResponseBody().write(text);
            exchange.close();
        });
        server.start();
        agent = DownloaderAgent.getInstance();
        // The global callback is set before init so that every batch event lands in the shared
        // events recorder.
        DownloaderAgent.setGlobalCallback(events.as(GlobalDownloaderListener.class));
        agent.init("app", "channel", "{}");
    }

    @After
    public void stop() {
        // A zero delay frees the port as soon as each test ends.
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private int download(String path, File target, String md5) {
        // The id returned here is the first argument of the onStart, onProgress and onComplete
        // calls, which is how the assertions pick out this batch; resumeDownload is what sets it
        // going.
        int id = agent.createBatchDownload("[{\"url\":\"" + url(path) + "\",\"path\":\"" + target.getPath()
                + "\",\"md5\":\"" + md5 + "\"}]", false, false);
        agent.resumeDownload(id);
        return id;
    }

    @Test
    public void aBatchDownloadsToItsPath() throws Exception {
        assertTrue(agent instanceof RocketI18NDownloaderAgent);
        File target = new File(activity.getCacheDir(), "dl/pack.bin");
        // The md5 is the digest as lowercase hex padded to 32 digits, so a digest starting with
        // byte 0x05 gives "05…" rather than a shortened string.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack)));
        int id = download("/pack.bin", target, md5);
        // Completion arrives asynchronously, so the test waits for it instead of reading the last
        // recorded call.
        String done = events.await("onComplete[" + id);
        assertTrue(done.startsWith("onComplete[" + id + ", true"));
        assertEquals(1, new JSONObject(Recorder.json(done)).getInt("downloadedFilesCount"));
        assertArrayEquals(pack, Files.readAllBytes(target.toPath()));
        assertFalse(events.with("onStart[" + id).isEmpty());
        assertFalse(events.with("onProgress[" + id).isEmpty());

        Recorder read = new Recorder();
        // readContent returns "0" straight away and delivers the body text later through its own
        // listener.
        assertEquals("0", agent.readContent(url("/notes.txt"), read.as(ReadContentListener.class)));
        assertEquals("onComplete[true, hello]", read.await("onComplete"));
    }

    @Test
    public void aMissingFileFailsTheBatch() throws Exception {
        File target = new File(activity.getCacheDir(), "dl/missing.bin");
        // No context matches this path, so the server answers 404; the md5 is left empty because
        // no content is expected.
        int id = download("/missing.bin", target, "");
        String done = events.await("onComplete[" + id);
        assertTrue(done.startsWith("onComplete[" + id + ", false"));
        assertEquals(404, new JSONObject(Recorder.json(done)).getInt("errCode"));
        assertFalse(target.exists());
    }
}
