package com.weltavel.huanxinji.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID. Changing the fields changes the derived id and
 * breaks reading orders serialized before.
 */
public class Order implements Serializable {

    private int ID;
    private int EquipmentID;
    private String OrderNO;
    private String RealName;
    private String Models;
    private String IMEI;
    private String Networks;
    /**
     * Both prices are doubles, so arithmetic can drift in binary: 0.1 + 0.2 gives
     * 0.30000000000000004. Format them before display and avoid exact equality tests.
     */
    private double EvaluatedPrice;
    private double RealPrice;
    private String AddTime;
    /**
     * Defaults to 0 when never set, and getStateName(0) returns a real state's name, so an unset
     * order looks like one in that state.
     */
    private int OrderStatus;
    private int LineStatus;
    /**
     * Lower case unlike its neighbours. getStoreTitle and setStoreTitle still follow the usual
     * bean naming, and the constructor needs this. to reach the field.
     */
    private String storeTitle;
    private String StoreAddress;
    private String PartnerName;

    public Order() {
    }

    /**
     * Fifteen positional arguments with runs of the same type, such as the adjacent doubles
     * evaluatedPrice and realPrice. A swapped pair compiles without complaint.
     */
    public Order(int iD, int equipmentID, String orderNO, String realName,
	    String models, String iMEI, String networks,
	    double evaluatedPrice, double realPrice, String addTime,
	    int orderStatus, int lineStatus, String storeTitle,
	    String storeAddress, String partnerName) {
        super();
        ID = iD;
        EquipmentID = equipmentID;
        OrderNO = orderNO;
        RealName = realName;
        Models = models;
        IMEI = iMEI;
        Networks = networks;
        EvaluatedPrice = evaluatedPrice;
        RealPrice = realPrice;
        AddTime = addTime;
        OrderStatus = orderStatus;
        LineStatus = lineStatus;
        // this. is required here because the parameter has the field's name. A bare assignment
        // would only reassign the parameter and leave the field null.
        this.storeTitle = storeTitle;
        StoreAddress = storeAddress;
        PartnerName = partnerName;
    }
    
    
    /**
     * Maps an order status code to its display name; unknown codes give "".
     */
    public static String getStateName(int state) {
	// Static and independent of any instance, so callers pass getOrderStatus() explicitly. Codes
	// 8, -1 and -2 return the same text, so a name cannot be turned back into a unique code.
	String stateName = "";
	switch (state) {
	case 0:
	    stateName = "待处理";
	    break;
	case 1:
	    stateName = "取消订单";
	    break;
	case 2:
	    stateName = "已发货";
	    break;
	case 3:
	    stateName = "验机中";
	    break;
	case 4:
	    stateName = "首次终验合格";
	    break;
	case 5:
	    stateName = "误差订单";
	    break;
	case 6:
	    stateName = "二次终验合格";
	    break;
	case 7:
	    stateName = "二次终验失败";
	    break;
	case 8:
	    stateName = "已结算";
	    break;
	case 9:
	    stateName = "已结算成交价";
	    break;
	case 10:
	    stateName = "已结算佣金";
	    break;
	case 11:
	    stateName = "成交价结算中";
	    break;
	case 12:
	    stateName = "佣金结算中";
	    break;
	case 13:
	    stateName = "已确认";
	    break;
	case -1:
	    stateName = "已结算";
	    break;
	case -2:
	    stateName = "已结算";
	    break;
	default:
	    break;
	}
	return stateName;
    }
    
    /**
     * @return the addTime
     */
    public String getAddTime() {
        return AddTime;
    }
    
    /**
     * @return the equipmentID
     */
    public int getEquipmentID() {
        return EquipmentID;
    }
    
    /**
     * @return the evaluatedPrice
     */
    public double getEvaluatedPrice() {
        return EvaluatedPrice;
    }
    
    /**
     * @return the iD
     */
    public int getID() {
        return ID;
    }
    
    /**
     * @return the iMEI
     */
    public String getIMEI() {
        return IMEI;
    }
    
    /**
     * @return the lineStatus
     */
    public int getLineStatus() {
        return LineStatus;
    }
    
    /**
     * @return the models
     */
    public String getModels() {
        return Models;
    }
    
    /**
     * @return the networks
     */
    public String getNetworks() {
        return Networks;
    }
    
    /**
     * @return the orderNO
     */
    public String getOrderNO() {
        return OrderNO;
    }
    
    /**
     * @return the orderStatus
     */
    public int getOrderStatus() {
        return OrderStatus;
    }
    
    /**
     * @return the partnerName
     */
    public String getPartnerName() {
        return PartnerName;
    }
    
    /**
     * @return the realName
     */
    public String getRealName() {
        return RealName;
    }
    
    /**
     * @return the realPrice
     */
    public double getRealPrice() {
        return RealPrice;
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
        return storeTitle;
    }
    
    
    /**
     * @param addTime
     *            the addTime to set
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
    
    /**
     * @param equipmentID
     *            the equipmentID to set
     */
    public void setEquipmentID(int equipmentID) {
        EquipmentID = equipmentID;
    }
    
    /**
     * @param evaluatedPrice
     *            the evaluatedPrice to set
     */
    public void setEvaluatedPrice(double evaluatedPrice) {
        EvaluatedPrice = evaluatedPrice;
    }
    
    /**
     * @param iD
     *            the iD to set
     */
    public void setID(int iD) {
        ID = iD;
    }
    
    /**
     * @param iMEI
     *            the iMEI to set
     */
    public void setIMEI(String iMEI) {
        IMEI = iMEI;
    }
    
    /**
     * @param lineStatus
     *            the lineStatus to set
     */
    public void setLineStatus(int lineStatus) {
        LineStatus = lineStatus;
    }
    
    /**
     * @param models
     *            the models to set
     */
    public void setModels(String models) {
        Models = models;
    }
    
    /**
     * @param networks
     *            the networks to set
     */
    public void setNetworks(String networks) {
        Networks = networks;
    }
    
    /**
     * @param orderNO
     *            the orderNO to set
     */
    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }
    
    /**
     * @param orderStatus
     *            the orderStatus to set
     */
    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }
    
    /**
     * @param partnerName
     *            the partnerName to set
     */
    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }
    
    /**
     * @param realName
     *            the realName to set
     */
    public void setRealName(String realName) {
        RealName = realName;
    }
    
    /**
     * @param realPrice
     *            the realPrice to set
     */
    public void setRealPrice(double realPrice) {
        RealPrice = realPrice;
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
        this.storeTitle = storeTitle;
    }
    
    
    @Override
    public String toString() {
        // Includes RealName and IMEI, so logging an order writes them out.
        return "Order [ID=" + ID + ", EquipmentID=" + EquipmentID
        	+ ", OrderNO=" + OrderNO + ", RealName=" + RealName
        	+ ", Models=" + Models + ", IMEI=" + IMEI + ", Networks="
        	+ Networks + ", EvaluatedPrice=" + EvaluatedPrice
        	+ ", RealPrice=" + RealPrice + ", AddTime=" + AddTime
        	+ ", OrderStatus=" + OrderStatus + ", LineStatus=" + LineStatus
        	+ ", storeTitle=" + storeTitle + ", StoreAddress="
        	+ StoreAddress + ", PartnerName=" + PartnerName + "]";
    }
    
    
}
