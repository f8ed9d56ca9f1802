/*
 * Pairs a flag string with a set of strings, both replaceable through setters.
 */
package com.alvenor.mlsuperauto.Bean;

import java.util.Set;
import java.util.TreeSet;

public class NoticSaveBean {
    private String       flag;
    /**
     * The constructor overwrites this TreeSet with its argument, so iteration order follows the
     * caller's Set, and getNoticList returns that same object.
     */
    private Set<String>  noticList = new TreeSet<>();

    public NoticSaveBean (String flag, Set<String> noticList) {
        this.flag = flag;
        this.noticList = noticList;
    }

    public String getFlag () {
        return flag;
    }

    public void setFlag (String flag) {
        this.flag = flag;
    }

    public Set<String> getNoticList () {
        return noticList;
    }

    public void setNoticList (Set<String> noticList) {
        this.noticList = noticList;
    }
}
