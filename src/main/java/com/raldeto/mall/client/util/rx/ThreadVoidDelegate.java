/*
 * Result-free background callback; unlike ThreadDelegate it has no UI-thread handler.
 */
package com.raldeto.mall.client.util.rx;

public interface ThreadVoidDelegate {

    void doInBackground();

}
