/*
 * Runs hourly under the trigger SystemInitService registers: it updates rankings through the rank
 * service, then region castle counts through the map service, unguarded, so a ranking failure
 * skips the second step.
 */
package com.midedor.dynasty.core.job;

import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.develop.service.MapService;
import com.midedor.dynasty.function.service.RankService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class HourJob implements Job{

	@Override
	public void execute(JobExecutionContext arg0) throws JobExecutionException {
		RankService rankService = (RankService) ServiceLocator.getSpringBean("rankService");
		rankService.updateRank();  //更新世界排名 天下排名
		
		// 每小时遍历城池，刷新自己所在区域城池数量和州占有状态	
		MapService mapService = (MapService) ServiceLocator.getSpringBean("mapService");
		mapService.caluStateCastleNum();
	}
	
}
