/*
 * Checks the message group service against its tables. Each test builds a fresh group with the
 * group helper, then sends or removes through the service. It reads the result back with the
 * service's list and getMessageByReceiver calls, sometimes counting rows over JDBC. Group names g1
 * to g8 differ per test, since all tests share one database.
 */
package com.midedor.dynasty.messageRelation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.messageRelation.domain.MessageHistory;
import com.midedor.dynasty.messageRelation.domain.MessageRelation;
import com.midedor.dynasty.messageRelation.service.MessageRelationService;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessageRelationServiceTest {
	private static MessageRelationService service;

	@BeforeClass
	public static void start() {
		service = WebContext.bean("messageRelationService");
	}

	/**
	 * Creates the group with a fixed description, then adds each member in the given order; an
	 * empty members list leaves the group without members.
	 */
	private static void group(String groupName, String... members) {
		service.addMessageGroup(groupName, "desc");
		for (String member : members) {
			service.addMember2Group(groupName, member);
		}
	}

	@Test
	public void groupListsItsMembersAndMemberListsItsGroups() {
		group("g1", "g1m1", "g1m2");
		assertEquals(2, service.listGroupMembers("g1").size());
		List<MessageRelation> groups = service.listGroups("g1m1");
		assertEquals(1, groups.size());
		assertEquals("g1", groups.get(0).getGroupName());
	}

	@Test
	public void messageToMembersReachesEachAndTheSenderOnlyWithToSelf() {
		group("g2", "g2s", "g2r");
		// With toSelf false only g2r gets a copy; the second send with true reaches both, giving 2
		// for g2r and 1 for g2s.
		service.sendMessage2GroupMember("g2s", "g2", "title", "hello", false);
		assertEquals(1, service.getMessageByReceiver("g2r").size());
		assertEquals(0, service.getMessageByReceiver("g2s").size());
		service.sendMessage2GroupMember("g2s", "g2", "title", "again", true);
		assertEquals(2, service.getMessageByReceiver("g2r").size());
		assertEquals(1, service.getMessageByReceiver("g2s").size());
	}

	@Test
	public void messageToGroupIsStoredOnceUnderTheGroup() {
		group("g3", "g3a", "g3b");
		// A group message is stored once, with receiver set to the group name and type 2, and is
		// not copied to members, so g3b gets none.
		service.sendMessage2Group("g3a", "g3", "title", "to all");
		List<MessageHistory> messages = service.getMessageByReceiver("g3");
		assertEquals(1, messages.size());
		assertEquals(2, messages.get(0).getType());
		assertEquals(0, service.getMessageByReceiver("g3b").size());
		assertEquals(1, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM message_history WHERE receiver = 'g3'"));
	}

	@Test
	public void receiverGetsItsMessagesNewestFirst() {
		group("g4", "g4s", "g4r");
		service.sendMessage2GroupMember("g4s", "g4", "t", "first", false);
		service.sendMessage2GroupMember("g4s", "g4", "t", "second", false);
		service.sendMessage2GroupMember("g4s", "g4", "t", "third", false);
		List<MessageHistory> messages = service.getMessageByReceiver("g4r");
		assertEquals(3, messages.size());
		// Newest first: index 0 holds the last send, index 2 the first.
		assertEquals("third", messages.get(0).getComment());
		assertEquals("first", messages.get(2).getComment());
	}

	@Test
	public void messagesStoredEarlierKeepTheirIdsAndTopUpTheNewestFifty() {
		long now = System.currentTimeMillis();
		for (int i = 1; i <= 60; i++) {
			// Sixty rows are written directly, with sendDttm from 60 s before now (i = 1) to 1 s
			// before (i = 60), so every stored message is older than the new one.
			WebContext.jdbc().update("INSERT INTO message_history (id, title, comment, type, sender, receiver, sendDttm)"
					+ " VALUES (NEXT VALUE FOR message_id_seq, 't', ?, 1, 'g8s', 'g8r', ?)", "stored" + i, now - (61 - i) * 1000L);
		}
		group("g8", "g8s", "g8r");
		service.sendMessage2GroupMember("g8s", "g8", "t", "new", false);
		List<MessageHistory> messages = service.getMessageByReceiver("g8r");
		// Capped at 50: the new message, then stored60 down to stored12, which makes 1 + 49
		// entries.
		assertEquals(50, messages.size());
		assertEquals("new", messages.get(0).getComment());
		assertEquals("stored60", messages.get(1).getComment());
		assertEquals("stored12", messages.get(49).getComment());
	}

	@Test
	public void memberIsAddedOnceAndRemovedAlone() {
		group("g5", "g5a", "g5b");
		try {
			// A repeated add must throw, with a message naming the member.
			service.addMember2Group("g5", "g5a");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("g5a"));
		}
		service.removeMember2Group("g5", "g5a");
		List<MessageRelation> members = service.listGroupMembers("g5");
		assertEquals(1, members.size());
		assertEquals("g5b", members.get(0).getGroupMember());
	}

	@Test
	public void removingAGroupDropsItAndItsMembers() {
		group("g6", "g6a", "g6b");
		service.removeMessageGroup("g6");
		assertEquals(0, service.listGroupMembers("g6").size());
		assertEquals(0, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM message_group WHERE groupName = 'g6'"));
		try {
			// A second removal of g6 must throw NullPointerException with a fixed message. g7 then
			// shows that a group with a single member is removed as well.
			service.removeMessageGroup("g6");
			fail();
		} catch (NullPointerException e) {
			assertEquals("不存在该组", e.getMessage());
		}

		group("g7", "g7a");
		service.removeMessageGroup("g7");
		assertEquals(0, service.listGroupMembers("g7").size());
	}
}
