/*
 * Typed wrapper over MessageRelationDataService that pairs group names with group members. Listing
 * by group or by member, fetching one pair and deleting by group all go through numbered
 * conditions of MessageRelation. Results are viewed as MessageRelation lists through an unchecked
 * cast.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageRelation;

import java.util.List;

public class MessageRelationDao {
    private MessageRelationDataService dataService = new MessageRelationDataService();

    public void insert(MessageRelation messageRelation) {
        dataService.insert(messageRelation);
    }

    public void delete(MessageRelation messageRelation) {
        dataService.delete(messageRelation);
    }

    public List<MessageRelation> listMessageRelationByGroupName(String groupName) {
        // Conditions 1 and 3 receive 0 as their second parameter, and deleteBatch below passes
        // condition 1 with the same arguments.
        return (List<MessageRelation>) (List) dataService.getObjectForCondition(1, groupName, 0);
    }

    public List<MessageRelation> listMessageRelationByGroupMember(String groupMember) {
        return (List<MessageRelation>) (List) dataService.getObjectForCondition(3, groupMember, 0);
    }

    public void deleteBatch(String groupName) {
        dataService.deleteBatch(1, groupName, 0);
    }

    public MessageRelation selectMessageRelationByGroupNameAndMember(String groupName, String groupMember) {
        // Condition 2 takes the group name and then the member; a null or empty result gives null,
        // and with several matches the first is returned.
        List<MessageRelation> list = (List<MessageRelation>) (List) dataService.getObjectForCondition(2, groupName, groupMember);
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
