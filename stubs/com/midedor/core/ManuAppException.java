/*
 * Replaces the application exception of the missing com.midedor.core library here: an unchecked
 * exception carrying its message.
 */
package com.midedor.core;

public class ManuAppException extends RuntimeException {
	public ManuAppException(String message) {
		super(message);
	}
}
