package com.valvator.doctor;

import com.quamevik.baselibrary.nets.BaseNets;
import com.valvator.backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Test support: the backend stand-in on a free local port, answering from a folder that holds the
 * README's example data (stubs/data) and what each test adds with answer(path, envelope); the
 * app's RxJava 1 calls run at once on the calling thread.
 */
public final class Backend {
    private static File folder;
    private static int port;
    private static final StringBuffer sent = new StringBuffer();
    private static PrintStream tee;

    private Backend() {
    }

    /**
     * Starts the server once per sandbox (each graphics mode has its own), lays out its data anew and points
     * the app at it: the setting and System.out are the JVM's, so each test takes them over again.
     */
    public static void reset() throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("backend").toFile();
            port = BackendServer.start(0, folder);
        }
        System.setProperty(BaseNets.API_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        delete(folder);
        copy(new File("stubs/data"), folder);
        sent.setLength(0);
        if (tee == null) {
            tee = new PrintStream(System.out, true) {
                @Override
                public void println(Object line) {
                    sent.append(line).append('\n');
                    super.println(line);
                }
            };
        }
        System.setOut(tee);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /** What the server has logged since reset(): each request's path, headers and parameters (BackendServer's log). */
    public static String sent() {
        return sent.toString();
    }

    /** The server answers POST /path with this envelope, e.g. {"data":{...}} or {"code":201,"msg":"..."}. */
    public static void answer(String path, String envelope) throws IOException {
        File file = new File(folder, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static void copy(File from, File to) throws IOException {
        for (File file : from.listFiles()) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                target.mkdirs();
                copy(file, target);
            } else {
                Files.copy(file.toPath(), target.toPath());
            }
        }
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
            file.delete();
        }
    }
}
