/*
 * Holds a nurse price-list reply: code, message, a size value and retList, one RetListEntity per
 * offered entry. Every field carries a Gson @SerializedName naming its JSON key, so Gson binds by
 * those keys, and a field can be renamed as long as its annotation stays. All values, size and
 * price included, are strings.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPriceList {

	/**
	 * code : 00
	 * message : 查询护士价钱列表成功
	 * size : 1
	 */
	@SerializedName("code")
	private String code;
	@SerializedName("message")
	private String message;
	/**
	 * Arrives as its own string beside retList; the class never derives it from the list or
	 * compares it with the list's length.
	 */
	@SerializedName("size")
	private String size;
	/**
	 * Stays null when the key is missing, and getRetList returns this same list.
	 */
	@SerializedName("retList")
	private List<RetListEntity> retList;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setRetList(List<RetListEntity> retList) {
		this.retList = retList;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getSize() {
		return size;
	}

	public List<RetListEntity> getRetList() {
		return retList;
	}

	/**
	 * One entry. The comment sample shows only some of its keys, and any key absent from a reply
	 * leaves its field null.
	 */
	public static class RetListEntity {

		/**
		 * roleId : 4
		 * department : 护士
		 * professionName : 5号
		 * professionId : 6
		 * price : 1300
		 * prizeSize : 1
		 */
		@SerializedName("roleId")
		private String roleId;
		@SerializedName("userId")
		private String userId;
		@SerializedName("experience")
		private String experience;
		/**
		 * Only this field's Java name differs from its JSON key, so a change to the key must go
		 * into the annotation, not the field name.
		 */
		@SerializedName("userhead_img")
		private String userheadImg;
		@SerializedName("department")
		private String department;
		@SerializedName("nurserName")
		private String nurserName;
		@SerializedName("professionName")
		private String professionName;
		@SerializedName("professionId")
		private String professionId;
		@SerializedName("skilledSymptom")
		private String skilledSymptom;
		/**
		 * The price is a string too (sample 1300), so callers convert it before any arithmetic.
		 */
		@SerializedName("price")
		private String price;
		@SerializedName("hospital")
		private String hospital;
		@SerializedName("prizeSize")
		private String prizeSize;

		public void setRoleId(String roleId) {
			this.roleId = roleId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setUserheadImg(String userheadImg) {
			this.userheadImg = userheadImg;
		}

		public void setNurserName(String nurserName) {
			this.nurserName = nurserName;
		}

		public void setProfessionName(String professionName) {
			this.professionName = professionName;
		}

		public void setProfessionId(String professionId) {
			this.professionId = professionId;
		}

		public void setHospital(String hospital) {
			this.hospital = hospital;
		}

		public void setDepartment(String department) {
			this.department = department;
		}

		public void setSkilledSymptom(String skilledSymptom) {
			this.skilledSymptom = skilledSymptom;
		}

		public void setExperience(String experience) {
			this.experience = experience;
		}

		public void setPrizeSize(String prizeSize) {
			this.prizeSize = prizeSize;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getRoleId() {
			return roleId;
		}

		public String getUserId() {
			return userId;
		}

		public String getUserheadImg() {
			return userheadImg;
		}

		public String getNurserName() {
			return nurserName;
		}

		public String getProfessionName() {
			return professionName;
		}

		public String getProfessionId() {
			return professionId;
		}

		public String getHospital() {
			return hospital;
		}

		public String getDepartment() {
			return department;
		}

		public String getSkilledSymptom() {
			return skilledSymptom;
		}

		public String getExperience() {
			return experience;
		}

		public String getPrizeSize() {
			return prizeSize;
		}

		public String getPrice() {
			return price;
		}
	}
}
