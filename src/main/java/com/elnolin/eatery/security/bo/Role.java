/*
 * Role object that adds three fields to BaseRole, each with a getter and setter: an employee
 * count, an int marker for new roles and a memo. The two ints default to 0 and the memo to null
 * until set.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseRole;

public class Role  extends BaseRole {
	private static final long serialVersionUID = 1L;
	
	/**角色中包含的员工数**/
	private int employeeNum; 
	/**新角色标识**/
	private int addEmployeeNum;
	/**备注**/
	private String memo;
	
	public int getEmployeeNum() {
		return employeeNum;
	}
	public void setEmployeeNum(int employeeNum) {
		this.employeeNum = employeeNum;
	}
	public int getAddEmployeeNum() {
		return addEmployeeNum;
	}
	public void setAddEmployeeNum(int addEmployeeNum) {
		this.addEmployeeNum = addEmployeeNum;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

}//end Role
