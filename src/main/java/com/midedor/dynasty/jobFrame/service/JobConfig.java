/*
 * Loads one Properties set from /jobFrame.properties on the classpath, falling back to
 * /conf/server.properties, and serves key lookups from it. get loads the set whenever it is still
 * empty.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.core.aop.LogInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobConfig {
	private static Logger logger = LoggerFactory.getLogger(JobConfig.class);
	private static Properties data = new Properties();
	public static final String CONFIG_PATH = "/jobFrame.properties";
	public static final String SINGLE_RUN_CLASS = "singleRunClass";
	
	public static String get(String key)
	{
		// An empty file or a failed load leaves data empty, so every later get tries the load
		// again.
		if(data.size()==0){
			loadConfig();
		}
		return data.getProperty(key);
	}
	
	public static void loadConfig()
	{	
		InputStream stream = JobConfig.class.getResourceAsStream(CONFIG_PATH);
		try {
			
			if(null==stream){
				stream = JobConfig.class.getResourceAsStream("/conf/server.properties");
			}
			
			data.load(stream);
		} catch (IOException e) {
			logger.info("load config error!");
			LogInterceptor.recordExceptionLog(e, "none");
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
