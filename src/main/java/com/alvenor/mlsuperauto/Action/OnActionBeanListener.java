/*
 * Callback that receives an ActionBean together with an isIf flag.
 */
package com.alvenor.mlsuperauto.Action;

import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;

public interface OnActionBeanListener {
    void onresult(boolean isIf, ActionBean actionBean);
}
