/*
 * Holds one OSS client that all uploads share. initToken builds or replaces that client from the
 * credential constants and the endpoint setting. Each upload reads the current client and builds a
 * put request whose progress goes to the listener. It then waits for the result and returns the
 * object's URL, or null.
 */
package com.ralneno.rentinga.utils.aliUploadImage;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ralneno.rentinga.MyApplication;

import java.util.UUID;

/**
 * Uploads images to Aliyun OSS. The endpoint is a setting (system property rentinga.oss.endpoint,
 * e.g. http://127.0.0.1:8080), and the returned URL is the object's public URL on that endpoint.
 */
public class OssAlyHelper {
    private static final String DEFAULT_ENDPOINT = "https://oss.rentapp.example";
    private static final String BUCKET = "rentinga";
    private static final String ACCESS_KEY_ID = "rentinga-app";
    private static final String ACCESS_KEY_SECRET = "rentinga-app-secret";
    private static final OssAlyHelper INSTANCE = new OssAlyHelper();
    /**
     * volatile makes a client built by initToken on one thread visible to uploads running on other
     * threads.
     */
    private volatile OSS oss;

    public static OssAlyHelper getInstance() {
        return INSTANCE;
    }

    /**
     * (Re)creates the OSS client with the app's credentials and the endpoint set now.
     */
    public synchronized void initToken() {
        oss = new OSSClient(MyApplication.getAppContext(),
                System.getProperty("rentinga.oss.endpoint", DEFAULT_ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET),
                new ClientConfiguration());
    }

    /**
     * Uploads the file and blocks until done; call it off the main thread, after initToken. A null
     * objectKey names the object images/&lt;uuid&gt;&lt;extension&gt;. Returns the object's URL, or null on
     * failure.
     */
    public String syncProgressPutObject(String objectKey, String localFilePath, final IProgressListener listener) {
        // The client is read once into a local, so one upload keeps the same client even if
        // initToken replaces it while the upload runs.
        OSS client = oss;
        if (objectKey == null) {
            int dot = localFilePath.lastIndexOf('.');
            // The extension is kept only when the last dot comes after the last slash. Example:
            // "/x/p.jpg" gives ".jpg", while "/x/a.b/photo" gives no extension.
            objectKey = "images/" + UUID.randomUUID() + (dot > localFilePath.lastIndexOf('/') ? localFilePath.substring(dot) : "");
        }
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, localFilePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                listener.loadProgress(currentSize, totalSize);
            }
        });
        try {
            // getResult waits on the calling thread until the upload ends. Any client or service
            // failure is caught below and turned into null.
            client.asyncPutObject(request, null).getResult();
            return client.presignPublicObjectURL(BUCKET, objectKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
