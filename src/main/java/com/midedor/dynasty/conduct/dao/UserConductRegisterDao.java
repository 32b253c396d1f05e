/*
 * Implements the register contract by passing each call to one static data service instance, which
 * every DAO object shares and which the CD conform DAO also uses. Lookups come back as cache
 * objects and are cast to UserConductRegister in a fresh list. The paged query already returns
 * typed records and passes through unchanged.
 */
package com.midedor.dynasty.conduct.dao;

import com.midedor.dynasty.conduct.domain.UserConductRegister;
import com.youxigu.cache.IRemoteObject;

import java.util.ArrayList;
import java.util.List;

public class UserConductRegisterDao implements UserConductRegisterDAL {
	/**
	 * Public and static; ConductCDConformDao reads its rule list through this same instance.
	 */
	public static UserConductRegisterDataService userConductRegisterDataService = new UserConductRegisterDataService();

	@Override
	public void deleteUserConductRegister(UserConductRegister userConduct) {
		userConductRegisterDataService.delete(userConduct);
	}

	@Override
	public List<UserConductRegister> getUserConductRegister(int userId,
			String conductId, String target) {
		// Condition type 1 matches UserConductRegister's condition text on userId, conductId and
		// target, so the three values are passed in that order.
		List<IRemoteObject> remoteList = userConductRegisterDataService
				.getObjectForCondition(1, userId, conductId, target);
		return IRemoteObjectListToUserConductRegisterList(remoteList);

	}

	private List<UserConductRegister> IRemoteObjectListToUserConductRegisterList(
			List<IRemoteObject> remoteList) {
		List<UserConductRegister> userConductRegisterList = new ArrayList<UserConductRegister>();
		// Each element is cast, so an element of any other type throws ClassCastException here.
		for (IRemoteObject remote : remoteList) {
			userConductRegisterList.add((UserConductRegister) remote);
		}
		return userConductRegisterList;
	}

	@Override
	public List<UserConductRegister> getUserConductRegisterByUserId(int userId) {
		return IRemoteObjectListToUserConductRegisterList(userConductRegisterDataService.getObjectsForForeignKey(userId));
	}

	@Override
	public List<UserConductRegister> selectUserConductRegisterPaging(int start,
			int end) {
		return userConductRegisterDataService
				.selectUserConductRegisterPaging(start, end);
	}

	@Override
	public void insertUserConductRegister(UserConductRegister userConduct) {
		userConductRegisterDataService.insert(userConduct);

	}

	@Override
	public UserConductRegister getUserConductRegisterByRegisterId(
			int registerId) {
		return (UserConductRegister) userConductRegisterDataService
				.getObjectForMajorKey(registerId);
	}


	@Override
	public void updateUserConductRegister(UserConductRegister userConduct) {
		userConductRegisterDataService.update(userConduct);
	}
}
