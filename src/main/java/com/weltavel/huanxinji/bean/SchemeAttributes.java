package com.weltavel.huanxinji.bean;

/**
 * Declares no constructor or toString. Ints start at 0 and Strings at null until set, so an unset
 * ParentID, SortID or flag reads as 0.
 */
public class SchemeAttributes {
    
    private int AttributesID;
    private int AttributesLevel;
    private String AttributesTitle;
    private String Description;
    /**
     * A String although AttributesID is an int, so matching it against attribute IDs needs
     * parsing. This class does not check its format.
     */
    private String ExcludeAttributesID;
    private String Help;
    /**
     * IconUrl and ImageUrl are plain Strings with no URL validation.
     */
    private String IconUrl;
    private String ImageUrl;
    /**
     * IsImageAttributes and IsMultiSelect are int flags rather than booleans; nothing here limits
     * them to 0 or 1.
     */
    private int IsImageAttributes;
    private int IsMultiSelect;
    /**
     * ParentID and AttributesLevel are set independently; this class does not keep them consistent
     * with each other.
     */
    private int ParentID;
    /**
     * SortID is only stored. No ordering or comparator is defined here, so any sorting by it is
     * done outside this class.
     */
    private int SortID;
    
    
    /**
     * @return the attributesID
     */
    public int getAttributesID() {
        return AttributesID;
    }
    
    /**
     * @return the attributesLevel
     */
    public int getAttributesLevel() {
        return AttributesLevel;
    }
    
    /**
     * @return the attributesTitle
     */
    public String getAttributesTitle() {
        return AttributesTitle;
    }
    
    /**
     * @return the description
     */
    public String getDescription() {
        return Description;
    }
    
    /**
     * @return the excludeAttributesID
     */
    public String getExcludeAttributesID() {
        return ExcludeAttributesID;
    }
    
    /**
     * @return the help
     */
    public String getHelp() {
        return Help;
    }
    
    /**
     * @return the iconUrl
     */
    public String getIconUrl() {
        return IconUrl;
    }
    
    /**
     * @return the imageUrl
     */
    public String getImageUrl() {
        return ImageUrl;
    }
    
    /**
     * @return the isImageAttributes
     */
    public int getIsImageAttributes() {
        return IsImageAttributes;
    }
    
    /**
     * @return the isMultiSelect
     */
    public int getIsMultiSelect() {
        return IsMultiSelect;
    }
    
    /**
     * @return the parentID
     */
    public int getParentID() {
        return ParentID;
    }
    
    /**
     * @return the sortID
     */
    public int getSortID() {
        return SortID;
    }
    
    /**
     * @param attributesID
     *            the attributesID to set
     */
    public void setAttributesID(int attributesID) {
        AttributesID = attributesID;
    }
    
    /**
     * @param attributesLevel
     *            the attributesLevel to set
     */
    public void setAttributesLevel(int attributesLevel) {
        AttributesLevel = attributesLevel;
    }
    
    /**
     * @param attributesTitle
     *            the attributesTitle to set
     */
    public void setAttributesTitle(String attributesTitle) {
        AttributesTitle = attributesTitle;
    }
    
    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        Description = description;
    }
    
    /**
     * @param excludeAttributesID
     *            the excludeAttributesID to set
     */
    public void setExcludeAttributesID(String excludeAttributesID) {
        ExcludeAttributesID = excludeAttributesID;
    }
    
    /**
     * @param help
     *            the help to set
     */
    public void setHelp(String help) {
        Help = help;
    }
    
    /**
     * @param iconUrl
     *            the iconUrl to set
     */
    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
    
    /**
     * @param imageUrl
     *            the imageUrl to set
     */
    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
    
    /**
     * @param isImageAttributes
     *            the isImageAttributes to set
     */
    public void setIsImageAttributes(int isImageAttributes) {
        IsImageAttributes = isImageAttributes;
    }
    
    /**
     * @param isMultiSelect
     *            the isMultiSelect to set
     */
    public void setIsMultiSelect(int isMultiSelect) {
        IsMultiSelect = isMultiSelect;
    }
    
    /**
     * @param parentID
     *            the parentID to set
     */
    public void setParentID(int parentID) {
        ParentID = parentID;
    }
    
    /**
     * @param sortID
     *            the sortID to set
     */
    public void setSortID(int sortID) {
        SortID = sortID;
    }
    
    
}
