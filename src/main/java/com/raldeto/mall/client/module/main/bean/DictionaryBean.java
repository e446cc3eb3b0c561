/*
 * Holds one data dictionary entry as public fields with no logic or validation.
 */
package com.raldeto.mall.client.module.main.bean;

import java.util.List;

/**
 * 该类是数据字典的bean
 */

public class DictionaryBean {

    public String others;
    public String description;
    public String name;
    public String parentId;
    public int state;
    public int level;
    public String type;
    public String id;
    public int isOnline;
    public int activeState;
    public int displayOrder;
    /**
     * The wildcard type means elements come back as Object, so callers must cast them.
     */
    public List<?> children;

}
