/*
 * Decides whether a user may repeat a conduct against a target. It counts that user's stored
 * records that are still in CD and compares the count with the conduct's conductNum. Rules come
 * from ConductCDConformDao and records from the register DAO; both are set through setters before
 * use. coreTestUserConduct is the shared test, and it deletes passed records when conductCD is
 * positive, so the counting methods also prune old records. getLostDate turns a rule and a day
 * count into the time stored on new or updated records.
 */
package com.midedor.dynasty.conduct.service;

import com.midedor.core.ManuAppException;
import com.midedor.dynasty.conduct.dao.ConductCDConformDao;
import com.midedor.dynasty.conduct.dao.UserConductRegisterDAL;
import com.midedor.dynasty.conduct.domain.ConductCDConform;
import com.midedor.dynasty.conduct.domain.UserConductRegister;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConductService {
	/**
	 * Class name that init reads from the utilDBName key; lockUser calls a static lockUser(int) on
	 * it by reflection.
	 */
	private static String utilDB;

	/**
	 * Cleared when a reflective lockUser call fails.
	 */
	private static Boolean hasCacheFacade = true;

	private ConductCDConformDao conductCdConformDao;

	private UserConductRegisterDAL userConductRegisterDao;

	public void setUserConductRegisterDao(
			UserConductRegisterDAL userConductRegister) {
		this.userConductRegisterDao = userConductRegister;
	}

	public void setConductCdConformDao(ConductCDConformDao conductCdConformDao) {
		this.conductCdConformDao = conductCdConformDao;
	}

	private void init() {
		// The classpath root URL becomes a path by dropping the file:/ prefix; the properties file
		// is then searched for beneath it.
		String proFilePath = this.getClass().getClassLoader().getResource("")
				.toString().replace("file:/", "");
		File file = getFileName(new File(proFilePath));

		if (file == null) {
			System.out
					.println("没有相关的配置文件,conduct将没有缓存，如需缓存请配置UtilDB");
			return;
		}
		BufferedReader reader = null;
		Map<String, String> map = new HashMap<String, String>();

		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;

			// Only lines containing = are kept. Text after a second = is dropped, and a line
			// ending in = makes strs[1] throw, which the catch turns into the error message and an
			// early return.
			while ((tempString = reader.readLine()) != null) {
				if (tempString.contains("=")) {
					String strs[] = tempString.split("=");
					map.put(strs[0].trim(), strs[1].trim());
				}

			}

			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("错误的配置文件,conduct将没有缓存，如需缓存请配置UtilDB");
			return;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}

		// A missing utilDBName key leaves utilDB null and only prints a message.
		utilDB = map.get("utilDBName");
		if (utilDB == null) {
			System.out.println("错误的配置文件,conduct将没有缓存，如需缓存请配置UtilDB");
		}

	}

	/**
	 * Depth-first search in listFiles order that returns the first non-directory whose name
	 * contains conduct and ends in properties, or null if there is none.
	 */
	private File getFileName(File file) {
		if (file.isDirectory()) {
			File[] fs = file.listFiles();
			for (File f : fs) {
				File path = getFileName(f);
				if (path != null)
					return path;
			}
			return null;
		} else if (file.getName().contains("conduct")
				&& (file.getName().endsWith("properties"))) {
			return file;
		} else {
			return null;
		}
	}

	protected static void lockUser(int userId) {
		try {
			Method method = Class.forName(utilDB).getMethod("lockUser",
					int.class);
			// Any failure, including a null utilDB, is caught and clears hasCacheFacade instead of
			// propagating.
			method.invoke(utilDB, userId);
		} catch (Exception e) {
			System.out.println("lockUser失败,请初始化UtileDB");
			hasCacheFacade = false;
		}
	}

	public boolean conductWithCommit(int userId, String conductId,
			String target, boolean directInsert) {
		// Same check as conductToDo; when directInsert is true, a passing check also stores a new
		// record.
		return conductToDo(userId, conductId, target, directInsert);
	}

	/**
	 * 次数统计行为
	 * 
	 * @param userId
	 * @param conductId
	 * @param target
	 * @return
	 */
	public int conductDayLost(int userId, String conductId, String target) {
		ConductCDConform conductCDConform = this
				.getConductCdConformById(conductId);
		if (conductCDConform == null)
			throw new ManuAppException(Messages.getString("ConductService.0"));
		// Counts every stored record for the key, passed or not, because no CD test runs here; the
		// rule lookup only rejects an unknown conduct.
		int size = 0;
		List<UserConductRegister> userConduct = userConductRegisterDao
				.getUserConductRegister(userId, conductId, target);
		if (userConduct != null) {
			size = userConduct.size();
		}
		return size;
	}

	/**
	 * 获取已过期记录中距离此时最近的时间
	 * 
	 * @param userId
	 * @param conductId
	 * @param target
	 * @return
	 */
	public Date getNearDate(int userId, String conductId, String target) {
		List<UserConductRegister> userConductRegister = userConductRegisterDao
				.getUserConductRegister(userId, conductId, target);
		Date lastDoTime = null;
		// Among records that fail the CD test, keeps the latest conduct time, or null if none have
		// passed. A missing rule throws NullPointerException inside coreTestUserConduct.
		for (UserConductRegister useConduct : userConductRegister) {
			if (!(coreTestUserConduct(useConduct,
					getConductCdConformById(conductId)))) {
				// The first qualifying time seeds the maximum; the comparison below then keeps the
				// later time.
				if (lastDoTime == null) {
					lastDoTime = (useConduct.getConductTime());
				}
				if (useConduct.getConductTime().getTime() > lastDoTime
						.getTime()) {
					lastDoTime = useConduct.getConductTime();
				}
			}
		}
		return lastDoTime;
	}

	/**
	 * 获得行为剩余次数
	 * 
	 * @param userId
	 * @param conductId
	 * @param target
	 * @return
	 */
	public int getNumconductToDo(int userId, String conductId, String target) {

		ConductCDConform conductCDConform = this
				.getConductCdConformById(conductId);
		if (conductCDConform == null)
			throw new ManuAppException(Messages.getString("ConductService.0"));

		List<UserConductRegister> userConduct = userConductRegisterDao
				.getUserConductRegister(userId, conductId, target);
		int count = 0;
		if (userConduct != null) {
			for (UserConductRegister userConductRegister : userConduct) {
				if (coreTestUserConduct(userConductRegister, conductCDConform))
					count++;
			}
		}
		// Example: with conductNum 3, two records in CD return 1, and five return 0 rather than a
		// negative number.
		if (count >= conductCDConform.getConductNum()) {
			return 0;
		} else {
			return conductCDConform.getConductNum() - count;
		}
	}

	/**
	 * 判断是否能够做这种CD行为
	 * 
	 * @param userId
	 * @param conductId
	 * @param target
	 * @return
	 */
	private boolean conductToDo(int userId, String conductId, String target,
			boolean directInsert) {
		ConductCDConform conductCDConform = this
				.getConductCdConformById(conductId);
		if (conductCDConform == null)
			throw new ManuAppException(Messages.getString("ConductService.0"));

		List<UserConductRegister> userConduct = userConductRegisterDao
				.getUserConductRegister(userId, conductId, target);
		int count = 0;
		if (userConduct != null) {
			for (UserConductRegister userConductRegister : userConduct) {
				if (coreTestUserConduct(userConductRegister, conductCDConform))
					count++;
			}
		}
		// Reaching conductNum blocks the conduct, so a conductNum of 0 blocks it even with no
		// records.
		if (count >= conductCDConform.getConductNum()) {

			return false;
		} else {
			// The insert happens after the count, so the new record counts toward the limit on the
			// next call.
			if (directInsert)
				this.insertConductWithCommit(userId, conductId, target);
			return true;
		}
	}

	/**
	 * 插入一条行为数据
	 */
	public void insertConductWithCommit(int userId, String conductId,
			String target) {
		// The -1 is ignored, because reCompute false makes getLostDate use the rule's conductCD.
		this.insertConductWithCommit(userId, conductId, target, -1,false);
	}
	public void updateLastLostTimeDate(int userId, String conductId,
			String target, int day) {
		// Takes the first record that coreTestUserConduct reports as not in CD. If there is none,
		// or a positive conductCD had the test delete it, it inserts one whose span is day days.
		List<UserConductRegister> userConductRegisterList = this.userConductRegisterDao
				.getUserConductRegister(userId, conductId, target);
		boolean noDate = true;
		for (UserConductRegister userConductRegister : userConductRegisterList) {
			if (!(coreTestUserConduct(userConductRegister,
					getConductCdConformById(conductId)))) {
				if (getConductCdConformById(conductId).getConductCD() > 0)
					break;
				updateConductWithCommit(userConductRegister, day);
				noDate = false;
				break;
			}
		}

		if (noDate) {
			this.insertConductWithCommit(userId, conductId, target, day,true);
		}
	}

	private void insertConductWithCommit(int userId, String conductId,
			String target, int lostDay,boolean reCompute) {
		// registerId is not set here.
		UserConductRegister userConductRegister = new UserConductRegister();
		userConductRegister.setConductId(conductId);
		// The stored time is computed from now, using lostDay days when reCompute is true and
		// conductCD otherwise.
		userConductRegister.setConductTime(new Timestamp(this.getLostDate(
				conductId, new Date(), lostDay,reCompute).getTime()));
		userConductRegister.setUserId(userId);
		userConductRegister.setTarget(target);
		userConductRegisterDao.insertUserConductRegister(userConductRegister);

	}

	public void updateConductWithCommit(int userId, String conductId,
			String target, int lostDay) {
		// One expiration is computed first and written to every matching record, so all of them
		// end at the same instant.
		Date time = this.getLostDate(conductId, new Date(), lostDay,true);
		List<UserConductRegister> userConduct = userConductRegisterDao.getUserConductRegister(userId,
				conductId, target);
		if (userConduct != null) {
			for (int i = 0; i < userConduct.size(); i++) {
				UserConductRegister userConductRegister = userConduct.get(i);
				userConductRegister.setConductTime(new Timestamp(time
						.getTime()));
				userConductRegisterDao
						.updateUserConductRegister(userConductRegister);
			}

		}

	}

	public void updateConductWithCommit(
			UserConductRegister userConductRegister, int lostDay) {
		// Recomputes the time from now with lostDay as the day count and replaces the record's
		// time.
		Date time = this.getLostDate(userConductRegister.getConductId(),
				new Date(), lostDay,true);
		userConductRegister.setConductTime(new Timestamp(time.getTime()));
		userConductRegisterDao
				.updateUserConductRegister(userConductRegister);

	}

	/**
	 * 获取过期时间,注意rTime传进来的时候必选为当前时间或比当前时间小的时间(否则会有bug)
	 * 
	 * @param conductId
	 * @param rTime
	 * @param lostDay
	 * @param reCompute
	 * @return
	 */
	private Date getLostDate(String conductId, Date rTime, int lostDay,boolean reCompute) {
		ConductCDConform conductCDConform = this
				.getConductCdConformById(conductId);
		if (conductCDConform == null)
			throw new ManuAppException(Messages.getString("ConductService.0"));
		// reCompute replaces the rule's conductCD with the caller's lostDay.
		int CD = conductCDConform.getConductCD();
		if (reCompute) {
			CD = lostDay;
		}
		Date expiration = conductCDConform.getConductExpiration();
		Date mTime = new Date();
		// Without an expiration time of day, the result is rTime plus CD whole days; the long
		// factors keep the product from overflowing int.
		mTime.setTime((rTime.getTime() + CD * 60L * 60L * 1000L * 24L));

		if (expiration == null) {
			return mTime;
		} else {
			SimpleDateFormat tempDate = new SimpleDateFormat("HH:mm:ss");
			long timePoint = 0; // 需要转换的时间
			try {
				// Formatting to HH:mm:ss and parsing back puts both times on the same reference
				// day, so their difference compares times of day only.
				timePoint = tempDate.parse(tempDate.format(expiration))
						.getTime();
				long rTimePoint = tempDate.parse(tempDate.format(rTime))
						.getTime();
				Date inventedTime = new Date();

				// With an expiration of 05:00 and CD 1, a start of 03:00 gives 05:00 the same day.
				// A start of 10:00 takes the else branch, which adds 24 hours to the gap of minus
				// 5 hours and gives 05:00 the next day.
				if (rTimePoint < timePoint) {
					inventedTime.setTime(rTime.getTime()
							+ (timePoint - rTimePoint) + (CD - 1) * 60L * 60L
							* 1000L * 24L);
				} else {
					inventedTime.setTime(rTime.getTime()
							+ (timePoint - rTimePoint + 24 * 60 * 60 * 1000L)
							+ (CD - 1) * 60L * 60L * 1000L * 24L);
				}
				return inventedTime;

			} catch (ParseException e) {

				// A parse failure falls back to the current time.
				return new Date();
			}

		}

	}

	/**
	 * 判断是否处于CD, true表示当前时间处于CD,不可执行, false表示当前时间不处于CD,可执行
	 * 
	 * @param userConductRegister
	 * @param conductCDConform
	 * @return
	 */
	public boolean coreTestUserConduct(UserConductRegister userConductRegister,
			ConductCDConform conductCDConform) {
		Date rTime = userConductRegister.getConductTime();
		Date time = new Date();
		int CD = conductCDConform.getConductCD();
		// A conductCD of 0 treats every record as in CD, whatever its time.
		if (CD == 0) {
			return true;
		}
		// A passed time frees the slot. With a positive conductCD the record is also deleted; a
		// negative conductCD leaves it stored.
		if (rTime.before(time)) {
			if (CD > 0) {
				userConductRegisterDao
						.deleteUserConductRegister(userConductRegister);
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * 根据ConductId获得ConductCDConform
	 * 
	 * @param conductId
	 * @return
	 */
	public ConductCDConform getConductCdConformById(String conductId) {
		List<ConductCDConform> conductCdConformList = conductCdConformDao
				.getConductCDConforms();
		// Linear scan of the cached rule list: the first equal conductId wins, and null means the
		// conduct is unknown, which conductDayLost, getNumconductToDo, conductToDo and getLostDate
		// turn into ManuAppException.
		for (ConductCDConform conductCdConform : conductCdConformList) {
			if (conductCdConform.getConductId().equals(conductId))
				return conductCdConform;
		}

		return null;
	}

}
