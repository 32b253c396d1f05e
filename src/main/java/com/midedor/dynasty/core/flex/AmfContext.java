/*
 * Keeps one request per thread so that code deeper in a call can reach the current HTTP request
 * and its session without having them passed down. setCurrentContext must run on a thread before
 * getCurrentContext, which returns null on a thread where nothing was set.
 */
package com.midedor.dynasty.core.flex;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The current request's context, kept per thread; DynaFilter sets it for each request.
 */
public class AmfContext {
	private static ThreadLocal<AmfContext> currentContext = new ThreadLocal<AmfContext>();

	private HttpServletRequest request;

	/**
	 * The response is taken but not stored; each call replaces this thread's earlier context.
	 */
	public static void setCurrentContext(HttpServletRequest request, HttpServletResponse response) {
		AmfContext context = new AmfContext();
		context.request = request;
		currentContext.set(context);
	}

	public static AmfContext getCurrentContext() {
		return currentContext.get();
	}

	/**
	 * Delegates to the request's getSession(), which creates a session if the request has none.
	 */
	public HttpSession getSession() {
		return request.getSession();
	}

	public HttpServletRequest getRequest() {
		return request;
	}
}
