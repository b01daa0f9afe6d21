package de.rendavia.mticket.services.resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The files of the shop's resources: where a content (by its SHA-1) is kept, and writing a
 * download to a file.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getPathForSha1(String directory, String sha1) {
        return directory + File.separator + sha1;
    }

    /**
     * Writes the stream to the file (creating its directory), closing the stream when asked; the
     * file's path.
     */
    public static String writeStreamToFile(InputStream in, File file, boolean close) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (close) {
                in.close();
            }
        }
        return file.getAbsolutePath();
    }
}
