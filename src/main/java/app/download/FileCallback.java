package app.download;

import java.io.File;

/** Told when a downloaded file is ready. */
public interface FileCallback {
    void onFileReady(File file);
}
