package com.sylevo.cp365.caibodata;

/**
 * Answer of isHaveArrangeWork: "1" when the nurse has a schedule.
 */
public class IsHaveArrangeWorkData extends BaseData {
    private String is_have_arrange_work;

    public String getIs_have_arrange_work() {
        return is_have_arrange_work;
    }
}
