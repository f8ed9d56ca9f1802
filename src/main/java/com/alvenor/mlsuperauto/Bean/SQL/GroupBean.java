package com.alvenor.mlsuperauto.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A group automations can be filed under.
 */
@Entity
public class GroupBean {
    @Id
    private Long id;
    @Unique
    private String groupID;
    private String groupName;

    public GroupBean() {
    }

    public GroupBean(Long id, String groupID, String groupName) {
        this.id = id;
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
