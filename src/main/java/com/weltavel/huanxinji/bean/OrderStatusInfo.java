package com.weltavel.huanxinji.bean;

/**
 * One entry of OrderDetail's status list. IsOperation is an int, not a boolean, so values other
 * than 0 and 1 pass through unchecked.
 */
public class OrderStatusInfo {
    
    private int ID;
    private int IsOperation;
    private String Title;
    
    /**
     * @return the iD
     */
    public int getID() {
        return ID;
    }
    
    /**
     * @return the isOperation
     */
    public int getIsOperation() {
        return IsOperation;
    }
    
    /**
     * @return the title
     */
    public String getTitle() {
        return Title;
    }
    
    /**
     * @param iD
     *            the iD to set
     */
    public void setID(int iD) {
        ID = iD;
    }
    
    /**
     * @param isOperation
     *            the isOperation to set
     */
    public void setIsOperation(int isOperation) {
        IsOperation = isOperation;
    }
    
    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        Title = title;
    }
    
    
    
}
