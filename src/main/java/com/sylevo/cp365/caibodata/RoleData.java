/*
 * Carries the role list as RoleListEntity rows. Each row pairs a roleId with a list of
 * professions, and each profession has an id and a name.
 */
package com.sylevo.cp365.caibodata;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getProfessionList: the roles and their professions.
 */
public class RoleData extends BaseData {
    /**
     * The list sits under roleList rather than data and is declared as ArrayList, so the getter
     * can be passed wherever an ArrayList itself is required.
     */
    private ArrayList<RoleListEntity> roleList;

    public ArrayList<RoleListEntity> getRoleList() {
        return roleList;
    }

    public static class RoleListEntity {
        private String roleId;
        private List<ProListEntity> proList;

        public String getRoleId() {
            return roleId;
        }

        /**
         * Null for a role the answer gives no professions, so check it before iterating.
         */
        public List<ProListEntity> getProList() {
            return proList;
        }

        public static class ProListEntity {
            private String professionId;
            private String professionName;

            public String getProfessionId() {
                return professionId;
            }

            public String getProfessionName() {
                return professionName;
            }
        }
    }
}
