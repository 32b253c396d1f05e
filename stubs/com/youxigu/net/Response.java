package com.youxigu.net;

/**
 * Replaces the answer channel of the missing com.youxigu.net node library here; the node network
 * is not rebuilt, so it carries nothing.
 */
public class Response {
}
