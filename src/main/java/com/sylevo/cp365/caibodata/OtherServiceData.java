/*
 * Carries the provider option answer as one DataEntity with four lists: titles, other services,
 * doctor items with their child items, and nurse duties. The server fields are private and have
 * only getters. The public boolean flags are the only writable state: each starts false on every
 * new object and changes only when code assigns it directly.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getDoctorServiceData: the titles, services and duties a provider can choose from.
 * The public booleans are the screens' selections, not sent by the server.
 */
public class OtherServiceData extends BaseData {
    /**
     * A single object; when the answer omits it this stays null, and so do any of the four lists
     * it leaves out.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<TitleEntity> title;
        private List<OtherEntity> other;
        private List<DoctorEntity> doctor;
        private List<NurseDutyEntity> nurseDuty;

        public List<TitleEntity> getTitle() {
            return title;
        }

        public List<OtherEntity> getOther() {
            return other;
        }

        public List<DoctorEntity> getDoctor() {
            return doctor;
        }

        public List<NurseDutyEntity> getNurseDuty() {
            return nurseDuty;
        }

        public static class TitleEntity {
            private String title_code;
            private String title_name;
            /**
             * isCheck is not part of the answer; it stays false until code sets it, so a fresh
             * answer always arrives unselected.
             */
            public boolean isCheck;

            public String getTitle_code() {
                return title_code;
            }

            public String getTitle_name() {
                return title_name;
            }
        }

        public static class OtherEntity {
            private String code;
            private String name;
            private String descrip;
            private String experience;
            /**
             * price is text like every other server field here; nothing here parses or validates
             * it.
             */
            private String price;
            public boolean isCheck;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getExperience() {
                return experience;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class DoctorEntity {
            private String code;
            private String name;
            private List<ChildEntity> child;
            /**
             * The doctor item and each child keep separate flags, isCheckPrice and
             * isChildPriceCheck. Setting a child's flag does not change its parent's, so keeping
             * the two consistent is up to the code that sets them.
             */
            public boolean isCheckPrice;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<ChildEntity> getChild() {
                return child;
            }

            public static class ChildEntity {
                private String code;
                private String name;
                public boolean isChildPriceCheck;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    /**
     * Nested directly in OtherServiceData, not in DataEntity like the other three element types,
     * so it is named OtherServiceData.NurseDutyEntity.
     */
    public static class NurseDutyEntity {
        private String code;
        private String vale;

        public String getCode() {
            return code;
        }

        public String getVale() {
            return vale;
        }
    }
}
