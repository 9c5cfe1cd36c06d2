package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * Meta block carrying the date the server answered.
 */
public class MetaDate implements Meta {

    @Expose
    private final Date responseDate;

    public MetaDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public final Date getResponseDate() {
        return responseDate;
    }
}
