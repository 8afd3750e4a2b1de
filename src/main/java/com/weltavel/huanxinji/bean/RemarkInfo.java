package com.weltavel.huanxinji.bean;

import java.io.Serializable;

public class RemarkInfo implements Serializable {
    
    /**
     * Fixed at 1, so Java serialization treats all shapes of this class as compatible. Fields
     * missing from a stream stay at their defaults, and unknown ones are skipped.
     */
    private static final long serialVersionUID = 1L;
    
    private int OrderID;
    private String Remark;
    private String RealName;
    private String AddTime;
    private int UserID;
    
    
    
    /**
     * @return the addTime
     */
    public String getAddTime() {
        return AddTime;
    }
    
    /**
     * @return the orderID
     */
    public int getOrderID() {
        return OrderID;
    }
    
    /**
     * @return the realName
     */
    public String getRealName() {
        return RealName;
    }
    
    /**
     * @return the remark
     */
    public String getRemark() {
        return Remark;
    }
    
    /**
     * @return the userID
     */
    public int getUserID() {
        return UserID;
    }
    
    /**
     * @param addTime
     *            the addTime to set
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
    
    /**
     * @param orderID
     *            the orderID to set
     */
    public void setOrderID(int orderID) {
        OrderID = orderID;
    }
    
    /**
     * @param realName
     *            the realName to set
     */
    public void setRealName(String realName) {
        RealName = realName;
    }
    
    /**
     * @param remark
     *            the remark to set
     */
    public void setRemark(String remark) {
        Remark = remark;
    }
    
    /**
     * @param userID
     *            the userID to set
     */
    public void setUserID(int userID) {
        UserID = userID;
    }
    
    @Override
    public String toString() {
	// Prints fields in a different order from their declaration, with UserID before RealName and
	// AddTime.
	return "RemarkInfo [OrderID=" + OrderID + ", Remark=" + Remark
		+ ", UserID=" + UserID + ", RealName=" + RealName + ", AddTime="
		+ AddTime + "]";
    }
}
