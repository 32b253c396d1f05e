/*
 * Replaces the node task type of the missing com.youxigu.net node library here.
 */
package com.youxigu.net;

import java.io.Serializable;

public interface WolfTask extends Serializable {
	WolfTask execute(Response response);
}
