/*
 * Collects NoteBean objects in a list that starts as an empty ArrayList and grows through add.
 */
package com.alvenor.mlsuperauto.Bean;

import java.util.ArrayList;
import java.util.List;

public class NoteBeanList {
    List<NoteBean> noteBeanList = new ArrayList<>();

    public List<NoteBean> getNoteBeanList () {
        return noteBeanList;
    }

    public void add (NoteBean noteBean) {
        noteBeanList.add(noteBean);
    }

    /**
     * Later add calls and getNoteBeanList work on the caller's own list, not a copy.
     */
    public void setnoteBeanList (List<NoteBean> noteBeanList) {
        this.noteBeanList = noteBeanList;
    }


}
