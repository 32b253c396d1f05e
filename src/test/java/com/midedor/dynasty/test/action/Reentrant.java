package com.midedor.dynasty.test.action;

/**
 * A test action whose call repeats itself while it runs.
 */
public interface Reentrant {
	String call(Reentrant self, boolean again);
}
