package id.obtalor.android.app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** The app's file provider: hands the camera a content Uri for the photo file it writes. */
public class GenericFileProvider extends FileProvider {

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
