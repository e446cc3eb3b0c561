/*
 * Singleton that loads province, city and district records from a bundled JSON asset on a
 * background thread, and answers picker and lookup queries as Rx observables. Every query first
 * waits on a latch that the loader counts down whether parsing succeeded or failed, so a failed
 * load leaves an empty list. Results are built from fresh City objects, so callers never hold the
 * shared parsed tree. The picker option lists are built once under the manager's lock and cached
 * until cleared.
 */
package com.raldeto.mall.client.db.city;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Province/city/district data from assets/city.json, read once by initAsync. Queries wait for that
 * read and hand out copies without children.
 */
public class CityDBManager {
    private static final CityDBManager sManager = new CityDBManager();
    /**
     * A count of 1 makes queries block until the first load ends.
     */
    private final CountDownLatch mLoaded = new CountDownLatch(1);
    /**
     * Empty until the load finishes, and stays empty if reading or parsing fails.
     */
    private List<City> mProvinces = Collections.emptyList();
    private ItemOptionsWrapper mWrapper;

    public static CityDBManager getManager() {
        return sManager;
    }

    public void initAsync(final Context context) {
        // The application context keeps the background read from holding the caller.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = app.getAssets().open("city.json")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream; the loop stops on any count that is not
                    // positive.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    // Written on the loader thread and read by queries after the latch, whose
                    // countDown/await orders this write before those reads.
                    mProvinces = HSON.parse(out.toString("UTF-8"), new TypeToken<List<City>>() {
                    });
                } catch (Exception e) {
                    Logger.e("CityDBManager", "city data: " + e.getMessage());
                } finally {
                    // In finally, so a failed read still releases waiting queries.
                    mLoaded.countDown();
                }
            }
        }, "city-db").start();
    }

    private List<City> provinces() throws InterruptedException {
        // Waits at most 10 seconds; the await result is not checked, so after a timeout the query
        // goes on with whatever list is set, possibly the empty one.
        mLoaded.await(10, TimeUnit.SECONDS);
        return mProvinces;
    }

    /**
     * The picker's three linked option lists, kept until clearPCAData.
     */
    public Observable<ItemOptionsWrapper> loadAllCityData() {
        return Observable.fromCallable(new Callable<ItemOptionsWrapper>() {
            @Override
            public ItemOptionsWrapper call() throws Exception {
                List<City> provinces = provinces();
                // Concurrent subscribers build the wrapper only once; clearPCAData takes the same
                // lock.
                synchronized (CityDBManager.this) {
                    if (mWrapper == null) {
                        ItemOptionsWrapper wrapper = new ItemOptionsWrapper();
                        for (City province : provinces) {
                            // Index i in item1Options matches index i in item2Options and
                            // item3Options; item3Options[i][j] holds the districts of city j in
                            // province i.
                            wrapper.item1Options.add(copy(province));
                            List<City> cities = new ArrayList<>();
                            List<List<City>> districts = new ArrayList<>();
                            for (City city : children(province)) {
                                cities.add(copy(city));
                                districts.add(copies(children(city)));
                            }
                            wrapper.item2Options.add(cities);
                            wrapper.item3Options.add(districts);
                        }
                        mWrapper = wrapper;
                    }
                    return mWrapper;
                }
            }
        });
    }

    /**
     * The next loadAllCityData rebuilds the option lists from the loaded tree.
     */
    public synchronized void clearPCAData() {
        mWrapper = null;
    }

    /**
     * Level 2: all cities. Level 3: the districts of city parentId.
     */
    public Observable<List<City>> queryCitysByLevelAndId(final int level, final String parentId) {
        return Observable.fromCallable(new Callable<List<City>>() {
            @Override
            public List<City> call() throws Exception {
                List<City> result = new ArrayList<>();
                for (City province : provinces()) {
                    for (City city : children(province)) {
                        // Level 2 ignores parentId. Any other level is treated as a district
                        // lookup, so level 3 with a city's id returns that city's districts.
                        if (level == 2) result.add(copy(city));
                        else if (city.id.equals(parentId)) result.addAll(copies(children(city)));
                    }
                }
                return result;
            }
        });
    }

    /**
     * The city of that name; "深圳" also finds "深圳市". Completes empty when there is none.
     */
    public Observable<City> queryCityByName(final String name) {
        return Observable.create(new ObservableOnSubscribe<City>() {
            @Override
            public void subscribe(ObservableEmitter<City> emitter) throws Exception {
                // Only city level is searched; provinces and districts never match.
                String key = trim(name);
                for (City province : provinces()) {
                    for (City city : children(province)) {
                        if (trim(city.name).equals(key)) {
                            emitter.onNext(copy(city));
                            // Only the first match is emitted.
                            emitter.onComplete();
                            return;
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    private static String trim(String name) {
        // Null becomes an empty key; the regex removes a single trailing 市 only.
        return name == null ? "" : name.replaceAll("市$", "");
    }

    private static List<City> children(City city) {
        // Missing children read as an empty list, so the loops need no null checks.
        return city.children == null ? Collections.<City>emptyList() : city.children;
    }

    private static List<City> copies(List<City> cities) {
        List<City> list = new ArrayList<>();
        for (City city : cities) list.add(copy(city));
        return list;
    }

    private static City copy(City city) {
        City c = new City();
        c.id = city.id;
        c.name = city.name;
        c.letter = city.letter;
        return c;
    }

    /**
     * Three parallel lists in the shape the linked picker takes: provinces, cities per province,
     * and districts per city.
     */
    public static class ItemOptionsWrapper {
        public List<City> item1Options = new ArrayList<>();
        public List<List<City>> item2Options = new ArrayList<>();
        public List<List<List<City>>> item3Options = new ArrayList<>();
    }
}
