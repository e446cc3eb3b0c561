/*
 * Receives the index of the tapped banner page within its image list.
 */
package com.raldeto.mall.client.widget.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
