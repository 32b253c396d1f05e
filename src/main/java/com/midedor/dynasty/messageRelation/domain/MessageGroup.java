/*
 * Cache entity for a message group, keyed internally by its numeric id and carrying a name and
 * description. It declares no foreign keys and one query condition, id 1, which matches on
 * groupName. Its cache key is MessageGroup_ followed by the id. The iRemoteObjectState value is
 * only stored and returned here, and callers set it.
 */
package com.midedor.dynasty.messageRelation.domain;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.util.HashMap;
import java.util.Map;

public class MessageGroup implements IRemoteObject,CahceObject{
    private long id;
    private String groupName;
    private String groupDesc;
    private int iRemoteObjectState;
    private static final String GROUP_KEY="MessageGroup_";

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * Returns an empty array rather than null, matching the empty array from getForeignKeyName.
     */
    @Override
    public String[] getForeignKey() {
        return new String[0];
    }

    @Override
    public String getInternalKey() {
        return String.valueOf(id);
    }

    @Override
    public String[] getForeignKeyName() {
        return new String[0];
    }

    @Override
    public String getInternalKeyName() {
        return "id";
    }

    @Override
    public boolean isIntersection() {
        return false;
    }

    @Override
    public Map<Integer, String> getConditions() {
        // A new map is built on each call, so a caller may change it without affecting later
        // calls.
        Map<Integer,String> map=new HashMap<Integer,String>();
        map.put(1,"groupName = #groupName#");
        return map;
    }

    public int getIRemoteObjectState() {
        return this.iRemoteObjectState;
    }

    public String getKey() {
        // For example, id 42 gives MessageGroup_42; the same id also backs getInternalKey.
        return GROUP_KEY + this.id;
    }

    @Override
    public void setIRemoteObjectState(int state) {
        this.iRemoteObjectState=state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
