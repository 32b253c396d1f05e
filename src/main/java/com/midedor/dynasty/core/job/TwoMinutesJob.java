/*
 * Two-minute Quartz job that maintains the three arena levels and sends periodic notices. Each run
 * first drops stale show fights, then clears any remaining show fight on every level. It then
 * starts new arena fights, calls addPoolmeritNum for each level, records online counts and tips on
 * some runs, saves the arenas in a batch and sends province, league and contest notices. No step
 * is guarded, so an exception ends the run and skips every later step.
 */
package com.midedor.dynasty.core.job;

import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.backstage.service.BackstageService;
import com.midedor.dynasty.chat.service.ChatService;
import com.midedor.dynasty.combat.domain.Fight;
import com.midedor.dynasty.combat.service.FightService;
import com.midedor.dynasty.play.domain.Arena;
import com.midedor.dynasty.play.service.ArenaService;
import com.midedor.dynasty.play.service.ContestService;
import com.midedor.dynasty.play.service.LeagueService;
import com.midedor.dynasty.play.service.ProvinceService;
import com.midedor.util.UtilDate;

import java.sql.Timestamp;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class TwoMinutesJob implements Job{
	/**
	 * Run counter kept static because Quartz builds a new job instance for each run, so an
	 * instance field would reset every time.
	 */
	public static int fourMinFlg = 0;
	/**
	 * Set at the start of every run from UtilDate.moveSecond(120); being public and static, it
	 * outlives the per-run job instance.
	 */
	public static Timestamp twoMinJobTime;	
	
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		twoMinJobTime = UtilDate.moveSecond(120);	// 用于计算任务开始时间 差
		
		ArenaService arenaService = (ArenaService) ServiceLocator.getSpringBean("arenaService");

		removeArenaFight(1);	// 第一层
		removeArenaFight(2);	// 第二层
		removeArenaFight(3);	// 第三层

		FightService fightService = (FightService) ServiceLocator.getSpringBean("fightService");
		ChatService chatService = (ChatService) ServiceLocator.getSpringBean("chatService");
		
		// 清除各个层的showFightId
		Arena arena = arenaService.getArenaByLv(1);
		// These three blocks clear each level's show fight regardless of its age, so every level
		// reaches startArenaFight below with none set.
		arenaService.checkOver24Hours(arena);
		if(arena.getShowFightId() != null) {
			fightService.removeCacheFight(arena.getShowFightId());
			arena.setShowFightId(null);
		}
		
		arena = arenaService.getArenaByLv(2);
		arenaService.checkOver24Hours(arena);
		if(arena.getShowFightId() != null) {
			fightService.removeCacheFight(arena.getShowFightId());
			arena.setShowFightId(null);
		}
		
		arena = arenaService.getArenaByLv(3);
		arenaService.checkOver24Hours(arena);
		if(arena.getShowFightId() != null) {
			fightService.removeCacheFight(arena.getShowFightId());
			arena.setShowFightId(null);
		}

		arenaService.startArenaFight(1);
		arenaService.startArenaFight(2);
		arenaService.startArenaFight(3);
		
		// Reads an optional fightId from the merged trigger and job data; a missing or blank id
		// leaves fight null.
		JobDataMap dataMap = context.getMergedJobDataMap();
		String fightId = dataMap.getString("fightId");
		Fight fight = null;
		if(fightId != null && !fightId.trim().equals("")) {
			fight = fightService.getFightById(fightId);
		}
		
		arenaService.addPoolmeritNum(1);
		arenaService.addPoolmeritNum(2);
		arenaService.addPoolmeritNum(3);
	
		// fourMinFlg counts runs from 0, so even values fire on every second run (every 4 minutes)
		// and multiples of 10 on every tenth run (every 20 minutes); runs 0 and 10 do both, while
		// run 2 only records online users.
		if (fourMinFlg % 2 == 0) {
			// 每4分钟记录一次在线人数
			BackstageService backstageService = (BackstageService) ServiceLocator.getSpringBean("backstageService");
			backstageService.insertOnlineMin();
		}

		if (fourMinFlg % 10 == 0) {
			// 每20分钟调度一次Tip信息
			chatService.dispatchTipMessage();
		}

		// Incremented after both checks, so the first run does both; if an earlier step throws,
		// the counter does not advance.
		fourMinFlg ++;

		// 批量保存擂台数据
		arenaService.batchSaveArena(false);
		//省份公告
		ProvinceService provinceService= (ProvinceService) ServiceLocator.getSpringBean("provinceService");
		provinceService.sendNotice();
		//联盟公告
		LeagueService leagueService= (LeagueService) ServiceLocator.getSpringBean("leagueService");
		leagueService.sendNotice();
		//科举公告
		ContestService contestService= (ContestService) ServiceLocator.getSpringBean("contestService");
		contestService.sendNotice();
	}
	
	/**
	 * 检查第N层的战斗是否已继续
	 * @param arenaLv
	 */
	private void removeArenaFight(int arenaLv) {
		ArenaService arenaService = (ArenaService) ServiceLocator.getSpringBean("arenaService");
		FightService fightService = (FightService) ServiceLocator.getSpringBean("fightService");
		Arena arena = arenaService.getArenaByLv(arenaLv);
		arenaService.checkOver24Hours(arena);
		
		if(arena.getShowFightId() != null) {
			Fight fight = fightService.getFightById(arena.getShowFightId());
			// The show fight is removed from cache and cleared only when UtilDate.secondDistance
			// between now and the fight time exceeds 60; otherwise it stays until the
			// unconditional clearing in execute.
			if(UtilDate.secondDistance(UtilDate.nowTimestamp(), fight.getFightDttm()) > 60) {
				fightService.removeCacheFight(arena.getShowFightId());
				arena.setShowFightId(null);
			}
		}
	}
	
}
