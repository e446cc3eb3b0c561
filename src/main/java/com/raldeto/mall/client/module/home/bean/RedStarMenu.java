/*
 * Item for DropDownMenuWindow. getContent returns content, and index stays with the item for the
 * caller to read.
 */
package com.raldeto.mall.client.module.home.bean;

import com.raldeto.mall.client.widget.DropDownMenuWindow;

public class RedStarMenu implements DropDownMenuWindow.ItemDelegate {

    public int index;
    public String content;

    public RedStarMenu(int index, String content) {
        this.index = index;
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }
}
