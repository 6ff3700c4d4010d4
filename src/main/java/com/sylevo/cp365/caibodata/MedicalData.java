/*
 * Holds one pharmacy order reply as three nested holders: the outer object carries the reply's
 * code and message, DataEntity carries the order's header fields, and MedicalListEntity carries
 * one medicine line each. Values enter only through the setters and leave only through the
 * getters. No method checks, converts or derives anything, so each field reads back exactly as
 * last set, and reads null (or 0 for medicalId) until then. Money, counts, coordinates and flags
 * are all kept as strings, so any arithmetic or comparison falls to the callers.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Envelope of the reply: code and message describe the reply itself, and data holds the single
 * order; all three stay null until their setters run.
 */
public class MedicalData {

	private String code;
	private String message;
	private DataEntity data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Flat record for one order, with the parties told apart by field prefix as the field comments
	 * give them: user for the patient, med for the pharmacy and reviewer, song for the delivery
	 * person. Being a static nested class, it can be created without a MedicalData instance.
	 */
	public static class DataEntity {

		private String orderId;//order_id 订单号
		private String medicineStatus;//	medicine_status药房状态
		private String orderStatus;                 //order_status 订单状态
		private String createDate;       //create_date 创建订单的日期
		private String userId;       //user_id 患者userId
		private String userName;       //user_name 患者姓名
		private String userMobile;        //user_mobile 患者电话
		/**
		 * Each of the three "is public" flags is a plain string, and this class does not fix which
		 * values mean yes or no.
		 */
		private String userMobileOpen;        //user_mobile_open 患者电话是否公开
		private String userAddress;        //user_address 患者住址
		/**
		 * Kept as a string like the other money fields below; this class never sums them or checks
		 * them against each other.
		 */
		private String amount;        //amount 费用总计
		private String medUserMobileOpen;        //med_mobile_open  药房电话是否公开
		private String medUserId;        //med_user_id 审方userId
		private String medUserMobile;        //med_user_mobile 审方电话

		/**
		 * Order-level count. Each MedicalListEntity also has its own medicalCount, and this code
		 * never reconciles the two.
		 */
		private String medicalCount;        //medical_count 药品数量
		private String medNickName;        //med_nick_name 药房名称


		private String songUserId;        //song_user_id 送药userId

		private String songUserMobile;        //song_user_mobile 送药电话
		private String songUserMobileOpen;        //song_user_mobileopen 送药电话是否公开
		private String songUserName;        //song_user_name 送药人名字
		private String medAddress;  //med_address   药房地址
		/**
		 * Each coordinate field holds the whole pair in one string rather than two numbers, so the
		 * separator and order are left to whoever parses it.
		 */
		private String latitudeLongitude;  //latitude_longitude   经纬度
		private String userLatitudeLongitude;  //user_latitude_longitude  患者经纬度
		private String remark;  //remark 处方备注
		/**
		 * Four fixed slots instead of a list: an order with fewer images leaves the later slots
		 * null, and there is no slot for a fifth.
		 */
		private String prescriptionImgUrl1;  //prescription_img_url1 处方单图片url1
		private String prescriptionImgUrl2;  //prescription_img_url2 处方单图片url2
		private String prescriptionImgUrl3;  //prescription_img_url3 处方单图片url3
		private String prescriptionImgUrl4;  //prescription_img_url4 处方单图片url4
		private String reducePrice;  //reduce_price 优惠价格
		private String transFee;  //trans_fee 运费
		private String medicalTotalAmount;  //medical_total_amount  药品总金额


		/**
		 * Medicine lines of the order; null until setMedicalList runs, and it holds the very list
		 * reference passed in.
		 */
		private List<MedicalListEntity> medicalList;

		public String getMedicalTotalAmount() {
			return medicalTotalAmount;
		}

		public void setMedicalTotalAmount(String medicalTotalAmount) {
			this.medicalTotalAmount = medicalTotalAmount;
		}

		public String getReducePrice() {
			return reducePrice;
		}

		public void setReducePrice(String reducePrice) {
			this.reducePrice = reducePrice;
		}

		public String getTransFee() {
			return transFee;
		}

		public void setTransFee(String transFee) {
			this.transFee = transFee;
		}

		/**
		 * The parameter differs from the field only in case, so the bare assignment still writes
		 * the field.
		 */
		public void setMedicineStatus(String MedicineStatus) {
			medicineStatus = MedicineStatus;
		}

		public String getMedicineStatus() {
			return medicineStatus;
		}

		public String getMedUserMobileOpen() {
			return medUserMobileOpen;
		}

		public void setMedUserMobileOpen(String medUserMobileOpen) {
			this.medUserMobileOpen = medUserMobileOpen;
		}

		public String getUserMobileOpen() {
			return userMobileOpen;
		}

		public void setUserMobileOpen(String userMobileOpen) {
			this.userMobileOpen = userMobileOpen;
		}

		public String getSongUserMobileOpen() {
			return songUserMobileOpen;
		}

		public void setSongUserMobileOpen(String songUserMobileOpen) {
			this.songUserMobileOpen = songUserMobileOpen;
		}

		public String getMedAddress() {
			return medAddress;
		}

		public void setMedAddress(String medAddress) {
			this.medAddress = medAddress;
		}

