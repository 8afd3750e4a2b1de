package com.weltavel.huanxinji.bean;

import java.util.List;

/**
 * Not Serializable, unlike Order and the RemarkInfo entries it holds, and it declares no
 * constructor or toString. Every object field starts null and every number starts at 0.
 */
public class OrderDetail {
    
    private String AddTime;
    /**
     * The field shares the name Attributes with its type. In type positions the name still means
     * the class, as the getter's return type shows; in expressions inside this class it means the
     * field.
     */
    private com.weltavel.huanxinji.bean.Attributes Attributes;
    private double BasePrice;
    /**
     * CommissionSettings, ContractCommission and ConversionRate are ints while the prices are
     * doubles. These three carry no fraction, so a value such as 2.5 cannot be stored.
     */
    private int CommissionSettings;
    private int ContractCommission;
    private int ConversionRate;
    private String CustomerBankCardNO;
    private String CustomerBankID;
    private String CustomerName;
    private int EquipmentID;
    private double EvaluatedPrice;
    private String ExpressName;
    private String ExpressNo;
    private String ExpressTime;

    private String IDCardNo;
    private String IMEI;
    private String Mobile;
    private String Models;
    private String Networks;
    private int OrderID;
    private String OrderNo;
    /**
     * Both lists are stored and returned by reference, so a caller that changes a returned list
     * changes this object's list. Each getter returns null until its setter has run.
     */
    private List<RemarkInfo> OrderRemark;
    /**
     * Same field-versus-type naming as Attributes. The getter uses the simple name and the setter
     * the qualified one, and both refer to the class.
     */
    private List<com.weltavel.huanxinji.bean.OrderStatusInfo> OrderStatusInfo;
    /**
     * Defaults to 0, which getOrderTypeTitle maps to a real title, so an order whose type was
     * never set is shown as that type.
     */
    private int OrderType;
    /**
     * A String, while OrderID is an int. Comparing the two needs an explicit conversion, and an
     * empty or non-numeric value will not parse.
     */
    private String OriginalOrderID;
    private String RealName; // 真实姓名
    private double RealPrice; // 实际成交价
    private String Remark;
    private String ReservationEquipmentTitle;
    /**
     * Holds a String, not an instance of the SchemeAttributes class in this package.
     */
    private String SchemeAttributes; // 属性
    private int Status;
    private int UserID;
    
    /**
     * Static title lookup for order types 0, 1 and 2. Any other value, negatives included, returns
     * "" rather than null, so the result can be displayed without a null check.
     */
    public static String getOrderTypeTitle(int orderType) {
	String title = "";
	switch (orderType) {
	case 0:
	    title = "回收订单";
	    break;
	case 1:
	    title = "预约订单";
	    break;
	 case 2:
             title = "环保回收订单";
             break;
	default:
	    break;
	}
	return title;
    }
    
    /**
     * @return the addTime
     */
    public String getAddTime() {
        return AddTime;
    }
    
    /**
     * @return the attributes
     */
    public Attributes getAttributes() {
        return Attributes;
    }
    
    /**
     * @return the basePrice
     */
    public double getBasePrice() {
        return BasePrice;
    }
    
    /**
     * @return the commissionSettings
     */
    public int getCommissionSettings() {
        return CommissionSettings;
    }
    
    /**
     * @return the contractCommission
     */
    public int getContractCommission() {
        return ContractCommission;
    }
    
    /**
     * @return the conversionRate
     */
    public int getConversionRate() {
        return ConversionRate;
    }
    
    /**
     * @return the customerBankCardNO
     */
    public String getCustomerBankCardNO() {
        return CustomerBankCardNO;
    }
    
    /**
     * @return the customerBankID
     */
    public String getCustomerBankID() {
        return CustomerBankID;
    }
    
