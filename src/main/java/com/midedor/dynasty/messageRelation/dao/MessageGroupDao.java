/*
 * Typed wrapper over MessageGroupDataService that adds a lookup by group name.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageGroup;

import java.util.List;

public class MessageGroupDao {
    private MessageGroupDataService dataService = new MessageGroupDataService();

    public void insert(MessageGroup messageGroup) {
        dataService.insert(messageGroup);
    }

    public void delete(MessageGroup messageGroup) {
        dataService.delete(messageGroup);
    }

    public MessageGroup selectByGroupName(String groupName) {
        // Condition 1 matches the groupName condition of MessageGroup; the cast through raw List
        // is unchecked and copies nothing.
        List<MessageGroup> list = (List<MessageGroup>) (List) dataService.getObjectForCondition(1, groupName);
        // A null or empty result gives null; with several matches the first is returned.
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
