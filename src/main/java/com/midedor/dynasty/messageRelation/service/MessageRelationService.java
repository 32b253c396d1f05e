/*
 * Keeps message groups, their member relations and a message history, and caches each receiver's
 * recent messages in memory. Three DAOs, set through the setters before any other call, store
 * groups, relations and histories. Sending to members writes one history per member, and sending
 * to a group writes a single history whose receiver is the group name. Both kinds of send also
 * append to the static messageMap, which every instance shares and which keeps at most MAXSIZE
 * entries per key. getMessageByReceiver merges that cache with stored history and returns the
 * MAXSIZE newest.
 */
package com.midedor.dynasty.messageRelation.service;

import com.midedor.dynasty.messageRelation.dao.MessageGroupDao;
import com.midedor.dynasty.messageRelation.dao.MessageHistoryDao;
import com.midedor.dynasty.messageRelation.dao.MessageRelationDao;
import com.midedor.dynasty.messageRelation.domain.MessageGroup;
import com.midedor.dynasty.messageRelation.domain.MessageHistory;
import com.midedor.dynasty.messageRelation.domain.MessageRelation;
import com.midedor.dynasty.noSQLCache.CacheLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 信息中继服务
 * 
 */
public class MessageRelationService {

	/**
	 * Caps each cached list, the result of getMessageByReceiver, and the row limit passed to
	 * listMessageByReceiver.
	 */
	private static final int MAXSIZE = 50;

	/**
	 * Groups, relations and histories all draw ids from the one sequence message_id_seq, so ids stay
	 * unique across threads and restarts.
	 */
	private static long nextId() {
		// The cast assumes the statement returns a Long, and unboxing a null result throws
		// NullPointerException.
		return (Long) CacheLayer.sqlMapClientTemplate.queryForObject("nextMessageId");
	}
	
	private MessageGroupDao messageGroupDao;

	private MessageRelationDao messageRelationDao;

	private MessageHistoryDao messageHistoryDao;

	/**
	 * Keys are member names for member messages and group names for group messages, so a member
	 * and a group with the same name share one list. Single calls are atomic, but
	 * check-then-update steps also lock the map explicitly.
	 */
	private static Map<String, List<MessageHistory>> messageMap = Collections
			.synchronizedMap(new HashMap<String, List<MessageHistory>>());

	/**
	 * 添加组
	 * 
	 * @param groupName
	 * @param desc
	 */
	public void addMessageGroup(String groupName,String desc) {
		
		MessageGroup messageGroup = new MessageGroup();
		
		messageGroup.setGroupDesc(desc);
		messageGroup.setGroupName(groupName);
		// Nothing here checks for an existing group of the same name.
		messageGroup.setId(nextId());
		
		messageGroupDao.insert(messageGroup);
	}
	
	/**
	 * 删除组及其成员
	 * 
	 * @param groupName
	 */
	public void removeMessageGroup(String groupName) {
		MessageGroup messageGroup = messageGroupDao.selectByGroupName(groupName);
		
		if (null == messageGroup) {
			// A missing group is reported by throwing, not by returning quietly.
			throw new NullPointerException("不存在该组");
		}
		
		// Only the list keyed by the group name is dropped, and lists cached under member names
		// stay.
		if (messageMap.containsKey(groupName)) {
			messageMap.remove(groupName);
		}
		
		// Relations go before the group row, each one deleted separately.
		removeMembers2Group(groupName);
		
		messageGroupDao.delete(messageGroup);
	}

	/**
	 * 添加成员至组
	 * 
	 * @param groupName
	 * @param groupMember
	 */
	public void addMember2Group(String groupName, String groupMember) {

		MessageRelation messageRelation = messageRelationDao
				.selectMessageRelationByGroupNameAndMember(groupName,
						groupMember);

		// An existing relation counts as a duplicate, so adding the same member twice throws.
		if (null != messageRelation) {
			throw new RuntimeException(groupMember + " 已经在 " + groupName + " 组中");
		}

		MessageRelation newMessageRelation = new MessageRelation();
		newMessageRelation.setGroupName(groupName);
		newMessageRelation.setGroupMember(groupMember);
		newMessageRelation.setFlag(0);
		newMessageRelation.setId(nextId());
		messageRelationDao.insert(newMessageRelation);
	}

	/**
	 * 获取组成员信息
	 * 
	 * @param groupName
	 * @return
	 */
	public List<MessageRelation> listGroupMembers(String groupName) {
		return messageRelationDao.listMessageRelationByGroupName(groupName);
	}

	/**
	 * 获取组信息
	 * 
	 * @param groupMember
	 * @return
	 */
	public List<MessageRelation> listGroups(String groupMember) {
		return messageRelationDao
				.listMessageRelationByGroupMember(groupMember);
	}

	/**
	 * 从组中移除成员
	 * 
	 * @param groupName
	 * @param groupMember
	 */
	public void removeMember2Group(String groupName, String groupMember) {
		MessageRelation messageRelation = messageRelationDao
				.selectMessageRelationByGroupNameAndMember(groupName,
						groupMember);

		if (null == messageRelation) {
			// A missing relation throws rather than being ignored.
			throw new NullPointerException(groupMember + " 不在 " + groupName + " 组中");
		}

		messageRelationDao.delete(messageRelation);
	}

	/**
	 * 删除组成员
	 * 
	 * @param groupName
	 */
	public void removeMembers2Group(String groupName) {
		// An empty group makes no delete calls.
		List<MessageRelation> list = listGroupMembers(groupName);

		for (MessageRelation mr : list) {
			messageRelationDao.delete(mr);
		}
	}

