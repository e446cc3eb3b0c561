package com.raldeto.common.thread;

import android.os.Handler;
import android.os.Looper;

/** Runs doInBackground on a new thread and hands its result to onPostExecute on the main thread. */
public abstract class ReturnThread<T> {
    public abstract T doInBackground();

    public abstract void onPostExecute(T result);

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final T result = doInBackground();
            main.post(() -> onPostExecute(result));
        }).start();
    }
}
