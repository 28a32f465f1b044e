package app.callback2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes crash reports into the reports folder (the system temporary folder unless set). */
public final class ReportFiles {
    public static File folder = new File(System.getProperty("java.io.tmpdir"), "reports");

    private ReportFiles() {
    }

    public static void write(String fileName, String content) throws IOException {
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, fileName))) {
            writer.write(content);
        }
    }
}
