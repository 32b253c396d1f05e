/*
 * Servlet filter that binds the current request and response to AmfContext before passing them
 * down the chain, then logs requests that took long, together with the client address.
 */
package com.midedor.dynasty.core.servlet;

import com.midedor.dynasty.core.flex.AmfContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DynaFilter implements Filter {
	FilterConfig config;
	Log log = LogFactory.getLog(DynaFilter.class);

	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		// The elapsed time is only logged when the chain completes normally. IOException and
		// ServletException are printed and rethrown, so they skip the timing log.
		long bef = System.currentTimeMillis();
		try {
			AmfContext.setCurrentContext((HttpServletRequest) req,
					(HttpServletResponse) res);
			chain.doFilter(req, res);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (ServletException e) {
			e.printStackTrace();
			throw e;
		}

		long aft = System.currentTimeMillis();
		long t = aft - bef;
		// Over 5000 ms logs fatal, and 3001 to 5000 ms logs a warning; for example, 4200 ms gives
		// a warning and 3000 ms logs nothing.
		if (t > 5000) {
			log.fatal("Request to " + req.getRemoteAddr() + ": " + t);
		} else if (t > 3000) {
			log.warn("Request to " + req.getRemoteAddr() + ": " + t);
		} 
	}

	public void destroy() {
	}

	public void init(FilterConfig filterConfig) throws ServletException {
	}
}
