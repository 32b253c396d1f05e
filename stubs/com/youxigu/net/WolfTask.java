package com.youxigu.net;

import java.io.Serializable;

/**
 * Replaces the node task type of the missing com.youxigu.net node library here.
 */
public interface WolfTask extends Serializable {
	WolfTask execute(Response response);
}
