/*
 * Uploads files in one synchronous multipart POST and returns the URLs the server sends back.
 * Callers set businessId, optionally call compress, add files with put, then call execute on a
 * worker thread. When compression is on, execute first rescales each image into the cache
 * directory. IO errors and unsuccessful replies surface as UploadException.
 */
package com.raldeto.common.http.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.WorkerThread;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.pojo.BaseResult;
import com.raldeto.common.http.util.UploadException;
import com.raldeto.common.util.HSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Multipart POST of the files to <base>/upload?businessId=N; the reply's data holds one url a file. */
public class UploadBuilder {
    /**
     * Limit on the longer image side, used by compress.
     */
    private static final int MAX_SIDE = 1280;
    private final Context mContext;
    private final List<File> mFiles = new ArrayList<>();
    /**
     * Stays 0 when businessId is never called.
     */
    private int mBusinessId;
    private boolean mCompress;

    public UploadBuilder(Context context) {
        mContext = context;
    }

    public UploadBuilder businessId(int businessId) {
        mBusinessId = businessId;
        return this;
    }

    public UploadBuilder compress() {
        mCompress = true;
        return this;
    }

    public UploadBuilder put(File file) {
        mFiles.add(file);
        return this;
    }

    @WorkerThread
    public List<String> execute() throws UploadException {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Every part uses the field name "file", in the order the files were added. With no
            // files, build() throws IllegalStateException, which does not become an
            // UploadException.
            for (File file : mFiles) {
                File f = mCompress ? compress(file) : file;
                // The part name is the name of the file actually sent, so a compressed image goes
                // as upload_<nanos>.jpg.
                body.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
            Request request = new Request.Builder()
                    .url(HTTP.baseUrl() + "/upload?businessId=" + mBusinessId)
                    .post(body.build())
                    .build();
            // The status code is not checked here; the body is parsed whatever the status, and the
            // response is closed by try-with-resources.
            try (Response response = HTTP.client().newCall(request).execute()) {
                BaseResult<List<String>> result = HSON.parse(response.body().string(), new TypeToken<BaseResult<List<String>>>() {
                });
                // Gson returns null for an empty body. A false success flag or missing data also
                // fails, with the server's msg as the message, which may be null.
                if (result == null || !result.success || result.data == null) {
                    throw new UploadException(result == null ? "empty reply" : result.msg);
                }
                return result.data;
            }
        } catch (IOException e) {
            // String.valueOf turns a null exception message into "null".
            throw new UploadException(String.valueOf(e.getMessage()));
        }
    }

    /** Scales an image down to MAX_SIDE as JPEG in the cache dir; other files go as they are. */
    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions. A file that is not a decodable image reports
        // non-positive sizes and is sent unchanged.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return file;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file;
        // nanoTime keeps the names distinct; these cache files are not deleted here.
        File out = new File(mContext.getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Every compressed image becomes a JPEG at quality 80, whatever its original format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            // Recycled in finally, so the bitmap's pixels are freed even if writing fails.
            bitmap.recycle();
        }
        return out;
    }
}
