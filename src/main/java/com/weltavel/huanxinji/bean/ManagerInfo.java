/*
 * Groups eleven int identifiers and one String account user name as private fields, with no
 * constructor or accessors declared.
 */
package com.weltavel.huanxinji.bean;

public class ManagerInfo {
    private int AgentID;
    private int BureauID;
    private String AccountUserName;
    private int CityID;
    private int ProvinceID;
    private int CountyID;
    private int DitchID;
    private int IsStatementUser;
    private int PartnerID;
    private int RebateID;
    private int StoreID;
    private int UserID;
}
