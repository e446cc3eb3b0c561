/*
 * Single-method callback taking the clicked View, usable as a lambda target.
 */
package com.raldeto.mall.client.util.rx;

import android.view.View;

public interface RxClickDelegate {
    void onClick(View v);
}
