package w3;

import java.io.File;

/** Stand-in for a file-download library's target (obfuscated name the app's code uses): the source, the downloaded file and the runnable run when it is ready. */
public class e_2 {
    public c_2 g;
    public File f;
    public Runnable h;
}