	/**
	 * 给组成员发送消息
	 * 
	 * @param sender
	 * @param groupName
	 */
	public void sendMessage2GroupMember(String sender, String groupName,
			String title, String comment,boolean toSelf) {
		List<MessageRelation> list = listGroupMembers(groupName);
		
		for (MessageRelation m : list) {
			
			// The sender is matched with case-sensitive equals, for example with members a, b and
			// c, sender b and toSelf false, only a and c get a history.
			if (m.getGroupMember().equals(sender) && !toSelf) {
				continue;
			}

			MessageHistory messageHistory = new MessageHistory();
			messageHistory.setComment(comment);
			messageHistory.setReceiver(m.getGroupMember());
			// Milliseconds since the epoch, the primary key of the newest-first sort.
			messageHistory.setSendDttm(System.currentTimeMillis());
			messageHistory.setSender(sender);
			messageHistory.setTitle(title);
			messageHistory.setType(MessageHistory.TYPE_TOMEMBER);
			// This fresh list is kept only when the member has no cached list yet.
			List<MessageHistory> messageList = new ArrayList<MessageHistory>();
			// The lists are changed and copied under the map's lock only.
			synchronized (messageMap) {
				//如果缓存已经有该用户的会话
				if (messageMap.containsKey(m.getGroupMember())) {
					//从缓存里面获取会话
					messageList = messageMap.get(m.getGroupMember());

					// The oldest entry, at index 0, is dropped before adding, so a full list of 50
					// goes to 49 and then back to 50.
					if (messageList.size() == MAXSIZE) {
						messageList.remove(0);
					}

					messageList.add(messageHistory);
					messageMap.put(m.getGroupMember(), messageList);

				} else {
					
					messageList.add(messageHistory);
					
					messageMap.put(m.getGroupMember(), messageList);
				}
			}
			// The cached entry is this same object, so it carries the id once it is set here.
			messageHistory.setId(nextId());
			messageHistoryDao.insert(messageHistory);
		}
	}

	/**
	 * Stores a single history addressed to the group name, which readers fetch by passing the
	 * group name to getMessageByReceiver.
	 */
	public void sendMessage2Group(String sender, String groupName,
			String title, String comment) {
		
		MessageHistory messageHistory = new MessageHistory();
		messageHistory.setComment(comment);
		messageHistory.setReceiver(groupName);
		messageHistory.setSendDttm(System.currentTimeMillis());
		messageHistory.setSender(sender);
		messageHistory.setTitle(title);
		messageHistory.setType(MessageHistory.TYPE_TOGROUP);
		List<MessageHistory> messageList = new ArrayList<MessageHistory>();
		
		synchronized (messageMap) {
			if (messageMap.containsKey(groupName)) {
				messageList = messageMap.get(groupName);

				if (messageList.size() == MAXSIZE) {
					messageList.remove(0);
				}

				messageList.add(messageHistory);
				messageMap.put(groupName, messageList);
			} else {
				
				messageList.add(messageHistory);
				
				messageMap.put(groupName, messageList);
			}
		}
		
		messageHistory.setId(nextId());
		
		messageHistoryDao.insert(messageHistory);
	}
	
	/**
	 * Cached messages are topped up from storage, and the MAXSIZE newest are returned. Storage's
	 * newest overlap the cached ones, so it is asked for MAXSIZE. Overlap between cache and storage
	 * collapses only as far as MessageHistory's equals and hashCode treat entries as equal.
	 */
	public List<MessageHistory> getMessageByReceiver(String receiver) {
		
		// Null stands for nothing cached for this receiver.
		Set<MessageHistory> messageSet = null;
		
		synchronized (messageMap) {
			if (messageMap.containsKey(receiver)) {
				// The copy is taken under the lock, so later sends cannot change it during the
				// merge.
				messageSet = new HashSet<MessageHistory>(messageMap.get(receiver));
			}
		}
		if (messageSet != null) {
			// Storage is skipped when the cache already holds MAXSIZE, for example 12 cached
			// entries plus 50 rows fetched, with duplicates merged and trimmed to 50.
			if (messageSet.size() < MAXSIZE) {
				messageSet.addAll(messageHistoryDao.listMessageByReceiver(receiver, MAXSIZE));
			}
		} else {
			messageSet = new HashSet<MessageHistory>(messageHistoryDao.listMessageByReceiver(receiver, MAXSIZE));
		}
		
		List<MessageHistory> messageList = new ArrayList<MessageHistory>(messageSet);
		
		Collections.sort(messageList,getMessageComparator());
		
		if (messageList.size() > MAXSIZE) {
			// Copying the sublist keeps the result independent of the larger list.
			messageList = new ArrayList<MessageHistory>(messageList.subList(0, MAXSIZE));
		}
		return messageList;
	}
	
	// 按发送时间倒序排列
	private static Comparator getMessageComparator(){
		return new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				// Any element that is not a MessageHistory throws ClassCastException.
				MessageHistory m1 = (MessageHistory) o1;
				MessageHistory m2 = (MessageHistory) o2;
				// Newest first, and within one millisecond the later id first. This never returns 0.
				if(m2.getSendDttm() - m1.getSendDttm() > 0)
					return 1;
				else if(m2.getSendDttm() == m1.getSendDttm() && m2.getId() > m1.getId())
					return 1;
				else
					return -1;
			}
		};
	}

	/**
	 * Injection setters, and until they are called the DAO fields are null.
	 */
	public void setMessageGroupDao(MessageGroupDao messageGroupDao) {
		this.messageGroupDao = messageGroupDao;
	}

	public void setMessageRelationDao(MessageRelationDao messageRelationDao) {
		this.messageRelationDao = messageRelationDao;
	}

	public void setMessageHistoryDao(MessageHistoryDao messageHistoryDao) {
		this.messageHistoryDao = messageHistoryDao;
	}

}
