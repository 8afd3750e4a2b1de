package com.weltavel.huanxinji.bean;

/**
 * Declares no constructor or toString; every String starts null and UserID starts at 0 until set.
 */
public class OrderManagerInfo {
    
    private String StoreTitle;
    private String StoreAddress;
    private String PartnerName;
    /**
     * real_name and telephone are lower case unlike the other fields, so their setters need this.
     * to reach the field past the same-named parameter.
     */
    private String real_name;
    private String telephone;
    /**
     * Accessor names copy the field names exactly, including getReal_name and getDtichTitle.
     * Anything that finds properties by accessor name depends on these spellings.
     */
    private String DtichTitle;
    private String AgentTitle;
    private int UserID;
    
    /**
     * @return the agentTitle
     */
    public String getAgentTitle() {
        return AgentTitle;
    }
    
    /**
     * @return the dtichTitle
     */
    public String getDtichTitle() {
        return DtichTitle;
    }
    
    /**
     * @return the partnerName
     */
    public String getPartnerName() {
        return PartnerName;
    }
    
    /**
     * @return the real_name
     */
    public String getReal_name() {
        return real_name;
    }
    
    /**
     * @return the storeAddress
     */
    public String getStoreAddress() {
        return StoreAddress;
    }
    
    /**
     * @return the storeTitle
     */
    public String getStoreTitle() {
        return StoreTitle;
    }
    
    /**
     * @return the telephone
     */
    public String getTelephone() {
        return telephone;
    }
    
    /**
     * @return the userID
     */
    public int getUserID() {
        return UserID;
    }
    
    /**
     * @param agentTitle
     *            the agentTitle to set
     */
    public void setAgentTitle(String agentTitle) {
        AgentTitle = agentTitle;
    }
    
    /**
     * @param dtichTitle
     *            the dtichTitle to set
     */
    public void setDtichTitle(String dtichTitle) {
        DtichTitle = dtichTitle;
    }
    
    /**
     * @param partnerName
     *            the partnerName to set
     */
    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }
    
    /**
     * @param real_name
     *            the real_name to set
     */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    
    /**
     * @param storeAddress
     *            the storeAddress to set
     */
    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }
    
    /**
     * @param storeTitle
     *            the storeTitle to set
     */
    public void setStoreTitle(String storeTitle) {
        StoreTitle = storeTitle;
    }
    
    /**
     * @param telephone
     *            the telephone to set
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    
    /**
     * @param userID
     *            the userID to set
     */
    public void setUserID(int userID) {
        UserID = userID;
    }
    
}
