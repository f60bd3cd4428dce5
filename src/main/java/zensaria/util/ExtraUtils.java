/*
 * Static helpers for display metrics, dp-to-pixel conversion, opening a URL in a viewer, and
 * creating folders or writing a stream to a file.
 */
package zensaria.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExtraUtils {

    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies before dividing by 160 in float math, so 100 dp at 480 dpi gives 100 * 480 /
        // 160 = 300 pixels.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void createFolder(String path) {
        new File(path).mkdirs();
    }

    /**
     * Writes the stream to the path, creating its folder, and closes the stream.
     */
    public static void copyFile(InputStream in, String path) throws IOException {
        // The path must have a parent folder, because getParentFile returns null for a bare file
        // name.
        new File(path).getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; FileOutputStream has
            // already truncated any existing file at the path.
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
