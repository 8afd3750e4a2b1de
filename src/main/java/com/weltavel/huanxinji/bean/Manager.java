package com.weltavel.huanxinji.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java derives one from the class's shape.
 * Adding, removing or retyping a field changes it, and instances serialized earlier no longer read
 * back.
 */
public class Manager implements Serializable {
    
    private int RoleDataViewType;
    private int ID;
    private int RoleID;
    private int RoleType;
    private String UserName;
    private String RealName;
    private String Telephone;
    private String Email;
    /**
     * An int rather than a boolean, so any value can arrive here; nothing in this class limits it
     * to 0 or 1.
     */
    private int IsLock;
    /**
     * Kept as a String; this class does no date parsing or validation.
     */
    private String AddTime;
    
    public Manager() {
    }
    
    /**
     * Ten positional arguments, four of them adjacent ints (roleDataViewType, iD, roleID,
     * roleType). Swapping two of them still compiles and silently stores the wrong value.
     */
    public Manager(int roleDataViewType, int iD, int roleID, int roleType,
    	    String userName, String realName, String telephone, String email,
    	    int isLock, String addTime) {
        super();
        // These assignments need no this. only because the fields start upper case and the
        // parameters lower case. If the names were made equal, each line would assign the
        // parameter to itself and leave the field unset.
        RoleDataViewType = roleDataViewType;
        ID = iD;
        RoleID = roleID;
        RoleType = roleType;
        UserName = userName;
        RealName = realName;
        Telephone = telephone;
        Email = email;
        IsLock = isLock;
        AddTime = addTime;
    }
    
    /**
     * @return the addTime
     */
    public String getAddTime() {
        return AddTime;
    }
    
    /**
     * @return the email
     */
    public String getEmail() {
        return Email;
    }
    
    /**
     * @return the iD
     */
    public int getID() {
        return ID;
    }
    
    /**
     * @return the isLock
     */
    public int getIsLock() {
        return IsLock;
    }
    
    /**
     * @return the realName
     */
    public String getRealName() {
        return RealName;
    }
    
    /**
     * @return the roleDataViewType
     */
    public int getRoleDataViewType() {
        return RoleDataViewType;
    }
    
    /**
     * @return the roleID
     */
    public int getRoleID() {
        return RoleID;
    }
    
    /**
     * @return the roleType
     */
    public int getRoleType() {
        return RoleType;
    }
    
    /**
     * @return the telephone
     */
    public String getTelephone() {
        return Telephone;
    }
    
    /**
     * @return the userName
     */
    public String getUserName() {
        return UserName;
    }
    
    /**
     * @param addTime
     *            the addTime to set
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
    
    /**
     * @param email
     *            the email to set
     */
    public void setEmail(String email) {
        Email = email;
    }
    
    /**
     * @param iD
     *            the iD to set
     */
    public void setID(int iD) {
        ID = iD;
    }
    
    /**
     * @param isLock
     *            the isLock to set
     */
    public void setIsLock(int isLock) {
        IsLock = isLock;
    }
    
    /**
     * @param realName
     *            the realName to set
     */
    public void setRealName(String realName) {
        RealName = realName;
    }
    
    /**
     * @param roleDataViewType
     *            the roleDataViewType to set
     */
    public void setRoleDataViewType(int roleDataViewType) {
        RoleDataViewType = roleDataViewType;
    }
    
    /**
     * @param roleID
     *            the roleID to set
     */
    public void setRoleID(int roleID) {
        RoleID = roleID;
    }
    
    /**
     * @param roleType
     *            the roleType to set
     */
    public void setRoleType(int roleType) {
        RoleType = roleType;
    }
    
    /**
     * @param telephone
     *            the telephone to set
     */
    public void setTelephone(String telephone) {
        Telephone = telephone;
    }
    
    /**
     * @param userName
     *            the userName to set
     */
    public void setUserName(String userName) {
        UserName = userName;
    }
    
    @Override
    public String toString() {
        // Prints every field, Telephone and Email included, so anything that logs this object
        // writes them out.
        return "Manager [RoleDataViewType=" + RoleDataViewType + ", ID=" + ID
        	+ ", RoleID=" + RoleID + ", RoleType=" + RoleType
        	+ ", UserName=" + UserName + ", RealName=" + RealName
        	+ ", Telephone=" + Telephone + ", Email=" + Email + ", IsLock="
        	+ IsLock + ", AddTime=" + AddTime + "]";
    }
    
}
