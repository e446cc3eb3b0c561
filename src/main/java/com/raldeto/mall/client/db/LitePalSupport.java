/*
 * Base class for LitePal models. Its id is marked with Gson Expose as neither serialized nor
 * deserialized, under the JSON name litePalId.
 */
package com.raldeto.mall.client.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LitePalSupport extends DataSupport {
    @Expose(serialize = false, deserialize = false)
    @SerializedName("litePalId")
    public long id;
}
