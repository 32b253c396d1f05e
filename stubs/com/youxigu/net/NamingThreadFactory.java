/*
 * Replaces the thread factory of the missing com.youxigu.net node library here: names each
 * thread after the given name and its number.
 */
package com.youxigu.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamingThreadFactory implements ThreadFactory {
	private final String name;

	private final AtomicInteger count = new AtomicInteger();

	public NamingThreadFactory(String name) {
		this.name = name;
	}

	public Thread newThread(Runnable r) {
		return new Thread(r, name + "-" + count.incrementAndGet());
	}
}
