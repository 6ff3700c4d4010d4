package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getAllDepartmentData: the departments.
 */
public class AllDepartmentData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A first-level department with its second-level ones; isCheck is the screen's selection.
     */
    public static class DataEntity {
        private String firstDepartId;
        private String firstDepartName;
        private List<SecondDepartsEntity> secondDeparts;
        public boolean isCheck;

        public String getFirstDepartId() {
            return firstDepartId;
        }

        public String getFirstDepartName() {
            return firstDepartName;
        }

        public List<SecondDepartsEntity> getSecondDeparts() {
            return secondDeparts;
        }

        public static class SecondDepartsEntity {
            private int secondDepartId;
            private String secondDepartName;

            public int getSecondDepartId() {
                return secondDepartId;
            }

            public String getSecondDepartName() {
                return secondDepartName;
            }
        }
    }
}
