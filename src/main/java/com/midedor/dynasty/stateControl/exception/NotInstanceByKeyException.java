/*
 * Unchecked error that StateService throws for an instance outside its pool.
 */
package com.midedor.dynasty.stateControl.exception;

public class NotInstanceByKeyException  extends RuntimeException{
	public NotInstanceByKeyException(String mes){
		super(mes);
	}
}
