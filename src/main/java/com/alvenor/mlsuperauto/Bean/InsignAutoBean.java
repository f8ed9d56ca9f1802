/*
 * Wraps a single AutoBean reference, set by the constructor and replaceable through setAutoBean;
 * the value is stored as passed, null included.
 */
package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;

public class InsignAutoBean {
    private AutoBean mAutoBean;

    public InsignAutoBean (AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public AutoBean getAutoBean () {
        return mAutoBean;
    }

    public void setAutoBean (AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}
