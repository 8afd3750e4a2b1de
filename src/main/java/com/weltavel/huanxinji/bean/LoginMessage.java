/*
 * Mutable holder for one message record: status, content, message ID, system marker, user ID and
 * type. It is filled either all at once by the six-argument constructor or field by field through
 * setters, and toString prints every field for logging.
 */
package com.weltavel.huanxinji.bean;

public class LoginMessage {
	private int Status;
	private String MessageContent;
	private int MessageID;
	/**
	 * Stored as an int, not a boolean, and neither the constructor nor the setter checks its
	 * range, so any value is kept as given.
	 */
	private int IsSystem;
	private int UserID;
	private int MessageType;
	public LoginMessage() {
		super();
	}
	/**
	 * The four int arguments after the content are messageID, isSystem, userID and messageType, in
	 * that order; swapping two of them still compiles, so check the call order.
	 */
	public LoginMessage(int status, String messageContent, int messageID,
			int isSystem, int userID, int messageType) {
		super();
		Status = status;
		MessageContent = messageContent;
		MessageID = messageID;
		IsSystem = isSystem;
		UserID = userID;
		MessageType = messageType;
	}
	public int getIsSystem() {
		return IsSystem;
	}
	public String getMessageContent() {
		return MessageContent;
	}
	public int getMessageID() {
		return MessageID;
	}
	public int getMessageType() {
		return MessageType;
	}
	public int getStatus() {
		return Status;
	}
	public int getUserID() {
		return UserID;
	}
	public void setIsSystem(int isSystem) {
		IsSystem = isSystem;
	}
	public void setMessageContent(String messageContent) {
		MessageContent = messageContent;
	}
	public void setMessageID(int messageID) {
		MessageID = messageID;
	}
	public void setMessageType(int messageType) {
		MessageType = messageType;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	@Override
	public String toString() {
		return "LoginMessage [Status=" + Status + ", MessageContent="
				+ MessageContent + ", MessageID=" + MessageID + ", IsSystem="
				+ IsSystem + ", UserID=" + UserID + ", MessageType="
				+ MessageType + "]";
	}
	

}
