/*
 * Holds the selectable-departments reply as a two-level tree: each DepartmentsEntity has a name
 * and a list of DepartmentssecondEntity children that carry only a name. Beyond the accessors, the
 * one piece of state is the public isCheck flag on each top-level entry. It starts false and is
 * read and written directly rather than through methods.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TechOffData {
	/**
	 * message : 查询所有可选科室成功！
	 * departments : [{"departname":"西药房","departmentssecond":[{"departname":"挂盐瓶"},{"departname":"静脉配置"},{"departname":"静脉输液"},{"departname":"静脉输血"},{"departname":"静脉穿刺"},{"departname":"输液泵的操作"},{"departname":"推注注射"},{"departname":"肌肉注射"},{"departname":"皮下注射"},{"departname":"健康宣教"}]},{"departname":"中药房","departmentssecond":[{"departname":"挂盐瓶"},{"departname":"静脉配置"},{"departname":"铺盐瓶"},{"departname":"静脉输液"},{"departname":"静脉输血"},{"departname":"静脉穿刺"},{"departname":"输液泵的操作"},{"departname":"推注注射"},{"departname":"肌肉注射"},{"departname":"皮下注射"},{"departname":"健康宣教"}]}]
	 * code : 00
	 */

	private String message;
	private String code;
	/**
	 * Null until setDepartments runs. The getter returns this same list, so a change to isCheck on
	 * an element stays with that element.
	 */
	private List<DepartmentsEntity> departments;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDepartments(List<DepartmentsEntity> departments) {
		this.departments = departments;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public List<DepartmentsEntity> getDepartments() {
		return departments;
	}

	public String getCode() {
		return code;
	}

	public static class DepartmentsEntity {
		/**
		 * departname : 西药房
		 * departmentssecond : [{"departname":"挂盐瓶"},{"departname":"静脉配置"},{"departname":"静脉输液"},{"departname":"静脉输血"},{"departname":"静脉穿刺"},{"departname":"输液泵的操作"},{"departname":"推注注射"},{"departname":"肌肉注射"},{"departname":"皮下注射"},{"departname":"健康宣教"}]
		 */

		private String departname;
		private List<DepartmentssecondEntity> departmentssecond;
		/**
		 * Public with no accessor, and not among the sample's keys, so it holds selection state on
		 * the object only.
		 */
		public boolean isCheck=false;  //将默认选中状态设置为false
		public void setDepartname(String departname) {
			this.departname = departname;
		}
		public void setDepartmentssecond(List<DepartmentssecondEntity> departmentssecond) {
			this.departmentssecond = departmentssecond;
		}
		public String getDepartname() {
			return departname;
		}
		public List<DepartmentssecondEntity> getDepartmentssecond() {
			return departmentssecond;
		}

		/**
		 * Leaf level: a name only, with no selection flag of its own.
		 */
		public static class DepartmentssecondEntity {
			/**
			 * departname : 挂盐瓶
			 */


			private String departname;

			public void setDepartname(String departname) {
				this.departname = departname;
			}

			public String getDepartname() {
				return departname;
			}
		}
	}
}
