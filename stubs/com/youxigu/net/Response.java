/*
 * Replaces the answer channel of the missing com.youxigu.net node library here; the node network
 * is not rebuilt, so it carries nothing.
 */
package com.youxigu.net;

public class Response {
}
