package com.raldeto.mall.client.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Running requests by owner tag, so that an owner can drop all of its own at once.
 */
public class RxRequestLifeManager {
    private static final Map<String, List<Disposable>> sRequests = new HashMap<>();

    public static synchronized void add(String tag, Disposable d) {
        List<Disposable> list = sRequests.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            sRequests.put(tag, list);
        }
        list.add(d);
    }

    public static synchronized void remove(String tag, Disposable d) {
        List<Disposable> list = sRequests.get(tag);
        if (list != null) {
            list.remove(d);
            if (list.isEmpty()) sRequests.remove(tag);
        }
    }

    /**
     * Disposes every request of the owner.
     */
    public static synchronized void remove(String tag) {
        List<Disposable> list = sRequests.remove(tag);
        if (list != null) {
            for (Disposable d : list) {
                if (!d.isDisposed()) d.dispose();
            }
        }
    }
}
