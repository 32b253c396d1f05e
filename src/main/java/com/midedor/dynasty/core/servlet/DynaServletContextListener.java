/*
 * Web application lifecycle hooks. Startup sets the TwoMinutesJob time 120 seconds ahead, then
 * creates and starts the shared static WolfClient and registers this node under the configured
 * name. Shutdown saves arena data and then stops that client.
 */
package com.midedor.dynasty.core.servlet;

import com.midedor.core.Debug;
import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.core.job.TwoMinutesJob;
import com.midedor.dynasty.node.client.WolfClientService;
import com.midedor.dynasty.play.service.ArenaService;
import com.midedor.util.UtilDate;
import com.youxigu.boot.Config;
import com.youxigu.net.WolfClient;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class DynaServletContextListener implements ServletContextListener {

	public void contextDestroyed(ServletContextEvent sce) {
		Debug.info("===== Dynasty is going to shutdown ... ");

		// 停机前将竞技场数据保存到数据库
		ArenaService arenaService = (ArenaService) ServiceLocator
				.getSpringBean("arenaService");
		// Arena data is saved before the client is stopped.
		arenaService.batchSaveArena(true);

		WolfClientService.wolfClient.stop();
		Debug.info("===== Dynasty finished cleanup, Bye! ");
	}

	public void contextInitialized(ServletContextEvent sce) {
		Debug.info("===== Dynasty is going to startup ... ");
		TwoMinutesJob.twoMinJobTime = UtilDate.moveSecond(120L);
		
		// 注册服务
		WolfClientService.wolfClient = WolfClient.create();
		
		// The client is assigned and started before the node name is registered; the name is also
		// printed to standard output.
		WolfClientService.wolfClient.start();
		System.out.println(Config.get("name"));
		WolfClientService.regNode(Config.get("name"));
	}
}
