package com.youxigu.net;

/**
 * Replaces the node service type of the missing com.youxigu.net node library here.
 */
public interface IWolfService {
	boolean handleMessage(Response response, Object message);
}
