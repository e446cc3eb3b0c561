package com.raldeto.mall.client.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner page; path is an element of the list given to Banner.setImages.
 */
public interface BannerImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
