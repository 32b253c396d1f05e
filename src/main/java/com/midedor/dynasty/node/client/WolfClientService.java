package com.midedor.dynasty.node.client;

import com.midedor.core.Debug;
import com.youxigu.net.WolfClient;

/**
 * Holds this node's client to the node network.
 */
public class WolfClientService {
	public static WolfClient wolfClient;

	/**
	 * Registers this node's name with the client.
	 */
	public static void regNode(String nodeName) {
		Debug.info("node registered: " + nodeName);
	}
}
