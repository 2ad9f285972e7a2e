/*
 * Streams a URL into a private app file, reporting through DownloadListener. The listener gets
 * progress after each chunk, then exactly one of complete or failed, all on the calling thread.
 */
package com.elrovan.app.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package into the app's files as elroVan.apk, which the screens install.
 * Blocks, so it is called off the main thread.
 */
public class DownloadUtil1 {
    private final Context context;

    public DownloadUtil1(Context context) {
        this.context = context;
    }

    public void downloadFile(String url, DownloadListener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A status other than 200 ends the download before the file is opened, so an existing
            // elroVan.apk is left untouched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onDownloadFailed();
                return;
            }
            // -1 when the server sends no length, so the listener must handle a total of -1.
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = context.openFileOutput("elroVan.apk", Context.MODE_PRIVATE)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Called once per read chunk of up to 8192 bytes. For example, a 20,000-byte
                    // file reports 8192, 16384 and 20000 against the total.
                    listener.onProgressUpdate(done, total);
                }
            }
            // Reached only after the try-with-resources has closed both streams, so the file is
            // complete on disk when the listener runs.
            listener.onDownloadComplete();
        } catch (Exception e) {
            // Covers connection, read and write errors alike. The bytes already written stay in
            // the file.
            listener.onDownloadFailed();
        }
    }

    public interface DownloadListener {
        void onProgressUpdate(int downloaded, int total);

        void onDownloadComplete();

        void onDownloadFailed();
    }
}