    /**
     * @return the customerName
     */
    public String getCustomerName() {
        return CustomerName;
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
     * @return the expressName
     */
    public String getExpressName() {
        return ExpressName;
    }
    
    /**
     * @return the expressNo
     */
    public String getExpressNo() {
        return ExpressNo;
    }
    
    /**
     * @return the expressTime
     */
    public String getExpressTime() {
        return ExpressTime;
    }
    
    
    /**
     * @return the iDCardNo
     */
    public String getIDCardNo() {
        return IDCardNo;
    }
    
    /**
     * @return the iMEI
     */
    public String getIMEI() {
        return IMEI;
    }
    
    /**
     * @return the mobile
     */
    public String getMobile() {
        return Mobile;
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
     * @return the orderID
     */
    public int getOrderID() {
        return OrderID;
    }
    
    /**
     * @return the orderNo
     */
    public String getOrderNo() {
        return OrderNo;
    }
    
    /**
     * @return the orderRemark
     */
    public List<RemarkInfo> getOrderRemark() {
        return OrderRemark;
    }
    
    /**
     * @return the orderStatusInfo
     */
    public List<OrderStatusInfo> getOrderStatusInfo() {
        return OrderStatusInfo;
    }
    
    /**
     * @return the orderType
     */
    public int getOrderType() {
        return OrderType;
    }
    
    /**
     * @return the originalOrderID
     */
    public String getOriginalOrderID() {
        return OriginalOrderID;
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
     * @return the remark
     */
    public String getRemark() {
        return Remark;
    }
    
    /**
     * @return the reservationEquipmentTitle
     */
    public String getReservationEquipmentTitle() {
        return ReservationEquipmentTitle;
    }
    
    /**
     * @return the schemeAttributes
     */
    public String getSchemeAttributes() {
        return SchemeAttributes;
    }
    
    /**
     * @return the status
     */
    public int getStatus() {
        return Status;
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
     * @param attributes
     *            the attributes to set
     */
    public void setAttributes(
    	com.weltavel.huanxinji.bean.Attributes attributes) {
        Attributes = attributes;
    }
    
    /**
     * @param basePrice
     *            the basePrice to set
     */
    public void setBasePrice(double basePrice) {
        BasePrice = basePrice;
    }
    
    /**
     * @param commissionSettings
     *            the commissionSettings to set
     */
    public void setCommissionSettings(int commissionSettings) {
        CommissionSettings = commissionSettings;
    }
    
    /**
     * @param contractCommission
     *            the contractCommission to set
     */
    public void setContractCommission(int contractCommission) {
        ContractCommission = contractCommission;
    }
    
    /**
     * @param conversionRate
     *            the conversionRate to set
     */
    public void setConversionRate(int conversionRate) {
        ConversionRate = conversionRate;
    }
    
    /**
     * @param customerBankCardNO
     *            the customerBankCardNO to set
     */
    public void setCustomerBankCardNO(String customerBankCardNO) {
        CustomerBankCardNO = customerBankCardNO;
    }
    
    /**
     * @param customerBankID
     *            the customerBankID to set
     */
    public void setCustomerBankID(String customerBankID) {
        CustomerBankID = customerBankID;
    }
    
    /**
     * @param customerName
     *            the customerName to set
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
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
     * @param expressName
     *            the expressName to set
     */
    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }
    
    /**
     * @param expressNo
     *            the expressNo to set
     */
    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }
    
    /**
     * @param expressTime
     *            the expressTime to set
     */
    public void setExpressTime(String expressTime) {
        ExpressTime = expressTime;
    }
    
    
    /**
     * @param iDCardNo
     *            the iDCardNo to set
     */
    public void setIDCardNo(String iDCardNo) {
        IDCardNo = iDCardNo;
    }
    
    /**
     * @param iMEI
     *            the iMEI to set
     */
    public void setIMEI(String iMEI) {
        IMEI = iMEI;
    }
    
    /**
     * @param mobile
     *            the mobile to set
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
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
     * @param orderID
     *            the orderID to set
     */
    public void setOrderID(int orderID) {
        OrderID = orderID;
    }
    
    /**
     * @param orderNo
     *            the orderNo to set
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
    
    /**
     * @param orderRemark
     *            the orderRemark to set
     */
    public void setOrderRemark(List<RemarkInfo> orderRemark) {
        OrderRemark = orderRemark;
    }
    
    /**
     * @param orderStatusInfo
     *            the orderStatusInfo to set
     */
    public void setOrderStatusInfo(
    	List<com.weltavel.huanxinji.bean.OrderStatusInfo> orderStatusInfo) {
        OrderStatusInfo = orderStatusInfo;
    }
    
    /**
     * @param orderType
     *            the orderType to set
     */
    public void setOrderType(int orderType) {
        OrderType = orderType;
    }
    
    /**
     * @param originalOrderID
     *            the originalOrderID to set
     */
    public void setOriginalOrderID(String originalOrderID) {
        OriginalOrderID = originalOrderID;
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
     * @param remark
     *            the remark to set
     */
    public void setRemark(String remark) {
        Remark = remark;
    }
    
    /**
     * @param reservationEquipmentTitle
     *            the reservationEquipmentTitle to set
     */
    public void setReservationEquipmentTitle(String reservationEquipmentTitle) {
        ReservationEquipmentTitle = reservationEquipmentTitle;
    }
    
    /**
     * @param schemeAttributes
     *            the schemeAttributes to set
     */
    public void setSchemeAttributes(String schemeAttributes) {
        SchemeAttributes = schemeAttributes;
    }
    
    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status) {
        Status = status;
    }
    
    /**
     * @param userID
     *            the userID to set
     */
    public void setUserID(int userID) {
        UserID = userID;
    }
    
}
