/*
 * Holds an update check's result as three plain string properties, each with a getter and setter
 * and no other logic. The two update flags are strings, not booleans.
 */
package com.raldeto.mall.client.util.bean;

public class VersionBean {
    private String is_update;
    private String force_update;
    private String title;

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
