/*
 * Holds a reply with code, message and an OrderCount of four pending and processed tallies, all
 * kept as strings. toString prints the envelope and, through string concatenation, calls
 * OrderCount.toString for data, or prints null when data is unset.
 */
package com.sylevo.cp365.caibodata;

public class OrderCountData {

	private String code;
	private String message;
	private OrderCount data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public OrderCount getData() {
		return data;
	}

	public void setData(OrderCount data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "OrderCountData{" +
				"code='" + code + '\'' +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Not static, so creating one with new needs an enclosing OrderCountData instance, unlike the
	 * nested holders in the other classes.
	 */
	public class OrderCount {
		/**
		 * num_io_treat : 0
		 * num_io_processed : 0
		 * num_so_treat : 1
		 * num_so_processed : 4
		 */
		private String num_io_treat;
		private String num_io_processed;
		private String num_so_treat;
		private String num_so_processed;

		public String getNum_io_treat() {
			return num_io_treat;
		}

		public void setNum_io_treat(String num_io_treat) {
			this.num_io_treat = num_io_treat;
		}

		public String getNum_io_processed() {
			return num_io_processed;
		}

		public void setNum_io_processed(String num_io_processed) {
			this.num_io_processed = num_io_processed;
		}

		public String getNum_so_treat() {
			return num_so_treat;
		}

		public void setNum_so_treat(String num_so_treat) {
			this.num_so_treat = num_so_treat;
		}

		public String getNum_so_processed() {
			return num_so_processed;
		}

		public void setNum_so_processed(String num_so_processed) {
			this.num_so_processed = num_so_processed;
		}

		/**
		 * Wraps each tally in quotes, so an empty value prints as '' and an unset one as 'null'.
		 */
		@Override
		public String toString() {
			return "OrderCount{" +
					"num_io_treat='" + num_io_treat + '\'' +
					", num_io_processed='" + num_io_processed + '\'' +
					", num_so_treat='" + num_so_treat + '\'' +
					", num_so_processed='" + num_so_processed + '\'' +
					'}';
		}
	}
}
