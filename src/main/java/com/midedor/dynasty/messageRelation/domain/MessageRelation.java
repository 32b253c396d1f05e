/*
 * A cache record linking one member to one group. It gives its id as the internal key and
 * groupName then groupMember as foreign keys, and marks itself as an intersection of those two.
 * Three parameterized conditions query by group, by group and member, or by member. getKey
 * prefixes the id, and the remote object state is only stored and returned.
 */
package com.midedor.dynasty.messageRelation.domain;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A record of one member in one group, indexed by both groupName and groupMember.
 */
public class MessageRelation implements IRemoteObject,CahceObject{
    private long id;
    private String groupName;
    private String groupMember;
    /**
     * Matched by the #flag# placeholder in conditions 1 and 3.
     */
    private int flag;
    private int iRemoteObjectState;
    /**
     * For example, id 5 gives "MessageRelation1_5".
     */
    private static final String MESSAGERELATION_KEY="MessageRelation1_";

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(String groupMember) {
        this.groupMember = groupMember;
    }

    @Override
    public String[] getForeignKey() {
        // The order must match getForeignKeyName.
        return new String[]{groupName,groupMember};
    }

    @Override
    public String getInternalKey() {
        // This is the same id text that ends getKey; id 5 gives "5" here.
        return String.valueOf(this.id);
    }

    @Override
    public String[] getForeignKeyName() {
        return new String[]{"groupName","groupMember"};
    }

    @Override
    public String getInternalKeyName() {
        return "id";
    }

    @Override
    public boolean isIntersection() {
        // This returns true where MessageGroup and MessageHistory return false, since each record
        // joins a groupName to a groupMember.
        return true;
    }

    @Override
    public Map<Integer, String> getConditions() {
        // A new map is built on each call, so a caller that changes it does not affect later
        // calls.
        Map<Integer,String> map=new HashMap<Integer,String>();
        // Conditions 1 and 3 need a flag param; the DAO always passes 0.
        map.put(1,"groupName = #groupName# and flag = #flag#");
        // Condition 2 matches group and member regardless of flag.
        map.put(2,"groupName = #groupName# and groupMember = #groupMember#");
        // Condition 3 is condition 1 seen from the member side: it finds one member's relations
        // with the given flag.
        map.put(3,"groupMember = #groupMember# and flag = #flag#");
        return map;
    }

    public int getIRemoteObjectState() {
        return iRemoteObjectState;
    }

    public String getKey() {
        return MESSAGERELATION_KEY + this.id;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
