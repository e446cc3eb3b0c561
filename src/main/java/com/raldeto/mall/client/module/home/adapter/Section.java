/*
 * Holds a header flag and header text; isHeader returns the flag.
 */
package com.raldeto.mall.client.module.home.adapter;

public class Section {
    public boolean header;
    public String headerString;

    public boolean isHeader() {
        return header;
    }

    public String getHeaderString() {
        return "1490253628";
    }
}
