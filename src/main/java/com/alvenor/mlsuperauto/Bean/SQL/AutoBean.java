package com.alvenor.mlsuperauto.Bean.SQL;

import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;
import org.greenrobot.greendao.annotation.Convert;

/**
 * An automation: its actions and its triggers are kept as JSON columns.
 * repeatNum 0 or -1 repeats without end; with isRandomRepeat a count between randomMin and randomMax is drawn.
 */
@Entity
public class AutoBean {
    @Id
    private Long id;
    @Unique
    private String autoID;
    private String autoName;
    private int repeatNum;
    private boolean isEnable;
    private String createTime;
    private String groupID;
    private int phoneWidth;
    private int phoneHeight;
    private String uuid;
    private String icon;
    private String color;
    private String other;
    private boolean isShareAuto;
    private String shareUserID;
    private boolean isLocked;
    private String password;
    private int sortNum;
    private boolean isRandomRepeat;
    private int randomMin;
    private int randomMax;
    @Convert(converter=ActionBean_Converter.class,columnType=String.class)
    private List<ActionBean> actionList;
    @Convert(converter=ExecuteDetailBean_Converter.class,columnType=String.class)
    private List<ExecuteDetailBean> executeList;

    public AutoBean() {
    }

    public AutoBean(Long id, String autoID, String autoName, int repeatNum, boolean isEnable, String createTime, String groupID, int phoneWidth, int phoneHeight, String uuid, String icon, String color, String other, boolean isShareAuto, String shareUserID, boolean isLocked, String password, int sortNum, boolean isRandomRepeat, int randomMin, int randomMax, List<ActionBean> actionList, List<ExecuteDetailBean> executeList) {
        this.id = id;
        this.autoID = autoID;
        this.autoName = autoName;
        this.repeatNum = repeatNum;
        this.isEnable = isEnable;
        this.createTime = createTime;
        this.groupID = groupID;
        this.phoneWidth = phoneWidth;
        this.phoneHeight = phoneHeight;
        this.uuid = uuid;
        this.icon = icon;
        this.color = color;
        this.other = other;
        this.isShareAuto = isShareAuto;
        this.shareUserID = shareUserID;
        this.isLocked = isLocked;
        this.password = password;
        this.sortNum = sortNum;
        this.isRandomRepeat = isRandomRepeat;
        this.randomMin = randomMin;
        this.randomMax = randomMax;
        this.actionList = actionList;
        this.executeList = executeList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getPhoneWidth() {
        return phoneWidth;
    }

    public void setPhoneWidth(int phoneWidth) {
        this.phoneWidth = phoneWidth;
    }

    public int getPhoneHeight() {
        return phoneHeight;
    }

    public void setPhoneHeight(int phoneHeight) {
        this.phoneHeight = phoneHeight;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getIsShareAuto() {
        return isShareAuto;
    }

    public void setIsShareAuto(boolean isShareAuto) {
        this.isShareAuto = isShareAuto;
    }

    public String getShareUserID() {
        return shareUserID;
    }

    public void setShareUserID(String shareUserID) {
        this.shareUserID = shareUserID;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public boolean getIsRandomRepeat() {
        return isRandomRepeat;
    }

    public void setIsRandomRepeat(boolean isRandomRepeat) {
        this.isRandomRepeat = isRandomRepeat;
    }

    public int getRandomMin() {
        return randomMin;
    }

    public void setRandomMin(int randomMin) {
        this.randomMin = randomMin;
    }

    public int getRandomMax() {
        return randomMax;
    }

    public void setRandomMax(int randomMax) {
        this.randomMax = randomMax;
    }

    public List<ActionBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionBean> actionList) {
        this.actionList = actionList;
    }

    public List<ExecuteDetailBean> getExecuteList() {
        return executeList;
    }

    public void setExecuteList(List<ExecuteDetailBean> executeList) {
        this.executeList = executeList;
    }
}
