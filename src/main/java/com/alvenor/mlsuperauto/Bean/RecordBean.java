/*
 * Groups a RecordSDK.RecordType, a list of PointBean objects and an int duration, each set
 * separately through its setter.
 */
package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Action.RecordSDK;
import com.syvolin.intentsdklibrary.Bean.PointBean;

import java.util.List;

/**
 * With only the default constructor, mRecordType and mPointBeanList start null and mDuration
 * starts at 0; getPointBeanList returns the stored list itself, so a caller's edits change this
 * bean.
 */
public class RecordBean {
    private RecordSDK.RecordType mRecordType;
    private List<PointBean>      mPointBeanList;
    private int                  mDuration;

    public RecordSDK.RecordType getRecordType () {
        return mRecordType;
    }

    public void setRecordType (RecordSDK.RecordType recordType) {
        mRecordType = recordType;
    }

    public List<PointBean> getPointBeanList () {
        return mPointBeanList;
    }

    public void setPointBeanList (List<PointBean> pointBeanList) {
        mPointBeanList = pointBeanList;
    }

    public int getDuration () {
        return mDuration;
    }

    public void setDuration (int duration) {
        mDuration = duration;
    }
}
