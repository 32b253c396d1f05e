/*
 * Typed wrapper over MessageHistoryDataService that adds a newest-first listing of one receiver's
 * messages.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageHistory;

import java.util.List;

public class MessageHistoryDao {
    private MessageHistoryDataService dataService = new MessageHistoryDataService();

    public void insert(MessageHistory messageHistory) {
        dataService.insert(messageHistory);
    }

    public void delete(MessageHistory messageHistory) {
        dataService.delete(messageHistory);
    }

    public List<MessageHistory> listMessageByReceiver(String receiver, int number) {
        // Condition 1 of MessageHistory takes receiver then number; for example, number 20 yields
        // at most the 20 messages with the highest sendDttm.
        return (List<MessageHistory>) (List) dataService.getObjectForCondition(1, receiver, number);
    }

}
