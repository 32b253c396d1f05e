/*
 * Runs five transitions through the static path and prints each result; whether each prints true
 * depends on the rows in the state table.
 */
package com.midedor.dynasty.stateControl.test;

import com.midedor.dynasty.stateControl.service.StateService;

public class Test {
	public static void main(String[] args) {
		
		boolean  b1 = StateService.staticStateCoreChange("user1", "optType_1");
		System.out.println(b1);
		
		b1 = StateService.staticStateCoreChange("user2", "begin2");
		System.out.println(b1);
		
		// Starts from the state user2 reached after begin2, so the order of calls matters.
		b1 = StateService.staticStateCoreChange("user2", "n1");
		System.out.println(b1);
		
		b1 = StateService.staticStateCoreChange("user2", "n2");
		System.out.println(b1);
		
		b1 = StateService.staticStateCoreChange("user1", "optType_2");
		System.out.println(b1);
		
		
	}
}
