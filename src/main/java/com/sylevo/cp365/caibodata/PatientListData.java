/*
 * Holds the recent-chat list reply: code, message and one PatientData per conversation partner.
 * Each PatientData holds one conversation's last message, sender details and unread count, all set
 * and read through plain accessors, and its toString prints every field for logging.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientListData {

	/**
	 * message : 获取最近聊天人员列表成功
	 * code : 00
	 */

	private String message;
	private String code;
	/**
	 * Null until setData runs; getData returns the same list.
	 */
	private List<PatientData> data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(List<PatientData> data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<PatientData> getData() {
		return data;
	}

	/**
	 * Fields keep the upper-case key names, with status as the one lower-case exception. toString
	 * is declared among the fields but prints all nine of them.
	 */
	public static class PatientData {
		private String CONTENT;  
		private String ROWNO;  
		private String status;

		@Override
		public String toString() {
			return "PatientData{" +
					"CONTENT='" + CONTENT + '\'' +
					", ROWNO='" + ROWNO + '\'' +
					", status='" + status + '\'' +
					", FROMUSER='" + FROMUSER + '\'' +
					", UNREADCOUNTER=" + UNREADCOUNTER +
					", MSGCREATETIME_STR='" + MSGCREATETIME_STR + '\'' +
					", USER_HEADPIC_URL='" + USER_HEADPIC_URL + '\'' +
					", TYPE='" + TYPE + '\'' +
					", REAL_NAME='" + REAL_NAME + '\'' +
					'}';
		}

		private String FROMUSER;
		/**
		 * An int, so it reads 0 both when there are no unread messages and when the value was
		 * never set.
		 */
		private int UNREADCOUNTER;
		/**
		 * The message time is kept as preformatted text and is never parsed here.
		 */
		private String MSGCREATETIME_STR;
		/**
		 * Reads 0 until set, which matches neither of the two values listed in its comment.
		 */
		private int TYPE;              //TYPE 类型（1医生2患者）
		private String REAL_NAME;
		private String USER_HEADPIC_URL;

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public void setFROMUSER(String FROMUSER) {
			this.FROMUSER = FROMUSER;
		}

		public void setMSGCREATETIME_STR(String MSGCREATETIME_STR) {
			this.MSGCREATETIME_STR = MSGCREATETIME_STR;
		}

		public void setREAL_NAME(String REAL_NAME) {
			this.REAL_NAME = REAL_NAME;
		}

		public void setROWNO(String ROWNO) {
			this.ROWNO = ROWNO;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		
		public int getTYPE() {
			return TYPE;
		}
		
		public void setTYPE(int tYPE) {
			this.TYPE = tYPE;
		}

		public void setUSER_HEADPIC_URL(String USER_HEADPIC_URL) {
			this.USER_HEADPIC_URL = USER_HEADPIC_URL;
		}

		public String getFROMUSER() {
			return FROMUSER;
		}

		public String getMSGCREATETIME_STR() {
			return MSGCREATETIME_STR;
		}

		public int getUNREADCOUNTER() {
			return UNREADCOUNTER;
		}

		public void setUNREADCOUNTER(int UNREADCOUNTER) {
			this.UNREADCOUNTER = UNREADCOUNTER;
		}

		public String getREAL_NAME() {
			return REAL_NAME;
		}

		public String getStatus() {
			return status;
		}


		public String getUSER_HEADPIC_URL() {
			return USER_HEADPIC_URL;
		}

		public String getROWNO() {
			return ROWNO;
		}
	}

}
