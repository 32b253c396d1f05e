/*
 * Daily maintenance job run by Quartz. It looks up each service or DAO from the Spring context by
 * bean name and calls a fixed sequence of daily update and cleanup routines. Each routine sits in
 * its own try block that only prints the stack trace, so a failing routine never stops the later
 * ones. The bean lookups are outside those try blocks, so only a lookup failure can end the run
 * early.
 */
package com.midedor.dynasty.core.job;

import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.backstage.service.BackstageService;
import com.midedor.dynasty.base.service.UserService;
import com.midedor.dynasty.combat.service.CombatService;
import com.midedor.dynasty.combat.service.DimensionCombatEngine;
import com.midedor.dynasty.develop.dao.CastleDao;
import com.midedor.dynasty.develop.service.DevelopService;
import com.midedor.dynasty.effect.service.EffectService;
import com.midedor.dynasty.function.service.MessageService;
import com.midedor.dynasty.guild.service.GuildService;
import com.midedor.dynasty.person.service.LuckService;
import com.midedor.dynasty.play.service.BabelService;
import com.midedor.dynasty.play.service.HeroBabelService;
import com.midedor.dynasty.play.service.ProvinceService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class DailyJob implements Job{
	
	@Override
	public void execute(JobExecutionContext arg0) throws JobExecutionException {

		CastleDao castleDao = (CastleDao) ServiceLocator.getSpringBean("castleDao");
		// The castle updates run in two separate try blocks, so refreshAllTodayLost still runs if
		// dailyUpdateCastle throws.
		try {
			castleDao.dailyUpdateCastle();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
		    castleDao.refreshAllTodayLost();  
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// Each bean is fetched just before use; because the fetch is outside any try, a failed
		// lookup aborts all remaining steps.
		EffectService effectService = (EffectService) ServiceLocator.getSpringBean("effectService");
		try {
			effectService.batchDelPlayerEffect();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		CombatService combatService = (CombatService) ServiceLocator.getSpringBean("combatService");
		try {
			combatService.batchDelDeclareWar();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		DimensionCombatEngine combatEngine = (DimensionCombatEngine) ServiceLocator.getSpringBean("dimensionCombatEngine");
		try{
			combatEngine.removeAllCombat();
		}catch (Exception e) {
			e.printStackTrace();
		}
		BabelService babelService = (BabelService) ServiceLocator.getSpringBean("babelService");
		try {
			babelService.resetAllUserBabel();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		HeroBabelService heroBabelService = (HeroBabelService) ServiceLocator.getSpringBean("heroBabelService");
		try {
			heroBabelService.resetAllUserBabel();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		GuildService guildService = (GuildService) ServiceLocator.getSpringBean("guildService");
		try {
			// The four guild routines are guarded one by one, so a failure in one leaves the other
			// three to run.
			guildService.deleteAllExpiredGuildEvent();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			guildService.deleteExpiredGuildQuit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			guildService.updatePrayTimesDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			guildService.updateUserGuildDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserService userService = (UserService) ServiceLocator.getSpringBean("userService");
		try {
			userService.updateUser4GuildAwardDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			userService.updateTacticDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			userService.updateTacticDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LuckService  luckService = (LuckService) ServiceLocator.getSpringBean("luckService");
		try {
			luckService.updateSystemLuck();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BackstageService  backstageService = (BackstageService) ServiceLocator.getSpringBean("backstageService");
		try {
			backstageService.insertOnlineDaily();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DevelopService  developService = (DevelopService) ServiceLocator.getSpringBean("developService");
		try {
			developService.deleteAllOverdueBuiQue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		MessageService messageService = (MessageService) ServiceLocator.getSpringBean("messageService");
		try{
			messageService.deleteOverDueMessage(4);
		}catch(Exception e){
			e.printStackTrace();
		}
		ProvinceService provinceService = (ProvinceService) ServiceLocator.getSpringBean("provinceService");
		// Both province calls share one try, so setStatus(1) is skipped whenever updateProvOccu
		// throws.
		try{
		provinceService.updateProvOccu();
		provinceService.setStatus(1);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
}
