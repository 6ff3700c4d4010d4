package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getEvaluationInfo: the questions of an assessment form and their choices.
 */
public class EvaluationData extends BaseData {
    private List<EvaluationInfo> data;

    public List<EvaluationInfo> getData() {
        return data;
    }

    public static class EvaluationInfo {
        private String subject;
        private String type;
        private String itemOne;
        private String itemTwo;
        private String itemThree;

        public String getSubject() {
            return subject;
        }

        public String getType() {
            return type;
        }

        public String getItemOne() {
            return itemOne;
        }

        public String getItemTwo() {
            return itemTwo;
        }

        public String getItemThree() {
            return itemThree;
        }
    }
}
