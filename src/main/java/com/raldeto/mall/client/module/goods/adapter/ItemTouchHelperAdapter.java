/*
 * Contract for a delete request addressed by adapter position.
 */
package com.raldeto.mall.client.module.goods.adapter;

public interface ItemTouchHelperAdapter {
     void onDeleteClick(int position);

}
