/*
 * Kinds of file upload, each pairing a three-digit code string with a Chinese label describing
 * what is uploaded.
 */
package com.sylevo.cp365.viewModel;

public enum UpLoadServiceEnmu {
	UPLOADPIC("001", "上传头像"), 
	UPLOADZIZHIZHENGMING("002", "上传资质证明"), 
	UPLOADJIANCHAZILIAO("003", "下单时上传检查资料"), 
	UPLOADMIAOSHUBINGQING("004", "下单时上传描述病情音频"), 
	UPLOADCHUFANGZHENGMING("005", "送药上传的处方证明"), 
	UPLOADRONGVOICEANDPIC("006", "融云聊天的音频与图片"), 
	UPLOADSHAREPIC("007", "分享上传图片"), 
	UPLOADIDCARDPIC("008", "上传手持身份证照片"), 
	UPLOADEVALUATIONPIC("009", "上传知情同意书"),
	UPLOADCONSENTPIC("010", "上传用户评估表");

	private String id;
	private String name;

	private UpLoadServiceEnmu(String id,String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	/**
	 * Enum constants are single shared instances, so these setters change the code or label
	 * everywhere in the process.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
