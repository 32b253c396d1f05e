/*
 * Registers a Recorder singleton named recorder in the context's bean factory, then expects
 * AppBaseTask to call its record method with the very map the task was given.
 */
package com.midedor.dynasty.node.appBase;

import static org.junit.Assert.assertSame;

import com.midedor.dynasty.WebContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AppBaseTaskTest {
	public static class Recorder {
		Map received;

		public void record(Map map) {
			received = map;
		}
	}

	@Test
	public void executeCallsTheMethodOfTheNamedBean() {
		Recorder recorder = new Recorder();
		WebContext.get().getBeanFactory().registerSingleton("recorder", recorder);
		Map map = new HashMap();
		new AppBaseTask("recorder", "record", map).execute(null);
		assertSame(map, recorder.received);
	}
}
