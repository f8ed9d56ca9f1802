package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;

/**
 * EventBus message that runs or stops automations: type 101 runs autoBean, 104 stops the run.
 */
public class DoAutoBean {
    private int type;
    private AutoBean autoBean;
    private ActionBean actionBean;
    private int gotoNum;

    public DoAutoBean(int type, AutoBean autoBean, ActionBean actionBean, int gotoNum) {
        this.type = type;
        this.autoBean = autoBean;
        this.actionBean = actionBean;
        this.gotoNum = gotoNum;
    }

    public int getType() {
        return type;
    }

    public AutoBean getAutoBean() {
        return autoBean;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public int getGotoNum() {
        return gotoNum;
    }
}
