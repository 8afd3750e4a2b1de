/*
 * Holds Manager and ManagerInfo as two Strings rather than as objects of the bean classes with
 * those names, so turning that text into the beans is left to the caller.
 */
package com.weltavel.huanxinji.bean;

public class UserInfo {
    /**
     * Inside this class, the name Manager used as an expression refers to this String field, not
     * to the Manager class in the same package.
     */
    private String Manager;
    private String ManagerInfo;
    
    public UserInfo() {
	super();
    }
    
    public UserInfo(String manager, String managerInfo) {
        super();
        Manager = manager;
        ManagerInfo = managerInfo;
    }
    
    /**
     * @return the manager
     */
    public String getManager() {
        return Manager;
    }
    
    /**
     * @return the managerInfo
     */
    public String getManagerInfo() {
        return ManagerInfo;
    }
    
    /**
     * @param manager
     *            the manager to set
     */
    public void setManager(String manager) {
        Manager = manager;
    }
    
    /**
     * @param managerInfo
     *            the managerInfo to set
     */
    public void setManagerInfo(String managerInfo) {
        ManagerInfo = managerInfo;
    }
    
    
    @Override
    public String toString() {
        return "UserInfo [Manager=" + Manager + ", ManagerInfo=" + ManagerInfo
        	+ "]";
    }
    
}