		public String getLatitudeLongitude() {
			return latitudeLongitude;
		}

		public void setLatitudeLongitude(String latitudeLongitude) {
			this.latitudeLongitude = latitudeLongitude;
		}

		public String getUserLatitudeLongitude() {
			return userLatitudeLongitude;
		}

		public void setUserLatitudeLongitude(String userLatitudeLongitude) {
			this.userLatitudeLongitude = userLatitudeLongitude;
		}

		public String getMedicalCount() {
			return medicalCount;
		}

		public void setMedicalCount(String medicalCount) {
			this.medicalCount = medicalCount;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setUserMobile(String userMobile) {
			this.userMobile = userMobile;
		}

		public void setUserAddress(String userAddress) {
			this.userAddress = userAddress;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setMedUserId(String medUserId) {
			this.medUserId = medUserId;
		}

		public void setMedUserMobile(String medUserMobile) {
			this.medUserMobile = medUserMobile;
		}

		public void setMedNickName(String medNickName) {
			this.medNickName = medNickName;
		}

		public void setSongUserId(String songUserId) {
			this.songUserId = songUserId;
		}

		public void setSongUserMobile(String songUserMobile) {
			this.songUserMobile = songUserMobile;
		}

		public void setSongUserName(String songUserName) {
			this.songUserName = songUserName;
		}

		public void setMedicalList(List<MedicalListEntity> medicalList) {
			this.medicalList = medicalList;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getCreateDate() {
			return createDate;
		}

		public String getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserMobile() {
			return userMobile;
		}

		public String getUserAddress() {
			return userAddress;
		}

		public String getAmount() {
			return amount;
		}

		public String getMedUserId() {
			return medUserId;
		}

		public String getMedUserMobile() {
			return medUserMobile;
		}

		public String getMedNickName() {
			return medNickName;
		}

		public String getSongUserId() {
			return songUserId;
		}

		public String getSongUserMobile() {
			return songUserMobile;
		}

		public String getSongUserName() {
			return songUserName;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String value) {
			this.remark = value;
		}

		public String getPrescriptionImgUrl1() {
			return prescriptionImgUrl1;
		}

		public void setPrescriptionImgUrl1(String value) {
			this.prescriptionImgUrl1 = value;
		}

		public String getPrescriptionImgUrl2() {
			return prescriptionImgUrl2;
		}

		public void setPrescriptionImgUrl2(String value) {
			this.prescriptionImgUrl2 = value;
		}

		public String getPrescriptionImgUrl3() {
			return prescriptionImgUrl3;
		}

		public void setPrescriptionImgUrl3(String value) {
			this.prescriptionImgUrl3 = value;
		}

		public String getPrescriptionImgUrl4() {
			return prescriptionImgUrl4;
		}

		public void setPrescriptionImgUrl4(String value) {
			this.prescriptionImgUrl4 = value;
		}

		/**
		 * Returns the stored list itself, so adding or removing entries through the result changes
		 * this order's list.
		 */
		public List<MedicalListEntity> getMedicalList() {
			return medicalList;
		}

		/**
		 * One medicine within the order. Its fields are declared in two groups around the first
		 * accessors, but all of them describe the same line item.
		 */
		public static class MedicalListEntity {
			private String medicalPic;//medical_pic 药品图片url
			private String prodent;//prodent代煎检查费用
			private String promotionPrice;//promotion_price 优惠金额
			private String prescriptionflag;//prescriptionflag 单独处方
			
			public String getPrescriptionflag() {
				return prescriptionflag;
			}

			public void setPrescriptionflag(String prescriptionflag) {
				this.prescriptionflag = prescriptionflag;
			}

			public String getPromotionPrice() {
				return promotionPrice;
			}

			public void setPromotionPrice(String promotionPrice) {
				this.promotionPrice = promotionPrice;
			}

			public String getProdent() {
				return prodent;
			}

			public void setProdent(String prodent) {
				this.prodent = prodent;
			}

			public String getMedicalPic() {
				return medicalPic;
			}

			public void setMedicalPic(String medicalPic) {
				this.medicalPic = medicalPic;
			}

			/**
			 * The only int field in these holders: when unset it reads 0 rather than null, so 0
			 * cannot be told apart from a missing id.
			 */
			private int medicalId;              //medical_id 药品id
			private String medicalName;
			private String medicalSpec;
			private String medicalAmount;
			private String medicalCount;

			public void setMedicalId(int medicalId) {
				this.medicalId = medicalId;
			}

			public void setMedicalName(String medicalName) {
				this.medicalName = medicalName;
			}

			public void setMedicalSpec(String medicalSpec) {
				this.medicalSpec = medicalSpec;
			}

			public void setMedicalAmount(String medicalAmount) {
				this.medicalAmount = medicalAmount;
			}

			public void setMedicalCount(String medicalCount) {
				this.medicalCount = medicalCount;
			}

			public int getMedicalId() {
				return medicalId;
			}

			public String getMedicalName() {
				return medicalName;
			}

			public String getMedicalSpec() {
				return medicalSpec;
			}

			public String getMedicalAmount() {
				return medicalAmount;
			}

			public String getMedicalCount() {
				return medicalCount;
			}
		}
	}}
