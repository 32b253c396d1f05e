/*
 * Replaces the server settings of the missing com.youxigu.boot library here: values of the
 * classpath file /conf/server.properties.
 */
package com.youxigu.boot;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Config {
	private static Properties data;

	public static synchronized String get(String key) {
		if (data == null) {
			Properties p = new Properties();
			InputStream in = Config.class.getResourceAsStream("/conf/server.properties");
			try {
				p.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("/conf/server.properties", e);
			}
			data = p;
		}
		return data.getProperty(key);
	}
}
