/*
 * With again true, calls self once more with false and keeps that result in inner.
 */
package com.midedor.dynasty.test.action;

public class ReentrantAction implements Reentrant {
	public String inner = "not called";

	public String call(Reentrant self, boolean again) {
		if (again) {
			inner = self.call(self, false);
		}
		return "done";
	}
}
