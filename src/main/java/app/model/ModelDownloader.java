package app.model;

import app.download.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Downloads a file into the temporary folder and hands it on; a failed download hands on nothing. */
public final class ModelDownloader {
    private ModelDownloader() {
    }

    public static void download(String source, String fileName, FileCallback callback) {
        File file = new File(System.getProperty("java.io.tmpdir"), fileName);
        try (InputStream in = new URL(source).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        callback.onFileReady(file);
    }
}
