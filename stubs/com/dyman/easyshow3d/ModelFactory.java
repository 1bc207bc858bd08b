// Stand-in for the easyshow3d STL viewer (com.dyman.easyshow3d): reads a binary or ASCII STL file on a background
// thread and reports to the listener on the main thread.
package com.dyman.easyshow3d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dyman.easyshow3d.bean.ModelObject;
import com.dyman.easyshow3d.imp.ModelLoaderListener;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ModelFactory {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void decodeModel(Context context, String path, ModelLoaderListener listener) {
        listener.loadBegin();
        new Thread(() -> {
            ModelObject model;
            try {
                File file = new File(path);
                model = isBinary(file) ? readBinary(file, listener) : readAscii(file);
            } catch (IOException | RuntimeException e) {
                model = null;
            }
            final ModelObject result = model;
            HANDLER.post(() -> {
                if (result == null || result.vertices.length == 0) {
                    listener.loaderFailure();
                } else {
                    listener.loadedFinish(result);
                }
            });
        }, "stl-loader").start();
    }

    /**
     * Binary STL: an 80-byte header, a little-endian triangle count, then 50 bytes per triangle.
     */
    private static boolean isBinary(File file) throws IOException {
        long length = file.length();
        if (length < 84) {
            return false;
        }
        byte[] head = new byte[84];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(head);
        }
        long count = ByteBuffer.wrap(head, 80, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
        return 84 + count * 50 == length;
    }

    private static ModelObject readBinary(File file, ModelLoaderListener listener) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int count = buffer.getInt(80);
        float[] vertices = new float[count * 9];
        for (int t = 0; t < count; t++) {
            int offset = 84 + t * 50 + 12;
            for (int i = 0; i < 9; i++) {
                vertices[t * 9 + i] = buffer.getFloat(offset + i * 4);
            }
            if (t % 10000 == 0) {
                final float progress = (float) t / count;
                HANDLER.post(() -> listener.loadedUpdate(progress));
            }
        }
        return new ModelObject(vertices);
    }

    private static ModelObject readAscii(File file) throws IOException {
        float[] vertices = new float[9 * 1024];
        int n = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 4 && "vertex".equals(parts[0])) {
                    if (n + 3 > vertices.length) {
                        float[] bigger = new float[vertices.length * 2];
                        System.arraycopy(vertices, 0, bigger, 0, n);
                        vertices = bigger;
                    }
                    for (int i = 1; i < 4; i++) {
                        vertices[n++] = Float.parseFloat(parts[i]);
                    }
                }
            }
        }
        float[] exact = new float[n - n % 9];
        System.arraycopy(vertices, 0, exact, 0, exact.length);
        return new ModelObject(exact);
    }
}
