package v3;

import java.io.File;

/** Told when a downloaded file is ready (the file callback the downloads take). */
public interface i_2 {
    void b(File file);
}
