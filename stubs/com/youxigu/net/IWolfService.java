/*
 * Replaces the node service type of the missing com.youxigu.net node library here.
 */
package com.youxigu.net;

public interface IWolfService {
	boolean handleMessage(Response response, Object message);
}
