/*
 * Cache entity for one sent message, holding a title, comment, sender, receiver, type and send
 * timestamp, and keyed internally by id. Its single foreign key is receiver. Condition 1 selects a
 * receiver's messages in descending sendDttm order, limited by #number#, and MessageHistoryDao
 * uses it. Equality and hashing depend on message content, not on id.
 */
package com.midedor.dynasty.messageRelation.domain;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.util.HashMap;
import java.util.Map;

public class MessageHistory implements IRemoteObject,CahceObject{
    /**
     * Values meant for type, although setType accepts any int.
     */
    public static final int TYPE_TOMEMBER=1;
    public static final int TYPE_TOGROUP=2;
    private long id;
    private String title;
    private String comment;
    private int type;
    private String sender;
    private String receiver;
    private long sendDttm;
    private int iRemoteObjectState;
    private static final String MESSAGEHISTORY_KEY="MessageHistory_";

    @Override
    public String[] getForeignKey() {
        // Paired by position with the name returned by getForeignKeyName.
        return new String[]{receiver};
    }

    @Override
    public String getInternalKey() {
        return String.valueOf(this.id);
    }

    @Override
    public String[] getForeignKeyName() {
        return new String[]{"receiver"};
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
        Map<Integer,String> map=new HashMap<Integer,String>();
        // MessageHistoryDao supplies receiver and then number for #receiver# and #number#; with
        // number 10, at most ten rows come back, highest sendDttm first.
        map.put(1,"receiver = #receiver# ORDER BY sendDttm desc LIMIT #number#");
        return map;
    }

    public int getIRemoteObjectState() {
        return iRemoteObjectState;
    }

    public String getKey() {
        // For example, id 7 gives MessageHistory_7.
        return MESSAGEHISTORY_KEY + this.id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public long getSendDttm() {
        return sendDttm;
    }

    public void setSendDttm(long sendDttm) {
        this.sendDttm = sendDttm;
    }

    @Override
    public boolean equals(Object o) {
        if (this==o){
            return true;
        }
        if (o==null){
            return false;
        }
        if (o instanceof MessageHistory){
            MessageHistory history=(MessageHistory)o;
            // Ignores id and iRemoteObjectState, so two stored copies with different ids but the
            // same content are equal; title, comment, receiver and sender must be non-null on this
            // object.
            if (this.title.equals(history.title)&&this.comment.equals(history.comment)
                    &&this.receiver.equals(history.receiver)&&this.sendDttm==history.sendDttm
                    &&this.sender.equals(history.sender)&&this.type==history.type){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike; the product wraps on
        // int overflow and is 0 whenever type is 0 or any factor's hash is 0.
        return this.title.hashCode()*this.comment.hashCode()*this.receiver.hashCode()
                *new Long(this.sendDttm).hashCode()*this.sender.hashCode()*this.type;
    }
}
