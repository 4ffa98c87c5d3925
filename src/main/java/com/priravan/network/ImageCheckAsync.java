/*
 * Checks in the background whether a URL serves an image by reading its Content-Type header, then
 * reports the result to a listener on the main thread. Set the listener before calling execute,
 * and pass the URL as the first parameter.
 */
package com.priravan.network;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageCheckAsync extends AsyncTask<String, Boolean, Boolean> {
    private static final String TAG = ImageCheckAsync.class.getSimpleName();
    public OnCompleteListener completeListener;
    /**
     * Starts false, so an IOException or a missing header makes the task return false.
     */
    private boolean image = false;

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            Log.e(TAG, "doInBackground: "+params[0] );
            URL url=new URL(params[0]);
            URLConnection connection = url.openConnection();
            String contentType = connection.getHeaderField("Content-Type");
            // A value such as "image/png" counts as an image; "text/html" or a missing header does
            // not.
            image = contentType != null && contentType.startsWith("image/");
            // Reading the header opened the connection; disconnecting closes its stream and socket.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    protected void onPostExecute(Boolean isImage) {
        super.onPostExecute(isImage);
        // With no listener set, the result is dropped.
        if (completeListener != null) {
            completeListener.onComplete(isImage);
        }
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface OnCompleteListener {
        void onComplete(boolean isImage);
    }
}
