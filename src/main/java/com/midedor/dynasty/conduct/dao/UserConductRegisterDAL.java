/*
 * Declares the register operations that ConductService uses: lookup by user, conduct and target,
 * by user only, by register id, or by a paged range, plus insert, update and delete.
 */
package com.midedor.dynasty.conduct.dao;

import com.midedor.dynasty.conduct.domain.UserConductRegister;

import java.util.List;

public interface UserConductRegisterDAL {

	public void deleteUserConductRegister(UserConductRegister userConduct);

	public List<UserConductRegister> getUserConductRegister(int userId,
			String conductId, String target);

	public void insertUserConductRegister(UserConductRegister userConduct);

	public List<UserConductRegister> getUserConductRegisterByUserId(int userId);
	
	public UserConductRegister getUserConductRegisterByRegisterId(int registerId);
	
	public List<UserConductRegister> selectUserConductRegisterPaging(int start, int end);
	
	public void updateUserConductRegister(UserConductRegister userConduct);
	

}
