/*
 * Replaces the system exception of the missing com.midedor.core library here: an unchecked
 * exception carrying its message.
 */
package com.midedor.core;

public class ManuSysException extends RuntimeException {
	public ManuSysException(String message) {
		super(message);
	}
}
