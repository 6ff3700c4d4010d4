/*
 * Carries the provider kinds one can register as, as DataEntity rows. Each row has a code, a name
 * and a description.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getSelectRoleData: the kinds of provider one can register as.
 */
public class SelectRoleData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * code is the value a selection identifies a row by; name and descrip are only for
         * display.
         */
        private String code;
        private String name;
        private String descrip;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }
    }
}
